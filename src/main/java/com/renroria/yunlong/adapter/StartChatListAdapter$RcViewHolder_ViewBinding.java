/*
 * Connects StartChatListAdapter.RcViewHolder's civ field to the RoundView with id civ on
 * construction, throwing if that view is missing or of another type. unbind nulls both the field
 * and its own target, so a second call throws IllegalStateException.
 */
package com.renroria.yunlong.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.RoundView;

public class StartChatListAdapter$RcViewHolder_ViewBinding implements Unbinder {
  private StartChatListAdapter.RcViewHolder target;

  public StartChatListAdapter$RcViewHolder_ViewBinding(StartChatListAdapter.RcViewHolder target,
      View source) {
    this.target = target;

    target.civ = Utils.findRequiredViewAsType(source, R.id.civ, "field 'civ'", RoundView.class);
  }

  @Override
  public void unbind() {
    StartChatListAdapter.RcViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ = null;
  }
}
