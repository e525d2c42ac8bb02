/*
 * Binds the activity's view fields by looking up each view id under a root view, and clears the
 * fields again on unbind. The one-argument constructor uses the window's decor view as that root.
 * The two-argument one assigns all thirteen fields, and findRequiredViewAsType fails if a view is
 * absent or of another type. unbind can succeed only once: it drops the target reference first, so
 * a second call throws IllegalStateException.
 */
package com.renroria.yunlong.activity.work;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.renroria.yunlong.R;

public class WorkTrackMapActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private WorkTrackMapActivity target;

  public WorkTrackMapActivity_ViewBinding(WorkTrackMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkTrackMapActivity_ViewBinding(WorkTrackMapActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception message if the id is missing or the
    // view has the wrong type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWorkOrder = Utils.findRequiredViewAsType(source, R.id.tv_work_order, "field 'tvWorkOrder'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvChufaTime = Utils.findRequiredViewAsType(source, R.id.tv_chufa_time, "field 'tvChufaTime'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDaodaTime = Utils.findRequiredViewAsType(source, R.id.tv_daoda_time, "field 'tvDaodaTime'", TextView.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    target.ivLoca = Utils.findRequiredViewAsType(source, R.id.iv_loca, "field 'ivLoca'", ImageView.class);
  }

  @Override
  public void unbind() {
    WorkTrackMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind hits the check above.
    this.target = null;

    // Nulls the same thirteen fields set in the constructor, so the activity no longer holds these
    // views.
    target.mMapView = null;
    target.ivBack = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvGroup = null;
    target.tvTitle = null;
    target.tvWorkOrder = null;
    target.tvCompany = null;
    target.tvChufaTime = null;
    target.tvTime = null;
    target.tvDaodaTime = null;
    target.cardview = null;
    target.ivLoca = null;
  }
}
