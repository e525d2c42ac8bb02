/*
 * Binds and releases the five TextView fields of a WorkRelateAdapter row holder. The constructor
 * looks up each view by id in the row and assigns it to the holder, and unbind clears the fields
 * so the holder no longer refers to those views.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class WorkRelateAdapter$WorkRelateViewHolder_ViewBinding implements Unbinder {
  private WorkRelateAdapter.WorkRelateViewHolder target;

  public WorkRelateAdapter$WorkRelateViewHolder_ViewBinding(WorkRelateAdapter.WorkRelateViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView; the quoted field name
    // only labels that error.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.tvLeader = Utils.findRequiredViewAsType(source, R.id.tv_leader, "field 'tvLeader'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkRelateAdapter.WorkRelateViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTitleContent = null;
    target.button = null;
    target.tvLeader = null;
    target.tvName = null;
  }
}
