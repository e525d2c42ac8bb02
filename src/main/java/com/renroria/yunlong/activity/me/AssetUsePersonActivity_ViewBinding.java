/*
 * Connects AssetUsePersonActivity to its layout through ButterKnife. The constructor looks up each
 * required view by id, stores it in the activity's fields, and sends clicks on the back and right
 * title views to onViewClicked. unbind reverses this by nulling the fields and detaching both
 * listeners, and it can run only once.
 */
package com.renroria.yunlong.activity.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SearchEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AssetUsePersonActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null here marks the binding as already released.
   */
  private AssetUsePersonActivity target;

  /**
   * Kept only so unbind can remove the listener set on the back view.
   */
  private View view7f0901df;

  private View view7f09023a;

  public AssetUsePersonActivity_ViewBinding(AssetUsePersonActivity target) {
    // Binding against the window's decor view lets ids be looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AssetUsePersonActivity_ViewBinding(final AssetUsePersonActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", TextView.class);
    view7f0901df = view;
    // DebouncingOnClickListener ignores taps that arrive right after an accepted one, so a quick
    // double tap calls onViewClicked once.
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
    // Each findRequiredViewAsType call fails with the quoted description if the id is missing from
    // the layout or the view has another type.
    target.recParticipatePerson = Utils.findRequiredViewAsType(source, R.id.rec_participate_person, "field 'recParticipatePerson'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.smtRefresh = Utils.findRequiredViewAsType(source, R.id.smt_refresh, "field 'smtRefresh'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", SearchEditText.class);
    target.rlSerchBar = Utils.findRequiredViewAsType(source, R.id.rl_serch_bar, "field 'rlSerchBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AssetUsePersonActivity target = this.target;
    // A second unbind call throws here, before any cleared view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.recParticipatePerson = null;
    target.stateLayout = null;
    target.smtRefresh = null;
    target.etSearch = null;
    target.rlSerchBar = null;

    // Removing the listeners drops their references to the activity, so the released views no
    // longer call into it.
    view7f0901df.setOnClickListener(null);
    view7f0901df = null;
    view7f09023a.setOnClickListener(null);
    view7f09023a = null;
  }
}
