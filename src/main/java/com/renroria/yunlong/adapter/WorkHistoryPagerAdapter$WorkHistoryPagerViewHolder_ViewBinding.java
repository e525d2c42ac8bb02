/*
 * Connects a WorkHistoryPagerAdapter.WorkHistoryPagerViewHolder to its history row view. The
 * constructor finds each of the nine required views by id, checks its type and stores it in the
 * matching holder field. unbind clears all nine fields and the target, so the holder no longer
 * points at those views.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class WorkHistoryPagerAdapter$WorkHistoryPagerViewHolder_ViewBinding implements Unbinder {
  private WorkHistoryPagerAdapter.WorkHistoryPagerViewHolder target;

  public WorkHistoryPagerAdapter$WorkHistoryPagerViewHolder_ViewBinding(WorkHistoryPagerAdapter.WorkHistoryPagerViewHolder target,
      View source) {
    this.target = target;

    // If any id is missing or has another view type, the lookup fails here and names the quoted
    // field.
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
    target.ivView = Utils.findRequiredViewAsType(source, R.id.iv_view, "field 'ivView'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llAutograph = Utils.findRequiredViewAsType(source, R.id.ll_autograph, "field 'llAutograph'", LinearLayout.class);
    target.tvAutograph = Utils.findRequiredViewAsType(source, R.id.tv_autograph, "field 'tvAutograph'", TextView.class);
    // rlNext is bound as a CardView, so the layout's rl_next must be a CardView.
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", CardView.class);
  }

  @Override
  public void unbind() {
    WorkHistoryPagerAdapter.WorkHistoryPagerViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.ivView = null;
    target.tvName = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvContent = null;
    target.llAutograph = null;
    target.tvAutograph = null;
    target.rlNext = null;
  }
}
