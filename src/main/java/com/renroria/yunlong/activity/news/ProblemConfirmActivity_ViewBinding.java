/*
 * Looks up the confirm screen's eight widgets by resource id, assigns them to the
 * ProblemConfirmActivity fields of the same names, and clears them all again on unbind. The
 * one-argument constructor searches the activity's window decor view, so the layout must be set
 * before it runs. unbind may be called only once.
 */
package com.renroria.yunlong.activity.news;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class ProblemConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null afterwards marks the bindings as cleared, which the
   * check in unbind relies on.
   */
  private ProblemConfirmActivity target;

  public ProblemConfirmActivity_ViewBinding(ProblemConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProblemConfirmActivity_ViewBinding(ProblemConfirmActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from source or the
    // view is not of the given class. A layout change that drops or retypes any of these widgets
    // therefore fails at bind time, not later at first use.
    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.rbStateLeft = Utils.findRequiredViewAsType(source, R.id.rb_state_left, "field 'rbStateLeft'", RadioButton.class);
    target.rbStateRight = Utils.findRequiredViewAsType(source, R.id.rb_state_right, "field 'rbStateRight'", RadioButton.class);
    target.rgState = Utils.findRequiredViewAsType(source, R.id.rg_state, "field 'rgState'", RadioGroup.class);
    target.tvInputTitle = Utils.findRequiredViewAsType(source, R.id.tv_input_title, "field 'tvInputTitle'", TextView.class);
    target.etInputContent = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'etInputContent'", EditText.class);
    target.tvInputNumber = Utils.findRequiredViewAsType(source, R.id.tv_input_number, "field 'tvInputNumber'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    ProblemConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTileView = null;
    target.rbStateLeft = null;
    target.rbStateRight = null;
    target.rgState = null;
    target.tvInputTitle = null;
    target.etInputContent = null;
    target.tvInputNumber = null;
    target.btnConfirm = null;
  }
}
