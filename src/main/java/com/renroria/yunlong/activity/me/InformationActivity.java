/*
 * Displays the signed-in employee's profile and lets the user change gender, birth date, office
 * phone, email and avatar, taking owner data when companyType is "1" and service-provider data
 * otherwise (reqUserInfo checks for "2" explicitly). At start it requests the profile; onSuccess
 * fills the views from the reply and keeps the parsed bean for later clicks. Each edit builds a
 * map of userId, employeeId and one changed field and sends it through updateUserInfo, and the 888
 * reply reloads the profile. An avatar goes from a TakePhoto gallery pick or camera capture,
 * cropped into imageUri, through takeSuccess and an upload, to the 998 reply, which stores the
 * returned path and sends it as an update.
 */
package com.renroria.yunlong.activity.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.activity.consume.UpdateConsInfoAct;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.InformationBean;
import com.renroria.yunlong.bean.UpdateUserIconBean;
import com.renroria.yunlong.event.MinePageRefreshEvent;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.DateTimeUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.LogUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.utils.UploadManger;
import com.renroria.yunlong.view.RatingBar;
import com.zyf.fwms.commonlibrary.utils.GlideUtil;
import com.zyf.fwms.commonlibrary.utils.SharedPreUtil;

import github.opensource.dialog.prompt.PromptButton;
import github.opensource.dialog.prompt.PromptDialog;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信息页面
 */

public class InformationActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener, TakePhoto.TakeResultListener, InvokeListener, TimePickerView.OnTimeSelectListener {

