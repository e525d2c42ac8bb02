/*
 * Connects a StringItemAdapter.ViewHolder to its row views. The constructor finds the check image,
 * the name text and the parent layout by id and stores them in the holder, and unbind sets them
 * back to null.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class StringItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StringItemAdapter.ViewHolder target;

  public StringItemAdapter$ViewHolder_ViewBinding(StringItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.checkStatus = Utils.findRequiredViewAsType(source, R.id.check_status, "field 'checkStatus'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StringItemAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeat unbind throw instead of nulling the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkStatus = null;
    target.name = null;
    target.parent = null;
  }
}
