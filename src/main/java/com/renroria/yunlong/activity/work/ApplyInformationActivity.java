/*
 * Shows the details of one application order, with a four-tab pager (details, attachments,
 * history, related) and an action button whose choices depend on the loaded order and on the
 * user's role. onCreate reads the intent extras, builds the tabs for the order type and requests
 * the detail. The reply with code 49999 is parsed, and initPower fills powerSet, which onClick
 * turns into a bottom prompt of actions. Choosing an action either opens another screen or, for a
 * restore, posts a status update; its 49998 reply broadcasts refresh events and closes the screen.
 * A WorkPageRefreshEvent reloads the detail and can ask for the screen to close once that reload
 * succeeds.
 */
package com.renroria.yunlong.activity.work;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.activity.AuditingApplyActivity;
import com.renroria.yunlong.activity.ReturnApplyActivity;
import com.renroria.yunlong.adapter.TablayoutAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.ApplyInfomationChangeBean;
import com.renroria.yunlong.bean.ApplyInfomationCommonBean;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.event.WorkDeskFreshEvent;
import com.renroria.yunlong.event.WorkPageRefreshEvent;
import com.renroria.yunlong.fragment.ApplyDetailChangeFragment;
import com.renroria.yunlong.fragment.ApplyDetailFragment;
import com.renroria.yunlong.fragment.ApplyRelatedFragment;
import com.renroria.yunlong.fragment.BaseAnnexFragment;
import com.renroria.yunlong.fragment.BaseHistoryFragment;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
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
 * 申请单详情
 */
