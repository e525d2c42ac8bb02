/*
 * Shows a pie chart of work orders split into converted and unconverted questions, with the total
 * in the chart's centre and each count in its own TextView. Checking a button in the period radio
 * group sets type (1–4), which is sent as dateFlag; the filter fields come from
 * OperationChartRefreseEvent through EventBus. Either change calls initData, which posts a JSON
 * parameter map through ServiceRequestManager with this fragment as the listener. The reply
 * arrives in onSuccess or onException, and both end in setChartData. onPageCheck starts the first
 * load by checking rbAll while no period has been chosen yet, because that check fires
 * onCheckedChanged.
 */
package com.renroria.yunlong.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.YunLongApplication;
import com.renroria.yunlong.base.BaseRefreshFragment;
import com.renroria.yunlong.bean.ChartOperationChange;
import com.renroria.yunlong.event.OperationChartRefreseEvent;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 业务概况：当期工单业务概况
 */
public class OperationChangeFragment extends BaseRefreshFragment implements OnChartValueSelectedListener, HttpTaskListener, RadioGroup.OnCheckedChangeListener {

    private      boolean      isAdmin;
    /**
     * Period code sent as dateFlag: 0 until a radio button is checked, then 1 for rb_all, 2 for
     * rb_mouth, 3 for rb_week and 4 for rb_day.
     */
    private      int          type;
    @BindView(R.id.rg)
    RadioGroup   rg;
    @BindView(R.id.rb_all)
    RadioButton  rbAll;
    @BindView(R.id.rb_mouth)
    RadioButton  rbMouth;
    @BindView(R.id.rb_week)
    RadioButton  rbWeek;
    @BindView(R.id.rb_day)
    RadioButton  rbDay;
    @BindView(R.id.chart1)
    PieChart     mChart;
    @BindView(R.id.tv_time)
    TextView     tvTime;
    @BindView(R.id.tv_notchange_count)
    TextView     tvNotChangeCount;
    @BindView(R.id.tv_change_count)
    TextView     tvChangeCount;
    /** 部门ID */
    private String departmentId        = "";
    /** 项目明细ID */
    private String detailId            = "";
    /** 项目明细 */
    private String contractId          = "";
    /** 服务ID */
    private String ownerCode           = "";
    /**
     * Sent as outsourceFlag only for company types other than "1"; it keeps "0" until a filter
     * event replaces it, while the other filter IDs start empty.
     */
    private String outsourceFlag       = "0";

    @Override
    protected int getLayoutId() {
        // Registers for OperationChartRefreseEvent. onDestroyView unregisters, so these two calls
        // must stay paired.
        EventBus.getDefault().register(this);
        return R.layout.fragment_operation_change;
    }

    @Override
    protected void initView() {
        initCakeView();
        rg.setVisibility(View.VISIBLE);
        // From here on, every check in the group triggers a request.
        rg.setOnCheckedChangeListener(this);
    }

    @Override
    public void onPageCheck() {
        // type is still 0 only before the first selection. Toggling rbAll checks it, which fires
        // onCheckedChanged (type becomes 1) and loads from there, so initData is not called a
        // second time. Later visits reload with the chosen period.
        if (type == 0) {
            rbAll.toggle();
        } else {
            initData();
        }
    }

    /**
     * 在UI主线程中接收事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterResult(OperationChartRefreseEvent event) {
        // Copies all five filters from the event and reloads with the current period; if no period
        // has been checked yet, dateFlag goes out as "0".
        this.contractId = event.getTargetProjectId();
        this.departmentId = event.getTargetDepartmentId();
        this.detailId = event.getTargetServerFloderCode();
        this.ownerCode = event.getTargetServerId();
        this.outsourceFlag = event.getTargetOutSourceFlag();
        initData();
    }

    /**
     * Sets up the chart once: percentages instead of raw values, a white centre hole for the total
     * text, tap highlighting, and a hidden legend.
     */
    private void initCakeView() {
        //饼图
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(5, 10, 5, 5);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(61f);
        mChart.setDrawCenterText(true);
        // The start angle is fixed and touch rotation is off, so slices keep their position across
        // reloads.
        mChart.setRotationAngle(-90);
        mChart.setRotationEnabled(false);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setDrawEntryLabels(true);
        mChart.setOnChartValueSelectedListener(this);
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setEnabled(false);
    }

