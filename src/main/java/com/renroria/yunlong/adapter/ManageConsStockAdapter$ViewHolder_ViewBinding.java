/*
 * Butter Knife view binding for `ManageConsStockAdapter.ViewHolder`. The constructor finds the
 * image and eight text views of a stock row and assigns them to the holder's fields. `unbind`
 * clears the same nine fields and can run only once. The lookups run in the constructor, so the
 * row layout must contain every id or creation fails there.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ManageConsStockAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ManageConsStockAdapter.ViewHolder target;

  public ManageConsStockAdapter$ViewHolder_ViewBinding(ManageConsStockAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view whose class differs from the one given, throws at this point. The
    // quoted field name identifies which lookup failed.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvConsName = Utils.findRequiredViewAsType(source, R.id.tv_cons_name, "field 'tvConsName'", TextView.class);
    target.tvConsCode = Utils.findRequiredViewAsType(source, R.id.tv_cons_code, "field 'tvConsCode'", TextView.class);
    target.tvConsStatus = Utils.findRequiredViewAsType(source, R.id.tv_cons_status, "field 'tvConsStatus'", TextView.class);
    target.tvConsType = Utils.findRequiredViewAsType(source, R.id.tv_cons_type, "field 'tvConsType'", TextView.class);
    target.tvConsUnit = Utils.findRequiredViewAsType(source, R.id.tv_cons_unit, "field 'tvConsUnit'", TextView.class);
    target.tvConsTypeName = Utils.findRequiredViewAsType(source, R.id.tv_cons_type_name, "field 'tvConsTypeName'", TextView.class);
    target.tvConsUper = Utils.findRequiredViewAsType(source, R.id.tv_cons_uper, "field 'tvConsUper'", TextView.class);
    // `tv_cons_uper` and `tv_cons_lower` receive the stock upper and lower limit lines written by
    // the adapter.
    target.tvConsLower = Utils.findRequiredViewAsType(source, R.id.tv_cons_lower, "field 'tvConsLower'", TextView.class);
  }

  @Override
  public void unbind() {
    ManageConsStockAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled. A repeated `unbind` then hits the check
    // above and throws.
    this.target = null;

    target.ivHead = null;
    target.tvConsName = null;
    target.tvConsCode = null;
    target.tvConsStatus = null;
    target.tvConsType = null;
    target.tvConsUnit = null;
    target.tvConsTypeName = null;
    target.tvConsUper = null;
    target.tvConsLower = null;
  }
}
