/*
 * Binds each view field of the material-list row holder to the child of the given row view with
 * the matching id, and clears those fields again on unbind. The row view passed in must contain
 * all nine ids. A missing id, or a view of another type, makes the lookup throw with the field
 * name in its message. unbind detaches the holder before nulling the fields, so a second call
 * throws instead of quietly repeating.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ContainConsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ContainConsAdapter.ViewHolder target;

  public ContainConsAdapter$ViewHolder_ViewBinding(ContainConsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvConsName = Utils.findRequiredViewAsType(source, R.id.tv_cons_name, "field 'tvConsName'", TextView.class);
    target.tvConsCode = Utils.findRequiredViewAsType(source, R.id.tv_cons_code, "field 'tvConsCode'", TextView.class);
    target.tvConsType = Utils.findRequiredViewAsType(source, R.id.tv_cons_type, "field 'tvConsType'", TextView.class);
    target.tvConsUnit = Utils.findRequiredViewAsType(source, R.id.tv_cons_unit, "field 'tvConsUnit'", TextView.class);
    target.tvConsPici = Utils.findRequiredViewAsType(source, R.id.tv_cons_pici, "field 'tvConsPici'", TextView.class);
    target.tvConsPrice = Utils.findRequiredViewAsType(source, R.id.tv_cons_price, "field 'tvConsPrice'", TextView.class);
    target.tvConsCount = Utils.findRequiredViewAsType(source, R.id.tv_cons_count, "field 'tvConsCount'", TextView.class);
    target.tvConsMoney = Utils.findRequiredViewAsType(source, R.id.tv_cons_money, "field 'tvConsMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local because the field is cleared before the holder's views are released.
    ContainConsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvConsName = null;
    target.tvConsCode = null;
    target.tvConsType = null;
    target.tvConsUnit = null;
    target.tvConsPici = null;
    target.tvConsPrice = null;
    target.tvConsCount = null;
    target.tvConsMoney = null;
  }
}
