package com.renroria.yunlong.activity;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.me.PasswordForgetActivity;
import com.renroria.yunlong.adapter.PagerViewAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.LoginBean;
import com.renroria.yunlong.bean.ServiceLoginBean;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.view.ImageViewWithStroke;
import com.zyf.fwms.commonlibrary.utils.FormatUtil;
import com.zyf.fwms.commonlibrary.utils.SharedPreUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 验证码登录页面：与登录页相同的服务商/业主两个标签，用手机号和短信验证码登录
 */
public class FastLoginActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener {

    ImageViewWithStroke ivUserheader;
    SlidingTabLayout loginTab;
    ViewPager loginPager;
    Button loginDoLogin;
    TextView loginFoget;
    TextView loginRegister;
    TextView serverText;
    TextView serverChoose;
    TextView loginSwitch;

    /**
     * Tab order: index 0 is the service-provider tab and index 1 is the owner tab. The arrays
     * below use the same index.
     */
    private final String[] mTitles = {"服务商", "业主"};
    //下标0服务商，1业主
    private final EditText[] etPhone = new EditText[2];
    private final EditText[] etCode = new EditText[2];
    private final Button[] btnVercode = new Button[2];
    private CountDownTimer timer;
    private String account = "";

    public static void openLoginActivity(Object context, View coverView) {
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            Intent intent = new Intent(activity, FastLoginActivity.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, coverView, "shareElement").toBundle());
            } else {
                activity.startActivity(intent);
            }
        } else if (context instanceof Fragment) {
            ((Fragment) context).startActivity(new Intent(((Fragment) context).getContext(), FastLoginActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Pans the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        loginDoLogin.setOnClickListener(this);
        loginFoget.setOnClickListener(this);
        loginRegister.setOnClickListener(this);
        serverChoose.setOnClickListener(this);
        loginSwitch.setOnClickListener(this);
        // This page logs in with a code, so the switch offers password login.
        loginSwitch.setText("密码登录>");

        List<View> views = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // One code-login page per tab. Each page has its own phone, code field and send
            // button, so the two accounts never share input.
            View view = LayoutInflater.from(this).inflate(R.layout.layout_login_code, null, false);
            etPhone[i] = view.findViewById(R.id.et_phone);
            etCode[i] = view.findViewById(R.id.et_verification);
            btnVercode[i] = view.findViewById(R.id.btn_vercode);
            btnVercode[i].setOnClickListener(this);
            views.add(view);
        }
        // Prefills each tab with the mobile number saved by loginSuccess for that login type.
        etPhone[0].setText(SharedPreUtil.getString(this, "service_mobile", ""));
        etPhone[1].setText(SharedPreUtil.getString(this, "owner_mobile", ""));
        PagerViewAdapter adapter = new PagerViewAdapter(this);
        adapter.setViewList(views);
        loginPager.setAdapter(adapter);
        loginTab.setViewPager(loginPager, mTitles);
        // A saved type of "2" (service provider) opens tab 0. Anything else, including the default
        // "1", opens the owner tab.
        loginTab.setCurrentTab("2".equals(SharedPreUtil.getString(this, "default_company_type", "1")) ? 0 : 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from ServerListActivity refreshes the server text.
        initApi();
        if (info != null)
            serverText.setText("已经连接" + info.getServerName() + "网络");
    }

    /**
     * 当前标签的登录类型：1业主，2服务商
     */
    private String currentType() {
        // The type code is the inverse of the tab index: tab 0 gives "2" and tab 1 gives "1".
        return loginTab.getCurrentTab() == 0 ? "2" : "1";
    }

    @Override
    public void onClick(View v) {
        // The tab selected at click time decides which phone and code fields are read.
        int tab = loginTab.getCurrentTab();
        switch (v.getId()) {
            case R.id.btn_vercode:
                String phone = etPhone[tab].getText().toString().trim();
                // The mobile format is checked only before sending a code. Login itself checks
                // only that the fields are not empty.
                if (!FormatUtil.isMobileNO(phone)) {
                    showCenterInfoMsg("请输入正确的手机号码");
                    return;
                }
                HashMap<String, Object> codeMap = new HashMap<>();
                codeMap.put("userName", phone);
                codeMap.put("smsType", "2");
                ServiceRequestManager.getManager().getForgetPwdCode(this, currentType(), JsonMapListUtil.mapToJson(codeMap), this);
                break;
            case R.id.login_do_login:
                account = etPhone[tab].getText().toString().trim();
                String code = etCode[tab].getText().toString().trim();
                if (account.length() == 0) {
                    showCenterInfoMsg("账号不能为空");
                } else if (code.length() == 0) {
                    showCenterInfoMsg("请输入验证码");
                } else {
                    HashMap<String, Object> userMap = new HashMap<>();
                    userMap.put("userName", account);
                    userMap.put("vercode", code);
                    userMap.put("loginType", "2");
                    ServiceRequestManager.getManager().loginAndQueryInfo(this, currentType(), JsonMapListUtil.mapToJson(userMap), this);
                }
                break;
            case R.id.login_foget:
                PasswordForgetActivity.openForgetPwdActivity(this, currentType());
                break;
            case R.id.login_register:
                RegisterActivity.openRegisterActivity(this);
                break;
            case R.id.server_choose:
                ServerListActivity.openActivity(this);
                break;
            case R.id.login_switch:
                // The pager is handed over as the shared view, and this page finishes so only one
                // login page stays open.
                LoginActivity.openFromFastLoginActivity(this, loginPager);
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(int what, String response) {
        switch (what) {
            // Replies 9 and 10 are handled the same way. Any code other than 200 is shown as a
            // missing account.
            case 9://验证码
            case 10:
                CommonStrBean codeBean = new Gson().fromJson(response, CommonStrBean.class);
                if (codeBean.getMessage().getCode() == 200) {
                    showCenterSuccessMsg("已发送");
                    // The countdown starts only after the server accepts the request, so a failed
                    // request leaves the button usable.
                    startCountDown(btnVercode[loginTab.getCurrentTab()]);
                } else {
                    showCenterInfoMsg("账号不存在");
                }
                break;
            // Service-provider replies are stored under type "2" and owner replies under type "1".
            case 1://服务商登录
                ServiceLoginBean serviceBean = new Gson().fromJson(response, ServiceLoginBean.class);
                if (serviceBean.getMessage().getCode() == 200) {
                    // The avatar is saved as a full address: OSS_FILE_URL followed by the returned
                    // path.
                    loginSuccess("2", Api.$().OSS_FILE_URL + serviceBean.getRows().getAvatar(), serviceBean);
                } else {
                    showLoginError(serviceBean.getMessage().getCode(), serviceBean.getMessage().getMessage());
                }
                break;
            case 2://业主登录
                LoginBean loginBean = new Gson().fromJson(response, LoginBean.class);
                if (loginBean.getMessage().getCode() == 200) {
                    loginSuccess("1", Api.$().OSS_FILE_URL + loginBean.getRows().getAvatar(), loginBean);
                } else {
                    showLoginError(loginBean.getMessage().getCode(), loginBean.getMessage().getMessage());
                }
                break;
        }
    }

    /**
     * 与登录页相同的缓存（验证码登录不保存密码），然后进入主页
     */
    private void loginSuccess(String loginType, String avatar, Serializable bean) {
        // Saved so the next login page opens on the same tab.
        SharedPreUtil.saveString(this, "default_company_type", loginType);
        if ("1".equals(loginType)) {
            // Each type caches its bean under its own key, and the owner mobile is kept for
            // prefilling.
            mCache.put("loginBean", bean);
            mCache.put("companyType", "1");
            SharedPreUtil.saveString(this, "owner_avatar", avatar);
            SharedPreUtil.saveString(this, "owner_mobile", account);
        } else {
            mCache.put("serviceLoginBean", bean);
            mCache.put("companyType", "2");
            SharedPreUtil.saveString(this, "service_avatar", avatar);
            SharedPreUtil.saveString(this, "service_mobile", account);
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void showLoginError(int code, String errMsg) {
        switch (code) {
            case 1111:
                showCenterInfoMsg("验证码错误");
                break;
            case 1004:
                showCenterInfoMsg("用户不存在");
                break;
            case 1016:
                showCenterInfoMsg("用户已被企业移除");
                break;
            case 1099:
                showCenterInfoMsg("用户被禁用");
                break;
            default:
                showCenterInfoMsg(errMsg);
                break;
        }
    }

    private void startCountDown(Button button) {
        // Only one countdown runs at a time.
        if (timer != null) {
            timer.cancel();
        }
        button.setEnabled(false);
        // Counts down 60 seconds in one-second ticks. The label shows whole seconds left, e.g.
        // 59500 ms shows "(59)秒".
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText("(" + millisUntilFinished / 1000 + ")秒");
            }

            @Override
            public void onFinish() {
                button.setText("获取验证码");
                button.setEnabled(true);
            }
        };
        timer.start();
    }

    @Override
    public void onException(int what, String error) {
        // Any request failure, whether a code request or a login, shows the same login-failed
        // message.
        showTopWrongMsg("登陆失败");
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no tick touches the views after destroy.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
