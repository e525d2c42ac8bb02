/*
 * Binds the three views of GuideListActivity's layout into its fields and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view, so it has to run
 * after the content view is set. The two-argument constructor searches any given root view.
 */
package com.renroria.yunlong.activity.work;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuideListActivity_ViewBinding implements Unbinder {
  private GuideListActivity target;

  @UiThread
  public GuideListActivity_ViewBinding(GuideListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideListActivity_ViewBinding(GuideListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // so a layout without these ids fails at bind time rather than later.
    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideListActivity target = this.target;
    // A binding can be cleared only once; the stored target is dropped before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTileView = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