    /**
     * Log tag for the Log.w and Log.i calls in the photo callbacks; its text is
     * UpdateConsInfoAct's class name, so entries from this screen appear under that name.
     */
    private static final String TAG = UpdateConsInfoAct.class.getName();

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_work_number)
    TextView tvWorkNumber;
    @BindView(R.id.tv_star_count)
    TextView tvCount;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.rl_born)
    RelativeLayout rlBorn;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_special)
    RelativeLayout rlExpertise;
    @BindView(R.id.rl_certificate)
    RelativeLayout rlCertificate;
    @BindView(R.id.rl_office_phone)
    RelativeLayout rlOfficePhone;
    @BindView(R.id.rl_email)
    RelativeLayout rlEmail;
    @BindView(R.id.rtb_star_fives)
    RatingBar rtBar;
    @BindView(R.id.iv_office_phone)
    ImageView ivOfficePhone;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_department_name)
    TextView tvDepartmentName;
    @BindView(R.id.tv_role_name)
    TextView tvRoleName;
    @BindView(R.id.tv_authname_name)
    TextView tvAuthnameName;
    @BindView(R.id.tv_mobile_Phone)
    TextView tvMobilePhone;
    @BindView(R.id.tv_userGroup_name)
    TextView tvUserGroupName;
    @BindView(R.id.tv_employee_code)
    TextView tvEmployeeCode;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_office_telephone)
    TextView tvOfficeTelephone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_special_name)
    TextView tvSpecialName;
    @BindView(R.id.tv_certificate_name)
    TextView tvCertificate;
    @BindView(R.id.rl_department)
    RelativeLayout rlDepartment;
    @BindView(R.id.rl_character)
    RelativeLayout rlCharacter;
    @BindView(R.id.rl_job_number)
    RelativeLayout rlJobNumber;
    @BindView(R.id.rl_grouping)
    RelativeLayout rlGrouping;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.rl_click_replace)
    RelativeLayout rlClickReplace;

    /**
     * Alert-sheet dialog built in initView and used only to offer the gallery and camera choices
     * for a new avatar.
     */
    private PromptDialog promptDialog;
    /**
     * File URI that both the gallery crop and the camera crop write to, and that takeSuccess reads
     * back to find the file to upload; it is saved in onSaveInstanceState and restored in onCreate
     * so it outlives a recreation of the activity.
     */
    private Uri imageUri;
    /**
     * Pending TakePhoto call held while a runtime permission request is outstanding; invoke stores
     * it when the check returns WAIT and onRequestPermissionsResult hands it back to
     * PermissionManager.
     */
    private InvokeParam invokeParam;
    /**
     * Proxied TakePhoto built lazily by getTakePhoto; the avatar lambdas in onClick use this field
     * directly, so they rely on onCreate having already called getTakePhoto.
     */
    private TakePhoto takePhoto;
    //  日期选择器
    private TimePickerView pvTime;

    /**
     * Last profile parsed in the case-3 reply, null until that reply arrives; it is stored even
     * when the reply code is not 200.
     */
    InformationBean ownerInfoBean;  //  业主的用户信息
    /**
     * Last profile parsed in the case-4 reply, read by the provider branch of the special-skills
     * click.
     */
    InformationBean serviceInfoBean;//  服务商的用户信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Calling getTakePhoto first both sets the takePhoto field used by the click lambdas and
        // lets the library restore its own saved state before the rest of setup runs.
        getTakePhoto().onCreate(savedInstanceState);
        // Restores the crop target saved in onSaveInstanceState; without it takeSuccess would have
        // no file to look for after the activity is recreated.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_information);
        // Fills every @BindView field, so initView and all listener setup must come after this
        // call.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();
        // Paired with the unregister in onDestroy; onEventMessage receives its events on the main
        // thread.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto save its own state and keeps imageUri so a crop in progress can still be
        // found after recreation.
        getTakePhoto().onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
        super.onSaveInstanceState(outState);
    }

    private void initView() {

        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);
        tvTitle.setText("人员信息");
        ivBack.setOnClickListener(this);
        rlSex.setOnClickListener(this);
        rlBorn.setOnClickListener(this);
        rlPhone.setOnClickListener(this);
        rlExpertise.setOnClickListener(this);
        rlCertificate.setOnClickListener(this);
        rlOfficePhone.setOnClickListener(this);
        rlEmail.setOnClickListener(this);
        rlClickReplace.setOnClickListener(this);

        promptDialog = new PromptDialog(this);

        // The rating bar only shows the lock value from the profile; it takes no taps or focus.
        rtBar.setFocusable(false);
        rtBar.setClickable(false);

        // First profile load; later reloads come from the 888 reply and from the
        // UPDATE_USER_SPECIAL event.
        reqUserInfo();
    }

    /*
     * 查询个人信息
     */
    private void reqUserInfo() {
        // Sends the employeeId as a JSON object, with "1" or "2" selecting the owner or provider
        // query. If the login bean has no rows, or companyType is neither "1" nor "2", no request
        // is sent and the views keep their layout defaults.
        ServiceRequestManager manager = ServiceRequestManager.getManager();
        Map<String, String> map = new HashMap<>();
        if ("1".equals(companyType)) {
            if (ownerBean.getRows() != null) {
                map.put("employeeId", ownerBean.getRows().getEmployeeId());
                manager.queryInfomationByEmployeeId(this, "1", JsonMapListUtil.mapToJson(map), this);
                Log.e("业主 个人信息jsonBean", JsonMapListUtil.mapToJson(map));
            }
        } else if ("2".equals(companyType)) {
            if (serviceLoginBean.getRows() != null) {
                map.put("employeeId", serviceLoginBean.getRows().getEmployeeId());
                manager.queryInfomationByEmployeeId(this, "2", JsonMapListUtil.mapToJson(map), this);
                Log.e("服务商 个人信息jsonBean", JsonMapListUtil.mapToJson(map));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // rl_phone has a listener set in initView but no case here, so tapping it does nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_sex:
                selectSex();
                break;
            case R.id.rl_born:
                selectTime();
                break;
            case R.id.rl_certificate:
                // Opens the certificate screen with from set to "else"; no result is read back.
                startActivity(new Intent(this, UserCertificateActivity.class).putExtra("from", "else"));
                break;
            case R.id.rl_special:
                // The owner branch reads ownerInfoBean, which is set only after the case-3 reply;
                // the provider branch likewise reads serviceInfoBean. An empty string is passed
                // when no qualification is set or the profile has not arrived.
                String s = "";
                if ("1".equals(companyType)) {
                    if (ownerInfoBean != null && ownerInfoBean.getRows().getTechnicalQualif() != null) {
                        s = ownerInfoBean.getRows().getTechnicalQualif();
                    }
                } else {
                    if (serviceInfoBean != null && serviceInfoBean.getRows().getTechnicalQualif() != null) {
                        s = serviceInfoBean.getRows().getTechnicalQualif();
                    }
                }
                startActivity(new Intent(this, SpecialInfoActivity.class).putExtra("ids", s));
                break;
            case R.id.rl_click_replace:
                PromptButton cancel = new PromptButton("取消", null);
                // A fresh timestamp per tap gives each crop its own output file,
                // cacheDir/temp/<millis>.jpg.
                File file = new File(getApplication().getCacheDir(), "/temp/" + System.currentTimeMillis() + ".jpg");
                // Creates the temp folder on first use; the image file itself is written later by
                // the crop.
                if (!file.getParentFile().exists()) {// 检查路径是否存在
                    file.getParentFile().mkdirs();// 可以创建不存在的文件夹，允许多层创建
                }
                imageUri = Uri.fromFile(file);
                LogUtil.i("onClick: ", imageUri.toString());
                // Cancel is listed first; both choices crop into the same imageUri with the square
                // options, and a finished crop arrives in takeSuccess.
                promptDialog.showAlertSheet("", true, cancel,
                        new PromptButton("打开相册", view -> takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions())),
                        new PromptButton("拍照", view -> takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions()))
                );
                break;
            case R.id.rl_office_phone:
                Intent offIntent = new Intent(this, OfficePhoneActivity.class);
                // Passes the shown number so the editor starts from it; the edited value comes
                // back under the same key to onActivityResult with request code 12345.
                offIntent.putExtra("customerPhone", tvOfficeTelephone.getText().toString());
                startActivityForResult(offIntent, 12345);
                break;
            case R.id.rl_email:
                Intent emailIntent = new Intent(this, EditEmailActivity.class);
                // Same pattern as the office phone, using key "mail" and request code 23456.
                emailIntent.putExtra("mail", tvEmail.getText().toString());
                startActivityForResult(emailIntent, 23456);
                break;
        }
    }

    /**
     * 修改性别
     */
    private void selectSex() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        String[] str = {"女", "男"};
        // which is the list index, so index 0 ("女") sends gender "0" and index 1 ("男") sends "1",
        // the same codes onSuccess maps back to text.
        alertDialog.setItems(str, (dialog, which) -> {
            String sex;
            if (which == 0) {
                sex = "0";
            } else {
                sex = "1";
            }
            Map<String, String> map = new HashMap<>();
            if ("1".equals(companyType)) {
                map.put("userId", ownerBean.getRows().getUserId());
                map.put("employeeId", ownerBean.getRows().getEmployeeId());
                map.put("gender", sex);
            } else {
                map.put("userId", serviceLoginBean.getRows().getUserId());
                map.put("employeeId", serviceLoginBean.getRows().getEmployeeId());
                map.put("gender", sex);
            }

            // Only the server is told here; the shown gender changes when the profile is reloaded.
            ServiceRequestManager.getManager().updateUserInfo(InformationActivity.this,
                    JsonMapListUtil.mapToJson(map), this);
        });
        alertDialog.show();
    }

    private void selectTime() {
        // A new picker is built on each tap; the date comes back to onTimeSelect because this
        // activity is its listener.
        pvTime = new TimePickerView.Builder(this, "出生日期", this).build();
        pvTime.show();
    }

    @Override
    public void onSuccess(int what, String mJson) {
        // what names the request that answered: 3 and 4 carry the owner and provider profiles, 888
        // triggers a reload, 998 carries an avatar upload, and any other value is only logged.
        switch (what) {
            case 3:
                LogUtil.i("业主返回个人信息", mJson);
                // The bean is assigned before the code check, so the field changes even on a
                // failed reply while the views change only for code 200.
                ownerInfoBean = new Gson().fromJson(mJson, InformationBean.class);
                if (ownerInfoBean.getMessage().getCode() == 200) {
                    //头像
                    if (!TextUtils.isEmpty(ownerInfoBean.getRows().getAvatar())) {
                        // The full avatar URL is OSS_FILE_URL followed by the stored relative
                        // path; the same URL is cached in shared preferences under owner_avatar.
                        Glide.with(this)
                                .load(Api.$().OSS_FILE_URL + ownerInfoBean.getRows().getAvatar())
                                .apply(GlideUtil.$().getHeaderOption())
                                .into(ivHead);
                        SharedPreUtil.saveString(this, "owner_avatar",
                                StringUtils.value(Api.$().OSS_FILE_URL + ownerInfoBean.getRows().getAvatar()));
                    }
                    //姓名
                    tvNickname.setText(StringUtils.value(ownerInfoBean.getRows().getName()));
                    //已解决工单
                    tvWorkNumber.setText(StringUtils.value("已解决工单  " + ownerInfoBean.getRows().getWorkOrderNumber()));
                    //性别
                    if ("0".equals(StringUtils.value(ownerInfoBean.getRows().getGender()))) {
                        // Gender "0" shows 女 and "1" shows 男; any other value leaves the previous
                        // text in place.
                        tv_sex.setText("女");
                    } else if ("1".equals(StringUtils.value(ownerInfoBean.getRows().getGender()))) {
                        tv_sex.setText("男");
                    }
                    //生日
                    String birthday = "";
                    // A null birthday becomes an empty string so the contains and split below work
                    // on it.
                    if (ownerInfoBean.getRows().getBirthday() != null) {
                        birthday = ownerInfoBean.getRows().getBirthday();
                    }
                    // Keeps only the date part of a date-time value, so a value shaped like
                    // yyyy-MM-ddTHH:mm:ss shows as yyyy-MM-dd; a value without "T" is shown
                    // unchanged.
                    if (birthday.contains("T")) {
                        String[] strings = birthday.split("T");
                        tvBirthday.setText(strings[0]);
                    } else {
                        tvBirthday.setText(birthday);
                    }
                    //所属部门
                    tvDepartmentName.setText(StringUtils.value(ownerInfoBean.getRows().getDepartmentName()));
                    //所属分组
                    tvUserGroupName.setText(StringUtils.value(ownerInfoBean.getRows().getUserGroupName()));
                    //工号
                    tvEmployeeCode.setText(StringUtils.value(ownerInfoBean.getRows().getEmployeeCode()));
                    //岗位
                    tvRoleName.setText(StringUtils.value(ownerInfoBean.getRows().getRoleName()));
                    //数据权限
                    tvAuthnameName.setText(StringUtils.value(ownerInfoBean.getRows().getDataAuthNames()));
                    //状态
                    if ("1".equals(StringUtils.value(ownerInfoBean.getRows().getState()))) {
                        // State "1" shows the engineer status (1 正常, 2 挂起) and state "2" shows 删除;
                        // any other combination leaves the status text unchanged.
                        if ("1".equals(ownerInfoBean.getRows().getEngineerStatus())) {
                            tvState.setText("正常");
                        } else if ("2".equals(ownerInfoBean.getRows().getEngineerStatus())) {
                            tvState.setText("挂起");
                        }
                    } else if ("2".equals(StringUtils.value(ownerInfoBean.getRows().getState()))) {
                        tvState.setText("删除");
                    }
                    //手机号
                    tvMobilePhone.setText(StringUtils.value(ownerInfoBean.getRows().getMobilePhone()));
                    //办公电话
                    tvOfficeTelephone.setText(StringUtils.value(ownerInfoBean.getRows().getOfficeTelephone()));
                    //邮箱
                    tvEmail.setText(StringUtils.value(ownerInfoBean.getRows().getEmail()));
                    //擅长专业
                    tvSpecialName.setText(StringUtils.value(ownerInfoBean.getRows().getTechnicalQualifName()));
                    // An empty lock value falls back to "0"; otherwise the text is parsed as a
                    // float for the stars and shown as is, so "3.5" gives three and a half stars
                    // and the label 3.5.
                    String lock = "0";
                    if (StringUtils.value(ownerInfoBean.getRows().getLock()).length() != 0) {
                        lock = StringUtils.value(ownerInfoBean.getRows().getLock());
                    }
                    rtBar.setStar(Float.parseFloat(lock));
                    tvCount.setText(lock);
                    LogUtil.i("个人信息接口信息" + mJson);
                }
                break;
            case 4:
                LogUtil.i("服务商返回个人信息", mJson);
                // Provider counterpart of case 3 with the same steps, except the avatar URL is
                // cached under service_avatar and the solved-orders label has no spaces before the
                // count.
                serviceInfoBean = new Gson().fromJson(mJson, InformationBean.class);
                if (serviceInfoBean.getMessage().getCode() == 200) {
                    //头像
                    if (!TextUtils.isEmpty(serviceInfoBean.getRows().getAvatar())) {
                        Glide.with(this)
                                .load(Api.$().OSS_FILE_URL + serviceInfoBean.getRows().getAvatar())
                                .apply(GlideUtil.$().getHeaderOption())
                                .into(ivHead);
                        SharedPreUtil.saveString(this, "service_avatar",
                                StringUtils.value(Api.$().OSS_FILE_URL + serviceInfoBean.getRows().getAvatar()));
                    }
                    //姓名
                    tvNickname.setText(StringUtils.value(serviceInfoBean.getRows().getName()));
                    //已解决工单
                    tvWorkNumber.setText(StringUtils.value("已解决工单" + serviceInfoBean.getRows().getWorkOrderNumber()));
                    //性别
                    if ("0".equals(StringUtils.value(serviceInfoBean.getRows().getGender()))) {
                        tv_sex.setText("女");
                    } else if ("1".equals(StringUtils.value(serviceInfoBean.getRows().getGender()))) {
                        tv_sex.setText("男");
                    }
                    //生日
                    String birthday = "";
                    if (serviceInfoBean.getRows().getBirthday() != null) {
                        birthday = serviceInfoBean.getRows().getBirthday();
                    }
                    if (birthday.contains("T")) {
                        String[] strings = birthday.split("T");
                        tvBirthday.setText(strings[0]);
                    } else {
                        tvBirthday.setText(birthday);
                    }
                    //所属部门
                    tvDepartmentName.setText(StringUtils.value(serviceInfoBean.getRows().getDepartmentName()));
                    //所属分组
                    tvUserGroupName.setText(StringUtils.value(serviceInfoBean.getRows().getUserGroupName()));
                    //工号
                    tvEmployeeCode.setText(StringUtils.value(serviceInfoBean.getRows().getEmployeeCode()));
                    //岗位
                    tvRoleName.setText(StringUtils.value(serviceInfoBean.getRows().getRoleName()));
                    //数据权限
                    tvAuthnameName.setText(StringUtils.value(serviceInfoBean.getRows().getDataAuthNames()));
                    //状态
                    if ("1".equals(StringUtils.value(serviceInfoBean.getRows().getState()))) {
                        if ("1".equals(serviceInfoBean.getRows().getEngineerStatus())) {
                            tvState.setText("正常");
                        } else if ("2".equals(serviceInfoBean.getRows().getEngineerStatus())) {
                            tvState.setText("挂起");
                        }
                    } else if ("2".equals(StringUtils.value(serviceInfoBean.getRows().getState()))) {
                        tvState.setText("删除");
                    }
                    //手机号
                    tvMobilePhone.setText(StringUtils.value(serviceInfoBean.getRows().getMobilePhone()));
                    //办公电话
                    tvOfficeTelephone.setText(StringUtils.value(serviceInfoBean.getRows().getOfficeTelephone()));
                    //邮箱
                    tvEmail.setText(StringUtils.value(serviceInfoBean.getRows().getEmail()));
                    //擅长专业
                    tvSpecialName.setText(StringUtils.value(serviceInfoBean.getRows().getTechnicalQualifName()));
                    String lock = "0";
                    if (StringUtils.value(serviceInfoBean.getRows().getLock()).length() != 0) {
                        lock = StringUtils.value(serviceInfoBean.getRows().getLock());
                    }
                    rtBar.setStar(Float.parseFloat(lock));
                    tvCount.setText(lock);
                    LogUtil.i("个人信息接口信息" + mJson);
                }
                break;
            case 888:
                LogUtil.i("mJson--998" + mJson);
                // Tells other screens to refresh; onEventMessage here ignores UPDATE_USER_INFO, so
                // only the direct reqUserInfo call below reloads this page.
                EventBus.getDefault().post(new MinePageRefreshEvent("UPDATE_USER_INFO"));
                reqUserInfo();
                break;
            case 998:
                LogUtil.i("文件上传成功了" + mJson);
                // Shows the local cropped file at once, before the new path is stored on the
                // server.
                Glide.with(this).load(imageUri).into(ivHead);
                UpdateUserIconBean updateUserIconBean = new Gson().fromJson(mJson, UpdateUserIconBean.class);
                // Status "1" means the upload succeeded: the returned path is set on the login
                // bean, the bean is written back to mCache under the key for that account kind,
                // and the path is sent as an avatar update.
                if ("1".equals(updateUserIconBean.getStatus())) {
                    Map<String, String> map = new HashMap<>();
                    if ("1".equals(companyType)) {
                        map.put("userId", ownerBean.getRows().getUserId());
                        map.put("avatar", updateUserIconBean.getPath());
                        map.put("employeeId", ownerBean.getRows().getEmployeeId());
                        ownerBean.getRows().setAvatar(updateUserIconBean.getPath());
                        mCache.put("loginBean", ownerBean);
                    } else {
                        map.put("userId", serviceLoginBean.getRows().getUserId());
                        map.put("avatar", updateUserIconBean.getPath());
                        map.put("employeeId", serviceLoginBean.getRows().getEmployeeId());
                        serviceLoginBean.getRows().setAvatar(updateUserIconBean.getPath());
                        mCache.put("serviceLoginBean", serviceLoginBean);
                    }
                    ServiceRequestManager.getManager().updateUserInfo(this,
                            JsonMapListUtil.mapToJson(map), this);
                } else {
                    // Any other upload status shows a message with empty text.
                    showCenterInfoMsg("");
                }
                break;
            default:
                LogUtil.i("mJson--default" + mJson);
                break;
        }
    }

    @Override
    public void onException(int what, String exception) {
        // Failures are only logged; the views are not changed and nothing is retried.
        LogUtil.i("失败的消息---" + what + "错误码:" + exception);
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to TakePhoto first so gallery, camera and crop results reach
        // takeSuccess; the switch below handles only this screen's own request codes.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                break;
            case 12345:
                // A null Intent means the editor returned no data; TakePhoto already saw the
                // result, so returning early skips nothing.
                if (data == null) {
                    return;
                }
                String officePhone = data.getStringExtra("customerPhone");
                // An empty number is never sent, so this path cannot clear the office phone.
                if (officePhone.length() > 0) {
                    Map<String, String> map = new HashMap<>();
                    if ("1".equals(companyType)) {
                        map.put("userId", ownerBean.getRows().getUserId());
                        map.put("employeeId", ownerBean.getRows().getEmployeeId());
                        map.put("officeTelephone", officePhone);
                    } else {
                        map.put("userId", serviceLoginBean.getRows().getUserId());
                        map.put("employeeId", serviceLoginBean.getRows().getEmployeeId());
                        map.put("officeTelephone", officePhone);
                    }
                    ServiceRequestManager.getManager().updateUserInfo(this,
                            JsonMapListUtil.mapToJson(map), this);
                }
                break;
            case 23456:
                if (data == null) {
                    return;
                }
                String mail = data.getStringExtra("mail");
                // Same rule for email: an empty address sends no update.
                if (mail.length() > 0) {
                    Map<String, String> map = new HashMap<>();
                    if ("1".equals(companyType)) {
                        map.put("userId", ownerBean.getRows().getUserId());
                        map.put("employeeId", ownerBean.getRows().getEmployeeId());
                        map.put("email", mail);
                    } else {
                        map.put("userId", serviceLoginBean.getRows().getUserId());
                        map.put("employeeId", serviceLoginBean.getRows().getEmployeeId());
                        map.put("email", mail);
                    }
                    ServiceRequestManager.getManager().updateUserInfo(this,
                            JsonMapListUtil.mapToJson(map), this);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the grant results into a permission type; handlePermissionsResult then uses the
        // invokeParam stored by invoke to continue the pending photo call or report the refusal.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }


    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // TakePhotoInvocationHandler wraps TakePhotoImpl in a proxy so each photo call is checked
        // for permissions through invoke before it runs.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        // The compression settings are applied again on every call, not only when the instance is
        // first built.
        configCompress(takePhoto);
        return takePhoto;
    }

    /**
     * 设置动态compress config
     *
     * @param mTakePhoto TakePhoto
     */
    private void configCompress(TakePhoto mTakePhoto) {
        CompressConfig config;
        /**
         * 使用第三方Luban压缩，最大1024000字节，保留原图
         */
        LubanOptions option = new LubanOptions.Builder()
                .setMaxSize(1024000)
                .create();
        config = CompressConfig.ofLuban(option);
        config.enableReserveRaw(true);

        // The second argument false tells TakePhoto not to show its progress dialog while
        // compressing.
        mTakePhoto.onEnableCompress(config, false);
    }

    private CropOptions getCropOptions() {//裁切的一些样式
        CropOptions.Builder builder = new CropOptions.Builder();
        int width = 800;
        int height = 800;
        // Equal aspect values give a 1:1 square crop; only the ratio matters, so 800 by 800 acts
        // like 1 by 1.
        builder.setAspectX(width).setAspectY(height);
        // Uses TakePhoto's own cropping screen instead of a separate crop app.
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    @Override
    public void takeSuccess(TResult result) {
        Log.w(TAG, "takeSuccess：" + result.getImage().getOriginalPath());
        Log.w(TAG, "URI：" + imageUri);
        try {
            URI uri = new URI(StringUtils.value("" + imageUri));
            File file = new File(uri);
            // If the crop wrote no file, nothing is uploaded and the user gets no message.
            if (!file.exists()) {
                LogUtil.i("文件不存在");
                return;
            }

            //  上传文件
            upLoadFile(file);
        } catch (URISyntaxException e) {

            e.printStackTrace();
            // A URI that cannot be parsed is reported with the file-not-exist message.
            showCenterInfoMsg(getString(R.string.tip_file_is_not_exist));
        }

    }

    public void upLoadFile(File file) {
        // The account kind here comes from YunLongApplication rather than the companyType used
        // elsewhere; the company version code and company code go with the file, and the reply
        // returns to onSuccess through this listener.
        if ("1".equals(YunLongApplication.getCompanyType())) {
            UploadManger.getManager().uploadImageWithoutControl(this, file,
                    this,
                    ownerBean.getRows().getCompany().getVersionCode(),
                    ownerBean.getRows().getCompany().getCompanyCode());
        } else {
            UploadManger.getManager().uploadImageWithoutControl(this, file,
                    this,
                    serviceLoginBean.getRows().getCompany().getVersionCode(),
                    serviceLoginBean.getRows().getCompany().getCompanyCode());
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.i(TAG, "takephoto------takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions needed by the method about to run; WAIT means a request is now
        // pending, so the call is kept for onRequestPermissionsResult to resume.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 接受事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(MinePageRefreshEvent eventMessage) {
        String s = eventMessage.getMessage();
        // Only UPDATE_USER_SPECIAL reloads the profile; every other message, including the
        // UPDATE_USER_INFO this screen posts, is ignored.
        switch (s) {
            case "UPDATE_USER_SPECIAL":
                reqUserInfo();
                break;
        }
    }

    /**
     * 修改日期
     */
    @Override
    public void onTimeSelect(Date date, View v) {
        // The picked date is formatted as yyyy-MM-dd, the same form sent in the update below.
        LogUtil.i(TAG, "当前选择时间：" + DateTimeUtils.date2String(date, "yyyy-MM-dd"));
        Map<String, String> map = new HashMap<>();
        if ("1".equals(companyType)) {
            map.put("userId", ownerBean.getRows().getUserId());
            map.put("employeeId", ownerBean.getRows().getEmployeeId());
            // The birth date is sent under the key feteDay, with the same userId and employeeId
            // pair as the other edits.
            map.put("feteDay", DateTimeUtils.date2String(date, "yyyy-MM-dd"));
        } else {
            map.put("userId", serviceLoginBean.getRows().getUserId());
            map.put("employeeId", serviceLoginBean.getRows().getEmployeeId());
            map.put("feteDay", DateTimeUtils.date2String(date, "yyyy-MM-dd"));
        }
        ServiceRequestManager.getManager().updateUserInfo(this,
                JsonMapListUtil.mapToJson(map), this);
        LogUtil.i("mJson" + JsonMapListUtil.mapToJson(map));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so the bus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
