/*
 * Binds the same ids, field names and view classes as CreateConsApplyAct_ViewBinding, but into
 * CreateConsApplyRevertAct, so that screen's layout must supply every one of these ids. As in the
 * other binders, the one-argument constructor searches from the decor view, and unbind nulls the
 * fields.
 */
package com.renroria.yunlong.activity.consume;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class CreateConsApplyRevertAct_ViewBinding implements Unbinder {
  private CreateConsApplyRevertAct target;

  public CreateConsApplyRevertAct_ViewBinding(CreateConsApplyRevertAct target) {
    // The content view must be set before this runs, because the search starts at the window's
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CreateConsApplyRevertAct_ViewBinding(CreateConsApplyRevertAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; ivBack, for
    // example, must be a TextView.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btSendWork = Utils.findRequiredViewAsType(source, R.id.bt_send_work, "field 'btSendWork'", Button.class);
    target.tvConsType = Utils.findRequiredViewAsType(source, R.id.tv_cons_type, "field 'tvConsType'", TextView.class);
    target.tvConsUnit = Utils.findRequiredViewAsType(source, R.id.tv_cons_unit, "field 'tvConsUnit'", TextView.class);
    target.rlButton = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rlButton'", RelativeLayout.class);
    target.llTextfiled1 = Utils.findRequiredViewAsType(source, R.id.ll_textfiled1, "field 'llTextfiled1'", LinearLayout.class);
    target.tvConsumeCount = Utils.findRequiredViewAsType(source, R.id.tv_consume_count, "field 'tvConsumeCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvConsumeClear = Utils.findRequiredViewAsType(source, R.id.tv_consume_clear, "field 'tvConsumeClear'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateConsApplyRevertAct target = this.target;
    // Unbinding twice throws, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.btSendWork = null;
    target.tvConsType = null;
    target.tvConsUnit = null;
    target.rlButton = null;
    target.llTextfiled1 = null;
    target.tvConsumeCount = null;
    target.recyclerView = null;
    target.ivAdd = null;
    target.tvConsumeClear = null;
  }
}
