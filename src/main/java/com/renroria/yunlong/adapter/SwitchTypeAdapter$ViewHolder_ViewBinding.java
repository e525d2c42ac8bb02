/*
 * Wires a SwitchTypeAdapter row holder to its views. The constructor looks up the check icon, the
 * name text and the row container by id in the inflated row and stores them in the holder's
 * fields, and unbind sets them back to null.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class SwitchTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SwitchTypeAdapter.ViewHolder target;

  public SwitchTypeAdapter$ViewHolder_ViewBinding(SwitchTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.checkStatus = Utils.findRequiredViewAsType(source, R.id.check_status, "field 'checkStatus'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SwitchTypeAdapter.ViewHolder target = this.target;
    // Because target is cleared first, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkStatus = null;
    target.name = null;
    target.parent = null;
  }
}
