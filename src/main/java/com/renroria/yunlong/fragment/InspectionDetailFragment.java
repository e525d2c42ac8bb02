/*
 * Shows one patrol's detail screen: it requests the detail for the stored patrol id, fills the
 * header views from the reply, and builds three count tabs tied to a paging view of three child
 * lists. initView restores the id, registers for refresh events and sends the first request.
 * onSuccess parses the reply; on the first load it creates the tabs and pages, and later loads
 * only update the tab counts. A tab click goes through onClick to setCheckStatus, which recolours
 * the tabs and moves the pager to the page with the same index. The loaded detail is kept so the
 * locate icon can open a points screen with its object list.
 */
package com.renroria.yunlong.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.activity.PlanPointsActivity;
import com.renroria.yunlong.adapter.FragmentClickAdapter;
import com.renroria.yunlong.base.BaseFragment;
import com.renroria.yunlong.bean.InspectionDetail;
import com.renroria.yunlong.bean.InspectionDetailBean;
import com.renroria.yunlong.event.InspectionDetailRefresh;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.DateTimeUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener for the tabs and the locate icon, and as the listener for the
 * detail request, so both kinds of callback arrive here.
 */
public class InspectionDetailFragment extends BaseFragment implements View.OnClickListener, HttpTaskListener {

