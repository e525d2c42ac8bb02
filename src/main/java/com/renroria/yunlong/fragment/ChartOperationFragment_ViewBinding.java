/*
 * Assigns the fragment's four bound view fields by id from the inflated layout and nulls them on
 * unbind; each lookup is required, so an absent or wrongly typed view fails at bind time with the
 * field name in the message.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.NoScrollViewPager;

public class ChartOperationFragment_ViewBinding implements Unbinder {
  private ChartOperationFragment target;

  public ChartOperationFragment_ViewBinding(ChartOperationFragment target, View source) {
    this.target = target;

    target.rbChangeRate = Utils.findRequiredViewAsType(source, R.id.rb_change_rate, "field 'rbChangeRate'", RadioButton.class);
    target.rbResolutionRate = Utils.findRequiredViewAsType(source, R.id.rb_resolution_rate, "field 'rbResolutionRate'", RadioButton.class);
    target.rgChart = Utils.findRequiredViewAsType(source, R.id.rg_chart, "field 'rgChart'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    ChartOperationFragment target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbChangeRate = null;
    target.rbResolutionRate = null;
    target.rgChart = null;
    target.viewPager = null;
  }
}
