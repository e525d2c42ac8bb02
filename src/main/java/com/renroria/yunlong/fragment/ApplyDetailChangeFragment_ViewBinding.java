/*
 * Connects ApplyDetailChangeFragment's two row containers to views of an inflated layout and
 * clears them again. Each lookup fails if a required id is missing or its view has the wrong type.
 * unbind nulls both fields, and it may run only once.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ApplyDetailChangeFragment_ViewBinding implements Unbinder {
  private ApplyDetailChangeFragment target;

  public ApplyDetailChangeFragment_ViewBinding(ApplyDetailChangeFragment target, View source) {
    this.target = target;

    target.llTextfiled1 = Utils.findRequiredViewAsType(source, R.id.ll_textfiled1, "field 'llTextfiled1'", LinearLayout.class);
    target.llTextfiled2 = Utils.findRequiredViewAsType(source, R.id.ll_textfiled2, "field 'llTextfiled2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApplyDetailChangeFragment target = this.target;
    // Clearing the target first makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTextfiled1 = null;
    target.llTextfiled2 = null;
  }
}
