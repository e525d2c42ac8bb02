/*
 * Connects InspectionIndexUpdateFragment's bound fields to the views of its inflated layout and
 * releases them again. The constructor looks up each of the twelve ids in the source view, checks
 * the view's class and assigns the matching field. unbind nulls the same fields so the fragment
 * stops holding the view hierarchy, and the fields must be bound before initView or any handler
 * reads them.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class InspectionIndexUpdateFragment_ViewBinding implements Unbinder {
  private InspectionIndexUpdateFragment target;

  @UiThread
  public InspectionIndexUpdateFragment_ViewBinding(InspectionIndexUpdateFragment target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class fails here with the field
    // named in the error, instead of leaving a null field for later code.
    target.tvIndexName = Utils.findRequiredViewAsType(source, R.id.tv_index_name, "field 'tvIndexName'", TextView.class);
    target.rgIndexType = Utils.findRequiredViewAsType(source, R.id.rg_index_type, "field 'rgIndexType'", RadioGroup.class);
    target.indexRecyclerview = Utils.findRequiredViewAsType(source, R.id.index_recyclerview, "field 'indexRecyclerview'", RecyclerView.class);
    target.rlIndexAdd = Utils.findRequiredViewAsType(source, R.id.rl_index_add, "field 'rlIndexAdd'", RelativeLayout.class);
    target.tvIndexGroup = Utils.findRequiredViewAsType(source, R.id.tv_index_group, "field 'tvIndexGroup'", TextView.class);
    target.rgRadio = Utils.findRequiredViewAsType(source, R.id.rg_radio, "field 'rgRadio'", RadioGroup.class);
    target.tvInputTitle = Utils.findRequiredViewAsType(source, R.id.tv_input_title, "field 'tvInputTitle'", TextView.class);
    target.etInputContent = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'etInputContent'", EditText.class);
    target.tvInputNumber = Utils.findRequiredViewAsType(source, R.id.tv_input_number, "field 'tvInputNumber'", TextView.class);
    target.tvInputTotal = Utils.findRequiredViewAsType(source, R.id.tv_input_total, "field 'tvInputTotal'", TextView.class);
    target.recyclerContainer = Utils.findRequiredViewAsType(source, R.id.recycler_container, "field 'recyclerContainer'", LinearLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionIndexUpdateFragment target = this.target;
    // unbind works once; target is cleared first, so a repeated call throws instead of touching a
    // released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, so a field added there needs a matching
    // line here.
    target.tvIndexName = null;
    target.rgIndexType = null;
    target.indexRecyclerview = null;
    target.rlIndexAdd = null;
    target.tvIndexGroup = null;
    target.rgRadio = null;
    target.tvInputTitle = null;
    target.etInputContent = null;
    target.tvInputNumber = null;
    target.tvInputTotal = null;
    target.recyclerContainer = null;
    target.parent = null;
  }
}
