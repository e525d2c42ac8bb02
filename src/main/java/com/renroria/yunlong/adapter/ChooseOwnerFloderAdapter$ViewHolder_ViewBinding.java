/*
 * Finds the check image, name text and parent layout of a ChooseOwnerFloderAdapter.ViewHolder row
 * by id and assigns them to the holder. unbind nulls those fields again and is allowed exactly
 * once.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ChooseOwnerFloderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseOwnerFloderAdapter.ViewHolder target;

  public ChooseOwnerFloderAdapter$ViewHolder_ViewBinding(ChooseOwnerFloderAdapter.ViewHolder target, View source) {
    this.target = target;

    // If an id is absent or the found view is not the expected class, this throws, with the field
    // name in the message.
    target.checkStatus = Utils.findRequiredViewAsType(source, R.id.check_status, "field 'checkStatus'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChooseOwnerFloderAdapter.ViewHolder target = this.target;
    // The binding forgets its target first, so a repeated unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkStatus = null;
    target.name = null;
    target.parent = null;
  }
}
