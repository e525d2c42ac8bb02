/*
 * Connects AllChatFragment's four title-bar fields to views of an inflated layout and clears them
 * again. Each lookup fails if a required id is missing or its view has the wrong type. unbind
 * nulls the fields, and it may run only once.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class AllChatFragment_ViewBinding implements Unbinder {
  private AllChatFragment target;

  public AllChatFragment_ViewBinding(AllChatFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AllChatFragment target = this.target;
    // Clearing the target first makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.topBar = null;
  }
}
