/*
 * Binds the title view, list and state layout of ServiceSelectActivity by id, searching the
 * window's decor view unless another root is given. Each lookup throws an exception naming the
 * field if the view is absent or has the wrong type. unbind clears the three fields and may run
 * only once, because a second call finds target already null and throws.
 */
package com.renroria.yunlong.activity.work;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class ServiceSelectActivity_ViewBinding implements Unbinder {
  private ServiceSelectActivity target;

  public ServiceSelectActivity_ViewBinding(ServiceSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceSelectActivity_ViewBinding(ServiceSelectActivity target, View source) {
    this.target = target;

    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    ServiceSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTileView = null;
    target.recyclerView = null;
    target.stateLayout = null;
  }
}
