/*
 * Finds the required list and state views inside the source view and assigns them to the
 * fragment's fields. unbind sets both fields to null and drops the fragment, so a binding can be
 * released only once.
 */
package com.renroria.yunlong.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renroria.yunlong.R;

public class ObjectAnnexFragment_ViewBinding implements Unbinder {
  private ObjectAnnexFragment target;

  public ObjectAnnexFragment_ViewBinding(ObjectAnnexFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    ObjectAnnexFragment target = this.target;
    // The target is cleared on the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.stateLayout = null;
  }
}
