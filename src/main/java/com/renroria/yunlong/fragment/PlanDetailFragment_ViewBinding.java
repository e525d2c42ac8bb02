/*
 * Connects a PlanDetailFragment to its inflated layout. The constructor looks up each view by id
 * in source and stores it in the matching field of the fragment, and unbind sets those fields back
 * to null. The constructor must run after the layout is inflated and before the fragment reads any
 * bound field, and unbind may run only once per binding.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class PlanDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks that the bindings were already cleared.
   */
  private PlanDetailFragment target;

  public PlanDetailFragment_ViewBinding(PlanDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted field name goes into the message, so a layout mismatch fails here
    // rather than later as a null field.
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", TextView.class);
    target.tvPlanCode = Utils.findRequiredViewAsType(source, R.id.tv_plan_code, "field 'tvPlanCode'", TextView.class);
    target.tvCreateUser = Utils.findRequiredViewAsType(source, R.id.tv_create_user, "field 'tvCreateUser'", TextView.class);
    target.llObjectContainer = Utils.findRequiredViewAsType(source, R.id.ll_object_container, "field 'llObjectContainer'", LinearLayout.class);
    target.tvPlanCompnay = Utils.findRequiredViewAsType(source, R.id.tv_plan_compnay, "field 'tvPlanCompnay'", TextView.class);
    target.tvPlanUser = Utils.findRequiredViewAsType(source, R.id.tv_plan_user, "field 'tvPlanUser'", TextView.class);
    target.tvPlanStartEnd = Utils.findRequiredViewAsType(source, R.id.tv_plan_start_end, "field 'tvPlanStartEnd'", TextView.class);
    target.tvPlanInterval = Utils.findRequiredViewAsType(source, R.id.tv_plan_interval, "field 'tvPlanInterval'", TextView.class);
    target.llDealStartEnd = Utils.findRequiredViewAsType(source, R.id.ll_deal_start_end, "field 'llDealStartEnd'", LinearLayout.class);
    target.llRgContainer = Utils.findRequiredViewAsType(source, R.id.ll_rg_container, "field 'llRgContainer'", LinearLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.rvObject = Utils.findRequiredViewAsType(source, R.id.rv_object, "field 'rvObject'", RecyclerView.class);
    // line2 is declared as a plain View, so it is looked up without a type check.
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.tvPlanStatus = Utils.findRequiredViewAsType(source, R.id.tv_plan_status, "field 'tvPlanStatus'", TextView.class);
    target.tvPlanFlag = Utils.findRequiredViewAsType(source, R.id.tv_plan_flag, "field 'tvPlanFlag'", TextView.class);
    target.tvTitlePlanStartEnd = Utils.findRequiredViewAsType(source, R.id.tv_title_plan_start_end, "field 'tvTitlePlanStartEnd'", TextView.class);
    target.tvTitlePlanInterval = Utils.findRequiredViewAsType(source, R.id.tv_title_plan_interval, "field 'tvTitlePlanInterval'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanDetailFragment target = this.target;
    // A second call fails because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view hierarchy be released while the fragment object
    // lives on.
    target.tvPlanName = null;
    target.tvPlanCode = null;
    target.tvCreateUser = null;
    target.llObjectContainer = null;
    target.tvPlanCompnay = null;
    target.tvPlanUser = null;
    target.tvPlanStartEnd = null;
    target.tvPlanInterval = null;
    target.llDealStartEnd = null;
    target.llRgContainer = null;
    target.parent = null;
    target.rvObject = null;
    target.line2 = null;
    target.tvPlanStatus = null;
    target.tvPlanFlag = null;
    target.tvTitlePlanStartEnd = null;
    target.tvTitlePlanInterval = null;
  }
}
