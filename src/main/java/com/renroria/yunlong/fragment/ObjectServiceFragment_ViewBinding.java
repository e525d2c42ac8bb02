/*
 * Binds the RecyclerView and StateLayout of ObjectServiceFragment from its inflated view, and sets
 * both to null on unbind.
 */
package com.renroria.yunlong.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;

public class ObjectServiceFragment_ViewBinding implements Unbinder {
  private ObjectServiceFragment target;

  public ObjectServiceFragment_ViewBinding(ObjectServiceFragment target, View source) {
    this.target = target;

    // Both views are required, so a layout missing either id fails at binding time, not later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    ObjectServiceFragment target = this.target;
    // A binding can be cleared once, and the second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.stateLayout = null;
  }
}
