/*
 * Shows complaint work-order statistics as a donut chart with count labels, and reloads them for a
 * chosen time range and filter. A radio group selects the date flag and a filter event supplies
 * company, contract and detail codes. Either one calls initData, which posts a JSON request whose
 * result returns through onSuccess or onException into setChartData. initView has to run before
 * data arrives, because the admin flag it computes decides whether the third slice and the extra
 * count row appear. The fragment registers with EventBus when its layout ID is requested and
 * unregisters in onDestroyView.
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
import android.widget.RelativeLayout;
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
import com.renroria.yunlong.global.AppHelper;
import com.renroria.yunlong.http.HttpTaskListener;
import com.renroria.yunlong.utils.JsonMapListUtil;
import com.renroria.yunlong.utils.ServiceRequestManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 投诉工单
 */
public class WorkComplaintFragment extends BaseRefreshFragment implements OnChartValueSelectedListener, HttpTaskListener,
    RadioGroup.OnCheckedChangeListener {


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
  @BindView(R.id.tv_complain_count)
  TextView tvComplainCount;
  @BindView(R.id.tv_notcomplain_count)
  TextView tvSelfCount;
  @BindView(R.id.tv_other_count)
  TextView tvOtherCount;
  @BindView(R.id.rl_other)
  RelativeLayout rlOther;

  /**
   * Set in initView from whichever login bean matches companyType; it controls both the rlOther
   * row and the third pie slice.
   */
  private boolean isAdmin;

  /**
   * Stays 0 until a radio button is first checked, which is how onPageCheck detects the first
   * visit.
   */
  private int type; //1 全部时间  2 自然月   3 自然周  4 自然日

  /**
   * Filled only by onFilterResult, so until the first event these are null in the request map.
   */
  private String contractId;
  private String companyCode;
  private String detailId;

  private String startDates;
  private String endDates;

  /**
   * Registering here pairs with the unregister in onDestroyView; events for the subscriber below
   * are delivered on the main thread.
   */
  @Override
  protected int getLayoutId() {
    EventBus.getDefault().register(this);
    return R.layout.fragment_work_comp;
  }

  @Override
  protected void initView() {
    initCakeView();

    rg.setVisibility(View.VISIBLE);
    rg.setOnCheckedChangeListener(this);

    if ("1".equals(companyType)) {
      isAdmin = AppHelper.isAdminOrServerDesk(ownerBean);
    } else {
      isAdmin = AppHelper.isAdminOrServerDesk(serviceLoginBean);
    }

    if (isAdmin) {
      rlOther.setVisibility(View.VISIBLE);
    } else {
      rlOther.setVisibility(View.GONE);
    }


  }

  /**
   * On the first display type is 0, so checking rbAll fires onCheckedChanged, which sets type to 1
   * and loads data. Later displays reload with the range that was kept.
   */
  @Override
  public void onPageCheck() {
    if (type == 0) {
      rbAll.toggle();
    } else {
      initData();
    }
  }

  /**
   * Replaces all three filter codes from the event, then reloads with the current date flag.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onFilterResult(ChartPasgeRefreseEvent resuletEvent) {
    companyCode = resuletEvent.getTargetCompanyCode();
    contractId = resuletEvent.getTargetProjecyCode();
    detailId = resuletEvent.getTargetServiceCode();
    initData();
  }

  /**
   * With percent values on, each slice is labelled with its share of the drawn slices rather than
   * its raw count. The legend is hidden because the counts appear in the text views instead.
   */
  private void initCakeView() {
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

    // Starting at -90 degrees puts the first slice at the top, and turning off touch rotation
    // keeps it there.
    mChart.setRotationAngle(-90);
    // disable rotation of the chart by touch
    mChart.setRotationEnabled(false);
    mChart.setHighlightPerTapEnabled(true);

    mChart.setDrawEntryLabels(true);

    // add a selection listener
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
   * sts is the comma-split response row: index 0 is the time text, followed by the total,
   * not-complained, complained and other-company counts. Null or empty input sets every label and
   * the center total to 0.
   */
  private void setChartData(String[] sts) {

    int tCount = 0;
    int tSelf = 0;
    int tOther = 0;
    int tComplaints = 0;
    if (sts == null || sts.length == 0) {

    } else {
      //总计，未投诉，投诉，关联其他公司
      tCount = Integer.parseInt(sts[1]);
      tSelf = Integer.parseInt(sts[2]);
      tComplaints = Integer.parseInt(sts[3]);
      tOther = Integer.parseInt(sts[4]);
    }

    tvSelfCount.setText(tSelf + "");
    tvComplainCount.setText(tComplaints + "");
    tvOtherCount.setText(tOther + "");

    mChart.setCenterText(generateCenterSpannableText(tCount));

    ArrayList<PieEntry> entries = new ArrayList<>();

    // Example: sts = [t, 10, 6, 3, 1] gives slices of 6 and 3, plus 1 for admins, shown as 60%,
    // 30% and 10%. Non-admins see only two slices, 66.7% and 33.3%, because percentages are taken
    // over the entries added here.
    entries.add(new PieEntry(tSelf, ""));
    entries.add(new PieEntry(tComplaints, ""));
    if (isAdmin) {
      entries.add(new PieEntry(tOther, ""));
    }

    PieDataSet dataSet = new PieDataSet(entries, "Election Results");

    dataSet.setSliceSpace(3f);
    dataSet.setSelectionShift(5f);

    // Colors are matched to entries in order, so the red color is added under the same isAdmin
    // test as the third slice.
    ArrayList<Integer> colors = new ArrayList<>();

    colors.add(this.getContext().getResources().getColor(R.color.color_work_bule));
    colors.add(this.getContext().getResources().getColor(R.color.color_work_yellow));
    if (isAdmin)
      colors.add(this.getContext().getResources().getColor(R.color.color_work_red));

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
   * The suffix is a newline plus four characters, so its grey span runs from length to length + 5.
   * Example: tCount 128 gives length 3; the number spans 0–3 in bold, triple size and dark grey,
   * and the label spans 3–8.
   */
  private CharSequence generateCenterSpannableText(int tCount) {
    String tmp = String.valueOf(tCount);
    int length = String.valueOf(tCount).length();
    SpannableString s = new SpannableString(tmp + "\n投诉总计");
    s.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    s.setSpan(new StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    s.setSpan(new RelativeSizeSpan(3f), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    s.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), length, length + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return s;
  }

  @Override
  public void onNothingSelected() {

  }

  @Override
  public void onValueSelected(Entry e, Highlight h) {

  }


  /**
   * companyType 1 sends the owner's employee ID and treats companyCode as a service provider code.
   * companyType 2 sends the service login's ID and treats companyCode as an owner code, together
   * with contractId. Any other value sends neither. Only request code 1 is handled in onSuccess.
   */
  private void initData() {
    HashMap<String, Object> map = new HashMap<>();
    if ("1".equals(companyType)) {
      map.put("currentUserId", ownerBean.getRows().getEmployeeId());
      map.put("serviceProviderCode", companyCode);
    } else if ("2".equals(companyType)) {
      map.put("currentUserId", serviceLoginBean.getRows().getEmployeeId());
      map.put("ownerCode", companyCode);
      map.put("contractId", contractId);
    }
    map.put("dateFlag", type + "");
    map.put("startDates", startDates);
    map.put("endDates", endDates);
    map.put("detailId", detailId);
    ServiceRequestManager.getManager().getWorkComplain(getContext(), JsonMapListUtil.mapToJson(map), this);
  }


  /**
   * rb_mouth maps to 2, rb_week to 3 and rb_day to 4, matching the type codes. An unknown ID keeps
   * the previous type but still triggers a reload.
   */
  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    switch (checkedId) {
      case R.id.rb_all:
        type = 1;
        break;
      case R.id.rb_day:
        type = 4;
        break;
      case R.id.rb_mouth:
        type = 2;
        break;
      case R.id.rb_week:
        type = 3;
        break;
      default:
        break;
    }
    initData();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Only a message code of 200 draws the returned counts; any other code zeroes the chart and
   * shows the server's message.
   */
  @Override
  public void onSuccess(int requestCode, String str) {
    if (requestCode == 1) {
      Gson gson = new Gson();
      CommonStrBean commonStrBean = gson.fromJson(str, CommonStrBean.class);
      if (commonStrBean.getMessage().getCode() == 200) {
        // rows is one comma-separated string whose first element is the time text shown with the
        // chart.
        String[] strings = commonStrBean.getRows().split(",");
        tvTime.setText(strings[0]);
        setChartData(strings);
      } else {
        setChartData(null);
        showCenterInfoMsg(commonStrBean.getMessage().getMessage());
      }
    }
  }

  /**
   * Any request failure resets the counts to zero, so values from an earlier request are not left
   * on screen.
   */
  @Override
  public void onException(int requestCode, String e) {
    setChartData(null);
  }
}
