/*
 * Connects the six view fields of a ParticipatePersonAdapter.ViewHolder to one participant row,
 * and disconnects them on unbind. Each lookup checks both the id and the widget type, so a layout
 * that lacks an id, or has the wrong widget type, fails when the holder is created. The userName
 * field is bound to the et_user_name view, and parent is bound to a ConstraintLayout. unbind
 * clears the holder reference before nulling each field.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ParticipatePersonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ParticipatePersonAdapter.ViewHolder target;

  public ParticipatePersonAdapter$ViewHolder_ViewBinding(ParticipatePersonAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.checkStatus = Utils.findRequiredViewAsType(source, R.id.check_status, "field 'checkStatus'", ImageView.class);
    target.userHeader = Utils.findRequiredViewAsType(source, R.id.user_header, "field 'userHeader'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'userName'", TextView.class);
    target.userGroup = Utils.findRequiredViewAsType(source, R.id.user_group, "field 'userGroup'", TextView.class);
    target.userStatus = Utils.findRequiredViewAsType(source, R.id.user_status, "field 'userStatus'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ParticipatePersonAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkStatus = null;
    target.userHeader = null;
    target.userName = null;
    target.userGroup = null;
    target.userStatus = null;
    target.parent = null;
  }
}
