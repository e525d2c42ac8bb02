/*
 * Lists the current user's schedules for one day, 20 rows per page, with a calendar popup for
 * picking the day. dateTimes holds the chosen day, starting at today, and page holds the current
 * page. A pull to refresh sets page to 1 and clears the adapter; load more raises page by one. The
 * calendar icon first asks for the dates that have schedules, marks them, and then shows the
 * popup. Picking a day stores it and refreshes the list. A delete removes the row at the position
 * recorded when it was asked for.
 */
package com.renroria.yunlong.activity.schedule;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pribevia.statelayout.StateLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.renroria.yunlong.R;
import com.renroria.yunlong.adapter.SchedulelistAdapter;
import com.renroria.yunlong.base.BaseActivity;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.bean.ScheduleBean;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.DateTimeUtils;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;
import com.renroria.yunlong.view.BasePopwindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * @Describe：日程列表
 */
public class ScheduleListActivity extends BaseActivity implements View.OnClickListener, CalendarView.OnCalendarSelectListener, OnRefreshLoadmoreListener, SchedulelistAdapter.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private SchedulelistAdapter adapter;
    private ServiceRequestManager manager;
    /**
     * Day sent with each list query. initView sets it as "yyyy-MM-dd". The calendar sets it
     * without zero padding, so a one-digit month or day has a single digit.
     */
    private String dateTimes;
    private BasePopwindow popupWindow;
    private CalendarView calendarView;
    private TextView tvTime;
    /**
     * Page of the list, counted from 1. onLoadmore raises it before the request, and a failed list
     * query lowers it again.
     */
    private int page;
    /**
     * Adapter position of the row whose delete is pending. Only one is tracked, so a second delete
     * before the first reply replaces it.
     */
    private int lastPosition =  0 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_list);
        ImmersionBar.with(this).statusBarColor(R.color.colorMain).fitsSystemWindows(true).init();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("我的日程");
        ivEdit.setImageResource(R.mipmap.icon_calendar);
        ivEdit.setOnClickListener(this);
        ivTop.setImageResource(R.mipmap.icon_plus);
        ivTop.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        dateTimes = DateTimeUtils.date2String(new Date(), "yyyy-MM-dd");
        adapter = new SchedulelistAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadmoreListener(this);
        // The popup is built once here and reused each time the calendar icon is tapped.
        popupWindow = new BasePopwindow(this, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,0);
        manager = ServiceRequestManager.getManager();
        // Inflated with no parent because the view is handed to the popup rather than added to
        // this layout.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popu_calendar, null, false);
        tvTime = contentView.findViewById(R.id.tv_time);
        contentView.findViewById(R.id.iv_go_up).setOnClickListener(this);
        contentView.findViewById(R.id.iv_go_down).setOnClickListener(this);
        calendarView = contentView.findViewById(R.id.calendarView);
        //监听日期选择
        calendarView.setOnCalendarSelectListener(this);
        popupWindow.initUI(contentView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the list after returning from the create, edit or
        // detail screen.
        refreshLayout.autoRefresh();
    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("currentUserId", getCurrentUserId());
        params.put("dateTimes", dateTimes);
        params.put("page", page + "");
        // The page size of 20 must match the count checked in onSuccess, which decides whether
        // more pages exist.
        params.put("rows", "20" + "");
        manager.queryScheduleList(this, JsonMapListUtil.mapToJson(params), this);
    }


    private void initMonthData() {
        Map<String, String> params = new HashMap<>();
        params.put("currentUserId", getCurrentUserId());
        // Only the user id is sent. The reply is handled under method 50000, which marks dates and
        // shows the popup.
        manager.queryMonthSchedule(this, JsonMapListUtil.mapToJson(params), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_top:
                // An empty id with mode "1" opens the create screen. The edit path sends the
                // schedule id with mode "2".
                CreateScheduleActivity.openActivity(this,"","1");
                break;
            case R.id.iv_edit:
                initMonthData();
                break;
            case R.id.iv_go_up:
                calendarView.scrollToPre();
                break;
            case R.id.iv_go_down:
                calendarView.scrollToNext();
                break;
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    //点击日期
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // The header follows every selection, including ones from scrolling. Only a click changes
        // the day, closes the popup and reloads.
        tvTime.setText(String.format("%d年%d月", calendar.getYear(), calendar.getMonth()));
        if (isClick) {
            dateTimes = String.format("%d-%d-%d", calendar.getYear(), calendar.getMonth(), calendar.getDay());
            popupWindow.dismiss();
            refreshLayout.autoRefresh();
        }

    }

    @Override
    public void onSuccess(int method, String resultStr) {
        switch (method) {
            case 50004://日程列表
                // Both indicators are finished because the same reply serves either a refresh or a
                // load more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                Gson gson = new Gson();
                ScheduleBean bean = gson.fromJson(resultStr, ScheduleBean.class);
                // Any code other than 200 leaves the list and the load-more state as they were.
                switch (bean.getMessage().getCode()) {
                    case 200:
                        // Rows are appended. onRefresh clears the adapter first, so a refresh
                        // shows only the new first page.
                        adapter.addAll(bean.getRows());
                        // Fewer than 20 rows marks the last page. For example, 7 rows stops
                        // further load more, while 20 rows re-enables it after an earlier stop.
                        if (CollectionUtil.getCount(bean.getRows()) < 20) {
                            refreshLayout.finishLoadmoreWithNoMoreData();
                        } else {
                            refreshLayout.resetNoMoreData();
                        }
                        if (adapter.getData().size() == 0 || adapter.getData() == null) {
                            stateLayout.showEmptyView();
                        } else {
                            stateLayout.showContentView();
                        }
                        break;
                }
                break;
            case 50000://当月有日程的日期
                CommonStrBean monthBean = new Gson().fromJson(resultStr, CommonStrBean.class);
                if(monthBean!=null&& monthBean.getRows()!=null){
                    String   timeStr = monthBean.getRows();
                    // A comma-separated list of dates; a single date is marked too, an empty one
                    // marks nothing.
                    if(!timeStr.isEmpty()){
                        //自定义一个计划标签的map
                        Map<String, Calendar> map = new HashMap<>();
                        //添加计划标记
                        for (int i = 0; i < timeStr.split(",").length; i++) {
                            // Each entry must be year-month-day joined by "-". Integer.valueOf
                            // throws on a piece that is not a number, and a missing piece makes
                            // the index go out of range.
                            String str = timeStr.split(",")[i];
                            int day1 = Integer.valueOf(str.split("-")[0]);
                            int day2 = Integer.valueOf(str.split("-")[1]);
                            int day3 = Integer.valueOf(str.split("-")[2]);
                            // The key is the string of a calendar without scheme text. The value
                            // carries the same date, the fixed colour and the "假" mark.
                            map.put(getSchemeCalendar(day1, day2, day3, 0xFFFF7733, "").toString(), getSchemeCalendar(day1, day2, day3, 0xFFFF7733, "假"));
                        }
                        calendarView.setSchemeDate(map);
                        // update is called after setSchemeDate so the marks are drawn on the month
                        // already shown.
                        calendarView.update();
                    }
                }

                // The popup is shown whatever the reply held, even when no dates were marked.
                popupWindow.showAtLocation((View) getWindow().getDecorView().findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
                break;
            case 50001://日程删除
                CommonStrBean deleteBean = new Gson().fromJson(resultStr, CommonStrBean.class);
                switch (deleteBean.getMessage().getCode()) {
                    case 200:
                        showCenterSuccessMsg("删除成功");
                        // The row is removed at the position stored by delete, without reloading,
                        // unless the list becomes empty.
                        adapter.removeData(lastPosition);
                        if( adapter.getItemCount() == 0 ){
                            refreshLayout.autoRefresh();
                        }
                        break;
                    case 201:
                        showCenterSuccessMsg("系统执行异常");
                        break;
                    case 1131:
                        showCenterSuccessMsg("用户角色不存在");
                        break;
                    case 1008:
                        showCenterSuccessMsg("无权访问");
                        break;
                    default:
                        // Codes not listed above show the message text sent by the server.
                        showCenterInfoMsg(deleteBean.getMessage().getMessage());
                        break;
                }
                break;

        }
    }

    /**
     * Builds a calendar day for marking. setSchemeColor applies only to this day, and text is the
     * mark drawn on it.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }
    @Override
    public void onException(int method, String resultStr) {
        // Only a failed list query is rolled back, so the next load more asks for the same page
        // again. After a failed refresh, page goes from 1 to 0, and the next load more brings it
        // back to 1. Failures of the month or delete request are not reported.
        if (method == 50004) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            page--;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        page++;
        initData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // The adapter is cleared before the request, so the list is empty until the reply arrives.
        adapter.clean();
        initData();
    }


    public static void openActivity(Context context) {
        Intent intent = new Intent(context, ScheduleListActivity.class);
        if (context instanceof Application) {//非Activity上下文启动需要新任务栈
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * item点击
     * @param bean
     */
    @Override
    public void click(ScheduleBean.RowsBean bean) {
        // The id is passed through StringUtils.value before ScheduleInfoActivity wraps it again
        // for its extra.
        ScheduleInfoActivity.openActivity(this, StringUtils.value(bean.getScheduleId()));
    }

    /**
     * 删除日程
     * @param bean
     */
    @Override
    public void delete(ScheduleBean.RowsBean bean,int position) {
        // The position is stored because the delete reply carries no row, and onSuccess removes
        // the row at this index.
        this.lastPosition = position ;
        Map<String, String> params = new HashMap<>();
        params.put("scheduleId", StringUtils.value(bean.getScheduleId()));
        params.put("currentUserId", getCurrentUserId());
        manager.deleteScheduleInfo(this, JsonMapListUtil.mapToJson(params), this);



    }

    /**
     * 编辑日程
     * @param bean
     */
    @Override
    public void edit(ScheduleBean.RowsBean bean,int type) {
        // Returning from the edit screen triggers onResume, which refreshes the list with the
        // changes.
        CreateScheduleActivity.openActivity(this,StringUtils.value(bean.getScheduleId()),"2");
    }
}
