/*
 * Binds CreateCommonApplyActivity's seven views by id into its fields and nulls them in unbind.
 * The one-argument constructor uses the window's decor view as the search root.
 */
package com.renroria.yunlong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renroria.yunlong.R;

public class CreateCommonApplyActivity_ViewBinding implements Unbinder {
  private CreateCommonApplyActivity target;

  public CreateCommonApplyActivity_ViewBinding(CreateCommonApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateCommonApplyActivity_ViewBinding(CreateCommonApplyActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws an error that names
    // the field, so these ids must stay in step with the activity's @BindView fields.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.btDo = Utils.findRequiredViewAsType(source, R.id.bt_do, "field 'btDo'", Button.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
  }

  @Override
  public void unbind() {
    CreateCommonApplyActivity target = this.target;
    // Clearing target before the fields means a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.btDo = null;
    target.llRoot = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
  }
}
