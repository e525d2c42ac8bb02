/*
 * Connects AddObjectFeedBackFragment's annotated fields to the views of an inflated layout and
 * clears them again. The constructor looks up each id in the source view and assigns it, failing
 * when a required view is missing or of the wrong type. unbind nulls every field, and it may run
 * only once per binding.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class AddObjectFeedBackFragment_ViewBinding implements Unbinder {
  private AddObjectFeedBackFragment target;

  public AddObjectFeedBackFragment_ViewBinding(AddObjectFeedBackFragment target, View source) {
    this.target = target;

    target.radioA = Utils.findRequiredViewAsType(source, R.id.radio_a, "field 'radioA'", RadioButton.class);
    target.radioB = Utils.findRequiredViewAsType(source, R.id.radio_b, "field 'radioB'", RadioButton.class);
    target.rgRadio = Utils.findRequiredViewAsType(source, R.id.rg_radio, "field 'rgRadio'", RadioGroup.class);
    target.etInstruction = Utils.findRequiredViewAsType(source, R.id.et_instruction, "field 'etInstruction'", EditText.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlRadio = Utils.findRequiredViewAsType(source, R.id.rl_radio, "field 'rlRadio'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddObjectFeedBackFragment target = this.target;
    // A second unbind call throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioA = null;
    target.radioB = null;
    target.rgRadio = null;
    target.etInstruction = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.rlRadio = null;
  }
}
