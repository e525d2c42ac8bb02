/*
 * Binds the detail activity's five view fields to their layout ids and clears them again on
 * unbind.
 */
package com.renroria.yunlong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class InspectionPlanDetailActivity_ViewBinding implements Unbinder {
  private InspectionPlanDetailActivity target;

  public InspectionPlanDetailActivity_ViewBinding(InspectionPlanDetailActivity target) {
    // With no explicit root view, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InspectionPlanDetailActivity_ViewBinding(InspectionPlanDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name identifies
    // it if the lookup fails.
    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vPager = Utils.findRequiredViewAsType(source, R.id.v_pager, "field 'vPager'", ViewPager.class);
    target.btnWork = Utils.findRequiredViewAsType(source, R.id.btn_work, "field 'btnWork'", Button.class);
    target.rlButton = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rlButton'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InspectionPlanDetailActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTileView = null;
    target.tabLayout = null;
    target.vPager = null;
    target.btnWork = null;
    target.rlButton = null;
  }
}
