/*
 * Wires sixteen views of an inflated layout into fields of a CreateInspectionPlanFragment and
 * clears them again later. The constructor looks up each id in the source view with
 * Utils.findRequiredViewAsType, which throws when a required view is missing or has another type,
 * so the layout must contain every id listed. unbind works once: it drops its own reference to the
 * fragment first, then nulls every bound field, and a second call throws.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class CreateInspectionPlanFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private CreateInspectionPlanFragment target;

  /**
   * Runs on the UI thread; the quoted field name in each lookup is used only in the exception
   * message when that view is missing or has the wrong type.
   */
  @UiThread
  public CreateInspectionPlanFragment_ViewBinding(CreateInspectionPlanFragment target,
                                                  View source) {
    this.target = target;

    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", TextView.class);
    target.tvPlanCompany = Utils.findRequiredViewAsType(source, R.id.tv_plan_company, "field 'tvPlanCompany'", TextView.class);
    target.tvPlanPerson = Utils.findRequiredViewAsType(source, R.id.tv_plan_person, "field 'tvPlanPerson'", TextView.class);
    target.rgPlanObject = Utils.findRequiredViewAsType(source, R.id.rg_plan_object, "field 'rgPlanObject'", RadioGroup.class);
    target.llPlanObjectContainer = Utils.findRequiredViewAsType(source, R.id.ll_plan_object_container, "field 'llPlanObjectContainer'", LinearLayout.class);
    target.rgPlanType = Utils.findRequiredViewAsType(source, R.id.rg_plan_type, "field 'rgPlanType'", RadioGroup.class);
    target.rgInOrder = Utils.findRequiredViewAsType(source, R.id.rg_in_order, "field 'rgInOrder'", RadioGroup.class);
    target.rgCheckGps = Utils.findRequiredViewAsType(source, R.id.rg_check_gps, "field 'rgCheckGps'", RadioGroup.class);
    target.tvLocationScope = Utils.findRequiredViewAsType(source, R.id.tv_location_scope, "field 'tvLocationScope'", TextView.class);
    target.etInstruction = Utils.findRequiredViewAsType(source, R.id.et_instruction, "field 'etInstruction'", EditText.class);
    target.tvInstruction = Utils.findRequiredViewAsType(source, R.id.tv_instruction, "field 'tvInstruction'", TextView.class);
    target.llPlanType = Utils.findRequiredViewAsType(source, R.id.ll_plan_type, "field 'llPlanType'", LinearLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.rlInOrder = Utils.findRequiredViewAsType(source, R.id.rl_in_order, "field 'rlInOrder'", RelativeLayout.class);
    target.rlCheckGps = Utils.findRequiredViewAsType(source, R.id.rl_check_gps, "field 'rlCheckGps'", RelativeLayout.class);
    target.rlLocationScope = Utils.findRequiredViewAsType(source, R.id.rl_location_scope, "field 'rlLocationScope'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateInspectionPlanFragment target = this.target;
    // A second unbind lands here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the fragment outlive its view hierarchy without holding on to these
    // views.
    target.tvPlanName = null;
    target.tvPlanCompany = null;
    target.tvPlanPerson = null;
    target.rgPlanObject = null;
    target.llPlanObjectContainer = null;
    target.rgPlanType = null;
    target.rgInOrder = null;
    target.rgCheckGps = null;
    target.tvLocationScope = null;
    target.etInstruction = null;
    target.tvInstruction = null;
    target.llPlanType = null;
    target.parent = null;
    target.rlInOrder = null;
    target.rlCheckGps = null;
    target.rlLocationScope = null;
  }
}
