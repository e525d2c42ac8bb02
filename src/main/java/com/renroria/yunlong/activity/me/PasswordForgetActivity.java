/*
 * Handles password recovery: the user enters a phone number, requests an SMS code, and types a new
 * password twice. getCode sends the code request and starts a background countdown thread, whose
 * messages PasswordHandler turns into button text on the main thread. check2ForgetPwd validates
 * the form and submits the reset. Both requests carry the company type read in onCreate. onSuccess
 * reacts by request id, and after a successful reset it saves the phone, password and company type
 * to shared preferences before closing.
 */
package com.renroria.yunlong.activity.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.PasswordForGetBean;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.LogUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.zyf.fwms.commonlibrary.utils.FormatUtil;
import com.zyf.fwms.commonlibrary.utils.SharedPreUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 忘记密码
 */
public class PasswordForgetActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener {
    @BindView(R.id.iv_back)             ImageView ivBack;
    @BindView(R.id.tv_title)            TextView tvTitle;
    @BindView(R.id.et_phone)            EditText etPhone;
    @BindView(R.id.et_verification)     EditText etVerification;
    @BindView(R.id.et_pwd)              EditText etPwd;
    @BindView(R.id.et_determine_pwd)    EditText etDeterminePwd;
    @BindView(R.id.btn_vercode)         Button btnVercode;
    @BindView(R.id.btn_determine)       Button btnDetermine;
    @BindView(R.id.view_phone)          View viewPhone;
    @BindView(R.id.view_pwd)            View viewPwd;
    @BindView(R.id.tv_right)            TextView tvRight;
    /**
     * Created as a field initializer while the activity is constructed on the main thread, so its
     * messages are handled on the main looper, where views may be changed.
     */
    private PasswordForgetActivity.PasswordHandler myHandler = new PasswordForgetActivity.PasswordHandler(this);

    /**
     * Company type sent with each request and saved after a reset. onCreate sets it to "0" when
     * the caller passed none.
     */
    private String selectCompanyType = "";

