/*
 * Fills and clears the twelve view fields of ApplyListAdapter.DiaoBoViewHolder. Ten are TextViews:
 * the name, the status, and title and value pairs for person, asset, start time and department.
 * The other two are a ConstraintLayout and a RelativeLayout. ButterKnife.bind in the holder's
 * constructor picks this class by the holder's binary name and runs the constructor. unbind hands
 * the views back by nulling every field and may be called once.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ApplyListAdapter$DiaoBoViewHolder_ViewBinding implements Unbinder {
  private ApplyListAdapter.DiaoBoViewHolder target;

  public ApplyListAdapter$DiaoBoViewHolder_ViewBinding(
      ApplyListAdapter.DiaoBoViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts the result to the given class. A missing id, or
    // a view of another type, throws IllegalStateException quoting the field description.
    target.applyName = Utils.findRequiredViewAsType(source, R.id.apply_name, "field 'applyName'", TextView.class);
    target.applyStatus = Utils.findRequiredViewAsType(source, R.id.apply_status, "field 'applyStatus'", TextView.class);
    target.tvTitlePerson = Utils.findRequiredViewAsType(source, R.id.tv_title_person, "field 'tvTitlePerson'", TextView.class);
    target.tvTextPerson = Utils.findRequiredViewAsType(source, R.id.tv_text_person, "field 'tvTextPerson'", TextView.class);
    target.tvTitleAsset = Utils.findRequiredViewAsType(source, R.id.tv_title_asset, "field 'tvTitleAsset'", TextView.class);
    target.tvTextAsset = Utils.findRequiredViewAsType(source, R.id.tv_text_asset, "field 'tvTextAsset'", TextView.class);
    target.tvTitleStartTime = Utils.findRequiredViewAsType(source, R.id.tv_title_start_time, "field 'tvTitleStartTime'", TextView.class);
    target.tvTextStartTime = Utils.findRequiredViewAsType(source, R.id.tv_text_start_time, "field 'tvTextStartTime'", TextView.class);
    target.tvTitleDepartment = Utils.findRequiredViewAsType(source, R.id.tv_title_department, "field 'tvTitleDepartment'", TextView.class);
    target.tvTextDepartment = Utils.findRequiredViewAsType(source, R.id.tv_text_department, "field 'tvTextDepartment'", TextView.class);
    // The last two fields are containers, so they are typed as ConstraintLayout and
    // RelativeLayout. The matching ids in item_apply_diaobo must point at views of these classes,
    // or the cast fails.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ApplyListAdapter.DiaoBoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyName = null;
    target.applyStatus = null;
    target.tvTitlePerson = null;
    target.tvTextPerson = null;
    target.tvTitleAsset = null;
    target.tvTextAsset = null;
    target.tvTitleStartTime = null;
    target.tvTextStartTime = null;
    target.tvTitleDepartment = null;
    target.tvTextDepartment = null;
    target.parent = null;
    target.relativeLayout = null;
  }
}
