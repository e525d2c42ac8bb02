/*
 * Fetches work-order SLA statistics for the selected date range and filter, then draws them as
 * three bars: response rate, arrival rate and handling rate. A radio check or a filter event
 * rebuilds the request map in initData, and ServiceRequestManager sends it. The reply comes back
 * to onSuccess or onException, which either fills the header texts and chart through setData or
 * resets the bars to zero. Tapping a non-zero bar opens a reused popup that shows the counts, rate
 * and average time for that bar. The popup is matched to its bar by the bar's x position.
 */
package com.renroria.yunlong.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.renroria.yunlong.R;
import com.renroria.yunlong.base.BaseRefreshFragment;
import com.renroria.yunlong.bean.WorkSLABean;
import com.renroria.yunlong.event.ChartPasgeRefreseEvent;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkSLAFragment extends BaseRefreshFragment implements HttpTaskListener, RadioGroup.OnCheckedChangeListener {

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
    BarChart mChart;
    @BindView(R.id.tv_max)
    TextView tvMax;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Created once in initPop and reused for every bar tap; showPopup rewrites its three text
     * views before each show.
     */
    private PopupWindow popupWindow;
    /**
     * Stays 0 until a range button is checked, then holds 1 to 4; initData sends it as dateFlag.
     */
    private int type;
    private String startDates;
    private String endDates;
    /**
     * Filled only by onFilterResult, so these are null until the first filter event arrives.
     */
    private String companyCode;
    private String contractId;
    private String detailId;

    @Override
    protected int getLayoutId() {
        // Registration happens here and is undone in onDestroyView, so the two calls must stay
        // paired.
        EventBus.getDefault().register(this);

        return R.layout.fragment_work_sla;
    }

    @Override
    protected void initView() {

        initColumnView();

        initPop();

        // The listener is attached after the chart and popup are set up, because any check starts
        // a request whose reply touches both.
        rg.setOnCheckedChangeListener(this);
    }

    @Override
    public void onPageCheck() {
        // Type 0 means no range has been chosen yet, so toggling rbAll fires onCheckedChanged,
        // which sets type to 1 and requests; otherwise it re-requests for the current range.
        if (type==0) {
            rbAll.toggle();
        }else{
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterResult(ChartPasgeRefreseEvent event) {
        this.companyCode = event.getTargetCompanyCode();
        this.contractId = event.getTargetProjecyCode();
        this.detailId = event.getTargetServiceCode();
        initData();
    }

    /**
     * 初始化柱状图显示详细
     */
    private void initPop() {
        if (popupWindow==null) {
            View popView = getActivity().getLayoutInflater().inflate(R.layout.pop_work_sla, null);
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            // Focusable and outside-touchable with a non-null background, so a tap outside the
            // popup dismisses it.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Clears the bar highlight when the popup closes; passing true also calls
                    // onNothingSelected, which is empty here.
                    mChart.highlightValue(null, true);
                }
            });
        }
    }

    private void initColumnView() {

        mChart.getDescription().setEnabled(false);
        mChart.setMaxVisibleValueCount(1);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setPinchZoom(false);

        mChart.setDrawBarShadow(false);
        mChart.setDrawGridBackground(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The x axis is hidden, so bars are told apart only through the popup text.
        xAxis.setEnabled(false);
        xAxis.setDrawGridLines(false);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setEnabled(false);

        YAxis leftAxis = mChart.getAxisLeft();
        // The zero baseline keeps rates comparable; seven labels are requested but not forced.
        leftAxis.setStartAtZero(true);
        // A fully transparent colour hides the axis line while its labels stay visible.
        leftAxis.setAxisLineColor(Color.parseColor("#00000000"));
        leftAxis.setLabelCount(7, false);
        leftAxis.setTextColor(Color.parseColor("#828A99"));

        // The 1500 ms animation is set once here, not on each data update.
        mChart.animateY(1500);

        Legend l = mChart.getLegend();
        l.setEnabled(false);

        mChart.setFitBars(true);

    }

    /**
     * 接口取数
     */
    private void initData() {

        HashMap map = new HashMap<>();
        // For type "1" the own codes come from ownerBean and the filter code goes out as
        // serviceProviderCode. For "2" the roles swap and contractId is added. Any other type
        // sends only the date and detail keys.
        if ("1".equals(super.companyType)) {
            map.put("ownerCode", super.ownerBean.getRows().getOwnerCode());
            map.put("currentUserId", super.ownerBean.getRows().getEmployeeId());
            map.put("serviceProviderCode", this.companyCode);
        } else if ("2".equals(super.companyType)) {
            map.put("serviceProviderCode", super.serviceLoginBean.getRows().getServiceProviderCode());
            map.put("currentUserId", super.serviceLoginBean.getRows().getEmployeeId());
            map.put("ownerCode", this.companyCode);
            map.put("contractId", this.contractId);
        }

        // If a filter event arrives before any range is checked, type is still 0 and "0" is sent.
        map.put("dateFlag", type + "");//1.全部数据   2: 按月 3: 按周  4: 按天
        map.put("startDates", startDates);
        map.put("endDates", endDates);
        map.put("detailId", this.detailId);

        ServiceRequestManager.getManager().getWorkSLA(getContext(), JsonMapListUtil.mapToJson(map), this);

    }

    /**
     * 根据返回的数据，重新配置界面展示和控件展示
     */
    private void setData(final WorkSLABean bean) {

        tvMax.setText("已解决工单：" + bean.getRows().getTotalNum());
        tvTime.setText(bean.getRows().getTimeSlot());

        //点击柱状图弹出框
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Zero-height bars, including those made from empty rates, open no popup.
                if (e.getY() == 0) {
                    return;
                }
                showPopup(e.getX(), bean);
            }

            @Override
            public void onNothingSelected() {

            }
        });

        //数据源组装
        setChartData(bean.getRows().getSlaResponseRate(), bean.getRows().getSlaArriveRate(), bean.getRows().getSlaDealtRate());

    }

    /**
     * 更新表格数据
     */
    private void setChartData(String one, String two, String three) {

        //展示图标数据源组装
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        // Bars sit at x 2, 4 and 6, the same values showPopup matches. An empty or null rate
        // becomes 0, so ("95.5", "", null) gives heights 95.5, 0 and 0. A non-numeric rate throws
        // NumberFormatException.
        yVals1.add(new BarEntry(2f, Float.parseFloat(TextUtils.isEmpty(one) ? "0" : one)));
        yVals1.add(new BarEntry(4f, Float.parseFloat(TextUtils.isEmpty(two) ? "0" : two)));
        yVals1.add(new BarEntry(6f, Float.parseFloat(TextUtils.isEmpty(three) ? "0" : three)));

        BarDataSet set1 = new BarDataSet(yVals1, "Data Set");

        set1.setColors(new int[]{Color.parseColor("#689DF8")});
        set1.setDrawValues(false);

        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        mChart.setData(data);

        //刷新图表
        mChart.invalidate();

    }

    /**
     * 时间转换
     */
    private String formatTime(String time) {
        // Converts a duration string to hours as a float string; "0" is returned unchanged.
        if ("0".equals(time)) {
            return "0";
        }
        float resultTime = 0;
        // "1h30min" loses "min" to become "1h30", splits into [1, 30] and yields 30/60 + 1 = 1.5.
        // "45min" yields 0.75.
        if (time.endsWith("min")) {//xhxmin或xmin
            String times = time.substring(0, time.length() - 3);
            String newTime[] = times.split("h");
            if (newTime.length == 2) {
                resultTime = Float.parseFloat(newTime[1]) / 60 + Float.parseFloat(newTime[0]);
            } else {
                resultTime = Float.parseFloat(newTime[0]) / 60;
            }
        } else if (time.endsWith("h")) {//xh
            // "2h" yields "2.0"; any string ending in neither suffix returns "0.0".
            resultTime = Float.parseFloat(time.split("h")[0]);
        }
        return resultTime + "";
    }

    /**
     * 弹出详细数据
     */
    private void showPopup(float position, WorkSLABean bean) {
        View popView = popupWindow.getContentView();
        TextView tv1 = popView.findViewById(R.id.tv_1);
        TextView tv2 = popView.findViewById(R.id.tv_2);
        TextView tv3 = popView.findViewById(R.id.tv_3);
        // Exact float comparison works because the entries were created with exactly 2f, 4f and
        // 6f.
        if (position == 2.0) {
            tv1.setText("响应达标数量：" + bean.getRows().getIsSlaResponse());
            tv2.setText("响应达标率：" + bean.getRows().getSlaResponseRate() + "%");
            tv3.setText("平均响应时长：" + bean.getRows().getSlaResponseTime());
        } else if (position == 4.0) {
            tv1.setText("到场达标数量：" + bean.getRows().getIsSlaArrive());
            tv2.setText("到场达标率：" + bean.getRows().getSlaArriveRate() + "%");
            tv3.setText("平均到场时长：" + bean.getRows().getSlaArriveTime());
        } else if (position == 6.0) {
            tv1.setText("处理达标数量：" + bean.getRows().getIsSlaDealt());
            tv2.setText("处理达标率：" + bean.getRows().getSlaDealtRate() + "%");
            tv3.setText("平均处理时长：" + bean.getRows().getSlaDealtTime());
        }
        // Shown below tvMax, shifted 60 px down and aligned to the right.
        popupWindow.showAsDropDown(tvMax, 0, 60, Gravity.RIGHT);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An unmatched id keeps the previous type but still triggers a request.
        switch (checkedId) {
            case R.id.rb_all:
                this.type = 1;
                break;
            case R.id.rb_mouth:
                this.type = 2;
                break;
            case R.id.rb_week:
                this.type = 3;
                break;
            case R.id.rb_day:
                this.type = 4;
                break;
        }

        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        if (requestCode == 1) {
            WorkSLABean bean = new Gson().fromJson(result, WorkSLABean.class);
            if (bean.getMessage().getCode() == 200) {
                setData(bean);
            } else {
                // A non-200 code resets the chart to three zero bars and shows the server message,
                // while tvMax and tvTime keep their previous text.
                setChartData("", "", "");
                showCenterInfoMsg(bean.getMessage().getMessage());
            }
        }
    }

    @Override
    public void onException(int requestCode, String result) {
        // A failed request resets the bars to zero and shows no message.
        setChartData("", "", "");
    }
}
