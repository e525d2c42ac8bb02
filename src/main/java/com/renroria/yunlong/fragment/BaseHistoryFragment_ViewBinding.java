/*
 * Connects a BaseHistoryFragment's recycler view and state layout to the required views found
 * under the given root, and clears both fields on unbind.
 */
package com.renroria.yunlong.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;

public class BaseHistoryFragment_ViewBinding implements Unbinder {
  private BaseHistoryFragment target;

  public BaseHistoryFragment_ViewBinding(BaseHistoryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    BaseHistoryFragment target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.stateLayout = null;
  }
}