    /**
     * Fills both count labels and the centre text, builds two slices in the order part1 then
     * part2, and replaces the chart data. Example: (10, 6, 4) shows 10 in the centre with slices
     * of 60% and 40%. The call (0, 0, 0) is used for empty and failed replies. allCount is not
     * checked against part1 + part2.
     */
    private void setChartData(int allCount, int part1, int part2) {
        tvChangeCount.setText(String.format("%d", part1));
        tvNotChangeCount.setText(String.format("%d", part2));
        mChart.setCenterText(generateCenterSpannableText(allCount));
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Entry order decides the colours: the first colour goes to part1 (converted) and the
        // second to part2 (unconverted).
        entries.add(new PieEntry(part1, ""));
        entries.add(new PieEntry(part2, ""));
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(getContext().getResources().getColor(R.color.color_work_bule));
        colors.add(getContext().getResources().getColor(R.color.color_work_yellow));
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        // Together with setUsePercentValues(true), each slice label shows that part's share of the
        // sum.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(13f);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);
        // Clears any slice left highlighted from the previous data before the redraw.
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    /**
     * 中间文字显示
     */
    private CharSequence generateCenterSpannableText(int count) {
        // end is the digit count of count, which matches the prefix of the built string. For
        // example, 125 gives end 3, so characters 0–3 are dark, bold and three times the size.
        int end = String.valueOf(count).length();
        SpannableString s = new SpannableString(count + "\n工单总数");
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan(3f), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // end + 5 covers the line break plus the four-character label; if the label length
        // changes, this offset must change with it.
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), end, end + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /**
     * Tap highlighting stays on, but selecting or deselecting a slice triggers nothing else.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }

    /**
     * Builds the request from the current user, the period and the filter fields, serialised to
     * JSON by JsonMapListUtil.
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("currentUserId", getCurrentUserId());
        params.put("dateFlag", "" + type);
        // Company type "1" filters by department only; any other type sends the outsource flag and
        // the three project filters instead.
        if ("1".equals(YunLongApplication.getCompanyType())) {
            params.put("departmentId", departmentId);
        } else {
            params.put("outsourceFlag", outsourceFlag);
            params.put("ownerCode", ownerCode);
            params.put("contractId", contractId);
            params.put("detailId", detailId);
        }
        // The reply comes back to this fragment's onSuccess or onException; neither uses the
        // method code passed with it.
        ServiceRequestManager.getManager().queryChartOperation(getContext(), JsonMapListUtil.mapToJson(params), this);
    }

    /**
     * Maps the checked button to the period code and reloads. An id outside the four keeps the
     * previous type but still sends a request.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_all:
                type = 1;
                break;
            case R.id.rb_mouth:
                type = 2;
                break;
            case R.id.rb_week:
                type = 3;
                break;
            case R.id.rb_day:
                type = 4;
                break;
        }
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in getLayoutId.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess(int method, String result) {
        // Parses the reply into ChartOperationChange and reads three counts from rows. For
        // example, workOrderCount 10, conversion 6 and unconversion 4 give setChartData(10, 6, 4).
        ChartOperationChange bean = new Gson().fromJson(result, ChartOperationChange.class);
        ChartOperationChange.RowsBean rows = bean.getRows();
        if (rows != null) {
            // Shows the period the counts cover, passed through StringUtils.value.
            tvTime.setText(StringUtils.value(rows.getTimeSlot()));
            int allNum = rows.getWorkOrderCount();
            int hava = rows.getConversionQuesttionCount();//已转化问题数
            int none = rows.getUnConversionCount();//未转化问题数
            setChartData(allNum, hava, none);
        } else {
            // Without rows, the chart and labels are reset to zeros and the server's message text
            // is shown instead.
            setChartData(0, 0, 0);
            showCenterInfoMsg(bean.getMessage().getMessage());
        }
    }

    @Override
    public void onException(int method, String result) {
        // A failed request zeroes the chart and labels, and no message is shown.
        setChartData(0, 0, 0);
    }
}
