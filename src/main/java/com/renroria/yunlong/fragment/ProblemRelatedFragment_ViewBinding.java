/*
 * Binds the list and the state layout of a ProblemRelatedFragment by id in the constructor, and
 * clears both fields in unbind, which throws if it is called a second time.
 */
package com.renroria.yunlong.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;

public class ProblemRelatedFragment_ViewBinding implements Unbinder {
  private ProblemRelatedFragment target;

  public ProblemRelatedFragment_ViewBinding(ProblemRelatedFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    ProblemRelatedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.stateLayout = null;
  }
}
