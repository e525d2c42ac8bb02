/*
 * Looks up the seven bound views by id in the activity's decor view, or in a given view, and
 * assigns them to the activity's fields. Each lookup is required and typed, so a missing or
 * mismatched view fails at bind time.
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

public class UpdateConsTypeInfoAct_ViewBinding implements Unbinder {
  private UpdateConsTypeInfoAct target;

  public UpdateConsTypeInfoAct_ViewBinding(UpdateConsTypeInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateConsTypeInfoAct_ViewBinding(UpdateConsTypeInfoAct target, View source) {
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
    UpdateConsTypeInfoAct target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call. Afterwards
    // every bound field is set back to null.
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
