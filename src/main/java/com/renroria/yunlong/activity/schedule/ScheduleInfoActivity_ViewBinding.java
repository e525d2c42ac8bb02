/*
 * Sets and clears the view fields of ScheduleInfoActivity. The constructor looks up each of the
 * ten views by id under a root view and stores it in the matching field. unbind sets them all back
 * to null. The rl_about row is not bound here; the activity finds it with findViewById.
 */
package com.renroria.yunlong.activity.schedule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ScheduleInfoActivity_ViewBinding implements Unbinder {
  private ScheduleInfoActivity target;

  public ScheduleInfoActivity_ViewBinding(ScheduleInfoActivity target) {
    // The window's decor view is used as the root, so setContentView must run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleInfoActivity_ViewBinding(ScheduleInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is missing or
    // the view is of another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.scheduleTime = Utils.findRequiredViewAsType(source, R.id.schedule_time, "field 'scheduleTime'", TextView.class);
    target.scheduleTitle = Utils.findRequiredViewAsType(source, R.id.schedule_title, "field 'scheduleTitle'", TextView.class);
    target.scheduleContent = Utils.findRequiredViewAsType(source, R.id.schedule_content, "field 'scheduleContent'", TextView.class);
    target.schedulePerson = Utils.findRequiredViewAsType(source, R.id.schedule_person, "field 'schedulePerson'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
  }

  @Override
  public void unbind() {
    ScheduleInfoActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.scheduleTime = null;
    target.scheduleTitle = null;
    target.scheduleContent = null;
    target.schedulePerson = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvAbout = null;
  }
}
