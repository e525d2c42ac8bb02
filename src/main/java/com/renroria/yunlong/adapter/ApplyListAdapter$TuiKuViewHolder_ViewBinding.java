/*
 * Assigns and clears the five TextView fields of ApplyListAdapter.TuiKuViewHolder, which has no
 * end-time view. ButterKnife.bind in the holder's constructor locates this class by the holder's
 * binary name and runs the constructor, so the holder is usable only once all five ids resolve in
 * item_apply_tuiku.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ApplyListAdapter$TuiKuViewHolder_ViewBinding implements Unbinder {
  private ApplyListAdapter.TuiKuViewHolder target;

  public ApplyListAdapter$TuiKuViewHolder_ViewBinding(
      ApplyListAdapter.TuiKuViewHolder target, View source) {
    this.target = target;

    target.applyName = Utils.findRequiredViewAsType(source, R.id.apply_name, "field 'applyName'", TextView.class);
    target.applyStatus = Utils.findRequiredViewAsType(source, R.id.apply_status, "field 'applyStatus'", TextView.class);
    target.tvTextPerson = Utils.findRequiredViewAsType(source, R.id.tv_text_person, "field 'tvTextPerson'", TextView.class);
    target.tvTextAsset = Utils.findRequiredViewAsType(source, R.id.tv_text_asset, "field 'tvTextAsset'", TextView.class);
    target.tvTextStartTime = Utils.findRequiredViewAsType(source, R.id.tv_text_start_time, "field 'tvTextStartTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyListAdapter.TuiKuViewHolder target = this.target;
    // A second unbind finds this.target already null and throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyName = null;
    target.applyStatus = null;
    target.tvTextPerson = null;
    target.tvTextAsset = null;
    target.tvTextStartTime = null;
  }
}
