/*
 * Fills the pie chart field and the five count text views of AssetStatusChartFragment from a root
 * view by resource id, and clears them in unbind. The constructor assigns each field once; unbind
 * sets them and the stored target to null, so a second call fails.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.renroria.yunlong.R;

public class AssetStatusChartFragment_ViewBinding implements Unbinder {
  private AssetStatusChartFragment target;

  public AssetStatusChartFragment_ViewBinding(AssetStatusChartFragment target, View source) {
    this.target = target;

    // Fails if R.id.chart1 is missing or is not a PieChart; the quoted field name is used in that
    // error.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", PieChart.class);
    target.tvIdle = Utils.findRequiredViewAsType(source, R.id.tv_idle, "field 'tvIdle'", TextView.class);
    target.tvUsing = Utils.findRequiredViewAsType(source, R.id.tv_using, "field 'tvUsing'", TextView.class);
    target.tvBrrown = Utils.findRequiredViewAsType(source, R.id.tv_brrown, "field 'tvBrrown'", TextView.class);
    target.tvRepairing = Utils.findRequiredViewAsType(source, R.id.tv_repairing, "field 'tvRepairing'", TextView.class);
    target.tvScrapped = Utils.findRequiredViewAsType(source, R.id.tv_scrapped, "field 'tvScrapped'", TextView.class);
  }

  @Override
  public void unbind() {
    AssetStatusChartFragment target = this.target;
    // target is set to null just below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound view field is set to null, leaving no view references held through the fragment.
    target.mChart = null;
    target.tvIdle = null;
    target.tvUsing = null;
    target.tvBrrown = null;
    target.tvRepairing = null;
    target.tvScrapped = null;
  }
}
