/*
 * Fills CreateConsApplyAct's annotated view fields from its layout and clears them again in
 * unbind. The two-argument constructor searches the given root, and the one-argument form searches
 * the window's decor view. Every id must resolve to a view of the stated class, or the lookup
 * throws.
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

public class CreateConsApplyAct_ViewBinding implements Unbinder {
  private CreateConsApplyAct target;

  public CreateConsApplyAct_ViewBinding(CreateConsApplyAct target) {
    // Lookups start from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CreateConsApplyAct_ViewBinding(CreateConsApplyAct target, View source) {
    this.target = target;

    // ivBack is looked up as a TextView, so the view with this id must be a TextView or a subclass
    // of it.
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
    CreateConsApplyAct target = this.target;
    // A cleared target marks the binder as used, so calling unbind twice throws.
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
