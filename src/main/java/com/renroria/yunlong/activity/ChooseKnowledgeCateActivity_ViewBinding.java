/*
 * Binds the title bar and the list of a ChooseKnowledgeCateActivity by looking each up by id in a
 * root view, casting it and writing it into the activity's fields. unbind clears those fields and
 * may run only once per binding.
 */
package com.renroria.yunlong.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class ChooseKnowledgeCateActivity_ViewBinding implements Unbinder {
  private ChooseKnowledgeCateActivity target;

  @UiThread
  public ChooseKnowledgeCateActivity_ViewBinding(ChooseKnowledgeCateActivity target) {
    // With no root given, lookups start at the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseKnowledgeCateActivity_ViewBinding(ChooseKnowledgeCateActivity target, View source) {
    this.target = target;

    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_department, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseKnowledgeCateActivity target = this.target;
    // A second unbind throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTileView = null;
    target.recyclerView = null;
  }
}
