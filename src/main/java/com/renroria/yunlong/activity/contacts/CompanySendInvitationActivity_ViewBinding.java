/*
 * Binds the eight views of CompanySendInvitationActivity to its fields by id and clears them again
 * on unbind. Each lookup fails with an error naming the field if the view is missing or has
 * another type.
 */
package com.renroria.yunlong.activity.contacts;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.CircleTextImage;
import com.renroria.yunlong.view.SimpleOptionView;

public class CompanySendInvitationActivity_ViewBinding implements Unbinder {
  private CompanySendInvitationActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public CompanySendInvitationActivity_ViewBinding(CompanySendInvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanySendInvitationActivity_ViewBinding(CompanySendInvitationActivity target,
      View source) {
    this.target = target;

    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", CircleTextImage.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWorkNumber = Utils.findRequiredViewAsType(source, R.id.tv_work_number, "field 'tvWorkNumber'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvCountAll = Utils.findRequiredViewAsType(source, R.id.tv_count_all, "field 'tvCountAll'", TextView.class);
    target.btSend = Utils.findRequiredViewAsType(source, R.id.bt_send, "field 'btSend'", Button.class);
  }

  @Override
  public void unbind() {
    CompanySendInvitationActivity target = this.target;
    // Clearing target first makes a second unbind call throw, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTileView = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvWorkNumber = null;
    target.etContent = null;
    target.tvCount = null;
    target.tvCountAll = null;
    target.btSend = null;
  }
}
