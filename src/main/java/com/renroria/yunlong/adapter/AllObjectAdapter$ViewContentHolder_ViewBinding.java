/*
 * Binds the four view fields of an AllObjectAdapter.ViewContentHolder to views found by id under a
 * root view, and clears them again. The constructor must run before the holder's fields are used,
 * and unbind undoes it once.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.RoundImageView;

public class AllObjectAdapter$ViewContentHolder_ViewBinding implements Unbinder {
  private AllObjectAdapter.ViewContentHolder target;

  @UiThread
  public AllObjectAdapter$ViewContentHolder_ViewBinding(AllObjectAdapter.ViewContentHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view has the wrong class, so a row layout missing any of these ids fails as soon as the
    // holder is built.
    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'itemIcon'", RoundImageView.class);
    target.itemText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'itemText'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.ivOpt = Utils.findRequiredViewAsType(source, R.id.iv_opt, "field 'ivOpt'", ImageView.class);
  }

  @Override
  public void unbind() {
    AllObjectAdapter.ViewContentHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIcon = null;
    target.itemText = null;
    target.item = null;
    target.ivOpt = null;
  }
}
