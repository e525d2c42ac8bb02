/*
 * Connects fourteen views of SpareDetailsFragment's layout to the fragment's fields, and later
 * releases them. The constructor looks up each view by ID inside the given root view and assigns
 * it to the matching field. unbind then nulls the same fields and clears the stored target, so it
 * can run only once after construction.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

/**
 * 配件申请
 */
public class SpareDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value afterwards marks the bindings as
   * released.
   */
  private SpareDetailsFragment target;

  /**
   * Each lookup throws an exception naming the quoted field if the ID is absent from source or the
   * view is not of the requested class, so a layout missing any of these IDs cannot be bound.
   */
  public SpareDetailsFragment_ViewBinding(SpareDetailsFragment target, View source) {
    this.target = target;

    target.tvApplication = Utils.findRequiredViewAsType(source, R.id.tv_application, "field 'tvApplication'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_enterprise, "field 'tvEnterprise'", TextView.class);
    target.tvServiceNew = Utils.findRequiredViewAsType(source, R.id.tv_service_new, "field 'tvServiceNew'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    // llService and llThrid are RelativeLayout containers, not TextViews. Changing their type in
    // the layout means changing both the class passed here and the field type.
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", RelativeLayout.class);
    target.tvThirdParty = Utils.findRequiredViewAsType(source, R.id.tv_third_party, "field 'tvThirdParty'", TextView.class);
    target.llThrid = Utils.findRequiredViewAsType(source, R.id.ll_thrid, "field 'llThrid'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSelectSpare = Utils.findRequiredViewAsType(source, R.id.tv_select_spare, "field 'tvSelectSpare'", TextView.class);
    target.tvReplace = Utils.findRequiredViewAsType(source, R.id.tv_replace, "field 'tvReplace'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
    target.tvOwnPerson = Utils.findRequiredViewAsType(source, R.id.tv_own_person, "field 'tvOwnPerson'", TextView.class);
  }

  @Override
  public void unbind() {
    // Target is read and cleared before any field is nulled, so a second unbind throws instead of
    // working on an already released fragment.
    SpareDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplication = null;
    target.tvPhone = null;
    target.tvEnterprise = null;
    target.tvServiceNew = null;
    target.tvService = null;
    target.llService = null;
    target.tvThirdParty = null;
    target.llThrid = null;
    target.tvTime = null;
    target.tvSelectSpare = null;
    target.tvReplace = null;
    target.tvDescribe = null;
    target.tvUse = null;
    target.tvOwnPerson = null;
  }
}
