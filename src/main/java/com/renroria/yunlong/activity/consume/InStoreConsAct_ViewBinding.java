/*
 * Binds the ten view fields of InStoreConsAct to views looked up by id, and nulls them on unbind.
 * Binding needs every id to be present with a matching type. The single-argument constructor
 * searches the window's decor view. After unbind the activity must not use these fields, and
 * unbinding twice throws.
 */
package com.renroria.yunlong.activity.consume;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InStoreConsAct_ViewBinding implements Unbinder {
  private InStoreConsAct target;

  public InStoreConsAct_ViewBinding(InStoreConsAct target) {
    // Delegates to the two-argument form with the decor view, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public InStoreConsAct_ViewBinding(InStoreConsAct target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", RelativeLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.rlButton = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rlButton'", RelativeLayout.class);
    // The list, state layout and refresh layout are cast to library view classes, so the layout
    // must declare exactly these types for the lookups to succeed.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InStoreConsAct target = this.target;
    // target is cleared just below, which is why a repeated unbind fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.topbar = null;
    target.btnNext = null;
    target.rlButton = null;
    target.recyclerView = null;
    target.ivTop = null;
    target.stateLayout = null;
    target.refreshLayout = null;
  }
}
