/*
 * Connects each view field of RegisterAddressActivity to the view with the matching id under a
 * root view, and clears those fields again in unbind. Each lookup checks that the view exists and
 * has the expected type.
 */
package com.renroria.yunlong.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class RegisterAddressActivity_ViewBinding implements Unbinder {
  private RegisterAddressActivity target;

  public RegisterAddressActivity_ViewBinding(RegisterAddressActivity target) {
    // Uses the window's decor view as the root, so every id is searched over the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterAddressActivity_ViewBinding(RegisterAddressActivity target, View source) {
    this.target = target;

    // The description string names the field in the error thrown when the id is missing or the
    // view has another type.
    target.rlSelectAddress = Utils.findRequiredViewAsType(source, R.id.rl_select_address, "field 'rlSelectAddress'", RelativeLayout.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_tt_address, "field 'tvAddressTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
  }

  @Override
  public void unbind() {
    RegisterAddressActivity target = this.target;
    // Clearing target makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.rlSelectAddress = null;
    target.tvAddressTitle = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvAddress = null;
    target.ivNext = null;
    target.editAddress = null;
  }
}
