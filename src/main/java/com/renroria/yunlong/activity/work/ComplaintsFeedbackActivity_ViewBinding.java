/*
 * Binds the nine views that ComplaintsFeedbackActivity uses to its fields by resource id, and
 * unbind sets them back to null. The ids match those of ComplainPersonActivity, since both screens
 * use the same layout, though the fields are bound here in a different order.
 * findRequiredViewAsType throws when an id is missing or has the wrong view class, so any change
 * to the shared layout affects both bindings.
 */
package com.renroria.yunlong.activity.work;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class ComplaintsFeedbackActivity_ViewBinding implements Unbinder {
  private ComplaintsFeedbackActivity target;

  /**
   * Uses the window decor view as the search root, so the layout must already be set.
   */
  public ComplaintsFeedbackActivity_ViewBinding(ComplaintsFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintsFeedbackActivity_ViewBinding(ComplaintsFeedbackActivity target, View source) {
    this.target = target;

    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
    target.tvInputTitle = Utils.findRequiredViewAsType(source, R.id.tv_input_title, "field 'tvInputTitle'", TextView.class);
    target.etInputContent = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'etInputContent'", EditText.class);
    target.tvInputNumber = Utils.findRequiredViewAsType(source, R.id.tv_input_number, "field 'tvInputNumber'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.ivEnter = Utils.findRequiredViewAsType(source, R.id.iv_enter, "field 'ivEnter'", ImageView.class);
  }

  @Override
  public void unbind() {
    ComplaintsFeedbackActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTileView = null;
    target.tvUserName = null;
    target.rlTitle = null;
    target.tvInputTitle = null;
    target.etInputContent = null;
    target.tvInputNumber = null;
    target.btnConfirm = null;
    target.tvTitleName = null;
    target.ivEnter = null;
  }
}
