/*
 * Connects the eleven views of one inventory consumable row to the fields of an
 * InventoryConsAdapter.ViewHolder. The constructor looks up every view by resource id and checks
 * its type. unbind then sets every field back to null so the row's views are no longer referenced
 * through the holder. The binding holds its target only until the first unbind, and any later
 * unbind call throws instead of repeating the clearing.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class InventoryConsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InventoryConsAdapter.ViewHolder target;

  public InventoryConsAdapter$ViewHolder_ViewBinding(InventoryConsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or is not the requested view class; the
    // quoted field name appears in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvConsName = Utils.findRequiredViewAsType(source, R.id.tv_cons_name, "field 'tvConsName'", TextView.class);
    target.tvConsCode = Utils.findRequiredViewAsType(source, R.id.tv_cons_code, "field 'tvConsCode'", TextView.class);
    target.tvRepoName = Utils.findRequiredViewAsType(source, R.id.tv_repo_name, "field 'tvRepoName'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvConsType = Utils.findRequiredViewAsType(source, R.id.tv_cons_type, "field 'tvConsType'", TextView.class);
    target.tvConsUnit = Utils.findRequiredViewAsType(source, R.id.tv_cons_unit, "field 'tvConsUnit'", TextView.class);
    target.tvConsPici = Utils.findRequiredViewAsType(source, R.id.tv_cons_pici, "field 'tvConsPici'", TextView.class);
    target.tvConsPrice = Utils.findRequiredViewAsType(source, R.id.tv_cons_price, "field 'tvConsPrice'", TextView.class);
    target.tvConsCount = Utils.findRequiredViewAsType(source, R.id.tv_cons_count, "field 'tvConsCount'", TextView.class);
    target.tvConsMoney = Utils.findRequiredViewAsType(source, R.id.tv_cons_money, "field 'tvConsMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    InventoryConsAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise have no target to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is released first, so the binding keeps no reference to the holder once unbind starts
    // clearing.
    this.target = null;

    target.ivHead = null;
    target.tvConsName = null;
    target.tvConsCode = null;
    target.tvRepoName = null;
    target.tvTypeName = null;
    target.tvConsType = null;
    target.tvConsUnit = null;
    target.tvConsPici = null;
    target.tvConsPrice = null;
    target.tvConsCount = null;
    target.tvConsMoney = null;
  }
}
