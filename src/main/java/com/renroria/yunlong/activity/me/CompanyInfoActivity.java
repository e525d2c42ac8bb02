/*
 * Shows a company's details in one of two ways. When a Company object comes in the intent, its
 * fields fill the screen directly and the invite button is shown. Otherwise the button is hidden
 * and the details are fetched with companyCode plus the user's owner or service-provider code, and
 * the reply fills the same views in onSuccess under intent code 880. The invite button opens
 * CompanySendInvitationActivity only for admins, decided once in onCreate from the login bean that
 * companyType selects.
 */
package com.renroria.yunlong.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.contacts.CompanySendInvitationActivity;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.Company;
import com.renroria.yunlong.bean.UserEnterpriseBean;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.LogUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 企业详情
 */

public class CompanyInfoActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_numbering)
    TextView tvNumbering;
    @BindView(R.id.tv_mail)
    TextView tvMail;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_chat)
    Button btnChat;
    private Company company;
    private String companyCode;
    private boolean isAdmin = false;
    private Unbinder unBinder;

    /**
     * Either company or companyCode drives the screen; when company is not null, initdata does not
     * look at companyCode.
     */
    public static void openActivity(Context context, Company company,String companyCode) {
        Intent intent = new Intent(context, CompanyInfoActivity.class);
        intent.putExtra("company", company);
        intent.putExtra("companyCode",companyCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_info);
        unBinder = ButterKnife.bind(this);

        ImmersionBar.with(this).statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true).init();

        toolbar.setTitle("");
        tvTitle.setText("企业信息");
        toolbar.setNavigationIcon(R.mipmap.back_icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnChat.setOnClickListener(this);
        // getSerializableExtra gives null when no company extra was put, which sends initdata down
        // the query path.
        company = (Company) getIntent().getSerializableExtra("company");
        companyCode = getIntent().getStringExtra("companyCode");
        if ("1".equals(companyType)) {
            // Computed once here; onClick reads this stored value and does not check again.
            isAdmin = AppHelper.isAdmin(ownerBean);
        } else {
            isAdmin = AppHelper.isAdmin(serviceLoginBean);
        }
        initdata();
    }

    private void initdata() {
        if (company != null) {
            btnChat.setVisibility(View.VISIBLE);
            tvCompanyName.setText(company.getCompanyName());
            tvNumbering.setText(company.getCompanyCode());
            // Any type other than "1", including null, is shown as the service side.
            if ("1".equals(company.getType())) {
                tvType.setText("/业主");
            } else {
                tvType.setText("/服务端");
            }
            tvMail.setText(StringUtils.value(company.getMail()));
            tvContact.setText(company.getRegisterName());
            tvPhone.setText(company.getCustomerPhone());
            // Joins the province, city and region values and the registered address with +;
            // String.valueOf then turns the result into text.
            tvAddress.setText(String.valueOf(company.getProvinceId() + company.getCityId()
                    +company.getRegionId()+company.getRegisterAddr()));
        } else {
            btnChat.setVisibility(View.GONE);
            Map<String, String> params = new HashMap<>();
            params.put("companyCode", companyCode);
            if ("1".equals(companyType)) {
                params.put("ownerCode",ownerBean.getRows().getOwnerCode());
            } else {
                // Here companyType has two cases: any value other than "1" sends the
                // service-provider code.
                params.put("serviceProviderCode", serviceLoginBean.getRows().getServiceProviderCode());
            }
            ServiceRequestManager.getManager().queryUserCompany(this, JsonMapListUtil.mapToJson(params), this);
        }
    }

    @Override
    public String getCompanyCode() {
        if ("1".equals(companyType)) {
            return StringUtils.value(ownerBean.getRows().getCompany().getCompanyCode());
        } else if ("2".equals(companyType)) {
            return StringUtils.value(serviceLoginBean.getRows().getCompany().getCompanyCode());
        } else {
            LogUtil.i("公司数据错误");
            return "";
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_chat:
                if (isAdmin) {
                    LogUtil.i("isadminordesk+yaoqin" + isAdmin);
                    // company is not null here, because the button is only visible on that path.
                    // finish runs first, so going back from the invitation screen does not return
                    // to this one.
                    finish();
                    CompanySendInvitationActivity.openActivity(this, company.getCompanyName(),company.getCompanyCode() );
                } else {
                    showCenterInfoMsg("只有管理员有权限添加企业好友");
                }
                break;
        }
    }

    @Override
    public void onSuccess(int intentCode, String jsonObject) {
        if (intentCode == 880) {
            UserEnterpriseBean bean = new Gson().fromJson(jsonObject, UserEnterpriseBean.class);
            // Only a 200 reply changes the views. The name comes from getServerName, tvMail is not
            // set on this path, and the invite button stays hidden.
            if (bean.getMessage().getCode() == 200) {
                UserEnterpriseBean.RowsBean rowsBean = bean.getRows();
                if ("1".equals(rowsBean.getType())) {
                    tvType.setText("/业主");
                } else {
                    tvType.setText("/服务端");
                }
                tvCompanyName.setText(rowsBean.getServerName());
                tvNumbering.setText(rowsBean.getCompanyCode());
                tvContact.setText(rowsBean.getRegisterName());
                tvPhone.setText(rowsBean.getCustomerPhone());
                tvAddress.setText(rowsBean.getRegisterAddr());
            }
        }
    }

    @Override
    public void onException(int intentCode, String errorMsg) {
    }
}
