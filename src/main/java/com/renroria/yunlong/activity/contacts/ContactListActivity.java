/*
 * Shows a contact list sorted by the first pinyin letter of each name, and optionally a bottom
 * strip of already checked contacts. With action "1" the list comes in the intent; with any other
 * action it is fetched from the server by department id. In that mode, rows whose departmentId is
 * "0" become contacts and all other rows become sub-department header rows that open a nested copy
 * of this page. onResume reloads the data every time. The checked selection lives in
 * AppHelper.getCheckContactList(), and EventBus events either refresh the strip or close the page.
 */
package com.renroria.yunlong.activity.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.CommonSearchActivity;
import com.renroria.yunlong.activity.news.TranspaintActivity;
import com.renroria.yunlong.adapter.SortContactAdapter;
import com.renroria.yunlong.adapter.StartChatListAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.contacts.Contact;
import com.renroria.yunlong.bean.contacts.DepartmentContactBean;
import com.renroria.yunlong.event.ChatListCloseEvent;
import com.renroria.yunlong.event.ContactCheckEvent;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.ContactPingyinComparator;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.LogUtil;
import com.renroria.yunlong.utils.PinyinUtils;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SearchImage;
import com.renroria.yunlong.view.SimpleOptionView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactListActivity extends BaseActivity implements HttpTaskListener, View.OnClickListener {

    /**
     * Bound views are filled by ButterKnife.bind in onCreate and must not be touched before it
     * runs.
     */
    @BindView(R.id.lv_contact_list)
    ListView lvContactList;
    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    //搜索
    @BindView(R.id.search_image)
    SearchImage searchImage;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.rlv_bottom_contact)
    RecyclerView rlvBottomContact;
    @BindView(R.id.pannel_bottom)
    RelativeLayout pannelBottom;
    /**
     * A nonzero value shows the bottom panel and is passed on to both adapters, the search page
     * and nested department pages.
     */
    private static int from_type;//0 时不显示底部选择栏
    //部门列表头部
    View headerView;
    LinearLayout headerContain;
    /**
     * In action "1" this is the intent extra; in department mode each onSuccess replaces it with
     * the person rows of the response.
     */
    private List<Contact> contactList;
    private SortContactAdapter sortContactAdapter;
    //底部已选联系人
    private StartChatListAdapter bottomListAdapter;
    private ContactPingyinComparator contactPingyinComparator;
    private String departmentId = "";//部门ID
    /**
     * Only "1" is tested; any other action string, including null, selects department mode.
     */
    private String action = "";//1.功能列表进入 2.根据部门ID进入联系人列表

    //1.功能列表进入，2.根据部门ID进入联系人列表
    public static void openActivity(Context context, String action, List<Contact> contactList,
                                    String departmentId,//部门
                                    String title, int backType) {
        // Action "1" sends the list as a Serializable extra, so the cast throws ClassCastException
        // unless the list is serializable (for example an ArrayList). Other actions send
        // departmentId instead. backType is read back as from_type.
        Intent intent = new Intent(context, ContactListActivity.class);
        intent.setAction(action);
        if ("1".equals(action)) {
            intent.putExtra("contactList", (Serializable) contactList);
        } else {
            intent.putExtra("departmentId", departmentId);
        }
        intent.putExtra("from_type", backType);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_list);
        // Binding comes first because every line below uses a bound view.
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        // Paired with the unregister in onDestroy; until then this page receives ContactCheckEvent
        // and ChatListCloseEvent.
        EventBus.getDefault().register(this);//注册事件
        searchImage.setOnClickListener(this);
        from_type = getIntent().getIntExtra("from_type", 0);
        action = getIntent().getAction();

        if ("1".equals(action)) {
            contactList = (List<Contact>) getIntent().getSerializableExtra("contactList");
        } else {
            departmentId = getIntent().getStringExtra("departmentId");
        }
        simpleTileView.setTitle(getIntent().getStringExtra("title"));
        // With from_type 0 neither bottomListAdapter nor the commit listener is created, so
        // initBottomContactList must not be called.
        if (from_type == 0) {
            pannelBottom.setVisibility(View.GONE);
        } else {
            pannelBottom.setVisibility(View.VISIBLE);
            rlvBottomContact.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            bottomListAdapter = new StartChatListAdapter(this, companyType);
            rlvBottomContact.setAdapter(bottomListAdapter);

            btnCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is not passed along here; it stays in AppHelper's checked
                    // list.
                    TranspaintActivity.openActivity(ContactListActivity.this);
                }
            });

            initBottomContactList();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so returning from a nested page or from search re-sorts the
        // passed list or sends the department request again.
        initData();
    }

    private void initData() {
        if ("1".equals(action)) {
            //产品功能列表进入
            initFunctionList();
        } else {
            initDepartmentList();
        }
    }

    /**
     * 产品功能
     */
    public void initFunctionList() {
        // contactList must be non-null here, because fillContactPingYing calls size() on it.
        contactPingyinComparator = new ContactPingyinComparator();
        contactList = fillContactPingYing(contactList);
        Collections.sort(contactList, contactPingyinComparator); // 根据a-z进行排序
        sortContactAdapter = new SortContactAdapter(this, from_type, companyType, contactList);
        lvContactList.setAdapter(sortContactAdapter);

        // The label gets the number of checked contacts appended, so 3 checked contacts give
        // "确定(3)". The same logic appears in initBottomContactList.
        String btnText = "确定";
        if (CollectionUtil.getCount(AppHelper.getCheckContactList()) != 0) {
            btnText = "确定(" + CollectionUtil.getCount(AppHelper.getCheckContactList()) + ")";
        }
        btnCommit.setText(btnText);
    }


    /**
     * 部门联系人
     */
    public void initDepartmentList() {
        // The header is inflated once, since onSuccess only adds a header while the list has none;
        // later calls reuse it.
        if (headerView == null) {
            headerView = LayoutInflater.from(this).inflate(R.layout.item_function_header, null, false);
            headerContain = headerView.findViewById(R.id.container);
        }
        // The adapter starts with the current contactList, which is null on the first visit and
        // the previous result on later resumes. onSuccess fills it through refresh().
        sortContactAdapter = new SortContactAdapter(this, from_type, companyType, contactList);
        lvContactList.setAdapter(sortContactAdapter);

        ServiceRequestManager manager = ServiceRequestManager.getManager();
        String userId = "1".equals(companyType) ? ownerBean.getRows().getEmployeeId() : serviceLoginBean.getRows().getEmployeeId();
        userId = StringUtils.value(userId);
        Map<String, Object> map = new HashMap<>();
        map.put("departmentId", departmentId);
        map.put("currentUserId", userId);
        // The comparator is created before the request because onSuccess sorts with it.
        contactPingyinComparator = new ContactPingyinComparator();
        // This page is the listener, so the reply arrives in onSuccess or onException.
        manager.queryContactByDepartmentTwo(this, JsonMapListUtil.mapToJson(map), this);
    }

    /**
     * 为ListView填充数据，添加首字母拼音
     */
    private List<Contact> fillContactPingYing(List<Contact> fillList) {
        // The list is changed in place and the same list is returned. Null entries are skipped.
        // For example, a pinyin of "zhang" gives "Z", and a pinyin starting with "1" gives "#".
        for (int i = 0; i < fillList.size(); i++) {
            Contact data = fillList.get(i);
            if (data != null) {
                String pinyin = PinyinUtils.getPingYin(data.getName());
                // An empty pinyin of the name goes under "#".
                String letters = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (letters.matches("[A-Z]")) {
                    data.setLetter(letters.toUpperCase());
                } else {
                    data.setLetter("#");
                }
            }
        }
        return fillList;
    }

    /**
     * Runs on the main thread whenever the checked set changes. It updates the strip and the
     * button count, and redraws the rows so their check state matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshName(ContactCheckEvent contactCheckEvent) {
        // Skipped when bottomListAdapter is null, which happens when from_type was 0 at creation.
        if (bottomListAdapter != null) {
            initBottomContactList();
        }
        if (sortContactAdapter != null) {
            sortContactAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClosePage(ChatListCloseEvent closeEvent) {
        // Every open instance is registered, so one event closes a whole stack of nested
        // department pages.
        finish();
    }

    /**
     * Requires bottomListAdapter, which exists only when from_type was nonzero in onCreate.
     */
    public void initBottomContactList() {
        bottomListAdapter.setData(AppHelper.getCheckContactList());
        String btnText = "确定";
        if (CollectionUtil.getCount(AppHelper.getCheckContactList()) != 0) {
            btnText = "确定(" + CollectionUtil.getCount(AppHelper.getCheckContactList()) + ")";
        }
        btnCommit.setText(btnText);
    }

    @Override
    public void onSuccess(int type, String json) {
        // type is not checked, because this page sends only the department query.
        LogUtil.i("根据部门ID取到如下数据：" + json);
        Gson gson = new Gson();
        DepartmentContactBean bean = gson.fromJson(json, DepartmentContactBean.class);
        // The list is reset before the check. An empty or unparsable reply therefore skips
        // refresh(), and the adapter keeps showing its previous rows.
        contactList = new ArrayList<>();
        if (bean != null && bean.getRows() != null && CollectionUtil.getCount(bean.getRows()) > 0) {
            //添加数据
            headerContain.removeAllViews();
            for (Contact item : bean.getRows()) {
                if ("0".equals(item.getDepartmentId())) {//人员数据
                    contactList.add(item);
                } else {
                    // headerContain is cleared before this loop, so each resume shows every
                    // department once.
                    headerContain.addView(getView(item));
                }
            }
            //更换ListView中的数据
            if (lvContactList.getHeaderViewsCount() == 0) {
                lvContactList.addHeaderView(headerView);
            }
            contactList = fillContactPingYing(contactList);
            Collections.sort(contactList, contactPingyinComparator); // 根据a-z进行排序
            // The sort order depends on the letters that fillContactPingYing has just set.
            sortContactAdapter.refresh(contactList);


        }

    }

    private View getView(Contact item) {
        // Builds one sub-department row showing the name and the employee count, for example "5
        // 人".
        View view = LayoutInflater.from(this).inflate(R.layout.item_function_group, null, false);
        TextView name = view.findViewById(R.id.tv_function_name);
        TextView funcount = view.findViewById(R.id.tv_function_fount);
        LinearLayout item_function = view.findViewById(R.id.item_function);
        name.setText(StringUtils.value(item.getDepartmentName()));
        funcount.setText(item.getConuntEmployee() + " 人");
        item_function.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only departments with at least one employee open a nested page, in department
                // mode with the same from_type. An empty department only shows a message.
                if (item.getConuntEmployee() > 0) {
                    ContactListActivity.openActivity(ContactListActivity.this, "2", null, item.getDepartmentId(),
                            StringUtils.value(item.getDepartmentName()), from_type);
                } else {
                    showCenterInfoMsg("该部门没有人员");
                }
            }
        });
        return view;
    }

    @Override
    public void onException(int type, String json) {
        // Any failed request shows the generic network error, and the list keeps its earlier
        // content.
        showTopWrongMsg(getResources().getString(R.string.net_work_error));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_image:
                // The search page receives this class, request code 999, from_type and
                // companyType, so it can tell where it came from and whether selection is on.
                CommonSearchActivity.OpenActivityFromContact(this, v, ContactListActivity.class, 999, from_type,companyType);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
