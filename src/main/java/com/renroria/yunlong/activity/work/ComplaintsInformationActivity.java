/*
 * Shows one complaint in three tabs and lets the signed-in user act on it. openActivity packs
 * seven string extras, and onCreate reads them back and builds the tabbed pager in initView.
 * initData then asks the server which state the complaint is in and fills powerSet with the
 * actions this user may take. The button row appears only when that set is non-empty, and btn_next
 * opens a bottom dialog whose buttons are the set's entries; onClick(PromptButton) sends each one
 * to another screen using the PowerBean fetched earlier. A ComplainPageRefreshEvent from the event
 * bus closes the screen.
 */
package com.renroria.yunlong.activity.work;

import android.app.Application;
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
import com.renroria.yunlong.activity.news.ProblemAssignActivity;
import com.renroria.yunlong.adapter.TablayoutAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.PowerBean;
import com.renroria.yunlong.event.ComplainPageRefreshEvent;
import com.renroria.yunlong.event.WorkDeskFreshEvent;
import com.renroria.yunlong.fragment.BaseHistoryFragment;
import com.renroria.yunlong.fragment.ComplainResultFragment;
import com.renroria.yunlong.fragment.WorkDetailsFragment;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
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
 * @explain 投诉信息
 */
public class ComplaintsInformationActivity extends BaseActivity implements View.OnClickListener, PromptButtonListener {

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
    private Unbinder unBinder;
    private TablayoutAdapter adapter;
    private String requestId;
    private String newRequestId;
    private String serverRequestId;
    private String newServerRequestId;
    private String complainId;
    private String outsourceFlag;
    private String sendUserName;
    private PromptDialog promptDialog;
    //当前用户可执行的操作
    private HashSet<String> powerSet;
    //四种操作类型的字符串
    private final static String POWER_QUEREN = "确认责任人";
    private final static String POWER_FANKUI = "反馈";
    private final static String POWER_CHULI = "建议";
    private final static String POWER_ZHIPAIGEI = "指派给";
    private Intent intent;

    //页面跳转
    public static void openActivity(Context context,
                                    String requestId,
                                    String newRequestId,
                                    String serverRequestId,
                                    String newServerRequestId,
                                    String outsourceFlag,
                                    String complainId,
                                    String sendUserName) {
        Intent intent = new Intent(context, ComplaintsInformationActivity.class);
        // Starting an activity from an Application context rather than an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("requestId", requestId);
        intent.putExtra("newRequestId", newRequestId);
        intent.putExtra("serverRequestId", serverRequestId);
        intent.putExtra("newServerRequestId", newServerRequestId);
        intent.putExtra("outsourceFlag", outsourceFlag);
        intent.putExtra("complainId", complainId);
        intent.putExtra("sendUserName", sendUserName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaints_information);
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();
        // Registered here and unregistered in onDestroy, so onStateRefresh receives
        // ComplainPageRefreshEvent for the whole life of the screen.
        EventBus.getDefault().register(this);

        // All seven extras are the ones written by openActivity; getStringExtra returns null for
        // any extra that was not put.
        requestId = getIntent().getStringExtra("requestId");
        newRequestId = getIntent().getStringExtra("newRequestId");
        serverRequestId = getIntent().getStringExtra("serverRequestId");
        newServerRequestId = getIntent().getStringExtra("newServerRequestId");
        outsourceFlag = getIntent().getStringExtra("outsourceFlag");
        complainId = getIntent().getStringExtra("complainId");
        sendUserName = getIntent().getStringExtra("sendUserName");

        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on every resume, including on return from the screens the dialog opens, so
        // WorkDeskFreshEvent subscribers are notified each time this screen comes back to the
        // front.
        EventBus.getDefault().post(new WorkDeskFreshEvent(10003));
    }

