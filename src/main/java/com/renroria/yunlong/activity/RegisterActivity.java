package com.renroria.yunlong.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.view.SimpleOptionView;
import com.zyf.fwms.commonlibrary.utils.FormatUtil;

import java.util.HashMap;

/**
 * 企业注册：注册成功后带着账号密码回到登录页直接登录
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    private RadioGroup rgCompanyType;
    private EditText etCompanyName, etName, etPhone, etVerification, etPwd, etDeterminePwd;
    private Button btnVercode;
    private CountDownTimer timer;

    public static void openRegisterActivity(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_register);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        ((SimpleOptionView) findViewById(R.id.simpleTileView)).setTitle("企业注册");
        rgCompanyType = findViewById(R.id.rg_company_type);
        etCompanyName = findViewById(R.id.et_company_name);
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        etVerification = findViewById(R.id.et_verification);
        etPwd = findViewById(R.id.et_pwd);
        etDeterminePwd = findViewById(R.id.et_determine_pwd);
        btnVercode = findViewById(R.id.btn_vercode);
        btnVercode.setOnClickListener(this);
        findViewById(R.id.btn_register).setOnClickListener(this);
    }

    /**
     * 注册的企业类型：1业主，2服务商
     */
    private String companyType() {
        // Any selection other than rb_owner, including no selection, is sent as "2".
        return rgCompanyType.getCheckedRadioButtonId() == R.id.rb_owner ? "1" : "2";
    }

    @Override
    public void onClick(View v) {
        // The phone is read once for both buttons, and register() validates the same value again.
        String phone = etPhone.getText().toString().trim();
        if (v.getId() == R.id.btn_vercode) {
            // An invalid number sends no request, so the countdown cannot start.
            if (!FormatUtil.isMobileNO(phone)) {
                showCenterInfoMsg("请输入正确的手机号码");
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("userName", phone);
            map.put("smsType", "0");
            ServiceRequestManager.getManager().middleRegisterVerification(this, JsonMapListUtil.mapToJson(map), new HttpTaskListener() {
                @Override
                public void onSuccess(int requestId, String data) {
                    CommonStrBean bean = new Gson().fromJson(data, CommonStrBean.class);
                    if (bean.getMessage().getCode() == 200) {
                        showCenterSuccessMsg("已发送");
                        // The countdown starts only on code 200, so after any failure the button
                        // stays enabled for another try.
                        startCountDown();
                    } else if (bean.getMessage().getCode() == 1033) {
                        showCenterInfoMsg("手机号码已注册");
                    } else {
                        showCenterInfoMsg(bean.getMessage().getMessage());
                    }
                }

                @Override
                public void onException(int requestId, String ex) {
                    showTopWrongMsg(getString(R.string.net_work_error));
                }
            });
        } else if (v.getId() == R.id.btn_register) {
            register(phone);
        }
    }

    private void register(String phone) {
        String companyName = etCompanyName.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String code = etVerification.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        // Checks run in form order, and only the first failing one is shown.
        if (TextUtils.isEmpty(companyName)) {
            showCenterInfoMsg("请输入企业名称");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            showCenterInfoMsg("请输入联系人");
            return;
        }
        if (!FormatUtil.isMobileNO(phone)) {
            showCenterInfoMsg("请输入正确手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showCenterInfoMsg("请输入验证码");
            return;
        }
        if (!FormatUtil.isPasswordFormat(pwd)) {
            showCenterInfoMsg("密码格式不正确,密码限制在6-20位数字、字母的组合");
            return;
        }
        // Both passwords are compared after trimming, so leading or trailing spaces in the
        // confirmation are ignored.
        if (!pwd.equals(etDeterminePwd.getText().toString().trim())) {
            showCenterInfoMsg("两次输入密码的不匹配");
            return;
        }
        // The type is read once before the request, so the login data below uses the type that was
        // registered, even if the radio button changes while waiting.
        String type = companyType();
        HashMap<String, Object> map = new HashMap<>();
        map.put("companyType", type);
        map.put("companyName", companyName);
        map.put("registerName", name);
        map.put("userName", phone);
        map.put("password", pwd);
        map.put("vercode", code);
        ServiceRequestManager.getManager().middleRegister(this, JsonMapListUtil.mapToJson(map), new HttpTaskListener() {
            @Override
            public void onSuccess(int requestId, String data) {
                CommonStrBean bean = new Gson().fromJson(data, CommonStrBean.class);
                switch (bean.getMessage().getCode()) {
                    case 200:
                        showCenterSuccessMsg("注册成功");
                        // 登录页收到后直接用这组账号登录
                        HashMap<String, Object> login = new HashMap<>();
                        login.put("userName", phone);
                        login.put("password", pwd);
                        login.put("companyType", type);
                        login.put("loginType", "1");
                        LoginActivity.openLoginActivityFirstLogin(RegisterActivity.this, JsonMapListUtil.mapToJson(login));
                        // The register screen closes after handing off to login, so Back does not
                        // return to a finished registration.
                        finish();
                        break;
                    case 1033:
                        showCenterInfoMsg("手机号码已注册");
                        break;
                    case 1111:
                        showCenterInfoMsg("验证码错误");
                        break;
                    default:
                        showCenterInfoMsg(bean.getMessage().getMessage());
                        break;
                }
            }

            @Override
            public void onException(int requestId, String ex) {
                showTopWrongMsg(getString(R.string.net_work_error));
            }
        });
    }

    private void startCountDown() {
        btnVercode.setEnabled(false);
        // This runs 60 seconds in 1-second ticks; the button stays disabled until onFinish
        // re-enables it.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59400 ms left shows "(59)秒".
                btnVercode.setText("(" + millisUntilFinished / 1000 + ")秒");
            }

            @Override
            public void onFinish() {
                btnVercode.setText("获取验证码");
                btnVercode.setEnabled(true);
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // timer is null if no code was ever sent. Cancelling it stops later ticks from touching
        // the button after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
