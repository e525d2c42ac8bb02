/*
 * Butter Knife binder for OperationResolutionFragment. The constructor finds each bound id under
 * the given root view and stores the typed view in the matching fragment field; unbind clears
 * those fields again. A view that is missing, or has another type, makes construction fail, so the
 * layout must provide all eleven ids. Once unbind has run, the binder holds no fragment.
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

public class OperationResolutionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private OperationResolutionFragment target;

  public OperationResolutionFragment_ViewBinding(OperationResolutionFragment target,
      View source) {
    this.target = target;

    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbMouth = Utils.findRequiredViewAsType(source, R.id.rb_mouth, "field 'rbMouth'", RadioButton.class);
    target.rbWeek = Utils.findRequiredViewAsType(source, R.id.rb_week, "field 'rbWeek'", RadioButton.class);
    target.rbDay = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'rbDay'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", PieChart.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvResolvedCount = Utils.findRequiredViewAsType(source, R.id.tv_resolved_count, "field 'tvResolvedCount'", TextView.class);
    target.tvDealingCount = Utils.findRequiredViewAsType(source, R.id.tv_dealing_count, "field 'tvDealingCount'", TextView.class);
    target.tvClosedCount = Utils.findRequiredViewAsType(source, R.id.tv_closed_count, "field 'tvClosedCount'", TextView.class);
    target.tvToZhipai = Utils.findRequiredViewAsType(source, R.id.tv_to_zhipai, "field 'tvToZhipai'", TextView.class);
  }

  @Override
  public void unbind() {
    OperationResolutionFragment target = this.target;
    // Calling unbind a second time throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null releases the fragment's references to the views it no longer
    // shows.
    target.rbAll = null;
    target.rbMouth = null;
    target.rbWeek = null;
    target.rbDay = null;
    target.rg = null;
    target.mChart = null;
    target.tvTime = null;
    target.tvResolvedCount = null;
    target.tvDealingCount = null;
    target.tvClosedCount = null;
    target.tvToZhipai = null;
  }
}