    /**
     * 订阅事件ComplainPageRefreshEvent，关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStateRefresh(ComplainPageRefreshEvent getMessage) {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除订阅事件
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("投诉信息");
        ivBack.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        //设置显示的内容
        ArrayList<Fragment> list = new ArrayList<>();
        // With companyType "1" and an outsourced complaint (outsourceFlag "1"), the tabs load by
        // the server-side ids, and otherwise by the local ones. The same test picks the id passed
        // on in onClick(PromptButton).
        if ("1".equals(companyType) && "1".equals(outsourceFlag)) {
            list.add(new ComplainResultFragment(newServerRequestId, outsourceFlag));
            list.add(new BaseHistoryFragment(newServerRequestId, "complain", outsourceFlag));
            list.add(new WorkDetailsFragment(serverRequestId, outsourceFlag, false));
        } else {
            list.add(new ComplainResultFragment(newRequestId, outsourceFlag));
            list.add(new BaseHistoryFragment(newRequestId, "complain", outsourceFlag));
            list.add(new WorkDetailsFragment(requestId, outsourceFlag, false));
        }
        // Titles are matched by position to the three fragments added above, so the two lists must
        // stay in the same order.
        String[] mTitles = {"反馈结果", "处理过程", "工单详情"};
        adapter = new TablayoutAdapter(getSupportFragmentManager(), list, mTitles);
        mViewPager.setAdapter(adapter);
        // A limit of 3 keeps all three tab fragments in memory, so switching tabs does not rebuild
        // them.
        mViewPager.setOffscreenPageLimit(3);
        //设置连带
        mTabLayout.setupWithViewPager(mViewPager);

        promptDialog = new PromptDialog(this);
    }

    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", complainId);
        map.put("type", "1");
        // The request sends id = complainId and type = "1". The reply, parsed as PowerBean,
        // carries nowStat, complainFlag, outsourceFlag and responseUserId, and these fields decide
        // the actions granted below.
        ServiceRequestManager.getManager().getProbCompState(this, JsonMapListUtil.mapToJson(map), new HttpTaskListener() {
            @Override
            public void onSuccess(int code, String data) {
                bean = new Gson().fromJson(data, PowerBean.class);
                powerSet = new HashSet<>();
                // Owner-side users (companyType "1") get actions only when module "A" passes
                // ModuleUtil.showButton and the complaint's outsourceFlag is "0". Users whose
                // roleId contains "12" or "10" always get POWER_QUEREN; the others can get only
                // POWER_CHULI and POWER_ZHIPAIGEI.
                if ("1".equals(companyType) && ModuleUtil.showButton("A", false)) {
                    if ("0".equals(bean.getRows().getOutsourceFlag())) {
                        if (ownerBean.getRows().getEmployee().getRoleId().contains("12") || ownerBean.getRows().getEmployee().getRoleId().contains("10")) {
                            powerSet.add(POWER_QUEREN);
                            // Example: a roleId containing "12", nowStat "-1" and complainFlag "0"
                            // give POWER_QUEREN, POWER_FANKUI and POWER_ZHIPAIGEI. In the next
                            // test && binds tighter than ||, so it reads (nowStat 0 and flag 1) or
                            // (nowStat 3 and flag 3). Both cases also require the current employee
                            // to be the responsible user.
                            if ("-1".equals(bean.getRows().getNowStat()) && "0".equals(bean.getRows().getComplainFlag())) {
                                powerSet.add(POWER_FANKUI);
                                powerSet.add(POWER_ZHIPAIGEI);
                            } else if ("0".equals(bean.getRows().getNowStat()) && "1".equals(bean.getRows().getComplainFlag())
                                    || "3".equals(bean.getRows().getNowStat()) && "3".equals(bean.getRows().getComplainFlag())) {
                                if (bean.getRows().getResponseUserId().equals(ownerBean.getRows().getEmployeeId())) {
                                    powerSet.add(POWER_FANKUI);
                                    powerSet.add(POWER_ZHIPAIGEI);
                                }
                            }
                        } else {
                            // Without those roles, only the responsible user, with nowStat "0" and
                            // complainFlag "1", gets POWER_CHULI and POWER_ZHIPAIGEI.
                            if ("0".equals(bean.getRows().getNowStat()) && "1".equals(bean.getRows().getComplainFlag())) {
                                if (bean.getRows().getResponseUserId().equals(ownerBean.getRows().getEmployeeId())) {
                                    powerSet.add(POWER_CHULI);
                                    powerSet.add(POWER_ZHIPAIGEI);
                                }
                            }
                        }
                    }
                } else if ("2".equals(companyType)) {
                    if (serviceLoginBean.getRows().getEmployee().getRoleId().contains("12") || serviceLoginBean.getRows().getEmployee().getRoleId().contains("10")) {
                        powerSet.add(POWER_QUEREN);
                        if ("-1".equals(bean.getRows().getNowStat()) && "0".equals(bean.getRows().getComplainFlag())) {
                            powerSet.add(POWER_FANKUI);
                            powerSet.add(POWER_ZHIPAIGEI);
                        } else if ("0".equals(bean.getRows().getNowStat()) && "1".equals(bean.getRows().getComplainFlag())
                                || "3".equals(bean.getRows().getNowStat()) && "3".equals(bean.getRows().getComplainFlag())) {
                            if (bean.getRows().getResponseUserId().equals(serviceLoginBean.getRows().getEmployeeId())) {
                                powerSet.add(POWER_FANKUI);
                                powerSet.add(POWER_ZHIPAIGEI);
                            }
                        }
                    } else {
                        if ("0".equals(bean.getRows().getNowStat()) && "1".equals(bean.getRows().getComplainFlag())) {
                            if (bean.getRows().getResponseUserId().equals(serviceLoginBean.getRows().getEmployeeId())) {
                                powerSet.add(POWER_CHULI);
                                powerSet.add(POWER_ZHIPAIGEI);
                            }
                        }
                    }
                }
                if (CollectionUtil.isEmpty(powerSet)) {
                    rlButton.setVisibility(View.GONE);
                } else {
                    rlButton.setVisibility(View.VISIBLE);
                }
                // This second test decides the final visibility. The row shows only when
                // ModuleUtil.isServiceExpire reports no expiry and at least one action was
                // granted.
                if (!ModuleUtil.isServiceExpire() && !CollectionUtil.isEmpty(powerSet)) {
                    rlButton.setVisibility(View.VISIBLE);
                } else {
                    rlButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onException(int code, String data) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Java allows default before another case label; btn_next is still matched by its own
        // case.
        switch (v.getId()) {
            case R.id.iv_back:
                // Back returns RESULT_OK with an empty Intent to the caller before closing.
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                this.finish();
                break;
            default:
                break;
            case R.id.btn_next:
                setDialog();
                break;
        }
    }

    /**
     * Assigned only in initData's success callback, the same place that fills powerSet. By the
     * time a dialog action can be clicked, this field is therefore already set.
     */
    private PowerBean bean;

