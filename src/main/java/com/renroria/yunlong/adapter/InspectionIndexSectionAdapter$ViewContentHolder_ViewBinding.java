/*
 * Binds the views of one index row inside a grouped index list to the holder's fields and releases
 * them again. The constructor finds each child by resource ID and casts it, and unbind clears the
 * references once.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class InspectionIndexSectionAdapter$ViewContentHolder_ViewBinding implements Unbinder {
  private InspectionIndexSectionAdapter.ViewContentHolder target;

  @UiThread
  public InspectionIndexSectionAdapter$ViewContentHolder_ViewBinding(
      InspectionIndexSectionAdapter.ViewContentHolder target, View source) {
    this.target = target;

    // Each required lookup throws with the field name if the row layout lacks that ID or holds a
    // view of another type.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    // Here the root "parent" is cast to ConstraintLayout, unlike the flat list row, so the two row
    // layouts are not interchangeable.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionIndexSectionAdapter.ViewContentHolder target = this.target;
    // target is nulled on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvCode = null;
    target.tvType = null;
    target.container = null;
    target.parent = null;
  }
}
