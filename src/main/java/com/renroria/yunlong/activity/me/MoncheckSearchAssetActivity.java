/*
 * Shows one inventory's items split into three tabs (待盘, 已盘, 盘盈), each with a count and a list
 * page, and posts search text as a MoncheckEvent over EventBus. initData fetches the detail by
 * inventoryId on every onResume and after each MoncheckDetailChange. The first good response in
 * onSuccess builds the tabs and pages; later ones only update the counts and reselect the tab
 * named in current. Tab rows in llTab and pages in the pager share index order, which
 * setCheckStatus relies on to map a tab to its page.
 */
package com.renroria.yunlong.activity.me;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.FragmentClickAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.MoncheckDetaiBean;
import com.renroria.yunlong.event.MoncheckDetailChange;
import com.renroria.yunlong.event.MoncheckEvent;
import com.renroria.yunlong.fragment.MoncheckListFragment;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.LogUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 盘点搜索页面
 */
public class MoncheckSearchAssetActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {
    @BindView(R.id.search_top_cancel)
    LinearLayout searchTopCancel;
    @BindView(R.id.search_content)
    EditText searchContent;
    @BindView(R.id.activity_search_top)
    RelativeLayout activitySearchTop;
    @BindView(R.id.ll_tab)
    LinearLayoutCompat llTab;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    //盘点ID
    private String inventoryId;
    /**
     * Last filter posted by cancel or search; null until one of them runs, and returned as is by
     * getFilterEvent.
     */
    private MoncheckEvent fileterEvent;
    private String moncheckStatus;
    private Unbinder unBinder;
    //盘点发起人
    private String createUserId;
    /**
     * Set by onRefresh and never cleared here; once true, every later detail response takes the
     * count-refresh branch.
     */
    private boolean refresh;
    /**
     * Label of the tab to reselect after a reload; null or an unknown label falls back to the
     * first tab.
     */
    private String current;
    private FragmentClickAdapter adapter;
    private List<Fragment> fragmentList;

    //是否加载底部按钮
    private boolean showButton;

