/*
 * Fills the eight @BindView fields of WorkMapActivity from a root view, and nulls them again when
 * unbind is called from onDestroy.
 */
package com.renroria.yunlong.activity.work;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.renroria.yunlong.R;

public class WorkMapActivity_ViewBinding implements Unbinder {
  private WorkMapActivity target;

  public WorkMapActivity_ViewBinding(WorkMapActivity target) {
    // Uses the window's decor view as the root, so the views are found after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public WorkMapActivity_ViewBinding(WorkMapActivity target, View source) {
    this.target = target;

    // Throws if a view with the id is missing or has the wrong type; the quoted field name is used
    // in that error message.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    target.ivLoca = Utils.findRequiredViewAsType(source, R.id.iv_loca, "field 'ivLoca'", ImageView.class);
    target.ivClean = Utils.findRequiredViewAsType(source, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkMapActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.ivBack = null;
    target.cardview = null;
    target.ivLoca = null;
    target.ivClean = null;
    target.btnConfirm = null;
    target.tvAddress = null;
    target.tvTime = null;
  }
}
