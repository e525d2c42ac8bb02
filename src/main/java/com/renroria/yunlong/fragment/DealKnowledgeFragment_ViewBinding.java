/*
 * Connects the fragment's seven view fields to an inflated view and clears them again. The
 * constructor looks up each id in source and assigns the matching field on target. unbind nulls
 * the same fields and can run only once.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DealKnowledgeFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private DealKnowledgeFragment target;

  @UiThread
  public DealKnowledgeFragment_ViewBinding(DealKnowledgeFragment target, View source) {
    this.target = target;

    // Each id must exist and have the given type; the quoted name identifies the field in the
    // error raised otherwise.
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
    DealKnowledgeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these are nulled, DealKnowledgeFragment's null check on refreshLayout drops late
    // network callbacks.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.stateLayout = null;
    target.ivTop = null;
    target.tvFilterTab1 = null;
    target.tvFilterTab2 = null;
    target.icFilter = null;
  }
}
