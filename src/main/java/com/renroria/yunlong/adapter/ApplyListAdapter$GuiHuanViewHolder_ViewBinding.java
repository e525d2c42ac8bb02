/*
 * Binds and unbinds the five TextView fields of ApplyListAdapter.GuiHuanViewHolder, the same set
 * the TuiKu and BaoFei holders use. ButterKnife.bind in the holder's constructor finds this class
 * by name and runs the constructor before the adapter writes any text.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ApplyListAdapter$GuiHuanViewHolder_ViewBinding implements Unbinder {
  private ApplyListAdapter.GuiHuanViewHolder target;

  public ApplyListAdapter$GuiHuanViewHolder_ViewBinding(
      ApplyListAdapter.GuiHuanViewHolder target, View source) {
    this.target = target;

    target.applyName = Utils.findRequiredViewAsType(source, R.id.apply_name, "field 'applyName'", TextView.class);
    target.applyStatus = Utils.findRequiredViewAsType(source, R.id.apply_status, "field 'applyStatus'", TextView.class);
    target.tvTextPerson = Utils.findRequiredViewAsType(source, R.id.tv_text_person, "field 'tvTextPerson'", TextView.class);
    target.tvTextAsset = Utils.findRequiredViewAsType(source, R.id.tv_text_asset, "field 'tvTextAsset'", TextView.class);
    target.tvTextStartTime = Utils.findRequiredViewAsType(source, R.id.tv_text_start_time, "field 'tvTextStartTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls this.target first, so the fields can still be cleared
    // below while any later unbind call throws.
    ApplyListAdapter.GuiHuanViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyName = null;
    target.applyStatus = null;
    target.tvTextPerson = null;
    target.tvTextAsset = null;
    target.tvTextStartTime = null;
  }
}
