/*
 * Finds the icon and text views of an AssetListAdapter.ViewHolder by id in a source view and
 * stores them in the holder. unbind clears both fields, and it throws if called a second time.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class AssetListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AssetListAdapter.ViewHolder target;

  public AssetListAdapter$ViewHolder_ViewBinding(AssetListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The ivIcon field is bound to the view with id icon. The lookup throws, naming the field, if
    // that id is missing or the view is not an ImageView.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'ivIcon'", ImageView.class);
    target.tvItemAsset = Utils.findRequiredViewAsType(source, R.id.tv_item_asset, "field 'tvItemAsset'", TextView.class);
  }

  @Override
  public void unbind() {
    AssetListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a second unbind fail the null check.
    this.target = null;

    target.ivIcon = null;
    target.tvItemAsset = null;
  }
}
