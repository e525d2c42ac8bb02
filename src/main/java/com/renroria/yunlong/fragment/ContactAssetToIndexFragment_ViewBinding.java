/*
 * Connects the five views of ContactAssetToIndexFragment to its fields and disconnects them again.
 * The constructor looks up each id under the given root view and stores it in the matching field,
 * with ButterKnife's Utils throwing if any view is missing or has another type. unbind nulls the
 * same fields so the fragment holds none of these views afterwards.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ContactAssetToIndexFragment_ViewBinding implements Unbinder {
  private ContactAssetToIndexFragment target;

  public ContactAssetToIndexFragment_ViewBinding(ContactAssetToIndexFragment target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIndexCount = Utils.findRequiredViewAsType(source, R.id.tv_index_count, "field 'tvIndexCount'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContactAssetToIndexFragment target = this.target;
    // A second unbind on the same binding throws, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvIndexCount = null;
    target.parent = null;
    target.recyclerView = null;
    target.llRoot = null;
  }
}
