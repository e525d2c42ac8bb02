/*
 * Connects the six TextView fields of ApplyListAdapter.LingYongViewHolder to its row and back.
 * ButterKnife.bind, run from the holder's constructor, finds this class by name, so the
 * constructor fills the fields before onBindViewHolder sets any text. unbind later nulls each
 * field, once.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ApplyListAdapter$LingYongViewHolder_ViewBinding implements Unbinder {
  private ApplyListAdapter.LingYongViewHolder target;

  public ApplyListAdapter$LingYongViewHolder_ViewBinding(
      ApplyListAdapter.LingYongViewHolder target, View source) {
    this.target = target;

    // Each call looks the id up in source and casts the view to TextView. A missing or wrongly
    // typed view throws IllegalStateException with the quoted field name.
    target.applyName = Utils.findRequiredViewAsType(source, R.id.apply_name, "field 'applyName'", TextView.class);
    target.applyStatus = Utils.findRequiredViewAsType(source, R.id.apply_status, "field 'applyStatus'", TextView.class);
    target.tvTextPerson = Utils.findRequiredViewAsType(source, R.id.tv_text_person, "field 'tvTextPerson'", TextView.class);
    target.tvTextAsset = Utils.findRequiredViewAsType(source, R.id.tv_text_asset, "field 'tvTextAsset'", TextView.class);
    target.tvTextStartTime = Utils.findRequiredViewAsType(source, R.id.tv_text_start_time, "field 'tvTextStartTime'", TextView.class);
    target.tvTextEndTime = Utils.findRequiredViewAsType(source, R.id.tv_text_end_time, "field 'tvTextEndTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyListAdapter.LingYongViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyName = null;
    target.applyStatus = null;
    target.tvTextPerson = null;
    target.tvTextAsset = null;
    target.tvTextStartTime = null;
    target.tvTextEndTime = null;
  }
}
