/*
 * Wires the views of one route header layout into the fields of an
 * InspectionRouteSectionAdapter.ViewTopHolder by id in the constructor, and nulls them all in
 * unbind. The target is held only between construction and the first unbind, and a repeated unbind
 * throws.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class InspectionRouteSectionAdapter$ViewTopHolder_ViewBinding implements Unbinder {
  private InspectionRouteSectionAdapter.ViewTopHolder target;

  public InspectionRouteSectionAdapter$ViewTopHolder_ViewBinding(
      InspectionRouteSectionAdapter.ViewTopHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or has the wrong view class, naming the
    // field in the message.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.icFloderIcon = Utils.findRequiredViewAsType(source, R.id.ic_floder_icon, "field 'icFloderIcon'", ImageView.class);
    target.buttonBlue = Utils.findRequiredViewAsType(source, R.id.button_blue, "field 'buttonBlue'", TextView.class);
    target.icFloderTitle = Utils.findRequiredViewAsType(source, R.id.ic_floder_title, "field 'icFloderTitle'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    // The field is declared as a plain View, so the untyped lookup is enough and no class check is
    // made.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InspectionRouteSectionAdapter.ViewTopHolder target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.icFloderIcon = null;
    target.buttonBlue = null;
    target.icFloderTitle = null;
    target.container = null;
    target.line = null;
    target.parent = null;
  }
}
