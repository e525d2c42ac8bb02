/*
 * Copies each view of the route-choosing screen into the activity field with the matching layout
 * id, and clears those fields again on unbind. The activity gets this object from ButterKnife.bind
 * in onCreate and calls unbind in onDestroy, after which onSuccess sees refreshLayout as null.
 */
package com.renroria.yunlong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseInspectionRouteActivity_ViewBinding implements Unbinder {
  private ChooseInspectionRouteActivity target;

  @UiThread
  public ChooseInspectionRouteActivity_ViewBinding(ChooseInspectionRouteActivity target) {
    // Uses the window's decor view as the root, so every id must exist in the layout set by
    // setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseInspectionRouteActivity_ViewBinding(ChooseInspectionRouteActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of another type, fails here at bind time
    // rather than later.
    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlButton = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rlButton'", RelativeLayout.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.btn_work, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseInspectionRouteActivity target = this.target;
    // A second unbind throws, so the activity must call it only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTileView = null;
    target.recyclerView = null;
    target.ivTop = null;
    target.stateLayout = null;
    target.refreshLayout = null;
    target.rlButton = null;
    target.button = null;
  }
}
