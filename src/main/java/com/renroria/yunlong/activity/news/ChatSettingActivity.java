/*
 * Shows the settings screen of a Rong conversation, either a private chat or a group. openActivity
 * packs the target id, conversation type and source flag into the intent, and onCreate reads them
 * back. initView then sets labels by type, and initData fills a nine-column avatar grid: locally
 * for a private chat, or through a member request whose answer reaches onSuccess as method 1. The
 * grid ends with an add icon, and the leave/disband label built from the member list decides which
 * request the button sends; that answer comes back as method 2. EventBus events rename the title,
 * reload the members or close the screen.
 */
package com.renroria.yunlong.activity.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.me.DisplayUserInfoActivity;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.GroupChatBean;
import com.renroria.yunlong.bean.contacts.Contact;
import com.renroria.yunlong.event.ChatDeleteEvent;
import com.renroria.yunlong.event.ChatListCloseEvent;
import com.renroria.yunlong.event.ChatMemberRefreshEvent;
import com.renroria.yunlong.event.ChatNameRefreshEvent;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.view.RoundView;
import com.renroria.yunlong.view.SimpleOptionView;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;
import com.zyf.fwms.commonlibrary.utils.GlideUtil;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会话设置
 */
public class ChatSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Group members from the last successful member response; it stays null for a private chat,
     * and the member and info click handlers do nothing while it is null or empty, otherwise
     * taking the group id and name from element 0.
     */
    private List<Contact> mMemberlist;

    private Unbinder unBinder;
    /**
     * Rong target id: the peer's user id for a private chat, and the id sent with the member
     * request otherwise.
     */
    private String mTargetId;
    /**
     * PRIVATE versus every other type chooses most branches; only the info click requires GROUP
     * explicitly.
     */
    private Conversation.ConversationType chatType;

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.iv_group)
    ImageView ivGroup;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_group_info)
    LinearLayout llGroupInfo;
    @BindView(R.id.rl_group_member)
    RelativeLayout rlGroupMember;
    @BindView(R.id.tv_jiesan)
    TextView tvJiesan;
    @BindView(R.id.tv_member_count)
    TextView tvMemberCount;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_member_title)
    TextView tvMemberTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private RecyAdapter adapter;
    /**
     * Never empty here, because openActivity turns null or empty into "0"; it selects the source
     * flag for a new chat and is passed on to the user info screen.
     */
    private String outSourceFlag;

    public static void openActivity(Context context, Conversation.ConversationType chatType, String targetId, String outSourceFlag) {
        Intent intent = new Intent(context, ChatSettingActivity.class);
        intent.putExtra("mTargetId", targetId);
        intent.putExtra("chatType", chatType);
        // Example: openActivity(ctx, PRIVATE, id, null) stores "0", so later comparisons with "0"
        // succeed.
        intent.putExtra("outSourceFlag", TextUtils.isEmpty(outSourceFlag) ? "0" : outSourceFlag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat_setting);
        // Views must be bound before initView touches any of them.
        unBinder = ButterKnife.bind(this);

        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();

        EventBus.getDefault().register(this);

        // The extras are read before initView and initData run, because both branch on chatType
        // and use mTargetId.
        mTargetId = getIntent().getStringExtra("mTargetId");
        outSourceFlag = getIntent().getStringExtra("outSourceFlag");
        chatType = (Conversation.ConversationType) getIntent().getSerializableExtra("chatType");

        initView();
        initData();
    }

    private void initView() {
        // A private chat shows the peer's Rong cached name and portrait and a fixed "2人" count;
        // when the Rong cache has no entry for mTargetId yet, the name is left blank.
        if (chatType == Conversation.ConversationType.PRIVATE) {
            simpleTileView.setTitle("对话信息");
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(mTargetId);
            Glide.with(mContext).load(userInfo == null ? null : userInfo.getPortraitUri()).apply(GlideUtil.$().getRoundOption()).into(ivGroup);
            tvEdit.setVisibility(View.GONE);
            tvJiesan.setVisibility(View.GONE);
            tvMemberTitle.setText("对话成员");
            tvName.setText(userInfo == null ? "" : userInfo.getName());
            tvMemberCount.setText("2人");
        } else {
            simpleTileView.setTitle("群组信息");
            tvMemberTitle.setText("群成员");
            Glide.with(mContext).load(R.mipmap.icon_group_default).apply(GlideUtil.$().getRoundOption()).into(ivGroup);
            tvEdit.setVisibility(View.VISIBLE);
            tvJiesan.setVisibility(View.VISIBLE);
        }
        // Nine cells per row; the grid holds the members plus one trailing add cell.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 9));
        adapter = new RecyAdapter(mContext);
        recyclerView.setAdapter(adapter);

        rlGroupMember.setOnClickListener(this);
        llGroupInfo.setOnClickListener(this);
        tvJiesan.setOnClickListener(this);
    }

    private void initData() {
        // For a private chat the list is built locally: the peer's portrait as a URI string, or
        // null when it is not cached, then an add stub, so the add cell is at index 1, which
        // singleChatListener tests.
        if (chatType == Conversation.ConversationType.PRIVATE) {
            //private 聊天
            List<Contact> list = new ArrayList<>();
            Contact contact = new Contact();
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(mTargetId);
            contact.setAvatar(userInfo == null || userInfo.getPortraitUri() == null ? null : userInfo.getPortraitUri().toString());
            Contact stub = new Contact();
            stub.setMipmap(R.mipmap.icon_chat_add);
            list.add(contact);
            list.add(stub);
            adapter.setData(list);
            adapter.setOnItemClickLitener(singleChatListener);
        } else {
            //group聊天
            ServiceRequestManager.getManager().getChatGroupMember(this, mTargetId, this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNameRefreshEvent(ChatNameRefreshEvent event) {
        tvName.setText(event.name);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseEvent(ChatListCloseEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberRefreshEvent(ChatMemberRefreshEvent event) {
        // Re-runs initData, which rebuilds the two-item private list or requests the group members
        // again.
        initData();
    }


    @Override
    protected void onDestroy() {
        // Unregistering comes before unbinding, so no delivered event can reach views that unbind
        // has set to null.
        EventBus.getDefault().unregister(this);
        if (unBinder != null)
            unBinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onSuccess(int method, String result) {
        // Method 1 is the member list; method 2 is the answer to leaving or disbanding.
        if (method == 1) {
            //群聊成员
            GroupChatBean groupChatBaen = new Gson().fromJson(result, GroupChatBean.class);
            // Any code other than 200 only shows the server's message and leaves the screen
            // unchanged.
            if (groupChatBaen.getMessage().getCode() == 200) {
                mMemberlist = groupChatBaen.getRows();
                // Null or empty rows leave the title, count, label and grid as they were.
                if (mMemberlist != null && mMemberlist.size() != 0) {
                    // Example: 5 rows whose first has group name "Dev" give the title "Dev(5)" and
                    // the count "5人".
                    tvName.setText(mMemberlist.get(0).getGroupName() + "(" + mMemberlist.size() + ")");
                    tvMemberCount.setText(mMemberlist.size() + "人");
                    // companyType "1" takes the id from ownerBean, "2" from serviceLoginBean; any
                    // other value leaves it empty, so only a member whose id is also empty can
                    // match.
                    String employeeId = "";
                    if ("1".equals(companyType)) {
                        employeeId = ownerBean.getRows().getEmployeeId();
                    } else if ("2".equals(companyType)) {
                        employeeId = serviceLoginBean.getRows().getEmployeeId();
                    }
                    // The label defaults to leaving and becomes disbanding only when the current
                    // user's row has isMainGroup "1"; onClick reads this text to choose the
                    // request, so both strings must match the ones compared there.
                    tvJiesan.setText("退出群组");
                    for (Contact contact : mMemberlist) {
                        if (employeeId.equals(contact.getEmployeeId())) {
                            if ("1".equals(contact.getIsMainGroup())) {
                                tvJiesan.setText("解散群组");
                                break;
                            }
                        }
                    }
                    Contact contact = new Contact();
                    contact.setMipmap(R.mipmap.icon_chat_add);

                    // setData then addLastData puts the add icon after the members; with 5 members
                    // it sits at index 5.
                    adapter.setData(mMemberlist);
                    adapter.addLastData(contact);
                    adapter.setOnItemClickLitener(groupChatListener);
                }
            } else {
                showCenterInfoMsg(groupChatBaen.getMessage().getMessage());
            }
        } else if (method == 2) {
            //退群
            CommonStrBean commonStrBean = new Gson().fromJson(result, CommonStrBean.class);
            // On success a ChatDeleteEvent is posted and the screen closes; on failure the
            // server's message is shown and the screen stays.
            if (commonStrBean.getMessage().getCode() == 200) {
                showCenterSuccessMsg("操作成功");
                EventBus.getDefault().post(new ChatDeleteEvent());
                finish();
            } else {
                showCenterInfoMsg(commonStrBean.getMessage().getMessage());
            }
        }
    }

    @Override
    public void onException(int method, String result) {

    }

    /**
     * 群聊
     */
    BaseRecyclerViewAdapter.OnItemClickLitener groupChatListener = new BaseRecyclerViewAdapter.OnItemClickLitener() {
        @Override
        public void onItemClick(View view, int position) {
            if (mMemberlist == null || mMemberlist.size() == 0) {

            } else {
                GroupMemberActivity.openActivity(mContext, mMemberlist.get(0).getGroupId());
            }
        }
    };

    /**
     * 单聊
     */
    BaseRecyclerViewAdapter.OnItemClickLitener singleChatListener = new BaseRecyclerViewAdapter.OnItemClickLitener() {
        @Override
        public void onItemClick(View view, int position) {
            // Only the last cell reacts; in the two-item private list that is position 1, the add
            // icon, so tapping the peer does nothing.
            if (position == adapter.getData().size() - 1) {
                //添加
                Contact contact = new Contact();
                contact.setEmployeeId(mTargetId);
                UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(mTargetId);
                contact.setName(userInfo == null ? "" : userInfo.getName());
                // companyType "1" keeps outSourceFlag's sense ("0" gives "0", anything else "1");
                // companyType "2" inverts it ("0" gives "1", else "0"); any other companyType
                // leaves the flag empty. Example: companyType "2" with outSourceFlag "0" stores
                // "1".
                String mySourceFlag = "";
                if ("1".equals(companyType)) {//企业
                    //是本企业
                    if ("0".equals(outSourceFlag)) {
                        mySourceFlag = "0";
                    } else {
                        //外部企业
                        mySourceFlag = "1";
                    }
                } else if ("2".equals(companyType)) {//服务商
                    //是本企业
                    if ("0".equals(outSourceFlag)) {
                        mySourceFlag = "1";
                    } else {
                        //外部企业
                        mySourceFlag = "0";
                    }
                }
                contact.setSourceFlag(mySourceFlag);
                // The peer contact, with its id, cached name and source flag, goes to
                // AppHelper.setCheck before the chat start screen opens.
                AppHelper.setCheck(contact);

                StartChatActivity.openActivity(mContext, "");
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_group_member:
                if (mMemberlist == null || mMemberlist.size() == 0) {

                } else {
                    GroupMemberActivity.openActivity(ChatSettingActivity.this, mMemberlist.get(0).getGroupId());
                }
                break;
            case R.id.ll_group_info:
                // A private chat opens the peer's profile with outSourceFlag; a group with members
                // opens name editing with the first member's group id and name; any other type
                // does nothing.
                if (chatType == Conversation.ConversationType.PRIVATE) {
                    DisplayUserInfoActivity.openActivity(this, mTargetId, outSourceFlag);
                } else if (chatType == Conversation.ConversationType.GROUP) {
                    //群聊
                    if (mMemberlist == null || mMemberlist.size() == 0) {

                    } else {
                        GroupNameSettingActivity.openActivity(this, mMemberlist.get(0).getGroupId(), mMemberlist.get(0).getGroupName());
                    }
                }
                break;
            case R.id.tv_jiesan:
                // The button's text, set in onSuccess, is the only state that picks the action;
                // any other text does nothing.
                String label = tvJiesan.getText().toString();
                if ("退出群组".equals(label)) {
                    quitGroup();
                } else if ("解散群组".equals(label)) {
                    deleteGroup();
                }
                break;

        }
    }

    /**
     * 退出群聊
     */
    private void quitGroup() {
        // Sends JSON with groupId and employeeId, where employeeId is left out when companyType is
        // neither "1" nor "2"; onSuccess handles method 2 as the outcome.
        HashMap map = new HashMap();
        map.put("groupId", mMemberlist.get(0).getGroupId());
        if ("1".equals(companyType)) {
            map.put("employeeId", ownerBean.getRows().getEmployeeId());
        } else if ("2".equals(companyType)) {
            map.put("employeeId", serviceLoginBean.getRows().getEmployeeId());
        }
        ServiceRequestManager.getManager().exitChatGroup(this, JsonMapListUtil.mapToJson(map), this);
    }

    /**
     * 删除群聊
     */
    private void deleteGroup() {
        // Builds the same groupId and employeeId body as quitGroup but sends it as the delete
        // request; onSuccess handles both answers alike.
        HashMap map = new HashMap();
        map.put("groupId", mMemberlist.get(0).getGroupId());
        if ("1".equals(companyType)) {
            map.put("employeeId", ownerBean.getRows().getEmployeeId());
        } else if ("2".equals(companyType)) {
            map.put("employeeId", serviceLoginBean.getRows().getEmployeeId());
        }
        ServiceRequestManager.getManager().deleteChatGroup(this, JsonMapListUtil.mapToJson(map), this);
    }

    /**
     * Avatar grid over Contact items; every cell uses one layout and one holder type.
     */
    class RecyAdapter extends BaseRecyclerViewAdapter<Contact> {

        public RecyAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_start_iv, parent, false);

            MyHolder holder = new MyHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            Contact contact = getItem(position);
            MyHolder myHolder = (MyHolder) holder;
            // Private avatars are full URI strings loaded as they are, while group avatars are
            // paths appended to Api's OSS_FILE_URL. Without an avatar, a group cell uses the
            // item's mipmap id when it is nonzero and the default header otherwise, while a
            // private cell loads the mipmap id directly.
            if (chatType == Conversation.ConversationType.PRIVATE) {
                if (!TextUtils.isEmpty(contact.getAvatar())) {
                    Glide.with(mContext).load(contact.getAvatar()).apply(GlideUtil.$().getHeaderOption()).into(myHolder.civ);
                } else {
                    Glide.with(mContext).load(contact.getMipmap()).apply(GlideUtil.$().getHeaderOption()).into(myHolder.civ);
                }
            } else {
                if (!TextUtils.isEmpty(contact.getAvatar())) {
                    Glide.with(mContext).load(Api.$().OSS_FILE_URL + contact.getAvatar()).apply(GlideUtil.$().getHeaderOption()).into(myHolder.civ);
                } else {
                    if (contact.getMipmap() != 0) {
                        Glide.with(mContext).load(contact.getMipmap()).apply(GlideUtil.$().getHeaderOption()).into(myHolder.civ);
                    } else {
                        Glide.with(mContext).load(R.mipmap.icon_header_default).into(myHolder.civ);
                    }
                }
            }
            // The tap passes the position captured at bind time to whichever listener initData or
            // onSuccess last set.
            myHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(v, position);
                }
            });
        }

        class MyHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.civ)
            RoundView civ;

            public MyHolder(View view) {
                super(view);
                unBinder = ButterKnife.bind(MyHolder.this, view);
            }
        }
    }
}
