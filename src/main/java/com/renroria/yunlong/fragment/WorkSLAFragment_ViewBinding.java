/*
 * Binds each annotated view field of WorkSLAFragment from the inflated layout in the constructor,
 * and clears those same fields in unbind.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.renroria.yunlong.R;

public class WorkSLAFragment_ViewBinding implements Unbinder {
  private WorkSLAFragment target;

  public WorkSLAFragment_ViewBinding(WorkSLAFragment target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type under the id; the string names the field in
    // the error if it does not.
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbMouth = Utils.findRequiredViewAsType(source, R.id.rb_mouth, "field 'rbMouth'", RadioButton.class);
    target.rbWeek = Utils.findRequiredViewAsType(source, R.id.rb_week, "field 'rbWeek'", RadioButton.class);
    target.rbDay = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'rbDay'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", BarChart.class);
    target.tvMax = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tvMax'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkSLAFragment target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree.
    target.rbAll = null;
    target.rbMouth = null;
    target.rbWeek = null;
    target.rbDay = null;
    target.rg = null;
    target.mChart = null;
    target.tvMax = null;
    target.tvTime = null;
  }
}
