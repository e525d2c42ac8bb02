/*
 * Shows one inspection plan in three tabs (details, attachments, history), fetches its detail from
 * the server and turns the plan's status and valid flag into a bottom menu of permitted actions:
 * clone, edit, enable, disable, delete. Each detail response resets powerSet and the cached
 * buttons, forwards the JSON to the detail tab, and decides whether the action button row is
 * shown. Enable, disable and delete call the server and then post InspectionPlanRefresh and
 * MeSearchListChange events; this activity also subscribes to InspectionPlanRefresh and reloads
 * its detail whenever one arrives.
 */
package com.renroria.yunlong.activity;

import android.app.Activity;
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
import com.renroria.yunlong.adapter.TablayoutAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.InspectionPlanDetailBean;
import com.renroria.yunlong.event.InspectionPlanRefresh;
import com.renroria.yunlong.event.MeSearchListChange;
import com.renroria.yunlong.fragment.BaseAnnexFragment;
import com.renroria.yunlong.fragment.BaseHistoryFragment;
import com.renroria.yunlong.fragment.PlanDetailFragment;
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

public class InspectionPlanDetailActivity extends BaseActivity implements View.OnClickListener, PromptButtonListener {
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

    private String planId;
    private PlanDetailFragment detailFragment;
    private TablayoutAdapter adapter;

    /**
     * Final String fields set from literals are constant expressions, which is what lets them
     * serve as case labels in onClick(PromptButton); they are also the menu button texts.
     */
    private final String POWER_KELONG = "克隆";
    private final String POWER_BIANJI = "编辑";
    private final String POWER_QIYONG = "启用";
    private final String POWER_TINGYONG = "停用";
    private final String POWER_SHANCHU = "删除";

    /**
     * Permitted action labels in insertion order, rebuilt on every detail response.
     */
    private SetList<String> powerSet;
    private PromptDialog promptDialog;
    /**
     * Menu cache: index 0 is cancel and the rest follow powerSet; it is null until first built and
     * reset to null on each detail response.
     */
    private PromptButton[] buttons;

    private InspectionPlanDetailBean detailBean;

    /**
     * Passes planId under the "planId" extra and starts for a result from whichever Activity or
     * Fragment is given; for any other object nothing is started.
     */
    public static void openActivity(Object object, int requestCode, String planId, boolean isClone) {
        if (object instanceof Activity) {
            Activity target = (Activity) object;
            Intent intent = new Intent(target, InspectionPlanDetailActivity.class);
            intent.putExtra("planId", planId);
            target.startActivityForResult(intent, requestCode);
        }
        else if (object instanceof Fragment) {
            Fragment target = (Fragment) object;
            Intent intent = new Intent(target.getContext(), InspectionPlanDetailActivity.class);
            intent.putExtra("planId", planId);
            target.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_plan_detail);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy so refresh only runs while the activity
        // exists.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();
        planId = getIntent().getStringExtra("planId");

        initView();
    }

