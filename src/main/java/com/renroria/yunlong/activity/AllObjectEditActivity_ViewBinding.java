/*
 * Connects AllObjectEditActivity's title bar and list fields to the views with matching ids, and
 * clears them on unbind. The one-argument constructor searches the window decor view, so it needs
 * setContentView to have run; findRequiredViewAsType fails when an id is absent or of another
 * type.
 */
package com.renroria.yunlong.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class AllObjectEditActivity_ViewBinding implements Unbinder {
  private AllObjectEditActivity target;

  public AllObjectEditActivity_ViewBinding(AllObjectEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllObjectEditActivity_ViewBinding(AllObjectEditActivity target, View source) {
    this.target = target;

    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllObjectEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind hit the check above and throw.
    this.target = null;

    target.simpleTileView = null;
    target.recyclerView = null;
  }
}
