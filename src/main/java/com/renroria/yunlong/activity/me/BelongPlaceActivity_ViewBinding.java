/*
 * Connects BelongPlaceActivity's annotated fields, including the place list recPlace, to the views
 * in its layout, and sends clicks on the back and right buttons to onViewClicked through debounced
 * listeners. The two clickable views are kept in fields so unbind can detach their listeners.
 * unbind then nulls every bound field and must be called only once.
 */
package com.renroria.yunlong.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BelongPlaceActivity_ViewBinding implements Unbinder {
  private BelongPlaceActivity target;

  private View view7f0901df;

  private View view7f09023a;

  @UiThread
  public BelongPlaceActivity_ViewBinding(BelongPlaceActivity target) {
    // Uses the activity's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BelongPlaceActivity_ViewBinding(final BelongPlaceActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    view7f0901df = view;
    // Debouncing ignores repeat clicks until the current click has been handled, so save or back
    // cannot run twice from one quick double tap.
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
    target.recPlace = Utils.findRequiredViewAsType(source, R.id.rec_place, "field 'recPlace'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.smtRefresh = Utils.findRequiredViewAsType(source, R.id.smt_refresh, "field 'smtRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BelongPlaceActivity target = this.target;
    // Calling unbind again throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.recPlace = null;
    target.stateLayout = null;
    target.smtRefresh = null;

    // Removing the listeners releases their references to the activity.
    view7f0901df.setOnClickListener(null);
    view7f0901df = null;
    view7f09023a.setOnClickListener(null);
    view7f09023a = null;
  }
}
