/*
 * Binds the activity's @BindView fields to their views by id and clears them again;
 * ButterKnife.bind(this) in the activity's onCreate reaches this class. Each lookup through
 * Utils.findRequiredViewAsType throws if the id is missing or the view has another type, so the
 * layout must contain all sixteen ids with matching view types.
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

public class DetailConsInventoryObjectAct_ViewBinding implements Unbinder {
  private DetailConsInventoryObjectAct target;

  /**
   * Searches the window's decor view, so setContentView must have run before binding, as onCreate
   * does.
   */
  public DetailConsInventoryObjectAct_ViewBinding(DetailConsInventoryObjectAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns each field directly, so the fields must not be private.
   */
  public DetailConsInventoryObjectAct_ViewBinding(DetailConsInventoryObjectAct target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
    target.btSendWork = Utils.findRequiredViewAsType(source, R.id.bt_send_work, "field 'btSendWork'", Button.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.rlButton = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rlButton'", RelativeLayout.class);
  }

  /**
   * Nulls every bound field and the target reference; a second call throws IllegalStateException
   * because target is already null.
   */
  @Override
  public void unbind() {
    DetailConsInventoryObjectAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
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
    target.btSendWork = null;
    target.llContainer = null;
    target.rlButton = null;
  }
}
