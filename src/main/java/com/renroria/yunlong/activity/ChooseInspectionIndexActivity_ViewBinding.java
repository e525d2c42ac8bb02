/*
 * Binds the views of ChooseInspectionIndexActivity's layout into its package-visible fields and
 * clears them on unbind. The activity calls ButterKnife.bind in onCreate, after setContentView,
 * and calls unbind in onDestroy. That order matters, because the activity's response handlers
 * check refreshLayout for null to detect a response that arrives after unbinding.
 */
package com.renroria.yunlong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SearchEditText;
import com.renroria.yunlong.view.SimpleOptionView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseInspectionIndexActivity_ViewBinding implements Unbinder {
  private ChooseInspectionIndexActivity target;

  @UiThread
  public ChooseInspectionIndexActivity_ViewBinding(ChooseInspectionIndexActivity target) {
    // Looking up from the decor view covers the whole window, so the activity must have set its
    // content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseInspectionIndexActivity_ViewBinding(ChooseInspectionIndexActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has another class. A layout without the search bar or button therefore fails here, even in
    // modes where those views stay hidden.
    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", SearchEditText.class);
    target.rlSerchBar = Utils.findRequiredViewAsType(source, R.id.rl_serch_bar, "field 'rlSerchBar'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.btnWork = Utils.findRequiredViewAsType(source, R.id.btn_work, "field 'btnWork'", Button.class);
    target.rlButton = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rlButton'", RelativeLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseInspectionIndexActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing; target is nulled right after the check
    // so that a second call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field keeps the activity from holding its views after destroy, and it is what
    // the activity's null check on refreshLayout relies on.
    target.simpleTileView = null;
    target.etSearch = null;
    target.rlSerchBar = null;
    target.recyclerView = null;
    target.ivTop = null;
    target.stateLayout = null;
    target.refreshLayout = null;
    target.btnWork = null;
    target.rlButton = null;
    target.parent = null;
  }
}
