/*
 * Lists inspection routes page by page in a pull-to-refresh list. In select mode the user ticks
 * routes and returns them to the caller; in edit mode the user manages routes through an
 * edit/delete prompt and an add button. Every reload goes through refreshLayout.autoRefresh(): its
 * onRefresh sets page to 1, empties the adapter and calls initData, while load-more increments
 * page and calls initData again. onSuccess then appends the rows and sets the footer and the empty
 * or content view. An EventBus route event, or any child screen returning RESULT_OK, also triggers
 * a reload.
 */
package com.renroria.yunlong.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.InspectionRouteSectionAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.InspectionRoute;
import com.renroria.yunlong.bean.InspectionRouteBean;
import com.renroria.yunlong.event.InspectionComponentEvent;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.CenterButtonsPrompt;
import com.renroria.yunlong.view.SimpleOptionView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseInspectionRouteActivity extends BaseActivity implements InspectionRouteSectionAdapter.ItemClickListener, OnRefreshListener, OnRefreshLoadmoreListener, View.OnClickListener {

    /**
     * Mode values arrive in the currentMode extra. When the extra is absent, currentMode stays 0,
     * which matches neither value, so initView takes its plain-title branch with the button area
     * hidden.
     */
    public static int MODE_SELECT = 1;
    public static int MODE_EDIT = 2;
    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;//标题栏
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;//RecyclerView
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;
    @BindView(R.id.btn_work)
    Button button;
    InspectionRouteSectionAdapter adapter;
    CenterButtonsPrompt prompt;
    private Unbinder unBinder;
    /**
     * Holds MODE_SELECT, MODE_EDIT or 0 from the intent; it is read only in initView, which also
     * hands it to the adapter.
     */
    private int currentMode = 0;
    /**
     * Preselected ids from the intent, passed to the adapter constructor.
     */
    private String ids;
    /**
     * One-based page number sent to the server. onRefresh resets it to 1, onLoadmore increments
     * it, and onException undoes the increment so a failed load-more retries the same page.
     */
    private int page = 1;

    /**
     * Starts this screen for a result from either an Activity or a Fragment, so the result comes
     * back to that caller's onActivityResult; any other object type starts nothing.
     */
    public static void openActivity(Object object, int requestCode, String ids, int currentMode) {
        if (object instanceof Activity) {
            Intent mIntent = new Intent(((Activity) object), ChooseInspectionRouteActivity.class);
            mIntent.putExtra("ids", ids);
            mIntent.putExtra("currentMode", currentMode);
            ((Activity) object).startActivityForResult(mIntent, requestCode);
        } else if (object instanceof Fragment) {
            Intent mIntent = new Intent(((Fragment) object).getContext(), ChooseInspectionRouteActivity.class);
            mIntent.putExtra("ids", ids);
            mIntent.putExtra("currentMode", currentMode);
            ((Fragment) object).startActivityForResult(mIntent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_inspection_route);
        unBinder = ButterKnife.bind(this);
        //注册事件接收
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        ids = StringUtils.value(getIntent().getStringExtra("ids"));
        currentMode = getIntent().getIntExtra("currentMode", 0);
        initView();
        // Triggers the first load through the refresh listener, so onRefresh(RefreshLayout) sets
        // page 1 and calls initData. initView must run before this line because it installs that
        // listener.
        refreshLayout.autoRefresh();
    }

    /**
     * Reloads from page 1 when another screen posts a route event and ignores other keys; it runs
     * on the main thread because it touches the refresh layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(InspectionComponentEvent event) {
        if (event.getKey().equals(InspectionComponentEvent.ROUTE)) {
            refreshLayout.autoRefresh();
        }
    }

    private void initView() {
        simpleTileView.setTitle("选择巡检路线");

        refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在全部加载结束之后Footer插入时保持原位
        refreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成之后Header插入时保持原位
        // One listener covers both pull-to-refresh and load-more, dispatching to onRefresh and
        // onLoadmore below.
        refreshLayout.setOnRefreshLoadmoreListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InspectionRouteSectionAdapter(this, ids);
        adapter.setListener(this);
        adapter.setMode(currentMode);
        // Only admins or service-desk users get mode-specific titles, the bottom button and the
        // prompt; for everyone else the prompt is never created and the title stays as set above.
        if (AppHelper.isAdminOrServerDesk(getCurrentBean())) {
            if (currentMode == MODE_EDIT) {
                simpleTileView.setTitle("管理巡检路线");
                rlButton.setVisibility(View.GONE);
                ImageView imageView = new ImageView(this);
                imageView.setImageResource(R.mipmap.icon_add);
                // The add icon opens the create screen with an empty route id under request 1111,
                // and a RESULT_OK from it reloads the list through onActivityResult.
                simpleTileView.setRightCustomeView(imageView, v -> {
                    CreateInspectionRouteActivity.openActivityForResult(this, 1111, "");
                });
                prompt = new CenterButtonsPrompt(this);
            } else {
                if (currentMode == MODE_SELECT) {
                    // The count is read before any data loads, so it reflects only what the
                    // adapter already marks from ids; parentSelectClick refreshes it on each tap.
                    simpleTileView.setTitle(adapter.getCheckedCount() == 0 ? "选择路线" : String.format("选择路线(%d)", adapter.getCheckedCount()));
                    rlButton.setVisibility(View.VISIBLE);
                    button.setOnClickListener(this);
                } else {
                    simpleTileView.setTitle("选择巡检路线");
                    rlButton.setVisibility(View.GONE);
                }
                if (!ModuleUtil.isInspectionExpire()) {
                    // The manage link opens a second instance of this screen in edit mode. When
                    // that instance returns RESULT_OK, this one reloads.
                    simpleTileView.setRightText("管理", v -> ChooseInspectionRouteActivity.openActivity(this, 1111, null, ChooseInspectionRouteActivity.MODE_EDIT));
                }
                prompt = new CenterButtonsPrompt(this);
            }
        }
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        map.put("page", page + "");
        // The page size of 20 must match the 20 that onSuccess compares against when deciding
        // whether more pages exist.
        map.put("rows", "20");
        ServiceRequestManager.getManager().queryInspectionRouteList(this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        switch (requestCode) {
            case 7000:
                // unbind in onDestroy nulls the views, so a response that arrives after the screen
                // is gone stops here.
                if (refreshLayout == null) {
                    break;
                }
                // Both finish calls run whichever gesture started the request, so the header or
                // footer spinner always stops.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                InspectionRouteBean inspectionRouteBean = new Gson().fromJson(response, InspectionRouteBean.class);
                // Rows are appended only when the server code is 200; any other code leaves the
                // list and the state view unchanged.
                if (inspectionRouteBean.getMessage().getCode() == 200) {
                    // Appending works for page 1 too because onRefresh already cleared the
                    // adapter. With 45 routes, for example, the pages return 20, 20 and 5 rows,
                    // and the 5-row page ends loading with no more data.
                    adapter.addAll(inspectionRouteBean.getRows());
                    // 判断是否加载完成
                    if (CollectionUtil.getCount(inspectionRouteBean.getRows()) < 20) {
                        //内容不满一页时
                        refreshLayout.finishLoadmoreWithNoMoreData();
                    }
                    //是否为空页面
                    if (adapter.getData().size() == 0 || adapter.getData() == null) {
                        // The empty view appears only when nothing has been appended across all
                        // pages, for instance when the first page comes back with no rows.
                        stateLayout.showEmptyView();
                    } else {
                        // When the list is non-empty and this page was full, this clears the
                        // no-more-data flag, so the footer can load again.
                        if (CollectionUtil.getCount(inspectionRouteBean.getRows()) >= 20) {
                            refreshLayout.resetNoMoreData();
                        }
                        stateLayout.showContentView();
                    }
                }
                break;
            // On code 200 this branch shows success and finishes with RESULT_OK, so the caller's
            // onActivityResult reloads; other codes only show a message and keep the screen open.
            case 7005:
                CommonStrBean commonStrBean = new Gson().fromJson(response, CommonStrBean.class);
                switch (commonStrBean.getMessage().getCode()) {
                    case 200:
                        showCenterSuccessMsg("成功");
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case 1004:
                        showCenterInfoMsg("数据不存在");
                        break;
                    case 1008:
                        showCenterInfoMsg("你无权访问");
                        break;
                    case 1046:
                        showCenterInfoMsg("路线已经关联执行中的巡检计划，不允许删除！");
                        break;
                    default:
                        showCenterInfoMsg(commonStrBean.getMessage().getMessage());
                        break;
                }
                break;
            // On code 200 the list reloads from page 1 through autoRefresh, so the removed entry
            // disappears; error codes only show a message.
            case 7002:
                CommonStrBean commonStrBean2 = new Gson().fromJson(response, CommonStrBean.class);
                switch (commonStrBean2.getMessage().getCode()) {
                    case 200:
                        showCenterInfoMsg("删除成功");
                        refreshLayout.autoRefresh();
                        break;
                    case 202:
                        showCenterInfoMsg("数据传输错误");
                        break;
                    case 1004:
                        showCenterInfoMsg("数据不存在");
                        break;
                    case 1046:
                        showCenterInfoMsg("此分组下包含巡检路线信息，不允许删除！");
                        break;
                    default:
                        showCenterInfoMsg(commonStrBean2.getMessage().getMessage());
                        break;
                }
                break;
        }
    }

    @Override
    public void onException(int requestCode, String error) {
        switch (requestCode) {
            // Only the list request has failure handling here; failures of other request codes are
            // not handled in this method.
            case 7000:
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    stateLayout.showErrorView();
                }
                // Undoes the increment from onLoadmore so the next load-more asks for the same
                // page. After a failed refresh, page drops to 0, but the next refresh sets it back
                // to 1.
                page--;
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before unbinding stops route events from reaching autoRefresh once unbind
        // has nulled the views.
        EventBus.getDefault().unregister(this);
        //解绑
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Turns load-more back on before the new first page arrives, after an earlier short page
        // ended loading with no more data.
        refreshLayout.setEnableLoadmore(true);
        page = 1;
        // Clearing here is what lets onSuccess append every page, including page 1, without
        // duplicating rows.
        adapter.clean();
        initData();
    }

    @Override
    public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
        page++;
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child that returns RESULT_OK triggers a reload, whether it is the create/edit screen
        // or a nested edit-mode instance of this class; request codes are not checked.
        if (RESULT_OK == resultCode) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void parentEditClick(InspectionRoute inspectionRoute, int position) {
        // The listener matches actions by their label strings, so the switch cases below must stay
        // identical to this array.
        String[] actions = {"编辑", "删除"};

        prompt.initItems(String.format("路线%s", StringUtils.value(inspectionRoute.getRouteName())), actions);
        if (null != prompt) {
            prompt.setListener(action -> {
                prompt.dismiss();
                switch (action) {
                    case "编辑":
                        // Editing reuses the create screen, passing the route's id under request
                        // 1111, and its RESULT_OK reloads the list.
                        CreateInspectionRouteActivity.openActivityForResult(this, 1111, StringUtils.value(inspectionRoute.getRouteId()));
                        break;
                    case "删除":
                        Map<String, String> map = new HashMap<>();
                        map.put("currentUserId", getCurrentUserId());
                        map.put("routeId", StringUtils.value(inspectionRoute.getRouteId()));
                        // Delete is sent straight to the server with the user id and route id, and
                        // the reply arrives in onSuccess.
                        ServiceRequestManager.getManager().deleteInspectionRoute(this, JsonMapListUtil.mapToJson(map), this);
                        break;
                }
            });
        }
        prompt.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void parentSelectClick(InspectionRoute inspectionRoute, int position) {
        // The adapter holds the checked state, and the title then shows its new checked count.
        adapter.checkCurrent(position);
        simpleTileView.setTitle(String.format("选择路线(%d)", adapter.getCheckedCount()));
    }

    @Override
    public void onClick(View v) {
        // This listener is attached only to the bottom button, and only in select mode.
        switch (v.getId()) {
            case R.id.btn_work:
                saveData();
                break;
            default:
                break;
        }
    }

    /**
     * Returns the checked routes under the extra "routes" with RESULT_OK; the cast requires the
     * list returned by the adapter to implement Serializable.
     */
    private void saveData() {
        List<InspectionRoute> list = adapter.getCheckedData();
        Intent intent = new Intent();
        intent.putExtra("routes", (Serializable) list);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
