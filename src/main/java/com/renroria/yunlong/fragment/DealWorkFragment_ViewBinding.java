/*
 * Looks up DealWorkFragment's seven view fields by id in the given root view, and unbind sets them
 * back to null. findRequiredViewAsType fails if a view is missing or has another type.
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

public class DealWorkFragment_ViewBinding implements Unbinder {
  private DealWorkFragment target;

  public DealWorkFragment_ViewBinding(DealWorkFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvFilterTab1 = Utils.findRequiredViewAsType(source, R.id.tv_filter_tab1, "field 'tvFilterTab1'", TextView.class);
    target.tvFilterTab2 = Utils.findRequiredViewAsType(source, R.id.tv_filter_tab2, "field 'tvFilterTab2'", TextView.class);
    target.icFilter = Utils.findRequiredViewAsType(source, R.id.ic_filter, "field 'icFilter'", ImageView.class);
  }

  @Override
  public void unbind() {
    DealWorkFragment target = this.target;
    // Clearing target first lets a second unbind be detected, and that call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, which is why DealWorkFragment checks
    // refreshLayout for null in its callbacks.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.stateLayout = null;
    target.ivTop = null;
    target.tvFilterTab1 = null;
    target.tvFilterTab2 = null;
    target.icFilter = null;
  }
}
