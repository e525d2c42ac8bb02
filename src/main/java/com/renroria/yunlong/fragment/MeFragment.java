/*
 * Shows the signed-in user's "me" page. onLazyLoad sets up the top bar, click handlers and scanner
 * visibility, then reqUserInfo asks the server for the employee's profile, and onSuccess fills in
 * the avatar, name and role and may show a two-step highlight guide. onResume and a
 * MinePageRefreshEvent both re-run refreshMcache and reqUserInfo, so the page refreshes when it
 * returns to view or when another screen posts UPDATE_USER_INFO. A scanner result arrives in
 * onActivityResult and is sent to the server with this company's code, and a response under
 * request code 880 goes through doCompareCompany before a company screen opens. The EventBus
 * registration made in getLayoutId is matched by the unregister in onDestroy.
 */
package com.renroria.yunlong.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.activity.SwitchCompanyActivity;
import com.renroria.yunlong.activity.me.CompanyInfoActivity;
import com.renroria.yunlong.activity.me.DisplayEnterpriseInfoActivity;
import com.renroria.yunlong.activity.me.EnterpriseInformationActivity;
import com.renroria.yunlong.activity.me.InformationActivity;
import com.renroria.yunlong.activity.me.SettingActivity;
import com.renroria.yunlong.activity.me.ShareActivity;
import com.renroria.yunlong.activity.work.HelpActivity;
import com.renroria.yunlong.activity.work.SearchActivity;
import com.renroria.yunlong.base.BaseLazyFragment;
import com.renroria.yunlong.bean.Company;
import com.renroria.yunlong.bean.InformationBean;
import com.renroria.yunlong.bean.OtherCompanyBean;
import com.renroria.yunlong.event.MinePageRefreshEvent;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.Api;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.qrcode.SimpleCaptureActivity;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.RoundImageView;
import com.zyf.fwms.commonlibrary.utils.GlideUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseLazyFragment implements View.OnClickListener, HttpTaskListener {

    private final static String TAG = "MeFragment---:";

    /**
     * Reused by each click case for the Intent it is about to start; nothing reads it afterwards.
     */
    private Intent intent;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_user_function)
    TextView tvUserFunction;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.tv_enterprise)
    TextView tvEnterprise;
    @BindView(R.id.tv_scaner)
    AppCompatTextView tvScaner;
    @BindView(R.id.tv_search)
    AppCompatTextView tvSearch;
    @BindView(R.id.tv_help)
    AppCompatTextView tvHelp;
    @BindView(R.id.tv_share)
    AppCompatTextView tvShare;
    @BindView(R.id.tv_setting)
    TextView tvSetting;

    /**
     * Recomputed from the current bean on every reqUserInfo call.
     */
    private boolean isAdmin = false;

    public MeFragment() {

    }

    @Override
    protected int getLayoutId() {
        // Registers with EventBus here, so every call to getLayoutId registers this instance;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        return R.layout.fragment_me;
    }

    @Override
    public void onLazyLoad() {
        // Hides the back button and turns the right-hand text into the switch-company entry, which
        // onClick routes to SwitchCompanyActivity.
        tvTitle.setText("我");
        ivBack.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("切换公司");

        rlNext.setOnClickListener(this);
        tvEnterprise.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        tvSetting.setOnClickListener(this);
        tvScaner.setOnClickListener(this);
        tvHelp.setOnClickListener(this);
        tvRight.setOnClickListener(this);

        // The scanner entry is offered only to users that AppHelper.isOutEngineer does not flag,
        // so flagged users cannot start the 9999 scan path.
        if (AppHelper.isOutEngineer(getCurrentBean())) {
            tvScaner.setVisibility(View.GONE);
        } else {
            tvScaner.setVisibility(View.VISIBLE);
        }

        reqUserInfo();
    }

    /**
     * Sends the current employee id as a JSON body {"employeeId": ...} along with the company
     * type; the reply arrives later in onSuccess or onException because this fragment is passed as
     * the listener.
     */
    private void reqUserInfo() {
        ServiceRequestManager serviceRequestManager = ServiceRequestManager.getManager();
        Map<String, Object> params = new HashMap<>();
        params.put("employeeId", getCurrentUserId());
        String data = JsonMapListUtil.mapToJson(params);
        serviceRequestManager.queryInfomationByEmployeeId(getActivity(), YunLongApplication.getCompanyType(), data, this);

        isAdmin = AppHelper.isAdmin(getCurrentBean());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only when this fragment is the visible page, so a hidden tab does not send a
        // profile request on every resume.
        if (getUserVisibleHint()) {
            refreshMcache();
            reqUserInfo();
        }
    }

    /**
     * Builds a two-page guide: first the switch-company text inside a circle with layout
     * view_guide_me_1, then the help entry with view_guide_me_2; neither page is dismissed by
     * tapping just anywhere.
     */
    private void showGuide() {
        // 【设置中心圆形高亮背景】
        HighlightOptions highlightOptions = new HighlightOptions.Builder()
                .setOnHighlightDrewListener((canvas, rectF) -> {
                    // Draws a dashed white outline around the highlight, 20 px on and 20 px off,
                    // with radius half the highlight width plus 10, so an 80 px wide target gets a
                    // 50 px circle.
                    Paint paint = new Paint();
                    paint.setColor(Color.WHITE);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(0.01f);
                    paint.setPathEffect(new DashPathEffect(new float[]{20, 20}, 0));
                    canvas.drawCircle(rectF.centerX(), rectF.centerY(),
                            rectF.width() / 2 + 10, paint);
                })
                .build();
        // The label is the class's simple name with a show count of 1 and alwaysShow false, so the
        // guide library counts displays under that label and stops after the first, although
        // onSuccess calls this on every visible profile response.
        NewbieGuide.with(this).setLabel(this.getClass().getSimpleName()).setShowCounts(1).alwaysShow(false)//总是显示，调试时可以打开
                .addGuidePage(
                        GuidePage.newInstance()
                                .setEverywhereCancelable(false)
                                .addHighLightWithOptions(
                                        tvRight, HighLight.Shape.CIRCLE, highlightOptions
                                )
                                .setLayoutRes(R.layout.view_guide_me_1, R.id.iv_guide_image)
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(tvHelp)
                        .setEverywhereCancelable(false)
                        .setLayoutRes(R.layout.view_guide_me_2, R.id.iv_guide_image))
                .show();
    }

    @Override
    public void onClick(View v) {
        // Each case either starts an activity directly or calls that activity's static opener;
        // settings uses request code 111 and the scanner 9999, and onActivityResult acts only on
        // 9999.
        switch (v.getId()) {
            case R.id.rl_next:
                intent = new Intent(getActivity(), InformationActivity.class);
                intent.putExtra("type", "me");
                startActivity(intent);
                break;
            case R.id.tv_enterprise:
                intent = new Intent(getActivity(), EnterpriseInformationActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_search:
                intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_help:
                HelpActivity.openActivity(getContext());
                break;
            case R.id.tv_share:
                intent = new Intent(getActivity(), ShareActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_setting:
                intent = new Intent(getActivity(), SettingActivity.class);
                startActivityForResult(intent, 111);
                break;
            case R.id.tv_scaner:
                SimpleCaptureActivity.openSannerActivity(this, 9999);
                break;
            case R.id.tv_right:
                SwitchCompanyActivity.openActivity(getContext());
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String s) {
        // Cases 3 and 4 parse the same InformationBean shape and differ only in the log tag and in
        // case 4 passing the name through StringUtils.value.
        switch (requestCode) {
            case 3:
                if (getUserVisibleHint()) {
                    showGuide();
                }
                // Calls showGuide before parsing, so the guide check runs even when the response
                // code is not 200.
                Log.e("业主返回个人信息", s);
                InformationBean informationBean = new Gson().fromJson(s, InformationBean.class);
                // Views change only when the message code is 200; any other code leaves the
                // previous avatar, name and role on screen.
                if (informationBean.getMessage().getCode() == 200) {
                    // The avatar path is appended to the OSS file URL; an empty path skips
                    // loading, so the current image stays.
                    if (StringUtils.value(informationBean.getRows().getAvatar()).length() > 0) {
                        Glide.with(getContext()).load(Api.$().OSS_FILE_URL + informationBean.getRows().getAvatar()).apply(GlideUtil.$().getHeaderOption()).into(ivHead);
                    }
                    tvNickname.setText(informationBean.getRows().getName());
                    tvUserFunction.setText(StringUtils.value(informationBean.getRows().getRoleName()));
                }
                break;
            case 4:
                if (getUserVisibleHint()) {
                    showGuide();
                }
                Log.e("服务商返回个人信息", s);
                InformationBean informationBean1 = new Gson().fromJson(s, InformationBean.class);
                if (informationBean1.getMessage().getCode() == 200) {
                    if (StringUtils.value(informationBean1.getRows().getAvatar()).length() > 0) {
                        Glide.with(getContext()).load(Api.$().OSS_FILE_URL + informationBean1.getRows().getAvatar()).apply(GlideUtil.$().getHeaderOption()).into(ivHead);
                    }
                    tvNickname.setText(StringUtils.value(informationBean1.getRows().getName()));
                    tvUserFunction.setText(StringUtils.value(informationBean1.getRows().getRoleName()));
                }
                break;
            case 880:
                // A null parse result and a missing company both end in the same "no enterprise
                // found" notice.
                OtherCompanyBean otherCompanyBean = new Gson().fromJson(s, OtherCompanyBean.class);
                if (otherCompanyBean != null) {
                    if (otherCompanyBean.getCompany() != null) {
                        doCompareCompany(otherCompanyBean.getCompany());
                    } else {
                        showCenterInfoMsg("没有查询到相关企业信息");
                    }
                } else {
                    showCenterInfoMsg("没有查询到相关企业信息");
                }
                break;
        }
    }

    @Override
    public void onException(int requestCode, String s) {
        // Every failed request, whatever its code, shows the same network-error message at the
        // top.
        showTopWrongMsg(getResources().getString(R.string.net_work_error));
    }

    /**
     * Rejects in order: own company not certified (checkFlag other than "2"), same type as the
     * other company for types "1" or "2", and other company not certified; only then does it open
     * a screen. For example, own type "1", other type "2", other checkFlag "2" and isBing "0"
     * reaches CompanyInfoActivity. A null company passes the first check and then does nothing.
     */
    public void doCompareCompany(Company company){
        //必须先自己认证成功才可以添加
        String checkFlag = AppHelper.getMyCompanyInfo().getRows().getCheckFlag();
        checkFlag = StringUtils.value(checkFlag);

        if (!"2".equals(StringUtils.value(checkFlag))){
            showCenterInfoMsg("贵公司尚未认证,无法添加企业好友");
            return;
        }

        if (company != null){
            String otherType = StringUtils.value(company.getType());
            // companyType is not declared here and comes from the base class; types other than "1"
            // and "2" pass both same-type checks.
            if ("1".equals(companyType) && companyType.equals(otherType)){
                showCenterInfoMsg("贵公司作为业主,只能邀请服务商成为好友企业");
                return;
            }

            if ("2".equals(companyType) && companyType.equals(otherType)){
                showCenterInfoMsg("贵公司作为服务商,只能邀请业主成为好友企业");
                return;
            }

            if (!"2".equals(company.getCheckFlag())){
                showCenterInfoMsg("对方还未认证,不能发送邀请");
                return;
            }

            String isBingFlag = StringUtils.value(company.getIsBing());
            // isBing "0" opens the company info screen with an empty extra argument; any other
            // value opens the display screen by company code.
            if ("0".equals(isBingFlag)){
                //未签约
                CompanyInfoActivity.openActivity(getActivity(),company,"");
            }else{
                //已签约
                DisplayEnterpriseInfoActivity.openActivity(getActivity(), StringUtils.value(company.getCompanyCode()));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MinePageRefreshEvent event) {
        String message = event.getMessage();
        switch (message){
            case "UPDATE_USER_INFO":
                refreshMcache();
                reqUserInfo();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Checked first so that destroying an instance that never reached getLayoutId does not
        // unregister an object EventBus never saw.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without a "result" string extra, such as a return from settings, are dropped
        // before the request code is looked at.
        if (data != null && data.getStringExtra("result") != null) {
            switch (requestCode) {
                case 9999:
                    if (data != null && data.getStringExtra("result") != null) {
                        //读取企业码，进行邀请

                        ServiceRequestManager serviceRequestManager = ServiceRequestManager.getManager();
                        String scanResult = StringUtils.value(data.getStringExtra("result"));
                        Map<String, String> params = new HashMap<>();
                        // Sends this company's code as isBingCompanyCode and the scanned text as
                        // companyCode; the reply comes back through this fragment's onSuccess or
                        // onException.
                        params.put("isBingCompanyCode", StringUtils.value(getCompanyCode())); //发邀请方的Code
                        params.put("companyCode", StringUtils.value(scanResult));
                        serviceRequestManager.scanCompanyQRcode(getActivity(), JsonMapListUtil.mapToJson(params), this);
                        return;
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
