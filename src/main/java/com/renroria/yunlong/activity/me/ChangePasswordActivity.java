/*
 * Changes the signed-in user's password. The old password typed on screen is checked on the device
 * against the one saved in SharedPreferences, and the new password is checked for a match and for
 * format. Only then is a request sent with the user id, the saved old password and the new one.
 * When the reply arrives, code 200 shows success and logs out through exitApp, and any other code
 * shows an account-or-password error.
 */
package com.renroria.yunlong.activity.me;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.zyf.fwms.commonlibrary.utils.FormatUtil;
import com.zyf.fwms.commonlibrary.utils.SharedPreUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码界面
 */
public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.et_original_pwd)
    EditText etOriginalPwd;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;

    private Unbinder unBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true).init();
        initData();
    }

    private void initData() {
        ivBack.setVisibility(View.VISIBLE);
        tvEdit.setVisibility(View.VISIBLE);
        tvTitle.setText("修改密码");
        ivBack.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        tvEdit.setText("保存");

        // Each field accepts at most 20 characters and passes its input through
        // AppHelper.emojiFilter; 20 is also the upper bound named in the format message.
        etPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), AppHelper.emojiFilter});
        etConfirmPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), AppHelper.emojiFilter});
        etOriginalPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20), AppHelper.emojiFilter});
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The preferences key follows companyType: "1" reads owner_pwd and any other value
            // reads service_pwd, both with an empty default. If nothing is saved, psw is "" and
            // any old password the user types fails the match.
            case R.id.tv_edit:
                if ("1".equals(companyType)) {
                    String id = ownerBean.getRows().getUserId();
                    //从SharedPreferences中读取保存的密码
                    String pwd = SharedPreUtil.getString(this, "owner_pwd", "");
                    checkPassWord(id, pwd);
                } else {
                    String id = serviceLoginBean.getRows().getUserId();
                    //从SharedPreferences中读取保存的密码
                    String pwd = SharedPreUtil.getString(this, "service_pwd", "");
                    checkPassWord(id, pwd);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks stop at the first failure, in this order: old password present, old equals psw, new
     * present, confirm present, new equals confirm, then FormatUtil.isPasswordFormat. For example,
     * typing "abc123" when "abc124" is saved stops at the second check.
     */
    public void checkPassWord(String id, String psw) {
        // Turns a null Editable into an empty string, so the length checks below never meet null.
        String originalpwd = etOriginalPwd.getText() == null ? "" : etOriginalPwd.getText().toString();
        String pwd = etPwd.getText() == null ? "" : etPwd.getText().toString();
        String confirmPwd = etConfirmPwd.getText() == null ? "" : etConfirmPwd.getText().toString();
        if (originalpwd.length() == 0) {
            showCenterInfoMsg("请输入原密码");
        } else if (!originalpwd.equals(psw)) {
            showCenterInfoMsg("请输入正确的原密码 ");
        } else if (pwd.length() == 0) {
            showCenterInfoMsg("请输入密码");
        } else if (confirmPwd.length() == 0) {
            showCenterInfoMsg("请输入确认密码");
        } else if (!pwd.equals(confirmPwd)) {
            showCenterInfoMsg("请确认两次输入密码是否匹配");
        } else if (!FormatUtil.isPasswordFormat(confirmPwd)) {
            showCenterInfoMsg("密码格式不正确,密码限制在6-20位数字、字母的组合");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("userId", id);
            // Sends the saved password, which the earlier check has made equal to the one the user
            // typed.
            params.put("oldpassword", psw);
            params.put("userPwd", pwd);
            ServiceRequestManager.getManager().changPassword(this, JsonMapListUtil.mapToJson(params), this);
        }
    }

    @Override
    public void onSuccess(int intentCode, String jsonObject) {
        // Intent codes 5 and 6 are handled the same way: success logs out, any other reply code
        // shows the same error.
        switch (intentCode) {
            case 5:
                CommonStrBean bean = new Gson().fromJson(jsonObject, CommonStrBean.class);
                if (bean.getMessage().getCode() == 200) {
                    showCenterSuccessMsg("修改成功");
                    exitApp();
                } else {
                    showCenterInfoMsg("账号或密码错误");
                }
                break;
            case 6:
                CommonStrBean deskBean = new Gson().fromJson(jsonObject, CommonStrBean.class);
                if (deskBean.getMessage().getCode() == 200) {
                    showCenterSuccessMsg("修改成功");
                    exitApp();
                } else {
                    showCenterInfoMsg("账号或密码错误");
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onException(int intentCode, String errorMsg) {
        // Every request failure shows the shared network-error string, whatever the intent code.
        showTopWrongMsg(getResources().getString(R.string.net_work_error));
    }
}
