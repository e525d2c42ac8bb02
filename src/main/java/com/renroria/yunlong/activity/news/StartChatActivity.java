/*
 * Lets the user pick contacts either to start a conversation or, when a groupId is passed in, to
 * add members to that group. onCreate hands the groupId to TranspaintActivity's static field,
 * registers for EventBus events, builds the views and requests the full contact list. onSuccess
 * tags each contact with an index letter, sorts the list and refreshes the list adapter. The
 * chosen contacts live in AppHelper's check list, which other screens share: ContactCheckEvent
 * redraws the bottom strip and the commit count, the commit button launches TranspaintActivity to
 * act on that list, and ChatListCloseEvent finishes this screen.
 */
package com.renroria.yunlong.activity.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.CommonSearchActivity;
import com.renroria.yunlong.activity.contacts.SeeContactsByDepartmentActivity;
import com.renroria.yunlong.activity.contacts.SeeContactsByEnterpriseActivity;
import com.renroria.yunlong.activity.contacts.SeeContactsByFuctionActivity;
import com.renroria.yunlong.adapter.SortContactAdapter;
import com.renroria.yunlong.adapter.StartChatListAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.EmpInfoJsonBean;
import com.renroria.yunlong.bean.contacts.Contact;
import com.renroria.yunlong.bean.contacts.ContactsBean;
import com.renroria.yunlong.event.ChatListCloseEvent;
import com.renroria.yunlong.event.ContactCheckEvent;
import com.renroria.yunlong.fragment.ContactsFragment;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.ContactPingyinComparator;
import com.renroria.yunlong.utils.LogUtil;
import com.renroria.yunlong.utils.PinyinUtils;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SearchImage;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Package: com.renroria.yunlong.activity.news
 * @ClassName: StartChatActivity
 */
public class StartChatActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener {
    private SimpleOptionView simpleTileView;//标题
    private Button btnCommit;//确定
    private SearchImage searchImage;//搜索
    private RecyclerView rlvBottomContact;//底部联系人展示

    private ListView clvContactList;//通讯录联系人列表
    /**
     * Header row added above the contacts; its department, function and enterprise entries route
     * their clicks to onClick.
     */
    private View HeaderView;//列表头部

    private SortContactAdapter contactAdapter;//通讯录列表适配器
    private List<Contact> contactList;
    private ContactPingyinComparator contactPingyinComparator;

    private StartChatListAdapter bottomListAdapter;//底部联系人列表适配器
    /**
     * Constant 1 passed to the contact adapter and to all three browse screens.
     */
    private static final int from_type = 1;
    private String groupId;//群组ID

