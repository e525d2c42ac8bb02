/*
 * Shows one problem's details as three tabbed fragments, plus a single action button whose menu
 * depends on the problem's current state and on the signed-in user. openActivity puts the ids and
 * flags into the intent, and onCreate reads them. It then registers with EventBus, builds the tabs
 * and calls initData, which asks the server for the state and rebuilds powerSet. Tapping the
 * button lists powerSet in a bottom menu. Each choice opens another screen, except POWER_SHENLING,
 * which confirms and posts a request whose reply reaches this activity's own onSuccess. That reply
 * posts ProblemPageRefreshEvent back to onRefresh, so initData runs again. companyType, ownerBean
 * and serviceLoginBean are inherited from the base activity.
 */
package com.renroria.yunlong.activity.news;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.CreateKnowledgeActivity;
import com.renroria.yunlong.adapter.TablayoutAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.PowerBean;
import com.renroria.yunlong.event.MeSearchListChange;
import com.renroria.yunlong.event.ProblemPageRefreshEvent;
import com.renroria.yunlong.event.ProblemPageStateRefreshEvent;
import com.renroria.yunlong.event.WorkDeskFreshEvent;
import com.renroria.yunlong.fragment.BaseHistoryFragment;
import com.renroria.yunlong.fragment.ProblemRelatedFragment;
import com.renroria.yunlong.fragment.WorkRelatedFragment;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.DialogUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;

import github.opensource.dialog.prompt.PromptButton;
import github.opensource.dialog.prompt.PromptButtonListener;
import github.opensource.dialog.prompt.PromptDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 问题详情
 */
