/*
 * Connects the five view fields of AddObjectFeedBackActivity to their views by id: the title view,
 * tab strip, pager, submit button and root layout. The one-argument constructor searches the
 * activity's window decor view, and each lookup casts the found view to its field's type. unbind
 * is called from the activity's onDestroy and nulls every field. It works only once, because it
 * clears target first and a second call then throws IllegalStateException.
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

public class AddObjectFeedBackActivity_ViewBinding implements Unbinder {
  private AddObjectFeedBackActivity target;

  public AddObjectFeedBackActivity_ViewBinding(AddObjectFeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddObjectFeedBackActivity_ViewBinding(AddObjectFeedBackActivity target, View source) {
    this.target = target;

    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.btSendWork = Utils.findRequiredViewAsType(source, R.id.bt_send_work, "field 'btSendWork'", Button.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddObjectFeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTileView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.btSendWork = null;
    target.llRoot = null;
  }
}
