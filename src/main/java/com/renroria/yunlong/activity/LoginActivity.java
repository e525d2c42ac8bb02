/*
 * Login screen with two tabs sharing one form layout: tab 0 signs in service providers (company
 * type "2") and tab 1 signs in owners (company type "1"). onCreate builds both pages, fills them
 * from SharedPreferences, and auto-submits when the screen was opened with registration JSON. Each
 * login goes through ServiceRequestManager.loginAndQueryInfo with this activity as the listener.
 * onSuccess parses the reply by request id, stores credentials and the login bean through
 * cacheData, and opens MainActivity. Errors go to showElseMsg or onException. thisCompanyType,
 * account and password are shared between the click, tab and callback paths, so the callbacks use
 * whatever the last attempt set.
 */
package com.renroria.yunlong.activity;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.me.PasswordForgetActivity;
import com.renroria.yunlong.adapter.PagerViewAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.LoginBean;
import com.renroria.yunlong.bean.ServiceLoginBean;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.DialogUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.LogUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.ImageViewWithStroke;
import com.zyf.fwms.commonlibrary.utils.GlideUtil;
import com.zyf.fwms.commonlibrary.utils.SharedPreUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @describe：登录页面
 */

public class LoginActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener, OnTabSelectListener {

    @BindView(R.id.login_pager)
    ViewPager loginPager;

    @BindView(R.id.login_tab)
    SlidingTabLayout loginTab;

    @BindView(R.id.login_foget)
    TextView loginFoget;

    @BindView(R.id.login_register)
    TextView loginRegister;

    @BindView(R.id.iv_userheader)
    ImageViewWithStroke ivUserheader;

    @BindView(R.id.login_do_login)
    Button loginDoLogin;

    @BindView(R.id.server_choose)
    TextView serverChoose;
    @BindView(R.id.server_text)
    TextView serverText;

    @BindView(R.id.login_switch)
    TextView loginSwitch;


    /**
     * Order matches the tab indices: index 0 maps to company type "2" and index 1 to "1" in
     * onClick and onTabSelect.
     */
    private final String[] mTitles = {
            "服务商", "业主"
    };
    /**
     * Holds the credentials of the most recent attempt; onSuccess reads them to persist the values
     * that actually logged in.
     */
    String account = "";
    String password = "";
    private boolean isFirstLogin = true;
    private List<View> loginViewList = new ArrayList<>();
    private PagerViewAdapter loginPagerViewAdapter;

    private ImageView ivServiceUserHeader, ivServiceClean, ivServiceUserPwd, ivServiceSee;
    private EditText etServiceUserName, etServiceUserPwd;

    private ImageView ivOwnerUserHeader, ivOwnerClean, ivOwnerUserPwd, ivOwnerSee;
    private EditText etOwnerUserName, etOwnerUserPwd;
    /**
     * Starts as "2", but initDataFromCache replaces it with the saved default before any click can
     * use it.
     */
    private String thisCompanyType = "2";
    /**
     * Registration JSON passed in the intent extra; an empty string means no automatic login.
     */
    private String loginJson = "";

