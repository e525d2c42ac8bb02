/*
 * Connects OwnerContentsViewHolder's check icon, status text and title text to their views by id,
 * and clears all three on unbind.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ServiceSelectAdapter$OwnerContentsViewHolder_ViewBinding implements Unbinder {
  private ServiceSelectAdapter.OwnerContentsViewHolder target;

  public ServiceSelectAdapter$OwnerContentsViewHolder_ViewBinding(
      ServiceSelectAdapter.OwnerContentsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has a different
    // type; the quoted string names the field in that message.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceSelectAdapter.OwnerContentsViewHolder target = this.target;
    // Unbinding twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.tvStatus = null;
    target.tvTitle = null;
  }
}
