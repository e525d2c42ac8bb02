/*
 * Binds and unbinds the login screen's view fields on FastLoginActivity: the header image, tab
 * strip, pager, login button and the text views for forgot password, register, server and switch.
 * The constructor resolves each id under a root view and assigns it, and unbind clears them once.
 */
package com.renroria.yunlong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.renroria.yunlong.R;
import com.renroria.yunlong.view.ImageViewWithStroke;

public class FastLoginActivity_ViewBinding implements Unbinder {
  private FastLoginActivity target;

  /**
   * The decor view of the activity's window is used as the root when none is given.
   */
  public FastLoginActivity_ViewBinding(FastLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FastLoginActivity_ViewBinding(FastLoginActivity target, View source) {
    this.target = target;

    // Each view is looked up by id under source and cast to the declared type. The quoted name
    // identifies the field if the lookup fails.
    target.ivUserheader = Utils.findRequiredViewAsType(source, R.id.iv_userheader, "field 'ivUserheader'", ImageViewWithStroke.class);
    target.loginTab = Utils.findRequiredViewAsType(source, R.id.login_tab, "field 'loginTab'", SlidingTabLayout.class);
    target.loginPager = Utils.findRequiredViewAsType(source, R.id.login_pager, "field 'loginPager'", ViewPager.class);
    target.loginDoLogin = Utils.findRequiredViewAsType(source, R.id.login_do_login, "field 'loginDoLogin'", Button.class);
    target.loginFoget = Utils.findRequiredViewAsType(source, R.id.login_foget, "field 'loginFoget'", TextView.class);
    target.loginRegister = Utils.findRequiredViewAsType(source, R.id.login_register, "field 'loginRegister'", TextView.class);
    target.serverText = Utils.findRequiredViewAsType(source, R.id.server_text, "field 'serverText'", TextView.class);
    target.serverChoose = Utils.findRequiredViewAsType(source, R.id.server_choose, "field 'serverChoose'", TextView.class);
    target.loginSwitch = Utils.findRequiredViewAsType(source, R.id.login_switch, "field 'loginSwitch'", TextView.class);
  }

  @Override
  public void unbind() {
    FastLoginActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity keeps no view references after unbinding.
    target.ivUserheader = null;
    target.loginTab = null;
    target.loginPager = null;
    target.loginDoLogin = null;
    target.loginFoget = null;
    target.loginRegister = null;
    target.serverText = null;
    target.serverChoose = null;
    target.loginSwitch = null;
  }
}
