/*
 * Shows one consumable inventory-count sheet as four tabs (未盘, 已盘, 盘盈, 盘亏), each backed by a
 * ConsInventoryFragment in a NoScrollViewPager, and turns the search box into ConsInventoryEvent
 * broadcasts. onCreate reads the sheet ID and status from the Intent, then asks
 * ServiceRequestManager for the sheet details with this activity as listener. onSuccess builds the
 * tabs and fragments on the first good reply and only refreshes counts and state on later ones.
 * Tabs and pages share one index order, so a tab's position in llTab is also its pager page. The
 * last posted filter is kept in fileterEvent and returned by getFilterEvent.
 */
package com.renroria.yunlong.activity;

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
import com.renroria.yunlong.bean.CommonObjBean;
import com.renroria.yunlong.bean.ConsInventory;
import com.renroria.yunlong.event.ConsInventoryEvent;
import com.renroria.yunlong.fragment.ConsInventoryFragment;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ConsInventorySearchAct extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {

    @BindView(R.id.search_top_cancel)
    LinearLayout searchTopCancel;
    @BindView(R.id.search_content)
    EditText searchContent;
    @BindView(R.id.activity_search_top)
    RelativeLayout activitySearchTop;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.ll_tab)
    LinearLayoutCompat llTab;

    private Unbinder unBinder;
    /**
     * inventoryId is read from the Intent in onCreate and copied into every ConsInventoryEvent
     * this screen posts.
     */
    private String inventoryId, moncheckStatus;//盘存单ID
    /**
     * Last event posted by a search or by the cancel button; it stays null until one of them runs.
     */
    private ConsInventoryEvent fileterEvent;
    /**
     * When true, or once llTab already holds tabs, onSuccess updates the existing tabs instead of
     * building new ones.
     */
    private boolean refresh;//是否刷新
    /**
     * Latest sheet details, parsed from the 'rows' field of a 6002 reply.
     */
    private ConsInventory item;

    /**
     * The four fragments in tab order, created once on the first successful reply; adapter wraps
     * them and is read again on refresh to push the new state.
     */
    private List<Fragment> fragmentList;
    private FragmentClickAdapter adapter;
    /**
     * Label of the tab to reselect after a refresh; a value matching none of the four labels falls
     * back to the first tab.
     */
    private String current;

    /**
     * Starts the screen with the sheet ID (passed through StringUtils.value) and the raw status
     * string. An Application context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is added in
     * that case for startActivity to be allowed.
     */
    public static void openActivity(Context context, String inventoryId, String state) {
        Intent mainIntent = new Intent(context, ConsInventorySearchAct.class);
        mainIntent.putExtra("inventoryId", StringUtils.value(inventoryId));
        mainIntent.putExtra("inventoryStatus", state);
        if (context instanceof Application) {
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(mainIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_cons_inventory_search);
        // Binding must follow setContentView so the annotated views exist; the returned Unbinder
        // is kept in unBinder.
        unBinder = ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        inventoryId = StringUtils.value(getIntent().getStringExtra("inventoryId"));
        moncheckStatus = StringUtils.value(getIntent().getStringExtra("inventoryStatus"));
        initView();
    }

    private void initView() {
        searchTopCancel.setOnClickListener(this);
        searchContent.setOnEditorActionListener(this);
        initData();
    }

    private void initData() {
        // The request is asynchronous; its reply arrives in onSuccess as type 6002 because this
        // activity is passed as the listener.
        ServiceRequestManager.getManager().queryConsumeInventoryDetail(this, StringUtils.value(inventoryId), this);
    }

    @Override
    public void onSuccess(int type, String strJson) {
        super.onSuccess(type, strJson);
        // Only the detail reply is handled here; other request types are left to the super call.
        if (type == 6002) {
            CommonObjBean objBean = new Gson().fromJson(strJson, CommonObjBean.class);
            // A code other than 200 leaves the screen unchanged. On 200 the payload is taken from
            // 'rows' as raw JSON and mapped to ConsInventory.
            if (objBean.getMessage().getCode() == 200) {
                try {
                    String row = new JSONObject(strJson).getString("rows");
                    item = new Gson().fromJson(row, ConsInventory.class);

                    String inventoryState = item.getState();
                    // Existing tabs mean views and fragments are already built, so only state and
                    // counts change; rebuilding would append a second set of four tabs to llTab.
                    if (refresh || llTab.getChildCount() > 0) {//刷新数据而不是重新加载界面
                        // The cast holds because fragmentList only ever receives
                        // ConsInventoryFragment instances.
                        for (int i = 0; i < adapter.getCount(); i++) {
                            Fragment f = adapter.getItem(i);
                            ((ConsInventoryFragment) f).setInventoryState(inventoryState);
                        }
                        // Counts are matched to tabs by label text; for example a pending count of
                        // 5 ends up in the tab showing 未盘.
                        changeTabText("未盘", StringUtils.value(item.getPendingCount()));
                        changeTabText("已盘", StringUtils.value(item.getDisksCount()));
                        changeTabText("盘盈", StringUtils.value(item.getProfitCount()));
                        changeTabText("盘亏", StringUtils.value(item.getLossesCount()));
                        // Clicking the tab again re-runs setCheckStatus so the highlight and pager
                        // page follow current; the case order mirrors the order in which the tabs
                        // were added.
                        switch (current) {
                            case "未盘":
                                llTab.getChildAt(0).findViewById(R.id.parent).callOnClick();
                                break;
                            case "已盘":
                                llTab.getChildAt(1).findViewById(R.id.parent).callOnClick();
                                break;
                            case "盘盈":
                                llTab.getChildAt(2).findViewById(R.id.parent).callOnClick();
                                break;
                            case "盘亏":
                                llTab.getChildAt(3).findViewById(R.id.parent).callOnClick();
                                break;
                            default:
                                llTab.getChildAt(0).findViewById(R.id.parent).callOnClick();
                                break;
                        }
                    } else {
                        // This order also fixes the page order: 未盘 is page 0 and 盘亏 is page 3.
                        addTab("未盘", StringUtils.value(item.getPendingCount()));
                        addTab("已盘", StringUtils.value(item.getDisksCount()));
                        addTab("盘盈", StringUtils.value(item.getProfitCount()));
                        addTab("盘亏", StringUtils.value(item.getLossesCount()));
                        // Selects the first tab by simulating a click, which highlights it through
                        // onClick and setCheckStatus.
                        llTab.getChildAt(0).findViewById(R.id.parent).callOnClick();

                        fragmentList = new ArrayList<>();
                        // The second argument is the page index as a string and matches the tab
                        // position; all four share the sheet ID and participant from the reply.
                        fragmentList.add(new ConsInventoryFragment(inventoryState, "0", "未盘", StringUtils.value(item.getInventoryId()), StringUtils.value(item.getParticipantUserId())));
                        fragmentList.add(new ConsInventoryFragment(inventoryState, "1", "已盘", StringUtils.value(item.getInventoryId()), StringUtils.value(item.getParticipantUserId())));
                        fragmentList.add(new ConsInventoryFragment(inventoryState, "2", "盘盈", StringUtils.value(item.getInventoryId()), StringUtils.value(item.getParticipantUserId())));
                        fragmentList.add(new ConsInventoryFragment(inventoryState, "3", "盘亏", StringUtils.value(item.getInventoryId()), StringUtils.value(item.getParticipantUserId())));
                        adapter = new FragmentClickAdapter(getSupportFragmentManager(), fragmentList);
                        // A limit of 4 exceeds the three other pages, so every fragment stays
                        // alive while switching tabs.
                        viewpager.setOffscreenPageLimit(4);
                        viewpager.setAdapter(adapter);
                    }
                } catch (JSONException e) {
                    // A missing or malformed 'rows' field is only logged, and nothing after the
                    // failing parse runs.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Inflates one tab, tags its clickable parent with the label and routes its clicks to onClick.
     */
    private void addTab(String value, String count) {
        View item = LayoutInflater.from(this).inflate(R.layout.item_tab_moncheck, null, false);
        ConstraintLayout parent = item.findViewById(R.id.parent);
        parent.setOnClickListener(this);
        parent.setTag(value);
        TextView tabText = item.findViewById(R.id.tab_value);
        tabText.setText(value);
        TextView tabCount = item.findViewById(R.id.tab_count);
        tabCount.setText(count);
        // Layout params are read only after addView, because adding a view without params gives it
        // the container's default LinearLayoutCompat.LayoutParams, which the cast relies on;
        // weight 1 splits the row evenly among the tabs.
        llTab.addView(item);
        LinearLayoutCompat.LayoutParams lp = (LinearLayoutCompat.LayoutParams) item.getLayoutParams();
        lp.weight = 1.0F;
    }

    /**
     * Every tab whose label equals key gets the new count; with no match all tabs stay unchanged.
     */
    private void changeTabText(String key, String count) {
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View view = llTab.getChildAt(i);
            TextView tabText = view.findViewById(R.id.tab_value);
            if (tabText.getText().equals(StringUtils.value(key))) {
                TextView tabCount = view.findViewById(R.id.tab_count);
                tabCount.setText(StringUtils.value(count));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_top_cancel:
                // Posting an event with an empty remark before finishing lets subscribers clear
                // their search filter for this sheet.
                ConsInventoryEvent evenbus = new ConsInventoryEvent();
                fileterEvent = evenbus;
                fileterEvent.setInventoryId(inventoryId);
                fileterEvent.setRemark("");
                EventBus.getDefault().post(fileterEvent);
                finish();
                break;
            // Every tab's parent shares this ID, so the clicked view itself tells setCheckStatus
            // which tab was chosen.
            case R.id.parent:
                setCheckStatus(v);
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other editor actions return false so the system handles them as usual.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {// 当按了搜索之后关闭软键盘
            InputMethodManager imm = (InputMethodManager) searchContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            ConsInventoryEvent filterBean;
            filterBean = new ConsInventoryEvent();
            filterBean.setInventoryId(inventoryId);
            // Text is trimmed, so a query of only spaces is posted with an empty remark, the same
            // as cancel.
            filterBean.setRemark(searchContent.getText().toString().trim());
            fileterEvent = filterBean;
            EventBus.getDefault().post(fileterEvent);
            return true;
        }
        return false;
    }

    /**
     * Returns the last event posted by search or cancel, or null if neither has run yet.
     */
    public ConsInventoryEvent getFilterEvent() {
        return fileterEvent;
    }

    /**
     * 设置选中状态
     */
    private void setCheckStatus(View parent) {
        // Walks all tabs once, coloring the clicked one blue and resetting the rest; matching is
        // by view identity, not by tag.
        View tabView;
        for (int j = 0; j < llTab.getChildCount(); j++) {
            tabView = llTab.getChildAt(j);
            ConstraintLayout clParent = tabView.findViewById(R.id.parent);
            if (parent == clParent) {
                ((TextView) clParent.findViewById(R.id.tab_value)).setTextColor(getResources().getColor(R.color.blue_color));
                ((TextView) clParent.findViewById(R.id.tab_count)).setTextColor(getResources().getColor(R.color.blue_color));
                clParent.findViewById(R.id.tab_line).setBackgroundColor(getResources().getColor(R.color.blue_color));
                // j is both the tab position and the page index, which holds because tabs and
                // fragments were added in the same order.
                viewpager.setCurrentItem(j);
            } else {
                ((TextView) clParent.findViewById(R.id.tab_value)).setTextColor(getResources().getColor(R.color.tab_text_color));
                ((TextView) clParent.findViewById(R.id.tab_count)).setTextColor(getResources().getColor(R.color.color_999999));
                clParent.findViewById(R.id.tab_line).setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }
}
