/*
 * Fills an owner child row's holder with its eight views, found by resource id in the given root
 * view, and sets those fields back to null on unbind. The constructor looks up every view at once.
 * A layout that lacks one of the ids, or holds a view of another type, therefore fails when the
 * binding is built rather than when the field is first read. The binding keeps the holder so that
 * unbind can clear it exactly once.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class OwnerSelfBuildAdapter$OwnerViewContentHolder_ViewBinding implements Unbinder {
  private OwnerSelfBuildAdapter.OwnerViewContentHolder target;

  public OwnerSelfBuildAdapter$OwnerViewContentHolder_ViewBinding(
      OwnerSelfBuildAdapter.OwnerViewContentHolder target, View source) {
    // The holder is kept here so that unbind knows which fields to clear.
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvUserNum = Utils.findRequiredViewAsType(source, R.id.tv_user_num, "field 'tvUserNum'", TextView.class);
    target.tvLoginAccount = Utils.findRequiredViewAsType(source, R.id.tv_login_account, "field 'tvLoginAccount'", TextView.class);
    target.tvLoginGender = Utils.findRequiredViewAsType(source, R.id.tv_login_gender, "field 'tvLoginGender'", TextView.class);
    target.tvFunctionGroup = Utils.findRequiredViewAsType(source, R.id.tv_function_group, "field 'tvFunctionGroup'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OwnerSelfBuildAdapter.OwnerViewContentHolder target = this.target;
    // A second unbind finds the field already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means any later unbind fails at the check above.
    this.target = null;

    target.tvUserName = null;
    target.tvStatus = null;
    target.tvUserNum = null;
    target.tvLoginAccount = null;
    target.tvLoginGender = null;
    target.tvFunctionGroup = null;
    target.container = null;
    target.parent = null;
  }
}
