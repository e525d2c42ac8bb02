/*
 * Assigns the four TextView fields of ApplyListAdapter.BiangengViewHolder from its row view and
 * clears them in unbind. ButterKnife.bind in the holder's constructor locates this class by name
 * and calls the constructor, so the fields are set before the adapter binds data.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ApplyListAdapter$BiangengViewHolder_ViewBinding implements Unbinder {
  private ApplyListAdapter.BiangengViewHolder target;

  public ApplyListAdapter$BiangengViewHolder_ViewBinding(
      ApplyListAdapter.BiangengViewHolder target, View source) {
    this.target = target;

    target.applyName = Utils.findRequiredViewAsType(source, R.id.apply_name, "field 'applyName'", TextView.class);
    target.applyStatus = Utils.findRequiredViewAsType(source, R.id.apply_status, "field 'applyStatus'", TextView.class);
    target.tvTextPerson = Utils.findRequiredViewAsType(source, R.id.tv_text_person, "field 'tvTextPerson'", TextView.class);
    target.tvTextStartTime = Utils.findRequiredViewAsType(source, R.id.tv_text_start_time, "field 'tvTextStartTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyListAdapter.BiangengViewHolder target = this.target;
    // this.target is cleared before the fields, so a second unbind call stops here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyName = null;
    target.applyStatus = null;
    target.tvTextPerson = null;
    target.tvTextStartTime = null;
  }
}
