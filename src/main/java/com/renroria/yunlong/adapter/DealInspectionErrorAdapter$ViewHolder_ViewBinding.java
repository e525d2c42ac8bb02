/*
 * Binds the six TextViews of one DealInspectionErrorAdapter row by resource id into the holder's
 * fields, and clears them again on unbind. The constructor has to run before any of the holder's
 * fields are read. findRequiredViewAsType fails and names the quoted field if an id is missing
 * from the row or its view has another type.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class DealInspectionErrorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DealInspectionErrorAdapter.ViewHolder target;

  public DealInspectionErrorAdapter$ViewHolder_ViewBinding(DealInspectionErrorAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // tvError is found under tv_error_name, not tv_error, so the layout id and the field name
    // differ here.
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error_name, "field 'tvError'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvStartEnd = Utils.findRequiredViewAsType(source, R.id.tv_start_end, "field 'tvStartEnd'", TextView.class);
    // buttonBlue is typed as a TextView, so the layout may use any TextView subclass for this id.
    target.buttonBlue = Utils.findRequiredViewAsType(source, R.id.button_blue, "field 'buttonBlue'", TextView.class);
  }

  @Override
  public void unbind() {
    DealInspectionErrorAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding throws, because the first one nulled target before
    // clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvStatus = null;
    target.tvError = null;
    target.tvCode = null;
    target.tvStartEnd = null;
    target.buttonBlue = null;
  }
}
