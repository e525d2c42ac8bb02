/*
 * Fills the six view fields of MeSearchActivity from its layout and clears them again on unbind;
 * the search field, list, state layout and refresh layout must each exist with the stated type.
 */
package com.renroria.yunlong.activity.me;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SearchEditText;
import com.renroria.yunlong.view.SimpleOptionView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeSearchActivity_ViewBinding implements Unbinder {
  private MeSearchActivity target;

  /**
   * The one-argument form searches the activity's decor view.
   */
  public MeSearchActivity_ViewBinding(MeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in field order, and the first missing or mistyped id stops binding with an error
   * naming that field.
   */
  public MeSearchActivity_ViewBinding(MeSearchActivity target, View source) {
    this.target = target;

    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", SearchEditText.class);
    target.rlSerchBar = Utils.findRequiredViewAsType(source, R.id.rl_serch_bar, "field 'rlSerchBar'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * A second call throws IllegalStateException because target is set to null before the fields are
   * cleared.
   */
  @Override
  public void unbind() {
    MeSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTileView = null;
    target.etSearch = null;
    target.rlSerchBar = null;
    target.recyclerView = null;
    target.stateLayout = null;
    target.refreshLayout = null;
  }
}
