/*
 * Binds CreateKnowledgeActivity's five annotated views by finding each required id under a root
 * view and assigning it to the matching field, and unbind clears them. The one-argument
 * constructor roots the search at the window's decor view, so the activity's layout must already
 * be set.
 */
package com.renroria.yunlong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class CreateKnowledgeActivity_ViewBinding implements Unbinder {
  private CreateKnowledgeActivity target;

  @UiThread
  public CreateKnowledgeActivity_ViewBinding(CreateKnowledgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateKnowledgeActivity_ViewBinding(CreateKnowledgeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or belongs to a view of another type,
    // and the field is named in the error.
    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.btSendWork = Utils.findRequiredViewAsType(source, R.id.bt_send_work, "field 'btSendWork'", Button.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateKnowledgeActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the activity must not touch them afterwards.
    target.simpleTileView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.btSendWork = null;
    target.llRoot = null;
  }
}
