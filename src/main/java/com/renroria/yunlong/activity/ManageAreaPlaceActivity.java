/*
 * Shows a paged list of areas with their locations, loaded by pull-to-refresh and load-more, and
 * lets permitted users add, edit or delete entries. onCreate binds the views, builds the adapter
 * and starts an automatic refresh. Refresh and load-more set the page field and call initData, and
 * the server reply comes back through onSuccess or onException, keyed by request code. A tap on an
 * item opens one shared centered prompt; its choices start edit screens or send delete requests. A
 * successful delete refreshes the list, and any return from a started screen reloads page 1.
 */
package com.renroria.yunlong.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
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
import com.renroria.yunlong.adapter.ManageAreaAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.AreaList;
import com.renroria.yunlong.bean.AreaPlaceBean;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.LocationList;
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

import java.util.HashMap;

public class ManageAreaPlaceActivity extends BaseActivity implements ManageAreaAdapter.ItemClickListener, OnRefreshLoadmoreListener {

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the rows of every page loaded so far; onRefresh and onActivityResult empty it before
     * page 1 is fetched again.
     */
    ManageAreaAdapter manageAreaAdapter;
    /**
     * A 1-based page number sent with each query; load-more raises it, and a failed list query
     * lowers it again.
     */
    private int page = 1;
    private Unbinder unBinder;
    /**
     * One prompt serves both area and location taps; each tap replaces its title, items and
     * listener.
     */
    CenterButtonsPrompt prompt;

