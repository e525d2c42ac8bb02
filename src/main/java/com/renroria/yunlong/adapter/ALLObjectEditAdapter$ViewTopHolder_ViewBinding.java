/*
 * Binds the tvType text view of ALLObjectEditAdapter.ViewTopHolder from the section header layout
 * and releases it on unbind; the first unbind clears the target, so a second unbind throws
 * IllegalStateException.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ALLObjectEditAdapter$ViewTopHolder_ViewBinding implements Unbinder {
  private ALLObjectEditAdapter.ViewTopHolder target;

  public ALLObjectEditAdapter$ViewTopHolder_ViewBinding(ALLObjectEditAdapter.ViewTopHolder target,
      View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    ALLObjectEditAdapter.ViewTopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
  }
}
