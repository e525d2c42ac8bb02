/*
 * Connects AllObjectActivity's title bar and list fields to the views with matching ids, and
 * clears them again on unbind. The one-argument constructor searches the activity's window decor
 * view, so setContentView must have run first; findRequiredViewAsType fails when an id is missing
 * or of another type.
 */
package com.renroria.yunlong.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class AllObjectActivity_ViewBinding implements Unbinder {
  private AllObjectActivity target;

  public AllObjectActivity_ViewBinding(AllObjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllObjectActivity_ViewBinding(AllObjectActivity target, View source) {
    this.target = target;

    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllObjectActivity target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTileView = null;
    target.recyclerView = null;
  }
}
