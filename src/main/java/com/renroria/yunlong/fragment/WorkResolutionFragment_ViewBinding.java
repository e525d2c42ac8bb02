/*
 * Binds WorkResolutionFragment's four period radio buttons, their radio group, the pie chart and
 * four count views plus the period label from the inflated layout, and nulls them again on unbind.
 * The lookups run in the constructor's order rather than the fragment's field order. Because each
 * lookup is keyed by its own id, that order has no effect. Each lookup throws when its view is
 * missing or has another type.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.renroria.yunlong.R;

public class WorkResolutionFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, which is how a repeated call is detected.
   */
  private WorkResolutionFragment target;

  public WorkResolutionFragment_ViewBinding(WorkResolutionFragment target, View source) {
    this.target = target;

    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbMouth = Utils.findRequiredViewAsType(source, R.id.rb_mouth, "field 'rbMouth'", RadioButton.class);
    target.rbWeek = Utils.findRequiredViewAsType(source, R.id.rb_week, "field 'rbWeek'", RadioButton.class);
    target.rbDay = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'rbDay'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // The field mChart is bound from the id chart1.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", PieChart.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSolveCount = Utils.findRequiredViewAsType(source, R.id.tv_solve_count, "field 'tvSolveCount'", TextView.class);
    target.tvDealingCount = Utils.findRequiredViewAsType(source, R.id.tv_dealing_count, "field 'tvDealingCount'", TextView.class);
    target.tvSureCount = Utils.findRequiredViewAsType(source, R.id.tv_sure_count, "field 'tvSureCount'", TextView.class);
    target.tvReceiverCount = Utils.findRequiredViewAsType(source, R.id.tv_receiver_count, "field 'tvReceiverCount'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkResolutionFragment target = this.target;
    // A second unbind throws IllegalStateException rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAll = null;
    target.rbMouth = null;
    target.rbWeek = null;
    target.rbDay = null;
    target.rg = null;
    target.mChart = null;
    target.tvTime = null;
    target.tvSolveCount = null;
    target.tvDealingCount = null;
    target.tvSureCount = null;
    target.tvReceiverCount = null;
  }
}
