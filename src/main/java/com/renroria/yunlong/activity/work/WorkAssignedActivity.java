/*
 * Runs the screen that assigns a work order to one or more handlers, with optional SLA,
 * handling-company and return-file fields. openActivity starts it for a result; onCreate picks one
 * of three order types from the passed status and level, then requests the assignment data, the
 * SLA levels and, for a returned order, its uploaded files. Results from the company, person, sign
 * and file pickers come back through onActivityResult and edit the adapter row at mPosition, or
 * switch the screen into simple assignment, which clears the rows and shows the SLA panel.
 * doAssign checks the rows and panel, builds one request map and sends it; onSuccess routes each
 * reply by task type and, on a successful assignment, returns the final outsource flag to the
 * caller and closes.
 */
package com.renroria.yunlong.activity.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.WorkSignActivity;
import com.renroria.yunlong.adapter.WorkAssignedAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.AssignedBean;
import com.renroria.yunlong.bean.MuchAssignedBean;
import com.renroria.yunlong.bean.ReturnBean;
import com.renroria.yunlong.bean.SendSLABean;
import com.renroria.yunlong.bean.WorkAnnexBean;
import com.renroria.yunlong.bean.WorkAssignedBean;
import com.renroria.yunlong.bean.WorkSignBean;
import com.renroria.yunlong.event.WorkPageRefreshEvent;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.ScrollLinearLayoutManager;
import com.renroria.yunlong.view.SimpleOptionView;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 工单指派界面
 */
