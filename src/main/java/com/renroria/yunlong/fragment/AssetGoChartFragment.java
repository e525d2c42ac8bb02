/*
 * Loads spare-part counts for a chosen date range from the server and shows them as a six-slice
 * pie chart, with a total in the centre and one coloured legend row per slice beneath it. A load
 * starts from onPageCheck, from a change in the date radio group, or from a filter event carrying
 * a target company. Each path ends in initData, whose querySpareGo call reports back to onSuccess
 * or onException on this same object. The fields type and companyCode carry the chosen range and
 * company between these handlers. The fragment subscribes to EventBus when its layout id is
 * requested and unsubscribes in onDestroyView, so those two calls must stay paired.
 */
package com.renroria.yunlong.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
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
import com.renroria.yunlong.base.BaseRefreshFragment;
import com.renroria.yunlong.bean.AssetGoBean;
import com.renroria.yunlong.event.ChartAssetRefreseEvent;
import com.renroria.yunlong.event.ChartClickEvent;
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.CollectionUtil;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;
import com.renroria.yunlong.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 资产的图表展示
 */

public class AssetGoChartFragment extends BaseRefreshFragment implements OnChartValueSelectedListener, HttpTaskListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_mouth)
    RadioButton rbMouth;
    @BindView(R.id.rb_week)
    RadioButton rbWeek;
    @BindView(R.id.rb_day)
    RadioButton rbDay;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.chart1)
    PieChart mChart;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    /**
     * Value sent as dateFlag: 1 all, 2 this month, 3 this week, 4 day, as set in onCheckedChanged.
     * It stays 0 until a radio button is first checked, and onPageCheck relies on that to spot a
     * first visit.
     */
    private int type;
    /**
     * Target company from the latest filter event; it is sent to the server only when companyType
     * is "2".
     */
    private String companyCode = "";
    /**
     * Set in initView from ownerBean or serviceLoginBean, chosen by companyType.
     */
    private boolean isAdmin;

    /**
     * Released in onDestroyView, and only when it is non-null.
     */
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        // Registration happens here and onDestroyView undoes it. EventBus rejects a second
        // registration of the same subscriber, so each call here must be matched by an unregister
        // before the next.
        EventBus.getDefault().register(this);
        return R.layout.fragment_asset_go_chart;
    }

    @Override
    protected void initView() {
        initCakeView();
        rg.setVisibility(View.VISIBLE);
        rg.setOnCheckedChangeListener(this);

        // Company type "1" takes admin status from ownerBean; every other type takes it from
        // serviceLoginBean.
        if ("1".equals(companyType)) {
            isAdmin = AppHelper.isAdminOrServerDesk(ownerBean);
        } else {
            isAdmin = AppHelper.isAdminOrServerDesk(serviceLoginBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(ChartClickEvent event) {
        // Only the page the user is looking at updates the shared filter, so hidden sibling pages
        // do not override it.
        if (getUserVisibleHint()) {
            // The filter lives on the grandparent fragment, which must be an AllChatFragment or
            // this cast fails. It is hidden for company type "1" and shown otherwise.
            if ("1".equals(companyType)) {
                ((AllChatFragment) getParentFragment().getParentFragment()).setFiterVisibility(View.GONE);
            } else {
                ((AllChatFragment) getParentFragment().getParentFragment()).setFiterVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Runs when this page is shown and sets the filter visibility as onRefresh does, but without
     * the visibility check.
     */
    @Override
    public void onPageCheck() {
        if ("1".equals(companyType)) {
            ((AllChatFragment) getParentFragment().getParentFragment()).setFiterVisibility(View.GONE);
        } else {
            ((AllChatFragment) getParentFragment().getParentFragment()).setFiterVisibility(View.VISIBLE);
        }

        // On a first visit no range is chosen yet, so checking the all button fires
        // onCheckedChanged, which sets type to 1 and loads. Later visits reload with the range
        // already chosen.
        if (type == 0) {
            rbAll.toggle();
        } else {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterResult(ChartAssetRefreseEvent event) {
        // The new company replaces the old one and the data reloads with the current range. If no
        // range has been chosen yet, dateFlag goes out as "0".
        companyCode = event.getTargetCompanyCode();
        initData();
    }

    /**
     * 饼状图
     */
    private void initCakeView() {
        // Slice values are drawn as shares of the sum of all slices, so the PercentFormatter set
        // in setChartData prints percentages.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(5, 10, 5, 5);
        mChart.setDragDecelerationFrictionCoef(0.95f);

        // These offsets replace the ones set just above, so the chart keeps 20 of horizontal
        // padding on each side and none at top or bottom.
        mChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);

        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);

        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(61f);

        mChart.setDrawCenterText(true);

        // An angle of -90 equals 270 degrees, which puts the start of the first slice at the top.
        mChart.setRotationAngle(-90);
        // disable rotation of the chart by touch
        mChart.setRotationEnabled(false);
        mChart.setHighlightPerTapEnabled(true);

        mChart.setDrawEntryLabels(true);

        mChart.setOnChartValueSelectedListener(this);
        // Selections go to onValueSelected and onNothingSelected, both empty, so tapping a slice
        // only highlights it.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        // The built-in legend is off; the rows that addBottomView adds under the chart take its
        // place.
        l.setEnabled(false);
    }

    /**
     * Each count becomes one slice, in argument order. total only feeds the centre text, so it may
     * differ from the sum of the six counts.
     */
    private void setChartData(int total, int normal, int pause, int owe, int wait, int pertty, int shelve) {
        mChart.setCenterText(generateCenterSpannableText(total));

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        float mult = 0;
        // Labels are empty, so no entry text is drawn even though entry labels are enabled; only
        // the percentages show.
        entries.add(new PieEntry(normal + mult, ""));
        entries.add(new PieEntry(pause + mult, ""));
        entries.add(new PieEntry(owe + mult, ""));
        entries.add(new PieEntry(wait + mult, ""));
        entries.add(new PieEntry(pertty + mult, ""));
        entries.add(new PieEntry(shelve + mult, ""));

        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // Colours follow the same order as the drawables chosen in onSuccess (green, blue, yellow,
        // orange, red, gray), so slice i matches legend row i.
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(getContext().getResources().getColor(R.color.color_work_green));
        colors.add(getContext().getResources().getColor(R.color.color_work_bule));
        colors.add(getContext().getResources().getColor(R.color.color_work_yellow));
        colors.add(getContext().getResources().getColor(R.color.color_work_orange));
        colors.add(getContext().getResources().getColor(R.color.color_work_red));
        colors.add(getContext().getResources().getColor(R.color.gray));
        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // With percent values on, counts of 3 and 1 show as slices of about 75 and 25 percent.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(13f);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);

        // Clearing the highlight stops a slice selected on the old data from staying marked on the
        // new data; invalidate then redraws.
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    private CharSequence generateCenterSpannableText(int total) {
        // The first count characters of the text are the digits of total, so the spans can style
        // the number and the label separately.
        int count = String.valueOf(total).length();
        SpannableString s = new SpannableString(total + "\n备件总数");
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan(3f), 0, count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // For total 128, count is 3 and the text is "128", a newline and four label characters, 8
        // in all. The gray span from 3 to 8 covers the newline and the label, which is why it ends
        // at count + 5.
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), count, count + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return s;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {

    }


    /**
     * Builds the request from type, the current user and, for company type "2" only, companyCode.
     * The reply comes back to onSuccess or onException because this fragment is passed as the
     * listener.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("dateFlag", "" + type);
        map.put("currentUserId", getCurrentUserId());
        if("2".equals(companyType)){
            map.put("toCompanyCode", companyCode);
        }
        ServiceRequestManager.getManager().querySpareGo(getContext(), JsonMapListUtil.mapToJson(map), this);
    }


    /**
     * Adds one legend row under the chart. The color parameter receives a drawable resource id,
     * not a colour value.
     */
    private void addBottomView(String title, String value, int color) {
        // Inflating with the container but without attaching gives the row the container's layout
        // params; addView at the end attaches it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_chart_bottom, llContainer, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvValue = view.findViewById(R.id.tv_value);


        Drawable drawable = getResources().getDrawable(color);
        // setCompoundDrawables draws the drawable at its bounds, so they are set to its minimum
        // size first; without this it would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTitle.setCompoundDrawables(drawable, null, null, null);
        tvTitle.setText(StringUtils.value(title));
        tvValue.setText(StringUtils.value(value));
        llContainer.addView(view);
    }

    /**
     * Maps the checked button to its dateFlag value and reloads. An id not listed keeps the
     * previous type but still triggers a reload.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int radioId) {
        switch (radioId) {
            case R.id.rb_all:
                type = 1;//全部
                break;
            case R.id.rb_day:
                type = 4;
                break;
            case R.id.rb_mouth:
                type = 2;//本月
                break;
            case R.id.rb_week:
                type = 3;//本周
                break;
        }
        initData();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in getLayoutId, so a recreated view can register again
        // without error.
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        // Old legend rows are removed first so that repeated loads do not stack rows.
        llContainer.removeAllViews();
        AssetGoBean bean = new Gson().fromJson(json, AssetGoBean.class);
        // A message code of 200 marks success; any other code empties the chart and shows the
        // server's message.
        if (bean.getMessage().getCode() == 200) {
            tvTime.setText(StringUtils.value(bean.getRows().getTimeSlot()));
            // At most six rows are added, one colour per position; items past the sixth get
            // neither a row nor a slice.
            for (int i = 0; i < CollectionUtil.getCount(bean.getRows().getSparePartsList()); i++) {
                AssetGoBean.RowsBean.SparePartsListBean listBean = bean.getRows().getSparePartsList().get(i);
                if (i == 0) {
                    addBottomView(listBean.getSparePartsCompanyName(), StringUtils.value(listBean.getSparePartsNum()), R.drawable.shape_work_bar_green);
                } else if (i == 1) {
                    addBottomView(listBean.getSparePartsCompanyName(), StringUtils.value(listBean.getSparePartsNum()), R.drawable.shape_work_bar_bule);
                } else if (i == 2) {
                    addBottomView(listBean.getSparePartsCompanyName(), StringUtils.value(listBean.getSparePartsNum()), R.drawable.shape_work_bar_yellow);
                } else if (i == 3) {
                    addBottomView(listBean.getSparePartsCompanyName(), StringUtils.value(listBean.getSparePartsNum()), R.drawable.shape_work_bar_orange);
                } else if (i == 4) {
                    addBottomView(listBean.getSparePartsCompanyName(), StringUtils.value(listBean.getSparePartsNum()), R.drawable.shape_work_bar_red);
                } else if (i == 5) {
                    addBottomView(listBean.getSparePartsCompanyName(), StringUtils.value(listBean.getSparePartsNum()), R.drawable.shape_work_bar_gray);
                }
            }

            // Missing positions count as 0. For a list with counts 5 and 3, a is 5, b is 3 and c
            // to f are 0, so the chart shows 62.5 and 37.5 percent.
            int a = CollectionUtil.getCount(bean.getRows().getSparePartsList()) < 1 ? 0 : bean.getRows().getSparePartsList().get(0).getSparePartsNum();
            int b = CollectionUtil.getCount(bean.getRows().getSparePartsList()) >= 2 ? bean.getRows().getSparePartsList().get(1).getSparePartsNum() : 0;
            int c = CollectionUtil.getCount(bean.getRows().getSparePartsList()) >= 3 ? bean.getRows().getSparePartsList().get(2).getSparePartsNum() : 0;
            int d = CollectionUtil.getCount(bean.getRows().getSparePartsList()) >= 4 ? bean.getRows().getSparePartsList().get(3).getSparePartsNum() : 0;
            int e = CollectionUtil.getCount(bean.getRows().getSparePartsList()) >= 5 ? bean.getRows().getSparePartsList().get(4).getSparePartsNum() : 0;
            int f = CollectionUtil.getCount(bean.getRows().getSparePartsList()) >= 6 ? bean.getRows().getSparePartsList().get(5).getSparePartsNum() : 0;
            // The centre shows the server's total, not the sum of a to f.
            setChartData(bean.getRows().getTotal(),
                    a, b, c, d, e, f);
        } else {
            setChartData(0, 0, 0, 0, 0, 0, 0);
            showCenterInfoMsg(bean.getMessage().getMessage());
        }
    }

    @Override
    public void onException(int requestCode, String e) {
        // A failed request resets the chart to empty slices and a total of 0, shows no message,
        // and leaves the legend rows from the last load in place.
        setChartData(0, 0, 0, 0, 0, 0, 0);
    }
}
