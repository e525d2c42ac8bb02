/*
 * Lists service directories in a paged, pull-to-refresh list and hands the one the user picks back
 * to the caller through setResult. The inherited companyType picks one of two shapes. When it is
 * "1", owner directories are queried by server code into ChooseOwnerFloderAdapter; otherwise
 * directories with child service items are queried by user id into ChooseServiceFloderAdapter.
 * onRefresh and onLoadmore set the page counter and call initData, and onSuccess appends the
 * returned rows, re-marks the preselected detailId and switches between the no-more-data, empty
 * and content states. In edit mode, adapter edit clicks open a CenterButtonsPrompt whose choices
 * launch editor screens or send delete requests, and every activity result reloads the list.
 */
package com.renroria.yunlong.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;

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
import com.renroria.yunlong.activity.work.PhotoDisplayActivity;
import com.renroria.yunlong.adapter.ChooseOwnerFloderAdapter;
import com.renroria.yunlong.adapter.ChooseServiceFloderAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.OwnerFloderBean;
import com.renroria.yunlong.bean.ServiceFloderBean;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.CenterButtonsPrompt;
import com.renroria.yunlong.view.SimpleOptionView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 选择服务目录
 */
public class ChooseServiceFloderActivity extends BaseActivity implements ChooseOwnerFloderAdapter.ItemClickListener, ChooseServiceFloderAdapter.ItemClickListener, OnRefreshLoadmoreListener {

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;


    /**
     * Holds the ButterKnife binding made in onCreate; onDestroy releases it, after which the bound
     * view fields are null.
     */
    private Unbinder unBinder;

    @BindView(R.id.iv_top)
    ImageView ivTop;

    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Both adapters are built and given listeners, but initView attaches only the one that
     * companyType selects to the RecyclerView.
     */
    ChooseOwnerFloderAdapter ownerAdapter;
    ChooseServiceFloderAdapter serviceAdapter;
    /**
     * Assigned only in initView, and only when the role and module checks there pass; the
     * edit-click handlers below call it.
     */
    CenterButtonsPrompt prompt;

    /**
     * Id of the entry the caller already chose; after each page loads it is passed to the adapter
     * so that row shows as checked.
     */
    private String detailId;
    /**
     * Read only from the launching intent; true swaps the "管理" title action for an add icon and
     * puts the adapter into edit mode.
     */
    private boolean editMode = false;
    /**
     * One-based page counter. onRefresh resets it to 1, onLoadmore increments it before
     * requesting, and onException steps it back so a failed page is asked for again.
     */
    private int page = 1;

    /**
     * Accepts either an Activity or a Fragment so that the result goes back to whichever one
     * started the screen; any other object launches nothing.
     */
    public static void openActivity(Object obj, int requestCode, String detailId, boolean editMode) {
        if (obj instanceof Activity) {
            Intent intent = new Intent(((Activity) obj), ChooseServiceFloderActivity.class);
            intent.putExtra("detailId", detailId);
            intent.putExtra("editMode", editMode);
            ((Activity) obj).startActivityForResult(intent, requestCode);

        } else if (obj instanceof Fragment) {
            Intent intent = new Intent(((Fragment) obj).getContext(), ChooseServiceFloderActivity.class);
            intent.putExtra("detailId", detailId);
            intent.putExtra("editMode", editMode);
            ((Fragment) obj).startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Views must be bound before initView touches them. autoRefresh fires onRefresh, which sends
     * the first request, so onCreate never calls initData directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_recyclerview);
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();

        detailId = StringUtils.value(getIntent().getStringExtra("detailId"));
        editMode = getIntent().getBooleanExtra("editMode", false);
        initView();
        refreshLayout.autoRefresh();
    }

