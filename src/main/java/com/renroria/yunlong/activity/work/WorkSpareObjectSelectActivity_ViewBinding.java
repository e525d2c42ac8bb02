/*
 * Assigns WorkSpareObjectSelectActivity's three bound fields from views found by id, and nulls
 * them on unbind. The one-argument constructor looks up views under the window's decor view, and
 * the other looks under the given source view. Each lookup fails if the id is missing or the view
 * has another type.
 */
package com.renroria.yunlong.activity.work;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class WorkSpareObjectSelectActivity_ViewBinding implements Unbinder {
  private WorkSpareObjectSelectActivity target;

  public WorkSpareObjectSelectActivity_ViewBinding(WorkSpareObjectSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkSpareObjectSelectActivity_ViewBinding(WorkSpareObjectSelectActivity target,
      View source) {
    this.target = target;

    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    WorkSpareObjectSelectActivity target = this.target;
    // The first unbind clears target, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTileView = null;
    target.recyclerView = null;
    target.stateLayout = null;
  }
}
