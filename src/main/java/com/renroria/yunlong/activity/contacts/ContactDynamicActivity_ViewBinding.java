/*
 * Binds the activity's eleven view fields from a view hierarchy and clears them again. The
 * one-argument constructor uses the window's decor view as the source, and each lookup goes
 * through Utils.findRequiredViewAsType, whose description string names the field. unbind nulls all
 * eleven fields and works only once.
 */
package com.renroria.yunlong.activity.contacts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.renroria.yunlong.R;
import com.renroria.yunlong.view.RoundView;

public class ContactDynamicActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which marks the bindings as cleared.
   */
  private ContactDynamicActivity target;

  public ContactDynamicActivity_ViewBinding(ContactDynamicActivity target) {
    // For an activity, views are looked up in its whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ContactDynamicActivity_ViewBinding(ContactDynamicActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RoundView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDecs = Utils.findRequiredViewAsType(source, R.id.tv_decs, "field 'tvDecs'", TextView.class);
    target.tvWorkNum = Utils.findRequiredViewAsType(source, R.id.tv_work_num, "field 'tvWorkNum'", TextView.class);
    target.tvTotalWorknum = Utils.findRequiredViewAsType(source, R.id.tv_total_worknum, "field 'tvTotalWorknum'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivLoca = Utils.findRequiredViewAsType(source, R.id.iv_loca, "field 'ivLoca'", ImageView.class);
    target.ivClean = Utils.findRequiredViewAsType(source, R.id.iv_clean, "field 'ivClean'", ImageView.class);
  }

  @Override
  public void unbind() {
    ContactDynamicActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here the activity's view fields are null; its onDestroy sets mMapView to null before
    // calling unbind.
    target.mMapView = null;
    target.rvHead = null;
    target.tvName = null;
    target.tvDecs = null;
    target.tvWorkNum = null;
    target.tvTotalWorknum = null;
    target.tvGrade = null;
    target.llUserInfo = null;
    target.ivBack = null;
    target.ivLoca = null;
    target.ivClean = null;
  }
}
