/*
 * Binds the single tv text view of a ScanListAdapter row to its tvName field, and clears it on
 * unbind, which may run once.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ScanListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScanListAdapter.ViewHolder target;

  public ScanListAdapter$ViewHolder_ViewBinding(ScanListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks a TextView with id tv.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
