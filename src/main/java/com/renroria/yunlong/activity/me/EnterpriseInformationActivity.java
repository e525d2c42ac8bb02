/*
 * Shows an enterprise's profile on a scrolling screen and sends taps on its rows to the
 * certification editor, the QR code screen and a certificate viewer. Data arrives as JSON in
 * onSuccess under request code 879, is parsed into enterpriseBean, and initData copies it into the
 * bound text views. refreshCompanyInfo is called on every resume, and MinePageRefreshEvent
 * messages re-run initData from the bean already held. initData also keeps the company name for
 * the scroll title and the company code for the QR screen. Scrolling past the company name block
 * swaps the title text and fades its colour in.
 */
package com.renroria.yunlong.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.contacts.CompanyCertificateActivity;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.FriendEnterpriseBean;
import com.renroria.yunlong.event.MinePageRefreshEvent;
import com.renroria.yunlong.utils.LogUtil;
import com.renroria.yunlong.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类名：EnterpriseInformationActivity
 * <p>
 * 类描述：企业信息
 */
public class EnterpriseInformationActivity extends BaseActivity implements View.OnClickListener, View.OnScrollChangeListener {

    private static final String TAG = "EnterpriseInformationActivity---:";
    @BindView(R.id.comppany_scrollview)
    ScrollView comppanyScrollview;
    private Unbinder unBinder;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_certif_status)
    TextView tvCertifStatus;
    @BindView(R.id.tv_numbering)
    TextView tvNumbering;   //企业编号
    @BindView(R.id.tv_contact)
    TextView tvContact; //联系人
    @BindView(R.id.tv_phone)
    TextView tvPhone;// 联系方式
    @BindView(R.id.tv_mail)
    TextView tvMail;// 联系邮箱
    @BindView(R.id.tv_documents)
    TextView tvDocuments;// 证件类型
    @BindView(R.id.tv_certificate_number)
    TextView tvCertificateNumber;// 证件编号
    @BindView(R.id.tv_alive_years)
    TextView tvAliveYears; // 存活年限
    @BindView(R.id.tv_address)
    TextView tvAddress; // 联系地址
    @BindView(R.id.rl_certification)
    RelativeLayout rlCertification; // 认证状态
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.rl_contact)
    RelativeLayout rlContact;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_business)
    RelativeLayout rlBusiness;
    @BindView(R.id.rl_documents)
    RelativeLayout rlDocuments;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    @BindView(R.id.rl_alive)
    RelativeLayout rlAlive;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.iv_code_next)
    ImageView ivCodeNext;
    @BindView(R.id.text_ode_next)
    TextView textOdeNext;
    @BindView(R.id.rl_mail)
    RelativeLayout rlMail;
    @BindView(R.id.text_contact)
    TextView textContact;
    @BindView(R.id.text_phone)
    TextView textPhone;
    @BindView(R.id.text_mail)
    TextView textMail;
    @BindView(R.id.text_alive_years)
    TextView textAliveYears;
    @BindView(R.id.text_address)
    TextView textAddress;
    @BindView(R.id.text_certif_status)
    TextView textCertifStatus;                      // 认证状态项标题
    @BindView(R.id.text_documents)
    TextView textDocuments;
    @BindView(R.id.text_qualification)
    TextView textQualification;
    @BindView(R.id.rl_qualification)
    RelativeLayout rlQualification;
    @BindView(R.id.text_photo_next)
    TextView textPhotoNext;
    @BindView(R.id.text_certificate_number)
    TextView textCertificateNumber;


    /**
     * Last parsed response; stays null until the first successful 879 response, and initData
     * returns early while it or its rows are null.
     */
    private FriendEnterpriseBean enterpriseBean;
    /**
     * Starts as an empty string rather than null, so the QR screen receives a non-null value even
     * if it is tapped before any data arrives.
     */
    private String companyCode = "";
    /**
     * Title text used once the page scrolls past the name block; null until initData fills it.
     */
    private String strCompanyName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_information);
        // Binding must come before initView and before any event can be delivered, because both
        // read the bound view fields.
        unBinder = ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so onEvent can run for the whole life of the
        // activity, including while it is in the background.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        initView();
    }

    private void initView() {
        ivBack.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        // The right-hand title-bar text is the edit entry; initData may hide it again depending on
        // the user's role.
        tvRight.setText("编辑");

        ivBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvTitle.setText("企业信息");
        rlCertification.setOnClickListener(this);
        rlCode.setOnClickListener(this);
        rlContact.setOnClickListener(this);
        rlPhone.setOnClickListener(this);
        rlDocuments.setOnClickListener(this);
        rlBusiness.setOnClickListener(this);
        rlPhoto.setOnClickListener(this);
        rlAlive.setOnClickListener(this);
        rlAddress.setOnClickListener(this);
        rlQualification.setOnClickListener(this);

        //标题栏渐变
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // View.setOnScrollChangeListener exists only from API 23, so on older devices the
            // title never changes while scrolling.
            comppanyScrollview.setOnScrollChangeListener(this);
        }
    }

    private void initData() {
        // refreshMcache runs before the null check, so it happens even when no response has been
        // parsed yet.
        refreshMcache();
        // Leaves every view at its layout default when nothing has been parsed or the response has
        // no rows.
        if (enterpriseBean == null || enterpriseBean.getRows() == null) {
            return;
        }
        tvCompanyName.setText(StringUtils.value(enterpriseBean.getRows().getCompanyName()));
        strCompanyName = StringUtils.value(enterpriseBean.getRows().getCompanyName());
        tvNumbering.setText(StringUtils.value(enterpriseBean.getRows().getCompanyCode()));
        companyCode = StringUtils.value(enterpriseBean.getRows().getCompanyCode());

        // Type "1" gets the owner label; any other value, including null, gets the service label.
        if ("1".equals(enterpriseBean.getRows().getType())) {
            tvType.setText("/业主");
        } else {
            tvType.setText("/服务端");
        }
        /**
         * CheckFlag<br/>
         * 0 未认证  1待认证  2已认证  3未通过认证
         */
        if ("0".equals(StringUtils.value(enterpriseBean.getRows().getCheckFlag()))) {
            // Each flag value 0 to 3 has one label; any other value matches no branch and keeps
            // whatever status text was shown before.
            tvCertifStatus.setText("未认证");
        } else if ("1".equals(StringUtils.value(enterpriseBean.getRows().getCheckFlag()))) {
            tvCertifStatus.setText("待认证");
        } else if ("2".equals(StringUtils.value(enterpriseBean.getRows().getCheckFlag()))) {
            tvCertifStatus.setText("已认证");
        } else if ("3".equals(StringUtils.value(enterpriseBean.getRows().getCheckFlag()))) {
            tvCertifStatus.setText("未通过认证");
        }

        tvContact.setText(StringUtils.value(enterpriseBean.getRows().getRegisterName()));
        tvPhone.setText(StringUtils.value(enterpriseBean.getRows().getCustomerPhone()));
        tvMail.setText(StringUtils.value(enterpriseBean.getRows().getMail()));

        // Only types 1 and 2 have labels; any other value keeps the earlier document text.
        if ("1".equals(StringUtils.value(enterpriseBean.getRows().getCertificateType()))) {
            tvDocuments.setText("营业执照");
        } else if ("2".equals(StringUtils.value(enterpriseBean.getRows().getCertificateType()))) {
            tvDocuments.setText("组织机构代码证");
        }

        tvCertificateNumber.setText(StringUtils.value(enterpriseBean.getRows().getCertificateNumber()));
        tvAliveYears.setText(StringUtils.value(enterpriseBean.getRows().getEffectiveAge()));

        //完整地址
        tvAddress.setText(StringUtils.value(enterpriseBean.getRows().getProvinceId()) +
                StringUtils.value(enterpriseBean.getRows().getCityId()) +
                StringUtils.value(enterpriseBean.getRows().getRegionId()) +
                StringUtils.value(enterpriseBean.getRows().getRegisterAddr()));

        // The company type decides which login data holds the role id: for an owner the check
        // passes when the id contains "12" anywhere, for a service user it must equal "12".
        // Passing shows the edit text and lets the certification row take clicks and focus;
        // failing hides the edit text and makes the row ignore clicks.
        if ("1".equals(enterpriseBean.getRows().getType())) { //我是业主
            if (ownerBean.getRows().getEmployee().getRoleId().contains("12")) {
                tvRight.setVisibility(View.VISIBLE);
                rlCertification.setClickable(true);
                rlCertification.setFocusable(true);
            } else {
                tvRight.setVisibility(View.GONE);
                rlCertification.setClickable(false);
                rlCertification.setFocusable(false);
            }
        } else { //我是服务端
            if ("12".equals(serviceLoginBean.getRows().getEmployee().getRoleId())) {
                tvRight.setVisibility(View.VISIBLE);
                rlCertification.setClickable(true);
                rlCertification.setFocusable(true);
            } else {
                tvRight.setVisibility(View.GONE);
                rlCertification.setClickable(false);
                rlCertification.setFocusable(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The certification row and the right-hand edit text share this case and both open the
            // certification editing screen.
            case R.id.rl_certification:
            case R.id.tv_right:  //认证状态编辑
                startActivity(new Intent(EnterpriseInformationActivity.this, EnterpriseCertificationActivity.class));
                break;
            case R.id.rl_code: //二维码
                // Passes the code saved by initData, which is still empty if no data has arrived
                // yet.
                QRCodeActivity.openActivity(EnterpriseInformationActivity.this, companyCode);
                break;
            case R.id.tv_edit: //编辑
                startActivity(new Intent(EnterpriseInformationActivity.this, EnterpriseCertificationActivity.class));
                break;
            case R.id.rl_photo:  //证件已上传
                // The certificate and qualification rows open the same viewer and differ only in
                // the certificateType extra, 31 versus 32, and the title; the "from" extra is
                // "info" in both.
                Intent intent = new Intent(EnterpriseInformationActivity.this, CompanyCertificateActivity.class);
                intent.putExtra("from", "info");
                intent.putExtra("certificateType", "31");
                intent.putExtra("title", "证件");  //显示的标题
                startActivity(intent);
                break;
            case R.id.rl_qualification: //查看资质证书
                Intent intent1 = new Intent(EnterpriseInformationActivity.this, CompanyCertificateActivity.class);
                intent1.putExtra("from", "info");
                intent1.putExtra("certificateType", "32");
                intent1.putExtra("title", "资质证书");  //显示的标题
                startActivity(intent1);
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MinePageRefreshEvent event) {
        // Runs on the main thread, so it may touch views directly. Only the two listed messages
        // act, and they re-render from the already parsed bean rather than parsing new JSON; other
        // messages are only logged.
        LogUtil.i(TAG + "接收到相关的event ：" + event.getMessage());
        switch (event.getMessage()) {
            case "UPDATE_COMPANY_INFO":
            case "UPDATE_USER_SPECIAL":
                initData();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first one right after onCreate, so
        // coming back from the editing screens triggers it again.
        refreshCompanyInfo();
    }

    @Override
    public void onSuccess(int requestCode, String request) {
        super.onSuccess(requestCode, request);
        // Only request code 879 is handled; its JSON body replaces enterpriseBean before the views
        // are redrawn. Malformed JSON makes Gson throw before initData runs, and other codes are
        // left to the base class call above.
        switch (requestCode) {
            case 879:
                enterpriseBean = new Gson().fromJson(request, FriendEnterpriseBean.class);
                initData();
                break;
        }
    }

    @Override
    public void onException(int requestCode, String errorMsg) {
        super.onException(requestCode, errorMsg);
        // Failures are only logged, so the views keep whatever they showed before.
        LogUtil.i(errorMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate; without it EventBus would keep a reference to the
        // destroyed activity and go on delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * height is the bottom edge of the company name block: its measured height plus its parent's
     * top offset within the scrolled content.
     */
    @Override
    public void onScrollChange(View v, int l, int t, int oldl, int oldt) {
        //1. 目标view的高度
        int height = tvCompanyName.getMeasuredHeight() + ((View) tvCompanyName.getParent()).getTop();
        //2.获取目前距离初始位置的透明值
        int alpha = 225 / height;

        // Below height the default title shows, opaque and regular; at or past it the company name
        // shows in fake bold with alpha set to alpha*(t-height), until t reaches twice height,
        // after which it is fully opaque.
        if (t >= height) {//如果当前scrollview 滚动的距离大于或者等于目标view的高度，则改变title栏的设置
            tvTitle.setText(this.strCompanyName);
            LogUtil.i("apha：" + alpha * (t - height));
            // Example: height 100 gives alpha 225/100 = 2; t = 150 gives 2*50 = 100; t = 200 gives
            // t-height = 100, which takes this branch and yields 255.
            if (t - height >= height) {
                tvTitle.setTextColor(Color.argb(255, 255, 255, 255));
            } else {
                tvTitle.setTextColor(Color.argb(alpha * (t - height), 255, 255, 255));
            }
            // Fake bold is set on the title's paint here and cleared in the else branch, so it
            // toggles each time the scroll crosses height.
            tvTitle.getPaint().setFakeBoldText(true);
        } else {
            tvTitle.setText("企业信息");
            tvTitle.setTextColor(Color.argb(255, 255, 255, 255));
            tvTitle.getPaint().setFakeBoldText(false);
        }
    }
}
