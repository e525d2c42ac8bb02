/*
 * Connects nine views of WorkDeskFragment's layout to the fragment's fields, and nulls them again
 * in unbind. The views cover a top bar, a tab layout with a view pager, a recycler view and an app
 * bar. Each lookup throws an exception naming the field if its ID is missing from source or the
 * view has another class.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.renroria.yunlong.R;

/**
 * 工作台
 */
public class WorkDeskFragment_ViewBinding implements Unbinder {
  private WorkDeskFragment target;

  public WorkDeskFragment_ViewBinding(WorkDeskFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // rvMyObject and appBarLayout use the generic IDs recyclerview and appbar, so renaming those
    // IDs in the layout breaks the binding here.
    target.rvMyObject = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'rvMyObject'", RecyclerView.class);
    target.tvTopSchedule = Utils.findRequiredViewAsType(source, R.id.tv_top_schedule, "field 'tvTopSchedule'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    // Target is cleared before any field, so calling unbind again throws instead of touching a
    // released fragment.
    WorkDeskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.topbar = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.rvMyObject = null;
    target.tvTopSchedule = null;
    target.appBarLayout = null;
  }
}
