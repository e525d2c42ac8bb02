/*
 * Binds the guidance TextView and the StateLayout of ObjectGuidanceFragment from its inflated
 * view, and sets both to null again on unbind.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;

public class ObjectGuidanceFragment_ViewBinding implements Unbinder {
  private ObjectGuidanceFragment target;

  public ObjectGuidanceFragment_ViewBinding(ObjectGuidanceFragment target, View source) {
    this.target = target;

    target.tvGuidance = Utils.findRequiredViewAsType(source, R.id.tv_guidance, "field 'tvGuidance'", TextView.class);
    // findRequiredViewAsType fails if the layout lacks the view or it is of another type, so
    // layout and fields must stay in step.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    ObjectGuidanceFragment target = this.target;
    // Unbind may run only once per binding, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGuidance = null;
    target.stateLayout = null;
  }
}
