/*
 * Shows a read-only profile of another company, chosen by a code passed in the launching intent.
 * onCreate sets the layout and status bar and binds the views; initView then wires the click
 * handlers and calls initData, which sends the company query with this activity as listener. When
 * the reply arrives, onSuccess parses it into enterpriseBean and fills the text views. The
 * certificate rows later read the company code from that bean, while the QR row uses the code from
 * the intent. A failed request only shows a message.
 */
package com.renroria.yunlong.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.contacts.CompanyCertificateActivity;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.FriendEnterpriseBean;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;

/**
 * 类描述：查看企业信息
 */

public class DisplayEnterpriseInfoActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_numbering)
    TextView tvNumbering;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.text_certif_status)
    TextView textCertifStatus;
    @BindView(R.id.tv_certif_status)
    TextView tvCertifStatus;
    @BindView(R.id.rl_certification)
    RelativeLayout rlCertification;
    @BindView(R.id.text_ode_next)
    TextView textOdeNext;
    @BindView(R.id.iv_code_next)
    ImageView ivCodeNext;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.text_contact)
    TextView textContact;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.rl_contact)
    RelativeLayout rlContact;
    @BindView(R.id.text_phone)
    TextView textPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.text_documents)
    TextView textDocuments;
    @BindView(R.id.tv_documents)
    TextView tvDocuments;
    @BindView(R.id.rl_documents)
    RelativeLayout rlDocuments;
    @BindView(R.id.text_certificate_number)
    TextView textCertificateNumber;
    @BindView(R.id.tv_certificate_number)
    TextView tvCertificateNumber;
    @BindView(R.id.rl_business)
    RelativeLayout rlBusiness;
    @BindView(R.id.text_alive_years)
    TextView textAliveYears;
    @BindView(R.id.tv_alive_years)
    TextView tvAliveYears;
    @BindView(R.id.rl_alive)
    RelativeLayout rlAlive;
    @BindView(R.id.text_photo_next)
    TextView textPhotoNext;
    @BindView(R.id.iv_photo_next)
    ImageView ivPhotoNext;
    @BindView(R.id.tv_photo_next)
    TextView tvPhotoNext;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    @BindView(R.id.text_address)
    TextView textAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.text_qualification)
    TextView textQualification;
    @BindView(R.id.iv_qualification)
    ImageView ivQualification;
    @BindView(R.id.tv_certificate_count)
    TextView tvCertificateCount;
    @BindView(R.id.rl_qualification)
    RelativeLayout rlQualification;

    private Unbinder unBinder;
    /**
     * Parsed reply of the query; it stays null until onSuccess runs, which is why the click
     * handlers test it before reading the company code.
     */
    FriendEnterpriseBean enterpriseBean;

    /**
     * Filled in initData and used twice: sent in the query and passed to the QR screen.
     */
    private String companyCode;

    /**
     * 启动当前Activity
     *
     * @param activity
     */
    public static void openActivity(Context activity, String companyCode) {
        // The code travels as the "companyCode" extra, the same key initData reads back.
        Intent intent = new Intent(activity, DisplayEnterpriseInfoActivity.class);
        intent.putExtra("companyCode", companyCode);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_info_display);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        // Binding must come after setContentView, because the lookups search the inflated layout;
        // initView relies on every bound field being set.
        unBinder = ButterKnife.bind(this);
        initView();
    }


    public void initView() {
        // The shared title bar is reused here: back is shown, the right-hand text is hidden, and
        // the title is fixed.
        ivBack.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
        tvTitle.setText("企业信息");
        ivBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        rlQualification.setOnClickListener(this);
        rlPhoto.setOnClickListener(this);
        rlCertification.setOnClickListener(this);
        rlCode.setOnClickListener(this);
        // Loading starts only after the listeners are set, so one request is sent per onCreate.
        initData();
    }

    @Override
    public void onClick(View v) {
        // Only back, the two certificate rows and the QR row have cases; clicks on any other
        // registered view do nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_photo: {
                //认证相关
                Intent intent = new Intent(this, CompanyCertificateActivity.class);
                // These extras open the certificate screen on another company's certificates of
                // type "31" with title "证件". The qualification row below differs only in type "32"
                // and its title.
                intent.putExtra("from", "friend");
                intent.putExtra("certificateType", "31");
                intent.putExtra("title", "证件");
                // Before the reply arrives, or when it had no rows, an empty string is sent rather
                // than a null extra.
                intent.putExtra("friendCompanyCode", enterpriseBean == null || enterpriseBean.getRows() == null ? "" : enterpriseBean.getRows().getCompanyCode());
                startActivity(intent);
            }
            break;
            case R.id.rl_qualification: {
                Intent intent = new Intent(this, CompanyCertificateActivity.class);
                intent.putExtra("from", "friend");
                intent.putExtra("certificateType", "32");
                intent.putExtra("friendCompanyCode", enterpriseBean == null || enterpriseBean.getRows() == null ? "" : enterpriseBean.getRows().getCompanyCode());
                intent.putExtra("title", "资质证书");
                startActivity(intent);
            }
            break;
            case R.id.rl_code:
                // This uses the code from the intent, not from the reply, so the row works even
                // before the query answers.
                QRCodeActivity.openActivity(this, companyCode);
                break;
        }
    }

    public void initData() {
        // A missing extra becomes "", so companyCode is never null when it is sent to the query.
        companyCode = getIntent().getStringExtra("companyCode") == null ? "" : getIntent().getStringExtra("companyCode");
        // This activity is both the context and the listener, so the reply comes back to onSuccess
        // or onException with a request code.
        ServiceRequestManager.getManager().queryFirendCompany(this, companyCode, this);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        // Only request code 879 is handled; replies with any other code are ignored.
        switch (requestCode) {
            case 879: {
                Gson gson = new Gson();
                // Gson returns null for an empty body, so the result and its message are checked
                // before use.
                enterpriseBean = gson.fromJson(result, FriendEnterpriseBean.class);
                // The views are filled only when the message code is 200 and rows exist. A 200
                // reply with null rows leaves the screen blank with no message. Any other code, a
                // missing message or a null parse shows the network-error text.
                if (enterpriseBean != null && enterpriseBean.getMessage() != null && enterpriseBean.getMessage().getCode() == 200) {
                    if (enterpriseBean.getRows() != null) {
                        FriendEnterpriseBean.RowsBean rowsBean = enterpriseBean.getRows();
                        tvCompanyName.setText(rowsBean.getCompanyName());
                        tvNumbering.setText(rowsBean.getCompanyCode());
                        // Type "1" shows "/业主"; every other value, including null, shows "/服务端".
                        if ("1".equals(enterpriseBean.getRows().getType())) {
                            tvType.setText("/业主");
                        } else {
                            tvType.setText("/服务端");
                        }
                        // Check flags "0" to "3" map to four status texts; for example, "2" shows
                        // "已认证". Any other value, including null, leaves the status text as the
                        // layout set it.
                        if ("0".equals(rowsBean.getCheckFlag())) {
                            tvCertifStatus.setText("未认证");
                        } else if ("1".equals(rowsBean.getCheckFlag())) {
                            tvCertifStatus.setText("待认证");
                        } else if ("2".equals(rowsBean.getCheckFlag())) {
                            tvCertifStatus.setText("已认证");
                        } else if ("3".equals(rowsBean.getCheckFlag())) {
                            tvCertifStatus.setText("未通过认证");
                        }
                        tvContact.setText(rowsBean.getRegisterName());
                        tvPhone.setText(rowsBean.getCustomerPhone());
                        // Only certificate types "1" and "2" set a label; any other value leaves
                        // the view unchanged.
                        if ("1".equals(rowsBean.getCertificateType())) {
                            tvDocuments.setText("营业执照");
                        } else if ("2".equals(rowsBean.getCertificateType())) {
                            tvDocuments.setText("组织机构代码证");
                        }
                        tvCertificateNumber.setText(rowsBean.getCertificateNumber());
                        //获取营业期限
                        tvAliveYears.setText(rowsBean.getEffectiveAge());
                        // Province, city, region and street parts are each passed through
                        // StringUtils.value, then joined with no separator. For parts "A", "B",
                        // "C" and "D", the view shows "ABCD".
                        tvAddress.setText(StringUtils.value(rowsBean.getProvinceId()) + StringUtils.value(rowsBean.getCityId()) + StringUtils.value(rowsBean.getRegionId()) + StringUtils.value(rowsBean.getRegisterAddr()));

                        // This is fixed prompt text; the row itself opens the qualification list
                        // when clicked.
                        tvCertificateCount.setText("查看");
                    }
                } else {
                    showCenterInfoMsg("网络错误");
                }
            }
            break;
        }
    }

    @Override
    public void onException(int requestCode, String msg) {
        // Every failure shows the same network-error text from resources, whatever the request
        // code or message. enterpriseBean keeps its previous value.
        showTopWrongMsg(getResources().getString(R.string.net_work_error));
    }
}
