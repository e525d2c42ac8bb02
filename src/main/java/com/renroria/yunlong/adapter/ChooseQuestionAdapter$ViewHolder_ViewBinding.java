/*
 * Attaches the section label, delete image, option name text and radio group of a
 * ChooseQuestionAdapter.ViewHolder to the views with matching ids in the row, and detaches them in
 * unbind. A second unbind is rejected.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ChooseQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseQuestionAdapter.ViewHolder target;

  public ChooseQuestionAdapter$ViewHolder_ViewBinding(ChooseQuestionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookup fails with an exception naming the field when the id is missing or the view type
    // differs, so the row layout must contain all four ids with these view classes.
    target.tvQuestionSection = Utils.findRequiredViewAsType(source, R.id.tv_question_section, "field 'tvQuestionSection'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvQuestionName = Utils.findRequiredViewAsType(source, R.id.tv_question_name, "field 'tvQuestionName'", TextView.class);
    target.rgRadio = Utils.findRequiredViewAsType(source, R.id.rg_radio, "field 'rgRadio'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    ChooseQuestionAdapter.ViewHolder target = this.target;
    // Because the target is cleared first, calling unbind again throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionSection = null;
    target.ivDelete = null;
    target.tvQuestionName = null;
    target.rgRadio = null;
  }
}
