/*
 * Shows the detail screen for one asset or spare part as a tabbed pager, then asks the server for
 * the object's detail to decide which actions the bottom button may offer. openActivity puts the
 * launch values into the intent, and onCreate reads them before initData builds the fragments and
 * titles, wires the pager and calls initDetail. Replies come back through onSuccess: request 1000
 * is handled as the delete reply, and any other request as the detail reply that fills powerSet.
 * The bottom button turns powerSet into a prompt dialog whose delete choice calls deleteAsset. The
 * title's right text opens the work-order screen with data the attributes fragment holds.
 */
package com.renroria.yunlong.activity.me;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.work.SendWorkActivity;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.NewDetailsAttributesBean;
import com.renroria.yunlong.event.AssetDetailGoneEvent;
import com.renroria.yunlong.event.MeSearchListChange;
import com.renroria.yunlong.fragment.BaseHistoryFragment;
import com.renroria.yunlong.fragment.ObjectAnnexFragment;
import com.renroria.yunlong.fragment.ObjectAttributesFragment;
import com.renroria.yunlong.fragment.ObjectRelatedFragment;
import com.renroria.yunlong.fragment.ObjectServiceFragment;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ModuleUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.SetList;
import com.renroria.yunlong.view.SimpleOptionView;

import github.opensource.dialog.prompt.PromptButton;
import github.opensource.dialog.prompt.PromptButtonListener;
import github.opensource.dialog.prompt.PromptDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ObjectInformationtActivity extends BaseActivity implements
        View.OnClickListener, PromptButtonListener {

    @BindView(R.id.simpleTileView)
    SimpleOptionView simpleTileView;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.v_pager)
    ViewPager vPager;
    @BindView(R.id.btn_work)
    Button btnWork;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;

    private NewDetailsAdapter adapter;
    /**
     * Launch source text, used for the title and to pick the tabs; it must be present, because
     * initData calls contains on it.
     */
    private String from;
    /**
     * Pager pages in the same order as titles; the adapter reads both by position, so their
     * lengths must match.
     */
    private List<Fragment> list;
    private String[] titles;
    private String assetId, hardwareName, requestCode;
    private ObjectAttributesFragment objectAttributesFragment;
    private PromptDialog promptDialog;

    /**
     * Serves both as the entry added to powerSet and as the label matched in
     * onClick(PromptButton), so the dialog button text is how the choice is recognised.
     */
    private final String POWER_DELETE = "删除资产";
    /**
     * Built on the first bottom-button tap and reused afterwards, so entries added to powerSet
     * later never reach the dialog.
     */
    private PromptButton[] buttons;
    private SetList<String> powerSet;//onSuccess中赋值
    /**
     * Holds "0" when the launch intent lacks the extra, and is passed to every fragment and to the
     * detail request.
     */
    private String outSourceFlag;

    /**
     * A context that is an Application has no task to start into, so the new-task flag is added;
     * this overload leaves requestCode out.
     */
    public static void openActivity(Context context, String from, String outsourceflag, String assetId, String hardwareName) {
        Intent intent = new Intent(context, ObjectInformationtActivity.class);
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("from", from);
        intent.putExtra("outsourceflag", outsourceflag);
        intent.putExtra("assetId", assetId);
        intent.putExtra("hardwareName", hardwareName);
        context.startActivity(intent);
    }

    /**
     * Same as the other overload, but also carries requestCode, which is handed on to the
     * attributes fragment and the detail request.
     */
    public static void openActivity(Context context, String from, String requestCode, String outsourceflag, String assetId, String hardwareName) {
        Intent intent = new Intent(context, ObjectInformationtActivity.class);
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("from", from);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("outsourceflag", outsourceflag);
        intent.putExtra("assetId", assetId);
        intent.putExtra("hardwareName", hardwareName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_details);
        ButterKnife.bind(this);
        // Registration lasts until onDestroy unregisters, so AssetDetailGoneEvent reaches
        // setGoneOrder for the whole life of the screen.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        from = getIntent().getStringExtra("from");
        requestCode = StringUtils.value(getIntent().getStringExtra("requestCode"));
        assetId = getIntent().getStringExtra("assetId");
        hardwareName = getIntent().getStringExtra("hardwareName");
        outSourceFlag = getIntent().getStringExtra("outsourceflag") == null ? "0" : getIntent().getStringExtra("outsourceflag");
        initData();
    }

    /**
     * 隐藏标题栏右侧的发工单按钮
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setGoneOrder(AssetDetailGoneEvent event) {
        if (simpleTileView != null) {
            simpleTileView.setRightText("", null);
        }
    }

    private void initData() {
        // Only the exact spare-part text gets the generic title; every other source is shown
        // verbatim.
        if ("备件详情".equals(from)) {
            simpleTileView.setTitle("详情");
        } else {
            simpleTileView.setTitle(from);
        }
        promptDialog = new PromptDialog(this);
        powerSet = new SetList<>();
        list = new ArrayList<>();
        btnWork.setOnClickListener(this);
        // Matches any source text containing the asset-detail phrase, while the spare-part branch
        // below needs an exact match.
        if (from.contains("资产详情")) {
            // The work-order entry needs company type "2" or a non-outsourced asset, an unexpired
            // service and a user who is not an outside engineer; type "1" must also pass both
            // module checks, while other types get it right away.
            if (("2".equals(companyType) || "0".equals(outSourceFlag)) && !ModuleUtil.isServiceExpire() && !AppHelper.isOutEngineer(getCurrentBean())) {
                if ("1".equals(companyType)) {
                    if (ModuleUtil.showButton("A", true)) {
                        if (ModuleUtil.showButton("B,G,H", true)) {
                            simpleTileView.setRightText("发工单", this);
                        }
                    }
                } else {
                    simpleTileView.setRightText("发工单", this);
                }
            }
            // Kept in a field because onClick reads its serviceBean for the work-order request;
            // only this branch assigns it.
            // After a turn the pager shows the restored fragments, so the fields take those.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ObjectAttributesFragment) {
                    objectAttributesFragment = (ObjectAttributesFragment) fragment;
                }
            }
            // A new fragment is made only when none was restored, so a turned screen keeps the
            // instance that already holds its loaded data.
            if (objectAttributesFragment == null) {
                objectAttributesFragment = new ObjectAttributesFragment(requestCode, assetId, outSourceFlag);
            }
            list.add(objectAttributesFragment);
            list.add(new ObjectRelatedFragment(outSourceFlag, assetId));
            list.add(new ObjectAnnexFragment(outSourceFlag, assetId));
            // Only company type "2" gets the service tab, inserted before the history tab so the
            // five titles line up with the five fragments.
            if ("2".equals(companyType)) {
                titles = new String[]{"属性", "相关", "附件", "服务", "记录"};
                list.add(new ObjectServiceFragment(assetId));
            } else {
                titles = new String[]{"属性", "相关", "附件", "记录"};
            }
            list.add(new BaseHistoryFragment(assetId, "object", outSourceFlag));
        } else if ("备件详情".equals(from)) {
            // objectAttributesFragment stays null on this path, and no right text is set here, so
            // the work-order click that reads it cannot come from this branch.
            list.add(new ObjectAttributesFragment(requestCode, assetId, outSourceFlag));
            list.add(new ObjectAnnexFragment(outSourceFlag, assetId));
            list.add(new BaseHistoryFragment(assetId, "object", outSourceFlag));
            titles = new String[]{"属性", "附件", "记录"};
        }
        adapter = new NewDetailsAdapter(getSupportFragmentManager());
        vPager.setAdapter(adapter);
        // The limit equals the page count, so no page is torn down when scrolled away.
        vPager.setOffscreenPageLimit(list.size());
        tabLayout.setupWithViewPager(vPager);

        // Stays hidden until onSuccess finds at least one permitted action.
        rlButton.setVisibility(View.GONE);
        initDetail();
    }

    /**
     * 初始化页面，请求接口
     */
    public void initDetail() {
        // Sends the user id and asset id as JSON, with this activity as the callback that receives
        // the reply in onSuccess.
        Map<String, String> map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        map.put("assetId", assetId);
        ServiceRequestManager.getManager().getObjectDetail(
                this, requestCode, outSourceFlag, JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_parent:
                // Does nothing until the attributes fragment has its serviceBean; the owner code
                // is the company's own for type "1" and otherwise comes from the asset rows.
                if (objectAttributesFragment.serviceBean != null) {
                    Map<String, String> rows = objectAttributesFragment.serviceBean.getRows();
                    String ownerCode;
                    if ("1".equals(companyType)) {
                        ownerCode = getCompanyCode();
                    } else {
                        ownerCode = rows.get("ownerCode");
                    }
                    SendWorkActivity.openActivity(this, assetId, hardwareName, rows.get("serverName"), ownerCode, rows.get("bindFlag"),getCompanyCode());
                }
                break;
            case R.id.btn_work:
                if (CollectionUtil.isNotEmpty(powerSet)) {
                    if (buttons == null) {
                        // Slot 0 is the cancel button with no listener, so tapping it never
                        // reaches onClick(PromptButton); with one permission the array is [取消,
                        // 删除资产].
                        buttons = new PromptButton[powerSet.size() + 1];
                        buttons[0] = new PromptButton("取消", null);
                        int i = 0;
                        // Reverses powerSet itself, not a copy, before filling slots 1 to n.
                        Collections.reverse(powerSet);
                        for (String string : powerSet) {
                            buttons[++i] = new PromptButton(string, this);
                        }
                    }
                    promptDialog.showBottomAlert("", true, buttons);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //选择完删除资产，没有选择取消
    @Override
    public void onClick(PromptButton button) {
        // Only the delete label acts; any other text falls through with no effect.
        switch (button.getText()) {
            case POWER_DELETE://删除资产
                deleteAsset();
                break;
        }
    }

    @Override
    public void onSuccess(int request, String string) {
        // Request 1000 is the delete reply; every other request is read as the detail reply.
        if (request != 1000) {
            NewDetailsAttributesBean attributesBean = new Gson().fromJson(string, NewDetailsAttributesBean.class);
            if (attributesBean.getMessage().getCode() == 200) {
                if (attributesBean.getRows() != null) {
                    String dataAuth = StringUtils.value(attributesBean.getRows().get("dataAuth"));
                    // Delete is offered only to an admin or asset manager with dataAuth "1"; type
                    // "1" also needs the module check, type "2" an unexpired service, and other
                    // company types get no action.
                    if (AppHelper.isAdminOrAssetMgr(getCurrentBean())) {
                        if ("1".equals(dataAuth)) {
                            if ("1".equals(companyType)) {//使用方
                                if (ModuleUtil.showButton("B,G,H", false)) {
                                    powerSet.add(POWER_DELETE);
                                }
                            } else if ("2".equals(companyType)) {//服务方
                                if (!ModuleUtil.isServiceExpire()) {
                                    powerSet.add(POWER_DELETE);
                                }
                            }
                        }
                    }
                }
            }
            // Runs even when the reply code is not 200, so a failed detail request leaves the
            // button hidden unless powerSet already held entries.
            if (CollectionUtil.isEmpty(powerSet)) {
                rlButton.setVisibility(View.GONE);
            } else {
                rlButton.setVisibility(View.VISIBLE);
            }
        } else {
            CommonStrBean strBean = new Gson().fromJson(string, CommonStrBean.class);
            switch (strBean.getMessage().getCode()) {
                case 200://删除成功
                    // Posts MeSearchListChange so search lists can refresh before this screen
                    // closes; the other codes only show a message and keep the screen, and codes
                    // not listed show nothing.
                    showCenterSuccessMsg("删除成功");
                    EventBus.getDefault().post(new MeSearchListChange());
                    finish();
                    break;
                case 1001://申请单引用
                    showCenterInfoMsg("此资产已被申请单引用，不可删除！");
                    break;
                case 1004://找不到资产
                    showCenterInfoMsg("数据不存在");
                    break;
                case 1009://备件申请单引用
                    showCenterInfoMsg("此资产已被备件申请单引用，不可删除！");
                    break;
                case 1023://巡检计划引用
                    showCenterInfoMsg("此资产已被巡检计划引用，不可删除！");
                    break;
                case 1002://盘点单引用
                    showCenterInfoMsg("此资产已被盘点单引用，不可删除！");
                    break;
            }
        }
    }

    /**
     * onSuccess reads its reply in the request-1000 branch.
     */
    public void deleteAsset() {
        Map<String, String> map = new HashMap<>();
        map.put("assetId", assetId);
        map.put("currentUserId", getCurrentUserId());
        ServiceRequestManager.getManager().deleteAsset(this, JsonMapListUtil.mapToJson(map), this);
    }

    /**
     * Reads the activity's list and titles by position, so both must be filled before the adapter
     * is set on the pager.
     */
    class NewDetailsAdapter extends FragmentStatePagerAdapter {

        public NewDetailsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
