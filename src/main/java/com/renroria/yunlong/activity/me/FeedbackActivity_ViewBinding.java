/*
 * Looks up FeedbackActivity's views by id under a root view, assigns them to its fields, and nulls
 * them all on unbind. The one-argument constructor uses the window decor view as the root. Every
 * lookup is required, so a missing id or a view of the wrong type fails the binding. The stored
 * target also marks whether unbind has already run.
 */
package com.renroria.yunlong.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind() clears it.
   */
  private FeedbackActivity target;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The layout must already be inflated into the window, otherwise these ids are not found under
    // the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.ivCont = Utils.findRequiredViewAsType(source, R.id.iv_cont, "field 'ivCont'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.ivContacts = Utils.findRequiredViewAsType(source, R.id.iv_contacts, "field 'ivContacts'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.ivScroll = Utils.findRequiredViewAsType(source, R.id.iv_scroll, "field 'ivScroll'", ImageView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvInputNumber = Utils.findRequiredViewAsType(source, R.id.tv_input_number, "field 'tvInputNumber'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The view field is declared as a plain View, so it is looked up without a type check or cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Reads the target into a local and nulls the stored reference first, so a second call throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here, releasing the activity's references
    // to its views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.ivCont = null;
    target.ivEdit = null;
    target.ivContacts = null;
    target.ivMore = null;
    target.ivScroll = null;
    target.topBar = null;
    target.ivImage = null;
    target.etContent = null;
    target.tvInputNumber = null;
    target.tvPhone = null;
    target.view = null;
    target.etPhone = null;
    target.gridview = null;
  }
}
