/*
 * Connects a LoginActivity's view fields to views found by ID in a layout, and disconnects them
 * later. The constructor looks up each view under the given root and casts it to the field's type.
 * unbind sets every one of those fields back to null and may run only once.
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

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * This form searches the whole window, so call it only after the activity's content view is
     * set; otherwise the required lookups find nothing.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        // The target is kept so that unbind can clear the same fields later.
        this.target = target;

        // findRequiredViewAsType fails when the ID is missing or the view has another type; the
        // quoted field name goes into that error message.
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
        LoginActivity target = this.target;
        // Clearing target before the fields makes a second unbind throw at once instead of quietly
        // doing the work twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
