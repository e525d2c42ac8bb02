/*
 * Connects each field of the consumable-config row holder to its view in the inflated row. The
 * constructor looks up every id in source and casts the result. unbind later nulls those same
 * fields. The holder's own constructor reaches this class through ButterKnife.bind. If a required
 * view is missing from the layout, or has another type, the lookup throws rather than leaving the
 * field null.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ChooseConsAdapter$ConfigViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder only between construction and unbind. A null value here means the bindings
   * have already been cleared.
   */
  private ChooseConsAdapter.ConfigViewHolder target;

  public ChooseConsAdapter$ConfigViewHolder_ViewBinding(ChooseConsAdapter.ConfigViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes a field description that is used in the error message if the view cannot
    // be found or cast.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvConsName = Utils.findRequiredViewAsType(source, R.id.tv_cons_name, "field 'tvConsName'", TextView.class);
    target.tvConsCode = Utils.findRequiredViewAsType(source, R.id.tv_cons_code, "field 'tvConsCode'", TextView.class);
    target.tvConsStatus = Utils.findRequiredViewAsType(source, R.id.tv_cons_status, "field 'tvConsStatus'", TextView.class);
    target.tvConsType = Utils.findRequiredViewAsType(source, R.id.tv_cons_type, "field 'tvConsType'", TextView.class);
    target.tvConsUnit = Utils.findRequiredViewAsType(source, R.id.tv_cons_unit, "field 'tvConsUnit'", TextView.class);
    target.tvConsTypeName = Utils.findRequiredViewAsType(source, R.id.tv_cons_type_name, "field 'tvConsTypeName'", TextView.class);
    target.tvConsUper = Utils.findRequiredViewAsType(source, R.id.tv_cons_uper, "field 'tvConsUper'", TextView.class);
    target.tvConsLower = Utils.findRequiredViewAsType(source, R.id.tv_cons_lower, "field 'tvConsLower'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseConsAdapter.ConfigViewHolder target = this.target;
    // A second call to unbind throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the row's views once unbinding is
    // done.
    target.ivCheck = null;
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
