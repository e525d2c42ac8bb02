/*
 * Finds each of the six views that SpareInformationActivity uses, by id inside a root view, and
 * stores them in the activity's fields. unbind clears them again. One instance binds one activity
 * and can be unbound once.
 */
package com.renroria.yunlong.activity.work;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renroria.yunlong.R;

public class SpareInformationActivity_ViewBinding implements Unbinder {
  private SpareInformationActivity target;

  public SpareInformationActivity_ViewBinding(SpareInformationActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the content
    // set by setContentView, which must therefore be called before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SpareInformationActivity_ViewBinding(SpareInformationActivity target, View source) {
    this.target = target;

    // The string names the field for the error reported when the id is missing or the view has
    // another type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.v_pager, "field 'mViewPager'", ViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.rlButton = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rlButton'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SpareInformationActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields after onDestroy lets the views be released even if the
    // activity object is still referenced.
    target.mTabLayout = null;
    target.mViewPager = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.btnNext = null;
    target.rlButton = null;
  }
}
