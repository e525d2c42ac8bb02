/*
 * Wires the views of one route-point row into the fields of an
 * InspectionRouteSectionAdapter.ViewContentHolder, looking each up by id in the constructor and
 * clearing them all in unbind. The binding keeps its holder as target until unbind runs, so unbind
 * can succeed only once.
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

public class InspectionRouteSectionAdapter$ViewContentHolder_ViewBinding implements Unbinder {
  private InspectionRouteSectionAdapter.ViewContentHolder target;

  public InspectionRouteSectionAdapter$ViewContentHolder_ViewBinding(
      InspectionRouteSectionAdapter.ViewContentHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted field name goes into that error message.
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
    InspectionRouteSectionAdapter.ViewContentHolder target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before the fields are cleared, so the binding no longer references the
    // holder even if a later step fails.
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