public class WorkAssignedActivity extends BaseActivity implements HttpTaskListener,
        View.OnClickListener, BaseRecyclerViewAdapter.OnItemClickLitener, RadioGroup.OnCheckedChangeListener {

    /**
     * Handler rows; the adapter is attached only once setAssignedData has run, through addFootView
     * or the isLeader "3" branch.
     */
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.sw_worry)
    Switch swWorry;
    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.rg_urgent)
    RadioGroup rgUrgent;
    @BindView(R.id.rg_boc_urgent)
    RadioGroup rgBocUrgent;
    @BindView(R.id.tv_deal_company)
    TextView tvDealCompany;
    @BindView(R.id.et_sla_day)
    EditText etSlaDay;
    @BindView(R.id.et_sla_hour)
    EditText etSlaHour;
    @BindView(R.id.et_boc_sla_day)
    EditText etBocSlaDay;
    @BindView(R.id.et_boc_sla_hour)
    EditText etBocSlaHour;
    @BindView(R.id.tv_boc_deal_company)
    TextView tvBocDealCompany;
    @BindView(R.id.simplePersonContent)
    LinearLayout simplePersonContent;
    @BindView(R.id.back_order_content)
    LinearLayout backOrderContent;
    @BindView(R.id.tv_boc_file_count)
    TextView tvBocFileCount;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Index of the chosen SLA level, 0 to 3 from onCheckedChanged, used to read slaBean; -1 means
     * no level picked yet, which skips the SLA minimum check in doAssign.
     */
    private int rbId = -1;
    /**
     * Number of assignment rows shown in the "x/10" title, starting at 1 for the main order; the
     * footer button raises it, iv_delete lowers it, and isLeader "2" data may preset it from
     * workNum.
     */
    private int count = 1;
    /**
     * Adapter row last clicked, recorded before a picker opens so onActivityResult writes the
     * picked company, person or sign back into that same row.
     */
    private int mPosition;
    private String bindFlag;
    private String isInstead;
    /**
     * Handling company code sent as serviceProviderCode; first taken from the loaded assignment
     * data, then replaced by company picker results.
     */
    private String serviceCompanyCode;
    private WorkAssignedAdapter adapter;
    private List<SendSLABean.RowsBean> slaBean;
    private String requestId, outsourceFlag, levelId, levelName, tempCategoryId;
    /**
     * Assignment data from the first reply; kept so picking a non-simple company can rebuild the
     * rows after a simple-assignment pick emptied them.
     */
    private WorkAssignedBean.RowsBean bean;
    private String contractId;
    private WorkSignBean.RowsBean checkedSignItem;

    /**
     * Order types chosen once in onCreate: 0 is the normal assignment, 1 a simple assignment with
     * the SLA panel, 2 a returned order with its own SLA and file panel.
     */
    private static final int TYPE_NORMAL_ORDER = 0;
    private static final int TYPE_SIMPLE_USER = 1;
    private static final int TYPE_BACK_ORDER = 2;
    /**
     * Decides which SLA fields are read and clamped, which panel shows after a company pick, and
     * which user fields are put in the request.
     */
    private int currentOrderType = TYPE_NORMAL_ORDER;
    private Unbinder unBinder;
    /**
     * Files already attached to a returned order, filled by uploadedFileCallBack or by the file
     * screen's result, and sent as comma-joined lists.
     */
    private List<WorkAnnexBean.Rows> backOrderFiles;

    /**
     * 打开指派界面
     */
    public static void openActivity(Context context, int requestCode, String nowStatus, String serviceProviderCode, String requestId, String outsourceFlag, String levelId) {
        // startActivityForResult needs an Activity, so any other Context starts nothing and no
        // result arrives.
        if (context instanceof Activity) {
            Intent intent = new Intent(context, WorkAssignedActivity.class);
            intent.putExtra("requestId", requestId);
            intent.putExtra("outsourceFlag", outsourceFlag);
            intent.putExtra("nowStatus", nowStatus);
            intent.putExtra("serviceProviderCode", serviceProviderCode);
            intent.putExtra("levelId", levelId);
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assigned);
        // Binding runs before initView and initData, because both read the bound views.
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();
        requestId = getIntent().getStringExtra("requestId");
        outsourceFlag = getIntent().getStringExtra("outsourceFlag");
        levelId = StringUtils.value(getIntent().getStringExtra("levelId"));
        String nowStatus = StringUtils.value(getIntent().getStringExtra("nowStatus"));
        // Status "0" with an empty level makes a simple assignment, status "18" a returned order,
        // and any other value a normal one.
        String serviceProviderCode = StringUtils.value(getIntent().getStringExtra("serviceProviderCode"));
        //若为接单SLA为未开始（级别为空），则支持简单单指派
        if ("0".equals(nowStatus) && StringUtils.isEmpty(levelId)) {
            currentOrderType = TYPE_SIMPLE_USER;
        } else if ("18".equals(nowStatus)) {
            currentOrderType = TYPE_BACK_ORDER;
        } else {
            currentOrderType = TYPE_NORMAL_ORDER;
        }
        // initView must run first: it creates the adapter that the reply to initData fills through
        // setAssignedData.
        initView();
        initData();
        //如果是退单，获取已上传的退单文件
        if (currentOrderType == TYPE_BACK_ORDER) {
            getBackOrderFile();
        }
        // The three requests run side by side; SLA levels stay null until their reply, so level
        // picks made before it arrive fill nothing.
        getSLAData();
    }

    /**
     * 回显已上传至后台的退单文件
     */
    private void getBackOrderFile() {
        // Asks for the return files linked to this request; the reply goes to uploadedFileCallBack
        // rather than this activity's onSuccess.
        HashMap map = new HashMap<>();
        map.put("correlationId", requestId);
        map.put("type", "1");
        ServiceRequestManager.getManager().getWorkAnnex(this, "1",
                outsourceFlag, JsonMapListUtil.mapToJson(map), uploadedFileCallBack);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        TextView titleView = simpleTileView.getTitleView();
        //纵向布局
        ScrollLinearLayoutManager manager = new ScrollLinearLayoutManager(this, ScrollLinearLayoutManager.VERTICAL, false, false);
        recyclerView.setLayoutManager(manager);
        // Only the footer adds rows here, so pull refresh is turned off.
        recyclerView.setPullRefreshEnabled(false);
        adapter = new WorkAssignedAdapter(this);
        adapter.setOnItemClickLitener(this);
        btnConfirm.setOnClickListener(this);

        titleView.setOnClickListener(this);
        tvDealCompany.setOnClickListener(this);
        // The same watcher is attached to both day fields; the field it rewrites is picked by
        // order type, not by which field changed.
        etSlaDay.addTextChangedListener(etslaDayListener);
        rgUrgent.setOnCheckedChangeListener(this);

        tvBocDealCompany.setOnClickListener(this);
        tvBocFileCount.setOnClickListener(this);
        rgBocUrgent.setOnCheckedChangeListener(this);
        etBocSlaDay.addTextChangedListener(etslaDayListener);
        //如果是简单单指派，则展示SLA等可供填写的内容
        if (currentOrderType == TYPE_SIMPLE_USER) {
            simplePersonContent.setVisibility(View.VISIBLE);
        } else {
            simplePersonContent.setVisibility(View.GONE);
        }
    }

    /**
     * 展示添加副工单图标
     */
    private void addFootView() {
        View view = getLayoutInflater().inflate(R.layout.view_much_add, llRoot, false);
        // Adds an empty row up to ten rows in total, counting the main one; with count 9 a click
        // makes 10 rows and "(10/10)", and the next click shows the limit message instead.
        view.setOnClickListener(v -> {
            if (count < 10) {
                count++;
                simpleTileView.setTitle("指派给(" + count + "/10)");
                adapter.addLastData(new MuchAssignedBean());
            } else {
                showCenterInfoMsg("最多指派10条工单");
            }
        });
        // Attaching the adapter only when none is set keeps the current rows when setAssignedData
        // runs again after a company pick.
        recyclerView.setFootView(view);
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * 获取工单指派信息
     */
    private void initData() {
        HashMap map = new HashMap<>();
        map.put("requestId", requestId);
        // companyType "1" sends the owner code, "2" the service provider code, and any other value
        // sends only the request id.
        if ("1".equals(companyType)) {
            map.put("ownerCode", ownerBean.getRows().getOwnerCode());
        } else if ("2".equals(companyType)) {
            map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
        }
        ServiceRequestManager.getManager().getWorkAssigned(this, JsonMapListUtil.mapToJson(map), this);
    }

    /**
     * 通过后台获得的工单数据设置展示
     */
    private void setAssignedData(WorkAssignedBean.RowsBean bean) {
        // The urgent switch is on only for urgentStatus "1"; every other value, null included,
        // leaves it off.
        if ("1".equals(StringUtils.value(bean.getUrgentStatus()))) {
            swWorry.setChecked(true);
        } else {
            swWorry.setChecked(false);
        }
        //简单单指派或企业类型为2时不展示处理企业
        if ("1".equals(bean.getIsLeader())) {
            if (currentOrderType == TYPE_SIMPLE_USER || "2".equals(companyType)) {
                adapter.setShowCompany(false);
            } else {
                adapter.setShowCompany(true);
            }
            simpleTileView.setTitle("指派给");
            addFootView();
        } else if ("2".equals(bean.getIsLeader())) {
            // A workNum of 0 keeps the current count, so the title shows at least 1/10.
            if (bean.getWorkNum() != 0) {
                count = bean.getWorkNum();
            }
            if (currentOrderType == TYPE_SIMPLE_USER || "2".equals(companyType)) {
                adapter.setShowCompany(false);
            } else {
                adapter.setShowCompany(true);
            }
            simpleTileView.setTitle("指派给(" + count + "/10)");
            addFootView();
        } else if ("3".equals(bean.getIsLeader())) {
            if (currentOrderType == TYPE_SIMPLE_USER || "2".equals(companyType)) {
                adapter.setShowCompany(false);
            } else {
                adapter.setShowCompany(true);
            }
            simpleTileView.setTitle("指派给");
            if (recyclerView.getAdapter() == null) {
                recyclerView.setAdapter(adapter);
            }
            adapter.setLeader(false);
        }
        // The main order always becomes the first row, built from the response; doAssign sends row
        // 0 as the top-level handler fields.
        MuchAssignedBean muchBean = new MuchAssignedBean();
        muchBean.setOutsourceFlag(bean.getOutsourceFlag());
        muchBean.setResponseCompanyCode(StringUtils.value(bean.getServiceProviderCode()));
        muchBean.setResponseCompanyName(StringUtils.value(bean.getServerName()));
        muchBean.setResponseUserName(StringUtils.value(bean.getResponseUserName()));
        muchBean.setResponseUserId(StringUtils.value(bean.getResponseUserId()));
        muchBean.setRequestId(StringUtils.value(bean.getRequestId()));
        muchBean.setWorkOrder(StringUtils.value(bean.getWorkOrder()));
        muchBean.setWorkSignName(StringUtils.value(bean.getChargename()));
        // The charge type id is turned into a number only when non-empty, so an empty id leaves
        // the row's sign id unset.
        if (StringUtils.value(bean.getChargeTypeId()).length() > 0) {
            muchBean.setWorkSignId(Integer.valueOf(bean.getChargeTypeId()));
        }
        adapter.addLastData(muchBean);
        if ("2".equals(bean.getIsLeader())) {
            // Existing secondary orders come after the main row marked with state true, so
            // doAssign neither checks them nor sends them again.
            if (bean.getDesignList() != null && bean.getDesignList().size() != 0) {
                List<MuchAssignedBean> designList = bean.getDesignList();
                for (MuchAssignedBean designBean : designList) {
                    designBean.setState(true);
                }
                adapter.addAll(designList);
            }
        }
    }

    /**
     * 点击 OnClick
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_boc_deal_company:
            case R.id.tv_deal_company:
                // Both header company fields open the same picker with request code 100, so one
                // result updates both labels.
                CompanySelectActivity.openActivity(this, "", 102, 100);
                break;
            case R.id.tv_boc_file_count:
                if (currentOrderType == TYPE_BACK_ORDER) {
                    // File editing opens only for a returned order; its result comes back under
                    // request code 333.
                    UpdateFileActivity.openActivity(this, 333, backOrderFiles);
                }
                break;
            case R.id.btn_confirm:
                doAssign();
                break;
            default:
                break;
        }
    }

    /**
     * 获取指派SLA数据
     */
    private void getSLAData() {
        HashMap map = new HashMap<>();
        // An owner company sends its owner code; every other company type sends a contract id and
        // its provider code.
        if ("1".equals(companyType)) {
            map.put("ownerCode", ownerBean.getRows().getOwnerCode());
        } else {
            map.put("contractId", contractId);
            map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
        }
        ServiceRequestManager.getManager().getSendWorkSLA(this, JsonMapListUtil.mapToJson(map), this);
    }

    /**
     * Limits the SLA day count to 999: typing 1000 sets the text to "999", which fires the watcher
     * again but is no longer above the limit.
     */
    private TextWatcher etslaDayListener = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s.toString())) {
                if (Integer.parseInt(s.toString()) > 999) {
                    if (currentOrderType != TYPE_BACK_ORDER) {
                        etSlaDay.setText("999");
                    } else {
                        etBocSlaDay.setText("999");
                    }
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 指派工单
     */
    private void doAssign() {
        List<MuchAssignedBean> data = adapter.getData();
        HashMap map = new HashMap<>();
        List<AssignedBean> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            MuchAssignedBean bean = data.get(i);
            // Rows with state true are loaded secondary orders and skip every check; only owner
            // companies (type "1") must give each new row a company.
            if ("1".equals(companyType) && !bean.isState()) {
                if (StringUtils.isEmpty(bean.getResponseCompanyCode())) {
                    showCenterInfoMsg("请选择处理企业");
                    return;
                }
            }
            if (!bean.isState() && TextUtils.isEmpty(bean.getResponseUserId())) {
                showCenterInfoMsg("请选择处理人");
                return;
            }
            // Row 0 goes into the top-level fields further down; only new rows after it form
            // designList.
            if (i > 0) {
                if (!bean.isState()) {
                    list.add(new AssignedBean(bean.getResponseUserId(), bean.getResponseDes(),
                            StringUtils.value(bean.getWorkSignId()), StringUtils.value(bean.getResponseCompanyCode())));
                }
            }
        }
        // The SLA, company and file fields are checked and sent only for a simple assignment (a
        // simple user's order, or one the picked company turned into one) or a back order, while
        // the matching panel is visible; the company picker hides or shows these panels, so the
        // same order type can submit with or without them.
        if (((currentOrderType == TYPE_SIMPLE_USER || "1".equals(outsourceFlag)) && currentOrderType != TYPE_BACK_ORDER
                && simplePersonContent.getVisibility() == View.VISIBLE)
                || (currentOrderType == TYPE_BACK_ORDER && backOrderContent.getVisibility() == View.VISIBLE)) {
            if (StringUtils.value(serviceCompanyCode).length() == 0) {
                showCenterInfoMsg("处理企业不能为空");
                return;
            }
            String days;
            String hours;
            if (currentOrderType != TYPE_BACK_ORDER) {
                days = etSlaDay.getText().toString().trim();
                hours = etSlaHour.getText().toString().trim();
            } else {
                days = etBocSlaDay.getText().toString().trim();
                hours = etBocSlaHour.getText().toString().trim();
            }
            if (TextUtils.isEmpty(days) || TextUtils.isEmpty(hours)) {
                showCenterInfoMsg("请输入SLA");
                return;
            }
            // rbId indexes slaBean by the radio button chosen (0 to 3); the check runs only when
            // slaBean has been loaded with at least rbId + 1 rows. The check compares days first
            // and hours only on equal days, e.g. a 2 day 4 hour level rejects 2 days 3 hours but
            // accepts 3 days 0 hours.
            if (rbId != -1 && slaBean != null && rbId < slaBean.size()) {
                // Integer.parseInt needs the day and hour fields to hold digits.
                if (Integer.parseInt(days) < slaBean.get(rbId).getCompleteDay()) {
                    showCenterInfoMsg("处理SLA要求不能小于" + slaBean.get(rbId).getCompleteDay() + "天" + slaBean.get(rbId).getCompleteHour() + "小时");
                    return;
                } else if (Integer.parseInt(days) == slaBean.get(rbId).getCompleteDay()) {
                    if (Integer.parseInt(hours) < slaBean.get(rbId).getCompleteHour()) {
                        showCenterInfoMsg("处理SLA要求不能小于" + slaBean.get(rbId).getCompleteDay() + "天" + slaBean.get(rbId).getCompleteHour() + "小时");
                        return;
                    }
                }
            }
            // levelId is the passed value, or the tempId of the level last picked in
            // onCheckedChanged.
            map.put("levelId", levelId);
            //SLA天数
            map.put("days", days);
            //SLA小时
            map.put("hours", hours);
            //是否是简单单指派（0否  1是）
            map.put("outsourceFlag", StringUtils.value(outsourceFlag));

            StringBuilder fileNames = new StringBuilder();
            StringBuilder attachPaths = new StringBuilder();
            StringBuilder attachSizes = new StringBuilder();
            StringBuilder fileTimes = new StringBuilder();
            // Files are joined with commas and no trailing one, so names a and b give "a,b"; with
            // no files each list is an empty string.
            for (int i = 0; i < CollectionUtil.getCount(backOrderFiles); i++) {
                WorkAnnexBean.Rows rows = backOrderFiles.get(i);
                if (i == backOrderFiles.size() - 1) {
                    fileNames.append(rows.getAttachName());
                    attachPaths.append(rows.getAttachPath());
                    attachSizes.append(rows.getAttachSize());
                    fileTimes.append(rows.getFileTime());
                } else {
                    fileNames.append(rows.getAttachName());
                    fileNames.append(",");
                    attachPaths.append(rows.getAttachPath());
                    attachPaths.append(",");
                    attachSizes.append(rows.getAttachSize());
                    attachSizes.append(",");
                    fileTimes.append(rows.getFileTime());
                    fileTimes.append(",");
                }
            }
            map.put("filenames", fileNames.toString());
            map.put("attachPath", attachPaths.toString());
            map.put("attachSize", attachSizes.toString());
            map.put("fileTime", fileTimes.toString());
        }
        // designList holds only new secondary rows; after a simple-assignment pick the rows are
        // cleared, so it is an empty JSON list.
        map.put("designList", new Gson().toJson(list));
        // For company type "2" in the simple or normal type this value is overwritten below by the
        // logged-in provider's code.
        map.put("serviceProviderCode", StringUtils.value(serviceCompanyCode));
        MuchAssignedBean bean;
        // Rows are empty after a bindFlag "1" company pick, so a blank bean supplies the handler,
        // description and charge type values.
        if (CollectionUtil.getCount(data) == 0) {
            bean = new MuchAssignedBean();
        } else {
            bean = data.get(0);
        }
        map.put("requestId", requestId);
        map.put("urgentStatus", swWorry.isChecked() ? "1" : "0");
        map.put("responseUserId", StringUtils.value(bean.getResponseUserId()));
        map.put("responseDes", StringUtils.value(bean.getResponseDes()));
        map.put("chargeTypeId", StringUtils.value(bean.getWorkSignId()));
        // Simple and normal orders take the current user from the login data by company type; a
        // returned order uses getCurrentUserId and the picked company.
        if (currentOrderType == TYPE_SIMPLE_USER || currentOrderType == TYPE_NORMAL_ORDER) {
            if ("1".equals(companyType)) {
                map.put("ownerCode", ownerBean.getRows().getOwnerCode());
                map.put("currentUserId", ownerBean.getRows().getEmployeeId());
            } else if ("2".equals(companyType)) {
                map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
                map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
            }
        } else {
            map.put("serviceProviderCode", StringUtils.value(serviceCompanyCode));
            map.put("currentUserId", getCurrentUserId());
        }
        // The order type and outsource flag go with the request; its reply reaches onSuccess as
        // task 2.
        ServiceRequestManager.getManager().setWorkAssigned(this, currentOrderType, outsourceFlag, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing; every handled result reads its values from the
        // returned extras.
        if (resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            switch (requestCode) {
                // Company picked from a header field; a result without a company code is ignored.
                case 100:
                    if (!TextUtils.isEmpty(extras.getString("companyCode"))) {
                        tvDealCompany.setText(StringUtils.value(extras.getString("companyName")));
                        tvBocDealCompany.setText(StringUtils.value(extras.getString("companyName")));
                        serviceCompanyCode = StringUtils.value(extras.getString("companyCode"));
                        bindFlag = extras.getString("bindFlag");
                        // Simple assignment clears every row and hides the list, so doAssign later
                        // sends a blank main row and relies on the SLA panel and company.
                        if ("1".equals(bindFlag)) {//bindFlag为1时，该工单转为简单单指派
                            outsourceFlag = "1";
                            isInstead = "1";
                            adapter.clean();
                            recyclerView.setVisibility(View.GONE);
                            simpleTileView.setTitle("指派给");
                            if (currentOrderType == TYPE_BACK_ORDER) {
                                simplePersonContent.setVisibility(View.GONE);
                                backOrderContent.setVisibility(View.VISIBLE);
                            } else {
                                simplePersonContent.setVisibility(View.VISIBLE);
                                backOrderContent.setVisibility(View.GONE);
                            }
                        } else {
                            outsourceFlag = "0";
                            isInstead = "0";
                            simpleTileView.setTitle("指派给(" + count + "/10)");
                            recyclerView.setVisibility(View.VISIBLE);
                            backOrderContent.setVisibility(View.GONE);
                            // If an earlier pick emptied the rows, they are rebuilt from the
                            // stored assignment data, which again adds the main row and any loaded
                            // secondary orders.
                            if (CollectionUtil.getCount(adapter.getData()) == 0) {
                                setAssignedData(bean);
                            } else {
                                // A simple order's first row takes the new company and loses its
                                // handler, who was chosen within the old one.
                                if (currentOrderType == TYPE_SIMPLE_USER && CollectionUtil.getCount(adapter.getData()) > 0) {
                                    adapter.getItem(0).setResponseCompanyName(StringUtils.value(extras.getString("companyName")));
                                    adapter.getItem(0).setResponseCompanyCode(serviceCompanyCode);
                                    adapter.getItem(0).setResponseUserName("");
                                    adapter.getItem(0).setResponseUserId("");
                                    // Row refreshes here use the adapter position plus one, so the
                                    // first row is refreshed as 1.
                                    adapter.notifyMyItemChanged(1);
                                }
                            }
                        }
                    }
                    break;
                // Company picked from a row; bindFlag "1" turns only a returned order into a
                // simple assignment, and other types treat it as an ordinary row change.
                case 101:
                    if (!TextUtils.isEmpty(extras.getString("companyName"))) {
                        String companyName = StringUtils.value(extras.getString("companyName"));
                        String companyCode = StringUtils.value(extras.getString("companyCode"));
                        bindFlag = extras.getString("bindFlag");
                        if ("1".equals(bindFlag) && currentOrderType == TYPE_BACK_ORDER) {
                            //bindFlag为1时，该退单转为简单单指派
                            outsourceFlag = "1";
                            isInstead = "1";
                            adapter.clean();
                            recyclerView.setVisibility(View.GONE);
                            simpleTileView.setTitle("指派给");
                            backOrderContent.setVisibility(View.VISIBLE);
                            tvDealCompany.setText(StringUtils.value(companyName));
                            tvBocDealCompany.setText(StringUtils.value(companyName));
                            serviceCompanyCode = companyCode;
                        } else {
                            outsourceFlag = "0";
                            isInstead = "0";
                            simpleTileView.setTitle("指派给(" + count + "/10)");
                            recyclerView.setVisibility(View.VISIBLE);
                            backOrderContent.setVisibility(View.GONE);
                            // The row's handler is cleared because it belonged to the previous
                            // company.
                            adapter.getItem(mPosition).setResponseCompanyName(companyName);
                            adapter.getItem(mPosition).setResponseCompanyCode(companyCode);
                            adapter.getItem(mPosition).setResponseUserName("");
                            adapter.getItem(mPosition).setResponseUserId("");
                            adapter.notifyMyItemChanged(mPosition + 1);
                            //isLeader为1时 serviceCompanyCode 取第一条工单企业
                            if ("1".equals(bean.getIsLeader()) && mPosition == 0) {
                                serviceCompanyCode = companyCode;
                            }
                        }
                    }
                    break;
                case 222:
                    String employeeId = extras.getString("employeeId");
                    String name = extras.getString("name");
                    // One person may appear on only one row: with rows [A, B] and mPosition 1,
                    // picking A matches row 0 and is refused, while picking B again for row 1 is
                    // accepted.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (employeeId.equals(adapter.getData().get(i).getResponseUserId())) {
                            if (i != mPosition) {
                                showCenterInfoMsg(name + "重复指派");
                                return;
                            }
                        }
                    }
                    adapter.getItem(mPosition).setResponseUserName(name);
                    adapter.getItem(mPosition).setResponseUserId(employeeId);
                    adapter.notifyMyItemChanged(mPosition + 1);
                    break;
                case 999:
                    // The chosen sign's name and id go into the clicked row; doAssign sends the id
                    // as chargeTypeId.
                    checkedSignItem = (WorkSignBean.RowsBean) extras.getSerializable("sign");
                    MuchAssignedBean item = adapter.getItem(mPosition);
                    item.setWorkSignName(checkedSignItem.getChargename());
                    item.setWorkSignId(checkedSignItem.getId());
                    adapter.notifyMyItemChanged(mPosition + 1);
                    break;
                case 333:
                    // The file screen returns the full list, which replaces the stored one and
                    // updates the count label.
                    backOrderFiles = (List<WorkAnnexBean.Rows>) extras.getSerializable("uploadedFiles");
                    tvBocFileCount.setText(StringUtils.value(CollectionUtil.getCount(backOrderFiles)));
                default:
                    break;
            }
        }
    }

    /**
     * 点击 OnItemClick
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.rl_sign:
                // Each picker records the row first so its result lands on this row.
                mPosition = position;
                WorkSignActivity.openActivity(this, adapter.getItem(position).getWorkSignId());
                break;
            case R.id.rl_person:
                mPosition = position;
                PersonSelectActivity.openActivity(this, 105, 222,
                        currentOrderType == TYPE_SIMPLE_USER && position == 0 ? serviceCompanyCode : adapter.getItem(mPosition).getResponseCompanyCode());
                break;
            case R.id.rl_deal_company:
                mPosition = position;
                //非简单单指派时才可以选择处理企业
                if ("0".equals(outsourceFlag)) {
                    CompanySelectActivity.openActivity(this, currentOrderType == TYPE_BACK_ORDER ? "" : "3", 102, 101);
                }
                break;
            case R.id.tv_work:
                WorkInformationActivity.openActivity(this, adapter.getItem(position).getRequestId(), adapter.getItem(position).getRequestId(), outsourceFlag);
                break;
            case R.id.iv_delete:
                // Removing a row lowers the count shown in the title; the footer adds rows again
                // only while the count is below ten.
                count--;
                simpleTileView.setTitle("指派给(" + count + "/10)");
                adapter.removeData(position);
                break;
            default:
                break;
        }
    }

    /**
     * 接口返回数据 OnSuccess
     */
    @Override
    public void onSuccess(int taskType, String response) {
        switch (taskType) {
            case 1:
                WorkAssignedBean workAssignedBean = new Gson().fromJson(response, WorkAssignedBean.class);
                if (workAssignedBean.getMessage().getCode() == 200) {
                    // The response rows are kept in bean before use; the server's provider and
                    // name then become the default handling company in both labels.
                    setAssignedData(bean = workAssignedBean.getRows());
                    serviceCompanyCode = StringUtils.value(bean.getServiceProviderCode());
                    tvBocDealCompany.setText(StringUtils.value(bean.getServerName()));
                    tvDealCompany.setText(StringUtils.value(bean.getServerName()));
                } else {
                    showCenterInfoMsg(workAssignedBean.getMessage().getMessage());
                }
                break;
            case 2:
                // The refresh event is posted before the reply code is read, so other pages reload
                // even when the assignment fails.
                EventBus.getDefault().post(new WorkPageRefreshEvent());
                ReturnBean returnBean = new Gson().fromJson(response, ReturnBean.class);
                if (returnBean.getMessage().getCode() == 200) {
                    showCenterSuccessMsg("指派成功!");
                    Intent intent = new Intent();
                    // The caller gets the outsource flag as it stands now, which a company pick
                    // may have switched to "1" or "0".
                    intent.putExtra("finalOutsourceFlag", outsourceFlag);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else if (returnBean.getMessage().getCode() == 1009) {
                    showCenterInfoMsg("此工单不允许指派!");
                } else if (returnBean.getMessage().getCode() == 1004) {
                    showCenterInfoMsg("工单不存在");
                } else if (returnBean.getMessage().getCode() == 1033) {
                    showCenterInfoMsg("工单已有处理企业，请重新操作！");
                } else if (returnBean.getMessage().getCode() == 1045) {
                    // Code 1045 gets a second sentence outside returned orders, which are the ones
                    // that offer extra rows.
                    if (currentOrderType == TYPE_BACK_ORDER) {
                        showCenterInfoMsg("工单可用数量超限");
                    } else {
                        showCenterInfoMsg("工单可用数量超限，指派工单不可以添加副工单");
                    }
                } else {
                    showCenterInfoMsg(returnBean.getMessage().getMessage());
                }
                break;
            case 111:
                SendSLABean sendSLABean = new Gson().fromJson(response, SendSLABean.class);
                if (sendSLABean.getMessage().getCode() == 200) {
                    // SLA levels are stored only on code 200; otherwise slaBean stays null and
                    // level picks fill no fields.
                    slaBean = sendSLABean.getRows();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 接口返回数据 OnException
     */
    @Override
    public void onException(int taskType, String response) {
        // Every failed request shows the same network error, whatever its task type.
        showTopWrongMsg(getResources().getString(R.string.net_work_error));
    }

    /**
     * SLA级别单选框
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The normal and returned-order groups share one mapping: rb_t1 or rb_boc_t1 gives 0, up
        // to rb_t4 or rb_boc_t4 giving 3.
        switch (checkedId) {
            case R.id.rb_t1:
            case R.id.rb_boc_t1:
                rbId = 0;
                break;
            case R.id.rb_t2:
            case R.id.rb_boc_t2:
                rbId = 1;
                break;
            case R.id.rb_t3:
            case R.id.rb_boc_t3:
                rbId = 2;
                break;
            case R.id.rb_t4:
            case R.id.rb_boc_t4:
                rbId = 3;
                break;
        }
        // Picking a level copies its tempId into levelId and its day and hour limits into the
        // visible panel's fields, which then pass the minimum check in doAssign unchanged.
        if (rbId != -1 && slaBean != null && slaBean.size() != 0) {
            SendSLABean.RowsBean bean = slaBean.get(rbId);
            levelId = bean.getTempId();
            levelName = bean.getLevelName();
            tempCategoryId = bean.getTempCategoryId() + "";
            if (currentOrderType != TYPE_BACK_ORDER) {
                etSlaDay.setText(StringUtils.value(bean.getCompleteDay()));
                etSlaHour.setText(StringUtils.value(bean.getCompleteHour()));
            } else {
                etBocSlaDay.setText(StringUtils.value(bean.getCompleteDay()));
                etBocSlaHour.setText(StringUtils.value(bean.getCompleteHour()));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Views are unbound before the superclass finishes destroying the screen.
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * 获取已上传退单文件的回调
     */
    HttpTaskListener uploadedFileCallBack = new HttpTaskListener() {
        @Override
        public void onSuccess(int taskType, String response) {
            WorkAnnexBean workAnnexBean = new Gson().fromJson(response, WorkAnnexBean.class);
            if (workAnnexBean.getMessage().getCode() == 200) {
                List<WorkAnnexBean.Rows> rows = workAnnexBean.getRows();
                backOrderFiles = rows;
                tvBocFileCount.setText(StringUtils.value(CollectionUtil.getCount(rows)));
            }
        }

        @Override
        public void onException(int taskType, String response) {
        }
    };

}
