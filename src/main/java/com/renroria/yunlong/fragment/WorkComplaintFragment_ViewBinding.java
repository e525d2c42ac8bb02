/*
 * Connects eleven views of WorkComplaintFragment's layout to its fields, and releases them in
 * unbind. The constructor resolves each ID inside source and throws an exception naming the quoted
 * field when a view is missing or of another class. unbind clears the stored target first and
 * throws if called a second time.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.renroria.yunlong.R;

public class WorkComplaintFragment_ViewBinding implements Unbinder {
  private WorkComplaintFragment target;

  public WorkComplaintFragment_ViewBinding(WorkComplaintFragment target, View source) {
    this.target = target;

    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbMouth = Utils.findRequiredViewAsType(source, R.id.rb_mouth, "field 'rbMouth'", RadioButton.class);
    target.rbWeek = Utils.findRequiredViewAsType(source, R.id.rb_week, "field 'rbWeek'", RadioButton.class);
    target.rbDay = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'rbDay'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // mChart takes the chart1 view, which must be a PieChart for the lookup to succeed.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", PieChart.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvComplainCount =
        Utils.findRequiredViewAsType(source, R.id.tv_complain_count, "field 'tvComplainCount'", TextView.class);
    // tvSelfCount is the not-complained count label, bound to tv_notcomplain_count; setChartData
    // writes the second response number into it.
    target.tvSelfCount =
        Utils.findRequiredViewAsType(source, R.id.tv_notcomplain_count, "field 'tvSelfCount'", TextView.class);
    target.tvOtherCount = Utils.findRequiredViewAsType(source, R.id.tv_other_count, "field 'tvOtherCount'", TextView.class);
    target.rlOther = Utils.findRequiredViewAsType(source, R.id.rl_other, "field 'rlOther'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Taking target into a local and clearing the field first means a repeated unbind throws
    // rather than nulling the fields twice.
    WorkComplaintFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAll = null;
    target.rbMouth = null;
    target.rbWeek = null;
    target.rbDay = null;
    target.rg = null;
    target.mChart = null;
    target.tvTime = null;
    target.tvComplainCount = null;
    target.tvSelfCount = null;
    target.tvOtherCount = null;
    target.rlOther = null;
  }
}
