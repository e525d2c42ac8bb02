/*
 * Wires a NewsMsgAdapter.ViewHolder to the views of one row and later releases them. The
 * constructor looks up each of the twelve views in source by id through ButterKnife's
 * findRequiredViewAsType, which throws when a view is missing or has the wrong type, and stores
 * each one in the matching holder field. unbind reverses this. The holder reference is kept only
 * from construction until the first unbind, so the two calls must come in that order and unbind
 * may run only once.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SwipeMenuLayout;

public class NewsMsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get filled. unbind sets it to null, which is how a second
   * unbind is detected.
   */
  private NewsMsgAdapter.ViewHolder target;

  public NewsMsgAdapter$ViewHolder_ViewBinding(NewsMsgAdapter.ViewHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.avatarContainer = Utils.findRequiredViewAsType(source, R.id.avatar_container, "field 'avatarContainer'", RelativeLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.msgState = Utils.findRequiredViewAsType(source, R.id.msg_state, "field 'msgState'", ImageView.class);
    target.mentioned = Utils.findRequiredViewAsType(source, R.id.mentioned, "field 'mentioned'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.unreadMsgNumber = Utils.findRequiredViewAsType(source, R.id.unread_msg_number, "field 'unreadMsgNumber'", TextView.class);
    target.listIteaseLayout = Utils.findRequiredViewAsType(source, R.id.list_itease_layout, "field 'listIteaseLayout'", RelativeLayout.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    target.btnRead = Utils.findRequiredViewAsType(source, R.id.btn_read, "field 'btnRead'", TextView.class);
    target.smlayout = Utils.findRequiredViewAsType(source, R.id.smlayout, "field 'smlayout'", SwipeMenuLayout.class);
  }

  @Override
  public void unbind() {
    NewsMsgAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled so the holder can outlive the row without still referencing its views.
    target.avatar = null;
    target.avatarContainer = null;
    target.time = null;
    target.name = null;
    target.msgState = null;
    target.mentioned = null;
    target.message = null;
    target.unreadMsgNumber = null;
    target.listIteaseLayout = null;
    target.btnDelete = null;
    target.btnRead = null;
    target.smlayout = null;
  }
}
