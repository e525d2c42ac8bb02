/*
 * Connects the six view fields of DetailMoreConsInventoryObjectAct to views found by id, and
 * clears them again on unbind. The one-argument constructor uses the activity's decor view as the
 * lookup root, so the content view must already be set. unbind may run only once.
 */
package com.renroria.yunlong.activity.consume;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class DetailMoreConsInventoryObjectAct_ViewBinding implements Unbinder {
  private DetailMoreConsInventoryObjectAct target;

  public DetailMoreConsInventoryObjectAct_ViewBinding(
      DetailMoreConsInventoryObjectAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailMoreConsInventoryObjectAct_ViewBinding(
      DetailMoreConsInventoryObjectAct target, View source) {
    this.target = target;

    // Each lookup needs the id to exist under source with the stated type; the quoted field name
    // labels the error report.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.btSendWork = Utils.findRequiredViewAsType(source, R.id.bt_send_work, "field 'btSendWork'", Button.class);
    target.rlButton = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rlButton'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DetailMoreConsInventoryObjectAct target = this.target;
    // A second unbind throws here instead of doing nothing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.topBar = null;
    target.llContainer = null;
    target.btSendWork = null;
    target.rlButton = null;
  }
}
