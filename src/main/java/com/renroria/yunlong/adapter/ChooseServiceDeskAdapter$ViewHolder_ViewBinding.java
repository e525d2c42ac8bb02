/*
 * Finds the three views of a desk-choice row by id inside the row's root view and stores them in
 * the holder's fields, and unbind sets those fields back to null. unbind clears target before
 * anything else, so a second call finds it null and throws IllegalStateException.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ChooseServiceDeskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseServiceDeskAdapter.ViewHolder target;

  public ChooseServiceDeskAdapter$ViewHolder_ViewBinding(ChooseServiceDeskAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a row layout that lacks any of these ids makes construction
    // throw, and the message names the field.
    target.checkStatus = Utils.findRequiredViewAsType(source, R.id.check_status, "field 'checkStatus'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChooseServiceDeskAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkStatus = null;
    target.name = null;
    target.parent = null;
  }
}
