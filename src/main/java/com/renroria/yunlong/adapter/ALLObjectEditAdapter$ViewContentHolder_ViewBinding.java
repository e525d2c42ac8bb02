/*
 * Wires the four view fields of ALLObjectEditAdapter.ViewContentHolder to the views with matching
 * ids in a content row layout, and clears them again on unbind. The constructor looks up every
 * field at once, and each binding may be unbound only once.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ALLObjectEditAdapter$ViewContentHolder_ViewBinding implements Unbinder {
  private ALLObjectEditAdapter.ViewContentHolder target;

  public ALLObjectEditAdapter$ViewContentHolder_ViewBinding(
      ALLObjectEditAdapter.ViewContentHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class; the
    // quoted field name appears in that error message.
    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'itemIcon'", ImageView.class);
    target.itemText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'itemText'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.ivOpt = Utils.findRequiredViewAsType(source, R.id.iv_opt, "field 'ivOpt'", ImageView.class);
  }

  @Override
  public void unbind() {
    ALLObjectEditAdapter.ViewContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIcon = null;
    target.itemText = null;
    target.item = null;
    target.ivOpt = null;
  }
}
