/*
 * Binds the fourteen views of WorkHandlerFragment's layout to its fields and later releases them.
 * The constructor looks up each view under source by resource id and casts it to the field's type.
 * unbind clears the same fields and the stored target. A binding instance serves one bind-unbind
 * cycle, and a second unbind throws.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class WorkHandlerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private WorkHandlerFragment target;

  /**
   * Each lookup is required: if the id is missing under source or the view has another type, Utils
   * throws, and the quoted field name in the message tells which binding failed, so no field is
   * silently left null.
   */
  public WorkHandlerFragment_ViewBinding(WorkHandlerFragment target, View source) {
    this.target = target;

    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.rlProject = Utils.findRequiredViewAsType(source, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlObjectAdd = Utils.findRequiredViewAsType(source, R.id.rl_object_add, "field 'rlObjectAdd'", RelativeLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.rlStartTime = Utils.findRequiredViewAsType(source, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.rlEndTime = Utils.findRequiredViewAsType(source, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
    target.etResultContent = Utils.findRequiredViewAsType(source, R.id.et_result_content, "field 'etResultContent'", EditText.class);
    target.tvResultNumber = Utils.findRequiredViewAsType(source, R.id.tv_result_number, "field 'tvResultNumber'", TextView.class);
    target.etLeftContent = Utils.findRequiredViewAsType(source, R.id.et_left_content, "field 'etLeftContent'", EditText.class);
    target.tvLeftNumber = Utils.findRequiredViewAsType(source, R.id.tv_left_number, "field 'tvLeftNumber'", TextView.class);
    target.etPlanContent = Utils.findRequiredViewAsType(source, R.id.et_plan_content, "field 'etPlanContent'", EditText.class);
    target.tvPlanNumber = Utils.findRequiredViewAsType(source, R.id.tv_plan_number, "field 'tvPlanNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared before any field is nulled, so a
    // second call sees null and throws IllegalStateException instead of clearing twice.
    WorkHandlerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field that the constructor bound, so the fragment keeps no references to the old
    // view hierarchy.
    target.tvProject = null;
    target.rlProject = null;
    target.recyclerView = null;
    target.rlObjectAdd = null;
    target.tvStartTime = null;
    target.rlStartTime = null;
    target.tvEndTime = null;
    target.rlEndTime = null;
    target.etResultContent = null;
    target.tvResultNumber = null;
    target.etLeftContent = null;
    target.tvLeftNumber = null;
    target.etPlanContent = null;
    target.tvPlanNumber = null;
  }
}
