/*
 * Assigns the six TextView fields of ApplyListAdapter.JieYongViewHolder and nulls them in unbind;
 * the six include the end-time view that the adapter fills with the expected end time.
 * ButterKnife.bind in the holder's constructor looks this class up by the holder's binary name and
 * calls the constructor.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ApplyListAdapter$JieYongViewHolder_ViewBinding implements Unbinder {
  private ApplyListAdapter.JieYongViewHolder target;

  public ApplyListAdapter$JieYongViewHolder_ViewBinding(
      ApplyListAdapter.JieYongViewHolder target, View source) {
    this.target = target;

    target.applyName = Utils.findRequiredViewAsType(source, R.id.apply_name, "field 'applyName'", TextView.class);
    target.applyStatus = Utils.findRequiredViewAsType(source, R.id.apply_status, "field 'applyStatus'", TextView.class);
    target.tvTextPerson = Utils.findRequiredViewAsType(source, R.id.tv_text_person, "field 'tvTextPerson'", TextView.class);
    target.tvTextAsset = Utils.findRequiredViewAsType(source, R.id.tv_text_asset, "field 'tvTextAsset'", TextView.class);
    target.tvTextStartTime = Utils.findRequiredViewAsType(source, R.id.tv_text_start_time, "field 'tvTextStartTime'", TextView.class);
    // tv_text_end_time is required. If item_apply_jieyong lacks it, this constructor throws
    // IllegalStateException and the holder cannot be created.
    target.tvTextEndTime = Utils.findRequiredViewAsType(source, R.id.tv_text_end_time, "field 'tvTextEndTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyListAdapter.JieYongViewHolder target = this.target;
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
