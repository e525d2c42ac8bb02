/*
 * Fills the three view fields of a CustomerAssetAdapter.ViewHolder by view id from an inflated
 * item view, and later clears them. The constructor holds the target until unbind nulls both the
 * fields and that reference, so unbind works once per binding.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class CustomerAssetAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomerAssetAdapter.ViewHolder target;

  public CustomerAssetAdapter$ViewHolder_ViewBinding(CustomerAssetAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with the id, and the quoted field name
    // goes into the message.
    target.checkStatus = Utils.findRequiredViewAsType(source, R.id.check_status, "field 'checkStatus'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CustomerAssetAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkStatus = null;
    target.name = null;
    target.parent = null;
  }
}
