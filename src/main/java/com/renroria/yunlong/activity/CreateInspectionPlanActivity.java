package com.renroria.yunlong.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.PatrolPlanObjectBean;
import com.renroria.yunlong.event.InspectionPlanRefresh;
import com.renroria.yunlong.event.MeSearchListChange;
import com.renroria.yunlong.fragment.CreateInspectionPlanFragment;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 创建、编辑、克隆巡检计划：表单在 CreateInspectionPlanFragment 中；
 * 发布前先校验巡检对象是否失效，草稿（新建、克隆或草稿状态的计划）可以暂存
 */
public class CreateInspectionPlanActivity extends BaseActivity implements View.OnClickListener {

    private CreateInspectionPlanFragment planFragment;
    private String planId;
    private boolean isDraft;
    private boolean isClone;

    /**
     * @param planId  为空时新建，否则编辑或克隆该计划
     * @param isDraft 编辑的是草稿
     * @param isClone 克隆该计划为新计划
     */
    public static void openActivity(Object context, int requestCode, String planId, boolean isDraft, boolean isClone) {
        Intent intent = new Intent(context instanceof Fragment ? ((Fragment) context).getContext() : (Context) context,
                CreateInspectionPlanActivity.class);
        intent.putExtra("planId", StringUtils.value(planId));
        intent.putExtra("isDraft", isDraft);
        intent.putExtra("isClone", isClone);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else if (context instanceof Fragment) {
            ((Fragment) context).startActivityForResult(intent, requestCode);
        } else {
            ((Context) context).startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_inspection_plan);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        planId = getIntent().getStringExtra("planId");
        isDraft = getIntent().getBooleanExtra("isDraft", false);
        isClone = getIntent().getBooleanExtra("isClone", false);
        boolean isEdit = StringUtils.isNotEmpty(planId) && !isClone;

        ((SimpleOptionView) findViewById(R.id.simpleTileView)).setTitle(isClone ? "克隆巡检计划" : (isEdit ? "编辑巡检计划" : "创建巡检计划"));
        Button btnDraft = findViewById(R.id.btn_draft);
        Button btnCommit = findViewById(R.id.btn_commit);
        btnDraft.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        // 已发布的计划只能保存，不能再存为草稿
        if (isEdit && !isDraft) {
            btnDraft.setVisibility(View.GONE);
            btnCommit.setText("保存");
        }

        // After a turn the container already holds the restored form.
        planFragment = (CreateInspectionPlanFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (planFragment == null) {
            planFragment = StringUtils.isEmpty(planId) ? new CreateInspectionPlanFragment() : new CreateInspectionPlanFragment(planId, isClone);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, planFragment).commit();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_draft) {
            HashMap<String, String> map = planFragment.getSendWorkInfo(false);
            if (map != null) {
                savePlan(map, true);
            }
            return;
        }
        HashMap<String, String> map = planFragment.getSendWorkInfo(true);
        if (map == null) {
            return;
        }
        HashMap<String, String> check = new HashMap<>();
        check.put("currentUserId", getCurrentUserId());
        check.put("objectType", StringUtils.value(map.get("objectType")));
        check.put("objectIds", StringUtils.value(map.get("objectIds")));
        ServiceRequestManager.getManager().savePlanCheck(this, JsonMapListUtil.mapToJson(check), new HttpTaskListener() {
            @Override
            public void onSuccess(int requestId, String data) {
                PatrolPlanObjectBean bean = new Gson().fromJson(data, PatrolPlanObjectBean.class);
                if (CollectionUtil.isNotEmpty(bean.getRows())) {
                    //标红失效的对象
                    planFragment.setErrorObject(bean.getRows());
                    showCenterInfoMsg("存在已失效的巡检对象，请删除后再发布");
                } else if (StringUtils.isNotEmpty(map.get("tip"))) {
                    new AlertDialog.Builder(CreateInspectionPlanActivity.this)
                            .setTitle("提示")
                            .setMessage(map.get("tip"))
                            .setPositiveButton("确认", (dialog, which) -> savePlan(map, false))
                            .setNegativeButton("取消", null)
                            .show();
                } else {
                    savePlan(map, false);
                }
            }

            @Override
            public void onException(int requestId, String ex) {
                showTopWrongMsg(getString(R.string.net_work_error));
            }
        });
    }

    /**
     * @param draft 暂存为草稿（状态4）
     */
    private void savePlan(HashMap<String, String> map, boolean draft) {
        if (StringUtils.isNotEmpty(planId) && !isClone) {
            map.put("planId", planId);
        }
        map.put("isDraft", draft ? "1" : "0");
        ServiceRequestManager.getManager().savePlan(this, JsonMapListUtil.mapToJson(map), new HttpTaskListener() {
            @Override
            public void onSuccess(int requestId, String data) {
                CommonStrBean bean = new Gson().fromJson(data, CommonStrBean.class);
                if (bean.getMessage().getCode() == 200) {
                    showCenterSuccessMsg(draft ? "暂存成功" : "保存成功");
                    EventBus.getDefault().post(new InspectionPlanRefresh());
                    EventBus.getDefault().post(new MeSearchListChange());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showCenterInfoMsg(bean.getMessage().getMessage());
                }
            }

            @Override
            public void onException(int requestId, String ex) {
                showTopWrongMsg(getString(R.string.net_work_error));
            }
        });
    }
}
