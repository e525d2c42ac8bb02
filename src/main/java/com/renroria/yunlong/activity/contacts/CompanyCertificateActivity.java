package com.renroria.yunlong.activity.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.CompanyCertificateListAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CertificateInfoBean;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.UpdateUserIconBean;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.utils.UploadManger;
import com.renroria.yunlong.view.SimpleOptionView;

import java.io.File;
import java.util.HashMap;

/**
 * 企业证件、资质证书（certificateType 31 证件、32 资质证书）。
 * from 为 "info"、"friend" 时只能查看（friend 看好友企业 friendCompanyCode 的证件），其他值可以上传和删除本企业的证件
 */
public class CompanyCertificateActivity extends BaseActivity implements HttpTaskListener,
        CompanyCertificateListAdapter.onCertificateClickListener, TakePhoto.TakeResultListener {

    private CompanyCertificateListAdapter adapter;
    private TakePhoto takePhoto;
    private String from;
    private String certificateType;
    private String friendCompanyCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_certificate);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        // from decides the mode. Only "info" and "friend" are read-only.
        from = StringUtils.value(getIntent().getStringExtra("from"));
        certificateType = StringUtils.value(getIntent().getStringExtra("certificateType"));
        friendCompanyCode = StringUtils.value(getIntent().getStringExtra("friendCompanyCode"));
        SimpleOptionView simpleTileView = findViewById(R.id.simpleTileView);
        simpleTileView.setTitle(StringUtils.value(getIntent().getStringExtra("title")));
        // TakePhoto exists only in editable mode. In read-only modes takePhoto stays null, which
        // is why the lifecycle forwards below check it.
        if (!"info".equals(from) && !"friend".equals(from)) {
            takePhoto = new TakePhotoImpl(this, this);
            // Restores TakePhoto's state from the bundle written in onSaveInstanceState.
            takePhoto.onCreate(savedInstanceState);
            // Each add picks at most one image.
            simpleTileView.setRightText("添加", v -> takePhoto.onPickMultiple(1));
        }
        RecyclerView rlvCertificate = findViewById(R.id.rlv_certificate);
        rlvCertificate.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CompanyCertificateListAdapter(this);
        adapter.setOnCertificateListener(this);
        rlvCertificate.setAdapter(adapter);
        initData();
    }

    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", certificateType);
        // Friend mode queries another company's certificates by friendCompanyCode. Every other
        // mode uses this company's code.
        if ("friend".equals(from)) {
            map.put("companyCode", friendCompanyCode);
            ServiceRequestManager.getManager().queryFriendCompanyCertificate(this, JsonMapListUtil.mapToJson(map), this);
        } else {
            map.put("companyCode", getCompanyCode());
            ServiceRequestManager.getManager().queryCompanyCertificate(this, JsonMapListUtil.mapToJson(map), this);
        }
    }

    @Override
    public void onSuccess(int requestId, String data) {
        CertificateInfoBean bean = new Gson().fromJson(data, CertificateInfoBean.class);
        // A null bean leaves the current list as it is.
        if (bean != null) {
            adapter.refresh(bean.getRows(), from);
        }
    }

    @Override
    public void onException(int requestId, String ex) {
        showTopWrongMsg(getString(R.string.net_work_error));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (takePhoto != null) {
            takePhoto.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (takePhoto != null) {
            // Picker results go to TakePhoto first, which then calls takeSuccess, takeFail or
            // takeCancel.
            takePhoto.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 选好图片后上传，再把上传得到的路径保存为本企业的证件
     */
    @Override
    public void takeSuccess(TResult result) {
        // Prefers the compressed file and falls back to the original path when there is no
        // compressed path.
        String path = result.getImage().getCompressPath();
        File file = new File(StringUtils.isEmpty(path) ? result.getImage().getOriginalPath() : path);
        UploadManger.getManager().upEnterpriseCertificate(this, file, new HttpTaskListener() {
            @Override
            public void onSuccess(int requestId, String data) {
                UpdateUserIconBean upload = new Gson().fromJson(data, UpdateUserIconBean.class);
                // A response without a path counts as a failed upload, and nothing is saved.
                if (upload == null || StringUtils.isEmpty(upload.getPath())) {
                    showTopWrongMsg("上传失败");
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("currentUserId", getCurrentUserId());
                map.put("companyCode", getCompanyCode());
                map.put("type", certificateType);
                map.put("attachPath", upload.getPath());
                map.put("filename", StringUtils.value(upload.getName()));
                // Saving uses changeListener, so a successful save reloads the list the same way a
                // delete does.
                ServiceRequestManager.getManager().commitCompanyCertificate(CompanyCertificateActivity.this,
                        JsonMapListUtil.mapToJson(map), changeListener);
            }

            @Override
            public void onException(int requestId, String ex) {
                showTopWrongMsg("上传失败");
            }
        });
    }

    @Override
    public void takeFail(TResult result, String msg) {
        showCenterInfoMsg(msg);
    }

    @Override
    public void takeCancel() {
    }

    @Override
    public void clickEdit() {
    }

    @Override
    public void showPop(View view, String id, String attachPath) {
        // Deletion needs confirmation. Both the record id and its attachPath are sent.
        new AlertDialog.Builder(this)
                .setMessage("确定删除该证件？")
                .setPositiveButton("确定", (dialog, which) -> {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("currentUserId", getCurrentUserId());
                    map.put("id", id);
                    map.put("attachPath", attachPath);
                    ServiceRequestManager.getManager().deleteCompanyCertificate(this, JsonMapListUtil.mapToJson(map), changeListener);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 保存或删除证件的结果，成功后重新加载
     */
    private final HttpTaskListener changeListener = new HttpTaskListener() {
        @Override
        public void onSuccess(int requestId, String data) {
            CommonStrBean bean = new Gson().fromJson(data, CommonStrBean.class);
            if (bean.getMessage().getCode() == 200) {
                showCenterSuccessMsg("操作成功");
                // Reloads the whole list from the server instead of changing the adapter locally.
                initData();
            } else {
                showCenterInfoMsg(bean.getMessage().getMessage());
            }
        }

        @Override
        public void onException(int requestId, String ex) {
            showTopWrongMsg(getString(R.string.net_work_error));
        }
    };
}
