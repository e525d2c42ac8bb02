/*
 * Connects the four view fields of a PoiListAdapter.ViewHolder to one POI row, and disconnects
 * them on unbind. Each required lookup checks the id and the widget type, so a layout without one
 * of them fails when the holder is built. unbind drops the holder reference first and then nulls
 * the fields.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class PoiListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PoiListAdapter.ViewHolder target;

  public PoiListAdapter$ViewHolder_ViewBinding(PoiListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.icCheck = Utils.findRequiredViewAsType(source, R.id.ic_check, "field 'icCheck'", ImageView.class);
    target.poiName = Utils.findRequiredViewAsType(source, R.id.poi_name, "field 'poiName'", TextView.class);
    target.poiDetail = Utils.findRequiredViewAsType(source, R.id.poi_detail, "field 'poiDetail'", TextView.class);
    target.poiParent = Utils.findRequiredViewAsType(source, R.id.poi_parent, "field 'poiParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PoiListAdapter.ViewHolder target = this.target;
    // A second unbind finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icCheck = null;
    target.poiName = null;
    target.poiDetail = null;
    target.poiParent = null;
  }
}
