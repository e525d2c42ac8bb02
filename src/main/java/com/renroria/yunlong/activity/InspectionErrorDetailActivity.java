/*
 * Shows one inspection error in three tabs (basic info, attachments, processing records) and lets
 * some users change its status. onCreate reads errorId from the intent, builds the tabs, and then
 * calls initData to request the detail. The 1001 response branch reads the current status into
 * tempFlag and rebuilds typeList, the statuses the user may switch to, and also decides whether
 * the button bar shows. Picking a status in the dialog sends an update, and the 1002 branch then
 * posts InspectionErrorRefresh. That event comes back to refresh(), which reloads the detail, so
 * typeList and tempFlag always reflect the last successful load.
 */
package com.renroria.yunlong.activity;

import android.app.Activity;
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
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.TablayoutAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonObjBean;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.InspectionError;
import com.renroria.yunlong.event.InspectionErrorRefresh;
import com.renroria.yunlong.event.WorkDeskFreshEvent;
import com.renroria.yunlong.fragment.BaseAnnexFragment;
import com.renroria.yunlong.fragment.BaseHistoryFragment;
import com.renroria.yunlong.fragment.InspectionErrorDetailFragment;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 点检异常详情
 */
public class InspectionErrorDetailActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener {

    /**
     * ButterKnife fills these package-visible fields during onCreate and clears them again in
     * onDestroy through unBinder.
     */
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

    private Unbinder unBinder;
    private TablayoutAdapter adapter;
    /**
     * This is overwritten in onCreate by the intent extra, which is null if the caller did not
     * supply one.
     */
    private String errorId = "";

    // 当前状态名称，用于过滤可选状态并控制按钮显示
    private String tempFlag;
    private InspectionError error;
    /**
     * Holds the status labels offered in the change dialog. It stays empty until the first detail
     * response is parsed.
     */
    private List<String> typeList = new ArrayList<>();

    /**
     * Starts the activity for a result with errorId as an extra. A Fragment caller gets the result
     * back in its own callback. Any caller that is neither an Activity nor a Fragment starts
     * nothing.
     */
    public static void openActivity(Object object, int requestCode, String errorId) {
        if (object instanceof Activity) {
            Intent intent = new Intent((Context) object, InspectionErrorDetailActivity.class);
            intent.putExtra("errorId", errorId);
            ((Activity) object).startActivityForResult(intent, requestCode);
        } else if (object instanceof Fragment) {
            Intent intent = new Intent(((Fragment) object).getContext(), InspectionErrorDetailActivity.class);
            intent.putExtra("errorId", errorId);
            ((Fragment) object).startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_information);
        this.unBinder = ButterKnife.bind(this);
        // Registered so that the InspectionErrorRefresh posted after a status change reaches
        // refresh(). It is unregistered in onDestroy.
        EventBus.getDefault().register(this);

        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();

        // Read before initView, because the three tab fragments are constructed with this id.
        errorId = getIntent().getStringExtra("errorId");
        // The button bar stays hidden until the detail response decides whether this user may
        // change the status.
        rlButton.setVisibility(View.GONE);
        initView();
        initData();
    }

