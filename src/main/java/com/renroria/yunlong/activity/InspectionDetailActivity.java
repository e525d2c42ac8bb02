/*
 * Shows one inspection order and lets the user act on it: claim it, scan an object to start
 * inspecting, assign it or delete it. The order's id and name come in through the launch intent.
 * Two tabs hold basic info and attachments. Every server reply comes back to onSuccess, which
 * branches on request code: the detail load (1001) picks the action icon and fills the menu, the
 * scan reply (1003) opens the inspection or reports why not, and the order list (10001) lets the
 * user switch orders. A Baidu location listener keeps the last good fix in a field, and both scan
 * paths refuse to go on while that field is null.
 */
package com.renroria.yunlong.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.InspectionListAdapter;
import com.renroria.yunlong.adapter.TablayoutAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.InspectionDetailBean;
import com.renroria.yunlong.bean.InspectionListBean;
import com.renroria.yunlong.bean.InspectiopParam;
import com.renroria.yunlong.event.InspectionDetailRefresh;
import com.renroria.yunlong.event.WorkDeskFreshEvent;
import com.renroria.yunlong.fragment.BaseAnnexFragment;
import com.renroria.yunlong.fragment.InspectionDetailFragment;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.qrcode.SimpleCaptureActivity;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.DateTimeUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SetList;
import com.renroria.yunlong.view.SimpleOptionView;

import github.opensource.dialog.prompt.PromptButton;
import github.opensource.dialog.prompt.PromptButtonListener;
import github.opensource.dialog.prompt.PromptDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：巡检单详情
 */
public class InspectionDetailActivity extends BaseActivity implements View.OnClickListener, PromptButtonListener {
    /**
     * Registered with the LocationClient in initLocation; its callback writes the location field
     * of this activity.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_do_action)
    ImageView ivDoAction;
    private InspectionDetailFragment inspectionDetailFragment;
    private String patrolId;
    private String patrolName;
    /**
     * Built as "longitude,latitude" from the current fix when a scan result arrives, and sent as
     * actLonlat.
     */
    private String actLonlat;
    /**
     * Stays null until the first accepted fix; scanning is blocked while it is null.
     */
    private BDLocation location;
    private LocationClient mLocationClient;
    private InspectionDetailBean bean;
    /**
     * Rebuilt on every detail load, holding the labels shown in the more menu.
     */
    private SetList<String> powerSet;
    /**
     * These labels are both the menu button text and the case labels in onClick(PromptButton), so
     * they must stay identical.
     */
    private final String POWER_ZHIPAIGEI = "指派给";
    private final String POWER_SHANCHU = "删除";
    private PromptDialog promptDialog;
    /**
     * Cached menu buttons; set back to null on each detail load so showPop rebuilds them from the
     * new powerSet.
     */
    private PromptButton[] buttons;
    /**
     * Taken from the scan reply before its code is checked, so switchPlan and the switch-order
     * dialog can reuse it.
     */
    private String objectId = "";

    //---------------------------------方法

    public static void openActivity(Context context, String patrolId, String patrolName) {
        Intent intent = new Intent(context, InspectionDetailActivity.class);
        // An Application context has no task of its own, so the activity needs
        // FLAG_ACTIVITY_NEW_TASK to start from it.
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // These extras are read back in initView under the same keys.
        intent.putExtra("patrolId", StringUtils.value(patrolId));
        intent.putExtra("patrolName", StringUtils.value(patrolName));
        context.startActivity(intent);
    }