    /**
     * The Application check adds FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an
     * activity from a non-activity context; inventoryId is normalised through StringUtils.value
     * before it is stored.
     */
    public static void openActivity(Context context, String inventoryId, String moncheckStatus, String createUserId, boolean showButton) {
        Intent intent = new Intent(context, MoncheckSearchAssetActivity.class);
        intent.putExtra("inventoryId", StringUtils.value(inventoryId));
        intent.putExtra("moncheckStatus", moncheckStatus);
        intent.putExtra("createUserId", createUserId);
        intent.putExtra("showButton", showButton);
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moncheck_asset_search);
        unBinder = ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onRefresh also receives the
        // MoncheckDetailChange this activity posts itself from onClick.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorMain)
                .fitsSystemWindows(true)
                .init();
        inventoryId = StringUtils.value(getIntent().getStringExtra("inventoryId"));
        moncheckStatus = StringUtils.value(getIntent().getStringExtra("moncheckStatus"));
        createUserId = StringUtils.value(getIntent().getStringExtra("createUserId"));
        initView();
    }

    private void initView() {
        searchTopCancel.setOnClickListener(this);
        searchContent.setOnEditorActionListener(this);
        initData();
    }

    private void initData() {
        ServiceRequestManager manager = ServiceRequestManager.getManager();
        HashMap map = new HashMap<>();
        map.put("inventoryId", StringUtils.value(inventoryId));
        // Asynchronous: the reply comes back through onSuccess, with this activity as the
        // listener.
        manager.queryMoncheckDetail(this, JsonMapListUtil.mapToJson(map), this);

    }

    @Override
    public void onSuccess(int what, String result) {
        super.onSuccess(what, result);
        LogUtil.i("查询盘点单子信息");
        LogUtil.i(result);
        // Only replies tagged 597, the detail query, are handled; any other what value is ignored
        // here.
        if (what == 597) {
            //获取到当前盘点单详情
            MoncheckDetaiBean bean = new Gson().fromJson(result, MoncheckDetaiBean.class);
            // The status is taken whenever rows exist, even if the message code is not 200.
            if (bean.getRows() != null) {
                moncheckStatus = bean.getRows().getStatus();
            }
            if (bean.getMessage().getCode() == 200 && bean.getRows() != null) {
                MoncheckDetaiBean.RowsBean rows = bean.getRows();
                // Tabs already present also select this branch. After onCreate, onResume sends a
                // second request, so whichever reply arrives second only rewrites counts instead
                // of adding three more tabs.
                if (refresh || llTab.getChildCount() > 0) {
                    //刷新数量
                    changeTabText("待盘", StringUtils.value(rows.getPendingCount()));
                    changeTabText("已盘", StringUtils.value(rows.getDisksCount()));
                    changeTabText("盘盈", StringUtils.value(rows.getProfitCount()));
                    //刷新后跳转到指定状态界面，未指定时回到第一个
                    switch (current == null ? "" : current) {
                        case "待盘":
                            // Only the selection is applied here; no new MoncheckDetailChange is
                            // posted.
                            setCheckStatus(llTab.getChildAt(0).findViewById(R.id.parent));
                            break;
                        case "已盘":
                            setCheckStatus(llTab.getChildAt(1).findViewById(R.id.parent));
                            break;
                        case "盘盈":
                            setCheckStatus(llTab.getChildAt(2).findViewById(R.id.parent));
                            break;
                        default:
                            setCheckStatus(llTab.getChildAt(0).findViewById(R.id.parent));
                    }
                } else {
                    addTab("待盘", StringUtils.value(rows.getPendingCount()));
                    addTab("已盘", StringUtils.value(rows.getDisksCount()));
                    addTab("盘盈", StringUtils.value(rows.getProfitCount()));
                    // Runs onClick for the first tab: it posts MoncheckDetailChange, which
                    // triggers another reload through onRefresh, sets current to "待盘" and selects
                    // index 0, before the adapter exists.
                    llTab.getChildAt(0).findViewById(R.id.parent).callOnClick();
                    fragmentList = new ArrayList<>();
                    // Pages are added in the same order as the tabs above; setCheckStatus uses the
                    // child index as the page index, so both orders must change together.
                    fragmentList.add(new MoncheckListFragment(false, showButton, StringUtils.value(inventoryId), "待盘", bean.getRows().getStatus(), bean.getRows().getConfirmState(), createUserId));
                    fragmentList.add(new MoncheckListFragment(false, showButton, StringUtils.value(inventoryId), "已盘", bean.getRows().getStatus(), bean.getRows().getConfirmState(), createUserId));
                    fragmentList.add(new MoncheckListFragment(false, showButton, StringUtils.value(inventoryId), "盘盈", bean.getRows().getStatus(), bean.getRows().getConfirmState(), createUserId));
                    adapter = new FragmentClickAdapter(getSupportFragmentManager(), fragmentList);
                    viewpager.setAdapter(adapter);
                }
            }
        }
    }

    /**
     * Tag holds the tab label, which the click handler keeps as current; setCheckStatus finds the
     * tab by view identity.
     */
    private void addTab(String tab, String value) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab_moncheck, null, false);
        ConstraintLayout constraintLayout = view.findViewById(R.id.parent);
        constraintLayout.setOnClickListener(this);
        constraintLayout.setTag(tab);

        TextView tabValue = view.findViewById(R.id.tab_value);
        tabValue.setText(tab);
        TextView tabCount = view.findViewById(R.id.tab_count);
        tabCount.setText(value);

        llTab.addView(view);
        // The view was inflated with no parent, so these params come from addView; weight 1 on
        // each of the three tabs splits the row evenly, and it applies at the next layout pass.
        LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) view.getLayoutParams();
        params.weight = 1;
    }

    private void changeTabText(String type, String count) {
        int totalCount = llTab.getChildCount();
        // Matches tabs by their visible label, so it only works after addTab; with no matching tab
        // it does nothing.
        for (int i = 0; i < totalCount; i++) {
            View view = llTab.getChildAt(i);
            TextView tabValue = view.findViewById(R.id.tab_value);
            if (tabValue.getText().equals(StringUtils.value(type))) {
                TextView tabCount = view.findViewById(R.id.tab_count);
                tabCount.setText(StringUtils.value(count));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, so a fresh start issues two detail requests.
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(MoncheckDetailChange change) {
        refresh = true;
        current = change.getCurrent();
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_top_cancel:
                // Cancel posts a filter with every field blank except inventoryId, which clears
                // any search for subscribers, and then closes the screen.
                fileterEvent = new MoncheckEvent();
                fileterEvent.setAreaCode("");
                fileterEvent.setBuyTimeBegin("");
                fileterEvent.setBuyTimeEnd("");
                fileterEvent.setInventoryId(inventoryId);
                fileterEvent.setLocationId("");
                fileterEvent.setRemark("");
                fileterEvent.setTypeId("");
                fileterEvent.setServerId("");
                EventBus.getDefault().post(fileterEvent);
                finish();
                break;
            case R.id.parent://点击加载指定状态盘点信息
                MoncheckDetailChange change = new MoncheckDetailChange();
                // Posting first matters: on the main thread EventBus calls onRefresh directly,
                // which overwrites current, and the tag assigned next replaces it. The reload
                // reply then reselects this tab.
                EventBus.getDefault().post(change);
                current = (String) v.getTag();
                setCheckStatus(v);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (unBinder != null) {
            unBinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 点击搜索按钮
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        //点击搜索的时候隐藏软键盘
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            ((InputMethodManager) searchContent.getContext().getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(MoncheckSearchAssetActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            fileterEvent = new MoncheckEvent();
            fileterEvent.setAreaCode("");
            fileterEvent.setBuyTimeBegin("");
            fileterEvent.setBuyTimeEnd("");
            fileterEvent.setInventoryId(inventoryId);
            fileterEvent.setLocationId("");
            // Only the trimmed search text and inventoryId carry values; all other filter fields
            // are sent blank.
            fileterEvent.setRemark(searchContent.getText().toString().trim());
            fileterEvent.setTypeId("");
            fileterEvent.setServerId("");
            EventBus.getDefault().post(fileterEvent);
            // Returning true consumes the search action; other IME actions return false and keep
            // default handling.
            return true;
        }
        return false;
    }

    /**
     * 设置当前点击的之后提示信息
     */
    private void setCheckStatus(View v) {
        // Colours the tab whose view is v blue and turns its page; all others get the grey and
        // white style. If v matches no tab, all are cleared and the page stays.
        for (int i = 0; i < llTab.getChildCount(); i++) {
            ConstraintLayout constraintLayout = llTab.getChildAt(i).findViewById(R.id.parent);
            TextView tabValue = constraintLayout.findViewById(R.id.tab_value);
            TextView tabCount = constraintLayout.findViewById(R.id.tab_count);
            View tabLine = constraintLayout.findViewById(R.id.tab_line);
            if (v == constraintLayout) {
                tabValue.setTextColor(getResources().getColor(R.color.blue_color));
                tabCount.setTextColor(getResources().getColor(R.color.blue_color));
                tabLine.setBackgroundColor(getResources().getColor(R.color.blue_color));

                viewpager.setCurrentItem(i);
            } else {
                tabValue.setTextColor(getResources().getColor(R.color.tab_text_color));
                tabCount.setTextColor(getResources().getColor(R.color.color_999999));
                tabLine.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Returns the event last posted by cancel or search, or null before either.
     */
    public MoncheckEvent getFilterEvent() {
        return fileterEvent;
    }
}
