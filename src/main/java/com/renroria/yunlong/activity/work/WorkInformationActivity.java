/*
 * Shows one work order: it loads the order's detail, opens five tabbed fragments on the order's
 * id, and offers the signed-in user the allowed actions in a bottom dialog. onCreate reads the id,
 * the second id and the outsource flag from the intent, builds the tabs, then requests the detail.
 * The reply parsed in onSuccess case 1 goes to initPower, which turns the order's status,
 * treatment, sender, responder and the user's roles into an ordered set of action labels. Tapping
 * the action button shows those labels, and onClick(PromptButton) maps each one to the screen that
 * carries it out. A WorkPageRefreshEvent, which onSuccess case 2 also posts, clears the labels and
 * reloads the detail, and can close the page afterwards.
 */
package com.renroria.yunlong.activity.work;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.activity.CreateKnowledgeActivity;
import com.renroria.yunlong.activity.CreateProbleActivity;
import com.renroria.yunlong.activity.FileUploadActivity;
import com.renroria.yunlong.adapter.TablayoutAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.WorkInformationBean;
import com.renroria.yunlong.bean.WorkSpareBean;
import com.renroria.yunlong.event.WorkDeskFreshEvent;
import com.renroria.yunlong.event.WorkPageRefreshEvent;
import com.renroria.yunlong.fragment.BaseAnnexFragment;
import com.renroria.yunlong.fragment.BaseHistoryFragment;
import com.renroria.yunlong.fragment.WorkDetailsFragment;
import com.renroria.yunlong.fragment.WorkRecordingFragment;
import com.renroria.yunlong.fragment.WorkRelatedFragment;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe：  工单信息
 */

public class WorkInformationActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener, PromptButtonListener {

    /**
     * Request code handed to WorkAssignedActivity when assigning; onActivityResult reacts to a
     * finalOutsourceFlag extra in the result rather than to this code.
     */
    private final int REQUEST_CHANGE = 999;
    /**
     * Request codes passed to WorkMapActivity for departing and arriving; both calls pass the same
     * other arguments, so only this code tells them apart.
     */
    private final int REQUEST_MAP_CHUFA = 1001;
    private final int REQUEST_MAP_DAODA = 1002;

    /**
     * Each label is both the text of a dialog button and a case label in onClick(PromptButton), so
     * renaming one changes what is shown and what is matched together; as constant Strings they
     * are legal switch cases.
     */
    private final String POWER_ZHIPAIGEI = "指派给";
    private final String POWER_JIEDAN = "接单";
    private final String POWER_QUXIANCHANG = "去现场";
    private final String POWER_FEIXIANCHANG = "非现场";
    private final String POWER_ZHUANHUI = "转回";
    private final String POWER_QIDONG = "启动";
    private final String POWER_GUAQI = "挂起";
    private final String POWER_CHUFA = "出发";
    private final String POWER_DAODA = "到达";

