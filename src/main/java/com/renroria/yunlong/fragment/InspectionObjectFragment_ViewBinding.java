/*
 * Connects the three views that InspectionObjectFragment uses to its layout by id, and clears them
 * again. Looking up a view throws if the view is missing or has the wrong type. After unbind the
 * fields are null, which is the case onSuccess checks for on smtRefresh.
 */
package com.renroria.yunlong.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InspectionObjectFragment_ViewBinding implements Unbinder {
  private InspectionObjectFragment target;

  public InspectionObjectFragment_ViewBinding(InspectionObjectFragment target, View source) {
    this.target = target;

    target.recInspectionObject = Utils.findRequiredViewAsType(source, R.id.rec_moncheck_asset, "field 'recInspectionObject'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.smtRefresh = Utils.findRequiredViewAsType(source, R.id.smt_refresh, "field 'smtRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InspectionObjectFragment target = this.target;
    // Unbind works once; a second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recInspectionObject = null;
    target.stateLayout = null;
    target.smtRefresh = null;
  }
}
