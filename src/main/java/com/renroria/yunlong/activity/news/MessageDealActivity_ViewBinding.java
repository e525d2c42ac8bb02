/*
 * Binds and later clears the three view fields of MessageDealActivity. A constructor looks up each
 * view by its layout id under a source view and stores it in the matching activity field, and
 * unbind sets those fields back to null. The one-argument constructor searches the window's decor
 * view, so the content view must already be set when it runs.
 */
package com.renroria.yunlong.activity.news;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class MessageDealActivity_ViewBinding implements Unbinder {
  private MessageDealActivity target;

  public MessageDealActivity_ViewBinding(MessageDealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageDealActivity_ViewBinding(MessageDealActivity target, View source) {
    this.target = target;

    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyclerView'", XRecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    MessageDealActivity target = this.target;
    // Target is cleared on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTileView = null;
    target.recyclerView = null;
    target.stateLayout = null;
  }
}
