/*
 * Binds WorkSpareActivity's four @BindView fields to views found by id, and nulls them again on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches the given view. Utils.findRequiredViewAsType fails when no view with that id exists or
 * the view has another type.
 */
package com.renroria.yunlong.activity.work;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class WorkSpareActivity_ViewBinding implements Unbinder {
  private WorkSpareActivity target;

  public WorkSpareActivity_ViewBinding(WorkSpareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkSpareActivity_ViewBinding(WorkSpareActivity target, View source) {
    this.target = target;

    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.btSendWork = Utils.findRequiredViewAsType(source, R.id.bt_send_work, "field 'btSendWork'", Button.class);
  }

  @Override
  public void unbind() {
    WorkSpareActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTileView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.btSendWork = null;
  }
}
