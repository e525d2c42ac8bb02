/*
 * Hosts a two-tab form that either enters a new asset or changes an existing one: an empty typeId
 * extra means entry, otherwise change, and this picks the title and how the info fragment is
 * built. The screen opens with a circular reveal centred on the view it was launched from, using
 * coordinates passed in the intent. On save, the form fields from AssetInfoUpdateFrgm and the
 * attachment list from PhotoUpdataFragment are merged into one map and sent as JSON through
 * ServiceRequestManager. The reply comes back to this activity's onSuccess or onException, which
 * report the result code and close the screen on success.
 */
package com.renroria.yunlong.activity;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.TablayoutAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.UpdateUserIconBean;
import com.renroria.yunlong.event.WorkDeskFreshEvent;
import com.renroria.yunlong.fragment.AssetInfoUpdateFrgm;
import com.renroria.yunlong.fragment.PhotoUpdataFragment;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.ClickUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SimpleOptionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 资产入库
 */
public class AssetInfoUpdateActivity extends BaseActivity implements View.OnClickListener, HttpTaskListener {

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
     * Read once from the intent in onCreate; an empty typeId selects entry mode, and assetId
     * selects which set of reply codes onSuccess reads.
     */
    private String typeId;
    private String assetId;
    /**
     * Kept so onClick can pull data from both tabs; set in initView from restored fragments or new
     * ones.
     */
    private PhotoUpdataFragment photoUpdataFragment;
    private AssetInfoUpdateFrgm assetInfoUpdateFrgm;

    public static void openActivity(Context context, View fabAdd, String assetId, String typeId) {
        Intent intent = new Intent(context, AssetInfoUpdateActivity.class);
        // The reveal centre x is the middle of the launching view; y is its top edge minus half
        // its height. For example, a view at x=100, y=500 of size 56 gives x=128, y=472 and a
        // start radius of 28.
        intent.putExtra("x", (int) fabAdd.getX() + fabAdd.getWidth() / 2);
        intent.putExtra("y", (int) fabAdd.getY() - fabAdd.getHeight() / 2);
        intent.putExtra("start_radius", fabAdd.getWidth() / 2);
        intent.putExtra("assetId", assetId);
        intent.putExtra("typeId", typeId);
        // The end radius is the launching window's height, so the context passed in must be an
        // Activity for this cast.
        intent.putExtra("end_radius", ((Activity) context).getWindow().getDecorView().getHeight());
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_work);
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();

        typeId = getIntent().getStringExtra("typeId");
        assetId = getIntent().getStringExtra("assetId");

