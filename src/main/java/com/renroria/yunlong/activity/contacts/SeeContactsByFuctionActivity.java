package com.renroria.yunlong.activity.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.CommonSearchActivity;
import com.renroria.yunlong.activity.news.TranspaintActivity;
import com.renroria.yunlong.adapter.StartChatListAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.contacts.FunctionContactBean;
import com.renroria.yunlong.bean.contacts.FunctionRowsItem;
import com.renroria.yunlong.event.ChatListCloseEvent;
import com.renroria.yunlong.event.ContactCheckEvent;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

/*
 * 功    能：按职能查看联系人，点分组进入组内联系人列表
 */
public class SeeContactsByFuctionActivity extends BaseActivity implements HttpTaskListener, SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout swipeRefresh;
    private LinearLayout headerContain;
    private Button btnCommit;
    private StartChatListAdapter bottomListAdapter;
    //为 0 时只查看，不显示底部选人面板
    private int fromType;

    public static void openActivity(Context context, int fromType) {
        Intent intent = new Intent(context, SeeContactsByFuctionActivity.class);
        intent.putExtra("from_type", fromType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_contacts_by_department);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        EventBus.getDefault().register(this);
        fromType = getIntent().getIntExtra("from_type", 0);
        ((SimpleOptionView) findViewById(R.id.simpleTileView)).setTitle("按职能查看");
        findViewById(R.id.search_image).setOnClickListener(v -> CommonSearchActivity.OpenActivityFromContact(this, v,
                SeeContactsByFuctionActivity.class, 999, fromType, companyType));
        // Groups are added as views inside one list header rather than as adapter items.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_function_header, null, false);
        headerContain = headerView.findViewById(R.id.container);
        ListView lvFunctionList = findViewById(R.id.lv_function_list);
        lvFunctionList.addHeaderView(headerView);
        // The list has no adapter of its own, so the header holding the group rows is all it
        // shows.
        lvFunctionList.setAdapter(null);
        btnCommit = findViewById(R.id.btn_commit);
        // A fromType of 0 hides the panel and leaves bottomListAdapter null, which onRefreshName
        // checks for.
        if (fromType == 0) {
            findViewById(R.id.pannel_bottom).setVisibility(View.GONE);
        } else {
            RecyclerView rlvBottomContact = findViewById(R.id.rlv_bottom_contact);
            rlvBottomContact.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            bottomListAdapter = new StartChatListAdapter(this, companyType);
            rlvBottomContact.setAdapter(bottomListAdapter);
            btnCommit.setOnClickListener(v -> TranspaintActivity.openActivity(this));
            initBottomContactList();
        }
        swipeRefresh = findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(this);
        // The first load goes through onRefresh, so the spinner also shows during the initial
        // request.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        swipeRefresh.setRefreshing(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        ServiceRequestManager.getManager().queryGroupEmpInfo(this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onSuccess(int requestId, String data) {
        // The spinner is stopped on both success and failure.
        swipeRefresh.setRefreshing(false);
        FunctionContactBean bean = new Gson().fromJson(data, FunctionContactBean.class);
        // Old group rows are cleared before the response is checked, so a missing or empty
        // response leaves the header empty.
        headerContain.removeAllViews();
        if (bean == null || CollectionUtil.isEmpty(bean.getRows())) {
            return;
        }
        for (FunctionRowsItem item : bean.getRows()) {
            View childView = LayoutInflater.from(this).inflate(R.layout.item_function_group, null, false);
            // Each row shows the group name and its head count, e.g. "5 人".
            String groupName = StringUtils.value(item.getUserGroupName());
            ((TextView) childView.findViewById(R.id.tv_function_name)).setText(groupName);
            ((TextView) childView.findViewById(R.id.tv_function_fount)).setText(item.getConuntEmployee() + " 人");
            childView.findViewById(R.id.item_function).setOnClickListener(v -> {
                // A group with no employees shows a message instead of opening an empty list.
                if (CollectionUtil.isNotEmpty(item.getAppEmployees())) {
                    ContactListActivity.openActivity(this, "1", item.getAppEmployees(), null, groupName, fromType);
                } else {
                    showCenterInfoMsg("该职能没有人员");
                }
            });
            headerContain.addView(childView);
        }
    }

    @Override
    public void onException(int requestId, String ex) {
        swipeRefresh.setRefreshing(false);
        showTopWrongMsg(getString(R.string.net_work_error));
    }

    private void initBottomContactList() {
        bottomListAdapter.setData(AppHelper.getCheckContactList());
        int count = CollectionUtil.getCount(AppHelper.getCheckContactList());
        // The button shows the checked count: 2 selected gives "确定(2)", none gives "确定".
        btnCommit.setText(count == 0 ? "确定" : "确定(" + count + ")");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshName(ContactCheckEvent event) {
        // bottomListAdapter is null in view-only mode, so there is nothing to refresh.
        if (bottomListAdapter != null) {
            initBottomContactList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClosePage(ChatListCloseEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
