/*
 * Binds the ll container of ObjectAttributesFragment from its inflated view and clears it again on
 * unbind.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ObjectAttributesFragment_ViewBinding implements Unbinder {
  private ObjectAttributesFragment target;

  public ObjectAttributesFragment_ViewBinding(ObjectAttributesFragment target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ObjectAttributesFragment target = this.target;
    // A second unbind fails, because the first call has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
  }
}
