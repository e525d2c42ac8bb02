/*
 * Shows a donut chart of work-order resolution counts for a chosen period, with four counts and a
 * period label beside it. The radio group stores the period in type, and a ChartPasgeRefreseEvent
 * supplies company, contract and service filters. Either one calls initData, which posts the
 * filter map. onSuccess splits the comma-separated reply into the label and four counts and
 * redraws through setChartData, while failures and non-200 replies draw zero counts. The event
 * subscription starts in getLayoutId and ends in onDestroyView.
 */
package com.renroria.yunlong.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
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
import com.renroria.yunlong.base.BaseRefreshFragment;
import com.renroria.yunlong.bean.CommonStrBean;
import com.renroria.yunlong.event.ChartPasgeRefreseEvent;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 工单解决率
 */
public class WorkResolutionFragment extends BaseRefreshFragment implements OnChartValueSelectedListener, HttpTaskListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_day)
    RadioButton rbDay;
    @BindView(R.id.rb_mouth)
    RadioButton rbMouth;
    @BindView(R.id.rb_week)
    RadioButton rbWeek;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.chart1)
    PieChart mChart;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_solve_count)
    TextView tvSolveCount;
    @BindView(R.id.tv_dealing_count)
    TextView tvDealingCount;
    @BindView(R.id.tv_sure_count)
    TextView tvSureCount;
    @BindView(R.id.tv_receiver_count)
    TextView tvReceiverCount;

    /**
     * Period code sent as dateFlag: 0 before any choice, then 1 for all, 2 for month, 3 for week
     * and 4 for day, as set in onCheckedChanged.
     */
    private int type;

    private String startDates,endDates;
    /**
     * Filter values from the last ChartPasgeRefreseEvent. They are null until one arrives and are
     * sent as they are.
     */
    private String companyCode,contractId,detailId;

    @Override
    protected int getLayoutId() {
        // Registers for events as a side effect of supplying the layout; the matching unregister
        // is in onDestroyView.
        EventBus.getDefault().register(this);
        return R.layout.fragment_work_resolution;
    }

    @Override
    public void onPageCheck() {
        // On the first check type is still 0, so checking rbAll fires onCheckedChanged, which sets
        // type to 1 and loads. Later checks reload with the current period.
        if (type == 0) {
            rbAll.toggle();
        }else {
            initData();
        }
    }

    @Override
    protected void initView() {
        initCakeView();

        rg.setVisibility(View.VISIBLE);
        // onPageCheck depends on this listener, because its toggle loads data only through
        // onCheckedChanged.
        rg.setOnCheckedChangeListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterResult(ChartPasgeRefreseEvent event){
        // The target project code fills contractId and the target service code fills detailId. The
        // reload keeps the current period.
        companyCode = event.getTargetCompanyCode();
        contractId = event.getTargetProjecyCode();
        detailId = event.getTargetServiceCode();
        initData();
    }

    private void initCakeView(){
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(5, 10, 5, 5);
        mChart.setDragDecelerationFrictionCoef(0.95f);

        // This second call replaces the offsets set just above, so the chart uses 20 on the left
        // and right and none at the top and bottom.
        mChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        // A hole radius of 58 inside a transparent circle of 61 leaves a thin translucent ring
        // around the hole.
        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(61f);

        mChart.setDrawCenterText(true);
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
        // The legend is configured and then disabled, so no legend is drawn.
        l.setEnabled(false);

    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        // companyType "1" sends serviceProviderCode and "2" sends ownerCode and contractId, each
        // with its own currentUserId. Any other value sends neither set and no currentUserId.
        if ("1".equals(companyType)) {
            map.put("currentUserId", ownerBean.getRows().getEmployeeId());
            map.put("serviceProviderCode",companyCode);
        }else if ("2".equals(companyType)){
            map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
            map.put("ownerCode", companyCode);
            map.put("contractId", contractId);
        }
        // The period is sent as text, so type 3 gives "3". The date and detail keys are always
        // added, even when their values are null.
        map.put("dateFlag", "" + type);
        map.put("startDates", startDates);
        map.put("endDates", endDates);
        map.put("detailId", detailId);
        ServiceRequestManager.getManager().getWorkSolution(getContext(), JsonMapListUtil.mapToJson(map), this);
    }

    /**
     * Arguments are decimal integer strings in the order receiver, dealing, sure, solve.
     * Integer.parseInt throws NumberFormatException on anything else, such as an empty string. The
     * text views show the raw strings and the chart shows the parsed values.
     */
    private void setChartData(String receiverCount,String dealingCount,String sureCount,String solveCount) {
        tvReceiverCount.setText(receiverCount);
        tvDealingCount.setText(dealingCount);
        tvSureCount.setText(sureCount);
        tvSolveCount.setText(solveCount);
        int finishCount = Integer.parseInt(receiverCount);
        int verifyCount = Integer.parseInt(dealingCount);
        int waitVerifyCount = Integer.parseInt(sureCount);
        int dealingCount1 = Integer.parseInt(solveCount);

        // The center shows the sum of the four counts, so 5, 2, 1 and 3 give 11.
        mChart.setCenterText(generateCenterSpannableText(finishCount+verifyCount+waitVerifyCount+dealingCount1));

        ArrayList<PieEntry> entries = new ArrayList<>();

        // Slices follow the argument order and take the colors listed below by position. Empty
        // labels mean each slice shows only its value.
        entries.add(new PieEntry(finishCount,""));
        entries.add(new PieEntry(verifyCount,""));
        entries.add(new PieEntry(waitVerifyCount,""));
        entries.add(new PieEntry(dealingCount1,""));

        PieDataSet dataSet = new PieDataSet(entries, "Election Results");

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<>();

        colors.add(getContext().getResources().getColor(R.color.color_work_red));
        colors.add(getContext().getResources().getColor(R.color.color_work_yellow));
        colors.add(getContext().getResources().getColor(R.color.color_work_bule));
        colors.add(getContext().getResources().getColor(R.color.color_work_green));
        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // Because percent values are on, each slice shows its share: 5 of 11 shows about 45.5 %.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(13f);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);

        // Redraws with the new data after the highlight is cleared, so a slice picked in the old
        // data is not left highlighted.
        mChart.invalidate();
    }

    /**
     * For count 11 the text is "11", a newline and a four-character caption. The digits (0 to
     * len1) become dark, bold and three times larger. The span from len1 to len1+5 colors the
     * newline plus the caption grey, and the fixed 5 equals that suffix's length.
     */
    private CharSequence generateCenterSpannableText(int count) {
        String str1 = String.valueOf(count);
        int len1 = str1.length();
        SpannableString s = new SpannableString(count+"\n接受工单");
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, len1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, len1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan(3.0f), 0, len1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), len1, len1+5, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /**
     * Has no body, so tapping a slice only changes its highlight.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id outside these cases leaves type unchanged, but initData still runs.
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
        // Pairs with the registration in getLayoutId, so filter events stop arriving once the view
        // is gone.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        // Only request code 1 is handled, and replies with other codes are ignored.
        if (requestCode==1){
            CommonStrBean commonStrBean = new Gson().fromJson(json, CommonStrBean.class);
            if (commonStrBean.getMessage().getCode() == 200) {
                String rows = commonStrBean.getRows();
                // rows must hold at least five comma-separated parts: a period label, then the
                // receiver, dealing, sure and solve counts, as in "label,5,2,1,3". Fewer parts
                // throw ArrayIndexOutOfBoundsException.
                String[] rowS = rows.split(",");
                String time = rowS[0];
                tvTime.setText(time);
                setChartData(rowS[1], rowS[2], rowS[3], rowS[4]);
            }else {
                // A non-200 reply zeroes the chart, keeps the old period label and shows the
                // server's message.
                setChartData( "0", "0", "0", "0");
                showCenterInfoMsg(commonStrBean.getMessage().getMessage());
            }
        }
    }

    @Override
    public void onException(int requestCode, String errorMsg) {
        // Failures zero the chart without any message, and tvTime keeps its last text.
        setChartData( "0", "0", "0", "0");
    }
}
