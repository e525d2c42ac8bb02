/*
 * Binds the eight views that DealApplyFragment reads, namely the three filter tabs, the search
 * icon, the list, the top button, the state layout and the refresh layout, and clears them on
 * unbind. Every lookup is required, so inflating a layout that lacks any of these ids makes the
 * constructor throw.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DealApplyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private DealApplyFragment target;

  /**
   * Must run on the UI thread before the fragment uses any bound field, since those fields start
   * null.
   */
  @UiThread
  public DealApplyFragment_ViewBinding(DealApplyFragment target, View source) {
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
  @CallSuper
  public void unbind() {
    DealApplyFragment target = this.target;
    // A second unbind finds target null and throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, DealApplyFragment's own null checks on refreshLayout keep late responses and the
    // delayed desk refresh from touching released views.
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
