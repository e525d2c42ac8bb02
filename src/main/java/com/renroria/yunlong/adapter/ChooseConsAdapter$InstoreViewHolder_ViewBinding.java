/*
 * Connects each field of the in-store row holder to its view in the inflated row. There are
 * thirteen views: the image, the check icon, the name and code, and the labelled rows for
 * warehouse, category, stock quantity, amount, specification, unit, the upper and lower limits,
 * and batch. The constructor finds each one by id in source and casts it. unbind nulls the same
 * fields. A required view that is missing or of the wrong type makes the lookup throw, so the
 * holder never carries a null field after construction.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ChooseConsAdapter$InstoreViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Null means the bindings are already gone.
   */
  private ChooseConsAdapter.InstoreViewHolder target;

  public ChooseConsAdapter$InstoreViewHolder_ViewBinding(ChooseConsAdapter.InstoreViewHolder target,
      View source) {
    this.target = target;

    // The same ids are used by the config row binding, so both row layouts are expected to define
    // iv_head, iv_check, tv_cons_name and tv_cons_code.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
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
    ChooseConsAdapter.InstoreViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor filled, so the holder keeps no references to the row's
    // views.
    target.ivHead = null;
    target.ivCheck = null;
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