    private void initView() {
        simpleTileView.setTitle("选择服务目录");


        // Blocks touches on the list while a refresh or load is running, so rows that are about to
        // be cleared or appended cannot be tapped.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成时滚动列表显示新的内容
        refreshLayout.setOnRefreshLoadmoreListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ownerAdapter = new ChooseOwnerFloderAdapter(this);
        ownerAdapter.setListener(this);
        serviceAdapter = new ChooseServiceFloderAdapter(this);
        serviceAdapter.setListener(this);
        // Owner mode shows edit controls only when both the "A" module button flag and the admin
        // or service-desk role check pass.
        if ("1".equals(companyType)) {

            recyclerView.setAdapter(ownerAdapter);

            if (ModuleUtil.showButton("A", false) && AppHelper.isAdminOrServerDesk(getCurrentBean())) {

                // In edit mode the add icon opens the category editor with an empty name and id;
                // its result comes back through onActivityResult, which reloads the list.
                if (editMode) {
                    ImageView imageView = new ImageView(this);
                    imageView.setImageResource(R.mipmap.icon_add);
                    simpleTileView.setRightCustomeView(imageView, view -> {
                        SaveOrEditCategoryActivity.openActivity(this, 1111, "新增服务目录", "", "");
                    });
                    if ("1".equals(companyType)) {
                        ownerAdapter.setEditMode(true);
                    } else {
                        serviceAdapter.setEditMode(true);
                    }
                    prompt = new CenterButtonsPrompt(this);
                } else {

                    // Outside edit mode, "管理" opens another copy of this screen in edit mode with
                    // the same detailId and request code 1111.
                    simpleTileView.setRightText("管理", view -> {
                        openActivity(this, 1111, detailId, true);
                    });

                    prompt = new CenterButtonsPrompt(this);
                }
            }
        } else {
            recyclerView.setAdapter(serviceAdapter);
            // When ModuleUtil.isOperationExpire() returns true, service mode adds no edit controls
            // at all.
            if (ModuleUtil.isOperationExpire()) {

            } else {

                if (AppHelper.isAdminOrServerDesk(getCurrentBean())) {
                    if (editMode) {
                        ImageView imageView = new ImageView(this);
                        imageView.setImageResource(R.mipmap.icon_add);
                        simpleTileView.setRightCustomeView(imageView, view -> {
                            SaveOrEditCategoryActivity.openActivity(this, 1111, "新增服务目录", "", "");
                        });
                        if ("1".equals(companyType)) {
                            ownerAdapter.setEditMode(true);
                        } else {
                            serviceAdapter.setEditMode(true);
                        }
                        prompt = new CenterButtonsPrompt(this);
                    } else {

                        simpleTileView.setRightText("管理", view -> {
                            openActivity(this, 1111, detailId, true);
                        });

                        prompt = new CenterButtonsPrompt(this);
                    }
                }
            }
        }

    }

