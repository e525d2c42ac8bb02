/*
 * Finds the check icon, name text and parent layout of a BelongAreaAdapter.ViewHolder by id in a
 * source view and assigns them to the holder. unbind sets all three fields back to null, and a
 * second unbind throws.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class BelongAreaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BelongAreaAdapter.ViewHolder target;

  public BelongAreaAdapter$ViewHolder_ViewBinding(BelongAreaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup also checks the view's type and throws, naming the field, when the id is missing
    // or the type differs.
    target.checkStatus = Utils.findRequiredViewAsType(source, R.id.check_status, "field 'checkStatus'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BelongAreaAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so a repeated unbind is caught by the check above.
    this.target = null;

    target.checkStatus = null;
    target.name = null;
    target.parent = null;
  }
}
