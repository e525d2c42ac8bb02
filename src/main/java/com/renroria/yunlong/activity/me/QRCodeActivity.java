/*
 * Shows a company's QR code image, loaded from a URL built out of the companyCode extra, and
 * fetches that company's details to fill in its name and code. The "more" menu either saves the
 * image, which asks for storage permission and then starts ImageSaveService, or opens a scanner
 * with request code 9999. The save outcome comes back as a SaveImg2GallaryEvent on the EventBus,
 * which is registered in onCreate and unregistered in onDestroy. A scanned code is sent to
 * scanCompanyQRcode, and onSuccess passes the reply to doCompareCompany. That method checks
 * certification and company type before opening a company page. onSuccess tells the two server
 * replies apart by task id.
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

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.Company;
import com.renroria.yunlong.bean.FriendEnterpriseBean;
import com.renroria.yunlong.bean.OtherCompanyBean;
import com.renroria.yunlong.event.SaveImg2GallaryEvent;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.qrcode.SimpleCaptureActivity;
import com.renroria.yunlong.service.ImageSaveService;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.LogUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.PermissionUtil;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zyf.fwms.commonlibrary.utils.GlideUtil;

import github.opensource.dialog.prompt.PromptButton;
import github.opensource.dialog.prompt.PromptDialog;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 二维码显示页面
 */