    private void setDialog(){
        // Nothing is shown until a server reply has granted at least one action.
        if (CollectionUtil.isNotEmpty(powerSet)) {
            int length = powerSet.size();
            // Slot 0 holds the cancel button with no listener, and the actions fill slots 1 to
            // size; with two actions the array holds three buttons. HashSet iteration has no fixed
            // order, so the action buttons may appear in any order.
            PromptButton[] promptButton = new PromptButton[length + 1];
            promptButton[0] = new PromptButton("取消", null);
            int index = 0;
            for (String power : powerSet) {
                index++;
                promptButton[index] = new PromptButton(power, this);
            }
            promptDialog.showBottomAlert("", true, promptButton);
        }
    }

    @Override
    public void onClick(PromptButton button) {
        // Each action button was created with one of the POWER_ constants as its text, so the text
        // alone selects the case. The cancel button was given no listener.
        String text = button.getText();
        switch (text) {
            case POWER_QUEREN:
                if ("1".equals(companyType) && "1".equals(outsourceFlag)) {
                    ComplainPersonActivity.openActivity(this, newServerRequestId, StringUtils.value(bean.getRows().getServerName()), StringUtils.value(bean.getRows().getServiceProviderCode()));
                } else {
                    ComplainPersonActivity.openActivity(this, newRequestId, StringUtils.value(bean.getRows().getServerName()), StringUtils.value(bean.getRows().getServiceProviderCode()));
                }
                break;
            case POWER_FANKUI:
                // The intent field is shared by both feedback cases. POWER_FANKUI and POWER_CHULI
                // open the same screen and differ only in the classification extra and in that
                // POWER_FANKUI also passes sendUserName.
                intent = new Intent(this, ComplaintsFeedbackActivity.class);
                intent.putExtra("classification", "反馈");
                intent.putExtra("nowState", bean.getRows().getNowStat());
                if ("1".equals(companyType) && "1".equals(outsourceFlag)) {
                    intent.putExtra("newRequestId", newServerRequestId);
                } else {
                    intent.putExtra("newRequestId", newRequestId);
                }
                intent.putExtra("complainId", complainId);
                intent.putExtra("sendUserName", sendUserName);
                startActivity(intent);
                break;
            case POWER_CHULI:
                intent = new Intent(this, ComplaintsFeedbackActivity.class);
                intent.putExtra("classification", "建议");
                intent.putExtra("nowState", bean.getRows().getNowStat());
                if ("1".equals(companyType) && "1".equals(outsourceFlag)) {
                    intent.putExtra("newRequestId", newServerRequestId);
                } else {
                    intent.putExtra("newRequestId", newRequestId);
                }
                intent.putExtra("complainId", complainId);
                startActivity(intent);
                break;
            case POWER_ZHIPAIGEI:
                // Provider id and name are filled only for companyType "1"; other users pass empty
                // strings.
                String serverProviderId ="";
                String serverProviderName="";
                if ("1".equals(companyType)) {
                    serverProviderId = StringUtils.value(bean.getRows().getServiceProviderCode());
                    serverProviderName = StringUtils.value(bean.getRows().getServerName());
                }
                ProblemAssignActivity.openActivity(this, "投诉指派", complainId, newRequestId,serverProviderName,serverProviderId);
                break;
            default:
                break;
        }
    }
}