    @BindView(R.id.tv_start_end)
    TextView tvStartEnd;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_locate)
    ImageView ivLocate;
    @BindView(R.id.tv_inspection_name)
    TextView tvInspectionName;
    @BindView(R.id.tv_inspection_code)
    TextView tvInspectionCode;
    @BindView(R.id.tv_inspection_company)
    TextView tvInspectionCompany;
    @BindView(R.id.tv_inspection_person)
    TextView tvInspectionPerson;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.ll_tab)
    LinearLayoutCompat llTab;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;

    /**
     * Sent as "patrolId" in the detail query and passed to every child page; it comes from the
     * constructor, or from the saved state when the system recreates the fragment.
     */
    private String patrolId;
    /**
     * Last successfully loaded detail, replaced on each reply with code 200; the locate click
     * reads its object list.
     */
    private InspectionDetail detail;

    public InspectionDetailFragment(String patrolId) {
        this.patrolId = patrolId;
    }

    /**
     * Used by the system when it recreates the fragment; the patrol id comes back from the saved
     * state.
     */
    public InspectionDetailFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one initView reads back, or a recreated fragment would query with
        // a null id.
        outState.putString("patrolId", patrolId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inspection_detail;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The saved value is used only when the field is still null, so an id given to the
        // constructor wins.
        if (savedInstanceState != null && patrolId == null) {
            patrolId = savedInstanceState.getString("patrolId");
        }
        // Registered here so a posted InspectionDetailRefresh reloads the same patrol; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        initData();
    }

    private void initData() {
        // Serves both the first load and every refresh; the reply comes back through onSuccess,
        // which acts only on response id 1001.
        ServiceRequestManager.getManager().queryInspectionDetail(getContext(), getParam(), InspectionDetailFragment.this);
    }

    private String getParam() {
        // The request body is a JSON object with exactly two keys, currentUserId and patrolId.
        Map<String, Object> params = new HashMap<>();
        params.put("currentUserId", StringUtils.value(getCurrentUserId()));
        params.put("patrolId", StringUtils.value(patrolId));
        return JsonMapListUtil.mapToJson(params);
    }

    /**
     * Delivered on the main thread; it only resends the query, and the reply updates the views
     * already on screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(InspectionDetailRefresh obj) {
        initData();
    }

    @Override
    public void onDestroy() {
        // The check makes this a no-op when initView never ran and so never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Inflates one tab, shows its label and count, makes its root clickable with this fragment as
     * listener, and appends it to the tab row with weight 1 so the tabs share the width equally.
     */
    private void addTab(String value, String count) {
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.item_tab_moncheck, null, false);
        ConstraintLayout parent = (ConstraintLayout) tabView.findViewById(R.id.parent);
        parent.setOnClickListener(this);
        parent.setTag(value);
        TextView tvValue = tabView.findViewById(R.id.tab_value);
        tvValue.setText(value);
        TextView tvCount = tabView.findViewById(R.id.tab_count);
        tvCount.setText(count);
        llTab.addView(tabView);

        // The cast is valid only after addView: the view was inflated with no parent, so it has no
        // layout params until the row assigns its own type.
        ViewGroup.MarginLayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) tabView.getLayoutParams();
        ((LinearLayoutCompat.LayoutParams) layoutParams).weight = 1;
    }

    /**
     * Finds tabs by their shown label and sets that tab's count; the label text is the only key,
     * so these labels must match those passed to addTab, and a label with no tab changes nothing.
     */
    private void changeTabText(String value, String count) {
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View tabView = llTab.getChildAt(i);
            if (tabView == null) {
                continue;
            }
            TextView tvValue = tabView.findViewById(R.id.tab_value);
            if (tvValue.getText().toString().equals(StringUtils.value(value))) {
                TextView tvCount = tabView.findViewById(R.id.tab_count);
                tvCount.setText(StringUtils.value(count));
            }
        }
    }

    /**
     * Walks every tab, colours the clicked one blue (label, count and underline) and resets the
     * rest, then moves the pager to the clicked tab's index. Tab order and page order must
     * therefore match. Example: clicking the second tab gives i = 1, so page 1 shows, the list
     * built with "0".
     */
    private void setCheckStatus(View view) {

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View childView = llTab.getChildAt(i);
            ConstraintLayout parent = childView.findViewById(R.id.parent);

            if (parent == null || view == null) {
                continue;
            }

            if (view == parent) {
                TextView tabValue = parent.findViewById(R.id.tab_value);
                tabValue.setTextColor(getResources().getColor(R.color.blue_color));
                TextView tabCount = parent.findViewById(R.id.tab_count);
                tabCount.setTextColor(getResources().getColor(R.color.blue_color));
                View tabLine = parent.findViewById(R.id.tab_line);
                tabLine.setBackgroundColor(getResources().getColor(R.color.blue_color));

                viewpager.setCurrentItem(i);
            } else {
                TextView tabValue = parent.findViewById(R.id.tab_value);
                tabValue.setTextColor(getResources().getColor(R.color.tab_text_color));
                TextView tabCount = parent.findViewById(R.id.tab_count);
                tabCount.setTextColor(getResources().getColor(R.color.color_999999));
                View tabLine = parent.findViewById(R.id.tab_line);
                tabLine.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Every tab root shares the id parent, so one case serves all tabs and the clicked view
        // itself tells which tab was hit.
        switch (v.getId()) {
            case R.id.parent:
                setCheckStatus(v);
                break;
            case R.id.iv_locate:
                // The listener is set only after a load with object type "0", so detail is filled
                // when this runs; 100 and the detail's object list are passed on.
                PlanPointsActivity.openActivity(getContext(), 100, detail.getPatrolOrderObjectList());
                break;
        }
    }

    @Override
    public void onSuccess(int rspID, String result) {
        // Only response id 1001 is handled, and only when the message code is 200; otherwise the
        // views keep their previous content.
        if (rspID == 1001) {

            Gson gson = new Gson();
            InspectionDetailBean bean = gson.fromJson(result, InspectionDetailBean.class);
            if (bean.getMessage().getCode() == 200) {
                detail = bean.getRows();

                String start = "";
                String end = "";
                // The server times carry a T between date and time; it is replaced with a space
                // before getHHss formats each one, and the two results are joined with a hyphen.
                if (detail.getPatrolTimeBegin().contains("T")) {
                    start = detail.getPatrolTimeBegin().replace("T", " ");
                }
                if (detail.getPatrolTimeEnd().contains("T")) {
                    end = detail.getPatrolTimeEnd().replace("T", " ");
                }
                start = DateTimeUtils.getHHss(start);
                end = DateTimeUtils.getHHss(end);
                tvStartEnd.setText(String.format("%s-%s", start, end));

                //状态：1-待申领，2-未开始，3-执行中，4-已结束
                switch (detail.getStatus()) {
                    // A status other than "1" to "4" leaves the badge's text and background as
                    // they were.
                    case "1":
                        tvStatus.setBackgroundResource(R.drawable.shape_card_f56a6a);
                        tvStatus.setText("待申领");
                        break;
                    case "2":
                        tvStatus.setBackgroundResource(R.drawable.shape_card_f56a6a);
                        tvStatus.setText("未开始");
                        break;
                    case "3":
                        tvStatus.setBackgroundResource(R.drawable.shape_card_e9981f);
                        tvStatus.setText("执行中");
                        break;
                    case "4":
                        tvStatus.setBackgroundResource(R.drawable.shape_card_ced5e0);
                        tvStatus.setText("已结束");
                        break;
                }

                tvInspectionName.setText(StringUtils.valueWithEnd(detail.getPatrolName()));
                tvInspectionCode.setText(StringUtils.valueWithEnd(detail.getPatrolCode()));
                tvInspectionCompany.setText(StringUtils.valueWithEnd(detail.getPatrolCompanyName()));
                tvInspectionPerson.setText(StringUtils.valueWithEnd(detail.getPatrolUserName()));

                // The locate icon is shown and made clickable only for object type "0"; any other
                // type hides it.
                if ("0".equals(StringUtils.value(detail.getObjectType()))) {
                    ivLocate.setVisibility(View.VISIBLE);
                    ivLocate.setOnClickListener(this);
                } else {
                    ivLocate.setVisibility(View.GONE);
                }

                // Tabs exist only after the first successful load, so a refresh updates the counts
                // and keeps the child pages; the first load builds tabs and pages once.
                if (llTab.getChildCount() > 0) {
                    changeTabText("未巡", StringUtils.value(detail.getNotPatrolNum()));
                    changeTabText("异常", StringUtils.value(detail.getExceptionPatrolNum()));
                    changeTabText("正常", StringUtils.value(detail.getNormalPatrolNum()));
                } else {
                    addTab("未巡", StringUtils.value(detail.getNotPatrolNum()));
                    addTab("异常", StringUtils.value(detail.getExceptionPatrolNum()));
                    addTab("正常", StringUtils.value(detail.getNormalPatrolNum()));

                    // Page i pairs with tab i: the first tab gets the list built with "2", the
                    // second the one with "0", the third the one with "1".
                    List<Fragment> list = new ArrayList<>();
                    list.add(new InspectionObjectFragment(StringUtils.value(patrolId), "2"));
                    list.add(new InspectionObjectFragment(StringUtils.value(patrolId), "0"));
                    list.add(new InspectionObjectFragment(StringUtils.value(patrolId), "1"));
                    FragmentClickAdapter adapter = new FragmentClickAdapter(getChildFragmentManager(), list);

                    viewpager.setAdapter(adapter);
                    // With exactly three pages, a limit of 3 keeps every page alive while
                    // switching tabs.
                    viewpager.setOffscreenPageLimit(3);

                    // Clicks the first tab in code so it is highlighted and page 0 is shown
                    // through the same path as a user click.
                    llTab.getChildAt(0).findViewById(R.id.parent).callOnClick();
                }

            }
        }
    }

    @Override
    public void onException(int rspID, String result) {

    }

}
