/*
 * Copies six views of ChooseConsTypeAct, found by id under a source view, into the activity's
 * fields, and sets them back to null on unbind. Unbind works once per binding; a second call
 * throws.
 */
package com.renroria.yunlong.activity.consume;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SearchEditText;
import com.renroria.yunlong.view.SimpleOptionView;

public class ChooseConsTypeAct_ViewBinding implements Unbinder {
  private ChooseConsTypeAct target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups below fail.
   */
  public ChooseConsTypeAct_ViewBinding(ChooseConsTypeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: if the id is missing or the view has another class, ButterKnife
   * throws, quoting the field name given here.
   */
  public ChooseConsTypeAct_ViewBinding(ChooseConsTypeAct target, View source) {
    this.target = target;

    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", SearchEditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.rlButton = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rlButton'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.rlSerchBar = Utils.findRequiredViewAsType(source, R.id.rl_serch_bar, "field 'rlSerchBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target and setting it to null before clearing makes unbind single-use; a second call
    // finds null and throws.
    ChooseConsTypeAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTileView = null;
    target.etSearch = null;
    target.btnNext = null;
    target.rlButton = null;
    target.container = null;
    target.rlSerchBar = null;
  }
}
