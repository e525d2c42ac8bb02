/*
 * Looks up each view field of RoleChooseActivity by id under a root view, checking that it exists
 * and has the expected type, and routes clicks on iv_back and iv_right to onViewClicked. The two
 * clickable views are kept in fields so that unbind can remove their listeners after it nulls the
 * activity's view fields.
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

public class RoleChooseActivity_ViewBinding implements Unbinder {
  private RoleChooseActivity target;

  private View ivBackView;
  private View ivRightView;

  public RoleChooseActivity_ViewBinding(RoleChooseActivity target) {
    // The decor view is the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public RoleChooseActivity_ViewBinding(final RoleChooseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the found view is a TextView, and names the field in the error when it
    // is not.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until the main thread moves on, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", TextView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recArea = Utils.findRequiredViewAsType(source, R.id.rec_area, "field 'recArea'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.smtRefresh = Utils.findRequiredViewAsType(source, R.id.smt_refresh, "field 'smtRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RoleChooseActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.recArea = null;
    target.stateLayout = null;
    target.smtRefresh = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
