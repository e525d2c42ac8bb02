/*
 * Builds a screen for creating an application form of the kind given by the orderType extra, with
 * two tabs: a form fragment and an attachment fragment. onCreate defaults orderType to "1" when
 * the extra is absent, and initView then picks the title and sets up the pager. The submit button
 * takes the form's field map, adds attachment names, paths and sizes as comma-joined strings, and
 * posts it; a 200 reply closes the screen and posts a WorkDeskFreshEvent. The scan icon opens a
 * scanner, and the scanned text is handed to whichever ScannerClickListener was registered through
 * setListener.
 */
package com.renroria.yunlong.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.TablayoutAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.ListResultBean;
import com.renroria.yunlong.bean.UpdateUserIconBean;
import com.renroria.yunlong.event.WorkDeskFreshEvent;
import com.renroria.yunlong.fragment.ApplyCommonFragment;
import com.renroria.yunlong.fragment.PhotoUpdataFragment;
import com.renroria.yunlong.qrcode.SimpleCaptureActivity;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CreateCommonApplyActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.bt_do)
    Button btDo;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;

    private TablayoutAdapter adapter;
    private List<Fragment> list;
    private PhotoUpdataFragment photoUpdataFragment;
    private ApplyCommonFragment applyCommonFragment;
    private String orderType = "";

    /**
     * The listener is public and can be replaced at any time; while none is set, scan results are
     * dropped in onActivityResult.
     */
    public ScannerClickListener getListener() {
        return listener;
    }
    public void setListener(ScannerClickListener listener) {
        this.listener = listener;
    }
    public ScannerClickListener listener;
    public interface ScannerClickListener {
        void scanner(String result);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_apply);
        ButterKnife.bind(this);
        // 显示扫码按钮
        ivEdit.setVisibility(View.VISIBLE);
        ivEdit.setImageResource(R.mipmap.scroll);
        ivEdit.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();

        // When StringUtils.isEmpty reports the extra empty, "1" is used, which gives the first
        // title in initView.
        orderType = StringUtils.isEmpty(getIntent().getStringExtra("orderType")) ? "1" :
                getIntent().getStringExtra("orderType");
        initView();
    }

    private void initView() {
        // 软键盘弹出时平移窗口
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        list = new ArrayList<>();
        // 基本信息
        String title = "";
        // A value with no case, such as "6", gets the generic title; the same value is also passed
        // to ApplyCommonFragment and to saveApplyInfo.
        switch (orderType) {
            case "1":
                title = "新增领用单";
                break;
            case "2":
                title = "新增维修单";
                break;
            case "3":
                title = "新增借用单";
                break;
            case "4":
                title = "新增退库单";
                break;
            case "5":
                title = "新增报废单";
                break;
            case "8":
                title = "新增调拨单";
                break;
            case "9":
                title = "新增归还单";
                break;
            default:
                title = "新增申请单";
        }
        // After a turn the pager shows the restored fragments, so the fields take those.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ApplyCommonFragment) {
                applyCommonFragment = (ApplyCommonFragment) fragment;
            } else if (fragment instanceof PhotoUpdataFragment) {
                photoUpdataFragment = (PhotoUpdataFragment) fragment;
            }
        }
        // A new ApplyCommonFragment is created only when none was restored, so the orderType
        // constructor argument is supplied only on first creation.
        if (applyCommonFragment == null) {
            applyCommonFragment = new ApplyCommonFragment(orderType);
        }
        // The tab order is fixed, with the form at index 0 and attachments at index 1, matching
        // the titles array below.
        list.add(applyCommonFragment);
        tvTitle.setText(title);
        // 添加附件
        if (photoUpdataFragment == null) {
            photoUpdataFragment = new PhotoUpdataFragment();
        }
        list.add(photoUpdataFragment);
        String[] titles = new String[]{"基本信息", "添加附件"};
        adapter = new TablayoutAdapter(getSupportFragmentManager(), list, titles);
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 4 keeps both fragments alive, so form input and chosen
        // photos are kept while switching tabs.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(viewPager);
        btDo.setOnClickListener(this);
    }


    public static void openActivity(Context context, String orderType) {
        Intent intent = new Intent(context, CreateCommonApplyActivity.class);
        // An Application context has no calling task, so FLAG_ACTIVITY_NEW_TASK is needed;
        // activity contexts start normally.
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("orderType", StringUtils.value(orderType));
        context.startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // 提交
            case R.id.bt_do:
                // Submission goes ahead only when getApplyInfo returns a non-empty map; if it
                // returns null or an empty map, the tap does nothing.
                HashMap<String, String> applyInfo = applyCommonFragment.getApplyInfo();
                if (null != applyInfo && applyInfo.size() != 0) {
                    // 附加格式化
                    List<UpdateUserIconBean> photoInfo = photoUpdataFragment.getPhotoInfo();
                    StringBuilder name = new StringBuilder();
                    StringBuilder path = new StringBuilder();
                    StringBuilder size = new StringBuilder();
                    // Values are comma-joined with no trailing comma, so photos a.jpg and b.png
                    // give attachName "a.jpg,b.png"; with no photos all three values are empty
                    // strings.
                    for (int i = 0; i < photoInfo.size(); i++) {
                        UpdateUserIconBean iconBean = photoInfo.get(i);
                        if (i == photoInfo.size() - 1) {
                            name.append(iconBean.getName());
                            path.append(iconBean.getPath());
                            size.append(iconBean.getSize());
                        } else {
                            name.append(iconBean.getName()).append(",");
                            path.append(iconBean.getPath()).append(",");
                            size.append(iconBean.getSize()).append(",");
                        }
                    }
                    applyInfo.put("attachName", name.toString());
                    applyInfo.put("attachPath", path.toString());
                    applyInfo.put("attachSize", size.toString());
                    // The save reply comes back through onSuccess.
                    ServiceRequestManager.getManager().saveApplyInfo(this, orderType, JsonMapListUtil.mapToJson(applyInfo), this);
                }
                break;
            // 扫码
            case R.id.iv_edit:
                SimpleCaptureActivity.openSannerActivity(this, 1111);
                break;
        }
    }


    @Override
    public void onSuccess(int requestId, String result) {
        super.onSuccess(requestId, result);
        switch (requestId) {
            // 申请单保存
            case 49991:
                // If parsing gives null or no message, nothing is shown. Code 200 finishes the
                // screen and then posts WorkDeskFreshEvent 10008 for subscribers; the known error
                // codes show fixed messages, and any other code shows the server's own message
                // text.
                ListResultBean apllyResultBean = new Gson().fromJson(result, ListResultBean.class);
                if (null != apllyResultBean && null != apllyResultBean.getMessage()) {
                    switch (apllyResultBean.getMessage().getCode()) {
                        case 200:
                            showCenterInfoMsg("保存成功");
                            finish();
                            EventBus.getDefault().post(new WorkDeskFreshEvent(10008));
                            break;
                        case 1036:
                            showCenterInfoMsg("资产已被占用");
                            break;
                        case 1037:
                            showCenterInfoMsg("资产已被引用，处于待审核状态");
                            break;
                        case 1038:
                            showCenterInfoMsg("资产数据信息不存在，已删除");
                            break;
                        case 1004:
                            showCenterInfoMsg("申请单资产信息不存在，请核实");
                            break;
                        case 201:
                            showCenterInfoMsg("系统执行异常");
                            break;
                        case 1131:
                            showCenterInfoMsg("用户角色不存在");
                            break;
                        case 1008:
                            showCenterInfoMsg("无权访问");
                            break;
                        default:
                            showCenterInfoMsg(StringUtils.value(apllyResultBean.getMessage().getMessage()));
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void onException(int requestId, String result) {
        super.onException(requestId, result);
        // Failures show the raw result text through StringUtils.value.
        showCenterInfoMsg(StringUtils.value(result));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handling depends on the result extra being present, not on resultCode; for request 1111
        // the text is forwarded to the registered listener.
        if (null != data && null != data.getStringExtra("result")) {
            switch (requestCode) {
                // 扫码
                case 1111:
                    String result = data.getStringExtra("result");
                    if (null != listener) {
                        listener.scanner(result);
                    }
                    break;
            }
        }
    }
}
