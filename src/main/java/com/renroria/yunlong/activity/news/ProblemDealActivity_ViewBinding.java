/*
 * Binds the nine widgets of the problem-handling screen, including the attachment grid and the
 * deal button, to the ProblemDealActivity fields that its initData then configures, and nulls them
 * on unbind. The one-argument constructor searches the window decor view, which is why the
 * activity calls ButterKnife.bind(this) only after setContentView.
 */
package com.renroria.yunlong.activity.news;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class ProblemDealActivity_ViewBinding implements Unbinder {
  private ProblemDealActivity target;

  public ProblemDealActivity_ViewBinding(ProblemDealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProblemDealActivity_ViewBinding(ProblemDealActivity target, View source) {
    this.target = target;

    // Every lookup throws an exception naming the field if the id is missing from source or the
    // view has another type, so layout changes surface at bind time.
    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.rbStateLeft = Utils.findRequiredViewAsType(source, R.id.rb_state_left, "field 'rbStateLeft'", RadioButton.class);
    target.rbStateRight = Utils.findRequiredViewAsType(source, R.id.rb_state_right, "field 'rbStateRight'", RadioButton.class);
    target.rgState = Utils.findRequiredViewAsType(source, R.id.rg_state, "field 'rgState'", RadioGroup.class);
    target.tvInputTitle = Utils.findRequiredViewAsType(source, R.id.tv_input_title, "field 'tvInputTitle'", TextView.class);
    target.etInputContent = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'etInputContent'", EditText.class);
    target.tvInputNumber = Utils.findRequiredViewAsType(source, R.id.tv_input_number, "field 'tvInputNumber'", TextView.class);
    // The grid and deal button ids appear only in this binding, not in the confirm screen's
    // binding.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    target.btnDeal = Utils.findRequiredViewAsType(source, R.id.btn_deal, "field 'btnDeal'", Button.class);
  }

  @Override
  public void unbind() {
    ProblemDealActivity target = this.target;
    // A second unbind throws here instead of nulling fields on a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTileView = null;
    target.rbStateLeft = null;
    target.rbStateRight = null;
    target.rgState = null;
    target.tvInputTitle = null;
    target.etInputContent = null;
    target.tvInputNumber = null;
    target.gridView = null;
    target.btnDeal = null;
  }
}
