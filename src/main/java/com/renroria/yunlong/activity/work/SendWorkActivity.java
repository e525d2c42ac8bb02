/*
 * Runs the screen for raising a work order. Each static opener builds an Intent, and for company
 * type "1" it first asks the server whether orders may be sent, starting the screen only on
 * approval. The screen shows a two-tab pager: a details form and an attachment list. On send, it
 * merges the form map with comma-joined attachment fields and may run an asset check for
 * cross-desk transfer before posting the order. The result arrives in onSuccess, which either
 * shows a message or broadcasts refresh events and closes; isSimple and isWander are fixed in
 * onCreate and reused by the pager and every send call.
 */
package com.renroria.yunlong.activity.work;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.adapter.TablayoutAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.UpdateUserIconBean;
import com.renroria.yunlong.bean.WorkBean;
import com.renroria.yunlong.event.SendWorkEvent;
import com.renroria.yunlong.event.WorkDeskFreshEvent;
import com.renroria.yunlong.fragment.FileUploadFragment;
import com.renroria.yunlong.fragment.SendWorkDetailFragment;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.ClickUtil;
import com.renroria.yunlong.utils.DialogUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 发起工单
 */
public class SendWorkActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener {

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.bt_send_work)
    Button btSendWork;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Filled only by the asset-specific opener; when it is empty, onCreate treats the launch as
     * coming from the animated opener and plays the reveal.
     */
    private String hardwareId;//特定资产id

    private Unbinder unBinder;
    //是否为简单开单用户
    private boolean isSimple = true;
    /**
     * Both pages are created in initView and kept here so onClick can read the form map and the
     * attachment list from them.
     */
    private FileUploadFragment fileUploadFragment;
    private SendWorkDetailFragment sendWorkDetailFragment;
    // 是否配置跨服务台转交
    private String isWander;


    /**
     * 带揭示动画打开发起工单页面
     */
    public static void openActivity(BaseActivity context, View view, String hardwareId) {
        // Reveal centre is the view's horizontal middle and half a height above its top, using
        // getX/getY, which are relative to its parent; e.g. x=100, y=500, width 80, height 40
        // gives x=140, y=480 and a start radius of 40. The end radius is the whole window height
        // so the circle covers the screen.
        Intent intent = new Intent(context, SendWorkActivity.class);
        intent.putExtra("x", (int) view.getX() + view.getWidth() / 2);
        intent.putExtra("y", (int) view.getY() - view.getHeight() / 2);
        intent.putExtra("start_radius", view.getWidth() / 2);
        intent.putExtra("end_radius", context.getWindow().getDecorView().getHeight());
        // Only company type "1" needs server approval and only that path sets the isWander extra;
        // otherwise the screen opens at once and isWander arrives as null.
        if ("1".equals(YunLongApplication.getCompanyType())) {
            ServiceRequestManager.getManager().queryCanSendOrder(context, hardwareId, new HttpTaskListener() {
                @Override
                public void onSuccess(int actionId, String str) {
                    //成功回调
                    CommonStrBean commonBean = new Gson().fromJson(str, CommonStrBean.class);
                    // The screen opens only on code 200 with non-null rows, and rows becomes
                    // isWander. Codes 1041 to 1043 show a setup hint; any other code shows nothing
                    // and the screen does not open.
                    if (commonBean.getMessage().getCode() == 200 && commonBean.getRows() != null) {
                        intent.putExtra("isWander", commonBean.getRows());
                        context.startActivity(intent);
                    } else {
                        switch (commonBean.getMessage().getCode()) {
                            case 1041:
                                context.showCenterInfoMsg("请启用流转规则");
                                break;
                            case 1042:
                                context.showCenterInfoMsg("请配置流转规则");
                                break;
                            case 1043:
                                context.showCenterInfoMsg("请给服务台配置服务台角色");
                                break;
                            default:
                                break;
                        }

                    }
                }

                @Override
                public void onException(int actionId, String str) {
                    // On a network failure only an error is shown and the screen is not opened.
                    context.showTopWrongMsg(context.getResources().getString(R.string.net_work_error));
                }
            });
        }else{
            context.startActivity(intent);
        }

    }

    /**
     * 针对指定资产打开发起工单页面
     */
    public static void openActivity(BaseActivity context, String rgwId, String rgwTitle, String companyName, String flatformCode, String rgoCode, String pageType) {
        // No reveal extras are put here, but hardwareId is set, so onCreate skips the animation.
        Intent intent = new Intent(context, SendWorkActivity.class);
        intent.putExtra("hardwareId", rgwId);
        intent.putExtra("hardwareName", rgwTitle);
        intent.putExtra("companyName", companyName);
        intent.putExtra("companyCode", flatformCode);
        intent.putExtra("bindFlag", rgoCode);

        if ("1".equals(YunLongApplication.getCompanyType())) {
            // Same approval check and response handling as the animated opener, but keyed by the
            // company code argument rather than an asset id.
            ServiceRequestManager.getManager().queryCanSendOrder(context, flatformCode, new HttpTaskListener() {
                @Override
                public void onSuccess(int actionId, String str) {
                    //成功回调
                    CommonStrBean commonBean = new Gson().fromJson(str, CommonStrBean.class);
                    if (commonBean.getMessage().getCode() == 200 && commonBean.getRows() != null) {
                        intent.putExtra("isWander", commonBean.getRows());
                        context.startActivity(intent);
                    } else {
                        switch (commonBean.getMessage().getCode()) {
                            case 1041:
                                context.showCenterInfoMsg("请启用流转规则");
                                break;
                            case 1042:
                                context.showCenterInfoMsg("请配置流转规则");
                                break;
                            case 1043:
                                context.showCenterInfoMsg("请给服务台配置服务台角色");
                                break;
                            default:
                                break;
                        }

                    }
                }

                @Override
                public void onException(int actionId, String str) {
                    context.showTopWrongMsg(context.getResources().getString(R.string.net_work_error));
                }
            });
        }else{
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_send_work);
        // Binding must follow setContentView so the views it looks up exist; the Unbinder is kept
        // for onDestroy.
        unBinder = ButterKnife.bind(this);

        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();

        hardwareId = getIntent().getStringExtra("hardwareId");
        // Null unless the opener's approval check succeeded and stored the server's rows value.
        isWander = getIntent().getStringExtra("isWander");
        // 判断是否是简单用户
        if ("1".equals(YunLongApplication.getCompanyType())) {
            // Only company type "1" can be a simple user; every other type overrides the field's
            // default of true with false.
            isSimple = AppHelper.isSimepleUser(ownerBean);
        } else {
            isSimple = false;
        }

        // Only launches without an asset id carry the x/y/radius extras the reveal reads.
        if (TextUtils.isEmpty(hardwareId)) {
            initAnimation();
        }

        initView();
    }

    private void initAnimation() {
        // Posted so it runs after layout: the reveal needs an attached, measured llRoot, and the
        // title bar's height must be known to offset y.
        llRoot.post(() -> {
            // Below Lollipop no animation is run and the page simply appears.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Animator circularReveal = ViewAnimationUtils.createCircularReveal(llRoot,
                        getIntent().getIntExtra("x", 0),
                        getIntent().getIntExtra("y", 0) + simpleTileView.getHeight(),
                        getIntent().getIntExtra("start_radius", 0),
                        getIntent().getIntExtra("end_radius", 0));
                circularReveal.setInterpolator(new AccelerateInterpolator());
                circularReveal.setDuration(300);
                circularReveal.start();
            }
        });
    }

    private void initView() {
        simpleTileView.setTitle("发起工单");

        // The title view shares this listener, but onClick has a case only for the send button, so
        // a title tap reaches just the double-click check.
        simpleTileView.getTitleView().setOnClickListener(this);

        btSendWork.setOnClickListener(this);

        // Titles are matched to fragments by position, so this order must stay the same as the
        // fragment list below.
        String[] viewPagerTitles = new String[]{
                "基本信息",
                "添加附件"
        };


        List<Fragment> fragments = new ArrayList<>();
        // isSimple and isWander are handed to the form page here and cannot change afterwards,
        // since both are read once in onCreate.
        sendWorkDetailFragment = new SendWorkDetailFragment(isSimple, isWander);
        fileUploadFragment = new FileUploadFragment();
        fragments.add(sendWorkDetailFragment);
        fragments.add(fileUploadFragment);

        TablayoutAdapter tablayoutAdapter = new TablayoutAdapter(getSupportFragmentManager(), fragments, viewPagerTitles);
        viewPager.setAdapter(tablayoutAdapter);
        // 与ViewPager关联
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View view) {

        // A tap too soon after the previous one is rejected with a message before any request, so
        // a quick double tap sends one order at most.
        if (ClickUtil.isDoubleClick(view)) {
            showCenterInfoMsg("操作过快");
            return;
        }

        switch (view.getId()) {
            case R.id.bt_send_work:
                // The map is changed below before it is sent.
                HashMap<String, String> sendWorkInfo = sendWorkDetailFragment.getSendWorkInfo();
                // A null or empty map from the form means nothing is sent and no message is shown
                // here.
                if (sendWorkInfo == null || sendWorkInfo.size() == 0) {
                    return;
                }

                List<UpdateUserIconBean> photoInfo = fileUploadFragment.getPhotoInfo();

                StringBuilder fileName = new StringBuilder();
                StringBuilder filePath = new StringBuilder();
                StringBuilder fileSize = new StringBuilder();
                StringBuilder fileTime = new StringBuilder();
                //处理附件相关信息
                for (int i = 0; i < photoInfo.size(); i++) {
                    UpdateUserIconBean updateUserIconBean = photoInfo.get(i);
                    // The last item gets no trailing comma, so the four strings stay aligned by
                    // position; e.g. a.jpg and b.png give "a.jpg,b.png". With no attachments all
                    // four are empty strings.
                    if (i == photoInfo.size() - 1) {
                        fileName.append(updateUserIconBean.getName());
                        filePath.append(updateUserIconBean.getPath());
                        fileSize.append(updateUserIconBean.getSize());
                        fileTime.append(updateUserIconBean.getFileTime());
                    } else {
                        fileName.append(updateUserIconBean.getName()).append(",");
                        filePath.append(updateUserIconBean.getPath()).append(",");
                        fileSize.append(updateUserIconBean.getSize()).append(",");
                        fileTime.append(updateUserIconBean.getFileTime()).append(",");
                    }
                }
                sendWorkInfo.put("filenames", fileName.toString());
                sendWorkInfo.put("attachPath", filePath.toString());
                sendWorkInfo.put("attachSize", fileSize.toString());
                sendWorkInfo.put("fileTime", fileTime.toString());
                // 配置并开启跨服务台转交 需要调用接口查询资产信息 并做一些处理逻辑
                if ("2".equals(StringUtils.value(isWander)) && !StringUtils.isEmpty(sendWorkInfo.get("hardWareIds"))
                        && "0".equals(StringUtils.value(sendWorkInfo.get("outsourceFlag")))) {
                    // Asset check runs only when isWander is "2", the form has hardWareIds and
                    // outsourceFlag is "0"; otherwise the order is sent directly below. The query
                    // carries the current user, the form's objectCode and isWander.
                    Map<String, String> map = new HashMap<>(16);
                    map.put("currentUserId", getCurrentUserId());
                    map.put("objectCode", StringUtils.value(sendWorkInfo.get("objectCode")));
                    map.put("isWander", isWander);

                    ServiceRequestManager.getManager().queryWorkAssetInfo(SendWorkActivity.this, JsonMapListUtil.mapToJson(map), new HttpTaskListener() {
                        @Override
                        public void onSuccess(int actionId, String str) {
                            CommonStrBean bean = new Gson().fromJson(str, CommonStrBean.class);
                            if (bean != null && bean.getMessage() != null) {
                                // The code is compared as a string, so numeric codes must match
                                // the case labels exactly.
                                switch (StringUtils.value(bean.getMessage().getCode())) {
                                    // 子服务台不唯一时确认后生成多个工单
                                    case "1044":
                                        // rows is read as the number of sub-desks; a non-numeric
                                        // value makes Integer.valueOf throw NumberFormatException.
                                        // With 2 or more the user must confirm, while 1 or fewer
                                        // sends at once without inNums.
                                        if (Integer.valueOf(StringUtils.value(bean.getRows())) > 1) {
                                            DialogUtils.showDialog(SendWorkActivity.this, "资产类别流转子服务台不唯一，将生成多个工单", false, new DialogUtils.OnDialogClickListener() {
                                                @Override
                                                public void onCancel(Dialog dialog) {
                                                    // Cancelling only closes the dialog; no order is
                                                    // sent.
                                                    dialog.dismiss();
                                                }

                                                @Override
                                                public void onConfirm(Dialog dialog) {
                                                    // inNums is added only on this confirm path, telling
                                                    // the send call how many orders to create.
                                                    sendWorkInfo.put("inNums", StringUtils.value(bean.getRows()));
                                                    // Every send passes this activity as listener, so
                                                    // all outcomes end in its onSuccess/onException
                                                    // below.
                                                    ServiceRequestManager.getManager().sendWorkOrder(SendWorkActivity.this, isSimple, JsonMapListUtil.mapToJson(sendWorkInfo), SendWorkActivity.this);
                                                }
                                            });
                                        } else {
                                            ServiceRequestManager.getManager().sendWorkOrder(SendWorkActivity.this, isSimple, JsonMapListUtil.mapToJson(sendWorkInfo), SendWorkActivity.this);
                                        }
                                        break;
                                    // 请配置多服务台下资产类别的人员配置和流转规则
                                    case "1042":
                                        showCenterInfoMsg("请配置多服务台下资产类别的人员配置和流转规则");
                                        break;
                                    // 数据不存在
                                    case "1004":
                                        showCenterInfoMsg("数据不存在");
                                        break;
                                    case "200":
                                        // A plain success sends the order unchanged; codes other
                                        // than the listed ones do nothing.
                                        ServiceRequestManager.getManager().sendWorkOrder(SendWorkActivity.this, isSimple, JsonMapListUtil.mapToJson(sendWorkInfo), SendWorkActivity.this);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }

                        @Override
                        public void onException(int actionId, String str) {
                            showTopWrongMsg(getResources().getString(R.string.net_work_error));
                        }
                    });
                } else {
                    ServiceRequestManager.getManager().sendWorkOrder(this, isSimple, JsonMapListUtil.mapToJson(sendWorkInfo), this);
                }
                break;
        }
    }

    @Override
    public void onSuccess(int actionId, String str) {
        WorkBean workBean = new Gson().fromJson(str, WorkBean.class);
        // Only code 200 is handled; any other code gives no feedback. overLimit "1" fills the
        // limit message with version name, version number and current count, and "2" maps
        // messageCode to a hint.
        if (workBean.getMessage().getCode() == 200) {
            if ("1".equals(workBean.getRows().getOverLimit())) {
                showCenterInfoMsg(String.format(getResources().getString(R.string.send_work_fail),
                        workBean.getRows().getVersionName(),
                        workBean.getRows().getVersionNumber(),
                        workBean.getRows().getCurrentNumber()));
            } else if ("2".equals(workBean.getRows().getOverLimit())) {
                switch (StringUtils.value(workBean.getRows().getMessageCode())) {
                    case "1043":
                        showCenterInfoMsg("请配置多服务台下人员配置和流转规则");
                        break;
                    // 数据不存在
                    case "1004":
                        showCenterInfoMsg("数据不存在");
                        break;
                    default:
                        // Unlisted message codes fall back to the server's own message text.
                        showCenterInfoMsg(workBean.getMessage().getMessage());
                        break;
                }
            } else {
                showCenterSuccessMsg("成功");
                // 发送改变工作界面数据的通知
                EventBus.getDefault().post(new SendWorkEvent());
                EventBus.getDefault().post(new WorkDeskFreshEvent(10001));
                finish();
            }
        }
    }

    @Override
    public void onException(int actionId, String str) {
        showTopWrongMsg(getResources().getString(R.string.net_work_error));
    }

    @Override
    protected void onDestroy() {
        // Guarded in case onCreate stopped before binding; unbinding nulls the view fields.
        if (unBinder != null) {
            unBinder.unbind();
        }
        super.onDestroy();
    }
}
