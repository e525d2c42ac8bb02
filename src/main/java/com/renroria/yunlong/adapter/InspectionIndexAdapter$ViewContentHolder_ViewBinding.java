/*
 * Binds the views of one inspection-index list row to the holder's fields and releases them again.
 * The constructor looks up each child of the row view by its resource ID and casts it to the
 * field's type. unbind clears those references and may run only once per binding.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class InspectionIndexAdapter$ViewContentHolder_ViewBinding implements Unbinder {
  private InspectionIndexAdapter.ViewContentHolder target;

  @UiThread
  public InspectionIndexAdapter$ViewContentHolder_ViewBinding(
      InspectionIndexAdapter.ViewContentHolder target, View source) {
    this.target = target;

    // Each required lookup fails at once with a message naming the field, so a row layout lacking
    // any of these IDs breaks when the holder is created, not later when a row is filled.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionIndexAdapter.ViewContentHolder target = this.target;
    // The first call nulls target, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvName = null;
    target.tvCode = null;
    target.tvType = null;
    target.container = null;
    target.ivDelete = null;
    target.parent = null;
  }
}
