/*
 * Binds the views of one group header row to its holder's fields and releases them again. The
 * constructor finds each child by resource ID and casts it to the field type. unbind nulls them
 * and allows only one call.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class InspectionIndexSectionAdapter$ViewTopHolder_ViewBinding implements Unbinder {
  private InspectionIndexSectionAdapter.ViewTopHolder target;

  @UiThread
  public InspectionIndexSectionAdapter$ViewTopHolder_ViewBinding(
      InspectionIndexSectionAdapter.ViewTopHolder target, View source) {
    this.target = target;

    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.icFloderIcon = Utils.findRequiredViewAsType(source, R.id.ic_floder_icon, "field 'icFloderIcon'", ImageView.class);
    target.buttonBlue = Utils.findRequiredViewAsType(source, R.id.button_blue, "field 'buttonBlue'", TextView.class);
    target.icFloderTitle = Utils.findRequiredViewAsType(source, R.id.ic_floder_title, "field 'icFloderTitle'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    // line is found without a type check because its field is a plain View, used only to toggle
    // visibility.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // Each required lookup fails with the field name if the header layout lacks that ID.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionIndexSectionAdapter.ViewTopHolder target = this.target;
    // A second unbind throws, since the first one nulled target.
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
