/*
 * Binds the check image, divider view and four text fields of a ChooseRepoAdapter.ViewHolder row
 * by id, and clears them on unbind. The divider is looked up as a plain View because its field is
 * typed View. A binding can be unbound only once.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ChooseRepoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseRepoAdapter.ViewHolder target;

  public ChooseRepoAdapter$ViewHolder_ViewBinding(ChooseRepoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws with the field name if the id is missing or the view is not an
    // instance of the requested class.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    // The untyped lookup checks only that a view with this id exists, so any view class satisfies
    // it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvRepStatus = Utils.findRequiredViewAsType(source, R.id.tv_rep_status, "field 'tvRepStatus'", TextView.class);
    target.tvRepName = Utils.findRequiredViewAsType(source, R.id.tv_rep_name, "field 'tvRepName'", TextView.class);
    target.tvRepCode = Utils.findRequiredViewAsType(source, R.id.tv_rep_code, "field 'tvRepCode'", TextView.class);
    target.tvRepType = Utils.findRequiredViewAsType(source, R.id.tv_rep_type, "field 'tvRepType'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseRepoAdapter.ViewHolder target = this.target;
    // target is nulled before its fields, so a second call is caught here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.line = null;
    target.tvRepStatus = null;
    target.tvRepName = null;
    target.tvRepCode = null;
    target.tvRepType = null;
  }
}
