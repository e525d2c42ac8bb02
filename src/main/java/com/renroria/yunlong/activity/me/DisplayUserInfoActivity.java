/*
 * Shows one employee's profile. onCreate reads the employee id and a viewing-side flag from the
 * Intent, works out which company type to query as, and posts a request to that type's employee
 * endpoint. On a good reply the parsed row fills the bound views. If the first lookup finds no
 * user, the flag is switched to "1" and the lookup runs once more against the opposite company
 * type. The loaded row is kept so the chat button can open a private conversation with that
 * person.
 */
package com.renroria.yunlong.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.InformationBean;
import com.renroria.yunlong.event.ChatCloseEvent;
import com.renroria.yunlong.event.ChatListCloseEvent;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.http.HttpPresenter;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.LogUtil;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.RatingBar;
import com.renroria.yunlong.view.RoundImageView;
import com.renroria.yunlong.view.SimpleOptionView;
import com.zyf.fwms.commonlibrary.utils.GlideUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;

/**
 * 查看人员信息
 */
public class DisplayUserInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Title bar; its text is set in onCreate right after binding.
     */
    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.bt_chat)
    Button btChat;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.rtb_star_fives)
    RatingBar rtbStarFives;
    @BindView(R.id.tv_star_count)
    TextView tvStarCount;
    @BindView(R.id.rl_nickName)
    LinearLayout rlNickName;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_work_number)
    TextView tvWorkNumber;
    @BindView(R.id.rl_click_replace)
    RelativeLayout rlClickReplace;
    @BindView(R.id.tv_sex_text)
    TextView tvSexText;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.tv_birthday_text)
    TextView tvBirthdayText;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.rl_born)
    RelativeLayout rlBorn;
    @BindView(R.id.tv_department_text)
    TextView tvDepartmentText;
    @BindView(R.id.tv_department_name)
    TextView tvDepartmentName;
    @BindView(R.id.rl_department)
    RelativeLayout rlDepartment;
    @BindView(R.id.tv_userGroup_text)
    TextView tvUserGroupText;
    @BindView(R.id.tv_userGroup_name)
    TextView tvUserGroupName;
    @BindView(R.id.rl_grouping)
    RelativeLayout rlGrouping;
    @BindView(R.id.tv_employee_text)
    TextView tvEmployeeText;
    @BindView(R.id.tv_employee_code)
    TextView tvEmployeeCode;
    @BindView(R.id.rl_job_number)
    RelativeLayout rlJobNumber;
    @BindView(R.id.tv_role_text)
    TextView tvRoleText;
    @BindView(R.id.tv_role_name)
    TextView tvRoleName;
    @BindView(R.id.rl_character)
    RelativeLayout rlCharacter;
    @BindView(R.id.tv_status_text)
    TextView tvStatusText;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.tv_mobile_text)
    TextView tvMobileText;
    @BindView(R.id.tv_mobile_Phone)
    TextView tvMobilePhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_office_telephone_title)
    TextView tvOfficeTelephoneTitle;
    @BindView(R.id.tv_office_telephone)
    TextView tvOfficeTelephone;
    @BindView(R.id.rl_office_phone)
    RelativeLayout rlOfficePhone;
    @BindView(R.id.tv_email_text)
    TextView tvEmailText;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.rl_email)
    RelativeLayout rlEmail;
    @BindView(R.id.tv_special_text)
    TextView tvSpecialText;
    @BindView(R.id.tv_special_name)
    TextView tvSpecialName;
    @BindView(R.id.rl_special)
    RelativeLayout rlSpecial;
    @BindView(R.id.iv_certificate_text)
    TextView ivCertificateText;
    @BindView(R.id.iv_certificate_icon)
    ImageView ivCertificateIcon;
    @BindView(R.id.tv_certificate_name)
    TextView tvCertificateName;
    @BindView(R.id.rl_certificate)
    RelativeLayout rlCertificate;
    /**
     * Chat row; setData shows it or hides it for each loaded row.
     */
    @BindView(R.id.rl_chat)
    RelativeLayout rlChat;
    /**
     * Returned by ButterKnife.bind; calling unbind on it nulls every bound field.
     */
    private Unbinder unBinder;

    /**
     * Id of the person being viewed, taken from the Intent; it is sent in the request and passed
     * on to the certificate screen.
     */
    private String employeeId;
    /**
     * 为空或0时按本公司身份查看，1时按另一类公司身份查看
     */
    private String sourceFlagCode;
    /**
     * 1业主 2服务商
     */
    private String thisCompanyType = "";
    /**
     * Last row passed to setData; it stays null until a lookup succeeds, and the chat button does
     * nothing while it is null.
     */
    private InformationBean.Rows bean;

    /**
     * 打开查看人员信息
     */
    public static void openActivity(Context context, String employeeId, String sourceFlagCode) {
        // The extra keys must match the ones onCreate reads back, or both values arrive as null.
        Intent intent = new Intent(context, DisplayUserInfoActivity.class);
        intent.putExtra("employeeId", employeeId);
        intent.putExtra("sourceFlagCode", sourceFlagCode);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binding looks views up in the
        // window's decor view.
        setContentView(R.layout.activity_display_user_info);
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();

        // Both extras are read before initData, because getThisCompanyType branches on
        // sourceFlagCode.
        employeeId = getIntent().getStringExtra("employeeId");
        sourceFlagCode = getIntent().getStringExtra("sourceFlagCode");

        simpleTileView.setTitle("人员信息");

        // Only the certificate row and the chat button get click handling; the other bound rows
        // are display-only.
        rlCertificate.setOnClickListener(this);
        btChat.setOnClickListener(this);
        initData();
    }

    /**
     * Order matters: thisCompanyType must be derived first, because getNormalUserData picks its
     * URL from it. The success callback calls this again for the one retry.
     */
    public void initData() {
        getThisCompanyType();
        getNormalUserData();

    }

    /**
     * Builds a fresh presenter on each call, so the retry sends its own request with its own
     * loading dialog.
     */
    private void getNormalUserData() {
        HttpPresenter httpPresenter = new HttpPresenter(this);
        //1业主 2服务商
        if ("1".equals(thisCompanyType)) {
            // The endpoint follows the derived viewing type: "1" uses the owner URL and "2" uses
            // the service URL.
            httpPresenter.setUrl(Api.$().OWNER_EMPLOYEE_URL);
        } else if ("2".equals(thisCompanyType)) {
            httpPresenter.setUrl(Api.$().SERVICE_EMPLOYEE_URL);
        }
        httpPresenter.setshowDialogcontent("正在加载");
        // The JSON is built by string concatenation. For example, employeeId E1 gives
        // {employeeId:"E1"}.
        httpPresenter.putParam("jsonBean", "{employeeId:\"" + employeeId + "\"}");
        httpPresenter.setCallBack(new HttpTaskListener() {
            @Override
            public void onSuccess(int requestCode, String response) {
                Gson gson = new Gson();
                InformationBean bean = gson.fromJson(response, InformationBean.class);
                // Code 200 only means the call worked; a missing row or an empty userId is treated
                // as "not found for this company type".
                if (bean.getMessage().getCode() == 200) {
                    if (bean.getRows() != null && !TextUtils.isEmpty(bean.getRows().getUserId())) {
                        setData(bean.getRows());
                    } else if (!"1".equals(sourceFlagCode)) {
                        // 本公司查不到时，改为按另一类公司查询一次
                        sourceFlagCode = "1";
                        // Example: the viewer's companyType is "1" and the flag is empty, so the
                        // first query runs as "1". An empty result sets the flag to "1", and
                        // initData now derives "2" and queries the service URL. If that is empty
                        // too, the flag is already "1", so nothing more happens and the views stay
                        // blank.
                        initData();
                    }
                } else {
                    // A non-200 reply shows the server's message and makes no retry.
                    showCenterInfoMsg(bean.getMessage().getMessage());
                }
            }

            @Override
            public void onException(int requestCode, String error) {
                // Failures are only logged; the views stay as they were.
                LogUtil.i("查看人员信息错误:" + error);
            }
        });
        httpPresenter.post();
    }

    /**
     * Fills every profile view from one row. Fields whose codes match no known value keep their
     * previous text.
     */
    public void setData(InformationBean.Rows bean) {
        this.bean = bean;

        String id = "";
        // id is the signed-in user's own employee id, taken from the inherited login bean that
        // matches companyType. The chat row shows only when the viewed person's state is "1" and
        // they are not the viewer.
        if ("1".equals(companyType))
            id = ownerBean.getRows().getEmployeeId();
        else if ("2".equals(companyType))
            id = serviceLoginBean.getRows().getEmployeeId();

        //显示发起聊天按钮：不显示自己的
        if ("1".equals(bean.getState())
                && !id.equals(employeeId))
            rlChat.setVisibility(View.VISIBLE);
        else
            rlChat.setVisibility(View.GONE);

        String url = "1".equals(thisCompanyType) ? "" : "";
        // The avatar path is appended to the file host URL, and the header load options from
        // GlideUtil are applied.
        Glide.with(this)
                .load(url + Api.$().OSS_FILE_URL + bean.getAvatar())
                .apply(GlideUtil.$().getHeaderOption())
                .into(ivHead);
        tvNickname.setText(bean.getName());

        tvWorkNumber.setText("已解决工单  " + StringUtils.value(bean.getWorkOrderNumber()));

        // Gender code "0" shows 女 and "1" shows 男; any other code leaves the text unchanged.
        if ("0".equals(bean.getGender())) {
            tvSex.setText("女");
        } else if ("1".equals(bean.getGender())) {
            tvSex.setText("男");
        }

        // Keeps the date part of an ISO-style timestamp. For example, "1990-05-01T00:00:00" shows
        // as "1990-05-01".
        if (!TextUtils.isEmpty(bean.getBirthday())) {
            String birthday;
            String[] strings = bean.getBirthday().split("T");
            birthday = strings[0];
            tvBirthday.setText(birthday);
        }

        tvDepartmentName.setText(bean.getDepartmentName());

        tvUserGroupName.setText(bean.getUserGroupName());

        tvEmployeeCode.setText(bean.getEmployeeCode());

        tvRoleName.setText(bean.getRoleName());

        // State "1" shows the engineer status ("1" → 正常, "2" → 挂起), and state "2" shows 删除.
        if ("1".equals(bean.getState())) {
            if ("1".equals(bean.getEngineerStatus())) {
                tvState.setText("正常");
            } else if ("2".equals(bean.getEngineerStatus())) {
                tvState.setText("挂起");
            }
        } else if ("2".equals(bean.getState())) {
            tvState.setText("删除");
        }

        tvMobilePhone.setText(bean.getMobilePhone());

        tvOfficeTelephone.setText(bean.getOfficeTelephone());

        tvEmail.setText(bean.getEmail());

        tvSpecialName.setText(bean.getTechnicalQualifName());

        // The rating is read from getLock: empty gives 0, and "4.5" gives 4.5 stars with the text
        // "4.5". A non-numeric value makes parseFloat throw NumberFormatException.
        float star = Float.parseFloat(TextUtils.isEmpty(bean.getLock()) ? "0" : bean.getLock());
        rtbStarFives.setStar(star);
        tvStarCount.setText(!TextUtils.isEmpty(bean.getLock()) ? bean.getLock() : "0");
    }


    /**
     * 取得以何种身份去查看信息
     */
    private void getThisCompanyType() {
        // Empty or "0" means view as the user's own company type; "1" means view as the other one.
        // For example, companyType "1" with flag "1" gives "2", and companyType "2" with flag "1"
        // gives "1". Any other flag leaves the value unchanged.
        if (TextUtils.isEmpty(sourceFlagCode) || "0".equals(sourceFlagCode)) {
            thisCompanyType = companyType;
        } else if ("1".equals(sourceFlagCode)) {
            if ("1".equals(companyType))
                thisCompanyType = "2";
            else
                thisCompanyType = "1";
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id for the two listeners set in onCreate.
        switch (v.getId()) {

            case R.id.rl_certificate:
                // The certificate screen gets the derived viewing type and the employee id, so it
                // can look up the same person on the same side.
                Intent intent = new Intent(this, UserCertificateActivity.class);
                intent.putExtra("from", "friend");
                intent.putExtra("thisCompanyType", thisCompanyType);
                intent.putExtra("employeeId", employeeId);
                startActivity(intent);
                break;
            case R.id.bt_chat:
                // Clicks made before a row has loaded are ignored, because creatGroup reads the
                // avatar, id and name from bean.
                if (bean != null)
                    creatGroup();
                break;
        }
    }

    private void creatGroup() {
        // Both close events are posted before the conversation is started, so subscribers receive
        // them first.
        EventBus.getDefault().post(new ChatListCloseEvent());
        EventBus.getDefault().post(new ChatCloseEvent());
        Bundle bundle = new Bundle();
        String url = "1".equals(thisCompanyType) ? "" : "";
        // The avatar URL is built the same way as in setData and is passed to the conversation in
        // the bundle.
        bundle.putString("url", url + Api.$().OSS_FILE_URL + bean.getAvatar());
        // Opens a private conversation whose target id is the viewed employee's id and whose title
        // is their name.
        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, bean.getEmployeeId(), bean.getName(), bundle);
    }

}
