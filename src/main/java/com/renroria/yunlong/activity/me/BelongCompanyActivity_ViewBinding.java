/*
 * Binds BelongCompanyActivity's fields to its layout views and forwards back and save clicks to
 * onViewClicked. The activity keeps this Unbinder and calls unbind from onDestroy.
 */
package com.renroria.yunlong.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BelongCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  private BelongCompanyActivity target;

  private View view7f0901df;

  private View view7f09023a;

  public BelongCompanyActivity_ViewBinding(BelongCompanyActivity target) {
    // The decor view covers the whole window, so every bound id is searched in the full layout.
    this(target, target.getWindow().getDecorView());
  }

  public BelongCompanyActivity_ViewBinding(final BelongCompanyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if iv_back is absent, and castView then checks
    // that it is a TextView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    view7f0901df = view;
    // The debounced listener keeps a double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", TextView.class);
    view7f09023a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recCompany, stateLayout and smtRefresh are looked up and typed in one step, with no click
    // handling.
    target.recCompany = Utils.findRequiredViewAsType(source, R.id.rec_company, "field 'recCompany'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.smtRefresh = Utils.findRequiredViewAsType(source, R.id.smt_refresh, "field 'smtRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BelongCompanyActivity target = this.target;
    // Guards against a second unbind, so the fields below are nulled only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.recCompany = null;
    target.stateLayout = null;
    target.smtRefresh = null;

    // Detaching the listeners stops the released views from calling back into the finished
    // activity.
    view7f0901df.setOnClickListener(null);
    view7f0901df = null;
    view7f09023a.setOnClickListener(null);
    view7f09023a = null;
  }
}
