package com.renroria.yunlong.fragment;

import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.CommonSearchActivity;
import com.renroria.yunlong.activity.news.MessageDealActivity;
import com.renroria.yunlong.activity.news.StartChatActivity;
import com.renroria.yunlong.adapter.NewsMsgAdapter;
import com.renroria.yunlong.base.BaseLazyFragment;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.MsgBean;
import com.renroria.yunlong.event.MessageRefreshEvent;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.view.SearchImage;
import com.renroria.yunlong.view.SimpleOptionView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import github.benjamin.tbsreader.utils.DensityUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the server-side typed message summaries together with the chat-library conversations in
 * one list, and lets rows be marked deleted, read or unread.
 */
public class NewsFragment extends BaseLazyFragment implements HttpTaskListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.search_image)
    SearchImage searchImage;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private NewsMsgAdapter adapter;
    private List<MsgBean.RowsBean> list = new ArrayList<>();
    private List<MsgBean.RowsBean> mLocaList;

    /**
     * Counts the list sources that have arrived since the last refresh; the list is shown only
     * when it reaches 2.
     */
    private int count;
    /**
     * Sent as deleteFlag in updateMessage; the values are the ones the update request expects.
     */
    public static final int MESSAGE_DELETE = 0;
    public static final int MESSAGE_READ = 1;
    public static final int MESSAGE_UNREAD = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    public void onLazyLoad() {
        simpleTileView.setLeftImageViewVisibility(View.INVISIBLE);
        simpleTileView.setTitle("消息");
        if (!AppHelper.isOutEngineer(getCurrentBean())) {
            TextView startChatTv = new TextView(getContext());
            RelativeLayout.LayoutParams textViewLp = new RelativeLayout.LayoutParams
                    (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            textViewLp.addRule(RelativeLayout.CENTER_VERTICAL);
            startChatTv.setTextSize(15);
            startChatTv.setTextColor(getResources().getColor(R.color.color_666666));
            startChatTv.setLayoutParams(textViewLp);
            startChatTv.setBackground(getResources().getDrawable(R.drawable.shape_round_white));
            startChatTv.setText("发起会话");
            startChatTv.setPadding(DensityUtil.dp2px(8), DensityUtil.dp2px(2),
                    DensityUtil.dp2px(8), DensityUtil.dp2px(2));
            startChatTv.setTextColor(getResources().getColor(R.color.colorMain));
            simpleTileView.setRightCustomeView(startChatTv);
            startChatTv.setOnClickListener(view -> StartChatActivity.openActivity(getContext(), null));
        }


        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(refreshlayout -> refresh(true));
        searchImage.setOnClickListener(view -> CommonSearchActivity.OpenActivityFromMessage(getActivity(), view, NewsFragment.class));

        adapter = new NewsMsgAdapter(getContext());
        adapter.setOnItemClickLitener(new BaseRecyclerViewAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                MsgBean.RowsBean item = adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.btn_delete:
                        updateMessage(item.getType(), MESSAGE_DELETE);
                        break;
                    case R.id.btn_read:
                        // A row with unread items is marked read; a row with none is marked
                        // unread, so the button toggles.
                        if (item.getQuantity() != 0) {
                            updateMessage(item.getType(), MESSAGE_READ);
                        } else {
                            updateMessage(item.getType(), MESSAGE_UNREAD);
                        }
                        break;
                    default:
                        itemClick(item, position);
                        break;
                }
            }

            private void itemClick(MsgBean.RowsBean item, int position) {
                // Rows with no type come from chat conversations; rows with a type come from the
                // server summary.
                if (TextUtils.isEmpty(item.getType())) {
                    Conversation conversation = item.getConversation();
                    String targetId = conversation.getTargetId();
                    Conversation.ConversationType conversationType = conversation.getConversationType();
                    if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
                        Group groupInfo = RongUserInfoManager.getInstance().getGroupInfo(targetId);
                        String title = "";
                        if (groupInfo != null) {
                            title = groupInfo.getName();
                        }
                        RongIM.getInstance().startConversation(getContext(), conversationType, targetId, title);
                    } else if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
                        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
                        String title = "";
                        if (userInfo != null) {
                            title = userInfo.getName();
                        }
                        RongIM.getInstance().startConversation(getContext(), conversationType, targetId, title);
                    }
                    // Clears the unread badge locally right away, without waiting for a reload.
                    if (conversation.getUnreadMessageCount() != 0) {
                        conversation.setUnreadMessageCount(0);
                        adapter.notifyItemChanged(position);
                    }
                } else {
                    // Types starting with "7" open nothing. An empty type cannot reach this
                    // branch, so substring(0, 1) cannot throw here.
                    if (!"7".equals(item.getType().substring(0, 1))) {
                        MessageDealActivity.openActivity(getContext(), item.getType(), "");
                    }
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refresh(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUnreadMsg();
    }

    private void showGuide() {
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnHighlightDrewListener((canvas, rectF) -> {
                    Paint paint = new Paint();
                    paint.setColor(0xffffffff);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(0.01f);
                    PathEffect effects = new DashPathEffect(new float[]{20, 20}, 0F);
                    paint.setPathEffect(effects);
                    canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.width() / 2 + 10, paint);
                })
                .build();
        // Works out the top edge of the first list row on screen, so the second highlight can be
        // placed over it.
        int top = recyclerView.getTop() + simpleTileView.getHeight() + searchImage.getHeight() + getStatusBarHeight();
        NewbieGuide.with(this)
                .setLabel(getClass().getSimpleName())
                .setShowCounts(1)
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .setEverywhereCancelable(false)
                        .addHighLightWithOptions(simpleTileView.getRightView(), HighLight.Shape.CIRCLE, options)
                        .addHighLight(new RectF(recyclerView.getLeft(), top, recyclerView.getRight(), top * 3))
                        .setLayoutRes(R.layout.view_guide_news_1, R.id.iv_news_click))//自定义提示布局
                .show();
    }


    public void initData() {
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                List<MsgBean.RowsBean> list = new ArrayList<>();
                if (conversations != null) {
                    for (Conversation conversation : conversations) {
                        MsgBean.RowsBean rowsBean = new MsgBean.RowsBean();
                        rowsBean.setConversation(conversation);
                        list.add(rowsBean);
                    }
                }
                handler.sendMessage(handler.obtainMessage(200, list));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
        // A cached server list is reused instead of fetched again; refresh(true) clears it so that
        // a new request is made.
        if (mLocaList != null) {
            handler.sendMessage(handler.obtainMessage(100, null));
        } else {
            updateUnreadMsg();
        }
    }

    /**
     * Company type "1" sends owner codes and "2" sends service-provider codes; any other type
     * sends no receiver fields.
     */
    private void updateUnreadMsg() {
        Map<String, String> map = new HashMap<>();
        if ("1".equals(companyType)) {
            map.put("receiverCompanyCode", ownerBean.getRows().getOwnerCode());
            map.put("receiverId", ownerBean.getRows().getEmployeeId());
        } else if ("2".equals(companyType)) {
            map.put("receiverCompanyCode", serviceLoginBean.getRows().getServiceProviderCode());
            map.put("receiverId", serviceLoginBean.getRows().getEmployeeId());
        }
        ServiceRequestManager.getManager().getUnreadMsg(getContext(), JsonMapListUtil.mapToJson(map), this);
    }

    // 200: conversation list from RongIM, 100: server message list; both must arrive before showing
    android.os.Handler handler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    count++;
                    list.addAll(0, (List<MsgBean.RowsBean>) msg.obj);
                    break;
                case 100:
                    count++;
                    // Keeps the first server list so later refreshes with the cache in place send
                    // null and reuse it.
                    if (mLocaList == null) {
                        mLocaList = (List<MsgBean.RowsBean>) msg.obj;
                    }
                    list.addAll(mLocaList);
                    break;
            }
            if (count == 2) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                if (adapter != null) {
                    adapter.setData(list);


                    // Adds a placeholder private conversation with target "1" at the end, but only
                    // if no such conversation is already in the list.
                    for (MsgBean.RowsBean rowsBean : list) {
                        Conversation conversation = rowsBean.getConversation();
                        if (conversation != null) {
                            if ("1".equals(conversation.getTargetId())) return;
                        }
                    }
                    MsgBean.RowsBean rowsBean = new MsgBean.RowsBean();
                    Conversation conversation = new Conversation();
                    conversation.setConversationType(Conversation.ConversationType.PRIVATE);
                    conversation.setTargetId("1");
                    rowsBean.setConversation(conversation);
                    adapter.addLastData(rowsBean);
                }

            }
        }
    };


    @Override
    public void onSuccess(int id, String result) {
        switch (id) {
            case 1:
                MsgBean msgBean = new Gson().fromJson(result, MsgBean.class);
                // Each key of rows becomes the row's type. Quantities of non-null rows are added
                // up and posted as the total unread count. Null rows are still added to the list.
                if (msgBean.getMessage().getCode() == 200) {
                    int unread = 0;
                    List<MsgBean.RowsBean> beanList = new ArrayList<>();
                    for (String s : msgBean.getRows().keySet()) {
                        MsgBean.RowsBean rowsBean = msgBean.getRows().get(s);
                        if (rowsBean != null) {
                            rowsBean.setType(s);
                            unread += rowsBean.getQuantity();
                        }
                        beanList.add(rowsBean);
                    }
                    handler.sendMessage(handler.obtainMessage(100, beanList));
                    EventBus.getDefault().post(new MessageRefreshEvent(unread + ""));
                } else {
                    showCenterInfoMsg(msgBean.getMessage().getMessage());
                }
                // The guide is only tried while the fragment is visible; the library's label and
                // show count limit it to one display.
                if (getUserVisibleHint()) {
                    showGuide();
                }
                break;
            case 2:
                CommonStrBean messageBean = new Gson().fromJson(result, CommonStrBean.class);
                if (messageBean.getMessage().getCode() == 200) {
                    // After a successful delete or read/unread update, reloads both sources.
                    refresh(true);
                } else {
                    showCenterInfoMsg(messageBean.getMessage().getMessage());
                }
                break;
        }
    }

    @Override
    public void onException(int id, String result) {

    }

    /**
     * Resets the counter and list before reloading. Nothing happens before the adapter exists,
     * which is before onLazyLoad.
     */
    public void refresh(boolean isRefresh) {
        if (isRefresh) {
            mLocaList = null;
        }
        if (adapter != null) {
            count = 0;
            list.clear();
            adapter.notifyDataSetChanged();
            initData();
        }
    }

    /**
     * @des 更新消息标记（删除、已读、未读）
     */
    private void updateMessage(String type, int deleteFlag) {
        // Unlike updateUnreadMsg, any company type other than "1" uses the service-provider
        // fields.
        Map<String, String> map = new HashMap<>();
        if ("1".equals(companyType)) {
            map.put("receiverCompanyCode", ownerBean.getRows().getOwnerCode());
            map.put("receiverId", ownerBean.getRows().getEmployeeId());
        } else {
            map.put("receiverCompanyCode", serviceLoginBean.getRows().getServiceProviderCode());
            map.put("receiverId", serviceLoginBean.getRows().getEmployeeId());
        }
        map.put("type", type);
        map.put("deleteFlag", deleteFlag + "");
        ServiceRequestManager.getManager().updateMessageFlag(getContext(), JsonMapListUtil.mapToJson(map), this);
    }
}
