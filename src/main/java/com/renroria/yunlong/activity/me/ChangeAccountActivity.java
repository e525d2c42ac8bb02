/*
 * Lets a signed-in user move their login to a new mobile number in two steps: the password and
 * number are sent to ask for a verification code, then the password, number and code are submitted
 * together. Both requests go through ServiceRequestManager with this activity as the listener, and
 * each reply comes back to onSuccess under an intent code. A good reply on the code branch starts
 * a background thread that posts one message per second to PasswordHandler, which relabels btCode
 * with the seconds left and makes it clickable again at zero. A good reply on the submit branch
 * shows success and calls exitApp.
 */
package com.renroria.yunlong.activity.me;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.LogUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.view.SimpleOptionView;
import com.zyf.fwms.commonlibrary.utils.FormatUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 修改登录账号
 */
public class ChangeAccountActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.bt_code)
    Button btCode;

    /**
     * Built together with the activity, so it is bound to the main thread's Looper; the countdown
     * thread posts to it and the button changes therefore run on the main thread.
     */
    private PasswordHandler myHandler = new PasswordHandler(this);

    /**
     * Holds the activity only through a weak reference, so a queued countdown message does not by
     * itself keep a closed activity reachable; once the reference is gone, messages are dropped.
     */
    private class PasswordHandler extends Handler {
        private final WeakReference<ChangeAccountActivity> weakReference;

        public PasswordHandler(ChangeAccountActivity changePhoneActivity) {
            weakReference = new WeakReference<>(changePhoneActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            ChangeAccountActivity changePhoneActivity = weakReference.get();
            if (changePhoneActivity != null) {
                // Messages from obtainMessage carry what 0 unless it is set, so every countdown
                // tick passes this check; arg1 holds the seconds left.
                if (msg.what == 0) {
                    try {
                        // arg1 of 0 is the last tick and restores the blue, clickable button; any
                        // positive value, for example 37, shows "(37)秒" on a grey button that
                        // cannot be clicked.
                        if (msg.arg1 == 0) {
                            btCode.setText("获取验证码");
                            btCode.setBackgroundColor(Color.parseColor("#689df8"));
                            btCode.setTextColor(Color.parseColor("#FFFFFF"));
                            btCode.setClickable(true);
                        } else {
                            btCode.setText("(" + msg.arg1 + ")秒");
                            btCode.setBackgroundColor(Color.parseColor("#b8bfcc"));
                            btCode.setClickable(false);
                        }
                    } catch (Exception e) {
                        LogUtil.i(e.getMessage());
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_account);
        ButterKnife.bind(this);

        ImmersionBar.with(this).statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true).init();

        initView();
    }

    private void initView() {
        simpleTileView.setTitle("更换手机");
        // onClick sends a click on the view with id right_parent to upMobile, which submits the
        // change.
        simpleTileView.setRightText("提交", this);

        btCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.bt_code) {
            getCode();
        } else if (i == R.id.right_parent) {
            upMobile();
        }
    }

    /**
     * Checks run in this order: password, then mobile format, then code. Each failure shows a
     * centred message and returns, so a request is only sent when all three checks pass.
     */
    private void upMobile() {
        String mobile = etMobile.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        String code = etCode.getText().toString().trim();

        if (TextUtils.isEmpty(pwd)) {
            showCenterInfoMsg("请输入密码");
            return;
        }

        if (!FormatUtil.isMobileNO(mobile)) {
            showCenterInfoMsg("请输入正确的手机号码");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            showCenterInfoMsg("请输入验证码");
            return;
        }

        //发送请求
        Map<String, String> params = new HashMap<>();
        // currentUserId comes from the inherited login bean that matches companyType, "1" or "2";
        // for any other value the key is left out of the body.
        if ("1".equals(companyType)) {
            params.put("currentUserId", ownerBean.getRows().getEmployeeId());
        } else if ("2".equals(companyType)) {
            params.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
        }
        params.put("mobilePhone", mobile);
        params.put("vercode", code);
        params.put("userPwd", pwd);

        ServiceRequestManager.getManager().changeMoblie(this,
                JsonMapListUtil.mapToJson(params),
                this);
    }

    /**
     * Unlike upMobile, this checks only the number format; the password is sent as typed, even
     * when it is empty.
     */
    private void getCode() {
        String mobile = etMobile.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();

        if (!FormatUtil.isMobileNO(mobile)) {
            showCenterInfoMsg("请输入正确的手机号码");
            return;
        }

        //发送请求
        Map<String, String> params = new HashMap<>();

        if ("1".equals(companyType)) {
            params.put("currentUserId", ownerBean.getRows().getEmployeeId());
        } else if ("2".equals(companyType)) {
            params.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
        }
        params.put("mobilePhone", mobile);
        params.put("userPwd", pwd);

        ServiceRequestManager.getManager().getChangeMoblieCode(this,
                JsonMapListUtil.mapToJson(params),
                this);
    }

    /**
     * The code-request branch and the submit branch share the 1033, 1008, 1002 and 202 messages; a
     * reply code not listed in a branch shows nothing.
     */
    @Override
    public void onSuccess(int intentCode, String jsonObject) {
        switch (intentCode) {
            case 1: {
                //获取验证码
                CommonStrBean bean = new Gson().fromJson(jsonObject, CommonStrBean.class);
                // Only code 200 starts the countdown, so the button stays usable after any error
                // reply.
                if (bean.getMessage().getCode() == 200) {
                    //开启线程 去处理验证码倒计时等操作
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Sends 60 ticks, from 59 down to 0, one second apart, so the button
                            // is locked for about a minute after the first tick.
                            for (int i = 59; i >= 0; i--) {
                                Message msg = myHandler.obtainMessage();
                                msg.arg1 = i;
                                myHandler.sendMessage(msg);
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).start();
                } else if (bean.getMessage().getCode() == 1033) {
                    showCenterInfoMsg("手机号码已注册");
                } else if (bean.getMessage().getCode() == 1008) {
                    showCenterInfoMsg("无权限访问");
                } else if (bean.getMessage().getCode() == 1002) {
                    showCenterInfoMsg("密码错误");
                } else if (bean.getMessage().getCode() == 202) {
                    showCenterInfoMsg("数据传输错误");
                }
                break;
            }

            case 2: {
                CommonStrBean bean = new Gson().fromJson(jsonObject, CommonStrBean.class);
                // Submit reply: 200 shows success and then calls exitApp; 1111 is the only code
                // handled here and not in the code-request branch.
                if (bean.getMessage().getCode() == 200) {
                    showCenterSuccessMsg("修改成功");
                    exitApp();
                } else if (bean.getMessage().getCode() == 1033) {
                    showCenterInfoMsg("手机号码已注册");
                } else if (bean.getMessage().getCode() == 1111) {
                    showCenterInfoMsg("验证码错误");
                } else if (bean.getMessage().getCode() == 1008) {
                    showCenterInfoMsg("无权限访问");
                } else if (bean.getMessage().getCode() == 1002) {
                    showCenterInfoMsg("密码错误");
                } else if (bean.getMessage().getCode() == 202) {
                    showCenterInfoMsg("数据传输错误");
                }
                break;
            }

            default: {
                break;
            }
        }

    }

    @Override
    public void onException(int intentCode, String errorMsg) {

    }
}
