/*
 * Binds the single tvWorkSign TextView of a WrokSignAdapter row holder by id during construction
 * and clears it in unbind. A second unbind throws because target is already null.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class WrokSignAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WrokSignAdapter.ViewHolder target;

  public WrokSignAdapter$ViewHolder_ViewBinding(WrokSignAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvWorkSign = Utils.findRequiredViewAsType(source, R.id.tv_work_sign, "field 'tvWorkSign'", TextView.class);
  }

  @Override
  public void unbind() {
    WrokSignAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWorkSign = null;
  }
}
