/*
 * Binds the four views of ServiceObjectTreeActivity by id into its package-visible fields, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view,
 * while the two-argument one searches any root it is given. Each lookup throws an exception naming
 * the field if the view is missing or has another type. unbind may run only once, because it sets
 * target to null and a second call throws.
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

public class ServiceObjectTreeActivity_ViewBinding implements Unbinder {
  private ServiceObjectTreeActivity target;

  public ServiceObjectTreeActivity_ViewBinding(ServiceObjectTreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceObjectTreeActivity_ViewBinding(ServiceObjectTreeActivity target, View source) {
    this.target = target;

    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.searchImage = Utils.findRequiredViewAsType(source, R.id.search_image, "field 'searchImage'", SearchImage.class);
  }

  @Override
  public void unbind() {
    ServiceObjectTreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTileView = null;
    target.recyclerView = null;
    target.stateLayout = null;
    target.searchImage = null;
  }
}
