/*
 * Fills the six view fields of AssetIndexContactFragment from a root view by resource id, and
 * clears them again in unbind. The constructor assigns each field once; unbind sets the fields and
 * the stored target to null, so a second call fails.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SearchEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AssetIndexContactFragment_ViewBinding implements Unbinder {
  private AssetIndexContactFragment target;

  public AssetIndexContactFragment_ViewBinding(AssetIndexContactFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another class; the
    // quoted field name is used in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", SearchEditText.class);
    target.rlSerchBar = Utils.findRequiredViewAsType(source, R.id.rl_serch_bar, "field 'rlSerchBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AssetIndexContactFragment target = this.target;
    // Because target is set to null below, this guard makes a second unbind throw instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, refreshLayout is null, and AssetIndexContactFragment.onSuccess checks for that
    // before it touches any views.
    target.recyclerView = null;
    target.ivTop = null;
    target.stateLayout = null;
    target.refreshLayout = null;
    target.etSearch = null;
    target.rlSerchBar = null;
  }
}
