/*
 * Shows one spare-part application in four tabs and offers at most one action button, which
 * depends on the record's state and the current user. onCreate reads the ids from the Intent,
 * builds the tabs and requests the detail. A DetailsBean response rebuilds powerSet, toggles
 * rlButton and posts a SparePageStateRefreshEvent. btnNext opens a bottom sheet listing powerSet.
 * The POWER_SHENHE choice opens SpareAuditActivity. The POWER_QUERENSHOUHUO choice sends
 * receivState "1", and on success the activity posts SparePageRefreshEvent to itself through
 * EventBus, so onRefresh reloads the detail.
 */
package com.renroria.yunlong.activity.work;

import android.app.Application;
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
import com.renroria.yunlong.adapter.TablayoutAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.DetailsBean;
import com.renroria.yunlong.bean.ReturnBean;
import com.renroria.yunlong.event.SparePageRefreshEvent;
import com.renroria.yunlong.event.SparePageStateRefreshEvent;
import com.renroria.yunlong.event.WorkDeskFreshEvent;
import com.renroria.yunlong.fragment.BaseAnnexFragment;
import com.renroria.yunlong.fragment.BaseHistoryFragment;
import com.renroria.yunlong.fragment.SpareDetailsFragment;
import com.renroria.yunlong.fragment.WorkDetailsFragment;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.DialogUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;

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
 * 备件详情
 */

public class SpareInformationActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener, PromptButtonListener {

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

    /**
     * Both labels serve twice: as the button text shown in setDialog and as the switch keys in
     * onClick(PromptButton), so renaming one string changes both.
     */
    private static final String POWER_QUERENSHOUHUO = "确认收货";//收到货物
    private static final String POWER_SHENHE = "审核";//审核

    private Unbinder unBinder;

    private String requestId;//工单id
    private String sprId;//备件申请id
    private String outsourceFlag;//工单是否外包标志

    private DetailsBean detailsBean;
    /**
     * Holds the actions the current user may take on this record. It is rebuilt from scratch on
     * every detail response and stays null until the first one arrives.
     */
    private HashSet<String> powerSet;

    private PromptDialog promptDialog;

    public static void openActivity(Context context,String requestId,String outsourceFlag, String sprId) {
        Intent intent = new Intent(context, SpareInformationActivity.class);
        // Starting an activity from a non-Activity Context such as the Application requires
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("requestId", requestId);
        intent.putExtra("outsourceFlag", outsourceFlag);
        intent.putExtra("sprId", sprId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spare_application);
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();
        // Registration must happen before initData so that SparePageRefreshEvent posts reach
        // onRefresh. onDestroy unregisters it again.
        EventBus.getDefault().register(this);

        requestId = getIntent().getStringExtra("requestId");
        sprId = getIntent().getStringExtra("sprId");
        outsourceFlag = getIntent().getStringExtra("outsourceFlag");

        initView();
        initData();
    }

