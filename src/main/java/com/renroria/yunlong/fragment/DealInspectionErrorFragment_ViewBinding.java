/*
 * Connects the fragment's eight annotated view fields to the inflated layout and later clears
 * them. The constructor looks up each id in source and casts it, and unbind nulls the same fields.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DealInspectionErrorFragment_ViewBinding implements Unbinder {
  private DealInspectionErrorFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing or has the wrong type, so a layout without
   * one of these views fails here.
   */
  public DealInspectionErrorFragment_ViewBinding(DealInspectionErrorFragment target, View source) {
    this.target = target;

    target.tvFilterTab1 = Utils.findRequiredViewAsType(source, R.id.tv_filter_tab1, "field 'tvFilterTab1'", TextView.class);
    target.tvFilterTab2 = Utils.findRequiredViewAsType(source, R.id.tv_filter_tab2, "field 'tvFilterTab2'", TextView.class);
    target.tvFilterTab3 = Utils.findRequiredViewAsType(source, R.id.tv_filter_tab3, "field 'tvFilterTab3'", TextView.class);
    target.icFilter = Utils.findRequiredViewAsType(source, R.id.ic_filter, "field 'icFilter'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DealInspectionErrorFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws. Nulling the fields lets the
    // fragment's refreshLayout null checks detect an unbound view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFilterTab1 = null;
    target.tvFilterTab2 = null;
    target.tvFilterTab3 = null;
    target.icFilter = null;
    target.recyclerView = null;
    target.ivTop = null;
    target.stateLayout = null;
    target.refreshLayout = null;
  }
}
