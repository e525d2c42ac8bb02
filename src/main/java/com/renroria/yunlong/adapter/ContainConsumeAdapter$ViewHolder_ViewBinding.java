/*
 * Binds each view field of the consumable-row holder, including the delete area and the output
 * block, to the child of the given row view with the matching id, and clears them again on unbind.
 * The row view passed in must contain all ten ids. A missing id or a view of the wrong type makes
 * the lookup throw, naming the field. unbind detaches the holder first and then nulls each field,
 * so calling it twice throws.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ContainConsumeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, and a null here means the bindings are already
   * gone.
   */
  private ContainConsumeAdapter.ViewHolder target;

  public ContainConsumeAdapter$ViewHolder_ViewBinding(ContainConsumeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rlConsDelete = Utils.findRequiredViewAsType(source, R.id.rl_cons_delete, "field 'rlConsDelete'", RelativeLayout.class);
    target.tvConsName = Utils.findRequiredViewAsType(source, R.id.tv_cons_name, "field 'tvConsName'", TextView.class);
    target.tvConsCode = Utils.findRequiredViewAsType(source, R.id.tv_cons_code, "field 'tvConsCode'", TextView.class);
    target.tvConsPici = Utils.findRequiredViewAsType(source, R.id.tv_cons_pici, "field 'tvConsPici'", TextView.class);
    target.tvConsPrice = Utils.findRequiredViewAsType(source, R.id.tv_cons_price, "field 'tvConsPrice'", TextView.class);
    target.llOutput = Utils.findRequiredViewAsType(source, R.id.ll_output, "field 'llOutput'", LinearLayout.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvTotalCountUnit = Utils.findRequiredViewAsType(source, R.id.tv_total_count_unit, "field 'tvTotalCountUnit'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvTotalMoneyUnit = Utils.findRequiredViewAsType(source, R.id.tv_total_money_unit, "field 'tvTotalMoneyUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local because the field is cleared before the views are released.
    ContainConsumeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlConsDelete = null;
    target.tvConsName = null;
    target.tvConsCode = null;
    target.tvConsPici = null;
    target.tvConsPrice = null;
    target.llOutput = null;
    target.tvTotalCount = null;
    target.tvTotalCountUnit = null;
    target.tvTotalMoney = null;
    target.tvTotalMoneyUnit = null;
  }
}
