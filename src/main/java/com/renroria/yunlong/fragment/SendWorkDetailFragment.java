/*
 * Collects the fields of a new work order (owner company and requester, handling company and
 * handler, project, up to ten asset and service rows, SLA level and time, work type or sub service
 * desk, notify persons, description and remarks) and turns them into a request map. initView shows
 * or hides sections from isSimple and companyType, fills in what the logged-in account already
 * determines, and requests the SLA templates. Each picker row launches a selection activity with
 * one of the START_FOR_* codes, and onActivityResult writes the returned values into the shared
 * fields and the MuchObjectAdapter rows. onSuccess stores the SLA rows that onCheckedChanged reads
 * by radio index, and trims asset rows after a project change. The host calls getSendWorkInfo,
 * which returns null at the first failed check and otherwise the parameter map.
 */
package com.renroria.yunlong.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.AllPersonChooseActivity;
import com.renroria.yunlong.activity.AssetListActivity;
import com.renroria.yunlong.activity.ChooseServiceDeskActivity;
import com.renroria.yunlong.activity.ChooseWorkTypeActivity;
import com.renroria.yunlong.activity.work.CompanySelectActivity;
import com.renroria.yunlong.activity.work.OwnerObjectTreeActivity;
import com.renroria.yunlong.activity.work.PersonSelectActivity;
import com.renroria.yunlong.activity.work.ProjectSelectActivity;
import com.renroria.yunlong.activity.work.ServiceObjectTreeActivity;
import com.renroria.yunlong.activity.work.ServiceSelectActivity;
import com.renroria.yunlong.adapter.MuchObjectAdapter;
import com.renroria.yunlong.base.BaseFragment;
import com.renroria.yunlong.bean.Asset;
import com.renroria.yunlong.bean.AssetBean;
import com.renroria.yunlong.bean.MuchAssetBean;
import com.renroria.yunlong.bean.SendSLABean;
import com.renroria.yunlong.bean.SysUser;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.base.baseadapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发起流程详情
 */
public class SendWorkDetailFragment extends BaseFragment implements View.OnClickListener, BaseRecyclerViewAdapter.OnItemClickLitener, RadioGroup.OnCheckedChangeListener, HttpTaskListener, View.OnTouchListener {

    /**
     * Last item returned for START_FOR_ASSET_DIR_CHOOSE; only its text and id are copied into the
     * current asset row.
     */
    private Asset asset;

    /**
     * Request codes given to the picker activities and matched in onActivityResult; each must stay
     * distinct, or a result lands in the wrong branch.
     */
    public static final int START_FOR_OWNER_CHOOSE = 111;

    public static final int START_FOR_OWNER_PERSON_CHOOSE = 222;

    public static final int START_FOR_SERVICE_CHOOSE = 333;

    public static final int START_FOR_SERVICE_PERSON_CHOOSE = 444;

    public static final int START_FOR_SERVICE_PROJECT_CHOOSE = 555;

    public static final int START_FOR_SERVICE_OBJECT_CHOOSE = 666;

    public static final int START_FOR_SERVICE_DIR_CHOOSE = 777;

    public static final int START_FOR_ASSET_DIR_CHOOSE = 888;

    public static final int START_FOR_WORK_ORDER_TYPE = 999;

    public static final int START_FOR_SERVICE_DESK = 1111;

    public static final int START_FOR_NOTICE_PERSON = 2222;
    /**
     * 是否为简化发单（隐藏单位、处理人、项目和SLA）
     */
    private boolean isSimple;

    /**
     * 疑难标识，决定显示工单类别或子服务台
     */
    private String isWonder;

    /**
     * 业主单位code（发单和处理都要用）
     */
    private String ownerCompanyCode = "";

    /**
     * 业主单位选择的人（发单用）
     */
    private String ownerEmployeeId = "";

    /**
     * 服务商
     */
    private String serviceCompanyCode;

    /**
     * 服务处理人
     */
    private String serviceEmployeeId = "";

    /**
     * Contract id of the chosen project, set by the project result; passed to the asset, service
     * and project pickers and sent as contractId. It is reset to empty when a new owner company is
     * chosen.
     */
    private String contractId = "";

    /**
     * 外协标识，1 外协，0 非外协
     */
    private String outsourceFlag;

    /**
     * 与外协标识同步，1 外协，0 非外协
     */
    private String isInstead;

    /**
     * Flag returned with a chosen company, project or asset; initOut turns "1" into outsourceFlag
     * and isInstead "1" and anything else into "0". It also lets the requester picker open before
     * an owner code is known, and on the owner side "1" blocks choosing a handler.
     */
    private String bindFlag = "";

    /**
     * 处理时效ID
     */
    private String levelId;

    /**
     * 处理时效名称
     */
    private String levelName;

    /**
     * 传入的资产ID
     */
    private String hardwareId;

    /**
     * SLA模板分类ID
     */
    private String tempCategoryId = "";

    /**
     * 传入的资产名称
     */
    private String hardwareName;

    /**
     * Comma-joined ids of the non-group asset rows, rebuilt on each project click and passed to
     * the project picker; when non-empty after a project returns, getHandwareIds checks them
     * against the new contract.
     */
    private String assetId = "";

    /**
     * One MuchAssetBean per asset row; the add click refuses an 11th row and the delete click
     * refuses to remove the last one.
     */
    private MuchObjectAdapter adapter;

    /**
     * SLA T1-T4
     */
    private List<SendSLABean.RowsBean> slaBean;

    /**
     * Index 0 to 3 of the checked SLA button into slaBean, set in onCheckedChanged; -1 until a
     * button is checked, in which case getSendWorkInfo skips the minimum SLA check.
     */
    private int rbId = -1;

