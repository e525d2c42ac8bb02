/*
 * Fills a service child row's holder with five views found by resource id, and sets them back to
 * null on unbind. This row has no status, number or gender views. Every lookup is required, so a
 * layout without one of these ids, or with a view of the wrong type there, fails while the binding
 * is constructed. Calling unbind twice throws IllegalStateException.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class OwnerSelfBuildAdapter$ServiceViewContentHolder_ViewBinding implements Unbinder {
  private OwnerSelfBuildAdapter.ServiceViewContentHolder target;

  public OwnerSelfBuildAdapter$ServiceViewContentHolder_ViewBinding(
      OwnerSelfBuildAdapter.ServiceViewContentHolder target, View source) {
    // The holder is stored before the lookups, and unbind reads it back from here.
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvLoginAccount = Utils.findRequiredViewAsType(source, R.id.tv_login_account, "field 'tvLoginAccount'", TextView.class);
    target.tvFunctionGroup = Utils.findRequiredViewAsType(source, R.id.tv_function_group, "field 'tvFunctionGroup'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OwnerSelfBuildAdapter.ServiceViewContentHolder target = this.target;
    // Guards against clearing the same holder a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvLoginAccount = null;
    target.tvFunctionGroup = null;
    target.container = null;
    target.parent = null;
  }
}
