/*
 * Binds ChooseWorkTypeActivity's title view and list by id from a source view, which the
 * one-argument constructor takes from the window's decor view, and sets the fields to null on
 * unbind.
 */
package com.renroria.yunlong.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class ChooseWorkTypeActivity_ViewBinding implements Unbinder {
  private ChooseWorkTypeActivity target;

  public ChooseWorkTypeActivity_ViewBinding(ChooseWorkTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseWorkTypeActivity_ViewBinding(ChooseWorkTypeActivity target, View source) {
    this.target = target;

    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    // The recyclerView field is bound from the id rlv_department, which is an id in the
    // activity_department layout that the activity inflates.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_department, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseWorkTypeActivity target = this.target;
    // Unbinding works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTileView = null;
    target.recyclerView = null;
  }
}
