/*
 * Connects DealInviteFragment's annotated fields to the views of its inflated layout. The
 * constructor looks up each id in source, checks the view type and assigns it to the field, and
 * unbind later sets every field back to null.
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

public class DealInviteFragment_ViewBinding implements Unbinder {
  private DealInviteFragment target;

  /**
   * findRequiredViewAsType throws if an id is absent or has the wrong class. The string names the
   * field in that error.
   */
  public DealInviteFragment_ViewBinding(DealInviteFragment target, View source) {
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
    DealInviteFragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.stateLayout = null;
    target.ivTop = null;
    target.tvFilterTab1 = null;
    target.tvFilterTab2 = null;
    target.icFilter = null;
  }
}
