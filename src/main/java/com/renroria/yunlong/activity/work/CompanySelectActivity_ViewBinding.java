/*
 * Binds the four views that CompanySelectActivity uses (a title view, a list, a state layout and a
 * search image) to its fields by resource id, and clears them again in unbind.
 * Utils.findRequiredViewAsType throws if a view is absent or not of the given class, so a layout
 * missing any of these ids fails at bind time.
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

public class CompanySelectActivity_ViewBinding implements Unbinder {
  private CompanySelectActivity target;

  /**
   * Uses the activity's window decor view as the root, so the content view must already be set
   * when this runs.
   */
  public CompanySelectActivity_ViewBinding(CompanySelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanySelectActivity_ViewBinding(CompanySelectActivity target, View source) {
    this.target = target;

    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.searchImage = Utils.findRequiredViewAsType(source, R.id.search_image, "field 'searchImage'", SearchImage.class);
  }

  @Override
  public void unbind() {
    CompanySelectActivity target = this.target;
    // Clearing target first means a second unbind call throws rather than silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTileView = null;
    target.recyclerView = null;
    target.stateLayout = null;
    target.searchImage = null;
  }
}
