/*
 * Binds the time-pair row holder of TimeStartEndAdapter. The constructor looks up the delete
 * container and the start and end time texts by id in the row view, and unbind nulls those three
 * fields.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class TimeStartEndAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimeStartEndAdapter.ViewHolder target;

  public TimeStartEndAdapter$ViewHolder_ViewBinding(TimeStartEndAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rlObjectDelete = Utils.findRequiredViewAsType(source, R.id.rl_object_delete, "field 'rlObjectDelete'", RelativeLayout.class);
    target.tvTitlePlanStart = Utils.findRequiredViewAsType(source, R.id.tv_time_item_start, "field 'tvTitlePlanStart'", TextView.class);
    target.tvTitlePlanEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_item_end, "field 'tvTitlePlanEnd'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeStartEndAdapter.ViewHolder target = this.target;
    // Target is cleared before the fields, so calling unbind twice throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlObjectDelete = null;
    target.tvTitlePlanStart = null;
    target.tvTitlePlanEnd = null;
  }
}
