/*
 * Finds the check icon, name and parent views of a BelongPlaceAdapter.ViewHolder in the row layout
 * and stores them on the holder; unbind nulls them and releases the target.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class BelongPlaceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BelongPlaceAdapter.ViewHolder target;

  public BelongPlaceAdapter$ViewHolder_ViewBinding(BelongPlaceAdapter.ViewHolder target,
                                                        View source) {
    this.target = target;

    // Throws, naming the quoted field, when source lacks the id or the view has another type.
    target.checkStatus = Utils.findRequiredViewAsType(source, R.id.check_status, "field 'checkStatus'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BelongPlaceAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkStatus = null;
    target.name = null;
    target.parent = null;
  }
}
