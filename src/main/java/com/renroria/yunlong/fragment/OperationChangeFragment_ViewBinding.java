/*
 * Butter Knife binder for OperationChangeFragment. The constructor looks up each bound id in the
 * given root view and assigns the typed view to the fragment's field; unbind sets those fields
 * back to null. A lookup fails during construction if a required view is missing or has another
 * type, so the layout must contain all nine ids.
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

public class OperationChangeFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private OperationChangeFragment target;

  public OperationChangeFragment_ViewBinding(OperationChangeFragment target, View source) {
    this.target = target;

    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbMouth = Utils.findRequiredViewAsType(source, R.id.rb_mouth, "field 'rbMouth'", RadioButton.class);
    target.rbWeek = Utils.findRequiredViewAsType(source, R.id.rb_week, "field 'rbWeek'", RadioButton.class);
    target.rbDay = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'rbDay'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", PieChart.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNotChangeCount = Utils.findRequiredViewAsType(source, R.id.tv_notchange_count, "field 'tvNotChangeCount'", TextView.class);
    target.tvChangeCount = Utils.findRequiredViewAsType(source, R.id.tv_change_count, "field 'tvChangeCount'", TextView.class);
  }

  @Override
  public void unbind() {
    OperationChangeFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views it no longer shows.
    target.rbAll = null;
    target.rbMouth = null;
    target.rbWeek = null;
    target.rbDay = null;
    target.rg = null;
    target.mChart = null;
    target.tvTime = null;
    target.tvNotChangeCount = null;
    target.tvChangeCount = null;
  }
}
