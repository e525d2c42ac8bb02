/*
 * Shows a paged list of inventory sheets with pull-to-refresh and load-more. Each refresh resets
 * page to 1, empties the adapter and calls initData; a refresh can come from the pull gesture,
 * onResume or a MoncheckListRefreshEvent. Load-more raises page and appends the new rows. A reply
 * with fewer than 20 rows marks the end of the data, and the state layout switches between the
 * empty and content views. Item clicks open the edit or detail screens or delete a sheet, and a
 * successful delete removes the row stored in lastPosition.
 */
package com.renroria.yunlong.activity.me;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.MoncheckSearchActivity;
import com.renroria.yunlong.adapter.MonCheckListAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.MoncheckListBean;
import com.renroria.yunlong.event.MoncheckListRefreshEvent;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoncheckListActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener, OnRefreshListener, MonCheckListAdapter.ItemClickListener, OnRefreshLoadmoreListener {
    private RecyclerView mListCheck;
    private MonCheckListAdapter adapter;
    private ServiceRequestManager manager;
    private SmartRefreshLayout smtRefresh;
    /**
     * Page number sent to the server. It is set back to 1 on every refresh and raised by one on
     * each load-more.
     */
    private int page;
    private List<MoncheckListBean.RowsBean> checkMon;
    // TitleView
    private ImageView mBackIv;
    private TextView mTitleTv;
    private ImageView mRightIv;
    private StateLayout mLayoutState;
    /**
     * Adapter position of the last clicked item. A successful delete reply removes the row at this
     * position, and a refresh sets it to -1.
     */
    private int lastPosition = 0;

    public static void openActivity(Context context) {
        Intent intent = new Intent(context, MoncheckListActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed when the caller is an Application context rather than
        // an activity.
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void initView() {
        mListCheck = findViewById(R.id.check_list);

        smtRefresh = findViewById(R.id.check_refresh);
        mBackIv = findViewById(R.id.iv_back);
        mBackIv.setOnClickListener(this);
        mTitleTv = findViewById(R.id.tv_title);
        mRightIv = findViewById(R.id.iv_right);
        mLayoutState = findViewById(R.id.state_layout);

        mRightIv.setOnClickListener(this);
        findViewById(R.id.iv_add).setOnClickListener(this);
        mTitleTv.setText("盘点管理");
        // This one listener handles both gestures: a pull calls onRefresh(RefreshLayout), and
        // scrolling to the end calls onLoadmore.
        smtRefresh.setOnRefreshLoadmoreListener(this);

        //展示盘点列表
        mListCheck.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the current user id. This activity is set as its listener, so taps
        // come back through clickItem.
        adapter = new MonCheckListAdapter(this, getCurrentUserId());
        checkMon = new ArrayList<>();
        mListCheck.setAdapter(adapter);
        manager = ServiceRequestManager.getManager();
        adapter.setListener(this);
        page = 1;
        // autoRefresh triggers onRefresh(RefreshLayout) below, which makes the first page request.
        // onResume calls autoRefresh again.
        smtRefresh.autoRefresh();
        // When the asset module has expired, the adapter is told so and the add button is hidden.
        adapter.setAssetExpire(ModuleUtil.isAssetExpire());
        if (ModuleUtil.isAssetExpire()) {
            findViewById(R.id.iv_add).setVisibility(View.GONE);
        } else {
            findViewById(R.id.iv_add).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 查询盘点列表
     */
    private void initData() {
        HashMap<String, Object> params = new HashMap<>();
        // createUserId comes from ownerBean when companyType is "1" and from serviceLoginBean when
        // it is "2". For other types, or when rows is null, the key is left out. Each request asks
        // for 20 rows of the current page with an empty name filter.
        if ("1".equals(companyType)) {
            if (ownerBean.getRows() != null) {
                params.put("createUserId", ownerBean.getRows().getEmployeeId());
            }
        } else if ("2".equals(companyType)) {
            if (serviceLoginBean.getRows() != null) {
                params.put("createUserId", serviceLoginBean.getRows().getEmployeeId());
            }
        }
        params.put("page", page);
        // This 20 must match the 20 used in onSuccess to decide whether more pages exist.
        params.put("rows", 20);
        params.put("inventoryName", "");
        manager.queryMoncheckList(MoncheckListActivity.this, JsonMapListUtil.mapToJson(params), MoncheckListActivity.this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moncheck_list);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();
        // Registers for MoncheckListRefreshEvent. It is paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                MoncheckSearchActivity.openActivity(this);
                break;
            case R.id.iv_add:
                NewMoncheckActivity.openActivity(this);
                break;
            default:
                break;
        }
    }

    /**
     * MoncheckEditActivity posts this after a successful save. It runs on the main thread because
     * it drives the refresh view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(MoncheckListRefreshEvent event) {
        smtRefresh.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen, including from the edit or detail screens, reloads from page
        // 1.
        smtRefresh.autoRefresh();
    }

    @Override
    public void onSuccess(int taskId, String string) {
        super.onSuccess(taskId, string);
        switch (taskId) {
            case 598:
                // Both spinners are stopped first, so a reply that fails the code check still ends
                // the refresh or load-more animation.
                smtRefresh.finishRefresh();
                smtRefresh.finishLoadmore();
                MoncheckListBean bean = (new Gson()).fromJson(string, MoncheckListBean.class);
                if (bean.getMessage().getCode() == 200 && bean.getRows() != null) {
                    if (bean.getMessage().getCode() == 200) {
                        // Rows are appended; the adapter was already emptied in onRefresh for page
                        // 1. Example: a reply of 20 rows and then one of 7 gives 27 items, and the
                        // second reply, being below 20, stops further load-more.
                        adapter.addAll(bean.getRows());
                        if (bean.getRows().size() < 20) {
                            smtRefresh.finishLoadmoreWithNoMoreData();
                        }
                        // The adapter can only be empty here when a refresh returns no rows, and
                        // then the empty view is shown.
                        if (adapter.getData().size() == 0) {
                            mLayoutState.showEmptyView();
                        } else {
                            // Clears the no-more-data flag only when a full page arrived, so more
                            // data may follow.
                            if (bean.getRows().size() >= 20) {
                                smtRefresh.resetNoMoreData();
                            }
                            mLayoutState.showContentView();
                        }
                    }
                }
                break;
            // For the delete reply, code 200 removes the row at lastPosition locally without
            // reloading. Other codes show nothing.
            case 5981:
                CommonStrBean c = (new Gson()).fromJson(string, CommonStrBean.class);
                if (c.getMessage().getCode() == 200){
                    showCenterSuccessMsg("删除成功");
                    adapter.removeData(lastPosition);
                }
                break;
            default:
                break;
        }


    }

    @Override
    public void onException(int taskId, String string) {
        switch (taskId) {
            case 598:
                smtRefresh.finishRefresh();
                smtRefresh.finishLoadmore();
                // Undoes the increment from onLoadmore, so the next load-more asks for the same
                // page again.
                page--;
                break;
            default:
                break;
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // lastPosition is cleared because positions change once the adapter is emptied and
        // reloaded.
        lastPosition = -1;
        page = 1;
        adapter.clean();
        initData();

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is raised before the request, and onException lowers it again if the request
        // fails.
        page++;
        initData();

    }

    /**
     * 删除盘点列表项
     */
    public void deleteItem(MoncheckListBean.RowsBean itemBean) {
            HashMap<String, Object> params = new HashMap<>();
            if ("1".equals(companyType)) {
                if (ownerBean.getRows() != null) {
                    params.put("createUserId", ownerBean.getRows().getEmployeeId());
                }
            } else if ("2".equals(companyType)) {
                if (serviceLoginBean.getRows() != null) {
                    params.put("createUserId", serviceLoginBean.getRows().getEmployeeId());
                }
            }
            // A single sheet id is sent under the key inventoryIds. It goes with the same
            // createUserId rule as initData.
            params.put("inventoryIds", StringUtils.value(itemBean.getInventoryId()));
            Log.e("", JsonMapListUtil.mapToJson(params));
            manager.deleteMoncheckItem(MoncheckListActivity.this, JsonMapListUtil.mapToJson(params), MoncheckListActivity.this);
    }

    @Override
    public void clickItem(MoncheckListBean.RowsBean bean, int position,View item) {
        // Recorded before branching, so a later delete reply knows which row to remove.
        lastPosition = position;
        // Only status "0" sheets offer actions. The tapped TextView's label picks edit, check,
        // delete or detail, and a tap elsewhere on the row opens check mode. Any other status
        // always opens detail mode.
        if ("0".equals(bean.getStatus())) {
            if (item instanceof TextView) {
                switch (StringUtils.value(((TextView)item).getText())) {
                    case "编辑":
                        MoncheckEditActivity.openActivity(MoncheckListActivity.this,StringUtils.value(bean.getInventoryId()));
                        break;
                    case "盘点":
                        MoncheckDetailActivity.openActivity(MoncheckListActivity.this,StringUtils.value(bean.getInventoryId()),"check");
                        break;
                    case "删除":
                        deleteItem(bean);
                        break;
                    case "详情":
                        MoncheckDetailActivity.openActivity(MoncheckListActivity.this,StringUtils.value(bean.getInventoryId()),"detail");
                        break;
                    default:
                        break;
                }
            } else {
                MoncheckDetailActivity.openActivity(MoncheckListActivity.this,StringUtils.value(bean.getInventoryId()),"check");
            }
        } else {
            MoncheckDetailActivity.openActivity(MoncheckListActivity.this,StringUtils.value(bean.getInventoryId()),"detail");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);

    }
}