public class ApplyInformationActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener, PromptButtonListener {


    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.v_pager)
    ViewPager vPager;
    @BindView(R.id.btn_work)
    Button btnWork;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;


    /**
     * Action labels. onClick(PromptButton) compares the pressed button's text against these, so
     * the labels put into powerSet and the switch cases must stay identical strings.
     */
    private final String POWER_SHENGHE = "审核";
    private final String POWER_WEIXIUWANCHENG = "完成";
    private final String POWER_JIEYONGGUIHUAN = "归还";
    private final String POWER_BAOFEIHUANYUAN = "还原";

    /**
     * Both values come from the intent. For orders other than type "6", initPower overwrites
     * orderType with the server's value, so the later button handlers use that value.
     */
    private String requestId = "";
    private String orderType = "";

    /**
     * Assigned only in initPower, from the loaded common order.
     */
    private String orderStatus = "";


    private PromptDialog promptDialog;
    /**
     * Null until the first detail load succeeds. onSuccess replaces it with a new list on every
     * 49999 reply, and initPower fills it.
     */
    private SetList<String> powerSet;
    private ApplyInfomationCommonBean applyInfomationCommonBean;
    private ApplyInfomationChangeBean applyInfomationChangeBean;

    private ApplyInfomationCommonBean.RowsBean applyInfoCommon;
    private ApplyInfomationChangeBean.RowsBean applyInfoChange;
    /**
     * Copied from the last WorkPageRefreshEvent. When it is true, the next successful detail load
     * calls finish().
     */
    private boolean isFinish;


    /**
     * Starts this screen for one order. Both extras pass through StringUtils.value before they are
     * stored.
     */
    public static void openActivity(Context context, String requestId, String orderType) {

        Intent intent = new Intent(context, ApplyInformationActivity.class);
        if (context instanceof Application) {
            //Application 中启动，需要将FLAG设置为NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("requestId", StringUtils.value(requestId));
        intent.putExtra("orderType", StringUtils.value(orderType));
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_information);
        ButterKnife.bind(this);
        // Registration lets onRefresh receive WorkPageRefreshEvent on the main thread.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();

        // initView and initData both read requestId and orderType, so initBundle must run first.
        initBundle();
        initView();
        initData();
    }

    /**
     * 初始化数据
     */
    private void initBundle() {
        requestId = getIntent().getStringExtra("requestId");
        orderType = getIntent().getStringExtra("orderType");
    }

    /**
     * 初始化View
     */
    private void initView() {

        String title;
        // Picks the title from the order-type code. "7" and any unknown code share the generic
        // title. A switch on a null String throws NullPointerException, so the orderType extra
        // must be present.
        switch (orderType) {
            case "1":
                title = "领用单详情";
                break;
            case "2":
                title = "维修单详情";
                break;
            case "3":
                title = "借用单详情";
                break;
            case "4":
                title = "退库单详情";
                break;
            case "5":
                title = "报废单详情";
                break;
            case "6":
                title = "信息变更单详情";
                break;
            case "8":
                title = "调拨单详情";
                break;
            case "9":
                title = "归还单详情";
                break;
            case "7":
            default:
                title = "申请单详情";
                break;
        }

        simpleTileView.setTitle(title);

        promptDialog = new PromptDialog(this);


        list = new ArrayList<>();

        String requestId = this.requestId;

        // Change orders (type "6") use the change-specific detail fragment and the "apply666"
        // attachment key, and all other types use the common ones. Index 0 must stay the detail
        // tab, because onClick(PromptButton) reads list.get(0).
        if ("6".equals(orderType)) {
            list.add(new ApplyDetailChangeFragment(orderType, requestId));
            list.add(new BaseAnnexFragment(requestId, "apply666", "0"));//申请
        } else {
            list.add(new ApplyDetailFragment(orderType, requestId));
            list.add(new BaseAnnexFragment(requestId, "apply", "0"));//申请
        }

        list.add(new BaseHistoryFragment(requestId, "apply", "0"));//申请
        list.add(new ApplyRelatedFragment(orderType, requestId));

        // Tab titles pair by index with the fragments in list.
        String[] titles = new String[]{"详情", "附件", "历史", "相关"};


        adapter = new TablayoutAdapter(getSupportFragmentManager(), list, titles);
        vPager.setAdapter(adapter);
        // With four tabs, a limit of 4 keeps every tab's fragment alive while the user switches
        // between them.
        vPager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(vPager);

        btnWork.setOnClickListener(this);

    }

    private TablayoutAdapter adapter;
    private List<Fragment> list;


    /**
     * 加载详情
     */
    private void initData() {

        // For type "6" the request body is this map as JSON (orderId and currentUserId). For other
        // types the bare requestId is sent and the map stays unused.
        Map<String, String> map = new HashMap<>();

        if ("6".equals(orderType)) {
            map.put("orderId", requestId);
            map.put("currentUserId", getCurrentUserId());
        }


        ServiceRequestManager.getManager().queryApplyDeatil(this, orderType, "6".equals(orderType) ? JsonMapListUtil.mapToJson(map) : requestId, getCurrentUserId(), this);

    }

    private PromptButton[] buttons;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_work:
                if (CollectionUtil.getCount(powerSet) != 0) {

                    // The buttons are built once per loaded powerSet and cached. onSuccess resets
                    // them to null so that the next tap rebuilds them. Slot 0 is a cancel button
                    // with no listener, and the actions follow in reversed order.
                    // Collections.reverse mutates powerSet itself. For example, powerSet [审核]
                    // gives [取消, 审核].
                    if (buttons == null) {
                        buttons = new PromptButton[powerSet.size() + 1];
                        buttons[0] = new PromptButton("取消", null);

                        int i = 0;
                        Collections.reverse(powerSet);
                        for (String s : powerSet) {
                            buttons[i + 1] = new PromptButton(s, this);
                            i++;
                        }
                    }

                    promptDialog.showBottomAlert("", true, buttons);

                }


                break;
        }

    }

    /**
     * 接收刷新
     *
     * @param refreshEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(WorkPageRefreshEvent refreshEvent) {

        // Stored before the reload so that onSuccess can close the screen after it.
        isFinish = refreshEvent.isFinish;

        // powerSet is only created in onSuccess, so it is still null until one load has
        // succeeded.
        if (powerSet != null) {
            powerSet.clear();
        }
        initData();
    }

    @Override
    public void onClick(PromptButton button) {

        // Dispatches on the button's label text, which must match one of the POWER_ constants.
        String title = button.getText();

        switch (title) {
            case POWER_SHENGHE:
                AuditingApplyActivity.openActivity(this, requestId, orderType);
                break;
            case POWER_JIEYONGGUIHUAN:
            case POWER_WEIXIUWANCHENG:
                String timeStart = "";

                // A start time exists only when the detail tab is an ApplyDetailFragment, which is
                // the case for non-"6" orders. Otherwise an empty string is passed on.
                if (list.get(0) instanceof ApplyDetailFragment) {
                    timeStart = ((ApplyDetailFragment) list.get(0)).getTimeStart();
                }


                ReturnApplyActivity.openActivity(this, requestId, orderType, timeStart);
                break;
            case POWER_BAOFEIHUANYUAN:

                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setTitle("温馨提示")
                        .setMessage("确定还原该资产吗")
                        .setCancelable(true)
                        .setPositiveButton("确认", (dialog, which) -> {

                            // Body of the status update for this order. The reply comes back to
                            // onSuccess under code 49998.
                            Map<String, String> map = new HashMap<>();
                            map.put("currentUserId", getCurrentUserId());
                            map.put("orderIds", requestId);
                            map.put("id", "6");
                            ServiceRequestManager.getManager().updateOrderStatus(this, JsonMapListUtil.mapToJson(map), this);

                        })
                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss());

                AlertDialog alert = builder.create();
                alert.show();

                break;
        }
    }

    @Override
    public void onSuccess(int what, String result) {

        switch (what) {
            case 49999:

                // Fresh permissions and a null button cache, so that the next tap builds the
                // prompt from this reply.
                powerSet = new SetList<>();
                buttons = null;
                // Change-order replies go straight to initPower without a code check. Common-order
                // replies need code 200, and any other code shows the server's message.
                if ("6".equals(orderType)) {
                    applyInfomationChangeBean = new Gson().fromJson(result, ApplyInfomationChangeBean.class);
                    initPower();
                    if (isFinish) {
                        finish();
                    }
                } else {
                    applyInfomationCommonBean = new Gson().fromJson(result, ApplyInfomationCommonBean.class);

                    if (applyInfomationCommonBean.getMessage().getCode() == 200) {
                        initPower();
                        if (isFinish) {
                            finish();
                        }
                    } else {

                        showCenterInfoMsg(applyInfomationCommonBean.getMessage().getMessage());
                    }
                }
                break;
            case 49998:
                CommonStrBean model = new Gson().fromJson(result, CommonStrBean.class);

                // On code 200 it notifies the work desk and the work pages, then closes. Any other
                // code keeps the screen open and shows an error.
                if (model.getMessage().getCode() == 200) {

                    showCenterSuccessMsg("提交成功");
                    EventBus.getDefault().post(new WorkDeskFreshEvent(10008));
                    EventBus.getDefault().post(new WorkPageRefreshEvent(true));
                    finish();
                } else {

                    showTopWrongMsg("提交失败");
                }
                break;
        }
    }

    @Override
    public void onException(int what, String result) {
        showTopWrongMsg(getResources().getString(R.string.net_work_error));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Posts the work-desk refresh each time this screen comes to the foreground.
        EventBus.getDefault().post(new WorkDeskFreshEvent(10008));
    }

    /**
     * 判断应该显示哪些按钮
     */
    private void initPower() {


        // A change order gets the audit action only when its status is "1", it needs approval
        // ("1"), and the user is an admin or asset manager. The role is checked on ownerBean when
        // the company type is "1" and on serviceLoginBean otherwise.
        if ("6".equals(orderType)) {
            applyInfoChange = applyInfomationChangeBean.getRows();

            if (applyInfoChange != null) {
                if("1".equals(applyInfoChange.getOrderStatus())) {
                    if("1".equals(StringUtils.value(applyInfoChange.getIsApproval()))) {
                        if ("1".equals(YunLongApplication.getCompanyType())) {

                            if (AppHelper.isAdminOrAssetMgr(ownerBean)) {
                                powerSet.add(POWER_SHENGHE);
                            }
                        } else {
                            if (AppHelper.isAdminOrAssetMgr(serviceLoginBean)) {
                                powerSet.add(POWER_SHENGHE);
                            }
                        }
                    }
                }

            }
        } else {
            // For common orders, nothing is added unless isApproval is "1". The server's status
            // and type then replace the stored fields.
            applyInfoCommon = applyInfomationCommonBean.getRows();

            if (applyInfoCommon != null) {
                if ("1".equals(StringUtils.value(applyInfoCommon.getIsApproval()))) {

                    orderStatus = applyInfoCommon.getOrderStatus();
                    orderType = applyInfoCommon.getOrderType();

                    // Status "1" offers audit. Status "2" offers an action by type: "5" restore,
                    // "2" complete, and "3" return (only when the company type is not "1"). Other
                    // statuses add nothing. A null status would throw NullPointerException here.
                    switch (orderStatus) {
                        case "1":
                            if ("1".equals(YunLongApplication.getCompanyType())) {

                                if (AppHelper.isAdminOrAssetMgr(ownerBean) && "1".equals(StringUtils.value(applyInfoCommon.getIsApproval()))) {
                                    powerSet.add(POWER_SHENGHE);
                                }
                            } else {
                                if (AppHelper.isAdminOrAssetMgr(serviceLoginBean) && "1".equals(StringUtils.value(applyInfoCommon.getIsApproval()))) {
                                    powerSet.add(POWER_SHENGHE);
                                }
                            }
                            break;
                        case "2":
                            switch (orderType) {
                                case "5":
                                    if ("1".equals(YunLongApplication.getCompanyType())) {

                                        if (AppHelper.isAdminOrAssetMgr(ownerBean)) {
                                            powerSet.add(POWER_BAOFEIHUANYUAN);
                                        }
                                    } else {
                                        if (AppHelper.isAdminOrAssetMgr(serviceLoginBean)) {
                                            powerSet.add(POWER_BAOFEIHUANYUAN);
                                        }
                                    }
                                    break;
                                case "2":
                                    if ("1".equals(YunLongApplication.getCompanyType())) {

                                        if (AppHelper.isAdminOrAssetMgr(ownerBean)) {
                                            powerSet.add(POWER_WEIXIUWANCHENG);
                                        }
                                    } else {
                                        if (AppHelper.isAdminOrAssetMgr(serviceLoginBean)) {
                                            powerSet.add(POWER_WEIXIUWANCHENG);
                                        }
                                    }
                                    break;
                                case "3":
                                    if (!"1".equals(YunLongApplication.getCompanyType())) {
                                        if (AppHelper.isAdminOrAssetMgr(serviceLoginBean)) {
                                            powerSet.add(POWER_JIEYONGGUIHUAN);
                                        }
                                    }
                                    break;

                            }
                            break;
                    }
                }
            }

        }
        // When companyType is "1" and module "B" is off, every collected action is dropped.
        if ("1".equals(companyType) && !ModuleUtil.showButton("B", false)) {

            powerSet.clear();
        }

        // The button row is shown only when at least one action remains and
        // ModuleUtil.isAssetExpire() is false. Otherwise it is removed from the layout.
        if (!ModuleUtil.isAssetExpire() && !CollectionUtil.isEmpty(powerSet)) {
            rlButton.setVisibility(View.VISIBLE);
        } else {
            rlButton.setVisibility(View.GONE);
        }

    }


}
