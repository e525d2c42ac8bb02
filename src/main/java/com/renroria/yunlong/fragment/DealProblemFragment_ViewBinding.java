/*
 * Butter Knife view binding for DealProblemFragment: the constructor finds each required view in
 * source by id, checks its type and stores it in the matching fragment field, and unbind sets
 * every field back to null.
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

public class DealProblemFragment_ViewBinding implements Unbinder {
  private DealProblemFragment target;

  public DealProblemFragment_ViewBinding(DealProblemFragment target, View source) {
    this.target = target;

    // Butter Knife throws here, naming the quoted field, when the view is missing from the layout
    // or has a different type.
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
    DealProblemFragment target = this.target;
    // A second unbind fails here because the first call already cleared target.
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
