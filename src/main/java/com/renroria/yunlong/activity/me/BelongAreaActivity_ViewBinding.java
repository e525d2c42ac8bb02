/*
 * Wires BelongAreaActivity's annotated fields to views in its layout and sends clicks on the back
 * and save title views to onViewClicked. unbind undoes both and can be called once.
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

public class BelongAreaActivity_ViewBinding implements Unbinder {
  private BelongAreaActivity target;

  /**
   * Held only so unbind can detach the back view's listener; view7f09023a does the same for the
   * right title view.
   */
  private View view7f0901df;

  private View view7f09023a;

  public BelongAreaActivity_ViewBinding(BelongAreaActivity target) {
    // Uses the decor view as the lookup root, so any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public BelongAreaActivity_ViewBinding(final BelongAreaActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method, so a missing view reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    view7f0901df = view;
    // Clicks are debounced, so a fast double tap on back or save reaches onViewClicked once
    // instead of calling finish or setResult twice.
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
    target.recArea = Utils.findRequiredViewAsType(source, R.id.rec_area, "field 'recArea'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.smtRefresh = Utils.findRequiredViewAsType(source, R.id.smt_refresh, "field 'smtRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BelongAreaActivity target = this.target;
    // Throws on a second call, so fields and listeners are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.recArea = null;
    target.stateLayout = null;
    target.smtRefresh = null;

    view7f0901df.setOnClickListener(null);
    view7f0901df = null;
    view7f09023a.setOnClickListener(null);
    view7f09023a = null;
  }
}
