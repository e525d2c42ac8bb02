/*
 * Attaches a WorkAnnexAdapter.WorkAnnexViewHolder to its row views. The constructor finds the name
 * text, size text and parent layout by id and assigns them to the holder, throwing on a missing or
 * wrongly typed view; unbind sets them back to null.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class WorkAnnexAdapter$WorkAnnexViewHolder_ViewBinding implements Unbinder {
  private WorkAnnexAdapter.WorkAnnexViewHolder target;

  public WorkAnnexAdapter$WorkAnnexViewHolder_ViewBinding(
      WorkAnnexAdapter.WorkAnnexViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WorkAnnexAdapter.WorkAnnexViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSize = null;
    target.parent = null;
  }
}
