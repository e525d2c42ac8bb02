/*
 * Connects the eleven views that InspectionPointUpdateFragment uses to its layout by id, and
 * clears them again. Each lookup throws if the view is missing or is not of the expected type, so
 * the layout must contain every id listed here. The parent layout is bound because getSendWorkInfo
 * searches it for the checked radio button to read its tag. unbind nulls every field, after which
 * the fragment's views must not be touched. Calling unbind twice throws IllegalStateException,
 * because the first call has already cleared the target.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class InspectionPointUpdateFragment_ViewBinding implements Unbinder {
  private InspectionPointUpdateFragment target;

  public InspectionPointUpdateFragment_ViewBinding(InspectionPointUpdateFragment target,
      View source) {
    this.target = target;

    // Each lookup passes the field name so that a failed lookup can report which field is
    // affected.
    target.tvPointName = Utils.findRequiredViewAsType(source, R.id.tv_point_name, "field 'tvPointName'", TextView.class);
    target.tvPointGroup = Utils.findRequiredViewAsType(source, R.id.tv_point_group, "field 'tvPointGroup'", TextView.class);
    target.rgRadio = Utils.findRequiredViewAsType(source, R.id.rg_radio, "field 'rgRadio'", RadioGroup.class);
    target.tvPlaceArea = Utils.findRequiredViewAsType(source, R.id.tv_place_area, "field 'tvPlaceArea'", TextView.class);
    target.etPlaceDetail = Utils.findRequiredViewAsType(source, R.id.et_place_detail, "field 'etPlaceDetail'", EditText.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.tvInstruction = Utils.findRequiredViewAsType(source, R.id.tv_instruction, "field 'tvInstruction'", TextView.class);
    target.tvTwoNumber = Utils.findRequiredViewAsType(source, R.id.tv_two_number, "field 'tvTwoNumber'", TextView.class);
    target.tvIndexCount = Utils.findRequiredViewAsType(source, R.id.tv_index_count, "field 'tvIndexCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InspectionPointUpdateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the check above catches a second call.
    this.target = null;

    target.tvPointName = null;
    target.tvPointGroup = null;
    target.rgRadio = null;
    target.tvPlaceArea = null;
    target.etPlaceDetail = null;
    target.etDescribe = null;
    target.tvInstruction = null;
    target.tvTwoNumber = null;
    target.tvIndexCount = null;
    target.recyclerView = null;
    target.parent = null;
  }
}
