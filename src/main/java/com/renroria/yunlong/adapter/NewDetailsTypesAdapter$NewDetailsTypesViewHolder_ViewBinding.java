/*
 * Links the two text fields of the types view holder to their views inside a row, and clears them
 * again on unbind. The constructor assigns each field by resource id and requires each view to
 * exist with the expected TextView type. unbind nulls the fields and the stored target.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class NewDetailsTypesAdapter$NewDetailsTypesViewHolder_ViewBinding implements Unbinder {
  private NewDetailsTypesAdapter.NewDetailsTypesViewHolder target;

  public NewDetailsTypesAdapter$NewDetailsTypesViewHolder_ViewBinding(
      NewDetailsTypesAdapter.NewDetailsTypesViewHolder target, View source) {
    this.target = target;

    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    NewDetailsTypesAdapter.NewDetailsTypesViewHolder target = this.target;
    // A second unbind finds the target already null and throws rather than failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKey = null;
    target.tvValue = null;
  }
}