    /**
     * Runs on the main thread because the reload ends in the view updates made in onSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(InspectionErrorRefresh inspectionErrorRefresh) {
        initData();
    }

    private void initView() {
        simpleTileView.setTitle("异常详情");

        btnWork.setText("变更状态");

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new InspectionErrorDetailFragment(errorId));
        fragmentList.add(new BaseAnnexFragment(errorId, "inspectionError", ""));
        fragmentList.add(new BaseHistoryFragment(errorId, "inspectionError", ""));

        String[] title = {"基本信息", "附件", "处理记录"};
        adapter = new TablayoutAdapter(getSupportFragmentManager(), fragmentList, title);

        vPager.setAdapter(adapter);
        // A limit of 4 exceeds the three pages, so every tab fragment stays alive while the user
        // swipes.
        vPager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(vPager);

        btnWork.setOnClickListener(this);
    }

    private void initData() {
        Map<String, String> objectMap = new HashMap<>();
        objectMap.put("id", errorId);
        ServiceRequestManager.getManager().queryInspectionErrorDetail(this, JsonMapListUtil.mapToJson(objectMap), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_work:
                changeErrorType();
                break;

        }
    }

    private void changeErrorType() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The items come from typeList at the moment of the click. The bar is hidden whenever that
        // list is empty, so the dialog normally has entries.
        builder.setItems(typeList.toArray(new String[typeList.size()]), (dialog, which) -> {
            String status = typeList.get(which);
            // Turns the chosen label back into the status code, the inverse of the mapping in
            // onSuccess. For example, "修复中" is sent as "1".
            switch (status) {
                case "待修复":
                    status = "0";
                    break;
                case "修复中":
                    status = "1";
                    break;
                case "已修复":
                    status = "2";
                    break;
                case "已关闭":
                    status = "3";
                    break;
            }

            Map<String, String> objectMap = new HashMap<>();
            objectMap.put("currentUserId", getCurrentUserId());
            objectMap.put("id", StringUtils.value(errorId));
            objectMap.put("status", status);
            ServiceRequestManager.getManager().updateInspectionErrorStatus(this, JsonMapListUtil.mapToJson(objectMap), this);
        });
        builder.show();
    }

    @Override
    public void onSuccess(int requestNo, String result) {
        Gson gson;
        CommonStrBean commonStrBean;
        switch (requestNo) {
            case 1001:
                CommonObjBean common = new Gson().fromJson(result, CommonObjBean.class);
                // Only a message code of 200 leads to parsing. Any other code leaves the previous
                // state and button visibility untouched.
                if (common.getMessage().getCode() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // The record itself sits under "rows". If that key is missing, getString
                        // throws, and the catch below skips all visibility updates.
                        String rows = jsonObject.getString("rows");
                        error = new Gson().fromJson(rows, InspectionError.class);
                        // 初始化执行状态，在修改的情况下判断按钮是否需要显示
                        if ("0".equals(error.getStatus())) {
                            tempFlag = "待修复";
                        } else if ("1".equals(error.getStatus())) {
                            tempFlag = "修复中";
                        } else if ("2".equals(error.getStatus())) {
                            tempFlag = "已修复";
                        } else if ("3".equals(error.getStatus())) {
                            tempFlag = "已关闭";
                        } else {
                            tempFlag = "";
                        }

                        // The list is rebuilt from scratch on every load, so repeated refreshes
                        // never duplicate entries.
                        typeList.clear();
                        typeList.add("待修复");
                        typeList.add("修复中");
                        typeList.add("已修复");
                        typeList.add("已关闭");

                        // Removes the current status so that only other statuses can be chosen.
                        // With status "1" the list becomes 待修复, 已修复, 已关闭. An unknown status leaves
                        // tempFlag empty, and all four entries stay.
                        for (int i = 0; i < CollectionUtil.getCount(typeList); i++) {
                            if (typeList.get(i).equals(tempFlag)) {
                                typeList.remove(i);
                                break;
                            }
                        }

                        // When ModuleUtil.isInspectionExpire() returns true, emptying the list
                        // forces the button bar hidden below.
                        if (ModuleUtil.isInspectionExpire()) {
                            typeList.clear();
                        }

                        if (CollectionUtil.isEmpty(typeList)) {
                            rlButton.setVisibility(View.GONE);
                        } else {
                            // A repaired or closed error hides the bar whatever the user's role.
                            // Otherwise the bar shows only when AppHelper.isAdminOrServerDesk
                            // accepts the current user.
                            if (("已关闭".equals(tempFlag) || "已修复".equals(tempFlag))) {
                                rlButton.setVisibility(View.GONE);
                            } else {
                                if (AppHelper.isAdminOrServerDesk(getCurrentBean())) {
                                    rlButton.setVisibility(View.VISIBLE);
                                } else {
                                    rlButton.setVisibility(View.GONE);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 1002:
                gson = new Gson();
                commonStrBean = gson.fromJson(result, CommonStrBean.class);
                if (commonStrBean.getMessage().getCode() == 200) {
                    showCenterSuccessMsg(commonStrBean.getMessage().getMessage());
                    // 刷新列表
                    EventBus.getDefault().post(new InspectionErrorRefresh());
                    EventBus.getDefault().post(new WorkDeskFreshEvent(10010));
                } else {
                    showCenterInfoMsg(commonStrBean.getMessage().getMessage());
                }
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on every resume, including the first one after onCreate.
        EventBus.getDefault().post(new WorkDeskFreshEvent(10010));
    }

    @Override
    public void onException(int requestNo, String errorCause) {
        // Every failed request, whether a detail load or a status update, shows the same network
        // error text.
        showTopWrongMsg(this.getResources().getString(R.string.net_work_error));
    }

    @Override
    protected void onDestroy() {
        // The null check lets onDestroy run even when binding never completed.
        if (unBinder != null) {
            unBinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
