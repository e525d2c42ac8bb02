/*
 * Fills the six view fields of a related-item row holder by id when the holder's constructor calls
 * ButterKnife.bind, and clears them on unbind. Each lookup throws if the row layout lacks the id
 * or the view is not a TextView. The field named button is bound as a TextView.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class KnowRealtedAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private KnowRealtedAdapter.MyViewHolder target;

  public KnowRealtedAdapter$MyViewHolder_ViewBinding(KnowRealtedAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOverdue = Utils.findRequiredViewAsType(source, R.id.tv_overdue, "field 'tvOverdue'", TextView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    KnowRealtedAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran, so the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvOverdue = null;
    target.tvTitleContent = null;
    target.button = null;
    target.tvDepartment = null;
    target.tvName = null;
  }
}
