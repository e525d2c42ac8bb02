/*
 * Looks up each view of the forgotten-password screen by resource id and stores it in the matching
 * field of PasswordForgetActivity, then clears those fields again on unbind. Both constructors
 * lead to the two-argument one, which does all the lookups. unbind() is the only other entry point
 * and works once per instance.
 */
package com.renroria.yunlong.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class PasswordForgetActivity_ViewBinding implements Unbinder {
  private PasswordForgetActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set; otherwise
   * the required lookups fail.
   */
  public PasswordForgetActivity_ViewBinding(PasswordForgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PasswordForgetActivity_ViewBinding(PasswordForgetActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call fails with an exception naming the field if the id is
    // absent or the view is not of the given class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // viewPhone and viewPwd are bound as plain View, so no type check is done for them.
    target.viewPhone = Utils.findRequiredView(source, R.id.view_phone, "field 'viewPhone'");
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", EditText.class);
    target.btnVercode = Utils.findRequiredViewAsType(source, R.id.btn_vercode, "field 'btnVercode'", Button.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.viewPwd = Utils.findRequiredView(source, R.id.view_pwd, "field 'viewPwd'");
    target.etDeterminePwd = Utils.findRequiredViewAsType(source, R.id.et_determine_pwd, "field 'etDeterminePwd'", EditText.class);
    target.btnDetermine = Utils.findRequiredViewAsType(source, R.id.btn_determine, "field 'btnDetermine'", Button.class);
  }

  @Override
  public void unbind() {
    PasswordForgetActivity target = this.target;
    // The target reference doubles as the bound flag, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field that the constructor set, so the activity stops holding views after
    // unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.etPhone = null;
    target.viewPhone = null;
    target.etVerification = null;
    target.btnVercode = null;
    target.etPwd = null;
    target.viewPwd = null;
    target.etDeterminePwd = null;
    target.btnDetermine = null;
  }
}