    /**
     * Delivered on the main thread, so the reload and the UI updates that follow run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(InspectionPlanRefresh refresh) {
        initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        simpleTileView.setTitle("巡检计划详情");
        promptDialog = new PromptDialog(this);

        List<Fragment> fragments = new ArrayList<>();
        // The detail fragment is kept so onSuccess can hand it the same JSON instead of it
        // fetching on its own.
        fragments.add(detailFragment = new PlanDetailFragment());
        fragments.add(new BaseAnnexFragment(planId, "inspcetionPlan", ""));
        fragments.add(new BaseHistoryFragment(planId, "inspcetionPlan", ""));
        String[] titles = {"详情", "附件", "历史"};
        adapter = new TablayoutAdapter(getSupportFragmentManager(), fragments, titles);
        vPager.setAdapter(adapter);
        // A limit of 3 keeps all three pages alive, so the detail tab stays attached when the user
        // switches tabs.
        vPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(vPager);

        btnWork.setOnClickListener(this);

        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_work:
                if (CollectionUtil.isNotEmpty(powerSet)) {
                    // Built once per detail response and reused on later taps until onSuccess
                    // clears it.
                    if (buttons == null) {
                        // first slot is the cancel button, the rest are the permitted actions
                        buttons = new PromptButton[powerSet.size() + 1];
                        buttons[0] = new PromptButton("取消", null);
                        int i = 0;
                        // Reverses powerSet in place, so the menu lists actions in reverse
                        // insertion order; e.g. [编辑, 克隆, 停用, 删除] gives buttons [取消, 删除, 停用, 克隆,
                        // 编辑].
                        Collections.reverse(powerSet);
                        for (String key : powerSet) {
                            // Pre-increment starts filling at index 1, leaving slot 0 for cancel.
                            buttons[++i] = new PromptButton(key, this);
                        }
                    }
                    promptDialog.showBottomAlert("", true, buttons);
                }
                break;
        }
    }

    private void initData() {
        Map<String, String> param = new HashMap<>();
        param.put("currentUserId", getCurrentUserId());
        param.put("planId", StringUtils.value(planId));
        // The response comes back to this activity's onSuccess, which handles it only for request
        // code 9001.
        ServiceRequestManager.getManager()
                .queryPlanDetailById(this, JsonMapListUtil.mapToJson(param), this);
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        super.onSuccess(requestCode, json);

        if (requestCode == 9001) {
            // Starting fresh drops the actions of the previous status, and nulling buttons forces
            // the menu to be rebuilt from the new set.
            powerSet = new SetList<>();
            buttons = null;
            detailBean = new Gson().fromJson(json, InspectionPlanDetailBean.class);
            if (detailFragment != null) {
                detailFragment.onSuccess(requestCode, json);

                // Status is matched by substring containment against the code list, e.g. status
                // "4" is found in "...4草稿" so editing is allowed, while "2" (ended) is not.
                if ("0未开始,1已开始,3异常,4草稿".contains(detailBean.getRows().getStatus())) {
                    powerSet.add(POWER_BIANJI);
                }
                // For status "2" only clone is added here; for 0, 1 and 3, validFlag "0" offers
                // disable and "2" offers enable.
                if ("0未开始,1已开始,2已结束,3异常".contains(detailBean.getRows().getStatus())) {
                    powerSet.add(POWER_KELONG);
                    if (!"2".equals(detailBean.getRows().getStatus())) {
                        if ("0".equals(detailBean.getRows().getValidFlag()))
                            powerSet.add(POWER_TINGYONG);
                        if ("2".equals(detailBean.getRows().getValidFlag()))
                            powerSet.add(POWER_QIYONG);
                    }
                }
                // Delete is added for every status.
                powerSet.add(POWER_SHANCHU);

                if (CollectionUtil.isEmpty(powerSet)) {
                    rlButton.setVisibility(View.GONE);
                }
                else {
                    // The row is shown only to admin or service-desk users, and hidden when
                    // ModuleUtil reports the inspection module as expired.
                    if (AppHelper.isAdminOrServerDesk(getCurrentBean())) {
                        rlButton.setVisibility(ModuleUtil.isInspectionExpire() ? View.GONE : View.VISIBLE);
                    }
                    else {
                        rlButton.setVisibility(View.GONE);
                    }
                }
            }
            else {
                rlButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(PromptButton button) {
        // Maps the tapped button text to an action; text matching no label leaves -1 and nothing
        // happens.
        int type = -1;
        switch (button.getText()) {
            case POWER_KELONG:
                type = 0;
                break;
            case POWER_BIANJI:
                type = 1;
                break;
            case POWER_SHANCHU:
                type = 2;
                break;
            case POWER_QIYONG:
                type = 3;
                break;
            case POWER_TINGYONG:
                type = 4;
                break;
        }
        switch (type) {
            case 0:
                // Clone opens the editor with request code 100; edit uses 200.
                CreateInspectionPlanActivity.openActivity(this, 100, planId, false, true);
                break;
            case 1:
                // Statuses 0, 1 and 3 open the editor with its fourth argument false; a draft
                // (status 4) opens it with true.
                if ("0未开始,1已开始,3异常".contains(detailBean.getRows().getStatus())) {
                    CreateInspectionPlanActivity.openActivity(this, 200, planId, false,false);
                }
                else if ("4草稿".contains(detailBean.getRows().getStatus())) {
                    CreateInspectionPlanActivity.openActivity(this, 200, planId, true,false);
                }
                break;
            case 2:
                showDelete();
                break;
            case 3:
                validPlan(POWER_QIYONG);
                break;
            case 4:
                validPlan(POWER_TINGYONG);
                break;
        }
    }

    /**
     * Enable and disable both call the same validPlan endpoint with only the user and plan ids;
     * type only changes the success message, e.g. "启用成功".
     */
    private void validPlan(String type) {
        Map<String, String> param = new HashMap<>();
        param.put("currentUserId", StringUtils.value(getCurrentUserId()));
        param.put("planId", StringUtils.value(planId));
        ServiceRequestManager.getManager()
                .validPlan(this, JsonMapListUtil.mapToJson(param), new HttpTaskListener() {
                    @Override
                    public void onSuccess(int requestCode, String json) {
                        CommonStrBean bean = new Gson().fromJson(json, CommonStrBean.class);
                        switch (StringUtils.value(bean.getMessage().getCode())) {
                            case "200":
                                showCenterSuccessMsg(type + "成功");
                                // This activity's own refresh subscriber also receives this event,
                                // so together with the direct initData call the detail is
                                // requested again.
                                EventBus.getDefault().post(new InspectionPlanRefresh());
                                EventBus.getDefault().post(new MeSearchListChange());
                                initData();
                                break;
                            // Code "1004" shows a data-error message; any other code is ignored.
                            case "1004":
                                showCenterInfoMsg("数据异常");
                                break;
                        }
                    }

                    @Override
                    public void onException(int requestCode, String message) {

                    }
                });
    }

    /**
     * Asks for confirmation before deleting; only the positive button sends the request.
     */
    private void showDelete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示")
                .setMessage("确定删除当前巡检计划？")
                .setCancelable(true)
                .setPositiveButton("确认", (dialog, which) -> {
                    Map<String, String> param = new HashMap<>();
                    param.put("currentUserId", StringUtils.value(getCurrentUserId()));
                    param.put("planId", StringUtils.value(planId));
                    ServiceRequestManager.getManager()
                            .deletePlan(this, JsonMapListUtil.mapToJson(param), new HttpTaskListener() {
                                @Override
                                public void onSuccess(int requestCode, String json) {
                                    CommonStrBean bean = new Gson().fromJson(json, CommonStrBean.class);
                                    switch (StringUtils.value(bean.getMessage().getCode())) {
                                        case "200":
                                            showCenterSuccessMsg("删除成功");
                                            // On success the dialog is dismissed, list screens are
                                            // told to refresh through the two events, and the
                                            // activity closes because the plan no longer exists.
                                            dialog.dismiss();
                                            EventBus.getDefault().post(new InspectionPlanRefresh());
                                            EventBus.getDefault().post(new MeSearchListChange());
                                            finish();
                                            break;
                                        case "1004":
                                            showCenterInfoMsg("数据异常");
                                            break;
                                    }
                                }

                                @Override
                                public void onException(int requestCode, String message) {

                                }
                            });
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    // Cancel only closes the dialog; no request is sent.
                    dialog.dismiss();
                });
        AlertDialog hint = builder.create();
        hint.show();
    }
}