public class ProblemInformationActivity extends BaseActivity implements View.OnClickListener, PromptButtonListener, HttpTaskListener {
    /**
     * ButterKnife fills these six view fields in onCreate through
     * ProblemInformationActivity_ViewBinding. They stay null before that and are set back to null
     * by the unbind in onDestroy.
     */
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.v_pager)
    ViewPager mViewPager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;
    private TablayoutAdapter adapter;
    private Unbinder unBinder;
    /**
     * Sent as the problem id in every request and passed to all three tab fragments; it is null if
     * the intent lacks the extra.
     */
    private String questionId;
    private PromptDialog promptDialog;
    /**
     * Null until the first successful initData, then replaced on each success; setDialog checks it
     * before use.
     */
    private HashSet<String> powerSet;
    /**
     * These labels are both the menu texts and the keys that onClick(PromptButton) matches, so
     * changing one changes both.
     */
    private static final String POWER_SHENLING = "申领";
    private static final String POWER_ZHIPAIGEI = "指派给";
    private static final String POWER_QUEREN = "确认";
    private static final String POWER_GUANBI = "关闭";
    private static final String POWER_CHULI = "处理";
    private static final String POWER_ZHUAN_ZHISHI = "转知识";
    private String outsourceFlag;
    /**
     * Read only in the companyType "2" branch of initData; defaults to false when the extra is
     * absent.
     */
    private boolean isLook;
    private String requestId;

    /**
     * Leaves isLook out, so onCreate's getBooleanExtra falls back to false.
     */
    public static void openActivity(Context context, String requestId, String questionId, String outsourceFlag) {
        Intent intent = new Intent(context, ProblemInformationActivity.class);
        intent.putExtra("requestId", requestId);
        intent.putExtra("questionId", questionId);
        intent.putExtra("outsourceFlag", outsourceFlag);
        context.startActivity(intent);
    }

    public static void openActivity(Context context, String requestId, String questionId, String outsourceFlag, boolean isLook) {
        Intent intent = new Intent(context, ProblemInformationActivity.class);
        intent.putExtra("requestId", requestId);
        intent.putExtra("questionId", questionId);
        intent.putExtra("outsourceFlag", outsourceFlag);
        intent.putExtra("isLook", isLook);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_information);
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        questionId = getIntent().getStringExtra("questionId");
        requestId = getIntent().getStringExtra("requestId");
        outsourceFlag = getIntent().getStringExtra("outsourceFlag");
        isLook = getIntent().getBooleanExtra("isLook", false);
        // Paired with unregister in onDestroy; it must come before any ProblemPageRefreshEvent is
        // posted for onRefresh to receive it.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    /**
     * Delivered on the main thread while registered, including the event this activity posts from
     * its own onSuccess; it simply reruns initData so the menu and button match the new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(ProblemPageRefreshEvent event) {
        initData();
    }

    @Override
    protected void onResume() {
        // Runs every time the screen returns to the foreground, for example after an action screen
        // it opened finishes.
        super.onResume();
        //刷新我的工作台数量
        EventBus.getDefault().post(new WorkDeskFreshEvent(10002));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy running when onCreate never reached ButterKnife.bind.
        if (unBinder != null) {
            unBinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Must run after questionId and outsourceFlag are read, because the fragments receive them
     * through their constructors.
     */
    private void initView() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("问题信息");
        ivBack.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new BaseHistoryFragment(questionId, "problem","0"));
        fragmentList.add(new ProblemRelatedFragment(questionId));
        fragmentList.add(new WorkRelatedFragment(questionId, "problem", outsourceFlag));
        // The titles pair with fragmentList by index, so both arrays must keep the same order and
        // length.
        String[] titles = new String[]{"处理过程", "相关问题", "相关工单"};
        adapter = new TablayoutAdapter(getSupportFragmentManager(), fragmentList, titles);
        mViewPager.setAdapter(adapter);
        // A limit of 3 keeps the other two pages alive as neighbours, so switching tabs doesn't
        // recreate them.
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mViewPager);
        // Created once here and reused by every setDialog call.
        promptDialog = new PromptDialog(this);
    }

    /**
     * Sends the id with type "0" as JSON to getProbCompState. On success it derives powerSet from
     * nowStat, responseUserId and the current user's role; on failure it hides the button.
     */
    private void initData() {
        HashMap<String, Object> mapParams = new HashMap<>();
        mapParams.put("id", questionId);
        mapParams.put("type", "0");//问题
        ServiceRequestManager.getManager().getProbCompState(ProblemInformationActivity.this, JsonMapListUtil.mapToJson(mapParams), new HttpTaskListener() {
            @Override
            public void onSuccess(int requestCode, String resultJson) {
                PowerBean powerBean = new Gson().fromJson(resultJson, PowerBean.class);
                String nowStat = powerBean.getRows().getNowStat();
                String responseUserId = powerBean.getRows().getResponseUserId();
                // A fresh set per response keeps powers from an earlier state from lingering.
                powerSet = new HashSet<>();
                if ("1".equals(companyType)) {
                    // In the companyType "1" branch, every power requires showButton("C", false);
                    // if that is false, the set stays empty and the button is hidden.
                    if (ModuleUtil.showButton("C", false)) {
                        // Roles are matched by substring on roleId. For example, roleId "10" with
                        // nowStat "4" yields POWER_SHENLING, POWER_ZHIPAIGEI and POWER_GUANBI,
                        // while nowStat "2" yields only POWER_QUEREN.
                        if (ownerBean.getRows().getEmployee().getRoleId().contains("12") || ownerBean.getRows().getEmployee().getRoleId().contains("10")) {
                            if ("3".equals(nowStat) || "4".equals(nowStat) || "-6".equals(nowStat)) {
                                powerSet.add(POWER_SHENLING);
                                powerSet.add(POWER_ZHIPAIGEI);
                                powerSet.add(POWER_GUANBI);
                            } else if ("2".equals(nowStat)) {
                                powerSet.add(POWER_QUEREN);
                            }
                        } else if (ownerBean.getRows().getEmployee().getRoleId().contains("11")) {
                            if ("3".equals(nowStat) || "4".equals(nowStat) || "-6".equals(nowStat)) {
                                powerSet.add(POWER_SHENLING);
                            }
                        }
                        // This check is independent of role: nowStat "1" plus the user being
                        // responseUserId adds POWER_CHULI. So a role "11" user who is the
                        // responder at nowStat "1" gets just that one power.
                        if ("1".equals(nowStat) && responseUserId.equals(ownerBean.getRows().getEmployeeId())) {
                            powerSet.add(POWER_CHULI);
                        }
                        // Knowledge conversion needs the stricter showButton("C,I") gate as well
                        // as the outer "C" gate.
                        if (ModuleUtil.showButton("C,I", false)) {
                            // 管理员、服务台、工程师或问题负责人可转知识
                            if (AppHelper.isAdminOrServerDeskOrEngineer(getCurrentBean()) || (responseUserId != null && responseUserId.equals(getCurrentUserId()))) {
                                powerSet.add(POWER_ZHUAN_ZHISHI);
                            }
                        }
                    }
                } else if ("2".equals(companyType)) {
                    // Same state rules as the first branch, but the third role test is an exact
                    // match on "11" rather than a substring test.
                    if (serviceLoginBean.getRows().getEmployee().getRoleId().contains("12") || serviceLoginBean.getRows().getEmployee().getRoleId().contains("10")) {
                        if ("3".equals(nowStat) || "4".equals(nowStat) || "-6".equals(nowStat)) {
                            powerSet.add(POWER_SHENLING);
                            powerSet.add(POWER_ZHIPAIGEI);
                            powerSet.add(POWER_GUANBI);
                        } else if ("2".equals(nowStat)) {
                            powerSet.add(POWER_QUEREN);
                        }
                    } else if ("11".equals(serviceLoginBean.getRows().getEmployee().getRoleId())) {
                        if ("3".equals(nowStat) || "4".equals(nowStat) || "-6".equals(nowStat)) {
                            powerSet.add(POWER_SHENLING);
                        }
                    }
                    // equals is called on the employee id here, so a null responseUserId just
                    // fails the test.
                    if ("1".equals(nowStat) && serviceLoginBean.getRows().getEmployeeId().equals(responseUserId)) {
                        powerSet.add(POWER_CHULI);
                    }
                    // 管理员、服务台、工程师或问题负责人可转知识
                    if (!ModuleUtil.isOperationExpire()) {
                        if (AppHelper.isAdminOrServerDeskOrEngineer(getCurrentBean()) || (responseUserId != null && responseUserId.equals(getCurrentUserId()))) {
                            powerSet.add(POWER_ZHUAN_ZHISHI);
                        }
                    }
                    // When not expired and some power exists, it posts state with true, but only
                    // if isLook. Otherwise it posts false when isLook and empties the set. For
                    // example, an expired operation hides the button whatever the role.
                    if (!ModuleUtil.isOperationExpire() && !CollectionUtil.isEmpty(powerSet)) {
                        if (isLook) {
                            EventBus.getDefault().post(new ProblemPageStateRefreshEvent(powerBean.getRows().getNowStat(), true));
                        }
                    } else {
                        if (isLook) {
                            EventBus.getDefault().post(new ProblemPageStateRefreshEvent(powerBean.getRows().getNowStat(), false));
                        }
                        powerSet.clear();
                    }
                }
                // This applies to both branches; any companyType other than "1" or "2" leaves the
                // set empty, so the button is hidden.
                if (CollectionUtil.isEmpty(powerSet)) {
                    rlButton.setVisibility(View.GONE);
                } else {
                    rlButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onException(int requestCode, String error) {
                // powerSet keeps its previous contents, but it can't be reached because the button
                // is hidden.
                rlButton.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                setDialog();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Slot 0 is the cancel entry with no listener. j is incremented before each write, so the
     * powers fill slots 1 to size; three powers make an array of length 4. Their order follows
     * HashSet iteration, not the order they were added.
     */
    private void setDialog() {
        if (CollectionUtil.isNotEmpty(powerSet)) {
            int size = powerSet.size();
            PromptButton[] pbArr = new PromptButton[size + 1];
            pbArr[0] = new PromptButton("取消", null);
            int j = 0;
            for (String power : powerSet) {
                j++;
                pbArr[j] = new PromptButton(power, this);
            }
            promptDialog.showBottomAlert("", true, pbArr);
        }
    }

    /**
     * Maps the tapped label to an index and then to an action; any text that matches no constant
     * leaves i at -1 and falls to default.
     */
    @Override
    public void onClick(PromptButton button) {
        int i = -1;
        switch (button.getText()) {
            case POWER_SHENLING:
                i = 0;
                break;
            case POWER_ZHIPAIGEI:
                i = 1;
                break;
            case POWER_GUANBI:
                i = 2;
                break;
            case POWER_QUEREN:
                i = 3;
                break;
            case POWER_CHULI:
                i = 4;
                break;
            case POWER_ZHUAN_ZHISHI:
                i = 5;
                break;
        }
        switch (i) {
            case 0:
                showDialog();
                break;
            case 1:
                // Passes the title text, the question id and three empty strings.
                ProblemAssignActivity.openActivity(this, "问题指派", questionId, "", "", "");
                break;
            case 2:
                ProblemCloseActivity.openActivity(this, questionId);
                break;
            case 3:
                ProblemConfirmActivity.openActivity(this, questionId);
                break;
            case 4:
                ProblemDealActivity.openActivity(this, questionId);
                break;
            case 5:
                // Starts knowledge creation for a result, with questionId passed through
                // StringUtils.value.
                CreateKnowledgeActivity.openActivityForResult(this, 100, 300, StringUtils.value(questionId), "", "0");
                break;
            default:
                break;
        }
    }

    /**
     * 询问是否申领问题
     */
    private void showDialog() {
        DialogUtils.showDialog(ProblemInformationActivity.this, "确认要申请领取该问题吗？", true, new DialogUtils.OnDialogClickListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                // currentUserId comes from the login bean that matches companyType; for any other
                // type the request goes out without it.
                HashMap<String, Object> mapParams = new HashMap<>();
                if ("1".equals(companyType)) {
                    mapParams.put("currentUserId", ownerBean.getRows().getEmployeeId());
                } else if ("2".equals(companyType)) {
                    mapParams.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
                }
                mapParams.put("questionId", questionId);
                mapParams.put("flag", "1");
                // Passing this as the listener routes the reply to the activity's own onSuccess
                // and onException below.
                ServiceRequestManager.getManager().applyProblems(ProblemInformationActivity.this, JsonMapListUtil.mapToJson(mapParams), ProblemInformationActivity.this);
                dialog.dismiss();
            }
        });
    }


    /**
     * Only applyProblems reports here, so requestCode is ignored. A code of 200 shows success; any
     * other code shows the server's message. All three refresh events are posted either way, and
     * ProblemPageRefreshEvent comes back to onRefresh.
     */
    @Override
    public void onSuccess(int requestCode, String resultJson) {
        CommonStrBean mCommonStrBean = new Gson().fromJson(resultJson, CommonStrBean.class);
        if (mCommonStrBean.getMessage().getCode() == 200) {
            showCenterSuccessMsg("操作成功");
        } else {
            showCenterInfoMsg(mCommonStrBean.getMessage().getMessage());
        }
        EventBus.getDefault().post(new WorkDeskFreshEvent(10002));
        EventBus.getDefault().post(new ProblemPageRefreshEvent());
        EventBus.getDefault().post(new MeSearchListChange());
    }

    /**
     * A failed claim shows nothing and posts no refresh events.
     */
    @Override
    public void onException(int requestCode, String error) {

    }
}
