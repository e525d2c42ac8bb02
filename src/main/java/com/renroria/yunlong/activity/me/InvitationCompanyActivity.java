package com.renroria.yunlong.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.Company;
import com.renroria.yunlong.bean.CompanyListBean;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SearchEditText;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邀请已上线的合作伙伴：先列出与本公司相关的平台企业，也可按名称搜索；点选企业后，
 * 未签约的打开企业信息页发送邀请，已签约的打开好友企业详情。
 */
public class InvitationCompanyActivity extends BaseActivity {

    private SearchEditText etSearch;
    private TextView tvEmpty;
    private ArrayAdapter<String> adapter;
    /**
     * Kept in step with the adapter's strings: position N in the list is companies.get(N).
     * onSuccess clears and refills both together.
     */
    private final List<Company> companies = new ArrayList<>();

    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, InvitationCompanyActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_company);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        ((SimpleOptionView) findViewById(R.id.simpleTileView)).setTitle("邀请合作企业");
        tvEmpty = findViewById(R.id.tv_empty);
        etSearch = findViewById(R.id.et_search);
        ListView lvCompany = findViewById(R.id.lv_company);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        lvCompany.setAdapter(adapter);
        lvCompany.setOnItemClickListener((parent, view, position, id) -> openCompany(companies.get(position)));
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            String name = etSearch.getText().toString().trim();
            Map<String, String> map = new HashMap<>();
            map.put("companyCode", getCompanyCode());
            map.put("companyName", name);
            // A non-empty trimmed name searches by name. An empty box falls back to the default
            // related-company list.
            if (name.length() > 0) {
                ServiceRequestManager.getManager().queryCompanyByName(this, JsonMapListUtil.mapToJson(map), this);
            } else {
                queryInvitationCompany();
            }
            return true;
        });
        // 判断本公司是否已认证要用到本公司信息
        refreshCompanyInfo();
        queryInvitationCompany();
    }

    private void queryInvitationCompany() {
        Map<String, String> map = new HashMap<>();
        map.put("companyCode", getCompanyCode());
        // type is this company's own type, not a filter chosen by the user.
        map.put("type", StringUtils.value(companyType));
        map.put("currentUserId", getCurrentUserId());
        ServiceRequestManager.getManager().queryInvitationCompany(this, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onSuccess(int requestId, String data) {
        super.onSuccess(requestId, data);
        // Ids 1 and 2 share one parsing path, and either one replaces the whole list.
        if (requestId == 1 || requestId == 2) {
            CompanyListBean bean = new Gson().fromJson(data, CompanyListBean.class);
            // On a failed response the list already shown is left as it was.
            if (bean == null || bean.getMessage() == null || bean.getMessage().getCode() != 200) {
                showCenterInfoMsg(bean == null || bean.getMessage() == null ? "查询失败" : bean.getMessage().getMessage());
                return;
            }
            companies.clear();
            adapter.clear();
            for (int i = 0; i < CollectionUtil.getCount(bean.getRows()); i++) {
                Company company = bean.getRows().get(i);
                companies.add(company);
                // Only type "1" is labelled owner. Every other value, null included, is labelled
                // service provider.
                adapter.add(StringUtils.value(company.getCompanyName()) + ("1".equals(company.getType()) ? " / 业主" : " / 服务商"));
            }
            // The empty hint follows the newly loaded list, so it reappears when a search finds
            // nothing.
            tvEmpty.setVisibility(companies.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onException(int requestId, String ex) {
        showTopWrongMsg(getString(R.string.net_work_error));
    }

    /**
     * 双方都已认证、且为业主与服务商才能邀请；未签约的进入邀请，已签约的查看详情。
     */
    private void openCompany(Company company) {
        // The checks run in this order: own certification (checkFlag "2"), same-type pairing, the
        // other side's certification, then bound state. Until refreshCompanyInfo has returned, the
        // company info can be null, and this shows the not-certified message.
        if (AppHelper.getMyCompanyInfo() == null || AppHelper.getMyCompanyInfo().getRows() == null
                || !"2".equals(StringUtils.value(AppHelper.getMyCompanyInfo().getRows().getCheckFlag()))) {
            showCenterInfoMsg("贵公司尚未认证,无法添加企业好友");
            return;
        }
        String otherType = StringUtils.value(company.getType());
        // Same-type rejection applies only when this company's type is "1" or "2". Any other type
        // skips both checks.
        if ("1".equals(companyType) && companyType.equals(otherType)) {
            showCenterInfoMsg("贵公司作为业主,只能邀请服务商成为好友企业");
            return;
        }
        if ("2".equals(companyType) && companyType.equals(otherType)) {
            showCenterInfoMsg("贵公司作为服务商,只能邀请业主成为好友企业");
            return;
        }
        if (!"2".equals(company.getCheckFlag())) {
            showCenterInfoMsg("对方还未认证,不能发送邀请");
            return;
        }
        // Only isBing "0" opens the invitation page. Any other value opens the friend company
        // details.
        if ("0".equals(StringUtils.value(company.getIsBing()))) {
            CompanyInfoActivity.openActivity(this, company, "");
        } else {
            DisplayEnterpriseInfoActivity.openActivity(this, StringUtils.value(company.getCompanyCode()));
        }
    }
}
