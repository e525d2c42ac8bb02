/*
 * Binds the seven view fields of UpdateRepoInfoAct from a view tree and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, so it works only after
 * setContentView; the two-argument form searches the view it is given.
 */
package com.renroria.yunlong.activity.consume;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class UpdateRepoInfoAct_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, where null marks the binding as cleared.
   */
  private UpdateRepoInfoAct target;

  public UpdateRepoInfoAct_ViewBinding(UpdateRepoInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateRepoInfoAct_ViewBinding(UpdateRepoInfoAct target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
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
    UpdateRepoInfoAct target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.topBar = null;
    target.llContainer = null;
    target.btSendWork = null;
    target.llRoot = null;
  }
}
