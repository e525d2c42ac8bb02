/*
 * Connects each view field of WorkSpareDetailFragment to its widget in the inflated layout and
 * later releases them. The constructor looks up every id in the source view and assigns the result
 * to the matching field. unbind sets the same fields to null and drops the stored target, so it
 * can succeed only once per binding object.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class WorkSpareDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null marks the binding as already cleared.
   */
  private WorkSpareDetailFragment target;

  public WorkSpareDetailFragment_ViewBinding(WorkSpareDetailFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails when an id is missing from the layout or the view has
    // another type, naming the field from the description string in that failure. The fragment's
    // initView relies on these fields being set before it attaches listeners.
    target.rbPurposeLeft = Utils.findRequiredViewAsType(source, R.id.rb_purpose_left, "field 'rbPurposeLeft'", RadioButton.class);
    target.rbPurposeRight = Utils.findRequiredViewAsType(source, R.id.rb_purpose_right, "field 'rbPurposeRight'", RadioButton.class);
    target.rgPurpose = Utils.findRequiredViewAsType(source, R.id.rg_purpose, "field 'rgPurpose'", RadioGroup.class);
    target.tvObject = Utils.findRequiredViewAsType(source, R.id.tv_object, "field 'tvObject'", TextView.class);
    target.rlObject = Utils.findRequiredViewAsType(source, R.id.rl_object, "field 'rlObject'", RelativeLayout.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.rlService = Utils.findRequiredViewAsType(source, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
    target.tvThird = Utils.findRequiredViewAsType(source, R.id.tv_third, "field 'tvThird'", TextView.class);
    target.rlThird = Utils.findRequiredViewAsType(source, R.id.rl_third, "field 'rlThird'", RelativeLayout.class);
    target.tvSpare = Utils.findRequiredViewAsType(source, R.id.tv_spare, "field 'tvSpare'", TextView.class);
    target.rlSpare = Utils.findRequiredViewAsType(source, R.id.rl_spare, "field 'rlSpare'", RelativeLayout.class);
    target.rbReplaceLeft = Utils.findRequiredViewAsType(source, R.id.rb_replace_left, "field 'rbReplaceLeft'", RadioButton.class);
    target.rbReplaceRight = Utils.findRequiredViewAsType(source, R.id.rb_replace_right, "field 'rbReplaceRight'", RadioButton.class);
    target.rgReplace = Utils.findRequiredViewAsType(source, R.id.rg_replace, "field 'rgReplace'", RadioGroup.class);
    target.rlReplace = Utils.findRequiredViewAsType(source, R.id.rl_replace, "field 'rlReplace'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.tvInputTitle = Utils.findRequiredViewAsType(source, R.id.tv_input_title, "field 'tvInputTitle'", TextView.class);
    target.etInputContent = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'etInputContent'", EditText.class);
    target.tvInputNumber = Utils.findRequiredViewAsType(source, R.id.tv_input_number, "field 'tvInputNumber'", TextView.class);
    target.tvTitleObject = Utils.findRequiredViewAsType(source, R.id.tv_title_object, "field 'tvTitleObject'", TextView.class);
    target.ivObject = Utils.findRequiredViewAsType(source, R.id.iv_object, "field 'ivObject'", ImageView.class);
    target.tvTitleService = Utils.findRequiredViewAsType(source, R.id.tv_title_service, "field 'tvTitleService'", TextView.class);
    target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'ivService'", ImageView.class);
    target.tvTitleOwnPeron = Utils.findRequiredViewAsType(source, R.id.tv_title_own_peron, "field 'tvTitleOwnPeron'", TextView.class);
    target.ivOwnPeron = Utils.findRequiredViewAsType(source, R.id.iv_own_peron, "field 'ivOwnPeron'", ImageView.class);
    target.tvOwnPeron = Utils.findRequiredViewAsType(source, R.id.tv_own_peron, "field 'tvOwnPeron'", TextView.class);
    target.rlOwnPeron = Utils.findRequiredViewAsType(source, R.id.rl_own_peron, "field 'rlOwnPeron'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WorkSpareDetailFragment target = this.target;
    // A second unbind throws rather than doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so the check above catches any later call on
    // this binding.
    this.target = null;

    // Nulling every view field lets the views be released while the fragment object lives on, and
    // any fragment code touching these fields after unbind would get null.
    target.rbPurposeLeft = null;
    target.rbPurposeRight = null;
    target.rgPurpose = null;
    target.tvObject = null;
    target.rlObject = null;
    target.tvService = null;
    target.rlService = null;
    target.tvThird = null;
    target.rlThird = null;
    target.tvSpare = null;
    target.rlSpare = null;
    target.rbReplaceLeft = null;
    target.rbReplaceRight = null;
    target.rgReplace = null;
    target.rlReplace = null;
    target.tvTime = null;
    target.rlTime = null;
    target.tvInputTitle = null;
    target.etInputContent = null;
    target.tvInputNumber = null;
    target.tvTitleObject = null;
    target.ivObject = null;
    target.tvTitleService = null;
    target.ivService = null;
    target.tvTitleOwnPeron = null;
    target.ivOwnPeron = null;
    target.tvOwnPeron = null;
    target.rlOwnPeron = null;
  }
}
