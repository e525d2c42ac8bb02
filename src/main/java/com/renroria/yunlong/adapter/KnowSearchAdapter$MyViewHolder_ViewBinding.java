/*
 * Fills the five view fields of a search result holder by id when the holder calls
 * ButterKnife.bind, and clears them on unbind. A missing id or a view that is not a TextView makes
 * binding throw. Calling unbind twice also throws, because the first call clears target.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class KnowSearchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private KnowSearchAdapter.MyViewHolder target;

  public KnowSearchAdapter$MyViewHolder_ViewBinding(KnowSearchAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLeader = Utils.findRequiredViewAsType(source, R.id.tv_leader, "field 'tvLeader'", TextView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    KnowSearchAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvLeader = null;
    target.tvTitleContent = null;
    target.button = null;
    target.tvName = null;
  }
}
