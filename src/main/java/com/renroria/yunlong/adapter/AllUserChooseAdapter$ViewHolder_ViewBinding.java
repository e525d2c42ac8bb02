/*
 * Looks up the nine row views of an AllUserChooseAdapter.ViewHolder in a source view by resource
 * id and assigns them to the holder's fields. unbind sets each of those fields to null. The holder
 * becomes usable only after the constructor has run. unbind is allowed once, because the stored
 * target is null after the first call.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class AllUserChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllUserChooseAdapter.ViewHolder target;

  public AllUserChooseAdapter$ViewHolder_ViewBinding(AllUserChooseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup checks the view's type as well as its id, and throws an error naming the field
    // when either does not match. A layout without these ids therefore fails here, not later in
    // onBindViewHolder.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.llNumber = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'llNumber'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvUsergroup = Utils.findRequiredViewAsType(source, R.id.tv_usergroup, "field 'tvUsergroup'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AllUserChooseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target first makes a repeated unbind throw at the check above instead of
    // clearing the fields again.
    this.target = null;

    target.ivHead = null;
    target.ivCheck = null;
    target.tvNumber = null;
    target.llNumber = null;
    target.tvName = null;
    target.tvDepartment = null;
    target.tvUsergroup = null;
    target.tvPhone = null;
    target.parent = null;
  }
}
