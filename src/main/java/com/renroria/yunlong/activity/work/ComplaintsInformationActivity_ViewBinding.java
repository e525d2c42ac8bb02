/*
 * Connects the six view fields of ComplaintsInformationActivity to their layout views and later
 * releases them. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any given root. Each lookup is required, so a missing id or a view of
 * the wrong type fails at bind time. unbind sets the same six fields back to null.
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

public class ComplaintsInformationActivity_ViewBinding implements Unbinder {
  private ComplaintsInformationActivity target;

  public ComplaintsInformationActivity_ViewBinding(ComplaintsInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintsInformationActivity_ViewBinding(ComplaintsInformationActivity target,
      View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.v_pager, "field 'mViewPager'", ViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.rlButton = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rlButton'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ComplaintsInformationActivity target = this.target;
    // A second unbind finds target already cleared and throws, so each binding can be released
    // only once.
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
