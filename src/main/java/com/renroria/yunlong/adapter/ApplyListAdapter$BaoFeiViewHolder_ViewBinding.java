/*
 * Connects ApplyListAdapter.BaoFeiViewHolder to the views of its row and disconnects it again.
 * ButterKnife.bind, called from the holder's constructor, finds this class by the holder's binary
 * name plus _ViewBinding and runs the constructor, which assigns the five TextView fields. unbind
 * nulls those fields and can run only once.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ApplyListAdapter$BaoFeiViewHolder_ViewBinding implements Unbinder {
  private ApplyListAdapter.BaoFeiViewHolder target;

  public ApplyListAdapter$BaoFeiViewHolder_ViewBinding(
      ApplyListAdapter.BaoFeiViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming "field 'applyName'" in its
    // message, when source has no view with this id or that view is not a TextView.
    target.applyName = Utils.findRequiredViewAsType(source, R.id.apply_name, "field 'applyName'", TextView.class);
    target.applyStatus = Utils.findRequiredViewAsType(source, R.id.apply_status, "field 'applyStatus'", TextView.class);
    target.tvTextPerson = Utils.findRequiredViewAsType(source, R.id.tv_text_person, "field 'tvTextPerson'", TextView.class);
    target.tvTextAsset = Utils.findRequiredViewAsType(source, R.id.tv_text_asset, "field 'tvTextAsset'", TextView.class);
    target.tvTextStartTime = Utils.findRequiredViewAsType(source, R.id.tv_text_start_time, "field 'tvTextStartTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyListAdapter.BaoFeiViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyName = null;
    target.applyStatus = null;
    target.tvTextPerson = null;
    target.tvTextAsset = null;
    target.tvTextStartTime = null;
  }
}
