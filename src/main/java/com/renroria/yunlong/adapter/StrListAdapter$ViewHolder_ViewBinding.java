/*
 * Connects a StrListAdapter.ViewHolder to its row views. The constructor looks up the title text,
 * the check image and the parent layout by id and stores them in the holder's fields, and unbind
 * clears them again.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class StrListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StrListAdapter.ViewHolder target;

  public StrListAdapter$ViewHolder_ViewBinding(StrListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StrListAdapter.ViewHolder target = this.target;
    // Clearing target first means a second unbind finds it null and throws, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivCheck = null;
    target.parent = null;
  }
}