    /**
     * Owner mode filters by the current server code and service mode by the current user id. The
     * page size is fixed at 20, which is the same threshold onSuccess uses to detect the last
     * page. For example, page 3 sends page "3" and rows "20".
     */
    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        if ("1".equals(companyType)) {
            map.put("ownerCode", getCurrentServerCode());
        } else {
            map.put("currentUserId", getCurrentUserId());
        }
        map.put("page", StringUtils.value(page));
        map.put("rows", "20");
        ServiceRequestManager.getManager().queryServiceFloder(this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        // Only these three literal request codes are handled; a response with any other code is
        // ignored.
        switch (requestCode) {
            case 1904111407:
                // refreshLayout is null once onDestroy has unbound the views, so a response that
                // arrives late is dropped here.
                if (refreshLayout == null) {
                    break;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                // Rows are appended rather than replaced. onRefresh clears the adapter first, so
                // page 1 always starts from an empty list.
                if ("1".equals(companyType)) {
                    OwnerFloderBean bean = new Gson().fromJson(json, OwnerFloderBean.class);
                    ownerAdapter.addAll(bean.getRows());
                    ownerAdapter.setDefalutCheck(detailId);
                    // A short page marks the end of the list. For example, 7 rows against a page
                    // size of 20 sets the no-more-data footer.
                    if (CollectionUtil.getCount(bean.getRows()) < 20) {
                        refreshLayout.finishLoadmoreWithNoMoreData();
                    }
                    if (ownerAdapter.getData().size() == 0 || ownerAdapter.getData() == null) {
                        stateLayout.showEmptyView();
                    } else {
                        refreshLayout.resetNoMoreData();
                        stateLayout.showContentView();
                    }

                } else {
                    ServiceFloderBean bean = new Gson().fromJson(json, ServiceFloderBean.class);
                    serviceAdapter.addAll(bean.getRows());
                    serviceAdapter.setDefalutCheck(detailId);
                    if (CollectionUtil.getCount(bean.getRows()) < 20) {
                        refreshLayout.finishLoadmoreWithNoMoreData();
                    }
                    if (serviceAdapter.getData().size() == 0 || serviceAdapter.getData() == null) {
                        stateLayout.showEmptyView();
                    } else {
                        // Only a full page of 20 clears the no-more-data state, so a short page
                        // keeps the footer that was set just above.
                        if (CollectionUtil.getCount(bean.getRows()) >= 20) {
                            refreshLayout.resetNoMoreData();
                        }
                        stateLayout.showContentView();
                    }
                }


                break;
            // Code 200 reports success and reloads from page 1, the refusal codes each show their
            // own message, and any other code shows nothing.
            case 1904111410:
                CommonStrBean strBean = new Gson().fromJson(json, CommonStrBean.class);
                switch (strBean.getMessage().getCode()) {
                    case 200:
                        showCenterInfoMsg("删除成功");
                        refreshLayout.autoRefresh();
                        break;
                    case 1009:
                        showCenterInfoMsg("此服务下包含服务目录信息，不允许删除");
                        break;
                    case 1008:
                        showCenterInfoMsg("无权限访问");
                        break;
                }
                break;
            // Also a delete response, but with its own refusal codes 1047 and 1046; on success it
            // likewise reloads from page 1.
            case 1904111411:
                CommonStrBean sBean = new Gson().fromJson(json, CommonStrBean.class);
                switch (sBean.getMessage().getCode()) {
                    case 200:
                        showCenterInfoMsg("删除成功");
                        refreshLayout.autoRefresh();
                        break;
                    case 1047:
                        showCenterInfoMsg("工单已关联服务目录，不允许删除");
                        break;
                    case 1046:
                        showCenterInfoMsg("项目已关联服务目录，不允许删除");
                        break;
                    case 1008:
                        showCenterInfoMsg("无权限访问");
                        break;
                }
                break;
        }
    }

    @Override
    public void onException(int requestCode, String msg) {
        // Only a failed list query gets handled here; failures for any other request code are
        // ignored.
        switch (requestCode) {
            case 1904111407:
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                    stateLayout.showErrorView();
                }
                // Example: load-more moves page from 2 to 3, the request fails, and page returns
                // to 2, so the next load-more asks for page 3 again.
                page -= 1;
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the bound views, which is why onSuccess and onException check
        // refreshLayout for null.
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroy();
    }


    /**
     * Marks the tapped owner directory as checked, then returns its id and name under the keys
     * "detailId" and "detailName" with RESULT_OK and closes the screen.
     */
    @Override
    public void checkItem(OwnerFloderBean.RowsBean bean, int position) {
        ownerAdapter.setDefalutCheck(StringUtils.value(bean.getId()));
        Intent intent = new Intent();
        ownerAdapter.notifyMyItemChanged(position);
        intent.putExtra("detailId", StringUtils.value(bean.getId()));
        intent.putExtra("detailName", StringUtils.value(bean.getServicesDirectoryName()));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Shows a 编辑/删除 prompt titled with the directory name. 编辑 opens the category editor with this
     * name and id, and 删除 sends a parent delete whose response is handled in onSuccess.
     */
    @Override
    public void ownerFloderEditClick(OwnerFloderBean.RowsBean bean, int position) {
        String[] listStr = {"编辑", "删除"};
        prompt.initItems(StringUtils.value(bean.getServicesDirectoryName()), listStr);
        if (prompt != null) {
            prompt.setListener(string -> {
                prompt.dismiss();
                switch (string) {
                    case "编辑":
                        SaveOrEditCategoryActivity.openActivity(this, 1111, "编辑服务目录", StringUtils.value(bean.getServicesDirectoryName()), StringUtils.value(bean.getId()));
                        break;
                    case "删除":
                        ServiceRequestManager.getManager().deleteServiceFloderParent(this, StringUtils.value(bean.getId()), this);
                        break;
                }

            });
        }
        prompt.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * For a top-level service directory the prompt also offers "添加服务项". That choice builds an
     * empty child carrying only the parent's directory id, so the item editor creates a new item
     * under this directory.
     */
    @Override
    public void serviceFloderParentEditClick(ServiceFloderBean.RowsBean bean, int position) {
        String[] listStr = {"添加服务项", "编辑", "删除"};
        prompt.initItems(StringUtils.value(bean.getDirectoryName()), listStr);
        if (prompt != null) {
            prompt.setListener(string -> {
                prompt.dismiss();
                switch (string) {
                    case "添加服务项":
                        ServiceFloderBean.RowsBean.ChildrenBean  child=new ServiceFloderBean.RowsBean.ChildrenBean();
                        child.setDirectoryId(bean.getDirectoryId());
                        SaveOrUpdateServiceItemActivity.openActivity(this, 1111,child);
                        break;
                    case "编辑":
                        SaveOrEditCategoryActivity.openActivity(this, 1111, "编辑服务目录", StringUtils.value(bean.getDirectoryName()), StringUtils.value(bean.getDirectoryId()));
                        break;
                    case "删除":
                        ServiceRequestManager.getManager().deleteServiceFloderParent(this, StringUtils.value(bean.getDirectoryId()), this);
                        break;
                }

            });
        }
        prompt.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 编辑 passes the child bean itself to the item editor, and 删除 sends a child delete request
     * keyed by the detail id.
     */
    @Override
    public void serviceFloderChildEditClick(ServiceFloderBean.RowsBean.ChildrenBean bean, int position) {
        String[] listStr = {"编辑", "删除"};
        prompt.initItems(StringUtils.value(bean.getDetailName()), listStr);
        if (prompt != null) {
            prompt.setListener(string -> {
                prompt.dismiss();
                switch (string) {
                    case "编辑":
                        SaveOrUpdateServiceItemActivity.openActivity(this, 1111, bean);
                        break;
                    case "删除":
                        ServiceRequestManager.getManager().deleteServiceFloderChild(this, StringUtils.value(bean.getDetailId()), this);
                        break;
                }

            });
        }
        prompt.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Builds an absolute URL by prefixing Api OSS_FILE_URL to the relative path, then opens the
     * photo viewer on a one-item list at index 0.
     */
    @Override
    public void fileItemClick(String path) {
        ArrayList<String> list = new ArrayList<>();
        list.add(String.format("%s%s", Api.$().OSS_FILE_URL, path));
        PhotoDisplayActivity.openActivity(this, list, 0);
    }

    /**
     * Returns the chosen child item's detail id and name under the same keys the owner branch
     * uses, so the caller reads one format for both modes.
     */
    @Override
    public void checkItem(ServiceFloderBean.RowsBean.ChildrenBean bean, int position) {
        serviceAdapter.setDefalutCheck(StringUtils.value(bean.getDetailId()));
        Intent intent = new Intent();
        ownerAdapter.notifyMyItemChanged(position);
        intent.putExtra("detailId", StringUtils.value(bean.getDetailId()));
        intent.putExtra("detailName", StringUtils.value(bean.getDetailName()));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Increments page before requesting; onException undoes the increment if the request fails.
     */
    @Override
    public void onLoadmore(RefreshLayout layout) {
        page += 1;
        initData();
    }

    /**
     * Load-more is turned off in owner mode, so owner lists only ever request page 1; service mode
     * turns it back on after each reload.
     */
    @Override
    public void onRefresh(RefreshLayout layout) {
        page = 1;
        if ("1".equals(companyType)) {
            ownerAdapter.clean();
            refreshLayout.setEnableLoadmore(false);
        } else {
            serviceAdapter.clean();
            refreshLayout.setEnableLoadmore(true);
        }

        initData();
    }

    /**
     * Reloads after every returned result, whatever its request code and whether or not it was
     * cancelled, so edits and additions made in child screens appear.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        refreshLayout.autoRefresh();
    }
}
