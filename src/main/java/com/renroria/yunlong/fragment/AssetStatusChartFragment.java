/*
 * Requests asset status counts from the server and shows them in a five-slice pie chart, with the
 * total in the centre and each count in its own text view. The type string is sent as typeStatus
 * and is kept in the saved-state bundle so it survives recreation. Filter ids for department,
 * server and contract arrive through EventBus events, and each event starts a new request, as
 * onPageCheck does. Registration with EventBus happens in getLayoutId and is undone in
 * onDestroyView. A failed reply or one with a code other than 200 draws a chart with every count
 * at zero.
 */
package com.renroria.yunlong.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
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
import com.renroria.yunlong.base.BaseRefreshFragment;
import com.renroria.yunlong.bean.ChartAssetBean;
import com.renroria.yunlong.event.ChartAssetRefreseEvent;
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
 * 设备状态统计
 */
public class AssetStatusChartFragment extends BaseRefreshFragment implements OnChartValueSelectedListener, HttpTaskListener {

    @BindView(R.id.chart1)
    PieChart mChart;
    @BindView(R.id.tv_idle)
    TextView tvIdle;
    @BindView(R.id.tv_using)
    TextView tvUsing;
    @BindView(R.id.tv_brrown)
    TextView tvBrrown;
    @BindView(R.id.tv_repairing)
    TextView tvRepairing;
    @BindView(R.id.tv_scrapped)
    TextView tvScrapped;

    private boolean isAdmin = false;

    /**
     * Sent as typeStatus; it stays "0" under the no-argument constructor unless onCreate restores
     * a saved value.
     */
    private String type = "0";

    /**
     * onDestroyView calls unbind on this only when it is non-null.
     */
    Unbinder unbinder;

    public AssetStatusChartFragment(String type) {
        this.type = type;
    }

    /**
     * Used by the system when it recreates the fragment; the type comes back from the saved state.
     */
    public AssetStatusChartFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved type replaces the constructor value only when the fragment is being recreated
        // from a saved state.
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
    }

    @Override
    protected int getLayoutId() {
        // Registers with EventBus each time the layout id is requested; onDestroyView unregisters
        // it.
        EventBus.getDefault().register(this);
        return R.layout.fragment_asset_status_chart;
    }

    @Override
    protected void initView() {
        initCakeView();
    }

    @Override
    public void onPageCheck() {
        ((AllChatFragment) getParentFragment().getParentFragment()).setFiterVisibility(0);
        initData();
    }

    /**
     * Filter ids start empty and are sent as they are until a ChartAssetRefreseEvent fills them.
     */
    private String departmentId = "";
    private String serverId = "";
    private String contractId = "";

    /**
     * Delivered on the main thread, so the request it starts and the chart update that follows run
     * on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterResult(ChartAssetRefreseEvent event) {
        departmentId = event.getTargetDepartmentId();
        serverId = event.getTargetServerId();
        contractId = event.getTargetProjectId();
        initData();
    }

    /**
     * 初始化饼图
     */
    private void initCakeView() {
        // Percent values size each slice by its share of the five counts, not by the raw numbers.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(5, 10, 5, 5);
        mChart.setDragDecelerationFrictionCoef(0.95f);

        // This replaces the offsets set a few lines above, leaving 20 on the left and right and 0
        // at the top and bottom.
        mChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);

        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);

        // The transparent circle is 61 percent of the radius against a 58 percent hole, which
        // leaves a thin pale ring around the centre text.
        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(61f);

        mChart.setDrawCenterText(true);
        mChart.setRotationAngle(-90);
        // disable rotation of the chart by touch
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
        // The legend is set up but turned off; the five count text views show the numbers instead.
        l.setEnabled(false);
    }

    /**
     * 设备状态统计
     */
    private void setChartData(int allRecord, int idle, int using, int brrown, int repairing, int scrapped) {
        tvIdle.setText(StringUtils.value(idle));
        tvUsing.setText(StringUtils.value(using));
        tvBrrown.setText(StringUtils.value(brrown));
        tvRepairing.setText(StringUtils.value(repairing));
        tvScrapped.setText(StringUtils.value(scrapped));
        mChart.setCenterText(generateCenterSpannableText(allRecord));

        ArrayList<PieEntry> entries = new ArrayList<>();
        // Entry order matters because the colors list below matches by index: idle is green, using
        // blue, brrown yellow, repairing orange and scrapped red.
        entries.add(new PieEntry(idle, ""));
        entries.add(new PieEntry(using, ""));
        entries.add(new PieEntry(brrown, ""));
        entries.add(new PieEntry(repairing, ""));
        entries.add(new PieEntry(scrapped, ""));

        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // add a lot of colors
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(getContext().getResources().getColor(R.color.color_work_green));
        colors.add(getContext().getResources().getColor(R.color.color_work_bule));
        colors.add(getContext().getResources().getColor(R.color.color_work_yellow));
        colors.add(getContext().getResources().getColor(R.color.color_work_orange));
        colors.add(getContext().getResources().getColor(R.color.color_work_red));
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(13f);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);

        mChart.invalidate();
    }

    /**
     * For allRecord 128, the text is "128\n资产总数" and count is 3. Characters 0 to 3 are dark, bold
     * and three times larger, and 3 to 8 cover the newline and the four-character label in grey.
     */
    private CharSequence generateCenterSpannableText(int allRecord) {
        String allRecordStr = String.valueOf(allRecord);
        int count = String.valueOf(allRecordStr).length();
        SpannableString s = new SpannableString(allRecord + "\n" + "资产总数");
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan(3f), 0, count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), count, count + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    private void initData() {
        HashMap map = new HashMap<>();
        map.put("currentUserId", getCurrentUserId());
        map.put("typeStatus", type);
        map.put("serverId", serverId);
        map.put("departmentId", departmentId);
        // contractId is sent only when companyType, a field not declared in this class, equals
        // "2".
        if ("2".equals(companyType)) {
            map.put("contractId", contractId);
        }
        ServiceRequestManager.getManager().queryAppAssetStatus(getContext(), JsonMapListUtil.mapToJson(map), this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        ChartAssetBean bean = new Gson().fromJson(result, ChartAssetBean.class);
        if (bean.getMessage().getCode() == 200) {
            // Server fields map to the arguments in order: the total, then normal, toBeTested,
            // lend, maintain and scrapped, which go to the idle, using, brrown, repairing and
            // scrapped slices.
            setChartData(bean.getRows().getStatisticsTotle(), bean.getRows().getNormal(), bean.getRows().getToBeTested(), bean.getRows().getLend(), bean.getRows().getMaintain(), bean.getRows().getScrapped());
        } else {
            // Zeroes the chart and shows the server's message.
            setChartData(0, 0, 0, 0, 0, 0);
            showCenterInfoMsg(bean.getMessage().getMessage());
        }
    }

    @Override
    public void onException(int requestCode, String err) {
        // On a request failure the chart is zeroed and no message is shown.
        setChartData(0, 0, 0, 0, 0, 0);
    }
}
