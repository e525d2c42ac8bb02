/*
 * Binds CreateInspectionRouteActivity's annotated views by looking up each required id under a
 * root view and assigning the result to the matching field, and unbind clears those fields again.
 * The one-argument constructor roots the search at the window's decor view, so the activity's
 * layout must be set before binding runs.
 */
package com.renroria.yunlong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class CreateInspectionRouteActivity_ViewBinding implements Unbinder {
  /**
   * Remembers which activity to clear in unbind; it becomes null once the views are unbound.
   */
  private CreateInspectionRouteActivity target;

  @UiThread
  public CreateInspectionRouteActivity_ViewBinding(CreateInspectionRouteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateInspectionRouteActivity_ViewBinding(CreateInspectionRouteActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, and the quoted field name appears in that error.
    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.tvTitleRouteName = Utils.findRequiredViewAsType(source, R.id.tv_title_route_name, "field 'tvTitleRouteName'", TextView.class);
    target.ivRouteName = Utils.findRequiredViewAsType(source, R.id.iv_route_name, "field 'ivRouteName'", ImageView.class);
    target.tvRouteName = Utils.findRequiredViewAsType(source, R.id.tv_route_name, "field 'tvRouteName'", TextView.class);
    target.tvIndexCount = Utils.findRequiredViewAsType(source, R.id.tv_index_count, "field 'tvIndexCount'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btSendWork = Utils.findRequiredViewAsType(source, R.id.bt_send_work, "field 'btSendWork'", Button.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateInspectionRouteActivity target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so the activity must not
    // use them after unbind.
    target.simpleTileView = null;
    target.tvTitleRouteName = null;
    target.ivRouteName = null;
    target.tvRouteName = null;
    target.tvIndexCount = null;
    target.parent = null;
    target.recyclerView = null;
    target.btSendWork = null;
    target.llRoot = null;
  }
}