public class QRCodeActivity extends BaseActivity implements View.OnClickListener
        , View.OnLongClickListener, HttpTaskListener, RationaleListener, PermissionListener {

    private static final int REQUEST_QR_CODE = 1;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.iv_cont)
    ImageView ivCont;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_contacts)
    ImageView ivContacts;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_scroll)
    ImageView ivScroll;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_code)
    TextView tvCompanyCode;
    @BindView(R.id.iv_code_img)
    ImageView ivCodeImg;

    /**
     * Built once in onCreate and used both to display the image and to tell ImageSaveService what
     * to save.
     */
    private String qrImageCodePath;

    //企业编号
    private String companyCode;
    private PromptDialog promptDialog;
    private Intent serviceIntent;
    private FriendEnterpriseBean infoBean;

    public static void openActivity(Context content, String companyCode) {
        Intent intent = new Intent(content, QRCodeActivity.class);
        intent.putExtra("companyCode", companyCode);
        content.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        ButterKnife.bind(this);
        // Registered before any save can start, so the save result reaches onEvent.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();

        // A missing extra becomes an empty string, so later string building never sees null.
        companyCode = getIntent().getStringExtra("companyCode") == null ? "" : getIntent().getStringExtra("companyCode");
        // For a company code "A1" this gives OSS_FILE_URL + "/qrcode/A1/A1.gif". An empty code
        // gives ".../qrcode//.gif".
        qrImageCodePath = Api.$().OSS_FILE_URL + "/qrcode/" + companyCode + "/" + companyCode + ".gif";
        initData();
    }


    private void initData() {
        ivBack.setVisibility(View.VISIBLE);
        ivMore.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);
        ivMore.setOnClickListener(this);
        tvTitle.setText("企业二维码");

        tvEdit.setOnClickListener(this);
        LogUtil.i("qrImageCodePath：" + qrImageCodePath);
        // The image request is built with the load_err drawable passed to GlideUtil's option
        // builder.
        Glide.with(this)
                .load(qrImageCodePath)
                .apply(GlideUtil.$().getImageOption(R.mipmap.load_err))
                .into(ivCodeImg);
        ivCodeImg.setScaleType(ImageView.ScaleType.FIT_XY);

        //先查询二维码对应企业信息
        ServiceRequestManager.getManager().queryFirendCompany(this, companyCode, this);
        // Created after the query is sent and used only by the "more" menu. initData runs again on
        // returning from settings (request 300), which reloads the image, repeats the query and
        // replaces this dialog.
        promptDialog = new PromptDialog(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                PromptButton cancel = new PromptButton("取消", null);
                // The save option only triggers the permission check, whose outcome arrives in
                // onSucceed or onFailed. The scan option uses request code 9999, handled in
                // onActivityResult.
                promptDialog.showAlertSheet("", true, cancel,
                        new PromptButton("保存到相册", button -> {
                            //权限检测
                            PermissionUtil.checkSinglePermission(QRCodeActivity.this, QRCodeActivity.this, QRCodeActivity.this, Permission.STORAGE);
                        }),
                        new PromptButton("扫描二维码", button -> {
                            //跳转到二维码扫描接口
                            SimpleCaptureActivity.openSannerActivity(QRCodeActivity.this, 9999);
                        }));
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns false, so a long click is not consumed.
        return false;
    }

    /**
     * 数据获取成功后的回调方法
     *
     * @param taskId
     * @param responseData
     */
    @Override
    public void onSuccess(int taskId, String responseData) {
        // Case 879 handles company details for the displayed code; case 880 handles the lookup of
        // a scanned code.
        switch (taskId) {
            case 879:
                infoBean = new Gson().fromJson(responseData, FriendEnterpriseBean.class);
                // A message code other than 200 shows an error. With code 200 but no rows, the
                // text views stay unchanged and no message appears.
                if (infoBean != null && infoBean.getMessage() != null && infoBean.getMessage().getCode() == 200) {
                    if (infoBean.getRows() != null) {
                        FriendEnterpriseBean.RowsBean company = infoBean.getRows();
                        tvCompanyName.setText(StringUtils.value(company.getCompanyName()));
                        tvCompanyCode.setText(StringUtils.value(company.getCompanyCode()));
                    }
                } else {
                    showCenterInfoMsg("数据错误");
                }
                break;
            case 880:
                OtherCompanyBean bean = new Gson().fromJson(responseData, OtherCompanyBean.class);
                // A null reply and a reply without a company show the same message.
                if (bean != null) {
                    if (bean.getCompany() != null) {
                        doCompareCompany(bean.getCompany());
                    } else {
                        showCenterInfoMsg("没有查询到相关企业信息");
                    }
                } else {
                    showCenterInfoMsg("没有查询到相关企业信息");
                }
                break;
        }
    }

    /**
     * 获取到的企业信息开始进行判断！
     *
     * @param company
     */
    public void doCompareCompany(Company company) {
        // The user's own company must have check flag "2", otherwise nothing else is checked.
        if (!"2".equals(StringUtils.value(StringUtils.value(AppHelper.getMyCompanyInfo().getRows().getCheckFlag())))) {
            showCenterInfoMsg("贵公司尚未认证,无法添加企业好友");
            return;
        }

        if (company != null) {
            String ewmType = StringUtils.value(company.getType());
            // Companies of the same type cannot befriend each other: type "1" with "1" or "2" with
            // "2" is refused, while for example "1" with a scanned "2" goes on to the
            // certification check.
            if ("1".equals(companyType) && companyType.equals(ewmType)) {
                showCenterInfoMsg("贵公司作为业主,只能邀请服务商成为好友企业");
                return;
            } else if ("2".equals(companyType) && companyType.equals(ewmType)) {
                showCenterInfoMsg("贵公司作为服务商,只能邀请业主成为好友企业");
                return;
            } else {
                //对方公司未认证
                if (!"2".equals(company.getCheckFlag())) {
                    showCenterInfoMsg("对方还未认证,不能发送邀请");
                } else {
                    // Only isBing "0" opens CompanyInfoActivity; every other value opens
                    // DisplayEnterpriseInfoActivity with the scanned company's code.
                    if ("0".equals(StringUtils.value(company.getIsBing()))) {
                        //不是好友企业
                        CompanyInfoActivity.openActivity(QRCodeActivity.this, company, "");
                    } else {
                        //企业详情,跳转到公用页面！
                        DisplayEnterpriseInfoActivity.openActivity(QRCodeActivity.this, StringUtils.value(company.getCompanyCode()));
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SaveImg2GallaryEvent event) {
        // Posted from the image-saving side and delivered on the main thread, so showing a message
        // here is allowed.
        if (event.isSaveResult()) {
            showCenterSuccessMsg("保存成功");
        } else {
            showCenterInfoMsg("保存失败");
        }
    }

    /**
     * Request failures for either task id are ignored, and no message is shown.
     */
    @Override
    public void onException(int taskId, String errorCode) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must match the register in onCreate; without it the bus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
        // Shows the library's rationale dialog, which lets the user continue with or cancel the
        // permission request.
        AndPermission.rationaleDialog(this, rationale).show();
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantedPermissions) {
        // 存储权限申请成功。
        if (AndPermission.hasAlwaysDeniedPermission(QRCodeActivity.this, grantedPermissions)) {
            // The service receives only the QR URL, and its result returns as a
            // SaveImg2GallaryEvent.
            serviceIntent = new Intent(QRCodeActivity.this, ImageSaveService.class);
            serviceIntent.putExtra("imagePath", qrImageCodePath);
            startService(serviceIntent);
        }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        // 存储权限申请失败
        // 如果用户点击了拒绝并且勾选了不再提示，那么提示用户到设置中授权。
        if (AndPermission.hasAlwaysDeniedPermission(QRCodeActivity.this, deniedPermissions)) {
            // Request code 300 makes the return from system settings land in onActivityResult's
            // case 300.
            AndPermission.defaultSettingDialog(QRCodeActivity.this, 300)
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Case 300 comes from the settings dialog and case 9999 from the scanner. Other codes
            // are ignored.
            case 300:
                //权限设置完毕，重新设置
                initData();
                break;
            case 9999:
                //二维码返回
                if (data != null && data.getStringExtra("result") != null) {
                    //请求查询当前公司是否为好友公司
                    ServiceRequestManager manager = ServiceRequestManager.getManager();
                    // The scanned text is used as the company code. With own code "A1" and scanned
                    // "B2", the JSON sent is {"isBingCompanyCode":"A1","companyCode":"B2"}, and
                    // its reply is handled in onSuccess case 880.
                    String result = StringUtils.value(data.getStringExtra("result"));
                    HashMap map = new HashMap<>();
                    map.put("isBingCompanyCode", StringUtils.value(getCompanyCode()));
                    map.put("companyCode", StringUtils.value(result));
                    manager.scanCompanyQRcode(QRCodeActivity.this, JsonMapListUtil.mapToJson(map), this);
                }
                break;
        }
    }


}
