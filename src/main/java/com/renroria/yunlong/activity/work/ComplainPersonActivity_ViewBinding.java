/*
 * Binds nine views of ComplainPersonActivity by resource id: the title view, the labels and arrow
 * of the person row, the row itself, the input label, field and counter, and the confirm button.
 * unbind nulls them again. findRequiredViewAsType throws when an id is missing or the view has
 * another class, so the layout the activity sets must contain all nine ids.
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

public class ComplainPersonActivity_ViewBinding implements Unbinder {
  private ComplainPersonActivity target;

  /**
   * Searches from the window decor view, which only holds the layout after setContentView has run.
   */
  public ComplainPersonActivity_ViewBinding(ComplainPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any other root view can be given here, as long as it contains every bound id.
   */
  public ComplainPersonActivity_ViewBinding(ComplainPersonActivity target, View source) {
    this.target = target;

    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivEnter = Utils.findRequiredViewAsType(source, R.id.iv_enter, "field 'ivEnter'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
    target.tvInputTitle = Utils.findRequiredViewAsType(source, R.id.tv_input_title, "field 'tvInputTitle'", TextView.class);
    target.etInputContent = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'etInputContent'", EditText.class);
    target.tvInputNumber = Utils.findRequiredViewAsType(source, R.id.tv_input_number, "field 'tvInputNumber'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    ComplainPersonActivity target = this.target;
    // Nulling target makes this one-shot; calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTileView = null;
    target.tvTitleName = null;
    target.tvUserName = null;
    target.ivEnter = null;
    target.rlTitle = null;
    target.tvInputTitle = null;
    target.etInputContent = null;
    target.tvInputNumber = null;
    target.btnConfirm = null;
  }
}
