/*
 * Wires the three views of ContactAssetTypeToIndexFragment. The constructor finds the list, top
 * image and state layout by id under the root view and assigns them to the fragment's fields,
 * throwing through ButterKnife's Utils if one is missing or of another type. unbind sets those
 * fields to null.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;

public class ContactAssetTypeToIndexFragment_ViewBinding implements Unbinder {
  private ContactAssetTypeToIndexFragment target;

  public ContactAssetTypeToIndexFragment_ViewBinding(ContactAssetTypeToIndexFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    ContactAssetTypeToIndexFragment target = this.target;
    // This throws on a second call because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivTop = null;
    target.stateLayout = null;
  }
}
