/*
 * Fills the seven view fields of CreateOutEngineerActivity from a view tree and sets them back to
 * null on unbind, following Butter Knife's Unbinder contract. One of the two constructors must run
 * before those fields are used, and unbind may run only once for each binding.
 */
package com.renroria.yunlong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class CreateOutEngineerActivity_ViewBinding implements Unbinder {
  private CreateOutEngineerActivity target;

  public CreateOutEngineerActivity_ViewBinding(CreateOutEngineerActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set; an
    // id that is absent or of another type makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public CreateOutEngineerActivity_ViewBinding(CreateOutEngineerActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.btSendWork = Utils.findRequiredViewAsType(source, R.id.bt_send_work, "field 'btSendWork'", Button.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CreateOutEngineerActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.topBar = null;
    target.llContainer = null;
    target.btSendWork = null;
    target.llRoot = null;
  }
}
