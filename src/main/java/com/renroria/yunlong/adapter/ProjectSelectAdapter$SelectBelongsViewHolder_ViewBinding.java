/*
 * Finds the check image, status text and title text of a contract-selection row and stores them on
 * the holder. Unbind drops the holder reference first and then nulls the three fields, and it
 * throws if called a second time.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ProjectSelectAdapter$SelectBelongsViewHolder_ViewBinding implements Unbinder {
  private ProjectSelectAdapter.SelectBelongsViewHolder target;

  public ProjectSelectAdapter$SelectBelongsViewHolder_ViewBinding(
      ProjectSelectAdapter.SelectBelongsViewHolder target, View source) {
    this.target = target;

    // All three lookups are required, so the inflated row must contain iv_check, tv_status and
    // tv_title.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectSelectAdapter.SelectBelongsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.tvStatus = null;
    target.tvTitle = null;
  }
}
