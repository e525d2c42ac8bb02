/*
 * Binds and unbinds the view fields of EditSlaItemLevelActivity. The constructor looks up each
 * view by id under a root view, checks its type and assigns it to the matching activity field.
 * unbind clears those fields and the stored target. It must be called at most once, after binding.
 */
package com.renroria.yunlong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class EditSlaItemLevelActivity_ViewBinding implements Unbinder {
  private EditSlaItemLevelActivity target;

  /**
   * With no root given, lookups start from the activity window's decor view, so any view in the
   * content layout can be found.
   */
  public EditSlaItemLevelActivity_ViewBinding(EditSlaItemLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditSlaItemLevelActivity_ViewBinding(EditSlaItemLevelActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the stated class. The quoted field
    // name is used to describe the field if the view is absent or of the wrong type.
    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.tvTitleTextChoose = Utils.findRequiredViewAsType(source, R.id.tv_title_text_choose, "field 'tvTitleTextChoose'", TextView.class);
    target.ivTextChoose = Utils.findRequiredViewAsType(source, R.id.iv_text_choose, "field 'ivTextChoose'", ImageView.class);
    target.etTextChoose = Utils.findRequiredViewAsType(source, R.id.et_text_choose, "field 'etTextChoose'", EditText.class);
    target.etResponseHour = Utils.findRequiredViewAsType(source, R.id.et_response_hour, "field 'etResponseHour'", EditText.class);
    target.etResponseMin = Utils.findRequiredViewAsType(source, R.id.et_response_min, "field 'etResponseMin'", EditText.class);
    target.etReachedDay = Utils.findRequiredViewAsType(source, R.id.et_reached_day, "field 'etReachedDay'", EditText.class);
    target.etReachedHour = Utils.findRequiredViewAsType(source, R.id.et_reached_hour, "field 'etReachedHour'", EditText.class);
    target.etFinshedDay = Utils.findRequiredViewAsType(source, R.id.et_finshed_day, "field 'etFinshedDay'", EditText.class);
    target.etFinshedHour = Utils.findRequiredViewAsType(source, R.id.et_finshed_hour, "field 'etFinshedHour'", EditText.class);
    target.btSendWork = Utils.findRequiredViewAsType(source, R.id.bt_send_work, "field 'btSendWork'", Button.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EditSlaItemLevelActivity target = this.target;
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null stops the activity from holding references to its views after
    // unbinding.
    target.simpleTileView = null;
    target.tvTitleTextChoose = null;
    target.ivTextChoose = null;
    target.etTextChoose = null;
    target.etResponseHour = null;
    target.etResponseMin = null;
    target.etReachedDay = null;
    target.etReachedHour = null;
    target.etFinshedDay = null;
    target.etFinshedHour = null;
    target.btSendWork = null;
    target.llRoot = null;
  }
}
