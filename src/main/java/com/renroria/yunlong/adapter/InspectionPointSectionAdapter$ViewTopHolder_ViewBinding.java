/*
 * Connects the views of a section header row to the header holder's fields and releases them
 * again. The constructor resolves each id in the inflated header and stores the view in the
 * holder. unbind takes the holder once, nulls its own reference and then clears every field.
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

public class InspectionPointSectionAdapter$ViewTopHolder_ViewBinding implements Unbinder {
  private InspectionPointSectionAdapter.ViewTopHolder target;

  public InspectionPointSectionAdapter$ViewTopHolder_ViewBinding(
      InspectionPointSectionAdapter.ViewTopHolder target, View source) {
    this.target = target;

    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.icFloderIcon = Utils.findRequiredViewAsType(source, R.id.ic_floder_icon, "field 'icFloderIcon'", ImageView.class);
    target.buttonBlue = Utils.findRequiredViewAsType(source, R.id.button_blue, "field 'buttonBlue'", TextView.class);
    target.icFloderTitle = Utils.findRequiredViewAsType(source, R.id.ic_floder_title, "field 'icFloderTitle'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    // The divider is fetched as a plain View, so any view type is accepted for this id. The other
    // lookups also check the class and fail if it differs.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InspectionPointSectionAdapter.ViewTopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a repeated unbind throws at the check above.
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
