/*
 * Binds the activity's eight view fields to views looked up by id and clears them again in unbind.
 * The one-argument constructor searches the window's decor view. Each lookup fails with an
 * exception if the id is missing or the view has another type, so the layout must contain all
 * eight.
 */
package com.renroria.yunlong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.renroria.yunlong.R;
import com.renroria.yunlong.view.RoundView;

public class SelectLocationActivity_ViewBinding implements Unbinder {
  private SelectLocationActivity target;

  public SelectLocationActivity_ViewBinding(SelectLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the view under which every id is looked up.
   */
  public SelectLocationActivity_ViewBinding(SelectLocationActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mapView'", MapView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlSearchContent = Utils.findRequiredViewAsType(source, R.id.rl_search_content, "field 'rlSearchContent'", RelativeLayout.class);
    target.ivLoca = Utils.findRequiredViewAsType(source, R.id.iv_loca, "field 'ivLoca'", ImageView.class);
    target.ivClean = Utils.findRequiredViewAsType(source, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RoundView.class);
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectLocationActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.mapView = null;
    target.ivBack = null;
    target.rlSearchContent = null;
    target.ivLoca = null;
    target.ivClean = null;
    target.recyclerView = null;
    target.rvHead = null;
    target.rlMap = null;
  }
}
