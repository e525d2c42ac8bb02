/*
 * A ButterKnife binder for EditEmailActivity. The constructor looks up the back icon, title, save
 * text and email field in the layout and stores them on the activity, and unbind releases them
 * once.
 */
package com.renroria.yunlong.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class EditEmailActivity_ViewBinding implements Unbinder {
  private EditEmailActivity target;

  public EditEmailActivity_ViewBinding(EditEmailActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EditEmailActivity_ViewBinding(EditEmailActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_edit is required here, so the activity's layout must have that id or construction throws.
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
  }

  @Override
  public void unbind() {
    EditEmailActivity target = this.target;
    // Unbinding twice throws; after the first call the target reference is gone and all four
    // fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.etEmail = null;
  }
}
