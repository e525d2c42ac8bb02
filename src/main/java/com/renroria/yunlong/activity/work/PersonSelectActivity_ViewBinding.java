/*
 * Binds the person picker's annotated view fields by id from a root view, and sets those fields
 * back to null on unbind.
 */
package com.renroria.yunlong.activity.work;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SearchImage;
import com.renroria.yunlong.view.SimpleOptionView;

public class PersonSelectActivity_ViewBinding implements Unbinder {
  private PersonSelectActivity target;

  public PersonSelectActivity_ViewBinding(PersonSelectActivity target) {
    // With no source view given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PersonSelectActivity_ViewBinding(PersonSelectActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.searchImage = Utils.findRequiredViewAsType(source, R.id.search_image, "field 'searchImage'", SearchImage.class);
  }

  @Override
  public void unbind() {
    PersonSelectActivity target = this.target;
    // Unbinding twice throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTileView = null;
    target.recyclerView = null;
    target.stateLayout = null;
    target.searchImage = null;
  }
}
