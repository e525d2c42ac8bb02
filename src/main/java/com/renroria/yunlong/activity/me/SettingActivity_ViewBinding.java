/*
 * Attaches nine views of a settings screen (a logout button, six tappable rows, a size label and a
 * custom option view) to fields of SettingActivity, and detaches them again. The one-argument
 * constructor takes the activity's window decor view as the search root and hands off to the
 * two-argument constructor, which resolves each id and casts it to the field's type. unbind clears
 * the stored target before nulling the fields, so it can succeed only once per binding.
 */
package com.renroria.yunlong.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the root of the whole window, so the content view must already be set or
    // the lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class; the quoted
    // field name only goes into that error message.
    target.btnOutLogin = Utils.findRequiredViewAsType(source, R.id.btn_out_login, "field 'btnOutLogin'", Button.class);
    target.rlChangePhone = Utils.findRequiredViewAsType(source, R.id.rl_change_phone, "field 'rlChangePhone'", RelativeLayout.class);
    target.rlChangePsd = Utils.findRequiredViewAsType(source, R.id.rl_change_psd, "field 'rlChangePsd'", RelativeLayout.class);
    target.rlClear = Utils.findRequiredViewAsType(source, R.id.rl_clear, "field 'rlClear'", RelativeLayout.class);
    target.rlProtocol = Utils.findRequiredViewAsType(source, R.id.rl_protocol, "field 'rlProtocol'", RelativeLayout.class);
    target.rlPrivate = Utils.findRequiredViewAsType(source, R.id.rl_private, "field 'rlPrivate'", RelativeLayout.class);
    target.rlAbout = Utils.findRequiredViewAsType(source, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOutLogin = null;
    target.rlChangePhone = null;
    target.rlChangePsd = null;
    target.rlClear = null;
    target.rlProtocol = null;
    target.rlPrivate = null;
    target.rlAbout = null;
    target.tvSize = null;
    target.simpleTileView = null;
  }
}
