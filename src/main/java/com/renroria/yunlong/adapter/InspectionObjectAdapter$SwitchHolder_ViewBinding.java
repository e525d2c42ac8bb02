/*
 * Binds the item_name TextView of an inflated toggle row into an
 * InspectionObjectAdapter.SwitchHolder, and unbind clears that reference again. ButterKnife.bind
 * in the holder's constructor finds and runs this class.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class InspectionObjectAdapter$SwitchHolder_ViewBinding implements Unbinder {
  private InspectionObjectAdapter.SwitchHolder target;

  public InspectionObjectAdapter$SwitchHolder_ViewBinding(InspectionObjectAdapter.SwitchHolder target, View source) {
    this.target = target;

    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
  }

  @Override
  public void unbind() {
    InspectionObjectAdapter.SwitchHolder target = this.target;
    // Unbind works only once. The first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemName = null;
  }
}
