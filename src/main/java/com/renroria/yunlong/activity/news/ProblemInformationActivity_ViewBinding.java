/*
 * Connects the six annotated fields of ProblemInformationActivity to their views. The constructor
 * looks each id up under the source view, which defaults to the window's decor view. unbind clears
 * the fields and can run only once per binding.
 */
package com.renroria.yunlong.activity.news;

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

public class ProblemInformationActivity_ViewBinding implements Unbinder {
  private ProblemInformationActivity target;

  public ProblemInformationActivity_ViewBinding(ProblemInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProblemInformationActivity_ViewBinding(ProblemInformationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or has another type; the quoted field
    // name appears in that error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.v_pager, "field 'mViewPager'", ViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.rlButton = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rlButton'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProblemInformationActivity target = this.target;
    // target is nulled before the fields, so a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.btnNext = null;
    target.rlButton = null;
  }
}