    /**
     * Runs on the main thread because it touches views through initData. This activity is
     * registered too, so its own claim-success post also arrives here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(InspectionDetailRefresh event) {
        initData();
    }

    //---------------------------------系统框架回调

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_detail);
        ButterKnife.bind(this);
        // Registration is what lets refresh receive InspectionDetailRefresh events.
        EventBus.getDefault().register(this);

        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();

        // Must follow ButterKnife.bind, because initView uses the bound views.
        initView();
    }

    private void initView() {
        promptDialog = new PromptDialog(this);
        // Read before the fragments are built, since both of them take patrolId.
        patrolId = getIntent().getStringExtra("patrolId");
        patrolName = getIntent().getStringExtra("patrolName");
        simpleTileView.setTitle(StringUtils.isEmpty(patrolName) ? "巡检单名称" : patrolName);

        ivDoAction.setOnClickListener(this);

        String[] titles = {"基本信息", "相关附件"};
        List<Fragment> fragments = new ArrayList<>();
        inspectionDetailFragment = new InspectionDetailFragment(patrolId);
        fragments.add(inspectionDetailFragment);
        fragments.add(new BaseAnnexFragment(patrolId, "inspectionOrder", ""));

        TablayoutAdapter tablayoutAdapter = new TablayoutAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(tablayoutAdapter);
        // A limit of 2 keeps both tab pages alive when switching between them.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);

        initData();
        // Later detail loads call this again, but its null check makes those calls return at once.
        initLocation();
    }

    //---------------------------------获取和刷新数据

    /**
     * 功能描述：初始化巡检单数据
     */
    final void initData() {
        // The reply comes back through this activity's onSuccess, where the detail branch parses
        // it and updates the icon and menu.
        ServiceRequestManager manager = ServiceRequestManager.getManager();
        Map<String, String> valuesMap = new HashMap<>();
        valuesMap.put("currentUserId", StringUtils.value(getCurrentUserId()));
        valuesMap.put("patrolId", StringUtils.value(patrolId));
        manager.queryInspectionDetail(this, JsonMapListUtil.mapToJson(valuesMap), this);
    }