    /**
     * Adapter position of the last clicked row; picker results in onActivityResult are written
     * into this row, so it must still refer to the same item when the result comes back.
     */
    private int mPosition;

    /**
     * 是否有在用资产权限
     */
    private boolean hasAsset;

    /**
     * 工单类型ID
     */
    private String workTypeId;

    /**
     * 工单类型名称
     */
    private String workTypeName;

    /**
     * 子服务台code
     */
    private String serviceDeskCode;

    /**
     * 子服务台名称
     */
    private String serviceDeskName;

    /**
     * Notify persons returned by AllPersonChooseActivity; handed back to the picker when it is
     * reopened and joined by getNoticeUser for display and for notifyManIds.
     */
    private ArrayList<SysUser> sysUsers;

    @BindView(R.id.iv_send_company)
    ImageView ivSendCompany;
    @BindView(R.id.iv_send_person)
    ImageView ivSendPerson;
    @BindView(R.id.iv_deal_company)
    ImageView ivDealCompany;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.tv_send_company)
    TextView tvSendCompany;
    @BindView(R.id.tv_send_person)
    TextView tvSendPerson;
    @BindView(R.id.tv_deal_company)
    TextView tvDealCompany;
    @BindView(R.id.tv_deal_person)
    TextView tvDealPerson;
    @BindView(R.id.tv_title_send_company)
    TextView tvTitleSendCompany;
    @BindView(R.id.tv_title_deal_company)
    TextView tvTitleDealCompany;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_title_project)
    TextView tvTitleProject;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_urgent)
    TextView tvUrgent;
    @BindView(R.id.rb_t1)
    RadioButton rbT1;
    @BindView(R.id.rb_t2)
    RadioButton rbT2;
    @BindView(R.id.rb_t3)
    RadioButton rbT3;
    @BindView(R.id.rb_t4)
    RadioButton rbT4;
    @BindView(R.id.rl_object_add)
    RelativeLayout rlObjectAdd;
    @BindView(R.id.rl_send_company)
    RelativeLayout rlSendCompany;
    @BindView(R.id.rl_send_person)
    RelativeLayout rlSendPerson;
    @BindView(R.id.rl_deal_person)
    RelativeLayout rlDealPerson;
    @BindView(R.id.rl_deal_company)
    RelativeLayout rlDealCompany;
    @BindView(R.id.rg_urgent)
    RadioGroup rgUrgent;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.et_instruction)
    EditText etInstruction;
    @BindView(R.id.tv_instruction)
    TextView tvInstruction;
    @BindView(R.id.sla_content)
    LinearLayout llSlaContent;
    @BindView(R.id.ll_worry)
    LinearLayout llWorry;
    @BindView(R.id.rl_project)
    RelativeLayout rlProject;
    @BindView(R.id.rl_work_type)
    RelativeLayout rlWorkType;
    @BindView(R.id.tv_work_type)
    TextView tvWorkType;
    @BindView(R.id.rl_service_desk)
    RelativeLayout rlServiceDesk;
    @BindView(R.id.tv_service_desk)
    TextView tvServiceDesk;
    @BindView(R.id.tv_sla)
    TextView tvSla;
    @BindView(R.id.et_sla_day)
    EditText etSlaDay;
    @BindView(R.id.et_sla_hour)
    EditText etSlaHour;
    @BindView(R.id.sw_worry)
    Switch swWorry;
    @BindView(R.id.rl_notice_person)
    RelativeLayout rlNoticePerson;
    @BindView(R.id.tv_notice_person)
    TextView tvNoticePerson;

    Unbinder unbinder;

    /**
     * isNew is stored as isSimple: true hides the company, handler, project and SLA sections and
     * shows the urgent switch. isWonder is read by showWorkTypeServiceDesk and sent as isWander on
     * the owner side.
     */
    public SendWorkDetailFragment(boolean isNew, String isWonder) {
        super();
        this.isSimple = isNew;
        this.isWonder = isWonder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send_work_detail;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

        // An asset id and name passed by the host activity preset the first asset row.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            hardwareName = intent.getStringExtra("hardwareName");
            hardwareId = intent.getStringExtra("hardwareId");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off so the list moves with the surrounding NestedScrollView instead
        // of scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new MuchObjectAdapter(getContext());
        adapter.setOnItemClickLitener(this);
        recyclerView.setAdapter(adapter);

        // The list always starts with one row, empty unless the intent supplied an asset.
        MuchAssetBean bean = new MuchAssetBean();
        if (!TextUtils.isEmpty(hardwareId)) {
            bean.setAssetId(hardwareId);
            bean.setAssetName(hardwareName);
        }
        adapter.addLastData(bean);

        // Posted with a short delay rather than run directly, so the scroll to the top happens
        // after this setup pass.
        new Handler().postDelayed(() -> scrollView.scrollTo(0, 0), 10);

        // Three characters at most for SLA days; etslaDayListener also caps the number at 999.
        InputFilter[] filters = {new InputFilter.LengthFilter(3)};
        etSlaDay.setFilters(filters);

        tvTitleProject.setOnClickListener(this);
        tvUrgent.setOnClickListener(this);
        rgUrgent.setOnCheckedChangeListener(this);
        etSlaDay.addTextChangedListener(etslaDayListener);
        // Description allows 50 characters and remarks 200, both without emoji; the watchers show
        // the current length next to each field.
        etDescribe.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50), AppHelper.emojiFilter});
        etDescribe.addTextChangedListener(etDescribeListener);
        etInstruction.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200), AppHelper.emojiFilter});
        etInstruction.addTextChangedListener(etInstructionListener);
        rlWorkType.setOnClickListener(this);
        rlServiceDesk.setOnClickListener(this);
        // Lets the remarks box scroll its own text inside the scroll view, see onTouch.
        etInstruction.setOnTouchListener(this);

        // Full mode makes the company, handler and project rows clickable and hides the urgent
        // switch; simple mode hides those rows and the SLA block and shows the urgent switch
        // instead.
        if (!isSimple) {
            rlSendCompany.setOnClickListener(this);
            rlDealCompany.setOnClickListener(this);
            rlDealPerson.setOnClickListener(this);
            rlProject.setOnClickListener(this);
            llWorry.setVisibility(View.GONE);
        } else {
            rlSendCompany.setVisibility(View.GONE);
            rlDealCompany.setVisibility(View.GONE);
            rlDealPerson.setVisibility(View.GONE);
            rlProject.setVisibility(View.GONE);
            llSlaContent.setVisibility(View.GONE);
            llWorry.setVisibility(View.VISIBLE);
        }
        rlSendPerson.setOnClickListener(this);
        rlObjectAdd.setOnClickListener(this);

        // Owner side (companyType "1"): the account supplies the owner company, requester and
        // owner code, so those rows lose their arrows and click listeners and the project row is
        // hidden. The handling company is set to the owner's own company and code.
        if ("1".equals(companyType)) {
            tvSendCompany.setText(ownerBean.getRows().getCompany().getCompanyName());
            tvSendPerson.setText(ownerBean.getRows().getName());
            ownerCompanyCode = ownerBean.getRows().getOwnerCode();
            ownerEmployeeId = ownerBean.getRows().getEmployeeId();

            rlProject.setVisibility(View.GONE);
            ivSendCompany.setVisibility(View.INVISIBLE);
            ivSendPerson.setVisibility(View.INVISIBLE);
            rlSendCompany.setOnClickListener(null);
            rlSendPerson.setOnClickListener(null);
            // hasAsset from ModuleUtil.showButton decides both the add button and what the adapter
            // shows; it is later reused when a non-outsourced handling company is chosen.
            hasAsset = ModuleUtil.showButton("B,G,H", true);
            adapter.setHasAsset(hasAsset);
            rlObjectAdd.setVisibility(hasAsset ? View.VISIBLE : View.GONE);
            // The notify row appears only when the module info's notify parameter is "1".
            rlNoticePerson.setVisibility("1".equals(StringUtils.value(ModuleUtil.getInfo().getNotifyParam())) ? View.VISIBLE : View.GONE);
            rlNoticePerson.setOnClickListener(this);
            // outsourceFlag has not been set on this path, so the rows shown depend on isWonder.
            showWorkTypeServiceDesk();

            tvDealCompany.setText(ownerBean.getRows().getCompany().getCompanyName());
            serviceCompanyCode = ownerBean.getRows().getOwnerCode();
        } else if ("2".equals(companyType)) {
            tvDealCompany.setText(serviceLoginBean.getRows().getCompany().getCompanyName());
            serviceCompanyCode = serviceLoginBean.getRows().getServiceProviderCode();

            rlDealPerson.setVisibility(View.GONE);
            ivDealCompany.setVisibility(View.INVISIBLE);
            rlDealCompany.setOnClickListener(null);
            tvDealPerson.setVisibility(View.GONE);
            if (intent != null) {
                if (!StringUtils.value(intent.getStringExtra("companyName")).equals(StringUtils.value(getCurrentServerName()))) {
                    tvSendCompany.setText(StringUtils.value(intent.getStringExtra("companyName")));
                    bindFlag = intent.getStringExtra("bindFlag");
                    ownerCompanyCode = intent.getStringExtra("companyCode");
                }
                initOut();
            }
        }
        // Runs on both sides; on the service side contractId is still empty here, and it is
        // queried again after a project is chosen.
        getSLAData();
    }

    /**
     * Shows the work type row when isWonder is "1", the sub service desk row when it is "4", and
     * neither otherwise; an outsourced order (outsourceFlag "1") hides the row as well.
     * getSendWorkInfo only requires a value for a row that is left visible, so this visibility is
     * also the validation rule.
     */
    private void showWorkTypeServiceDesk() {
        if ("1".equals(isWonder)) {
            rlWorkType.setVisibility(View.VISIBLE);
            rlServiceDesk.setVisibility(View.GONE);

            //如果是带外协的 不需要选择工单类别
            if ("1".equals(StringUtils.value(outsourceFlag))) {
                rlWorkType.setVisibility(View.GONE);
            } else {
                rlWorkType.setVisibility(View.VISIBLE);
            }
        } else if ("4".equals(isWonder)) {
            rlWorkType.setVisibility(View.GONE);
            rlServiceDesk.setVisibility(View.VISIBLE);

            //如果是带外协的 不需要选择服务台
            if ("1".equals(StringUtils.value(outsourceFlag))) {
                rlServiceDesk.setVisibility(View.GONE);
            } else {
                rlServiceDesk.setVisibility(View.VISIBLE);
            }
        } else {
            rlWorkType.setVisibility(View.GONE);
            rlServiceDesk.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_send_company:
                CompanySelectActivity.openActivity(this, "", 101, START_FOR_OWNER_CHOOSE);
                break;
            case R.id.rl_send_person:
                // The requester picker needs either a bind flag or an owner code to filter people.
                if (TextUtils.isEmpty(bindFlag) && TextUtils.isEmpty(ownerCompanyCode)) {
                    showCenterInfoMsg("请选择业主单位");
                    return;
                }
                PersonSelectActivity.openActivity(this, 100, bindFlag, ownerCompanyCode, START_FOR_OWNER_PERSON_CHOOSE);
                break;
            case R.id.rl_deal_company:
                CompanySelectActivity.openActivity(this, "", 102, START_FOR_SERVICE_CHOOSE);
                break;
            case R.id.rl_deal_person:
                // Checks run in this order: owner company, handling company, outsourced order on
                // the owner side, then the account's role.
                if (TextUtils.isEmpty(ownerCompanyCode)) {
                    showCenterInfoMsg("请选择业主企业");
                    return;
                }
                if (TextUtils.isEmpty(serviceCompanyCode)) {
                    showCenterInfoMsg("请选择处理企业");
                    return;
                }
                if ("1".equals(bindFlag) && "1".equals(companyType)) {
                    showCenterInfoMsg("外协工单不允许选择处理人");
                    return;
                }

                // The role gate is a substring test on the roleId string for "12" or "10"; the
                // owner side also passes serviceCompanyCode so the picker lists that company's
                // people.
                if ("1".equals(companyType)) {
                    if (ownerBean.getRows() != null && ownerBean.getRows().getEmployee() != null
                            && ownerBean.getRows().getEmployee().getRoleId() != null
                            && (ownerBean.getRows().getEmployee().getRoleId().contains("12")
                            || ownerBean.getRows().getEmployee().getRoleId().contains("10"))) {
                        PersonSelectActivity.openActivity(this, 105, START_FOR_SERVICE_PERSON_CHOOSE, serviceCompanyCode);
                    } else {
                        showCenterInfoMsg("只有管理员、服务台可以选到处理人");
                    }
                } else {
                    if (serviceLoginBean.getRows() != null && serviceLoginBean.getRows().getEmployee() != null
                            && serviceLoginBean.getRows().getEmployee().getRoleId() != null
                            && (serviceLoginBean.getRows().getEmployee().getRoleId().contains("12")
                            || serviceLoginBean.getRows().getEmployee().getRoleId().contains("10"))) {
                        PersonSelectActivity.openActivity(this, 101, START_FOR_SERVICE_PERSON_CHOOSE);
                    } else {
                        showCenterInfoMsg("只有管理员、服务台可以选到处理人");
                    }
                }
                break;
            case R.id.rl_project:
                // Joins ids of the non-group rows that have one, e.g. rows a1, group g1 and a2
                // give "a1,a2,", and the trailing comma is then cut to "a1,a2".
                assetId = "";
                for (MuchAssetBean muchAssetBean : adapter.getData()) {
                    if (!TextUtils.isEmpty(muchAssetBean.getAssetId()) && !muchAssetBean.isAsset()) {
                        assetId += muchAssetBean.getAssetId() + ",";
                    }
                }
                if (!TextUtils.isEmpty(assetId)) {
                    assetId = assetId.substring(0, assetId.length() - 1);
                }
                ProjectSelectActivity.openActivity(this, ownerCompanyCode, contractId, assetId, START_FOR_SERVICE_PROJECT_CHOOSE);
                break;
            case R.id.rl_object_add://新增一个资产
                // At most ten rows.
                if (adapter.getItemCount() == 10) {
                    showCenterInfoMsg("最多允许添加10个资产");
                    return;
                }
                MuchAssetBean bean = new MuchAssetBean();
                adapter.addLastData(bean);
                break;
            case R.id.rl_notice_person:
                // The current selections are passed to each picker (notify persons, work type id,
                // service desk code).
                AllPersonChooseActivity.openActivity(this, START_FOR_NOTICE_PERSON, sysUsers, true);
                break;
            case R.id.rl_work_type:
                ChooseWorkTypeActivity.openActivity(this, START_FOR_WORK_ORDER_TYPE, workTypeId);
                break;
            case R.id.rl_service_desk:
                ChooseServiceDeskActivity.openActivity(this, START_FOR_SERVICE_DESK, serviceDeskCode);
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Stored before any picker opens, because the result handler writes into
        // adapter.getItem(mPosition).
        mPosition = position;
        MuchAssetBean muchAssetBean = adapter.getItem(position);
        switch (view.getId()) {
            case R.id.rl_object:
                // The owner side opens the owner tree with the row's current asset id and the
                // contract; the service side opens the service tree without an asset id.
                if ("1".equals(companyType)) {
                    String s = StringUtils.value(muchAssetBean.getAssetId());
                    OwnerObjectTreeActivity.openActivity(this, ownerCompanyCode, s, contractId, 1, START_FOR_SERVICE_OBJECT_CHOOSE);
                } else {
                    ServiceObjectTreeActivity.openActivity(this, ownerCompanyCode, contractId, START_FOR_SERVICE_OBJECT_CHOOSE);
                }
                break;
            // Flips the row between a plain asset and an asset group (isAsset) and clears its
            // asset, since an id of one kind is not valid for the other.
            case R.id.rl_object_change:
                MuchAssetBean muchAssetBean1 = adapter.getItem(mPosition);
                muchAssetBean1.setAssetName("");
                muchAssetBean1.setAssetId("");
                muchAssetBean1.setAsset(!muchAssetBean.isAsset());
                adapter.notifyMyItemChanged(mPosition);
                break;
            // The last row cannot be removed.
            case R.id.rl_object_delete:
                if (adapter.getItemCount() == 1) {
                    showCenterInfoMsg("至少需要一个资产");
                    return;
                }
                adapter.removeData(position);
                break;
            case R.id.rl_service:
                // The service picker gets the contract, the row's asset and its current directory
                // id.
                ServiceSelectActivity.openActivity(this, 100, contractId, StringUtils.value(muchAssetBean.getAssetId()),
                        ownerCompanyCode, muchAssetBean.getDirectoryId(), START_FOR_SERVICE_DIR_CHOOSE);
                break;
            case R.id.tv_asset:
                // The asset list opens only once a project (contractId) is chosen.
                if (StringUtils.value(contractId).length() > 0) {
                    AssetListActivity.openActivity(this, contractId);
                } else {
                    showCenterInfoMsg("项目不能为空");
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked button to index 0 to 3 in slaBean; the template's id, level name and
        // category are stored and its day and hour are written as defaults, e.g. a template with
        // completeDay 1 and completeHour 4 fills "1" and "4". The same template values are the
        // minimum that getSendWorkInfo enforces.
        switch (checkedId) {
            case R.id.rb_t1:
                rbId = 0;
                break;
            case R.id.rb_t2:
                rbId = 1;
                break;
            case R.id.rb_t3:
                rbId = 2;
                break;
            case R.id.rb_t4:
                rbId = 3;
                break;
        }
        if (rbId != -1 && slaBean != null && slaBean.size() != 0) {
            SendSLABean.RowsBean bean = slaBean.get(rbId);
            levelId = bean.getTempId();
            levelName = bean.getLevelName();
            // Concatenated with "" so the category is kept as a String.
            tempCategoryId = (bean.getTempCategoryId()) + "";
            etSlaDay.setText(StringUtils.value(bean.getCompleteDay()));
            etSlaHour.setText(StringUtils.value(bean.getCompleteHour()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are applied; a missing Intent gives a null bundle.
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = data == null ? null : data.getExtras();
            switch (requestCode) {
                // A new owner company invalidates everything chosen under the old one: requester,
                // project, contract, asset rows and, on the service side, the SLA choice.
                case START_FOR_OWNER_CHOOSE:
                    tvSendCompany.setText(bundle.getString("companyName"));
                    bindFlag = bundle.getString("bindFlag");
                    ownerCompanyCode = bundle.getString("companyCode");
                    initOut();

                    tvSendPerson.setText("");
                    ownerEmployeeId = "";

                    tvProject.setText("");
                    contractId = "";
                    adapter.clean();

                    slaClean();

                    break;
                case START_FOR_OWNER_PERSON_CHOOSE:
                    if (!TextUtils.isEmpty(bundle.getString("name"))) {
                        tvSendPerson.setText(bundle.getString("name"));
                        ownerEmployeeId = bundle.getString("employeeId");
                    }

                    break;
                // A new handling company sets the outsource flags from bindFlag: outsourced hides
                // the add button and empties the rows, otherwise the button returns if hasAsset.
                // The handler is cleared because it belonged to the previous company.
                case START_FOR_SERVICE_CHOOSE:
                    if (!TextUtils.isEmpty(bundle.getString("companyName"))) {
                        tvDealCompany.setText(bundle.getString("companyName"));
                        serviceCompanyCode = bundle.getString("companyCode");
                        bindFlag = bundle.getString("bindFlag");

                        if ("1".equals(bindFlag)) {
                            outsourceFlag = "1";
                            isInstead = "1";
                            rlObjectAdd.setVisibility(View.GONE);
                            adapter.clean();
                            showWorkTypeServiceDesk();
                        } else {
                            outsourceFlag = "0";
                            isInstead = "0";
                            if (hasAsset) {
                                rlObjectAdd.setVisibility(View.VISIBLE);
                            }
                            showWorkTypeServiceDesk();
                        }

                        tvDealPerson.setText("");
                        serviceEmployeeId = "";
                    }
                    break;
                case START_FOR_SERVICE_PERSON_CHOOSE:
                    if (!TextUtils.isEmpty(bundle.getString("name"))) {
                        tvDealPerson.setText(bundle.getString("name"));
                        serviceEmployeeId = bundle.getString("employeeId");
                    }
                    break;
                // A non-empty contract also takes the owner company and bind flag from the
                // project, and if assetId was non-empty at the click, the server is asked which
                // rows belong to the contract. An empty contract empties the rows. The SLA is then
                // reset and re-queried because the service-side query uses contractId.
                case START_FOR_SERVICE_PROJECT_CHOOSE:
                    tvProject.setText(bundle.getString("contractName"));
                    contractId = bundle.getString("contractId");
                    if (!TextUtils.isEmpty(bundle.getString("contractId"))) {
                        tvSendCompany.setText(bundle.getString("serverName"));
                        ownerCompanyCode = bundle.getString("ownerCode");
                        bindFlag = bundle.getString("bindFlag");
                        initOut();
                        if (!TextUtils.isEmpty(assetId)) {
                            getHandwareIds();
                        }
                    } else {
                        adapter.clean();
                    }
                    slaClean();
                    getSLAData();
                    break;
                // A screened result carries its owner; it is rejected when an owner company is
                // already set and differs. On the service side the owner company is then taken
                // from the asset. The row's directory, relation and solution are cleared because
                // they belonged to the previous asset.
                case START_FOR_SERVICE_OBJECT_CHOOSE:
                    if (StringUtils.isNotEmpty(bundle.getString("hardwareId"))) {
                        if (bundle.getBoolean("isScreen")) {
                            String ownerCode = bundle.getString("ownerCode");
                            if (!TextUtils.isEmpty(ownerCompanyCode) && !(StringUtils.isNotEmpty(ownerCode) && ownerCode.equals(ownerCompanyCode))) {
                                showCenterInfoMsg("该资产不属于当前请求企业");
                                return;
                            }
                            if ("2".equals(companyType)) {
                                tvSendCompany.setText(bundle.getString("serverName"));
                                bindFlag = bundle.getString("bindFlag");
                                ownerCompanyCode = ownerCode;
                                initOut();
                            }
                        }

                        MuchAssetBean muchAssetBean = adapter.getItem(mPosition);
                        muchAssetBean.setAssetName(bundle.getString("name"));
                        muchAssetBean.setAssetId(bundle.getString("hardwareId"));

                        muchAssetBean.setDirectoryName("");
                        muchAssetBean.setDirectoryId("");
                        muchAssetBean.setRelationId("");
                        muchAssetBean.setSolutionState("");
                        adapter.notifyItemChanged(mPosition);
                    }
                    break;
                // solutionState is built from completeTimes and type, e.g. "3" with type "1" gives
                // "3次" and with type "2" gives "3人/天"; any other or missing value gives "0次".
                case START_FOR_SERVICE_DIR_CHOOSE:
                    MuchAssetBean muchAssetBean = adapter.getItem(mPosition);
                    if (!TextUtils.isEmpty(bundle.getString("directoryName"))) {
                        muchAssetBean.setDirectoryName(bundle.getString("directoryName"));
                        muchAssetBean.setDirectoryId(bundle.getString("directoryId"));
                        muchAssetBean.setRelationId(bundle.getString("relationIds"));
                    }

                    if (!TextUtils.isEmpty(bundle.getString("completeTimes")) && !TextUtils.isEmpty(bundle.getString("type"))) {
                        if ("1".equals(bundle.getString("type"))) {
                            muchAssetBean.setSolutionState(bundle.getString("completeTimes") + "次");
                        } else if ("2".equals(bundle.getString("type"))) {
                            muchAssetBean.setSolutionState(bundle.getString("completeTimes") + "人/天");
                        } else {
                            muchAssetBean.setSolutionState("0次");
                        }
                    } else {
                        muchAssetBean.setSolutionState("0次");
                    }

                    adapter.notifyItemChanged(mPosition);
                    break;
                // An asset group result marks the row as a group (isAsset true) and clears its
                // service choice.
                case START_FOR_ASSET_DIR_CHOOSE:
                    if (data != null) {
                        Bundle mBundle = data.getExtras();
                        if (mBundle != null) {
                            asset = (Asset) mBundle.getSerializable("item");
                            MuchAssetBean muchAssetBean1 = adapter.getItem(mPosition);
                            muchAssetBean1.setAssetName(asset.getmText());
                            muchAssetBean1.setAssetId(asset.getmId());
                            muchAssetBean1.setAsset(true);

                            muchAssetBean1.setDirectoryId("");
                            muchAssetBean1.setRelationId("");
                            muchAssetBean1.setSolutionState("");
                            adapter.notifyMyItemChanged(mPosition);
                        }
                    }
                    break;
                case START_FOR_WORK_ORDER_TYPE:
                    if (data != null) { // 返回的工单类型
                        Bundle mBundle = data.getExtras();
                        if (mBundle != null) {
                            workTypeId = mBundle.getString("workTypeId");
                            workTypeName = mBundle.getString("workTypeName");
                            tvWorkType.setText(StringUtils.value(workTypeName));
                        }
                    }
                    break;
                case START_FOR_SERVICE_DESK:
                    if (data != null) { //返回的服务台
                        Bundle mBundle = data.getExtras();
                        if (mBundle != null) {
                            serviceDeskCode = mBundle.getString("serviceDeskCode");
                            serviceDeskName = mBundle.getString("serviceDeskName");
                            tvServiceDesk.setText(StringUtils.value(serviceDeskName));
                        }
                    }
                    break;
                // The chosen persons are shown as comma-joined names.
                case START_FOR_NOTICE_PERSON:
                    sysUsers = (ArrayList<SysUser>) bundle.getSerializable("sysUsers");
                    if (sysUsers != null) {
                        tvNoticePerson.setText(getNoticeUser(false));
                    }
                    break;
            }
        }
    }

    /**
     * bindFlag "1" marks the order as outsourced; any other value, null included, gives "0" for
     * both flags, which are always kept equal.
     */
    private void initOut() {
        if ("1".equals(bindFlag)) {
            outsourceFlag = "1";
            isInstead = "1";
        } else {
            outsourceFlag = "0";
            isInstead = "0";
        }
    }

    /**
     * Sends the contract, the joined asset ids and the current employee; this fragment is the
     * listener. It runs only after a project is chosen, and the project row is hidden on the owner
     * side and in simple mode, so the service login is the account here.
     */
    private void getHandwareIds() {
        Map<String, String> map = new HashMap<>();
        map.put("contractId", contractId);
        map.put("assetId", assetId);
        map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
        ServiceRequestManager.getManager().getSendWorkHandware(getContext(), JsonMapListUtil.mapToJson(map), this);
    }

    /**
     * The owner side queries templates by its owner code; the service side by contract and
     * provider code.
     */
    private void getSLAData() {
        Map<String, String> map = new HashMap<>();
        if ("1".equals(companyType)) {
            map.put("ownerCode", ownerBean.getRows().getOwnerCode());
        } else {
            map.put("contractId", contractId);
            map.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
        }
        ServiceRequestManager.getManager().getSendWorkSLA(getContext(), JsonMapListUtil.mapToJson(map), this);
    }

    /**
     * Only the service side resets the SLA, since only its template query depends on the project
     * and owner chosen.
     */
    private void slaClean() {
        if ("2".equals(companyType)) {
            rgUrgent.clearCheck();
            levelId = "";
            etSlaDay.setText("");
            etSlaHour.setText("");
            tempCategoryId = "";
        }
    }

    /**
     * SLA天数输入监听，上限999
     */
    private TextWatcher etslaDayListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Replacing the text re-enters this watcher with "999", which passes the check, so it
            // does not loop.
            if (!TextUtils.isEmpty(s.toString())) {
                if (Integer.parseInt(s.toString()) > 999) {
                    etSlaDay.setText("999");
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * 描述输入框
     */
    private TextWatcher etDescribeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the description length, e.g. "12" for twelve characters.
            tvDescribe.setText(s.toString().length() + "");
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * 备注输入框
     */
    private TextWatcher etInstructionListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            tvInstruction.setText(s.toString().length() + "");
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void onSuccess(int requestCode, String response) {
        // For request code 2, only rows whose asset id appears in the response are kept, in
        // response order and at most one row per returned id; e.g. rows a1, a2 and g1 with a
        // response holding a2 leave only the a2 row. Rows without a match, including empty and
        // group rows, are dropped.
        switch (requestCode) {
            case 2:
                AssetBean bean = new Gson().fromJson(response, AssetBean.class);
                List<MuchAssetBean> list = new ArrayList<>();
                if (bean.getRows() != null && bean.getRows().size() != 0) {
                    for (AssetBean.RowsBean rowsBean : bean.getRows()) {
                        for (MuchAssetBean muchAssetBean : adapter.getData()) {
                            if (rowsBean.getAssetId().equals(muchAssetBean.getAssetId())) {
                                list.add(muchAssetBean);
                                break;
                            }
                        }
                    }
                }
                adapter.setData(list);
                break;
            // For request code 111, slaBean is replaced only when the message code is 200;
            // otherwise the previous templates remain.
            case 111:
                SendSLABean sendSLABean = new Gson().fromJson(response, SendSLABean.class);
                if (sendSLABean.getMessage().getCode() == 200) {
                    slaBean = sendSLABean.getRows();
                }
                break;
        }
    }

    /**
     * 获取通知人
     *
     * @return 返回字符串
     */
    private String getNoticeUser(boolean isEmployee) {
        // isEmployee true joins employee ids for notifyManIds, false joins names for display, e.g.
        // users A (id 5) and B (id 7) give "5,7" or "A,B"; an empty or null list gives "".
        if (CollectionUtil.isEmpty(sysUsers)) {
            return "";
        }
        StringBuilder upload = new StringBuilder();
        for (int i = 0; i < sysUsers.size(); i++) {
            SysUser user = sysUsers.get(i);
            if (isEmployee) {
                if (i == sysUsers.size() - 1) {
                    upload.append(user.getEmployeeId());
                } else {
                    upload.append(user.getEmployeeId()).append(",");
                }
            } else {
                if (i == sysUsers.size() - 1) {
                    upload.append(user.getName());
                } else {
                    upload.append(user.getName()).append(",");
                }
            }
        }
        return upload.toString();
    }

    @Override
    public void onException(int requestCode, String msg) {
        // Every failed request shows the same network error and leaves the form state unchanged.
        showTopWrongMsg(getContext().getResources().getString(R.string.net_work_error));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While the remarks text can scroll, the parent is told not to intercept touches until the
        // finger lifts; returning false lets the EditText handle the event itself.
        if (v.getId() == R.id.et_instruction) {
            if (canVerticalScroll(etInstruction)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    /**
     * 判断EditText是否可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // A difference of 0 means the content exactly fits. A negative one means it is shorter
        // than the view: content 200 in a 300 view gives -100, and scrollY 0 fails both tests
        // below.
        if (scrollDifference == 0) {
            return false;
        }

        // True when already scrolled down or not yet at the bottom, e.g. content 500 in a 300 view
        // gives a difference of 200, and scrollY 0 passes because 0 < 199.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * 返回发起流程相关信息，校验不通过时返回null
     */
    public HashMap<String, String> getSendWorkInfo() {
        // In simple mode these stay null and are sent as null days and hours.
        String slaDay = null, slaHour = null;
        if (!isSimple) {
            if (TextUtils.isEmpty(ownerCompanyCode)) {
                showCenterInfoMsg("请选择业主单位");
                return null;
            }

            if (TextUtils.isEmpty(ownerEmployeeId)) {
                showCenterInfoMsg("请选择发起人");
                return null;
            }

            if (TextUtils.isEmpty(serviceCompanyCode)) {
                showCenterInfoMsg("请选择处理企业");
                return null;
            }

            if (TextUtils.isEmpty(levelId)) {
                showCenterInfoMsg("请选择故障等级");
                return null;
            }

            slaDay = etSlaDay.getText().toString().trim();
            slaHour = etSlaHour.getText().toString().trim();

            if (TextUtils.isEmpty(slaDay) || TextUtils.isEmpty(slaHour)) {
                showCenterInfoMsg("请输入SLA");
                return null;
            }

            // The entered SLA must not be below the checked template, e.g. a template of 1 day 4
            // hours rejects 0 days or 1 day 3 hours and accepts 1 day 5 hours or 2 days 0 hours.
            if (rbId != -1) {
                if (Integer.parseInt(slaDay) < slaBean.get(rbId).getCompleteDay()) {
                    showCenterInfoMsg("处理SLA要求不能小于" + slaBean.get(rbId).getCompleteDay() + "天" + slaBean.get(rbId).getCompleteHour() + "小时");
                    return null;
                } else if (Integer.parseInt(slaDay) == slaBean.get(rbId).getCompleteDay()) {
                    if (Integer.parseInt(slaHour) < slaBean.get(rbId).getCompleteHour()) {
                        showCenterInfoMsg("处理SLA要求不能小于" + slaBean.get(rbId).getCompleteDay() + "天" + slaBean.get(rbId).getCompleteHour() + "小时");
                        return null;
                    }
                }
            }
        }

        // These checks follow the visibility set by showWorkTypeServiceDesk and the constructor's
        // layout choices.
        if (rlWorkType.getVisibility() == View.VISIBLE && StringUtils.isEmpty(workTypeId)) {
            showCenterInfoMsg("请选择工单类别");
            return null;
        }

        if (rlServiceDesk.getVisibility() == View.VISIBLE && StringUtils.isEmpty(serviceDeskCode)) {
            showCenterInfoMsg("请选择子服务台");
            return null;
        }

        if (TextUtils.isEmpty(etDescribe.getText().toString())) {
            showCenterInfoMsg("请输入简要描述");
            return null;
        }

        // Compares each row with every other row. Two group rows with the same non-empty asset id
        // are rejected. A plain row sharing its asset id with another row is rejected when neither
        // has a directory or both have the same one. For example a1 with x and a1 with y pass,
        // while a1 with x twice fails.
        for (MuchAssetBean data : adapter.getData()) {//服务资产和服务目录重复
            for (MuchAssetBean d : adapter.getData()) {
                if (!data.equals(d)) {
                    if (TextUtils.isEmpty(data.getAssetId()) || !data.getAssetId().equals(d.getAssetId()) || data.isAsset()) {
                        if (!TextUtils.isEmpty(data.getAssetId()) && data.getAssetId().equals(d.getAssetId()) && data.isAsset()) {
                            showCenterInfoMsg("资产分组重复，请重新选择");
                            return null;
                        }
                        continue;
                    }
                    if (TextUtils.isEmpty(data.getDirectoryId()) && TextUtils.isEmpty(d.getDirectoryId())) {
                        showCenterInfoMsg("服务资产和服务目录重复，请重新选择");
                        return null;
                    }
                    if (TextUtils.isEmpty(data.getDirectoryId()) || !data.getDirectoryId().equals(d.getDirectoryId()) || data.isAsset()) {
                        continue;
                    }
                    showCenterInfoMsg("服务资产和服务目录重复，请重新选择");
                    return null;
                }
            }
        }

        // Plain rows go into assetIdMap and objectCode, group rows into assetIds joined by "[*]";
        // e.g. plain a1 and a2 with group g1 give objectCode "a1,a2" and assetIds "g1".
        List<Map<String, String>> assetIdMap = new ArrayList<>();
        StringBuilder assetIds = new StringBuilder();
        StringBuilder objectCode = new StringBuilder();
        for (MuchAssetBean datum : adapter.getData()) {
            if (!datum.isAsset()) {
                Map<String, String> map = new HashMap<>();
                map.put("assetId", datum.getAssetId());
                map.put("relationId", datum.getRelationId());
                map.put("directoryId", datum.getDirectoryId());
                objectCode.append(datum.getAssetId()).append(",");
                assetIdMap.add(map);
            } else if (datum.isAsset()) {
                assetIds.append(datum.getAssetId()).append("[*]");
            }
        }

        if (objectCode.toString().endsWith(",")) {
            objectCode = new StringBuilder(objectCode.substring(0, objectCode.length() - 1));
        }
        // Cuts the trailing three-character "[*]"; when no group row exists the builder is reset
        // to empty.
        if (assetIds.toString().endsWith("[*]")) {
            assetIds = new StringBuilder(assetIds.substring(0, assetIds.toString().length() - 3));
        } else {
            assetIds = new StringBuilder();
        }

        String hardWareIds;
        // hardWareIds is a JSON array only when there is at least one plain row, otherwise an
        // empty string.
        if (CollectionUtil.getCount(assetIdMap) > 0) {
            hardWareIds = new Gson().toJson(assetIdMap);
        } else {
            hardWareIds = "";
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("ownerCode", ownerCompanyCode);
        map.put("sendUser", this.ownerEmployeeId);//业主侧发单人
        map.put("serviceProviderCode", serviceCompanyCode);
        map.put("processPeopleReq", this.serviceEmployeeId);//服务侧处理人
        map.put("contractId", this.contractId);
        map.put("hardWareIds", hardWareIds);//json集合  [{"assetId":"","relationId":"","directoryId":""},{"assetId":"","relationId":"","directoryId":""}]
        map.put("objectCode", objectCode.toString());//非分组资产ID，逗号分隔
        map.put("levelId", this.levelId);
        map.put("days", slaDay);
        map.put("hours", slaHour);
        map.put("tempCategoryId", this.tempCategoryId);
        map.put("title", etDescribe.getText().toString());
        map.put("requestContent", etInstruction.getText().toString());
        // outsourceFlag falls back to "0" when it was never set; isInstead is sent as it stands.
        map.put("outsourceFlag", StringUtils.isEmpty(this.outsourceFlag) ? "0" : this.outsourceFlag);
        map.put("isInstead", this.isInstead);
        map.put("currentUserId", getCurrentUserId());//当前人员id

        // The owner side adds the service desk, work type, isWander, urgent switch and, if any
        // were chosen, the notify ids; the service side adds the level name and the group ids
        // instead.
        if ("1".equals(companyType)) {//业主侧使用
            map.put("serviceDeskCode", serviceDeskCode);//子服务台code
            map.put("workOrderType", workTypeId);//工单类型id
            map.put("isWander", this.isWonder);
            map.put("urgentStatus", swWorry.isChecked() ? "1" : "0");
            if (StringUtils.isNotEmpty(getNoticeUser(true))) {
                map.put("notifyManIds", getNoticeUser(true));
            }
        } else {
            map.put("levelName", levelName);
            map.put("assetGroupIds", assetIds.toString());//资产分组ID，以[*]分隔
        }
        return map;
    }
}
