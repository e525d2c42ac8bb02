/*
 * Binds the icon, text and container fields of a MyObjectAdapter.ViewHolder to views found by id
 * in the row view, and later clears them. ButterKnife.bind in that holder's constructor creates
 * this binding, and the fields must be non-private for it to assign them.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.RoundImageView;

public class MyObjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyObjectAdapter.ViewHolder target;

  public MyObjectAdapter$ViewHolder_ViewBinding(MyObjectAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'itemIcon'", RoundImageView.class);
    target.itemText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'itemText'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyObjectAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIcon = null;
    target.itemText = null;
    target.item = null;
  }
}
