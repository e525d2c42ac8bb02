/*
 * Shows a company's certification details and collects the user's edits so they can be submitted
 * for review. onCreate binds the views, registers for EventBus events, wires the row listeners and
 * calls refreshCompanyInfo. The company record arrives as task 879 in onSuccess, and initData
 * fills the rows from it. Tapping a row opens an edit or picker screen under a request code, and
 * onActivityResult writes each returned value into both companyMap and the display. Submitting
 * validates four fields, queries existing certificates (task 880), and only if certificates exist
 * and companyMap holds edits does it confirm and send the map through updateCompanyInfo (task
 * 886).
 */
package com.renroria.yunlong.activity.me;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.activity.contacts.CompanyCertificateActivity;
import com.renroria.yunlong.activity.contacts.CompanyCertificateTypeActivity;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CertificateInfoBean;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.FriendEnterpriseBean;
import com.renroria.yunlong.event.MinePageRefreshEvent;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.DialogUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.LogUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 企业认证
 */
public class EnterpriseCertificationActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener {

    /**
     * Views bound by ButterKnife in onCreate; each tv_* shows a value and the matching rl_* row is
     * the tap target that edits it.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_contacts)
    ImageView ivContacts;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_cont)
    ImageView ivCont;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_enterprise_name)
    TextView tvEnterpriseName;
    @BindView(R.id.rl_enterprise_name)
    RelativeLayout rlEnterpriseName;
    @BindView(R.id.tv_certificate_type)
    TextView tvCertificateType;
    @BindView(R.id.rl_certificate_type)
    RelativeLayout rlCertificateType;
    @BindView(R.id.tv_certificate_number)
    TextView tvCertificateNumber;
    @BindView(R.id.rl_certificate_number)
    RelativeLayout rlCertificateNumber;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_certificate)
    TextView tvCertificate;
    @BindView(R.id.rl_certificate)
    RelativeLayout rlCertificate;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.rl_contact)
    RelativeLayout rlContact;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_years)
    TextView tvYears;
    @BindView(R.id.rl_years)
    RelativeLayout rlYears;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.rl_email)
    RelativeLayout rlEmail;
    @BindView(R.id.iv_scroll)
    ImageView ivScroll;

    private static final String TAG = "EnterpriseCertificationActivity---:";
    //true：已保存、推送过企业证书信息
    private boolean haveCertificate = false;

    /**
     * Holds only the fields the user changed in this session, keyed by the server's field names,
     * and is later sent as JSON. Being non-empty is what marks unsaved edits, both for the
     * back-press prompt and for the submit confirmation.
     */
    private HashMap companyMap;
    /**
     * Stays null until the task-879 reply is parsed, so initData does nothing before then.
     */
    private FriendEnterpriseBean enterpriseBean;
    //企业证件的证书类型（资质证书为 32）
    private String certificateType = "31";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, or the bound fields would not be
        // found.
        setContentView(R.layout.activity_enterprise_certification);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();

        // Paired with unregister in onDestroy; it enables onEventMessage to receive
        // MinePageRefreshEvent.
        EventBus.getDefault().register(this);
        // Created before any result, back press or submit can read it.
        companyMap = new HashMap<>();

