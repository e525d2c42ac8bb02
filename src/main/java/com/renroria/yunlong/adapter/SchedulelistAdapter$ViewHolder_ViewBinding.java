/*
 * Binds the eight views of one schedule row into the fields of SchedulelistAdapter.ViewHolder by
 * id, and clears them again. The constructor keeps the holder as target and looks up each view in
 * source with Utils.findRequiredViewAsType. unbind then nulls every field and the target itself.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SwipeMenuLayout;

public class SchedulelistAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; null once unbind has run.
   */
  private SchedulelistAdapter.ViewHolder target;

  public SchedulelistAdapter$ViewHolder_ViewBinding(SchedulelistAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent from source or the view is not of the given class; the
    // quoted field name only labels that error.
    target.scheduleTime = Utils.findRequiredViewAsType(source, R.id.schedule_time, "field 'scheduleTime'", TextView.class);
    target.scheduleTitle = Utils.findRequiredViewAsType(source, R.id.schedule_title, "field 'scheduleTitle'", TextView.class);
    target.scheduleContent = Utils.findRequiredViewAsType(source, R.id.schedule_content, "field 'scheduleContent'", TextView.class);
    target.schedulePerson = Utils.findRequiredViewAsType(source, R.id.schedule_person, "field 'schedulePerson'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'delete'", Button.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'edit'", Button.class);
    target.swipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.smlayout, "field 'swipeMenuLayout'", SwipeMenuLayout.class);
  }

  @Override
  public void unbind() {
    SchedulelistAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a later unbind fails even if this one stops partway.
    this.target = null;

    target.scheduleTime = null;
    target.scheduleTitle = null;
    target.scheduleContent = null;
    target.schedulePerson = null;
    target.parent = null;
    target.delete = null;
    target.edit = null;
    target.swipeMenuLayout = null;
  }
}
