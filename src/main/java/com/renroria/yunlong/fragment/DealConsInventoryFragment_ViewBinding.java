/*
 * Connects the fragment's eight view fields to views found by id in the given root view, and
 * clears them again on unbind. Each lookup uses findRequiredViewAsType, which throws if the view
 * is missing or has another type. The fragment's null check on refreshLayout relies on unbind
 * setting these fields to null.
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

public class DealConsInventoryFragment_ViewBinding implements Unbinder {
  private DealConsInventoryFragment target;

  public DealConsInventoryFragment_ViewBinding(DealConsInventoryFragment target, View source) {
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
    DealConsInventoryFragment target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the fragment reference before clearing its fields lets the binding release it even
    // though the fields are still being cleared.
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
