/*
 * Finds the back icon, title, save text and phone field in a root view and stores them in the
 * activity's fields; unbind clears them. The single-argument constructor uses the window's decor
 * view as that root.
 */
package com.renroria.yunlong.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class OfficePhoneActivity_ViewBinding implements Unbinder {
  private OfficePhoneActivity target;

  public OfficePhoneActivity_ViewBinding(OfficePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OfficePhoneActivity_ViewBinding(OfficePhoneActivity target, View source) {
    this.target = target;

    // Throws when a view is absent or of another type, so the shared layout must provide all four
    // ids.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    OfficePhoneActivity target = this.target;
    // Fails on a second call, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.etPhone = null;
  }
}