    /**
     * Any SparePageRefreshEvent, including the one this activity posts after a successful receipt
     * update, re-requests the detail and so rebuilds powerSet and the button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(SparePageRefreshEvent event) {
        initData();
    }

    @Override
    protected void onDestroy() {
        if (unBinder != null) {
            unBinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initView() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);
        tvTitle.setText("备件申请相关");
        btnNext.setOnClickListener(this);

        ArrayList<Fragment> mFragments = new ArrayList<>();
        // The fragment order must match the titles array below: history, details, annex, then the
        // work-order details built from requestId rather than sprId.
        mFragments.add(new BaseHistoryFragment(sprId,"spare",outsourceFlag));
        mFragments.add(new SpareDetailsFragment(sprId));
        mFragments.add(new BaseAnnexFragment(sprId,"spare"));
        mFragments.add(new WorkDetailsFragment(requestId,outsourceFlag,false));
        String[] titles = {"申请过程", "申请信息", "相关附件", "工单详情"};
        adapter = new TablayoutAdapter(getSupportFragmentManager(), mFragments, titles);
        mViewPager.setAdapter(adapter);
        // A limit of 3 keeps all four pages alive (the current one plus three), so switching tabs
        // does not recreate the fragments.
        mViewPager.setOffscreenPageLimit(3);

        //对话框
        promptDialog = new PromptDialog(this);

        //设置viewpager
        mTabLayout.setupWithViewPager(mViewPager);//将TabLayout和ViewPager进行绑定

    }
    private TablayoutAdapter adapter;

    private void initData() {
        ServiceRequestManager.getManager().getSpareDetail(this, sprId, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onSuccess also sets rlButton for a detail response, so whichever of the two runs last
        // decides whether the button shows.
        if (ModuleUtil.isServiceExpire()) {
            rlButton.setVisibility(View.GONE);
        } else {
            rlButton.setVisibility(View.VISIBLE);
        }
        EventBus.getDefault().post(new WorkDeskFreshEvent(10004));//刷新首页消息数
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_next:
                setDialog();
                break;

            case R.id.iv_back:
                setResult(RESULT_OK, new Intent());
                finish();
                break;

            default:
                break;
        }
    }

    private void setDialog() {
        if (CollectionUtil.isNotEmpty(powerSet)) {
            // Index 0 is the cancel button with a null listener, and i is incremented before each
            // store, so the n actions fill slots 1..n. For example, powerSet {POWER_SHENHE} gives
            // an array of length 2. HashSet order decides the order of several entries.
            PromptButton[] buttons = new PromptButton[powerSet.size() + 1];
            buttons[0] = new PromptButton("取消", null);
            int i = 0;
            for (String power : powerSet) {
                i++;
                buttons[i] = new PromptButton(power, this);
            }
            promptDialog.showBottomAlert("", true, buttons);
        }

    }

    @Override
    public void onClick(PromptButton button) {

        // Dispatches on the visible button text, which equals one of the two POWER_ constants. The
        // cancel button has no listener, so it never reaches this method.
        switch (button.getText()) {
            case POWER_QUERENSHOUHUO:
                showDialog();
                break;
            case POWER_SHENHE:
                Intent intent = new Intent(this, SpareAuditActivity.class);
                intent.putExtra("sprId", sprId);
                // detailsBean is non-null here because POWER_SHENHE only enters powerSet after a
                // detail response has been parsed into it.
                intent.putExtra("spareId", detailsBean.getRows().getSpareId());
                intent.putExtra("sprName", detailsBean.getRows().getSprHardName());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 确认收货对话框
     *
     */
    private void showDialog() {
        DialogUtils.showDialog(this, "您确认收到货物了吗？", true, new DialogUtils.OnDialogClickListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                HashMap map = new HashMap<>();
                // companyType, ownerBean and serviceLoginBean are inherited. If companyType is
                // neither "1" nor "2", no currentUserId is put in the request.
                if ("1".equals(companyType)) {
                    map.put("currentUserId", ownerBean.getRows().getEmployeeId());
                } else if ("2".equals(companyType)) {
                    map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
                }
                map.put("receivState", "1");
                map.put("sprId", sprId);
                // The dialog is dismissed right after the request is handed off. The outcome
                // arrives later as requestType 2 in onSuccess.
                ServiceRequestManager.getManager().setSpareGoods(mContext, JsonMapListUtil.mapToJson(map), SpareInformationActivity.this);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onSuccess(int requestType, String result) {
        switch (requestType) {
            case 1:
                // A fresh set is created before parsing, so actions from an earlier load never
                // carry over. A response without code 200 leaves it empty and skips every
                // visibility change below.
                powerSet = new HashSet<>();
                detailsBean = new Gson().fromJson(result, DetailsBean.class);
                if (detailsBean.getMessage().getCode() == 200) {
                    // Owner accounts get actions only when both ModuleUtil.showButton checks pass.
                    // In either branch, a record whose receivState is "1" gets no action.
                    if ("1".equals(companyType) && (ModuleUtil.showButton("A", true) && ModuleUtil.showButton("B,G,H", true))) {
                        //此条数据状态不为1 未接收
                        if (!"1".equals(detailsBean.getRows().getReceivState())) {
                            // Roles are matched by substring containment on the roleId string.
                            // flag "1" with role 4 or 12 offers POWER_SHENHE. Otherwise, flag "2"
                            // offers POWER_QUERENSHOUHUO only to the employee whose id equals
                            // applyerId.
                            if ("1".equals(detailsBean.getRows().getFlag()) && (ownerBean.getRows().getEmployee().getRoleId().contains("4") || ownerBean.getRows().getEmployee().getRoleId().contains("12"))) {
                                powerSet.add(POWER_SHENHE);
                            } else if ("2".equals(detailsBean.getRows().getFlag())
                                    && detailsBean.getRows().getApplyerId().equals(ownerBean.getRows().getEmployeeId())) {
                                powerSet.add(POWER_QUERENSHOUHUO);
                            }
                        }
                    }else if ("2".equals(companyType)) { //服务商账号
                        //此条数据状态不为1 未接收
                        if (!"1".equals(detailsBean.getRows().getReceivState())) {
                            if ("1".equals(detailsBean.getRows().getFlag()) && (serviceLoginBean.getRows().getEmployee().getRoleId().contains("4")
                                    || serviceLoginBean.getRows().getEmployee().getRoleId().contains("12"))) {
                                powerSet.add(POWER_SHENHE);
                            } else if ("2".equals(detailsBean.getRows().getFlag())
                                    && detailsBean.getRows().getApplyerId().equals(serviceLoginBean.getRows().getEmployeeId())) {
                                powerSet.add(POWER_QUERENSHOUHUO);
                            }
                        }
                        //服务过期 清空菜单
                        if (ModuleUtil.isServiceExpire() || CollectionUtil.isEmpty(powerSet)){
                            powerSet.clear();
                        }
                    }
                    if (CollectionUtil.isEmpty(powerSet)) {
                        // Tells the fragments the record's flag and whether an action is
                        // available, then hides the bottom button bar when powerSet is empty.
                        EventBus.getDefault().post(new SparePageStateRefreshEvent(detailsBean.getRows().getFlag(), false));
                        rlButton.setVisibility(View.GONE);
                    } else {
                        EventBus.getDefault().post(new SparePageStateRefreshEvent(detailsBean.getRows().getFlag(), true));
                        rlButton.setVisibility(View.VISIBLE);
                    }
                }

                break;
            case 2:
                ReturnBean returnBean = new Gson().fromJson(result, ReturnBean.class);
                if (returnBean.getMessage().getCode() == 200) {
                    showCenterSuccessMsg("操作成功");
                    // Success triggers onRefresh in this same activity through EventBus. Code 1008
                    // shows a fixed permission message, and any other code shows the server's own
                    // message.
                    EventBus.getDefault().post(new SparePageRefreshEvent());
                } else if(returnBean.getMessage().getCode() == 1008){
                    showCenterInfoMsg("无权限访问");
                } else {
                    showCenterInfoMsg(returnBean.getMessage().getMessage());
                }

                break;
        }
    }

    @Override
    public void onException(int requestType, String ex) {
        // The same network-error toast is shown for every request type, and nothing is retried.
        showTopWrongMsg(getResources().getString(R.string.net_work_error));
    }

}
