/*
 * Finds the six views of a service-folder header row by id inside the row's root view and stores
 * them in the holder's fields, and unbind sets them back to null. A second unbind throws
 * IllegalStateException.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ChooseServiceFloderAdapter$ViewTopHolder_ViewBinding implements Unbinder {
  private ChooseServiceFloderAdapter.ViewTopHolder target;

  public ChooseServiceFloderAdapter$ViewTopHolder_ViewBinding(
      ChooseServiceFloderAdapter.ViewTopHolder target, View source) {
    this.target = target;

    target.icFloderIcon = Utils.findRequiredViewAsType(source, R.id.ic_floder_icon, "field 'icFloderIcon'", ImageView.class);
    target.buttonBlue = Utils.findRequiredViewAsType(source, R.id.button_blue, "field 'buttonBlue'", TextView.class);
    target.icFloderTitle = Utils.findRequiredViewAsType(source, R.id.ic_floder_title, "field 'icFloderTitle'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    // line is bound with the untyped findRequiredView because its field is a plain View, so a view
    // of any class with this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChooseServiceFloderAdapter.ViewTopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icFloderIcon = null;
    target.buttonBlue = null;
    target.icFloderTitle = null;
    target.container = null;
    target.line = null;
    target.parent = null;
  }
}