    /**
     * Accepts an Activity or a Fragment so that the result returns to whichever one started the
     * screen; any other object starts nothing.
     */
    public static void openActivity(Object object, int requestCode) {
        if (object instanceof Activity) {
            Activity activity = (Activity) object;
            Intent intent = new Intent(activity, ManageAreaPlaceActivity.class);
            activity.startActivityForResult(intent, requestCode);
        } else if (object instanceof Fragment) {
            Fragment fragment = (Fragment) object;
            Context context = fragment.getContext();
            Intent intent = new Intent(context, ManageAreaPlaceActivity.class);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_recyclerview);
        // Binding must come after setContentView so that the layout's IDs can be found; unBinder
        // is kept for onDestroy.
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain) // 状态导航栏颜色
                .fitsSystemWindows(true)
                .init();
        initView();
        // autoRefresh fires the registered onRefresh, so the first page is loaded through the same
        // path as a manual pull.
        refreshLayout.autoRefresh();
    }

    private void initView() {
        simpleTileView.setTitle("区域地点");
        refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成时滚动列表显示新的内容
        refreshLayout.setOnRefreshLoadmoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        manageAreaAdapter = new ManageAreaAdapter(this);
        manageAreaAdapter.setListener(this);

        ImageView rightImage = new ImageView(this);
        rightImage.setImageResource(R.mipmap.icon_add);
        // This one flag decides both whether the add button appears in the title bar and whether
        // the adapter shows edit controls.
        boolean isShow = ModuleUtil.showButton("B,G,H", false);
        if (isShow) {
            simpleTileView.setRightCustomeView(rightImage, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //添加区域
                    UpdateAreaActivity.openActivity(ManageAreaPlaceActivity.this, 1111, null);
                }
            });
        }
        manageAreaAdapter.setShowEdit(isShow);

        prompt = new CenterButtonsPrompt(this);
        recyclerView.setAdapter(manageAreaAdapter);
    }

    private void initData() {
        // The page size of 20 sent here must match the threshold of 20 in onSuccess that ends
        // load-more.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("currentUserId", getCurrentUserId());
        hashMap.put("page", StringUtils.value(page));
        hashMap.put("rows", "20");
        // Passing this as the callback sends the reply to onSuccess or onException with the list
        // request code.
        ServiceRequestManager.getManager().queryAreaLoction(this, JsonMapListUtil.mapToJson(hashMap), this);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        switch (requestCode) {
            // The reply to the list query: both refresh indicators are stopped first, whichever of
            // them started the request.
            case 1904300000:
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                AreaPlaceBean bean = new Gson().fromJson(result, AreaPlaceBean.class);
                // Rows are appended to the adapter, so a load-more page appears below the earlier
                // ones; only refresh paths empty the list.
                manageAreaAdapter.addAll(bean.getAreaLists());
                // A short page marks the end of the data. For example, 7 rows means no more data,
                // while exactly 20 keeps load-more available.
                if (CollectionUtil.getCount(bean.getAreaLists()) < 20) {
                    refreshLayout.finishLoadmoreWithNoMoreData();
                } else {
                    // A full page resets the no-more flag, so a later pull can load more again.
                    refreshLayout.resetNoMoreData();
                }
                // After appending, an empty adapter shows the empty view instead of a blank list.
                if (manageAreaAdapter.getData().size() == 0 || manageAreaAdapter.getData() == null) {
                    stateLayout.showEmptyView();
                } else {
                    stateLayout.showContentView();
                }
                break;
            // Both of these request codes carry a delete reply, parsed into the same common
            // result.
            case 1904300002:
            case 1904300004:
                CommonStrBean commonStrBean = new Gson().fromJson(result, CommonStrBean.class);
                // Only a message code of 200 counts as success; the list is then reloaded from
                // page 1, so the deleted row disappears.
                if (commonStrBean != null && commonStrBean.getMessage().getCode() == 200) {
                    showCenterInfoMsg("删除成功");
                    refreshLayout.autoRefresh();
                } else {
                    // When the reply could not be parsed, the failure text has nothing appended
                    // after it.
                    showCenterInfoMsg(String.format("删除失败%s", commonStrBean == null ? "" : commonStrBean.getMessage().getMessage()));
                }
                break;
        }
    }

    @Override
    public void onException(int code, String msg) {
        // Only a failed list query is handled here; a failed delete shows no message in this
        // method.
        if (code == 1904300000) {
            // Undoing the increment makes the next load-more ask for the same page again. For
            // example, if page 3 fails, page goes back to 2 and the next load-more requests 3.
            // Page 1 never drops below 1.
            if (page > 1) {
                page--;
            }
            // The view fields are set to null by unbind in onDestroy, so a reply that arrives
            // after the screen is gone changes nothing.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                stateLayout.showErrorView();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (unBinder != null) {
            // Clears the bound view fields before the activity is torn down.
            unBinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page number goes up before the request, which is why onException must lower it again
        // on failure.
        page = page + 1;
        this.initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh always starts again from page 1 with an empty list, and turns load-more back
        // on.
        page = 1;
        manageAreaAdapter.clean();
        this.refreshLayout.setEnableLoadmore(true);
        this.initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from a started screen reloads page 1, whatever the request or result code,
        // and skips the refresh animation.
        page = 1;
        manageAreaAdapter.clean();
        initData();
    }

    //编辑区域
    @Override
    public void serviceFloderParentEditClick(AreaList areaList, int lastPosition) {
        // These labels are also the keys in the switch below, so any change to their text must be
        // matched in the cases.
        String[] stringsList = {"添加地点", "编辑", "删除"};
        prompt.initItems(StringUtils.value(areaList.getAreaName()), stringsList);
        if (null != prompt) {
            // A new listener is set on every tap, so it captures the areaList tapped this time.
            prompt.setListener(value -> {
                prompt.dismiss();
                switch (value) {
                    case "添加地点":
                        // A null location plus this area's code opens the location screen for a
                        // new location in this area; the result comes back through
                        // onActivityResult, which reloads the list.
                        UpdateLocationActivity.openActivity(ManageAreaPlaceActivity.this, 1111, null, StringUtils.value(areaList.getAreaCode()));
                        break;
                    case "编辑":
                        UpdateAreaActivity.openActivity(ManageAreaPlaceActivity.this, 1111, areaList);
                        break;
                    case "删除":
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("areaCode", StringUtils.value(areaList.getAreaCode()));
                        hashMap.put("currentUserId", StringUtils.value(getCurrentUserId()));
                        // The reply comes back to onSuccess under a delete request code, which
                        // shows a message and then refreshes.
                        ServiceRequestManager.getManager().deleteArea(ManageAreaPlaceActivity.this, JsonMapListUtil.mapToJson(hashMap), ManageAreaPlaceActivity.this);
                        break;
                }
            });
        }
        prompt.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    //编辑地点
    @Override
    public void serviceFloderChildEditClick(LocationList locationList, int lastPosition) {
        // Locations offer only edit and delete; as above, the labels double as the switch keys.
        String[] stringsList = {"编辑", "删除"};
        prompt.initItems(StringUtils.value(locationList.getLocationName()), stringsList);
        if (null != prompt) {
            prompt.setListener(value -> {
                prompt.dismiss();
                switch (value) {
                    case "编辑":
                        // The location is passed together with its area code, which also comes
                        // from the location itself.
                        UpdateLocationActivity.openActivity(ManageAreaPlaceActivity.this, 1111, locationList, StringUtils.value(locationList.getAreaCode()));
                        break;
                    case "删除":
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("locationId", StringUtils.value(locationList.getLocationId()));
                        hashMap.put("currentUserId", StringUtils.value(getCurrentUserId()));
                        // The delete uses the location's ID and the current user; the reply is
                        // handled like an area delete.
                        ServiceRequestManager.getManager().deleteLocation(ManageAreaPlaceActivity.this, JsonMapListUtil.mapToJson(hashMap), ManageAreaPlaceActivity.this);
                        break;
                }
            });
        }
        prompt.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
