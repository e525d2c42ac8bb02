/*
 * Binds the ten views of one DealMessageAdapter row by resource id into the holder's fields,
 * including the swipe menu and its read and delete buttons, and nulls them all on unbind. The
 * constructor has to run before the adapter touches any holder field. findRequiredViewAsType fails
 * and names the quoted field if an id is missing or its view has a different type.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.RoundView;
import com.renroria.yunlong.view.SwipeMenuLayout;

public class DealMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DealMessageAdapter.ViewHolder target;

  public DealMessageAdapter$ViewHolder_ViewBinding(DealMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // ivBot has to be a RoundView in the layout, because the cast target is that custom class
    // rather than a plain View.
    target.ivBot = Utils.findRequiredViewAsType(source, R.id.iv_bot, "field 'ivBot'", RoundView.class);
    target.rlIv = Utils.findRequiredViewAsType(source, R.id.rl_iv, "field 'rlIv'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    // The read and delete actions are found under btn_read and btn_delete, although their fields
    // are named tvRead and tvDelete.
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.btn_read, "field 'tvRead'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'tvDelete'", TextView.class);
    // smlayout must be the SwipeMenuLayout that wraps the row, because the adapter calls its
    // swipe-enable and smoothClose methods.
    target.smlayout = Utils.findRequiredViewAsType(source, R.id.smlayout, "field 'smlayout'", SwipeMenuLayout.class);
  }

  @Override
  public void unbind() {
    DealMessageAdapter.ViewHolder target = this.target;
    // The field is nulled before the views are cleared, so a repeated unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.ivBot = null;
    target.rlIv = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvContent = null;
    target.rlRoot = null;
    target.tvRead = null;
    target.tvDelete = null;
    target.smlayout = null;
  }
}
