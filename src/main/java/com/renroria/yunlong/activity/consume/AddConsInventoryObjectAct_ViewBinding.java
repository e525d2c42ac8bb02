/*
 * Binds the views of the consumable inventory-object screen into the activity's fields, and clears
 * them again. The constructor looks up each view by resource id under a root view and assigns it
 * to the matching field of the target. unbind nulls the same fields and drops its reference to the
 * target. Binding must happen before the fields are used, and each binding can be unbound only
 * once.
 */
package com.renroria.yunlong.activity.consume;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class AddConsInventoryObjectAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private AddConsInventoryObjectAct target;

  public AddConsInventoryObjectAct_ViewBinding(AddConsInventoryObjectAct target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each view must exist under source with the given class. The quoted field name goes into the
   * error ButterKnife raises when an id is missing or the view has another type.
   */
  public AddConsInventoryObjectAct_ViewBinding(AddConsInventoryObjectAct target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvConsName = Utils.findRequiredViewAsType(source, R.id.tv_cons_name, "field 'tvConsName'", TextView.class);
    target.tvConsCode = Utils.findRequiredViewAsType(source, R.id.tv_cons_code, "field 'tvConsCode'", TextView.class);
    target.tvRepoName = Utils.findRequiredViewAsType(source, R.id.tv_repo_name, "field 'tvRepoName'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvConsType = Utils.findRequiredViewAsType(source, R.id.tv_cons_type, "field 'tvConsType'", TextView.class);
    target.tvConsUnit = Utils.findRequiredViewAsType(source, R.id.tv_cons_unit, "field 'tvConsUnit'", TextView.class);
    target.tvConsPici = Utils.findRequiredViewAsType(source, R.id.tv_cons_pici, "field 'tvConsPici'", TextView.class);
    target.tvConsPrice = Utils.findRequiredViewAsType(source, R.id.tv_cons_price, "field 'tvConsPrice'", TextView.class);
    target.tvConsCount = Utils.findRequiredViewAsType(source, R.id.tv_cons_count, "field 'tvConsCount'", TextView.class);
    target.tvConsMoney = Utils.findRequiredViewAsType(source, R.id.tv_cons_money, "field 'tvConsMoney'", TextView.class);
    target.topContent = Utils.findRequiredViewAsType(source, R.id.top_content, "field 'topContent'", ConstraintLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.btSendWork = Utils.findRequiredViewAsType(source, R.id.bt_send_work, "field 'btSendWork'", Button.class);
    target.rlButton = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rlButton'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddConsInventoryObjectAct target = this.target;
    // A repeated call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding keeps no reference to the activity
    // afterwards.
    this.target = null;

    // Nulls every field assigned in the constructor, in the same order, so these fields no longer
    // keep the views alive.
    target.ivBack = null;
    target.tvTitle = null;
    target.topBar = null;
    target.llTop = null;
    target.ivHead = null;
    target.tvConsName = null;
    target.tvConsCode = null;
    target.tvRepoName = null;
    target.tvTypeName = null;
    target.tvConsType = null;
    target.tvConsUnit = null;
    target.tvConsPici = null;
    target.tvConsPrice = null;
    target.tvConsCount = null;
    target.tvConsMoney = null;
    target.topContent = null;
    target.llBottom = null;
    target.llContainer = null;
    target.btSendWork = null;
    target.rlButton = null;
  }
}