    /**
     * Starts this screen. A null companyType is accepted; onCreate then replaces it with "0".
     */
    public static void openForgetPwdActivity(Context context, String companyType) {
        Intent intent = new Intent(context, PasswordForgetActivity.class);
        intent.putExtra("companyType", companyType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode shifts the window so the focused field stays visible above the keyboard,
        // instead of resizing the layout.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();
        selectCompanyType = getIntent().getStringExtra("companyType") == null ? "0" : getIntent().getStringExtra("companyType");
        initData();
    }

    private void initData() {
        tvTitle.setText("忘记密码");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);
        btnVercode.setOnClickListener(this);
        btnDetermine.setOnClickListener(this);
        // Html.fromHtml renders the password rule in smaller text after the hint label.
        etPwd.setHint(Html.fromHtml("设置密码" + "  <font><small>" + "6~20位数字、字母的组合" + "</small></font>"));
        etDeterminePwd.setHint(Html.fromHtml("确认密码"+"   <font><small>" + "6~20位数字、字母的组合" + "</small></font>"));
        // Input is cut off at 20 characters while typing, and AppHelper.emojiFilter is applied
        // too. The 6-character minimum is checked only on submit.
        etPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), AppHelper.emojiFilter});
        etDeterminePwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), AppHelper.emojiFilter});
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.btn_vercode:
                getCode();
                break;
            case R.id.btn_determine:
                check2ForgetPwd();
                break;
        }

    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing a centered message: phone
     * format, code, password, confirmation, equality, then format. The value sent as newPwd is the
     * etPwd text, which the equality check has made equal to the etDeterminePwd text.
     */
    private void check2ForgetPwd() {
        String phone = etPhone.getText().toString().trim();
        String code = etVerification.getText().toString().trim();
        String psw = etDeterminePwd.getText().toString().trim();
        String psw_again = etPwd.getText().toString().trim();

        if (!FormatUtil.isMobileNO(phone)) {
            showCenterInfoMsg("请输入正确手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showCenterInfoMsg("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(psw_again)) {
            showCenterInfoMsg("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(psw)) {
            showCenterInfoMsg("请输入确认密码");
            return;
        }
        if (!psw_again.equals(psw)) {
            showCenterInfoMsg("两次输入密码的不匹配");
            return;
        }
        // The format check is applied to the confirmation text only; the previous check has
        // already made it equal to the other field.
        if (!FormatUtil.isPasswordFormat(psw)) {
            showCenterInfoMsg("密码格式不正确,密码限制在6-20位数字、字母的组合");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobilePhone", phone);
        map.put("newPwd", psw_again);
        map.put("vercode", code);
        // The reply comes back through onSuccess under a request id.
        ServiceRequestManager.getManager().forgetPassword(this, selectCompanyType, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onSuccess(int requestId, String result) {
        LogUtil.i("忘记密码页面   requestId :" + requestId + "result:" + result);
        // The result is parsed once before the switch; the branches for 7 and 8 parse it again
        // into their own variables.
        PasswordForGetBean bean = new Gson().fromJson(result, PasswordForGetBean.class);
        switch (requestId) {
            // Request ids 9 and 10 are handled the same way. Code 200 reports the code as sent.
            // Any other code, or a missing message, reports that the account does not exist.
            case 9:
                if (bean != null && bean.getMessage() != null && bean.getMessage().getCode() == 200) {
                    showCenterSuccessMsg("已发送");
                } else {
                    showCenterInfoMsg("账号不存在");
                }
                break;

            case 10:
                if (bean != null && bean.getMessage() != null && bean.getMessage().getCode() == 200) {
                    showCenterSuccessMsg("已发送");
                } else {
                    showCenterInfoMsg("账号不存在");
                }
                break;
            // On code 200, the phone number and password are saved under "owner_" keys along with
            // the company type, and the screen closes. Otherwise the server's message is shown.
            case 7:
                PasswordForGetBean resultBean = new Gson().fromJson(result, PasswordForGetBean.class);
                if (resultBean != null && resultBean.getMessage() != null) {
                    if (resultBean.getMessage().getCode() == 200) {
                        showCenterSuccessMsg("修改成功");
                        SharedPreUtil.saveString(this, "owner_mobile", etPhone.getText().toString().trim());
                        SharedPreUtil.saveString(this, "owner_pwd", etDeterminePwd.getText().toString().trim() + "");
                        SharedPreUtil.saveString(this, "default_company_type", selectCompanyType + "");
                        finish();
                    } else {
                        showCenterInfoMsg(StringUtils.value(resultBean.getMessage().getMessage()));
                    }
                }

                break;

            // Same as the branch above, except the phone number and password are saved under
            // "service_" keys.
            case 8:
                PasswordForGetBean resultBean2 = new Gson().fromJson(result, PasswordForGetBean.class);
                if (resultBean2 != null && resultBean2.getMessage() != null) {
                    if (resultBean2.getMessage().getCode() == 200) {
                        showCenterSuccessMsg("修改成功");
                        SharedPreUtil.saveString(this, "service_mobile", etPhone.getText().toString().trim());
                        SharedPreUtil.saveString(this, "service_pwd", etDeterminePwd.getText().toString().trim() + "");
                        SharedPreUtil.saveString(this, "default_company_type", selectCompanyType + "");
                        this.finish();
                    } else {
                        showCenterInfoMsg(StringUtils.value(resultBean2.getMessage().getMessage()));
                    }
                }

                break;
        }
    }

    @Override
    public void onException(int requestId, String result) {
        // Every failed request, whatever its id, shows the same network error banner.
        showTopWrongMsg(getResources().getString(R.string.net_work_error));
    }

    private void getCode() {
        String userName = etPhone.getText().toString().trim();

        // Only an empty number is rejected here; the mobile-format check runs on submit.
        if (StringUtils.isEmpty(userName)) {
            showCenterInfoMsg("请输入正确的手机号码");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("userName", userName);
        map.put("smsType", "1");
        ServiceRequestManager.getManager().getForgetPwdCode(this, selectCompanyType, JsonMapListUtil.mapToJson(map), this);

        // The countdown starts as soon as the request is sent, whatever the server answers.
        sendMessageClick();
    }

    /**
     * Posts 60 messages from a background thread, with arg1 counting from 59 down to 0, one per
     * second, so the button stays disabled for about a minute. An interrupt only cuts short the
     * current pause; the loop keeps going.
     */
    private void sendMessageClick() {
        new Thread(() -> {
            for (int timeBetween = 59; timeBetween >= 0; timeBetween--) {
                // obtainMessage leaves what at 0, which is the only case the handler acts on.
                Message msg = myHandler.obtainMessage();
                msg.arg1 = timeBetween;
                myHandler.sendMessage(msg);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * On each tick, looks up the activity through a weak reference and skips the update once that
     * reference has been cleared.
     */
    private class PasswordHandler extends Handler {
        private final WeakReference<PasswordForgetActivity> weakReference;

        public PasswordHandler(PasswordForgetActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PasswordForgetActivity activity = weakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case 0:
                        try {
                            // A tick of 0 restores the button's label, colors and clickability.
                            // Any other tick shows the remaining seconds, for example "(42)秒", and
                            // keeps the button unclickable.
                            if (msg.arg1 == 0) {
                                btnVercode.setText("获取验证码");
                                btnVercode.setBackgroundColor(Color.parseColor("#689df8"));
                                btnVercode.setTextColor(Color.parseColor("#FFFFFF"));
                                btnVercode.setClickable(true);
                            } else {
                                btnVercode.setText("(" + msg.arg1 + ")秒");
                                btnVercode.setBackgroundColor(Color.parseColor("#b8bfcc"));
                                btnVercode.setClickable(false);
                            }
                        } catch (Exception e) {
                            LogUtil.i(e.getMessage());
                        }
                        break;
                }
            }
        }
    }

}
