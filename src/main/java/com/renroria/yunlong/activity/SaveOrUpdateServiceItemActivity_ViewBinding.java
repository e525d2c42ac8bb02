/*
 * Links the five @BindView fields of SaveOrUpdateServiceItemActivity to their views by id, and
 * clears them again on unbind.
 */
package com.renroria.yunlong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class SaveOrUpdateServiceItemActivity_ViewBinding implements Unbinder {
  private SaveOrUpdateServiceItemActivity target;

  public SaveOrUpdateServiceItemActivity_ViewBinding(SaveOrUpdateServiceItemActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SaveOrUpdateServiceItemActivity_ViewBinding(SaveOrUpdateServiceItemActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the error
    // message names the field.
    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.btSendWork = Utils.findRequiredViewAsType(source, R.id.bt_send_work, "field 'btSendWork'", Button.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SaveOrUpdateServiceItemActivity target = this.target;
    // A second unbind throws. Clearing target first releases the activity and marks this binding
    // as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTileView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.btSendWork = null;
    target.llRoot = null;
  }
}
