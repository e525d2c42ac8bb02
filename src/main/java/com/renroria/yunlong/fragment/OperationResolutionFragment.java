/*
 * Shows a pie chart of questions split into four states (resolved, pending, not handled for now,
 * reassigned), with their sum in the centre and each count in its own TextView. Checking a button
 * in the period radio group sets type, which is sent as dateFlag, and OperationChartRefreseEvent
 * supplies the filter fields. initData posts the request through queryChartOperation, and the
 * reply reaches onSuccess or onException, both of which feed setChartData. The reply is parsed
 * into the same ChartOperationChange bean as the work-order chart, but this class reads the states
 * fields. onPageCheck triggers the first load by checking rbAll while no period has been chosen.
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
import butterknife.Unbinder;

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

public class OperationResolutionFragment extends BaseRefreshFragment implements OnChartValueSelectedListener, HttpTaskListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Period code sent as dateFlag: 0 until a radio button is checked, then 1 for rb_all, 2 for
     * rb_mouth, 3 for rb_week and 4 for rb_day.
     */
    private      int          type;
    /**
     * Released in onDestroyView only when it has been set.
     */
    Unbinder     unbinder;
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
    @BindView(R.id.tv_resolved_count)
    TextView     tvResolvedCount;
    @BindView(R.id.tv_dealing_count)
    TextView     tvDealingCount;
    @BindView(R.id.tv_closed_count)
    TextView     tvClosedCount;
    @BindView(R.id.tv_to_zhipai)
    TextView     tvToZhipai;
    /** 部门ID */
    private String departmentId  = "";
    /** 项目明细ID */
    private String detailId      = "";
    /** 项目明细 */
    private String contractId    = "";
    /** 服务ID */
    private String ownerCode     = "";
    /**
     * Sent as outsourceFlag only for company types other than "1"; it keeps "0" until a filter
     * event replaces it.
     */
    private String outsourceFlag = "0";

    @Override
    protected int getLayoutId() {
        // Registers for OperationChartRefreseEvent; the matching unregister is in onDestroyView,
        // so the two calls must stay paired.
        EventBus.getDefault().register(this);
        return R.layout.fragment_operation_resolution;
    }

    @Override
    public void onPageCheck() {
        // While type is 0, checking rbAll fires onCheckedChanged, which sets type to 1 and makes
        // the request, so initData is not called here as well. Later visits reload with the period
        // already chosen.
        if (type == 0) {
            rbAll.toggle();
        } else {
            initData();
        }
    }

    @Override
    protected void initView() {
        initCakeView();
        rg.setVisibility(View.VISIBLE);
        // From here on, every check in the group triggers a request.
        rg.setOnCheckedChangeListener(this);
    }

    /**
     * 在UI主线程中接收事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterResult(OperationChartRefreseEvent event) {
        // Copies all five filters and reloads with the current period; before any period is
        // checked, dateFlag is sent as "0".
        this.contractId = event.getTargetProjectId();
        this.departmentId = event.getTargetDepartmentId();
        this.detailId = event.getTargetServerFloderCode();
        this.ownerCode = event.getTargetServerId();
        this.outsourceFlag = event.getTargetOutSourceFlag();
        initData();
    }

    /**
     * Sets up the chart once: percentage values, a white centre hole that holds the total text,
     * tap highlighting, and a hidden legend.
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
        // The start angle is fixed and touch rotation is off, so slices stay in place between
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
     * 获取数据
     */
    private void initData() {
        // Collects the current user, the period and the filters into a map that JsonMapListUtil
        // turns into JSON.
        HashMap<String, String> params = new HashMap<>();
        params.put("currentUserId", getCurrentUserId());
        params.put("dateFlag", "" + type);
        // Company type "1" sends only departmentId; other types send the outsource flag and the
        // three project filters.
        if ("1".equals(YunLongApplication.getCompanyType())) {
            params.put("departmentId", departmentId);
        } else {
            params.put("outsourceFlag", outsourceFlag);
            params.put("ownerCode", ownerCode);
            params.put("contractId", contractId);
            params.put("detailId", detailId);
        }
        // The reply is delivered to this fragment's onSuccess or onException.
        ServiceRequestManager.getManager().queryChartOperation(getContext(), JsonMapListUtil.mapToJson(params), this);
    }

    /**
     * The centre shows the sum of the four parts, not a total from the server. Example: (5, 3, 1,
     * 1) shows 10, with slices of 50%, 30%, 10% and 10%. With all zeros, the labels and the centre
     * read 0.
     */
    private void setChartData(int resolvedCount, int dealingNum, int closedNum, int toZhipai) {
        tvResolvedCount.setText(StringUtils.value(resolvedCount));
        tvDealingCount.setText(StringUtils.value(dealingNum));
        tvClosedCount.setText(StringUtils.value(closedNum));
        tvToZhipai.setText(StringUtils.value(toZhipai));
        mChart.setCenterText(generateCenterSpannableText(resolvedCount + dealingNum + closedNum + toZhipai));
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Slice order matches colour order: color_work_green for resolved, color_work_yellow for
        // pending, color_work_bule for not handled and color_work_red for reassigned.
        entries.add(new PieEntry(resolvedCount, ""));
        entries.add(new PieEntry(dealingNum, ""));
        entries.add(new PieEntry(closedNum, ""));
        entries.add(new PieEntry(toZhipai, ""));
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(getContext().getResources().getColor(R.color.color_work_green));
        colors.add(getContext().getResources().getColor(R.color.color_work_yellow));
        colors.add(getContext().getResources().getColor(R.color.color_work_bule));
        colors.add(getContext().getResources().getColor(R.color.color_work_red));
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        // Together with setUsePercentValues(true), each slice label shows that state's share of
        // the four-part sum.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(13f);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);
        // Clears any highlight left from earlier data before the redraw.
        mChart.highlightValues(null);
        mChart.invalidate();
    }


    /**
     * 中间文字显示
     */
    private CharSequence generateCenterSpannableText(int count) {
        // end is the length of the number's text, for example 2 for a count of 10, so the span
        // from 0 to end styles exactly the digits: dark, bold, three times the size.
        int end = String.valueOf(count).length();
        SpannableString s = new SpannableString(count + "\n问题总数");
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan(3f), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // end + 5 covers the line break plus the four-character label, so a label of another
        // length needs this offset changed.
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), end, end + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /**
     * Highlighting on tap still happens, but selecting or deselecting a slice has no further
     * effect.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Turns the checked button into the period code and reloads. Any other id keeps the old
        // type but still sends a request.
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
        // Undoes the EventBus registration made in getLayoutId before the Unbinder, if one was
        // stored, releases the bound views.
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onSuccess(int method, String result) {
        // Parses the reply into ChartOperationChange and feeds the four state counts to
        // setChartData. For example, states6 5, states1 3, states7 1 and states34 1 give
        // setChartData(5, 3, 1, 1). workOrderCount is not read here.
        ChartOperationChange bean = new Gson().fromJson(result, ChartOperationChange.class);
        ChartOperationChange.RowsBean rows = bean.getRows();
        // Without rows, every count is reset to zero and the server's message is shown.
        if (rows != null) {
            tvTime.setText(StringUtils.value(rows.getTimeSlot()));
            int resolvedNum = rows.getStates6();//已解决问题数
            int dealingNum = rows.getStates1();//待处理问题数
            int closedNum = rows.getStates7();//暂不处理问题数
            int toZhipai = rows.getStates34();//转派问题数
            setChartData(resolvedNum, dealingNum, closedNum, toZhipai);
        } else {
            setChartData(0, 0, 0, 0);
            showCenterInfoMsg(bean.getMessage().getMessage());
        }
    }

    @Override
    public void onException(int method, String result) {
        // A failed request zeroes all four counts and the centre, and no message is shown.
        setChartData(0, 0, 0, 0);
    }
}
