/*
 * Binds WorkRecordingFragment's RecyclerView and StateLayout from the inflated layout by id and
 * nulls both on unbind. Each lookup throws if its view is absent or has another type, and a second
 * unbind throws IllegalStateException.
 */
package com.renroria.yunlong.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;

public class WorkRecordingFragment_ViewBinding implements Unbinder {
  private WorkRecordingFragment target;

  public WorkRecordingFragment_ViewBinding(WorkRecordingFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    WorkRecordingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.stateLayout = null;
  }
}
