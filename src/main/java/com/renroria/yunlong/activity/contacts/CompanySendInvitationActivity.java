/*
 * Screen for sending a company-friend invitation to one enterprise, whose name and code arrive as
 * Intent extras. A tap on the send button calls refreshCompanyInfo. When the reply for action 879
 * comes back, the own company's info is stored in AppHelper, and the invitation is sent only if
 * its check flag is "2". sendInvite builds a JSON body whose field order depends on companyType
 * and posts it. The reply for action 1 either closes the screen and posts a MsgCompanyInviEvent,
 * or maps the error code to a message.
 */
package com.renroria.yunlong.activity.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.FriendEnterpriseBean;
import com.renroria.yunlong.bean.SendInvaJsonBean;
import com.renroria.yunlong.event.MsgCompanyInviEvent;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.CircleTextImage;
import com.renroria.yunlong.view.SimpleOptionView;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements HttpTaskListener so the request manager reports each reply back here, told apart by
 * its action number.
 */
public class CompanySendInvitationActivity extends BaseActivity implements HttpTaskListener {

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.iv_pic)
    CircleTextImage ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_work_number)
    TextView tvWorkNumber;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_count_all)
    TextView tvCountAll;
    @BindView(R.id.bt_send)
    Button btSend;

    /**
     * Extra keys shared by openActivity and onCreate; both must use the same keys for the name and
     * code to arrive.
     */
    public static final String NAME = "name";
    public static final String CODE = "code";
    /**
     * Both start as empty strings, so later code never sees null even when the extras are missing.
     */
    private String companyCode = "";
    private String companyName = "";

    private Unbinder unBinder;


    /**
     * Starts the screen from any Context; both values travel as String extras under NAME and CODE.
     */
    public static void openActivity(Context context, String name, String code) {
        Intent intent = new Intent(context, CompanySendInvitationActivity.class);
        intent.putExtra(NAME, name);
        intent.putExtra(CODE, code);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_invitation);
        // Binding must follow setContentView and come before initView reads the fields; the
        // Unbinder is kept for onDestroy.
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();

        // A missing extra falls back to "", so sendInvite may then put an empty company code in
        // the body.
        companyCode = getIntent().getStringExtra(CODE) != null ? getIntent().getStringExtra(CODE) : "";
        companyName = getIntent().getStringExtra(NAME) != null ? getIntent().getStringExtra(NAME) : "";

        initView();
    }

    private void initView() {
        simpleTileView.setTitle("发起邀请");
        tvName.setText(companyName);
        ivPic.setText4CircleImage(String.valueOf(companyName));

        btSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click does not send directly; sending waits for the check handled under
                // action 879 in onSuccess.
                refreshCompanyInfo();
            }
        });

        // The 100-character limit and the emoji filter apply to typed and pasted text alike, and
        // they run before the watcher below sees the change.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100), AppHelper.emojiFilter});
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the whole current length, e.g. 37 after typing 37 characters,
                // and the length filter keeps it at 100 or below.
                int len = s.length();
                tvCount.setText(len + "");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void sendInvite() {
        // An empty box falls back to the default invitation text from resources, so the message
        // sent is never empty.
        String s = etContent.getText().toString();
        if (TextUtils.isEmpty(s)) {
            s = getResources().getString(R.string.invitation_company_input);
        }
        String json = "";
        // For type "1" the target company code goes first and the owner code second; for type "2"
        // the own service provider code goes first and the target code second; the employee id is
        // last in both.
        if ("1".equals(companyType)) {
            json = new Gson().toJson(new SendInvaJsonBean(companyCode, ownerBean.getRows().getOwnerCode(), s,
                    ownerBean.getRows().getEmployeeId()));
        } else if ("2".equals(companyType)) {
            json = new Gson().toJson(new SendInvaJsonBean(serviceLoginBean.getRows().getServiceProviderCode(),
                    companyCode, s,
                    serviceLoginBean.getRows().getEmployeeId()));
        } else {
            // Any other type leaves the body as an empty string, and the request below is still
            // sent.
            json = "";
        }


        // The reply arrives in onSuccess with action 1, or in onException.
        ServiceRequestManager.getManager().addComapnyFriend(CompanySendInvitationActivity.this, json, CompanySendInvitationActivity.this);
    }

    @Override
    public void onSuccess(int action, String result) {
        switch (action) {
            case 1:
                CommonStrBean commonStrBean = new Gson().fromJson(result, CommonStrBean.class);
                int code = commonStrBean.getMessage().getCode();

                // finish() only schedules the close, so the event below is still posted from this
                // instance.
                if (code == 200) {
                    showCenterSuccessMsg("邀请发送成功");
                    finish();
                    EventBus.getDefault().post(new MsgCompanyInviEvent());
                } else {
                    // Known codes get fixed texts, and for type "1" the texts for 1025 and 1026
                    // are the reverse of those for type "2". Unknown codes show the server's own
                    // message; any other type shows nothing.
                    if ("2".equals(companyType)) {
                        switch (code) {
                            case 1005:
                                showCenterInfoMsg("此公司已绑定");
                                break;
                            case 1008:
                                showCenterInfoMsg("无权限访问");
                                break;
                            case 1025:
                                showCenterInfoMsg("对方已发过申请，请进行确认！");
                                break;
                            case 1026:
                                showCenterInfoMsg("已发过申请，请等待对方确认！");
                                break;
                            default:
                                showCenterInfoMsg(commonStrBean.getMessage().getMessage());
                                break;
                        }
                    } else if ("1".equals(companyType)) {
                        switch (code) {
                            case 1005:
                                showCenterInfoMsg("此公司已绑定");
                                break;
                            case 1008:
                                showCenterInfoMsg("无权限访问");
                                break;
                            case 1025:
                                showCenterInfoMsg("已发过申请，请等待对方确认！");
                                break;
                            case 1026:
                                showCenterInfoMsg("对方已发过申请，请进行确认");
                                break;
                            default:
                                showCenterInfoMsg(commonStrBean.getMessage().getMessage());
                                break;
                        }
                    }
                }
                break;
            case 879:

                FriendEnterpriseBean friendEnterpriseBean = new Gson().fromJson(result,
                        FriendEnterpriseBean.class);
                // Stores the fresh company info globally, then reads the flag back through
                // AppHelper.
                AppHelper.setMyCompanyInfo(friendEnterpriseBean);
                String checkFlag = StringUtils.value(AppHelper.getMyCompanyInfo().getRows().getCheckFlag());

                // Only flag "2" lets the invitation go; any other value shows the not-certified
                // message instead.
                if ("2".equals(StringUtils.value(checkFlag))) {
                    sendInvite();
                } else {
                    showCenterInfoMsg("贵公司尚未认证,无法添加企业好友");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onException(int action, String result) {
        // Every failed action, whether the check or the send, shows the same network error text at
        // the top.
        showTopWrongMsg(getResources().getString(R.string.net_work_error));
    }

    @Override
    protected void onDestroy() {
        // The bound view fields are cleared before super.onDestroy; the null check covers a
        // destroy before binding ran.
        if (unBinder != null) {
            unBinder.unbind();
        }

        super.onDestroy();
    }
}
