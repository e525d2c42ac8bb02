/*
 * Looks up the five text views of a problem-search row inside the inflated row view and stores
 * them on the holder, then nulls them again on unbind. The constructor fills the fields before any
 * bind code can use them, and unbind may run only once. Each lookup is a required one, so a row
 * layout missing any of these ids fails when the holder is built.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ProblemSearchAdapter$ServiceProblemInquireViewHolder_ViewBinding implements Unbinder {
  private ProblemSearchAdapter.ServiceProblemInquireViewHolder target;

  public ProblemSearchAdapter$ServiceProblemInquireViewHolder_ViewBinding(
      ProblemSearchAdapter.ServiceProblemInquireViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLeader = Utils.findRequiredViewAsType(source, R.id.tv_leader, "field 'tvLeader'", TextView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ProblemSearchAdapter.ServiceProblemInquireViewHolder target = this.target;
    // The target reference is cleared before its fields, so a repeated unbind fails fast with
    // IllegalStateException instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvLeader = null;
    target.tvTitleContent = null;
    target.button = null;
    target.tvName = null;
  }
}
