/*
 * Wires CreateSelfBuildActivity's annotated view fields by looking up each required id in a source
 * view, which by default is the activity's decor view, and casting it to the field's type. unbind
 * clears the target reference and every field so the views can be released. A second unbind throws
 * IllegalStateException.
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

public class CreateSelfBuildActivity_ViewBinding implements Unbinder {
  private CreateSelfBuildActivity target;

  public CreateSelfBuildActivity_ViewBinding(CreateSelfBuildActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateSelfBuildActivity_ViewBinding(CreateSelfBuildActivity target, View source) {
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
    CreateSelfBuildActivity target = this.target;
    // Setting target to null before clearing the fields is what makes a repeated unbind
    // detectable.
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