        initListener();
    }

    /**
     * Sets up the title bar and attaches listeners to the rows that stay editable in every state.
     * The five rows locked after approval get their listeners only later, in initData.
     */
    private void initListener() {
        tvEdit.setText("提交");
        tvTitle.setText("企业认证");
        ivBack.setVisibility(View.VISIBLE);
        tvEdit.setVisibility(View.VISIBLE);
        tvEdit.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        rlCertificateType.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        rlYears.setOnClickListener(this);
        rlPhone.setOnClickListener(this);
        rlEmail.setOnClickListener(this);
        rlContact.setOnClickListener(this);

        // The company data arrives asynchronously; the task-879 branch of onSuccess then calls
        // initData.
        refreshCompanyInfo();
    }

    /**
     * Renders enterpriseBean into the rows. It runs from the task-879 reply and from the
     * UPDATE_COMPANY_INFO event, and does nothing while the bean or its rows are null.
     */
    private void initData() {
        if (enterpriseBean != null && enterpriseBean.getRows() != null) {
            if ("2".equals(StringUtils.value(enterpriseBean.getRows().getCheckFlag()))) {//认证通过，不能修改有效年限之外的字段
                // For an approved company, the compound drawables are cleared and no listeners are
                // attached, so name, number, photo, address and certificate cannot be tapped.
                // Listeners are only ever added and never removed, so a row enabled by an earlier
                // call stays tappable.
                tvEnterpriseName.setCompoundDrawables(null, null, null, null);
                tvCertificateNumber.setCompoundDrawables(null, null, null, null);
                tvPhoto.setCompoundDrawables(null, null, null, null);
                tvAddress.setCompoundDrawables(null, null, null, null);
                tvCertificate.setCompoundDrawables(null, null, null, null);
            } else {
                rlEnterpriseName.setOnClickListener(this);
                rlCertificateNumber.setOnClickListener(this);
                rlPhoto.setOnClickListener(this);
                rlAddress.setOnClickListener(this);
                rlCertificate.setOnClickListener(this);
            }

            tvEnterpriseName.setText(StringUtils.value(enterpriseBean.getRows().getCompanyName()));
            tvContact.setText(StringUtils.value(enterpriseBean.getRows().getRegisterName()));
            tvPhone.setText(StringUtils.value(enterpriseBean.getRows().getCustomerPhone()));
            // Type code "1" shows the business licence label and "2" the organisation code label;
            // any other code leaves the label as it was, which on first load is empty and blocks
            // submission.
            if ("1".equals(StringUtils.value(enterpriseBean.getRows().getCertificateType()))) {
                tvCertificateType.setText("营业执照");
            } else if ("2".equals(StringUtils.value(enterpriseBean.getRows().getCertificateType()))) {
                tvCertificateType.setText("组织机构代码证");
            }
            tvCertificateNumber.setText(StringUtils.value(enterpriseBean.getRows().getCertificateNumber()));
            // The four parts are joined with no separator. For example, "A", "B", "C" and "No.5"
            // display as "ABCNo.5".
            tvAddress.setText(
                    StringUtils.value(enterpriseBean.getRows().getProvinceId()) +
                            StringUtils.value(enterpriseBean.getRows().getCityId()) +
                            StringUtils.value(enterpriseBean.getRows().getRegionId()) +
                            StringUtils.value(enterpriseBean.getRows().getRegisterAddr())
            );
            tvYears.setText(StringUtils.value(enterpriseBean.getRows().getEffectiveAge()));
            tvEmail.setText(StringUtils.value(enterpriseBean.getRows().getMail()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_edit:
                // The first empty field, checked in the order name, type, number, address, shows
                // its message and stops the submit. Contact, phone, years and email are not
                // checked.
                if (TextUtils.isEmpty(tvEnterpriseName.getText())) {
                    showCenterInfoMsg("企业名称不能为空");
                } else if (TextUtils.isEmpty(tvCertificateType.getText())) {
                    showCenterInfoMsg("请选择企业证书类型");
                } else if (TextUtils.isEmpty(tvCertificateNumber.getText())) {
                    showCenterInfoMsg("企业证件号码不能为空");
                } else if (TextUtils.isEmpty(tvAddress.getText())) {
                    showCenterInfoMsg("企业注册地址不能为空");
                } else {
                    checkCertificate();
                }
                break;
            case R.id.rl_enterprise_name:
                // Each request code must match a case in onActivityResult. The int type is passed
                // through as COMPANY_INFO_TYPE, and the last two strings are the extra's key and
                // the current text.
                jump2EditPage("企业名称", 1001, 1, "companyName", tvEnterpriseName.getText().toString());
                break;
            case R.id.rl_certificate_type:
                // Defaults to "2" unless the label is exactly the business licence text, so an
                // empty label also sends "2".
                String type = "2";
                if ("营业执照".equals(StringUtils.value(tvCertificateType.getText()))) {
                    type = "1";
                }
                Intent intent = new Intent(EnterpriseCertificationActivity.this, CompanyCertificateTypeActivity.class);
                intent.putExtra("certificateType", type);
                startActivityForResult(intent, 1006);
                break;
            case R.id.rl_certificate_number:
                jump2EditPage("证件号码", 1004, 5, "certificateNumber", tvCertificateNumber.getText().toString());
                break;
            case R.id.rl_contact:
                jump2EditPage("联系人", 1002, 3, "registerName", tvContact.getText().toString());
                break;
            case R.id.rl_phone:
                jump2EditPage("企业电话", 1003, 4, "customerPhone", tvPhone.getText().toString());
                break;
            case R.id.rl_email:
                // Email uses request code 23456 rather than the 100x series; the result handler
                // has a matching case.
                jump2EditPage("企业邮箱", 23456, 2, "mail", tvEmail.getText().toString());
                break;
            case R.id.rl_years:
                jump2EditPage("有效年限", 1005, 6,
                        "effectiveAge", tvYears.getText().toString());
                break;
            case R.id.rl_address:
                // The picker is seeded from the logged-in company record, taken from ownerBean
                // when companyType is "1" and from serviceLoginBean otherwise. Each part is then
                // replaced by any pending edit in companyMap, so reopening the picker shows the
                // last unsaved choice.
                String provinceId = "";
                String cityId = "";
                String regionId = "";
                String registerAddr = "";
                if ("1".equals(companyType)) {
                    provinceId = StringUtils.value(ownerBean.getRows().getCompany().getProvinceId());
                    cityId = StringUtils.value(ownerBean.getRows().getCompany().getCityId());
                    regionId = StringUtils.value(ownerBean.getRows().getCompany().getRegionId());
                    registerAddr = StringUtils.value(ownerBean.getRows().getCompany().getRegisterAddr());
                } else {
                    provinceId = StringUtils.value(serviceLoginBean.getRows().getCompany().getProvinceId());
                    cityId = StringUtils.value(serviceLoginBean.getRows().getCompany().getCityId());
                    regionId = StringUtils.value(serviceLoginBean.getRows().getCompany().getRegionId());
                    registerAddr = StringUtils.value(serviceLoginBean.getRows().getCompany().getRegisterAddr());
                }
                if (companyMap.get("provinceId") != null) {
                    provinceId = StringUtils.value(companyMap.get("provinceId"));
                }
                if (companyMap.get("cityId") != null) {
                    cityId = StringUtils.value(companyMap.get("cityId"));
                }
                if (companyMap.get("regionId") != null) {
                    regionId = StringUtils.value(companyMap.get("regionId"));
                }
                if (companyMap.get("registerAddr") != null) {
                    registerAddr = StringUtils.value(companyMap.get("registerAddr"));
                }

                // Request code 999; the picked address is handled in the 999 case of
                // onActivityResult.
                RegisterAddressActivity.openActivity(EnterpriseCertificationActivity.this, 999,
                        provinceId, cityId, regionId, registerAddr);
                break;
            case R.id.rl_photo://企业证件
                // Opened with startActivity, so nothing from this screen comes back through
                // onActivityResult or enters companyMap.
                Intent intent_zjzp = new Intent(EnterpriseCertificationActivity.this, CompanyCertificateActivity.class);
                intent_zjzp.putExtra("from", "else");
                intent_zjzp.putExtra("certificateType", certificateType);
                intent_zjzp.putExtra("title", "证件");
                startActivity(intent_zjzp);
                break;
            case R.id.rl_certificate://资质证书
                Intent intent_zzzs = new Intent(EnterpriseCertificationActivity.this, CompanyCertificateActivity.class);
                intent_zzzs.putExtra("from", "else");
                // The qualification certificate always uses type "32", whatever certificateType
                // holds.
                intent_zzzs.putExtra("certificateType", "32");
                intent_zzzs.putExtra("title", "资质证书");
                startActivity(intent_zzzs);
                break;
            default:
                break;
        }
    }

    /**
     * 修改判断是否已推送、保存过证书信息
     */
    private void checkCertificate() {
        // Builds a query of companyCode plus the certificateType field, so only that one
        // certificate kind is checked. The reply is handled by the task-880 branch of onSuccess,
        // or by onException on failure.
        HashMap map = new HashMap();
        if ("1".equals(companyType)) {
            map.put("companyCode", ownerBean.getRows().getCompany().getCompanyCode());
        } else {
            map.put("companyCode", serviceLoginBean.getRows().getCompany().getCompanyCode());
        }
        map.put("type", certificateType);

        ServiceRequestManager.getManager().queryCompanyCertificate
                (EnterpriseCertificationActivity.this, JsonMapListUtil.mapToJson(map), EnterpriseCertificationActivity.this);
    }

    /**
     * 已推送、保存过证书信息
     */
    public void checkAndCommit() {
        // Adds companyCode to companyMap itself and sends the whole map, edits included, as JSON.
        // The reply is handled as task 886 in onSuccess. The company type here is read from
        // YunLongApplication.getCompanyType.
        ServiceRequestManager requestManager = ServiceRequestManager.getManager();
        if ("1".equals(YunLongApplication.getCompanyType())) {
            companyMap.put("companyCode", ownerBean.getRows().getCompany().getCompanyCode());
        } else {
            companyMap.put("companyCode", serviceLoginBean.getRows().getCompany().getCompanyCode());
        }
        requestManager.updateCompanyInfo(EnterpriseCertificationActivity.this, JsonMapListUtil.mapToJson(companyMap), EnterpriseCertificationActivity.this);
    }

    /**
     * content must hold at least a key and a value; fewer throws ArrayIndexOutOfBoundsException,
     * and any extra elements are ignored. The edit screen's answer comes back under "CONTENT" with
     * the given requestCode.
     */
    public void jump2EditPage(String title, int requestCode, int type, String... content) {
        Intent intent_edit_company_name = new Intent(EnterpriseCertificationActivity.this, EditCompanyInfoActivity.class);
        intent_edit_company_name.putExtra("TITLE", title);
        intent_edit_company_name.putExtra(content[0], content[1]);
        intent_edit_company_name.putExtra("COMPANY_INFO_TYPE", type);
        startActivityForResult(intent_edit_company_name, requestCode);
    }

    @Override
    public void onBackPressed() {
        // The discard prompt appears only when there are pending edits. Cancel keeps the screen
        // open, and confirm finishes it, dropping companyMap.
        if (companyMap != null && companyMap.size() > 0) {
            DialogUtils.showDialog(this, "您将放弃保存修改后的数据", false, new DialogUtils.OnDialogClickListener() {
                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(Dialog dialog) {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent is ignored. resultCode is not checked, so any returned intent is applied.
        if (data != null) {
            switch (requestCode) {
                // Each text case stores the raw extra, which may be null, in companyMap under the
                // server key, and shows the StringUtils.value form of it.
                case 1001:
                    companyMap.put("companyName", data.getStringExtra("CONTENT"));
                    tvEnterpriseName.setText(StringUtils.value(data.getStringExtra("CONTENT")));
                    break;
                case 1002:
                    companyMap.put("registerName", data.getStringExtra("CONTENT"));
                    tvContact.setText(StringUtils.value(data.getStringExtra("CONTENT")));
                    break;
                case 1003:
                    companyMap.put("customerPhone", data.getStringExtra("CONTENT"));
                    tvPhone.setText(StringUtils.value(data.getStringExtra("CONTENT")));
                    break;
                case 1004:
                    companyMap.put("certificateNumber", data.getStringExtra("CONTENT"));
                    tvCertificateNumber.setText(StringUtils.value(data.getStringExtra("CONTENT")));
                    break;
                case 23456:
                    companyMap.put("mail", data.getStringExtra("CONTENT"));
                    tvEmail.setText(StringUtils.value(data.getStringExtra("CONTENT")));
                    break;
                case 1005:
                    companyMap.put("effectiveAge", data.getStringExtra("CONTENT"));
                    tvYears.setText(StringUtils.value(data.getStringExtra("CONTENT")));
                    break;
                // When the address picker also returns effectiveAge, it overwrites any value entered
                // through the years row, because both write the same companyMap key.
                case 999:
                    // Unlike the text cases, every address part is passed through
                    // StringUtils.value before it is stored.
                    String provinceId = StringUtils.value(data.getStringExtra("provinceId"));
                    String cityId = StringUtils.value(data.getStringExtra("cityId"));
                    String regionId = StringUtils.value(data.getStringExtra("regionId"));
                    String registerAddr = StringUtils.value(data.getStringExtra("registerAddr"));
                    String effectiveAge = StringUtils.value(data.getStringExtra("effectiveAge"));
                    companyMap.put("provinceId", provinceId);
                    companyMap.put("cityId", cityId);
                    companyMap.put("regionId", regionId);
                    companyMap.put("registerAddr", registerAddr);
                    // When the extra is absent, any years value already pending in companyMap is
                    // left untouched.
                    if (data.getStringExtra("effectiveAge") != null) {
                        companyMap.put("effectiveAge", effectiveAge);
                    }
                    tvAddress.setText(provinceId + cityId + regionId + registerAddr);
                    break;
                case 1006:
                    // The raw code is stored even if it is neither "1" nor "2"; in that case the
                    // map changes but the label does not.
                    companyMap.put("certificateType", data.getStringExtra("CONTENT"));
                    String selectedType = data.getStringExtra("CONTENT");

                    if ("1".equals(selectedType)) {
                        tvCertificateType.setText("营业执照");
                    }
                    if ("2".equals(selectedType)) {
                        tvCertificateType.setText("组织机构代码证");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onSuccess(int taskId, String content) {
        // Dispatches on the request's task id; ids not handled here fall through to BaseActivity's
        // onSuccess.
        switch (taskId) {
            case 879:
                enterpriseBean = new Gson().fromJson(content, FriendEnterpriseBean.class);
                initData();
                break;
            case 886:
                CommonStrBean commonStrBean = new Gson().fromJson(content, CommonStrBean.class);
                // A reply with code 200 counts as success: it shows a message, refreshes and
                // closes the screen. Any other code keeps the screen open with the edits still
                // pending.
                if (commonStrBean != null && commonStrBean.getMessage().getCode() == 200) {//200:成功
                    showCenterSuccessMsg("提交成功");
                    refreshCompanyInfo();
                    finish();
                } else {
                    showCenterInfoMsg("提交失败");
                }
                break;
            case 880://判断是否已保存、推送过证书信息
                CertificateInfoBean certificateInfoBean = new Gson().fromJson(content, CertificateInfoBean.class);
                // A certificate counts as present when the reply has at least one row.
                if (certificateInfoBean != null && certificateInfoBean.getRows() != null && certificateInfoBean.getRows().size() > 0) {
                    haveCertificate = true;
                } else {
                    haveCertificate = false;
                }

                // There are three outcomes. With certificates and pending edits, a confirmation
                // dialog leads to checkAndCommit. With certificates and no edits, the screen
                // finishes without sending anything. With no certificates, a message is shown and
                // the screen stays open.
                if (haveCertificate) {
                    if (companyMap != null && companyMap.size() > 0) {
                        DialogUtils.showDialog(this, "您修改了企业信息，是否重新提交审核进入“待审核状态”", false, new DialogUtils.OnDialogClickListener() {
                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                                checkAndCommit();
                            }
                        });
                    } else {
                        finish();
                    }
                } else {
                    showCenterInfoMsg("企业证书不能为空");
                }
                break;
            default:
                super.onSuccess(taskId, content);
                break;
        }
    }

    @Override
    public void onException(int taskId, String error) {
        // Failures are only logged. A failed certificate check clears the flag without a message,
        // so submit then appears to do nothing.
        LogUtil.i(error);
        if (taskId == 880) {
            haveCertificate = false;
        }
    }

    /**
     * Delivered on the main thread. Only UPDATE_COMPANY_INFO is acted on, and it re-renders from
     * the cached enterpriseBean without fetching again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MinePageRefreshEvent event) {
        String message = event.getMessage();
        switch (message) {
            case "UPDATE_COMPANY_INFO":
                initData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
