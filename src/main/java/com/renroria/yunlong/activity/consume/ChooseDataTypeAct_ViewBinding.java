/*
 * Copies nine views of ChooseDataTypeAct, found by id under a source view, into the activity's
 * fields, among them the list, the refresh and state layouts and the bottom button bar. Unbind
 * sets them back to null, and a second unbind throws.
 */
package com.renroria.yunlong.activity.consume;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SearchEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseDataTypeAct_ViewBinding implements Unbinder {
  private ChooseDataTypeAct target;

  /**
   * Uses the window's decor view as the root, so the activity must have set its content view
   * before binding.
   */
  public ChooseDataTypeAct_ViewBinding(ChooseDataTypeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view whose class does not match the field, makes
   * ButterKnife throw and quote the field name. The layout must therefore contain all nine ids.
   */
  public ChooseDataTypeAct_ViewBinding(ChooseDataTypeAct target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", SearchEditText.class);
    target.rlSerchBar = Utils.findRequiredViewAsType(source, R.id.rl_serch_bar, "field 'rlSerchBar'", RelativeLayout.class);
    target.recArea = Utils.findRequiredViewAsType(source, R.id.rec_area, "field 'recArea'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.smtRefresh = Utils.findRequiredViewAsType(source, R.id.smt_refresh, "field 'smtRefresh'", SmartRefreshLayout.class);
    target.btSendWork = Utils.findRequiredViewAsType(source, R.id.bt_send_work, "field 'btSendWork'", Button.class);
    target.rlButton = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rlButton'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target and setting it to null first makes unbind single-use; a repeated call finds
    // null and throws.
    ChooseDataTypeAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.rlSerchBar = null;
    target.recArea = null;
    target.stateLayout = null;
    target.smtRefresh = null;
    target.btSendWork = null;
    target.rlButton = null;
  }
}