    /**
     * Plain launch with no extras, so loginJson stays empty and no automatic login follows.
     */
    public static void openLoginActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * Takes Object so an AppCompatActivity or a Fragment can call it; any other type starts
     * nothing. On Lollipop and later the launch runs a shared-element transition from coverView
     * under the name "shareElement".
     */
    public static void openFromFastLoginActivity(Object context, View coverView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (context instanceof AppCompatActivity) {
                Intent intentclick = new Intent((Context) context, LoginActivity.class);
                ((AppCompatActivity) context).startActivity(intentclick,
                        ActivityOptions.makeSceneTransitionAnimation(((AppCompatActivity) context), coverView, "shareElement").toBundle());
            } else if (context instanceof Fragment) {
                ((Fragment) context).startActivity(new Intent(((Fragment) context).getContext(), FastLoginActivity.class),
                        ActivityOptions.makeSceneTransitionAnimation(((Fragment) context).getActivity(), coverView, "shareElement").toBundle());
            }
        } else {
            if (context instanceof AppCompatActivity) {
                Intent intent = new Intent((Context) context, LoginActivity.class);
                ((AppCompatActivity) context).startActivity(intent);
            } else if (context instanceof Fragment) {
                ((Fragment) context).startActivity(new Intent(((Fragment) context).getContext(), FastLoginActivity.class));
            }
        }
    }

    /**
     * The JSON extra is read in initView and submitted by firstLogin as soon as the screen is
     * created.
     */
    public static void openLoginActivityFirstLogin(Context context, String json) {
        LogUtil.i("注册页面到登录页面跳转过来的json ---：");
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("loginJson", json);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife must bind after setContentView, because the @BindView fields are looked up
        // in the inflated layout.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        // initView must run before initDataFromCache, since the EditTexts filled there are created
        // in initLoginView. firstLogin runs last because it needs loginJson, which initView reads.
        initView();
        initDataFromCache();
        firstLogin();
    }

    private void initView() {
        // StringUtils.value turns a missing extra into a value whose length firstLogin can test.
        loginJson = StringUtils.value(getIntent().getStringExtra("loginJson"));
        loginPagerViewAdapter = new PagerViewAdapter(this);
        loginDoLogin.setOnClickListener(this);
        loginFoget.setOnClickListener(this);
        loginRegister.setOnClickListener(this);
        serverChoose.setOnClickListener(this);
        loginSwitch.setOnClickListener(this);
        loginSwitch.setText("验证码登录>");

        // Must run before setAdapter so the adapter already has both pages when the pager and tab
        // strip attach.
        initLoginView();

        loginPager.setAdapter(loginPagerViewAdapter);
        loginTab.setViewPager(loginPager, mTitles);
        loginTab.setOnTabSelectListener(this);

        // The flag defaults to true, so the dialog appears until the user confirms it once.
        isFirstLogin = SharedPreUtil.getBoolean(this, "firstLogin", true);
        if (isFirstLogin) {
            DialogUtils.showFirstLoginDialog(this, new DialogUtils.OnDialogClickListener() {
                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                    // Declining closes the login screen.
                    finish();
                }

                @Override
                public void onConfirm(Dialog dialog) {
                    // Only confirming clears the flag, so the dialog keeps appearing on later
                    // launches until it is accepted.
                    SharedPreUtil.saveBoolean(LoginActivity.this, "firstLogin", false);
                    dialog.dismiss();

                }
            });
        }
    }

    private void initLoginView() {
        View ownerview = LayoutInflater.from(this).inflate(R.layout.layout_login_owner, null, false);
        // Both pages inflate the same layout, so each page's widgets are found with the same ids
        // but belong to separate view trees.
        View serviceView = LayoutInflater.from(this).inflate(R.layout.layout_login_owner, null, false);

        ivOwnerUserHeader = ownerview.findViewById(R.id.iv_user_header);
        etOwnerUserName = ownerview.findViewById(R.id.et_user_name);
        ivOwnerClean = ownerview.findViewById(R.id.iv_clean);
        ivOwnerUserPwd = ownerview.findViewById(R.id.iv_user_pwd);
        etOwnerUserPwd = ownerview.findViewById(R.id.et_user_pwd);
        ivOwnerSee = ownerview.findViewById(R.id.iv_see);

        ivServiceUserHeader = serviceView.findViewById(R.id.iv_user_header);
        etServiceUserName = serviceView.findViewById(R.id.et_user_name);
        ivServiceClean = serviceView.findViewById(R.id.iv_clean);
        ivServiceUserPwd = serviceView.findViewById(R.id.iv_user_pwd);
        etServiceUserPwd = serviceView.findViewById(R.id.et_user_pwd);
        ivServiceSee = serviceView.findViewById(R.id.iv_see);

        etOwnerUserPwd.setFilters(new InputFilter[]{AppHelper.emojiFilter});
        etServiceUserPwd.setFilters(new InputFilter[]{AppHelper.emojiFilter});

        // The service page goes in first so pager index 0 matches the service-provider tab.
        loginViewList.add(serviceView);
        loginViewList.add(ownerview);
        loginPagerViewAdapter.setViewList(loginViewList);
        // The tag records the mask state. A field with no tag goes to the else branch, so the
        // first tap masks it and the second tap shows the text.
        ivOwnerSee.setOnClickListener(v -> {
            if ("gone".equals(etOwnerUserPwd.getTag())) {
                //显示密码
                etOwnerUserPwd.setTag("visible");
                etOwnerUserPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                //隐藏密码
                etOwnerUserPwd.setTag("gone");
                etOwnerUserPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Moves the cursor back to the end after the transformation method is swapped.
            etOwnerUserPwd.setSelection(etOwnerUserPwd.getText().length());
        });
        ivServiceSee.setOnClickListener(v -> {
            if ("gone".equals(etServiceUserPwd.getTag())) {
                //显示密码
                etServiceUserPwd.setTag("visible");
                etServiceUserPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                //隐藏密码
                etServiceUserPwd.setTag("gone");
                etServiceUserPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            etServiceUserPwd.setSelection(etServiceUserPwd.getText().length());
        });

        etOwnerUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty user name also clears the password, so the password watcher then turns
                // its lock icon gray.
                if (TextUtils.isEmpty(s.toString())) {
                    ivOwnerUserHeader.setImageResource(R.mipmap.ic_user_gray);
                    ivOwnerClean.setVisibility(View.GONE);
                    etOwnerUserPwd.setText("");
                } else {
                    ivOwnerUserHeader.setImageResource(R.mipmap.ic_user_blue);
                    ivOwnerClean.setVisibility(View.VISIBLE);
                    // The clear listener is set again on each non-empty change; setting it once
                    // would behave the same.
                    ivOwnerClean.setOnClickListener(v -> etOwnerUserName.getText().clear());
                }
            }
        });


        etOwnerUserPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    ivOwnerUserPwd.setImageResource(R.mipmap.ic_lock_gray);
                } else {
                    ivOwnerUserPwd.setImageResource(R.mipmap.ic_lock_blue);
                }
            }
        });

        etServiceUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same behaviour as the owner user-name watcher, applied to the service page.
                if (TextUtils.isEmpty(s.toString())) {
                    ivServiceUserHeader.setImageResource(R.mipmap.ic_user_gray);
                    ivServiceClean.setVisibility(View.GONE);
                    etServiceUserPwd.setText("");
                } else {
                    ivServiceUserHeader.setImageResource(R.mipmap.ic_user_blue);
                    ivServiceClean.setVisibility(View.VISIBLE);
                    ivServiceClean.setOnClickListener(v -> etServiceUserName.getText().clear());
                }
            }
        });

        etServiceUserPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    ivServiceUserPwd.setImageResource(R.mipmap.ic_lock_gray);
                } else {
                    ivServiceUserPwd.setImageResource(R.mipmap.ic_lock_blue);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only in onCreate, so the server label is refreshed each time
        // the screen returns to the foreground.
        initServerApi();
    }

    private void initServerApi() {
        initApi();
        // The label is set only when info is non-null; otherwise the previous text stays.
        if (info != null)
            serverText.setText("已经连接" + info.getServerName() + "网络");
    }

    /**
     * 直接登录
     */
    private void firstLogin() {
        // Auto-login runs only when the screen was opened through openLoginActivityFirstLogin with
        // non-empty JSON.
        if (loginJson.length() != 0) {
            LogUtil.i("注册页面跳转过来带的json--:");
            HashMap userMap = (HashMap) JsonMapListUtil.Json2Map(loginJson);
            // Copied into the fields so that a successful reply in onSuccess caches these
            // registration credentials.
            account = StringUtils.value(userMap.get("userName"));
            password = StringUtils.value(userMap.get("password"));
            // Forces loginType to "1", the same value doLogin sends. The company type comes from
            // the JSON's companyType entry instead of the selected tab.
            userMap.put("loginType", "1");
            ServiceRequestManager.getManager().loginAndQueryInfo(this, String.valueOf(userMap.get("companyType")), JsonMapListUtil.mapToJson(userMap), this);
        }

    }

    @Override
    public void onClick(View view) {
        // Recomputed from the visible tab on every click, so the forgot-password screen also gets
        // the current role.
        thisCompanyType = loginTab.getCurrentTab() == 0 ? "2" : "1";
        switch (view.getId()) {
            case R.id.login_do_login:
                //执行登录操作
                if ("1".equals(thisCompanyType)) {
                    account = etOwnerUserName.getText().toString();
                    password = etOwnerUserPwd.getText().toString();
                } else if ("2".equals(thisCompanyType)) {
                    account = etServiceUserName.getText().toString();
                    password = etServiceUserPwd.getText().toString();
                } else {
                    LogUtil.i("登录数据获取错误");
                }
                // Called even after the else branch, in which case the previous account and
                // password are sent.
                doLogin(account, password, thisCompanyType);
                break;
            case R.id.login_foget:
                PasswordForgetActivity.openForgetPwdActivity(LoginActivity.this, thisCompanyType);
                break;
            case R.id.login_register:
                RegisterActivity.openRegisterActivity(LoginActivity.this);
                break;

            case R.id.server_choose:
                ServerListActivity.openActivity(LoginActivity.this);
                break;
            case R.id.login_switch:
                FastLoginActivity.openLoginActivity(this, loginPager);
                break;
        }
    }

    @Override
    public void onSuccess(int what, String response) {
        // The request id selects the reply type: 1 is parsed as ServiceLoginBean and cached as
        // type "2", and 2 is parsed as LoginBean and cached as type "1".
        switch (what) {
            case 1://服务商登录页面
                ServiceLoginBean serviceLoginBean = new Gson().fromJson(response, ServiceLoginBean.class);
                if (serviceLoginBean.getMessage().getCode() == 200) {//服务商登录接口成功
                    // The avatar URL is the OSS_FILE_URL prefix followed by the avatar path in the
                    // reply; for example, the prefix plus "a.png" is saved as the full address.
                    cacheData("2", Api.$().OSS_FILE_URL + serviceLoginBean.getRows().getAvatar(), account, password, serviceLoginBean);
                    startActivity(new Intent(this, MainActivity.class));
                    // finish removes the login screen, so Back from MainActivity does not return
                    // here.
                    finish();
                } else {//失败
                    int code = serviceLoginBean.getMessage().getCode();
                    String errMsg = serviceLoginBean.getMessage().getMessage();
                    showElseMsg(code, errMsg);
                }
                break;

            case 2://业主登录页面
                LoginBean loginBean = new Gson().fromJson(response, LoginBean.class);
                if (loginBean.getMessage().getCode() == 200) {//业主登录接口成功
                    cacheData("1", Api.$().OSS_FILE_URL + loginBean.getRows().getAvatar(), account, password, loginBean);
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                } else {//失败
                    int code = loginBean.getMessage().getCode();
                    String errMsg = loginBean.getMessage().getMessage();
                    showElseMsg(code, errMsg);
                }
                break;
        }
    }

    /**
     * 展示其他错误消息
     *
     * @param code   错误编码
     * @param errMsg 错误message
     */
    private void showElseMsg(int code, String errMsg) {
        // Known codes get a fixed local message, and any other code falls to default and shows the
        // server's own message.
        switch (code) {
            case 1016://用户已被企业移除
                showCenterInfoMsg("用户已被企业移除");
                break;
            case 1015://用户密码错误
                showCenterInfoMsg("用户密码错误");
                break;
            case 1099://用户被禁用
                showCenterInfoMsg("用户被禁用");
                break;
            case 1111://验证码错误
                showCenterInfoMsg("验证码错误");
                break;
            case 1004://用户不存在
                showCenterInfoMsg("用户不存在");
                break;
            case 201://系统执行异常
                showCenterInfoMsg("系统执行异常");
                break;
            case 1001://账号或密码为空
                showCenterInfoMsg("账号或密码为空");
                break;
            // Codes 1074 and 1049 share the audit dialog instead of a toast-style message.
            case 1074:
            case 1049:
                DialogUtils.showLoginAuditDialog(this,
                        "\n" +
                                "                                您现在还在审核中，要继续\n" +
                                "使用示例云，你必须等待后台审\n" +
                                "核，请点击确定在线更新，如\n" +
                                "更新失败，请前往App Store\n" +
                                "或者www.download-site.example/重\n" +
                                "新下载。\n" +
                                "                            ", "我知道了", "联系客服", false,
                        new DialogUtils.OnDialogClickListener() {
                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onConfirm(Dialog dialog) {
                                //拨打电话
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                                // The dialer intent carries FLAG_ACTIVITY_NEW_TASK because it is
                                // started through mContext instead of the activity itself.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                            }
                        });
                break;
            default:
                showCenterInfoMsg(errMsg);
                break;
        }
    }


    /**
     * 初始化登录页面
     */
    public void initDataFromCache() {
        // Missing keys come back as "", so the setText and setSelection calls below get an empty
        // string and position 0.
        String serviceMobile = SharedPreUtil.getString(this, "service_mobile", "");
        String servicePwd = SharedPreUtil.getString(this, "service_pwd", "");
        String serviceAvatar = SharedPreUtil.getString(this, "service_avatar", "");

        String ownerMobile = SharedPreUtil.getString(this, "owner_mobile", "");
        String ownerPwd = SharedPreUtil.getString(this, "owner_pwd", "");
        String ownerAvatar = SharedPreUtil.getString(this, "owner_avatar", "");

        // With no saved role the default is "1", which selects the owner tab.
        thisCompanyType = SharedPreUtil.getString(this, "default_company_type", "1");

        // Setting the text fires the watchers attached in initLoginView, so prefilled fields
        // immediately show the blue icons and the clear button.
        etServiceUserName.setText(serviceMobile);
        etServiceUserName.setSelection(serviceMobile.length());
        etServiceUserPwd.setText(servicePwd);
        etServiceUserPwd.setSelection(servicePwd.length());
        etOwnerUserName.setText(ownerMobile);
        etOwnerUserName.setSelection(ownerMobile.length());
        etOwnerUserPwd.setText(ownerPwd);
        etOwnerUserPwd.setSelection(ownerPwd.length());

        LogUtil.i(getLocalClassName() + "    initDataFromCache:---- " + thisCompanyType);
        // Maps the role back to a tab index: "2" gives 0, and anything else gives 1.
        loginTab.setCurrentTab("2".equals(thisCompanyType) ? 0 : 1);

        // The header avatar is loaded only when the selected role has a saved avatar; otherwise
        // the image the layout set stays.
        if (serviceAvatar.length() > 0 && "2".equals(thisCompanyType))
            Glide.with(this).load(serviceAvatar).apply(GlideUtil.$().getImageOption(R.mipmap.login_icon)).into(ivUserheader);
        else if (ownerAvatar.length() > 0 && "1".equals(thisCompanyType))
            Glide.with(this).load(ownerAvatar).apply(GlideUtil.$().getImageOption(R.mipmap.login_icon)).into(ivUserheader);
    }

    /**
     * 将登录成功获得的一些结果存入缓存和本地
     *
     * @param loginType  1业主，2服务商
     * @param avatar     头像地址
     * @param userName   用户名
     * @param pwd        密码
     * @param loginBean  登录信息
     */
    public void cacheData(String loginType, String avatar, String userName, String pwd, Serializable loginBean) {
        // Saved before the role check, so the next launch opens on this role's tab whatever branch
        // follows.
        SharedPreUtil.saveString(this, "default_company_type", loginType);//默认本地登录角色缓存
        if ("1".equals(loginType)) {
            mCache.put("loginBean", loginBean);//业主登录信息缓存
            // Both roles write the same "companyType" key, so the most recent successful login
            // decides the value.
            mCache.put("companyType", "1");
            SharedPreUtil.saveString(this, "owner_avatar", avatar);//更新业主用户头像
            SharedPreUtil.saveString(this, "owner_mobile", userName);//更新业主用户名
            SharedPreUtil.saveString(this, "owner_pwd", pwd);//更新业主密码
        } else if ("2".equals(loginType)) {
            mCache.put("serviceLoginBean", loginBean);//服务商登录信息缓存
            mCache.put("companyType", "2");
            SharedPreUtil.saveString(this, "service_avatar", avatar);//更新服务商用户头像
            SharedPreUtil.saveString(this, "service_mobile", userName);//更新服务商用户名
            SharedPreUtil.saveString(this, "service_pwd", pwd);//更新服务商密码
        } else {
            LogUtil.i("mCache数据存放失败");
        }
    }

    /**
     * 校验账号和密码非空后发起登录请求
     */
    public void doLogin(String userName, String pwd, String userType) {
        LogUtil.i("登录类型" + userType + "用户名" + userName);
        // The account is checked before the password, so only the first missing value is reported.
        if (StringUtils.value(userName).length() == 0) {
            showCenterInfoMsg("账号不能为空");
        } else if (StringUtils.value(pwd).length() == 0) {
            showCenterInfoMsg("密码不能为空");
        } else {
            HashMap<Object, Object> userMap = new HashMap<>();
            userMap.put("userName", userName);
            userMap.put("password", pwd);
            // The role is not put in the request body; it goes to loginAndQueryInfo as a separate
            // argument, and the reply comes back to onSuccess or onException on this activity.
            userMap.put("loginType", "1");
            ServiceRequestManager.getManager().loginAndQueryInfo(this, userType, JsonMapListUtil.mapToJson(userMap), this);
        }

    }

    @Override
    public void onException(int what, String error) {
        // Checks run in order and the first substring found wins; for example,
        // "java.net.ConnectException: refused" matches none of the earlier checks and shows the
        // server-error text.
        if (error.contains("UnknownHostException")) {
            showTopWrongMsg("登陆失败\r" + " 无法找到对应服务器");
        } else if (error.contains("SSLPeerUnverifiedException")) {
            showTopWrongMsg("登陆失败\r" + " 服务器安全验证失败");
        } else if (error.contains("IllegalArgumentException") || error.contains("MalformedURLException")) {
            showTopWrongMsg("登陆失败\r" + " 服务器地址错误");
        } else if (error.contains("java.net.ConnectException") || error.contains("erroCode:404")) {
            showTopWrongMsg("登陆失败\r" + " 服务器异常");
        } else {
            showTopWrongMsg("登陆失败");
        }
    }

    @Override
    public void onTabSelect(int position) {
        thisCompanyType = position == 0 ? "2" : "1";//0->服务商，1->业主
        LogUtil.i(getLocalClassName() + "  onTabSelect:---- " + thisCompanyType);
        // The chosen tab is saved immediately, so the next launch opens on it even if no login
        // succeeds.
        SharedPreUtil.saveString(this, "default_company_type", thisCompanyType);

        String serviceAvatar = SharedPreUtil.getString(this, "service_avatar", "");
        String ownerAvatar = SharedPreUtil.getString(this, "owner_avatar", "");

        // A role without a saved avatar falls to the last branch and shows the default icon.
        if ("2".equals(thisCompanyType) && !TextUtils.isEmpty(serviceAvatar)) {
            Glide.with(this).load(serviceAvatar).error(R.mipmap.login_icon).apply(GlideUtil.$().getHeaderOption()).into(ivUserheader);//服务商缓存
        } else if ("1".equals(thisCompanyType) && !TextUtils.isEmpty(ownerAvatar)) {
            Glide.with(this).load(ownerAvatar).error(R.mipmap.login_icon).apply(GlideUtil.$().getHeaderOption()).into(ivUserheader);//业主缓存
        } else {
            Glide.with(this).load(R.mipmap.login_icon).into(ivUserheader);//无缓存默认显示图片
        }

    }

    /**
     * Selecting the current tab again does nothing.
     */
    @Override
    public void onTabReselect(int position) {

    }
}
