/*
 * Binds the fragment's llParent field to the ll_parent view of its inflated layout, and clears it
 * again in unbind.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class InspectionIndexDetailsFragment_ViewBinding implements Unbinder {
  private InspectionIndexDetailsFragment target;

  @UiThread
  public InspectionIndexDetailsFragment_ViewBinding(InspectionIndexDetailsFragment target,
      View source) {
    this.target = target;

    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionIndexDetailsFragment target = this.target;
    // Works once: target is nulled on the first call, so a second call throws, and the field is
    // released so the view isn't held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
  }
}
