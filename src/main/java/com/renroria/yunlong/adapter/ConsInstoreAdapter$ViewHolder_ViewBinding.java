/*
 * Binds the twelve view fields of a stock item row holder by resource id. That is one image plus
 * eleven text fields for name, code, warehouse, category, quantity, money, specification, unit,
 * upper and lower limits, and batch. unbind clears every field once.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ConsInstoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConsInstoreAdapter.ViewHolder target;

  /**
   * Every id must exist in the row layout with the declared type, or the lookup throws while the
   * holder is being built.
   */
  public ConsInstoreAdapter$ViewHolder_ViewBinding(ConsInstoreAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvConsName = Utils.findRequiredViewAsType(source, R.id.tv_cons_name, "field 'tvConsName'", TextView.class);
    target.tvConsCode = Utils.findRequiredViewAsType(source, R.id.tv_cons_code, "field 'tvConsCode'", TextView.class);
    target.tvRepoName = Utils.findRequiredViewAsType(source, R.id.tv_repo_name, "field 'tvRepoName'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvInstoreNum = Utils.findRequiredViewAsType(source, R.id.tv_instore_num, "field 'tvInstoreNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvUpper = Utils.findRequiredViewAsType(source, R.id.tv_upper, "field 'tvUpper'", TextView.class);
    target.tvLower = Utils.findRequiredViewAsType(source, R.id.tv_lower, "field 'tvLower'", TextView.class);
    target.tvPici = Utils.findRequiredViewAsType(source, R.id.tv_pici, "field 'tvPici'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsInstoreAdapter.ViewHolder target = this.target;
    // A repeat call throws because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvConsName = null;
    target.tvConsCode = null;
    target.tvRepoName = null;
    target.tvTypeName = null;
    target.tvInstoreNum = null;
    target.tvMoney = null;
    target.tvGuige = null;
    target.tvUnit = null;
    target.tvUpper = null;
    target.tvLower = null;
    target.tvPici = null;
  }
}
