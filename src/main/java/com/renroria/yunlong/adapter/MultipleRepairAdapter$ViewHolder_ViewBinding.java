/*
 * Fills the eight view fields of MultipleRepairAdapter.ViewHolder from one row by resource id, and
 * unbind later sets them all back to null. Each lookup throws if the id is missing or the view has
 * another type. target is cleared on the first unbind, so a second call throws.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class MultipleRepairAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultipleRepairAdapter.ViewHolder target;

  public MultipleRepairAdapter$ViewHolder_ViewBinding(MultipleRepairAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_money_title, "field 'tvMoneyTitle'", TextView.class);
    target.tvMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_money_text, "field 'tvMoneyText'", TextView.class);
    // etMoney is bound as a TextView, matching its declaration in the holder. The layout view with
    // this id must be a TextView or a subclass of it.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.relativeLayout2 = Utils.findRequiredViewAsType(source, R.id.relativeLayout2, "field 'relativeLayout2'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so a repeated call fails at the check below.
    MultipleRepairAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvName = null;
    target.tvCode = null;
    target.tvMoneyTitle = null;
    target.tvMoneyText = null;
    target.etMoney = null;
    target.ivDelete = null;
    target.relativeLayout2 = null;
  }
}
