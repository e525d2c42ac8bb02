/*
 * Binds the add-row holder of TimeStartEndAdapter. The constructor finds the add button container
 * by id in the row view and stores it in rlObjectAdd, and unbind drops the holder reference before
 * nulling that field, so a repeated call throws.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class TimeStartEndAdapter$AddHolder_ViewBinding implements Unbinder {
  private TimeStartEndAdapter.AddHolder target;

  public TimeStartEndAdapter$AddHolder_ViewBinding(TimeStartEndAdapter.AddHolder target, View source) {
    this.target = target;

    target.rlObjectAdd = Utils.findRequiredViewAsType(source, R.id.rl_object_add, "field 'rlObjectAdd'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TimeStartEndAdapter.AddHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlObjectAdd = null;
  }
}
