/*
 * Looks up the four row views of an AboutMenuAdapter.ViewHolder inside a source view by resource
 * id and stores them in the holder's fields. unbind later sets those fields to null. A second
 * unbind call throws, because the stored target is null by then.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class AboutMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AboutMenuAdapter.ViewHolder target;

  public AboutMenuAdapter$ViewHolder_ViewBinding(AboutMenuAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field when the id is missing or the view has a
    // different type, so a layout without one of these ids stops binding immediately.
    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'itemIcon'", ImageView.class);
    target.ivOpt = Utils.findRequiredViewAsType(source, R.id.iv_opt, "field 'ivOpt'", ImageView.class);
    target.itemText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'itemText'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AboutMenuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so any later unbind call fails the null
    // check above.
    this.target = null;

    target.itemIcon = null;
    target.ivOpt = null;
    target.itemText = null;
    target.item = null;
  }
}
