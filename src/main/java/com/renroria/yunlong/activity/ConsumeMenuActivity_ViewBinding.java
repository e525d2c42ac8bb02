/*
 * Finds ConsumeMenuActivity's back button and grid by ID, storing them in its fields, and nulls
 * those fields on unbind.
 */
package com.renroria.yunlong.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ConsumeMenuActivity_ViewBinding implements Unbinder {
  private ConsumeMenuActivity target;

  public ConsumeMenuActivity_ViewBinding(ConsumeMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsumeMenuActivity_ViewBinding(ConsumeMenuActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type throws at bind time instead of failing later.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConsumeMenuActivity target = this.target;
    // Only the first unbind clears anything; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.recyclerView = null;
  }
}
