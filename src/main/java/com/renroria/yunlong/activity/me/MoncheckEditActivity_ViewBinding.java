/*
 * Connects MoncheckEditActivity's view fields to its layout. The constructors look up each
 * required view by id under the source view and cast it to the field's type. The window's decor
 * view is the source by default. unbind sets the fields back to null and may run only once,
 * because a second call finds target cleared and throws IllegalStateException.
 */
package com.renroria.yunlong.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class MoncheckEditActivity_ViewBinding implements Unbinder {
  private MoncheckEditActivity target;

  public MoncheckEditActivity_ViewBinding(MoncheckEditActivity target) {
    // Uses the whole window as the search root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MoncheckEditActivity_ViewBinding(MoncheckEditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type. The quoted string names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", TextView.class);
    target.moncheckNo = Utils.findRequiredViewAsType(source, R.id.moncheck_no, "field 'moncheckNo'", TextView.class);
    target.moncheckTotal = Utils.findRequiredViewAsType(source, R.id.moncheck_total, "field 'moncheckTotal'", TextView.class);
    target.etBelongDeart = Utils.findRequiredViewAsType(source, R.id.et_belong_deart, "field 'etBelongDeart'", EditText.class);
    target.etMoncheckPerson = Utils.findRequiredViewAsType(source, R.id.et_moncheck_person, "field 'etMoncheckPerson'", TextView.class);
  }

  @Override
  public void unbind() {
    MoncheckEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.moncheckNo = null;
    target.moncheckTotal = null;
    target.etBelongDeart = null;
    target.etMoncheckPerson = null;
  }
}
