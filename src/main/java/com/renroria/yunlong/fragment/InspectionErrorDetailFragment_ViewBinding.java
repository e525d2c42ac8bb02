/*
 * Connects the exception detail fragment's sixteen view fields to the views of its inflated layout
 * and later clears them. The constructor looks up each view by id in the given root and stores it
 * in the matching field, cast to the field's declared type. A missing view or one of the wrong
 * type fails at once with an exception that names the field, so a layout change that drops or
 * retypes a view shows up when the screen opens. unbind nulls every field and may run only once.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class InspectionErrorDetailFragment_ViewBinding implements Unbinder {
  private InspectionErrorDetailFragment target;

  /**
   * Must run after the fragment's layout is inflated, since every lookup is required; source is
   * the root to search.
   */
  public InspectionErrorDetailFragment_ViewBinding(InspectionErrorDetailFragment target,
      View source) {
    this.target = target;

    // Each lookup passes the field name only for the error message; the id decides which view is
    // found.
    target.tvIndexName = Utils.findRequiredViewAsType(source, R.id.tv_index_name, "field 'tvIndexName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvIndexCode = Utils.findRequiredViewAsType(source, R.id.tv_index_code, "field 'tvIndexCode'", TextView.class);
    target.tvIndexType = Utils.findRequiredViewAsType(source, R.id.tv_index_type, "field 'tvIndexType'", TextView.class);
    target.tvTiankongContent = Utils.findRequiredViewAsType(source, R.id.tv_tiankong_content, "field 'tvTiankongContent'", TextView.class);
    target.llTiankongContent = Utils.findRequiredViewAsType(source, R.id.ll_tiankong_content, "field 'llTiankongContent'", LinearLayout.class);
    target.tvFeedbackContent = Utils.findRequiredViewAsType(source, R.id.tv_feedback_content, "field 'tvFeedbackContent'", TextView.class);
    target.llFeedbackContent = Utils.findRequiredViewAsType(source, R.id.ll_feedback_content, "field 'llFeedbackContent'", LinearLayout.class);
    target.tvErrorCommitTime = Utils.findRequiredViewAsType(source, R.id.tv_error_commit_time, "field 'tvErrorCommitTime'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.tvObjectName = Utils.findRequiredViewAsType(source, R.id.tv_object_name, "field 'tvObjectName'", TextView.class);
    target.tvObjectCode = Utils.findRequiredViewAsType(source, R.id.tv_object_code, "field 'tvObjectCode'", TextView.class);
    target.tvInspectionName = Utils.findRequiredViewAsType(source, R.id.tv_inspection_name, "field 'tvInspectionName'", TextView.class);
    target.tvInspectionCode = Utils.findRequiredViewAsType(source, R.id.tv_inspection_code, "field 'tvInspectionCode'", TextView.class);
  }

  @Override
  public void unbind() {
    InspectionErrorDetailFragment target = this.target;
    // A second call finds target already null and throws, so the fields are never released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are all null, so code touching them after unbind would
    // fail.
    target.tvIndexName = null;
    target.tvStatus = null;
    target.tvIndexCode = null;
    target.tvIndexType = null;
    target.tvTiankongContent = null;
    target.llTiankongContent = null;
    target.tvFeedbackContent = null;
    target.llFeedbackContent = null;
    target.tvErrorCommitTime = null;
    target.ivLocation = null;
    target.tvLocation = null;
    target.llLocation = null;
    target.tvObjectName = null;
    target.tvObjectCode = null;
    target.tvInspectionName = null;
    target.tvInspectionCode = null;
  }
}