    private final String POWER_BIANGENGSHUXING = "变更属性";
    private final String POWER_BEIJIANSHENQING = "备件申请";
    private final String POWER_BIANJI_FUJIAN = "编辑附件";
    private final String POWER_CHULI = "处理";
    private final String POWER_QUEREN = "确认";
    private final String POWER_GUANBI = "关闭工单";
    private final String POWER_QUXIAO = "取消工单";
    private final String POWER_TOUSU = "投诉";
    private final String POWER_ZHUAN_ZHISHI = "转知识";
    private final String POWER_ZHUAN_WENTI = "转问题";

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.v_pager)
    ViewPager vPager;

    /**
     * btnWork opens the action dialog; initPower shows or hides rlButton depending on whether any
     * action is allowed.
     */
    @BindView(R.id.btn_work)
    Button btnWork;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;

    private Unbinder unBinder;
    /**
     * requestId is the id most actions use; newRequestId replaces it for the detail request and
     * the tabs only when the company type is 1 and outsourceFlag is 1.
     */
    private String requestId = "";
    private String newRequestId;
    /**
     * Outsource marker from the intent, "0" when the caller passed null; "1" also makes cancel and
     * complaint use the owner request id.
     */
    private String outsourceFlag;

    private TablayoutAdapter adapter;
    /**
     * Last parsed detail reply; onClick(PromptButton) reads its rows, so actions depend on a
     * detail load having completed.
     */
    private WorkInformationBean workInformationBean;
    private PromptDialog promptDialog;
    /**
     * Built on the first tap after each detail load and reused until onSuccess case 1 sets it back
     * to null.
     */
    private PromptButton[] buttons;// 底部弹窗的操作按钮

    /**
     * Set only through setChargeInfo and passed unchanged to the confirm screen; null if never
     * set.
     */
    private String orderChargeTypeId; // 收费类型ID
    private String orderChargeTypeName; // 收费类型
    /**
     * Filled by initPower only when 确认 is offered, then passed to the confirm screen.
     */
    private String orderServiceProviderCode; // 服务商Code
    private WorkInformationBean.RowsBean rowBean;
    private boolean isLook = false;
    /**
     * Copied from each WorkPageRefreshEvent; when true, the next successful detail load closes the
     * page. It keeps its value until another event arrives.
     */
    private boolean isFinish; // 判断更新接口调用后，是否finish页面

    /**
     * Action labels in the order initPower adds them; replaced by a new instance on every detail
     * reply and reversed in place when the dialog buttons are built.
     */
    private SetList<String> powerSet;

    /** 打开当前界面 **/
    public static void openActivity(Context context, String requestId, String newRequestId, String outsourceFlag) {
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context
        // such as the Application; outsourceFlag defaults to "0" when null.
        Intent intent = new Intent(context, WorkInformationActivity.class);
        if (context instanceof Application)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("requestId", StringUtils.value(requestId));
        intent.putExtra("newRequestId", StringUtils.value(newRequestId));
        intent.putExtra("outsourceFlag",  outsourceFlag == null ? "0" : outsourceFlag);
        context.startActivity(intent);
    }

    /** 打开当前界面 **/
    public static void openActivity(Context context, String requestId, String newRequestId, String outsourceFlag, boolean isLook) {
        // Same as the four-argument form, but it also stores isLook, which onCreate reads back
        // with false as the default.
        Intent intent = new Intent(context, WorkInformationActivity.class);
        if (context instanceof Application)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("requestId", StringUtils.value(requestId));
        intent.putExtra("newRequestId", StringUtils.value(newRequestId));
        intent.putExtra("outsourceFlag",  outsourceFlag == null ? "0" : outsourceFlag);
        intent.putExtra("isLook", isLook);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_information);
        // Views must be bound before initView, which uses them right away.
        unBinder = ButterKnife.bind(this);

        // 注册事件接收
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init(); // 初始化状态栏

        // Extras are read before initView and initData because both pick the id from outsourceFlag
        // and newRequestId.
        requestId = getIntent().getStringExtra("requestId");
        newRequestId = getIntent().getStringExtra("newRequestId");
        outsourceFlag = getIntent().getStringExtra("outsourceFlag");
        isLook = getIntent().getBooleanExtra("isLook", false);
        initView();
        initData();
    }

    /**
     * Stores the charge type id and name for the 确认 action; a reload does not reset them.
     */
    public void setChargeInfo(String orderChargeTypeId, String orderChargeTypeName){
        this.orderChargeTypeId = orderChargeTypeId;
        this.orderChargeTypeName = orderChargeTypeName;
    }

    private void initView() {
        simpleTileView.setTitle("工单信息");
        promptDialog = new PromptDialog(this);

        List<Fragment> list = new ArrayList<>();
        String requestId_Fg;
        // Example: company type "1" with outsourceFlag "1" gives all five tabs newRequestId;
        // company type "2" with the same flag gives them requestId.
        if ("1".equals(YunLongApplication.getCompanyType()) && "1".equals(outsourceFlag)) { // 登录人所属类型为企业 的分配协单
            requestId_Fg = newRequestId;
        } else {
            requestId_Fg = requestId;
        }
        // Fragments are added in the same order as the titles array below: details, records,
        // attachments, history, related.
        list.add(new WorkDetailsFragment(requestId_Fg, outsourceFlag, true));
        list.add(new WorkRecordingFragment(requestId_Fg, outsourceFlag));
        list.add(new BaseAnnexFragment(requestId_Fg, "work", outsourceFlag));
        list.add(new BaseHistoryFragment(requestId_Fg, "work", outsourceFlag));
        list.add(new WorkRelatedFragment(requestId_Fg, "work", outsourceFlag));

        String[] titles = new String[]{"详情", "记录", "附件", "历史", "相关"};

        TablayoutAdapter adapter = new TablayoutAdapter(getSupportFragmentManager(), list, titles);
        vPager.setAdapter(adapter);
        // With five pages, a limit of 4 keeps every page attached once created, so switching tabs
        // does not recreate them.
        vPager.setOffscreenPageLimit(4);
        this.adapter = adapter;
        tabLayout.setupWithViewPager(vPager);//将TabLayout和ViewPager绑定在一起
        btnWork.setOnClickListener(this);
    }

    private void initData() {
        // Sends the detail request as JSON with the chosen id and the current user id. The id is
        // picked by the same rule as in initView, with the two conditions written in the other
        // order. A failure reaches onException.
        HashMap map = new HashMap();
        if ("1".equals(outsourceFlag) && "1".equals(YunLongApplication.getCompanyType())) { // 登录人所属类型为企业 的分配协单
            map.put("requestId", newRequestId);
            map.put("currentUserId", getCurrentUserId());
        } else {
            map.put("requestId", requestId);
            map.put("currentUserId", getCurrentUserId());
        }

        ServiceRequestManager.getManager().getWorkDetail(this, outsourceFlag, false, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_work:
                // Nothing happens while there are no labels; initPower also hides the bar in that
                // case.
                if (CollectionUtil.isNotEmpty(powerSet)) {
                    int size = powerSet.size();
                    // The array is built once per detail load: index 0 is a cancel button with no
                    // listener, and the labels follow in reverse order. Example: powerSet [指派给,
                    // 接单] gives an array of 3: 取消, 接单, 指派给.
                    if (this.buttons== null) {
                        buttons = new PromptButton[size + 1];
                        buttons[0] = new PromptButton("取消", null);
                        // Reverses powerSet itself rather than a copy, so the set stays reversed
                        // afterwards.
                        Collections.reverse(powerSet);
                        int i = 0;
                        for (String power : powerSet) {
                            i += 1;
                            buttons[i] = new PromptButton(power, this);
                        }
                    }
                    promptDialog.showBottomAlert("", true, buttons);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(WorkPageRefreshEvent event) {
        // Runs on the main thread because the reload it starts ends in view updates.
        isFinish = event.isFinish;
        // 重新初始化按钮权限所用存储
        powerSet.clear();
        // onSuccess case 1 then rebuilds the labels and buttons from the fresh detail, and
        // finishes the page if isFinish is true.
        initData();
    }

    @Override
    public void onClick(final PromptButton button) {
        // Both values are read from the last detail reply before dispatch; ownerRequestId is used
        // by cancel and complaint when outsourceFlag is "1".
        String ownerRequestId = workInformationBean.getRows().getOwnerRequestId();
        String levelId = StringUtils.value(workInformationBean.getRows().getLevelId());

        // Dispatches on the button text, which must equal one of the labels initPower adds; a text
        // that matches no case does nothing.
        switch (button.getText()) {
            case POWER_ZHIPAIGEI: // 点击按钮  1指派给
                // Passes the order status, provider code, level id and REQUEST_CHANGE;
                // onActivityResult may close the page afterwards if the outsource flag changed.
                WorkAssignedActivity.openActivity(this, REQUEST_CHANGE, workInformationBean.getRows().getNowStat(),
                        StringUtils.value(workInformationBean.getRows().getServiceProviderCode()), requestId, outsourceFlag, levelId);
                break;
            case POWER_JIEDAN: // 点击按钮  2接单
                // Accepting, on-site and off-site share one date screen and differ only in the
                // last argument.
                WorkDateSelecterActivity.openActivity(this, requestId, workInformationBean.getRows().getEventId() + "", "接受");
                break;
            case POWER_QUXIANCHANG: // 点击按钮  现场
                WorkDateSelecterActivity.openActivity(this, requestId, workInformationBean.getRows().getEventId() + "", "去现场");
                break;
            case POWER_FEIXIANCHANG: // 点击按钮  非现场
                WorkDateSelecterActivity.openActivity(this, requestId, workInformationBean.getRows().getEventId() + "", "非现场");
                break;
            case POWER_ZHUANHUI: // 点击按钮  转回
                // Return and close share WorkCloseActivity with the sender's name and differ only
                // in the last argument.
                WorkCloseActivity.openActivity(this, requestId, workInformationBean.getRows().getEventId() + "",
                        workInformationBean.getRows().getSendUserName(), "转回");
                break;
            case POWER_QIDONG: // 点击按钮  启动
                // Start, suspend and cancel share WorkCancelActivity and differ only in the last
                // argument.
                WorkCancelActivity.openActivity(this, requestId, workInformationBean.getRows().getEventId() + "", "启动");
                break;
            case POWER_GUAQI: // 点击按钮  挂起
                WorkCancelActivity.openActivity(this, requestId, workInformationBean.getRows().getEventId() + "", "挂起");
                break;
            case POWER_CHUFA: // 点击按钮  出发
                WorkMapActivity.openActivity(this, requestId, workInformationBean.getRows().getEventId() + "", REQUEST_MAP_CHUFA);
                break;
            case POWER_BIANGENGSHUXING: // 点击按钮  变更属性
                break;
            case POWER_BEIJIANSHENQING: // 点击按钮  备件申请
                // No screen opens here; the spare-state reply is parsed in onSuccess case 3, which
                // calls setSpareState.
                ServiceRequestManager.getManager().getSpareState(this, requestId,this);
                break;
            case POWER_CHULI: // 点击按钮  处理
                WorkHandlerActivity.openActivity(this, requestId, workInformationBean.getRows().getEventId() + "",
                        workInformationBean.getRows().getOwnerCode(), workInformationBean.getRows().getTreatment());
                break;
            case POWER_QUEREN: // 点击按钮  确认
                // Uses the values stored by setChargeInfo and the provider code that initPower
                // kept when it offered this action.
                WorkConfirmActivity.openActivity(this, requestId, orderChargeTypeId, orderChargeTypeName, outsourceFlag, orderServiceProviderCode);
                break;
            case POWER_GUANBI: // 点击按钮  关闭工单
                WorkCloseActivity.openActivity(this, requestId, workInformationBean.getRows().getEventId() + "",
                        workInformationBean.getRows().getSendUserName(), "关闭");
                break;
            case POWER_QUXIAO: // 点击按钮  取消工单
                // For outsource flag "1", cancel and complaint target ownerRequestId instead of
                // requestId.
                WorkCancelActivity.openActivity(this, "1".equals(outsourceFlag) ? ownerRequestId : requestId, workInformationBean.getRows().getEventId() + "", "取消");
                break;
            case POWER_TOUSU: // 点击按钮  投诉
                WorkComplaintsActivity.openActivity(this, "1".equals(outsourceFlag) ? ownerRequestId : requestId);
                break;
            case POWER_DAODA: // 点击按钮  到达
                WorkMapActivity.openActivity(this, requestId, workInformationBean.getRows().getEventId() + "", REQUEST_MAP_DAODA);
                break;
            case POWER_ZHUAN_ZHISHI: // 点击按钮  转知识
                // 转知识, 转问题 and 编辑附件 use the request id from the reply rather than the requestId
                // field, with request code 100.
                CreateKnowledgeActivity.openActivityForResult(this, 100, 200,
                        StringUtils.value(workInformationBean.getRows().getRequestId()), "",
                        outsourceFlag);
                break;
            case POWER_ZHUAN_WENTI: // 点击按钮  转问题
                CreateProbleActivity.openActivityForResult(this, 100,
                        StringUtils.value(workInformationBean.getRows().getRequestId()), "");
                break;
            case POWER_BIANJI_FUJIAN: // 点击按钮  编辑附件
                // Status "0" opens the upload screen with isUpdate false; any other status, null
                // included, gives true.
                boolean isUpdate = !"0".equals(workInformationBean.getRows().getNowStat());
                FileUploadActivity.OpenActivityForResult(this, 100, StringUtils.value(workInformationBean.getRows().getRequestId()),
                        "work", isUpdate);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an assignment's result carries finalOutsourceFlag. The page closes after 500 ms
        // when that flag differs from the current outsourceFlag, i.e. the order changed side.
        if (resultCode == RESULT_OK && data != null && data.hasExtra("finalOutsourceFlag")) {
           if (!StringUtils.value(data.getStringExtra("finalOutsourceFlag")).equals(StringUtils.value(outsourceFlag))) {
               showCenterInfoMsg("内部单更改为外协单成功");
               new Handler().postDelayed(this::finish, 500);
           }
        }
    }

    @Override
    public void onSuccess(int type, String json) {
        // The type selects which bean the reply is parsed into: 1 detail, 2 a plain result
        // message, 3 spare state; any other type is ignored.
        switch (type) {
            case 2:
                // The refresh event is posted before the reply is parsed, so subscribers, this
                // page included, reload even when the reply code is not 200.
                EventBus.getDefault().post(new WorkPageRefreshEvent());
                CommonStrBean bean = new Gson().fromJson(json, CommonStrBean.class);
                // Code 200 shows the server message as a success; any other code shows it as info.
                if (bean.getMessage().getCode() == 200) {
                    showCenterSuccessMsg(bean.getMessage().getMessage());
                } else {
                    showCenterInfoMsg(bean.getMessage().getMessage());
                }
                break;
            case 3:
                setSpareState(new Gson().fromJson(json, WorkSpareBean.class));
                break;
            case 1:
                // A fresh set and a null button array make the next tap rebuild the dialog from
                // this reply.
                powerSet = new SetList<>();
                // 清空按钮对象
                buttons = null;
                workInformationBean = new Gson().fromJson(json, WorkInformationBean.class);
                // Labels are computed only for code 200. Otherwise powerSet stays empty and
                // initPower is not called, so the bar keeps the visibility set by the last
                // successful load.
                if (workInformationBean.getMessage().getCode().longValue() == 200) {
                    initPower();
                    // Closing happens after initPower, and only when the last refresh event asked
                    // for it.
                    if (isFinish)
                    finish();
                } else {
                    showCenterInfoMsg(workInformationBean.getMessage().getMessage());
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on every resume, including the first one after onCreate.
        EventBus.getDefault().post(new WorkDeskFreshEvent(10001));
    }

    private void setSpareState(WorkSpareBean worksSpareBean) {
        // Total 0 opens the spare request screen with the event id, contract id and this reply;
        // total 1 shows a warning; any other total does nothing.
        if (worksSpareBean.getTotal() == 0)  {
            WorkSpareActivity.openActivity(this, requestId, workInformationBean.getRows().getEventId() + "", workInformationBean.getRows().getContractId() + "", worksSpareBean);
        } else if (worksSpareBean.getTotal() == 1) {
            showCenterInfoMsg("此工单服务资产正在备件申请流程中或不可以备件申请！");
        }
    }

    /**
     * Builds powerSet from the last detail rows and the signed-in user, then shows the bar only if
     * some label was added and the service has not expired. Company type 1 (enterprise) checks
     * ownerBean and type 2 (provider) checks serviceLoginBean. Any other type, or null rows, adds
     * nothing and hides the bar. Labels are added in a fixed order that the dialog later shows
     * reversed.
     */
    private void initPower() {
        // 设置按钮权限  1:企业  2:服务商
        rowBean = workInformationBean.getRows();
        if (rowBean != null && "1".equals(companyType)) {
            // 企业操作员功能
            if (ModuleUtil.showButton("A", false)) {
                // 内部工单（outsourceFlag 与 requestCode 均为 0）
                if ("0".equals(rowBean.getOutsourceFlag()) && "0".equals(rowBean.getRequestCode())) {
                    // 状态不为 5/10/9/11，且登录人为管理员、服务台（未指定服务台时）、指定的服务台人员或服务台匹配，或服务台级别为 0 时可指派
                    if (!"5".equals(rowBean.getNowStat()) && !"10".equals(rowBean.getNowStat()) && !"9".equals(rowBean.getNowStat()) && !"11".equals(rowBean.getNowStat())
                            && (AppHelper.isAdmin(ownerBean) || (AppHelper.isSerivceDesk(ownerBean) && StringUtils.isEmpty(rowBean.getServiceDeskRoleCode())
                            && StringUtils.isEmpty(rowBean.getServiceDeskCode())) || (!StringUtils.isEmpty(rowBean.getServiceDeskRoleCode()) && !StringUtils.isEmpty(rowBean.getServiceDeskCode()) &&
                            StringUtils.value(rowBean.getServiceDeskRoleCode()).equals(StringUtils.value(getCurrentUserId()))) ||
                            (!StringUtils.isEmpty(rowBean.getServiceDeskCode()) && StringUtils.value(rowBean.getServiceDeskCode()).equals(StringUtils.value(rowBean.getDeskCode())))
                            || "0".equals(rowBean.getDeskLevel()))) {
                        // Example: status "3" with the user as response user adds 接单 and 转回 next,
                        // after 指派给 if the assign rule above also matched.
                        powerSet.add(POWER_ZHIPAIGEI); // 指派给
                    }
                    // 当前状态为 3 且登录人为响应人时，操作权限为接单和转回
                    if ("3".equals(rowBean.getNowStat()) && ownerBean.getRows().getEmployeeId().equals(rowBean.getResponseUserId())) {
                        powerSet.add(POWER_JIEDAN); // 接单
                        powerSet.add(POWER_ZHUANHUI); // 转回
                    }
                    // treatment 为 1 时，按状态 4/16/17 提供转回、挂起、非现场、出发、到达、处理
                    if ("1".equals(rowBean.getTreatment())) {
                        // In status 4, 16 or 17, only the response user gets the status action: 4
                        // gives 非现场 and 出发, 16 gives 到达, 17 gives 处理, plus 备件申请 when hardware ids
                        // exist and the modules allow it.
                        if ("4".equals(rowBean.getNowStat()) || "16".equals(rowBean.getNowStat()) || "17".equals(rowBean.getNowStat())) {
                            if (ownerBean.getRows().getEmployeeId().equals(rowBean.getResponseUserId())) {
                                powerSet.add(POWER_ZHUANHUI); // 转回
                            }
                            // 挂起 is open to the response user or to anyone whose role id text
                            // contains 12 or 10.
                            if (ownerBean.getRows().getEmployeeId().equals(rowBean.getResponseUserId()) || ownerBean.getRows().getEmployee().getRoleId().contains("12") || ownerBean.getRows().getEmployee().getRoleId().contains("10")) {
                                powerSet.add(POWER_GUAQI); // 挂起
                            }
                            // Example: treatment "1", status "4", user is the responder without
                            // role 12 or 10: this block adds 转回, 挂起, 非现场, 出发, alongside any other
                            // labels whose own rules match.
                            if (ownerBean.getRows().getEmployeeId().equals(rowBean.getResponseUserId()) && "4".equals(rowBean.getNowStat())) {
                                powerSet.add(POWER_FEIXIANCHANG); // 非现场
                                powerSet.add(POWER_CHUFA); // 出发
                            } else if (ownerBean.getRows().getEmployeeId().equals(rowBean.getResponseUserId()) && "16".equals(rowBean.getNowStat())) {
                                powerSet.add(POWER_DAODA); // 到达
                            } else if (ownerBean.getRows().getEmployeeId().equals(rowBean.getResponseUserId()) && "17".equals(rowBean.getNowStat())) {
                                // 资产并且有权限
                                if (!TextUtils.isEmpty(rowBean.getHardWareIds()) && ModuleUtil.showButton("A", true) && ModuleUtil.showButton("B,G,H", true)) {
                                    powerSet.add(POWER_BEIJIANSHENQING); // 备件申请
                                }
                                powerSet.add(POWER_CHULI); // 处理
                            }
                        }
                    } else {
                        // treatment 不为 1 时，状态 4 下操作权限为 转回  挂起   去现场  处理
                        if ("4".equals(rowBean.getNowStat())) {
                            // Without treatment "1", only status 4 is handled; statuses 16 and 17
                            // add nothing here.
                            if (ownerBean.getRows().getEmployeeId().equals(rowBean.getResponseUserId())) {
                                powerSet.add(POWER_ZHUANHUI); // 转回
                            }
                            if (ownerBean.getRows().getEmployeeId().equals(rowBean.getResponseUserId()) || ownerBean.getRows().getEmployee().getRoleId().contains("12") || ownerBean.getRows().getEmployee().getRoleId().contains("10")) {
                                powerSet.add(POWER_GUAQI); // 挂起
                            }
                            if (ownerBean.getRows().getEmployeeId().equals(rowBean.getResponseUserId())) {
                                powerSet.add(POWER_QUXIANCHANG); // 去现场
                                if (!TextUtils.isEmpty(rowBean.getHardWareIds()) && ModuleUtil.showButton("A", true) && ModuleUtil.showButton("B,G,H", true)) {
                                    powerSet.add(POWER_BEIJIANSHENQING); // 备件申请
                                }
                                powerSet.add(POWER_CHULI); // 处理
                            }
                        }
                    }
                    if ("7".equals(rowBean.getNowStat()) && (ownerBean.getRows().getEmployeeId().equals(rowBean.getResponseUserId())
                            || ownerBean.getRows().getEmployee().getRoleId().contains("12")
                            || ownerBean.getRows().getEmployee().getRoleId().contains("10")
                            || ownerBean.getRows().getEmployee().getRoleId().contains("11"))) {
                        // 状态为 7 时，响应人或角色含 12/10/11 的登录人可启动
                        powerSet.add(POWER_QIDONG); // 启动
                    }
                }
                // 如果当前状态status=9且登录人为发起人，操作权限为 确认
                if ("9".equals(rowBean.getNowStat()) && ownerBean.getRows().getEmployeeId().equals(rowBean.getSendUser())) {
                    powerSet.add(POWER_QUEREN); // 确认
                    // Kept for the 确认 action; it is updated only when that action is offered.
                    orderServiceProviderCode = rowBean.getServiceProviderCode();
                }
                // 角色含 12/10 且状态不为 10/5/11 的内部工单，操作权限为 关闭工单
                if ((ownerBean.getRows().getEmployee().getRoleId().contains("12") || ownerBean.getRows().getEmployee().getRoleId().contains("10"))
                        && !"10".equals(rowBean.getNowStat()) && !"5".equals(rowBean.getNowStat()) && !"11".equals(rowBean.getNowStat())
                        && "0".equals(rowBean.getOutsourceFlag()) && "0".equals(rowBean.getRequestCode())
                ) {
                    powerSet.add(POWER_GUANBI); // 关闭工单
                }
                // Cancel is offered only to the sender while the status is 0 or 18.
                if (("0".equals(rowBean.getNowStat()) || "18".equals(rowBean.getNowStat())) && ownerBean.getRows().getEmployeeId().equals(rowBean.getSendUser())) {
                    powerSet.add(POWER_QUXIAO); // 取消工单
                }
                // A complaint needs the user to be the sender, a request type other than 5, no
                // complaint flag yet, a status other than 11 and a non-empty provider code.
                if (!"5".equals(rowBean.getRequestType()) && ownerBean.getRows().getEmployeeId().equals(rowBean.getSendUser())
                        && TextUtils.isEmpty(rowBean.getComplainFlag()) && !"11".equals(rowBean.getNowStat()) && StringUtils.value(rowBean.getServiceProviderCode()).length() > 0) {
                    powerSet.add(POWER_TOUSU); // 投诉
                }
                if (!AppHelper.isOutEngineer(getCurrentBean()) && ("9".equals(rowBean.getNowStat()) || "10".equals(rowBean.getNowStat())) && ModuleUtil.showButton("C,I", true) && "0".equals(rowBean.getOutsourceFlag()) && (AppHelper.isAdminOrServerDesk(getCurrentBean()) || rowBean.getResponseUserId().equals(getCurrentUserId()))) {
                    powerSet.add(POWER_ZHUAN_ZHISHI); // 转知识
                }

                if (!AppHelper.isOutEngineer(getCurrentBean()) && ("9".equals(rowBean.getNowStat()) || "10".equals(rowBean.getNowStat())) &&
                        ModuleUtil.showButton("C", true) && !"1".equals(rowBean.getToQuestion()) && (AppHelper.isAdminOrServerDesk(getCurrentBean()) || rowBean.getResponseUserId().equals(getCurrentUserId()))) {
                    powerSet.add(POWER_ZHUAN_WENTI); // 转问题
                }
                // Attachment editing needs the ModuleUtil send parameter to be "1" and the user to
                // be the sender of an internal order whose status is not 10, 5 or 11.
                if ("1".equals(StringUtils.value(ModuleUtil.getInfo().getSendParam())) && getCurrentUserId().equals(rowBean.getSendUser()) && "0".equals(rowBean.getOutsourceFlag())
                        && !"10".equals(rowBean.getNowStat()) && !"5".equals(rowBean.getNowStat()) && !"11".equals(rowBean.getNowStat())) {
                    powerSet.add(POWER_BIANJI_FUJIAN); // 编辑附件
                }
            }
        } else if (rowBean != null && "2".equals(companyType)) {
            // 服务商操作员功能
            // 角色含 12/10 且状态不为 5/10/9/11 时，操作权限为 指派给
            if (!"5".equals(rowBean.getNowStat()) && !"10".equals(rowBean.getNowStat()) && !"9".equals(rowBean.getNowStat()) && !"11".equals(rowBean.getNowStat())
                    && (serviceLoginBean.getRows().getEmployee().getRoleId().contains("12") || serviceLoginBean.getRows().getEmployee().getRoleId().contains("10"))) {
                // The provider branch has no module gate and no internal-order check; assigning
                // depends only on the status and on role 12 or 10.
                powerSet.add(POWER_ZHIPAIGEI); // 指派给
            }
            // 当前状态为 3 且登录人为响应人时，操作权限为接单和转回
            if ("3".equals(rowBean.getNowStat()) && serviceLoginBean.getRows().getEmployeeId().equals(rowBean.getResponseUserId())) {
                powerSet.add(POWER_JIEDAN); // 接单
                powerSet.add(POWER_ZHUANHUI); // 转回
            }
            // treatment 为 1 时，按状态 4/16/17 提供转回、挂起、非现场、出发、到达、处理
            if ("1".equals(rowBean.getTreatment())) {
                if ("4".equals(rowBean.getNowStat()) || "16".equals(rowBean.getNowStat()) || "17".equals(rowBean.getNowStat())) {
                    if (serviceLoginBean.getRows().getEmployeeId().equals(rowBean.getResponseUserId())) {
                        powerSet.add(POWER_ZHUANHUI); // 转回
                    }
                    if (serviceLoginBean.getRows().getEmployeeId().equals(rowBean.getResponseUserId()) || serviceLoginBean.getRows().getEmployee().getRoleId().contains("12") || serviceLoginBean.getRows().getEmployee().getRoleId().contains("10")) {
                        powerSet.add(POWER_GUAQI); // 挂起
                    }
                    if (serviceLoginBean.getRows().getEmployeeId().equals(rowBean.getResponseUserId()) && "4".equals(rowBean.getNowStat())) {
                        powerSet.add(POWER_FEIXIANCHANG); // 非现场
                        powerSet.add(POWER_CHUFA); // 出发
                    } else if (serviceLoginBean.getRows().getEmployeeId().equals(rowBean.getResponseUserId()) && "16".equals(rowBean.getNowStat())) {
                        powerSet.add(POWER_DAODA); // 到达
                    } else if (serviceLoginBean.getRows().getEmployeeId().equals(rowBean.getResponseUserId()) && "17".equals(rowBean.getNowStat())) {
                        // 有关联资产
                        if ((!TextUtils.isEmpty(rowBean.getHardWareIds()) && !TextUtils.isEmpty(rowBean.getRelationIds()))
                                || StringUtils.value(rowBean.getAssetGroupIds()).length() > 0 || StringUtils.value(rowBean.getAssetGroupIds()).length() > 0) {
                            powerSet.add(POWER_BEIJIANSHENQING); // 备件申请
                        }
                        powerSet.add(POWER_CHULI); // 处理
                    }
                }
            } else {
                // treatment 不为 1 时，状态 4 下操作权限为 转回  挂起   去现场  处理
                if ("4".equals(rowBean.getNowStat())) {
                    if (serviceLoginBean.getRows().getEmployeeId().equals(rowBean.getResponseUserId())) {
                        powerSet.add(POWER_ZHUANHUI); // 转回
                    }
                    if (serviceLoginBean.getRows().getEmployeeId().equals(rowBean.getResponseUserId()) || serviceLoginBean.getRows().getEmployee().getRoleId().contains("12") || serviceLoginBean.getRows().getEmployee().getRoleId().contains("10")) {
                        powerSet.add(POWER_GUAQI); // 挂起
                    }
                    if (serviceLoginBean.getRows().getEmployeeId().equals(rowBean.getResponseUserId())) {
                        powerSet.add(POWER_QUXIANCHANG); // 去现场
                        if ((!TextUtils.isEmpty(rowBean.getHardWareIds()) && !TextUtils.isEmpty(rowBean.getRelationIds()))
                                || StringUtils.value(rowBean.getAssetGroupIds()).length() > 0) {
                            powerSet.add(POWER_BEIJIANSHENQING); // 备件申请
                        }
                        powerSet.add(POWER_CHULI); // 处理
                    }
                }
            }
            if ("7".equals(rowBean.getNowStat()) && (serviceLoginBean.getRows().getEmployeeId().equals(rowBean.getResponseUserId())
                    || serviceLoginBean.getRows().getEmployee().getRoleId().contains("12")
                    || serviceLoginBean.getRows().getEmployee().getRoleId().contains("10")
            )) {
                // Unlike the enterprise branch, role 11 does not unlock start here.
                powerSet.add(POWER_QIDONG); // 启动
            }
            // 角色含 12/10 且状态不为 10/5/11 时，操作权限为 关闭工单
            if ((serviceLoginBean.getRows().getEmployee().getRoleId().contains("12") || serviceLoginBean.getRows().getEmployee().getRoleId().contains("10"))
                    && !"10".equals(rowBean.getNowStat()) && !"5".equals(rowBean.getNowStat()) && !"11".equals(rowBean.getNowStat())) {
                powerSet.add(POWER_GUANBI); // 关闭工单
            }

            // 状态为 9 或 10、运维未到期，且登录人为管理员/服务台或响应人时，操作权限为 转知识
            if (("9".equals(rowBean.getNowStat()) || "10".equals(rowBean.getNowStat())) && !ModuleUtil.isOperationExpire()
                    && (AppHelper.isAdminOrServerDesk(getCurrentBean()) || rowBean.getResponseUserId().equals(getCurrentUserId()))) {
                // Provider 转知识 and 转问题 are gated by the operation expiry check instead of modules;
                // only 转问题 also excludes out engineers.
                powerSet.add(POWER_ZHUAN_ZHISHI); // 转知识
            }
            // 非外部工程师、状态为 9 或 10、运维未到期、未转过问题，且登录人为管理员/服务台或响应人时，操作权限为 转问题
            if (!AppHelper.isOutEngineer(getCurrentBean()) && ("9".equals(rowBean.getNowStat()) || "10".equals(rowBean.getNowStat()))
                    && !ModuleUtil.isOperationExpire() && !"1".equals(rowBean.getToQuestion())
                    && (AppHelper.isAdminOrServerDesk(getCurrentBean()) || rowBean.getResponseUserId().equals(getCurrentUserId()))) {
                powerSet.add(POWER_ZHUAN_WENTI); // 转问题
            }
        }

        // Runs for every company type and for null rows, so an empty set always hides the whole
        // bar.
        if (ModuleUtil.isServiceExpire() || CollectionUtil.isEmpty(powerSet)) {
            rlButton.setVisibility(View.GONE);
        } else {
            rlButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onException(int type, String msg) {
        // Every failed request, whatever its type, shows the same network error and leaves the
        // current labels as they are.
        showTopWrongMsg(getResources().getString(R.string.net_work_error));
    }

    @Override
    protected void onDestroy() {
        // Releases the ButterKnife bindings and the EventBus registration made in onCreate, so
        // events stop reaching the destroyed page.
        if (unBinder != null)
            unBinder.unbind();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
