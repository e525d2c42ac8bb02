/*
 * Wires the views of an inspection-point content row into the holder's fields, then clears them on
 * request. The constructor looks up each view by id in the inflated row and assigns it. unbind
 * drops the holder reference before nulling the fields, so a binding can be unbound only once.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class InspectionPointSectionAdapter$ViewContentHolder_ViewBinding implements Unbinder {
  private InspectionPointSectionAdapter.ViewContentHolder target;

  public InspectionPointSectionAdapter$ViewContentHolder_ViewBinding(
      InspectionPointSectionAdapter.ViewContentHolder target, View source) {
    this.target = target;

    // Each lookup fails during construction if the row has no view with that id, or if the view
    // has another type, so the content layout must contain all seven ids.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    InspectionPointSectionAdapter.ViewContentHolder target = this.target;
    // A second unbind finds the reference already nulled and throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvCode = null;
    target.tvType = null;
    target.container = null;
    target.parent = null;
  }
}
