/*
 * Fills the three views of an authority row into SelectAuthorityAdapter.ViewHolder and nulls them
 * again on unbind. These are the name text, the check image and the clickable row. A lookup fails
 * for a missing id or the wrong view class. A second unbind throws because target has already been
 * cleared.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class SelectAuthorityAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as gone.
   */
  private SelectAuthorityAdapter.ViewHolder target;

  public SelectAuthorityAdapter$ViewHolder_ViewBinding(SelectAuthorityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvFunctionName = Utils.findRequiredViewAsType(source, R.id.tv_function_name, "field 'tvFunctionName'", TextView.class);
    target.ivFunctionChecke = Utils.findRequiredViewAsType(source, R.id.iv_function_checke, "field 'ivFunctionChecke'", ImageView.class);
    target.itemFunction = Utils.findRequiredViewAsType(source, R.id.item_function, "field 'itemFunction'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectAuthorityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFunctionName = null;
    target.ivFunctionChecke = null;
    target.itemFunction = null;
  }
}
