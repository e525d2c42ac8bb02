package com.renroria.yunlong.activity.me;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.UserCertificateListAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CertificateInfoBean;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.DialogUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;

import github.opensource.dialog.prompt.PromptButton;
import github.opensource.dialog.prompt.PromptDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 人员资质证书列表。from 为 "friend" 时查看他人（employeeId、thisCompanyType 由调用方给出，只读）；
 * 其他值查看自己的证书，可删除。
 */
public class UserCertificateActivity extends BaseActivity implements XRecyclerView.LoadingListener,
        UserCertificateListAdapter.onCertificateClickListener {

    /**
     * 个人资质证书在附件表中的类型（企业资质为 "31"）。
     */
    private static final String TYPE_USER_CERTIFICATE = "32";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rlv_certificate)
    XRecyclerView rlvCertificate;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    private Unbinder unBinder;
    private UserCertificateListAdapter adapter;
    private String from;
    private String employeeId;
    private String thisCompanyType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_certificate);
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();

        // Any value other than "friend" shows the current user's own certificates.
        from = StringUtils.value(getIntent().getStringExtra("from"));
        if ("friend".equals(from)) {
            employeeId = StringUtils.value(getIntent().getStringExtra("employeeId"));
            thisCompanyType = StringUtils.value(getIntent().getStringExtra("thisCompanyType"));
        } else {
            // In own mode the employee and company type come from the login state, not from the
            // intent.
            employeeId = getCurrentUserId();
            thisCompanyType = companyType;
        }

        tvTitle.setText("资质证书");
        ivBack.setOnClickListener(v -> finish());
        ivRight.setVisibility(View.GONE);
        adapter = new UserCertificateListAdapter(this);
        adapter.setOnCertificateListener(this);
        rlvCertificate.setLayoutManager(new LinearLayoutManager(this));
        // All certificates come back in one response. onLoadMore is therefore left empty.
        rlvCertificate.setLoadingMoreEnabled(false);
        rlvCertificate.setLoadingListener(this);
        rlvCertificate.setAdapter(adapter);
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("employeeId", employeeId);
        map.put("type", TYPE_USER_CERTIFICATE);
        // The company type goes as a separate argument, not inside the JSON body.
        ServiceRequestManager.getManager().queryUserCertificate(this, thisCompanyType, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onSuccess(int requestId, String data) {
        super.onSuccess(requestId, data);
        if (requestId == 880) {
            // Called before parsing so the pull indicator stops even when the result is empty or
            // unparseable.
            rlvCertificate.refreshComplete();
            CertificateInfoBean bean = new Gson().fromJson(data, CertificateInfoBean.class);
            // The adapter gets from and the company type with the rows. It receives null rows when
            // the response does not parse.
            adapter.refresh(bean == null ? null : bean.getRows(), from, thisCompanyType);
            if (bean == null || CollectionUtil.getCount(bean.getRows()) == 0) {
                stateLayout.showEmptyView();
            } else {
                stateLayout.showContentView();
            }
        } else if (requestId == 585) {
            CommonStrBean bean = new Gson().fromJson(data, CommonStrBean.class);
            if (bean.getMessage().getCode() == 200) {
                showCenterSuccessMsg("删除成功");
                // Reload after a successful delete so the removed certificate leaves the list.
                initData();
            } else {
                showCenterInfoMsg(bean.getMessage().getMessage());
            }
        }
    }

    @Override
    public void onException(int requestId, String ex) {
        // A network failure also ends the pull refresh.
        rlvCertificate.refreshComplete();
        showTopWrongMsg(getString(R.string.net_work_error));
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * 证书的更多操作：删除（先确认）。
     */
    @Override
    public void showPop(View view, String itemId, String url) {
        // Deleting takes two steps: the bottom sheet, then a confirm dialog. The delete request is
        // sent only from onConfirm, with both the record id and its file path.
        new PromptDialog(this).showBottomAlert("", true, new PromptButton("取消", null),
                new PromptButton("删除", button -> DialogUtils.showDialog(this, "确定删除该证书？", true,
                        new DialogUtils.OnDialogClickListener() {
                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                                Map<String, String> map = new HashMap<>();
                                map.put("currentUserId", getCurrentUserId());
                                map.put("id", itemId);
                                map.put("attachPath", url);
                                ServiceRequestManager.getManager().deleteFile(UserCertificateActivity.this,
                                        JsonMapListUtil.mapToJson(map), UserCertificateActivity.this);
                            }
                        })));
    }

    @Override
    public void clickEdit() {
    }

    @Override
    protected void onDestroy() {
        // Unbind the views before super.onDestroy.
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroy();
    }
}
