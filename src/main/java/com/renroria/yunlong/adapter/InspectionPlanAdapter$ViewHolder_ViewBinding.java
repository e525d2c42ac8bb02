/*
 * Looks up the plan name, code, flag, start and status TextViews of an inflated row by id and
 * stores them in an InspectionPlanAdapter.ViewHolder. Each lookup throws if the view is missing or
 * has another type, and the message names the field. ButterKnife.bind in the holder's constructor
 * runs this class.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class InspectionPlanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InspectionPlanAdapter.ViewHolder target;

  public InspectionPlanAdapter$ViewHolder_ViewBinding(InspectionPlanAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", TextView.class);
    target.tvPlanCode = Utils.findRequiredViewAsType(source, R.id.tv_plan_code, "field 'tvPlanCode'", TextView.class);
    target.tvPlanFlag = Utils.findRequiredViewAsType(source, R.id.tv_plan_flag, "field 'tvPlanFlag'", TextView.class);
    target.tvPlanStart = Utils.findRequiredViewAsType(source, R.id.tv_plan_start, "field 'tvPlanStart'", TextView.class);
    target.tvPlanStatus = Utils.findRequiredViewAsType(source, R.id.tv_plan_status, "field 'tvPlanStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    InspectionPlanAdapter.ViewHolder target = this.target;
    // Unbind is allowed only once. It drops the holder and nulls all five view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlanName = null;
    target.tvPlanCode = null;
    target.tvPlanFlag = null;
    target.tvPlanStart = null;
    target.tvPlanStatus = null;
  }
}