    /**
     * The first call builds and starts the LocationClient and keeps it in a field; later calls
     * after each detail load reuse it. It is stopped in onDestroy.
     */
    private void initLocation() {
        if (mLocationClient != null) {
            return;
        }
        mLocationClient = new LocationClient(getApplicationContext());     //声明LocationClient类
        mLocationClient.registerLocationListener(myListener);    //注册监听函数

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll");// 设置坐标类型bd09ll
        // A span of 1000 ms asks for repeated fixes, so the location field keeps being refreshed
        // while the client runs.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true); //设置是否需要地址信息
        option.setIsNeedLocationDescribe(true); //设置是否需要地址描述
        option.setIsNeedLocationPoiList(true);  //设置是否需要poi
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_do_action) {
            // The tag holds the icon resource id that the detail load set, so it chooses between
            // scanning and claiming.
            if ((int) v.getTag() == R.mipmap.ic_do_scan) {
                if (location == null) {
                    showCenterInfoMsg("当前GPS信号差");
                    return;
                }
                // Request code 100 is the only one that onActivityResult handles.
                SimpleCaptureActivity.openSannerActivity(this, 100);
            } else if ((int) v.getTag() == R.mipmap.ic_shenling) {
                showShenLing();
            }
        }
    }

    @Override
    public void onClick(PromptButton button) {
        // Cancel has a null listener, so only the menu labels from powerSet reach this switch.
        switch (button.getText()) {
            case POWER_ZHIPAIGEI:
                ToAssignActivity.openActivity(this, patrolId, "巡检指派");
                break;

            case POWER_SHANCHU:
                showDelete();
                break;
        }
    }

    /**
     * Builds the bottom menu once per detail load. Cancel is at index 0, and the powerSet labels
     * follow in reverse. For an admin on an unassigned order whose status is not 3, powerSet is
     * [指派给, 删除], which gives [取消, 删除, 指派给]. Collections.reverse changes powerSet in place. Because
     * buttons is cached, the reverse runs only once until the next load clears it.
     */
    private void showPop() {
        if (CollectionUtil.isNotEmpty(powerSet)) {
            if (buttons == null) {
                buttons = new PromptButton[powerSet.size() + 1];
                buttons[0] = new PromptButton("取消", null);

                int index = 0;
                Collections.reverse(powerSet);
                for (String string : powerSet) {
                    buttons[index + 1] = new PromptButton(string, this);
                    index++;
                }
            }
            promptDialog.showBottomAlert("", true, buttons);
        }
    }

    /**
     * 功能描述：显示申领
     */
    private void showShenLing() {
        // Asks for confirmation, then sends a claim request for this order. The reply code is
        // compared as a string.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示").setMessage("确定申领当前巡检单？").setCancelable(true)
                .setPositiveButton("确认", (dialog, which) -> {
                    HashMap<String, String> stringMap = new HashMap<>();
                    stringMap.put("currentUserId", StringUtils.value(getCurrentUserId()));
                    stringMap.put("patrolId", StringUtils.value(patrolId));
                    ServiceRequestManager.getManager().applyInspectionPlan(this, JsonMapListUtil.mapToJson(stringMap), new HttpTaskListener() {
                        @Override
                        public void onSuccess(int requestCode, String json) {
                            CommonStrBean commonStrBean = new Gson().fromJson(json, CommonStrBean.class);
                            if (commonStrBean == null) {
                                showCenterSuccessMsg("数据传输错误");
                                return;
                            }
                            switch (StringUtils.value(commonStrBean.getMessage().getCode())) {
                                case "200":
                                    showCenterSuccessMsg("申领成功");
                                    // Reloads locally and posts events, so other screens
                                    // subscribed to them can refresh as well.
                                    initData();
                                    EventBus.getDefault().post(new InspectionDetailRefresh());
                                    EventBus.getDefault().post(new WorkDeskFreshEvent(10009));
                                    break;

                                case "202":
                                    showCenterSuccessMsg("数据传输错误");
                                    break;

                                case "1004":
                                    showCenterInfoMsg("数据不存在");
                                    break;

                                case "1022":
                                    showCenterInfoMsg("巡检单已结束，不能申领！");
                                    break;

                                case "1066":
                                    showCenterInfoMsg("巡检单已经被申领，不能重复申领！");
                                    break;

                                // Code 201 means the order is gone, so the screen closes after
                                // telling the work desk to refresh.
                                case "201":
                                    showCenterInfoMsg("巡检单不存在");
                                    finish();
                                    EventBus.getDefault().post(new WorkDeskFreshEvent(10009));
                                    break;

                                default:
                                    // Any code not listed shows the server's own message.
                                    showCenterInfoMsg(StringUtils.value(commonStrBean.getMessage().getMessage()));
                                    break;
                            }
                        }

                        @Override
                        public void onException(int requestCode, String message) {
                        }
                    });
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Asks for confirmation, then sends a delete request. On 200 it notifies the work desk and
     * closes, because the order no longer exists.
     */
    private void showDelete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示").setMessage("确定删除当前巡检单？").setCancelable(true)
                .setPositiveButton("确认", (dialog, which) -> {
                    HashMap<String, String> stringMap = new HashMap<>();
                    stringMap.put("currentUserId", StringUtils.value(getCurrentUserId()));
                    stringMap.put("patrolId", StringUtils.value(patrolId));
                    ServiceRequestManager.getManager().deleteInspectionPlan(this, JsonMapListUtil.mapToJson(stringMap), new HttpTaskListener() {
                        @Override
                        public void onSuccess(int requestCode, String json) {
                            CommonStrBean commonStrBean = new Gson().fromJson(json, CommonStrBean.class);
                            if (commonStrBean == null) {
                                showCenterSuccessMsg("数据传输错误");
                                return;
                            }
                            switch (StringUtils.value(commonStrBean.getMessage().getCode())) {
                                case "200":
                                    showCenterSuccessMsg("删除成功");
                                    EventBus.getDefault().post(new WorkDeskFreshEvent(10009));
                                    finish();
                                    break;

                                case "202":
                                    showCenterInfoMsg("数据传输错误");
                                    break;

                                case "1008":
                                    showCenterInfoMsg("你无权访问！");
                                    break;

                                default:
                                    showCenterInfoMsg(StringUtils.value(commonStrBean.getMessage().getMessage()));
                                    break;
                            }
                        }

                        @Override
                        public void onException(int requestCode, String message) {
                        }
                    });
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled scan returns no intent or no result extra, and nothing is sent in that case.
        if (intent == null || intent.getStringExtra("result") == null) {
            return;
        }
        String result = StringUtils.value(intent.getStringExtra("result"));
        if (requestCode == 100) {
            // The location is required here too, because actLonlat is built from it.
            if (location == null) {
                showCenterInfoMsg("当前GPS信号差");
                return;
            }
            Map<String, String> stringMap = new HashMap<>();

            InspectiopParam inspectiopParam;
            // A result containing "{" is parsed as a JSON InspectiopParam. Any other text is
            // wrapped as a plain code. For example, "ABC123" becomes new InspectiopParam("a",
            // companyCode, "ABC123").
            if (result.contains("{")) {
                Gson gson = new Gson();
                inspectiopParam = gson.fromJson(result, InspectiopParam.class);
            } else {
                inspectiopParam = new InspectiopParam("a", getCompanyCode(), result);
            }
            if (inspectiopParam != null) {
                // The location was checked for null at the start of this branch.
                actLonlat = String.format("%s,%s", StringUtils.value(location.getLongitude()), StringUtils.value(location.getLatitude()));
                stringMap.put("currentUserId", getCurrentUserId());
                stringMap.put("patrolId", StringUtils.value(patrolId));
                stringMap.put("actLonlat", StringUtils.value(actLonlat));
                stringMap.put("param1", StringUtils.value(inspectiopParam.getParam1()));
                stringMap.put("param2", StringUtils.value(inspectiopParam.getParam2()));
                stringMap.put("param3", StringUtils.value(inspectiopParam.getParam3()));
            }
            ServiceRequestManager manager = ServiceRequestManager.getManager();
            // The reply is handled in the 1003 branch of onSuccess.
            manager.scanInspectionObject(this, JsonMapListUtil.mapToJson(stringMap), this);
        }
    }

    @Override
    public void onSuccess(int requestCode, String jsonString) {
        // The base class handling runs before the request-specific branches.
        super.onSuccess(requestCode, jsonString);
        switch (requestCode) {
            case 1001:
                // Both are reset so that the menu reflects only this load's status and role.
                powerSet = new SetList<>();
                buttons = null;
                bean = new Gson().fromJson(jsonString, InspectionDetailBean.class);
                String taskBeginTime;
                String taskEndTime;
                // A time containing "T" has it replaced by a space. A time without "T" becomes an
                // empty string, and that empty string is then passed to showScan.
                if (bean.getRows().getPatrolTimeBegin().contains("T")) {
                    taskBeginTime = bean.getRows().getPatrolTimeBegin().replace("T", " ");
                } else {
                    taskBeginTime = "";
                }
                if (bean.getRows().getPatrolTimeEnd().contains("T")) {
                    taskEndTime = bean.getRows().getPatrolTimeEnd().replace("T", " ");
                } else {
                    taskEndTime = "";
                }

                // When the current user is the assignee: status 2 or 3 shows the scan icon only
                // inside the time window, and status 4 hides it. Any other status leaves the icon
                // as it already was.
                if (StringUtils.value(bean.getRows().getPatrolUserId()).equals(getCurrentUserId())) {
                    if ("2".equals(bean.getRows().getStatus()) ||
                            "3".equals(bean.getRows().getStatus())) {

                        if (showScan(taskBeginTime, taskEndTime)) {
                            ivDoAction.setVisibility(View.VISIBLE);
                            ivDoAction.setImageResource(R.mipmap.ic_do_scan);
                            ivDoAction.setTag(R.mipmap.ic_do_scan);
                        } else {
                            ivDoAction.setVisibility(View.GONE);
                        }
                    } else if ("4".equals(bean.getRows().getStatus())) {
                        ivDoAction.setVisibility(View.GONE);
                    }
                } else {
                    // Otherwise the claim icon shows in two cases. The first is status "1" with
                    // the module's patrol param "1", a user who is not an outside engineer, and
                    // serverId "0". The second is an outside engineer on an order whose serverId
                    // is not "0".
                    if (("1".equals(bean.getRows().getStatus())
                            && "1".equals(StringUtils.value(ModuleUtil.getInfo().getPatrolParam())) && !AppHelper.isOutEngineer(getCurrentBean()) && "0".equals(bean.getRows().getServerId()))
                            || (AppHelper.isOutEngineer(getCurrentBean()) && !"0".equals(bean.getRows().getServerId()))) {
                        ivDoAction.setVisibility(View.VISIBLE);
                        ivDoAction.setImageResource(R.mipmap.ic_shenling);
                        ivDoAction.setTag(R.mipmap.ic_shenling);
                    } else {
                        ivDoAction.setVisibility(View.GONE);
                    }
                }

                // Admin or service-desk users can always delete. They can also assign when the
                // status is not "3" and nobody is assigned yet.
                if (AppHelper.isAdminOrServerDesk(getCurrentBean())) {
                    if (!"3".equals(StringUtils.value(bean.getRows().getStatus())) && StringUtils.isEmpty(bean.getRows().getPatrolUserId())) {
                        powerSet.add(POWER_ZHIPAIGEI);
                    }
                    powerSet.add(POWER_SHANCHU);
                }

                // When the inspection module has expired, the action icon is hidden and neither
                // the menu nor location is set up.
                if (!ModuleUtil.isInspectionExpire()) {
                    if (CollectionUtil.isNotEmpty(powerSet)) {
                        ImageView imageView = new ImageView(this);
                        imageView.setImageResource(R.mipmap.white_more);
                        simpleTileView.setRightCustomeView(imageView, v -> showPop());
                    }
                    ivDoAction.setVisibility(ivDoAction.getVisibility());

                    initLocation();
                } else {
                    ivDoAction.setVisibility(View.GONE);
                }

                break;

            case 1003:
                // This local CommonStrBean hides the InspectionDetailBean field inside this case.
                // Here the code is switched on as an int, while the claim and delete replies
                // compare it as a string.
                CommonStrBean bean = new Gson().fromJson(jsonString, CommonStrBean.class);
                objectId = bean.getRows();
                switch (bean.getMessage().getCode()) {
                    case 200:
                        // Launched with request code 200, which onActivityResult does not act on.
                        StartInspectionActivity.openActivity(this, 200, patrolId, bean.getRows());
                        break;

                    case 1008:
                        showCenterInfoMsg("你无权访问");
                        break;

                    case 1004:
                        showCenterInfoMsg("数据不存在");
                        break;

                    case 1075:
                        showCenterInfoMsg("请按照顺序依次巡检！");
                        break;

                    case 1068:
                        showCenterInfoMsg("请在指定地点进行巡检！");
                        break;

                    case 1069:
                        showTopWrongMsg("此对象不在当前巡检单，请切换对应的巡检单！");
                        // 获取巡检单列表，弹框显示
                        switchPlan();
                        break;

                    case 1070:
                        showCenterInfoMsg("巡检单中未查找到当前对象！");
                        break;

                    case 1074:
                        showCenterInfoMsg("巡检单巡检时间已到期！");
                        break;

                    case 202:
                        showCenterInfoMsg("数据传输错误");
                        break;
                }
                break;

            case 10001: {
                // With an empty list no dialog appears. Picking an entry starts inspecting that
                // order with the same scanned objectId.
                InspectionListBean inspectionListBean = new Gson().fromJson(jsonString, InspectionListBean.class);
                if (CollectionUtil.isNotEmpty(inspectionListBean.getRows())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("切换巡检单");
                    InspectionListAdapter adapter = new InspectionListAdapter(this);
                    adapter.setData(inspectionListBean.getRows());
                    builder.setAdapter(adapter, (dialog, which) -> {
                        dialog.dismiss();
                        StartInspectionActivity.openActivity(
                                InspectionDetailActivity.this
                                , 200
                                , StringUtils.value(adapter.getData().get(which).getPatrolId())
                                , objectId);
                    });
                    builder.show();
                }
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops location updates, so the listener no longer writes into this activity after it is
        // destroyed.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * Uses the objectId stored by the last scan reply. If no scan reply has arrived, it sends the
     * initial empty string.
     */
    public void switchPlan() {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("currentUserId", getCurrentUserId());
        stringMap.put("objectId", StringUtils.value(objectId));
        ServiceRequestManager manager = ServiceRequestManager.getManager();
        manager.switchInspectionList(this, JsonMapListUtil.mapToJson(stringMap), this);
    }

    /**
     * True only strictly inside the window, comparing the values that DateTimeUtils returns. A
     * current time equal to the start or the end gives false.
     */
    private boolean showScan(String startTime, String endTime) {
        long startLong = DateTimeUtils.compareTime(startTime);
        long endLong = DateTimeUtils.compareTime(endTime);
        long nowLong = DateTimeUtils.getNow();
        return nowLong > startLong && nowLong < endLong;
    }

    /**
     * Accepts only GPS, network, offline and cache fixes.
     */
    public class MyLocationListenner extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A failed fix is dropped, so the last good one stays.
            int locType = location.getLocType();
            if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                    && locType != BDLocation.TypeOffLineLocation && locType != BDLocation.TypeCacheLocation) {
                return;
            }
            // Written on the SDK's callback; it is read by onClick and onActivityResult.
            InspectionDetailActivity.this.location = location;
        }
    }
}
