/*
 * Looks up and stores the five TextViews of ProblemRelateAdapter's row holder from the inflated
 * row view, and clears them on unbind. Each lookup uses findRequiredViewAsType, so a missing id or
 * wrong view class fails immediately with the field named. unbind() nulls its reference first,
 * which makes a second call throw.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ProblemRelateAdapter$WorkRelateViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private ProblemRelateAdapter.WorkRelateViewHolder target;

  public ProblemRelateAdapter$WorkRelateViewHolder_ViewBinding(
      ProblemRelateAdapter.WorkRelateViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    // The status field named button is bound as a TextView, so the layout view under R.id.button
    // must be a TextView or a subclass of it.
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLeader = Utils.findRequiredViewAsType(source, R.id.tv_leader, "field 'tvLeader'", TextView.class);
  }

  @Override
  public void unbind() {
    ProblemRelateAdapter.WorkRelateViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTitleContent = null;
    target.button = null;
    target.tvName = null;
    target.tvLeader = null;
  }
}