    /**
     * Launches the picker; the groupId extra decides in initView whether it runs in
     * start-conversation or add-members mode.
     */
    public static void openActivity(Context context, String groupId) {
        Intent intent = new Intent(context, StartChatActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();
        setContentView(R.layout.activity_start_chat);
        // Must be set here, before the commit button can launch TranspaintActivity, because that
        // activity reads only the static copy.
        groupId = StringUtils.value(getIntent().getStringExtra("groupId"));
        TranspaintActivity.setGroupId(groupId);
        // Registered before any click can happen and released in onDestroy; onRefreshName and
        // onClosePage depend on it.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        simpleTileView = findViewById(R.id.simpleTileView);
        searchImage = findViewById(R.id.search_image);
        searchImage.setOnClickListener(this);

        clvContactList = findViewById(R.id.clv_contact_list);
        btnCommit = findViewById(R.id.btn_commit);
        btnCommit.setOnClickListener(this);
        rlvBottomContact = findViewById(R.id.rlv_bottom_contact);

        HeaderView = LayoutInflater.from(this).inflate(R.layout.contact_head, null);
        HeaderView.findViewById(R.id.rl_department).setOnClickListener(this);
        HeaderView.findViewById(R.id.rl_function).setOnClickListener(this);
        HeaderView.findViewById(R.id.rl_friends).setOnClickListener(this);

        // The header is added before setAdapter is called below.
        clvContactList.addHeaderView(HeaderView);
        contactList = new ArrayList<>();

        /* Collections.sort()排序时调用 */
        contactPingyinComparator = new ContactPingyinComparator();

        //底部联系人列表
        rlvBottomContact.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Both adapters are built before initBottomContactList runs at the end of this method,
        // which needs bottomListAdapter and btnCommit already assigned.
        bottomListAdapter = new StartChatListAdapter(this, companyType);

        //通讯录联系人列表
        contactAdapter = new SortContactAdapter(
                this,
                from_type,
                companyType,
                contactList);

        // Starts with the empty contactList; the server result is handed over later through
        // refresh in onSuccess.
        clvContactList.setAdapter(contactAdapter);
        rlvBottomContact.setAdapter(bottomListAdapter);

        // An empty groupId means a new conversation, titled "start conversation"; any other value
        // gives the title "add group members".
        if ("".equals(StringUtils.value(groupId))) {
            simpleTileView.setTitle("发起会话");
        } else {
            simpleTileView.setTitle("添加群成员");
        }

        //请求网络  查询通讯录中所有联系人
        requestAllContactInfo();

        initBottomContactList();
    }

    /**
     * 请求网络  查询通讯录中所有联系人
     */
    private void requestAllContactInfo() {
        // companyType "1" takes the employee id from ownerBean and "2" takes it from
        // serviceLoginBean; any other value sends the empty string. The reply arrives in
        // onSuccess.
        String jsonStr = "";
        if ("1".equals(companyType)) {
            jsonStr = new Gson().toJson(new EmpInfoJsonBean(ownerBean.getRows().getEmployeeId(), "", 1, 1000));
        } else if ("2".equals(companyType)) {
            jsonStr = new Gson().toJson(new EmpInfoJsonBean(serviceLoginBean.getRows().getEmployeeId(), "", 1, 1000));
        }
        ServiceRequestManager.getManager().queryContactByCharacter(this, jsonStr, this);
    }

    @Override
    public void onClick(View v) {
        // The three header rows open browse screens with from_type, search opens the shared search
        // screen, and commit hands the current selection to TranspaintActivity.
        switch (v.getId()) {
            case R.id.search_image:
                // 搜索
                CommonSearchActivity.OpenActivityFromContact(this, v, ContactsFragment.class, 999, 1, companyType);
                break;
            case R.id.rl_department:
                // 按部门浏览
                SeeContactsByDepartmentActivity.openactivity(this, from_type);
                break;
            case R.id.rl_function:
                // 按职能浏览
                SeeContactsByFuctionActivity.openActivity(this, from_type);
                break;
            case R.id.rl_friends:
                // 按企业浏览
                SeeContactsByEnterpriseActivity.openActivity(this, from_type);
                break;
            case R.id.btn_commit:
                TranspaintActivity.openActivity(this);
                break;
        }
    }

    /**
     * 填充拼音数据
     */
    private List<Contact> filledPingYing(List<Contact> list) {
        // Rewrites each contact's letter in place and returns the same list; null entries are
        // skipped. For example, a pinyin starting with "z" gives "Z", while an empty pinyin or one
        // starting with a digit gives "#".
        for (int i = 0; i < CollectionUtil.getCount(list); i++) {
            Contact contact = list.get(i);
            if (contact != null) {
                /* 获取汉字的拼音 */
                String pingYin = PinyinUtils.getPingYin(contact.getName());

                /* 将拼音的首字母提取出来，并转换成大写 */
                String sortString = pingYin.isEmpty() ? "#" : pingYin.substring(0, 1).toUpperCase();

                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    contact.setLetter(sortString.toUpperCase());
                } else {
                    contact.setLetter("#");
                }
            }
        }
        return list;
    }

    /**
     * 刷新底部联系人列表数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshName(ContactCheckEvent event) {
        // Keeps the bottom strip and the checked state in the main list in step with the shared
        // selection.
        initBottomContactList();
        if (null != contactAdapter) {
            contactAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 关闭此界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClosePage(ChatListCloseEvent event) {
        finish();
    }

    /**
     * 初始化底部联系人列表
     */
    public void initBottomContactList() {
        // A count of 0 shows "确定" alone; three selected contacts show "确定(3)".
        bottomListAdapter.setData(AppHelper.getCheckContactList());
        String commit;
        if (0 == CollectionUtil.getCount(AppHelper.getCheckContactList())) {
            commit = "确定";
        } else {
            commit = "确定" + "(" + CollectionUtil.getCount(AppHelper.getCheckContactList()) + ")";
        }
        btnCommit.setText(commit);
    }

    @Override
    public void onSuccess(int requestCodes, String result) {
        // Only request code 1 is handled; other codes are ignored.
        if (1 == requestCodes) {
            ContactsBean contactsBean = new Gson().fromJson(result, ContactsBean.class);
            if (200 == contactsBean.getMessage().getCode()) {
                // The server rows become the new contactList once their letters are set, and are
                // sorted with ContactPingyinComparator before the adapter receives them.
                contactList = filledPingYing(contactsBean.getRows());

                //排序
                Collections.sort(contactList, contactPingyinComparator);

                contactAdapter.refresh(contactList);
            } else {
                // A non-200 code shows the server's own message and leaves the list unchanged.
                showCenterInfoMsg(contactsBean.getMessage().getMessage());
            }
        }
    }

    @Override
    public void onException(int requestCodes, String message) {
        // Failures are only logged, and the list stays as it was.
        LogUtil.i(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Clears the shared selection before leaving, so the next picker starts with nothing
        // checked.
        AppHelper.clearCheckList();
        super.onBackPressed();
    }
}
