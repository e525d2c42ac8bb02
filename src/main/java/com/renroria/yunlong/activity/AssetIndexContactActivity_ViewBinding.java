/*
 * Binds the view fields of AssetIndexContactActivity to views looked up by id, and clears them
 * again in unbind.
 */
package com.renroria.yunlong.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class AssetIndexContactActivity_ViewBinding implements Unbinder {
  private AssetIndexContactActivity target;

  public AssetIndexContactActivity_ViewBinding(AssetIndexContactActivity target) {
    // With no view given, lookups start from the window's decor view, so the content view must be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  public AssetIndexContactActivity_ViewBinding(AssetIndexContactActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type.
    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AssetIndexContactActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTileView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.llRoot = null;
  }
}
