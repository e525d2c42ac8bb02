/*
 * Connects the detail fragment's ten view fields to the views of its inflated layout and later
 * clears them. The constructor looks up each view by id in the given root and stores it in the
 * matching field. A missing view or one of the wrong type fails at once with an exception naming
 * that field. unbind sets every field back to null and may run only once.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.NoScrollViewPager;

public class InspectionDetailFragment_ViewBinding implements Unbinder {
  private InspectionDetailFragment target;

  /**
   * Must run after the layout is inflated, since every lookup is required; line2 is taken as a
   * plain View, and the others are cast to their declared types.
   */
  public InspectionDetailFragment_ViewBinding(InspectionDetailFragment target, View source) {
    this.target = target;

    target.tvStartEnd = Utils.findRequiredViewAsType(source, R.id.tv_start_end, "field 'tvStartEnd'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivLocate = Utils.findRequiredViewAsType(source, R.id.iv_locate, "field 'ivLocate'", ImageView.class);
    target.tvInspectionName = Utils.findRequiredViewAsType(source, R.id.tv_inspection_name, "field 'tvInspectionName'", TextView.class);
    target.tvInspectionCode = Utils.findRequiredViewAsType(source, R.id.tv_inspection_code, "field 'tvInspectionCode'", TextView.class);
    target.tvInspectionCompany = Utils.findRequiredViewAsType(source, R.id.tv_inspection_company, "field 'tvInspectionCompany'", TextView.class);
    target.tvInspectionPerson = Utils.findRequiredViewAsType(source, R.id.tv_inspection_person, "field 'tvInspectionPerson'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayoutCompat.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    InspectionDetailFragment target = this.target;
    // A second call finds target already null and throws, so the fields are never released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartEnd = null;
    target.tvStatus = null;
    target.ivLocate = null;
    target.tvInspectionName = null;
    target.tvInspectionCode = null;
    target.tvInspectionCompany = null;
    target.tvInspectionPerson = null;
    target.line2 = null;
    target.llTab = null;
    target.viewpager = null;
  }
}