        // Must follow ButterKnife.bind, since the reveal uses llRoot and simpleTileView.
        initAnimation();
        if(TextUtils.isEmpty(typeId)) {
            simpleTileView.setTitle("资产入库");
        } else {
            simpleTileView.setTitle("资产信息变更");
        }
        initView();
    }


    /**
     * 设置动画
     */
    private void initAnimation() {
        // Posted so it runs once llRoot is laid out and attached; the reveal needs an attached
        // view and the title view's measured height.
        llRoot.post(() -> {
            // Below API 21 the view just appears with no animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The y passed in is shifted down by the title bar's height, so 472 plus a
                // 48-pixel title gives 520; missing extras default to 0.
                Animator va = ViewAnimationUtils.createCircularReveal(llRoot,
                        getIntent().getIntExtra("x", 0),
                        getIntent().getIntExtra("y", 0) + simpleTileView.getHeight(),
                        getIntent().getIntExtra("start_radius", 0),
                        getIntent().getIntExtra("end_radius", 0));
                va.setInterpolator(new AccelerateInterpolator());
                va.setDuration(300);
                va.start();
            }
        });
    }


    /**
     * 初始化页面
     */
    private void initView() {

        // The title view also reports to onClick, where only the save button has a case.
        simpleTileView.getTitleView().setOnClickListener(this);

        btSendWork.setText("保存");
        btSendWork.setOnClickListener(this);

        String[] titles = {"基本信息", "添加附件" };
        List<Fragment> fragmentList = new ArrayList<>();
        // After a turn the pager shows the restored fragments, so the fields take those.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AssetInfoUpdateFrgm) {
                assetInfoUpdateFrgm = (AssetInfoUpdateFrgm) fragment;
            } else if (fragment instanceof PhotoUpdataFragment) {
                photoUpdataFragment = (PhotoUpdataFragment) fragment;
            }
        }
        if (photoUpdataFragment == null) {
            photoUpdataFragment = new PhotoUpdataFragment();
        }

        // A restored info fragment is reused as is. Only when none exists is one built: in entry
        // mode with empty ids when typeId is empty, otherwise in change mode with the asset and
        // type ids.
        if(assetInfoUpdateFrgm == null && TextUtils.isEmpty(typeId)) {
            assetInfoUpdateFrgm = new AssetInfoUpdateFrgm(false, "", "");
        } else if (assetInfoUpdateFrgm == null) {
            assetInfoUpdateFrgm = new AssetInfoUpdateFrgm(true, StringUtils.value(assetId), StringUtils.value(typeId));
        }

        // The order here must match titles: info fragment first, attachments second.
        fragmentList.add(assetInfoUpdateFrgm);
        fragmentList.add(photoUpdataFragment);

        TablayoutAdapter tablayoutAdapter = new TablayoutAdapter(
                getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(tablayoutAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }


    /***********************************************************************************************
     **
     ** 按钮点击事件
     **
     **********************************************************************************************/
    @Override
    public void onClick(View v) {

        // Rapid repeat taps are rejected with a notice before any request can be sent.
        if (ClickUtil.isDoubleClick(v)) {
            showCenterInfoMsg("操作过快");
            return;
        }

        switch (v.getId()) {

            case R.id.bt_send_work:

                HashMap<String, String> sendWorkInfo = assetInfoUpdateFrgm.getSendWorkInfo();
                // A null or empty map from the form stops the save with no request.
                if (sendWorkInfo == null || sendWorkInfo.size() == 0) {
                    return;
                }

                List<UpdateUserIconBean> photoInfo = photoUpdataFragment.getPhotoInfo();
                StringBuilder fileNameStr = new StringBuilder();
                StringBuilder attachPath = new StringBuilder();
                StringBuilder attachSize = new StringBuilder();
                // Joins names, paths and sizes into three comma-separated strings kept in the same
                // order, adding a comma after every item but the last. Two files a and b give
                // "a,b", and no files give empty strings.
                for (int i = 0; i < photoInfo.size(); i++) {
                    UpdateUserIconBean bean = photoInfo.get(i);
                    if (i == photoInfo.size() - 1) {
                        fileNameStr.append(bean.getName());
                        attachPath.append(bean.getPath());
                        attachSize.append(bean.getSize());
                    } else {
                        fileNameStr.append(bean.getName()).append(",");
                        attachPath.append(bean.getPath()).append(",");
                        attachSize.append(bean.getSize()).append(",");
                    }
                }

                sendWorkInfo.put("filenames", fileNameStr.toString());
                sendWorkInfo.put("attachPath", attachPath.toString());
                sendWorkInfo.put("attachSize", attachSize.toString());
                sendWorkInfo.put("currentUserId", getCurrentUserId());
                // The boolean is true in change mode (non-empty typeId); the reply returns to this
                // activity's onSuccess or onException.
                ServiceRequestManager.getManager().saveAsset(this, StringUtils.isNotEmpty(typeId), JsonMapListUtil.mapToJson(sendWorkInfo), this);

                break;
            default:
                break;
        }
    }


    @Override
    public void onSuccess(int requestCode, String data) {
        // A null parse result or a reply without a message object is dropped with no notice.
        CommonStrBean commonStrBean = new Gson().fromJson(data, CommonStrBean.class);
        if (commonStrBean == null || commonStrBean.getMessage() == null) {
            return;
        }
        // Reply codes are read by assetId: an empty one takes the entry table, otherwise the
        // change table. Codes not listed show the server's own message.
        if(StringUtils.isEmpty(assetId)) {
            switch (StringUtils.value(commonStrBean.getMessage().getCode())) {
                case "200":
                    showCenterSuccessMsg("保存成功");
                    // Only a successful entry posts WorkDeskFreshEvent so subscribers can refresh;
                    // the screen then closes 200 ms later.
                    EventBus.getDefault().post(new WorkDeskFreshEvent(10008));
                    new Handler().postDelayed(this::finish, 200);
                    break;
                case "1006":
                    showCenterInfoMsg("资产数量超限");
                    break;
                case "1008":
                    showCenterInfoMsg("资产类型异常");
                    break;
                case "1033":
                    showCenterInfoMsg("资产编码重复");
                    break;
                case "1004":
                    showCenterInfoMsg("数据异常");
                    break;
                default:
                    showCenterInfoMsg(StringUtils.value(commonStrBean.getMessage().getMessage()));
                    break;
            }
        } else {
            switch (StringUtils.value(commonStrBean.getMessage().getCode())) {
                case "200":
                    showCenterSuccessMsg("保存成功");
                    // A successful change closes the screen after 200 ms without posting any
                    // event.
                    new Handler().postDelayed(this::finish, 200);
                    break;
                case "1081":
                    showCenterInfoMsg("资产没有审批人，不可信息变更！");
                    break;
                case "1005":
                    showCenterInfoMsg("此资产正在申请中，不可信息变更！");
                    break;
                case "1004":
                    showCenterInfoMsg("数据异常");
                    break;
                default:
                    showCenterInfoMsg(StringUtils.value(commonStrBean.getMessage().getMessage()));
                    break;
            }
        }
    }

    @Override
    public void onException(int requestCode, String message) {
        // Every failure shows the same network-error text; the request code and message are not
        // used.
        showTopWrongMsg(getResources().getString(R.string.net_work_error));
    }
}
