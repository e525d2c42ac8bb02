/*
 * Connects the six view fields of an OwnerSlaModeAdapter.ViewHolder to the views inside one SLA
 * row, and later disconnects them. The constructor looks up each field by resource id and checks
 * its widget type, so a row layout that lacks one of these ids fails when the holder is created.
 * unbind first drops its own reference to the holder and then nulls every field.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class OwnerSlaModeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OwnerSlaModeAdapter.ViewHolder target;

  public OwnerSlaModeAdapter$ViewHolder_ViewBinding(OwnerSlaModeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSlaTitle = Utils.findRequiredViewAsType(source, R.id.tv_sla_title, "field 'tvSlaTitle'", TextView.class);
    target.tvSlaTimeOne = Utils.findRequiredViewAsType(source, R.id.tv_sla_time_one, "field 'tvSlaTimeOne'", TextView.class);
    target.tvSlaTimeTwo = Utils.findRequiredViewAsType(source, R.id.tv_sla_time_two, "field 'tvSlaTimeTwo'", TextView.class);
    target.tvSlaTimeThree = Utils.findRequiredViewAsType(source, R.id.tv_sla_time_three, "field 'tvSlaTimeThree'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OwnerSlaModeAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran once, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call sees null at the check above.
    this.target = null;

    target.tvSlaTitle = null;
    target.tvSlaTimeOne = null;
    target.tvSlaTimeTwo = null;
    target.tvSlaTimeThree = null;
    target.container = null;
    target.parent = null;
  }
}
