/*
 * Connects a member-grid cell's views to its holder. The constructor finds the round avatar view
 * by id inside the cell's root view and stores it in the holder's civ field. unbind clears the
 * stored holder and that field, so a second unbind throws.
 */
package com.renroria.yunlong.activity.news;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.RoundView;

public class ChatSettingActivity$RecyAdapter$MyHolder_ViewBinding implements Unbinder {
  private ChatSettingActivity.RecyAdapter.MyHolder target;

  public ChatSettingActivity$RecyAdapter$MyHolder_ViewBinding(ChatSettingActivity.RecyAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.civ = Utils.findRequiredViewAsType(source, R.id.civ, "field 'civ'", RoundView.class);
  }

  @Override
  public void unbind() {
    ChatSettingActivity.RecyAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ = null;
  }
}
