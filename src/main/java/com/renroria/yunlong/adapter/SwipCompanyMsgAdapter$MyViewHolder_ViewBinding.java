/*
 * Connects a SwipCompanyMsgAdapter.MyViewHolder to the views of one message row. The constructor
 * finds each of the eleven views by id, casts it to the field's type (including the custom
 * CircleTextImage, RoundView and SwipeMenuLayout) and stores it in the holder; unbind drops every
 * reference.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.CircleTextImage;
import com.renroria.yunlong.view.RoundView;
import com.renroria.yunlong.view.SwipeMenuLayout;

public class SwipCompanyMsgAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SwipCompanyMsgAdapter.MyViewHolder target;

  public SwipCompanyMsgAdapter$MyViewHolder_ViewBinding(SwipCompanyMsgAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup puts the quoted field description into ButterKnife's error when the id is
    // missing or the view has another type, so a layout change fails here at bind time rather than
    // later at use.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleTextImage.class);
    target.ivBot = Utils.findRequiredViewAsType(source, R.id.iv_bot, "field 'ivBot'", RoundView.class);
    target.rlIv = Utils.findRequiredViewAsType(source, R.id.rl_iv, "field 'rlIv'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.btnZd = Utils.findRequiredViewAsType(source, R.id.btn_zd, "field 'btnZd'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    target.smlayout = Utils.findRequiredViewAsType(source, R.id.smlayout, "field 'smlayout'", SwipeMenuLayout.class);
  }

  @Override
  public void unbind() {
    SwipCompanyMsgAdapter.MyViewHolder target = this.target;
    // Clearing target first makes a repeat unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every view field of the holder is null, so binding data to the same holder again
    // would reach null views.
    target.ivHead = null;
    target.ivBot = null;
    target.rlIv = null;
    target.tvTime = null;
    target.tvState = null;
    target.tvName = null;
    target.tvContent = null;
    target.rlRoot = null;
    target.btnZd = null;
    target.btnDelete = null;
    target.smlayout = null;
  }
}
