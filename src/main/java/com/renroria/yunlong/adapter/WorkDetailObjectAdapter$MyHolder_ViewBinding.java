/*
 * Connects a WorkDetailObjectAdapter.MyHolder to its row view. The constructor looks up the five
 * required views by id, casts them to the declared types and stores them in the holder's fields.
 * unbind later sets those fields back to null.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class WorkDetailObjectAdapter$MyHolder_ViewBinding implements Unbinder {
  private WorkDetailObjectAdapter.MyHolder target;

  public WorkDetailObjectAdapter$MyHolder_ViewBinding(WorkDetailObjectAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup is required, and the quoted field name is used to describe the field if the view
    // is absent or of another type.
    target.tvObject = Utils.findRequiredViewAsType(source, R.id.tv_object, "field 'tvObject'", TextView.class);
    target.ivObject = Utils.findRequiredViewAsType(source, R.id.rl_iv_object, "field 'ivObject'", RelativeLayout.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WorkDetailObjectAdapter.MyHolder target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvObject = null;
    target.ivObject = null;
    target.tvService = null;
    target.tvProgress = null;
    target.rlProgress = null;
  }
}
