/*
 * Binds the RecyclerView and StateLayout of ObjectRelatedFragment from its inflated view, and
 * releases both on unbind.
 */
package com.renroria.yunlong.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;

public class ObjectRelatedFragment_ViewBinding implements Unbinder {
  private ObjectRelatedFragment target;

  public ObjectRelatedFragment_ViewBinding(ObjectRelatedFragment target, View source) {
    this.target = target;

    // The ids R.id.recyclerView and R.id.state_layout must exist in fragment_new_details_related
    // with these view types.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    ObjectRelatedFragment target = this.target;
    // Unbind clears the target first, so it works only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.stateLayout = null;
  }
}
