/*
 * Connects CreateScheduleActivity's @BindView fields to the views of its layout and releases them
 * again. A constructor looks up each field's view by id under a root view and assigns it to the
 * activity. unbind sets each of those fields back to null and drops the activity reference, so
 * each binding object supports exactly one unbind.
 */
package com.renroria.yunlong.activity.schedule;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class CreateScheduleActivity_ViewBinding implements Unbinder {
  private CreateScheduleActivity target;

  /**
   * Uses the activity window's decor view as the root, so the layout must already be set with
   * setContentView, as onCreate does before binding.
   */
  public CreateScheduleActivity_ViewBinding(CreateScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view, so the ids are searched only within that view's hierarchy.
   */
  public CreateScheduleActivity_ViewBinding(CreateScheduleActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing under the root or
    // the view has another type, so every id listed here must exist in the layout.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvInstructionTitle = Utils.findRequiredViewAsType(source, R.id.tv_instruction_title, "field 'tvInstructionTitle'", TextView.class);
    target.etInstruction = Utils.findRequiredViewAsType(source, R.id.et_instruction, "field 'etInstruction'", EditText.class);
    target.tvInstruction = Utils.findRequiredViewAsType(source, R.id.tv_instruction, "field 'tvInstruction'", TextView.class);
    target.tvTitleJoinPerson = Utils.findRequiredViewAsType(source, R.id.tv_title_join_person, "field 'tvTitleJoinPerson'", TextView.class);
    target.ivJoinPerson = Utils.findRequiredViewAsType(source, R.id.iv_join_person, "field 'ivJoinPerson'", ImageView.class);
    target.tvJoinPerson = Utils.findRequiredViewAsType(source, R.id.tv_join_person, "field 'tvJoinPerson'", TextView.class);
    target.tvTitleWholeDaySchedule = Utils.findRequiredViewAsType(source, R.id.tv_title_whole_day_schedule, "field 'tvTitleWholeDaySchedule'", TextView.class);
    target.swWholeDaySchedule = Utils.findRequiredViewAsType(source, R.id.sw_whole_day_schedule, "field 'swWholeDaySchedule'", Switch.class);
    target.tvTitleStartTime = Utils.findRequiredViewAsType(source, R.id.tv_title_start_time, "field 'tvTitleStartTime'", TextView.class);
    target.ivStartTime = Utils.findRequiredViewAsType(source, R.id.iv_start_time, "field 'ivStartTime'", ImageView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvTitleEndTime = Utils.findRequiredViewAsType(source, R.id.tv_title_end_time, "field 'tvTitleEndTime'", TextView.class);
    target.ivEndTime = Utils.findRequiredViewAsType(source, R.id.iv_end_time, "field 'ivEndTime'", ImageView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvTitleTipType = Utils.findRequiredViewAsType(source, R.id.tv_title_tip_type, "field 'tvTitleTipType'", TextView.class);
    target.ivTipType = Utils.findRequiredViewAsType(source, R.id.iv_tip_type, "field 'ivTipType'", ImageView.class);
    target.tvTipType = Utils.findRequiredViewAsType(source, R.id.tv_tip_type, "field 'tvTipType'", TextView.class);
    target.btSendWork = Utils.findRequiredViewAsType(source, R.id.bt_send_work, "field 'btSendWork'", Button.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateScheduleActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each view reference means the activity no longer holds its views after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvInstructionTitle = null;
    target.etInstruction = null;
    target.tvInstruction = null;
    target.tvTitleJoinPerson = null;
    target.ivJoinPerson = null;
    target.tvJoinPerson = null;
    target.tvTitleWholeDaySchedule = null;
    target.swWholeDaySchedule = null;
    target.tvTitleStartTime = null;
    target.ivStartTime = null;
    target.tvStartTime = null;
    target.tvTitleEndTime = null;
    target.ivEndTime = null;
    target.tvEndTime = null;
    target.tvTitleTipType = null;
    target.ivTipType = null;
    target.tvTipType = null;
    target.btSendWork = null;
    target.tvAllCount = null;
  }
}
