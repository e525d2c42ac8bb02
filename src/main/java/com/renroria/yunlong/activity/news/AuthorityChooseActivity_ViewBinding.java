/*
 * Assigns AuthorityChooseActivity's title bar and list views from the layout by id and releases
 * them on unbind; ButterKnife.bind(this) in the activity's onCreate creates it.
 */
package com.renroria.yunlong.activity.news;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class AuthorityChooseActivity_ViewBinding implements Unbinder {
  private AuthorityChooseActivity target;

  @UiThread
  public AuthorityChooseActivity_ViewBinding(AuthorityChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorityChooseActivity_ViewBinding(AuthorityChooseActivity target, View source) {
    this.target = target;

    // Both lookups throw when the id is absent or the view's class differs, so the layout must
    // provide simpleTileView as a SimpleOptionView and recyclerView as a RecyclerView.
    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorityChooseActivity target = this.target;
    // Unbinding twice throws, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTileView = null;
    target.recyclerView = null;
  }
}
