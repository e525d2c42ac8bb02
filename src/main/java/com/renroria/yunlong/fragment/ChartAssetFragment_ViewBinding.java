/*
 * Fills the five bound view fields of a ChartAssetFragment from a root view on construction and
 * clears them again on unbind.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.NoScrollViewPager;

public class ChartAssetFragment_ViewBinding implements Unbinder {
  private ChartAssetFragment target;

  /**
   * Each lookup throws if the id is missing or the view has another type, so the layout must
   * contain all five views.
   */
  public ChartAssetFragment_ViewBinding(ChartAssetFragment target, View source) {
    this.target = target;

    target.rbAssetStatus = Utils.findRequiredViewAsType(source, R.id.rb_asset_status, "field 'rbAssetStatus'", RadioButton.class);
    target.rbSpareStatus = Utils.findRequiredViewAsType(source, R.id.rb_spare_status, "field 'rbSpareStatus'", RadioButton.class);
    target.rbSpareGo = Utils.findRequiredViewAsType(source, R.id.rb_spare_go, "field 'rbSpareGo'", RadioButton.class);
    target.rgChart = Utils.findRequiredViewAsType(source, R.id.rg_chart, "field 'rgChart'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    ChartAssetFragment target = this.target;
    // A second unbind throws, because the first call clears target; only the five view fields are
    // reset to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAssetStatus = null;
    target.rbSpareStatus = null;
    target.rbSpareGo = null;
    target.rgChart = null;
    target.viewPager = null;
  }
}
