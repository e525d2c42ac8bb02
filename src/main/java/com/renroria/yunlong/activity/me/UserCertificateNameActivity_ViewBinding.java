/*
 * Connects UserCertificateNameActivity's eleven annotated fields to views found by id and nulls
 * them on unbind. ButterKnife.bind(this) in the activity's onCreate reaches this class after
 * setContentView, so the lookups below see the inflated layout.
 */
package com.renroria.yunlong.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class UserCertificateNameActivity_ViewBinding implements Unbinder {
  private UserCertificateNameActivity target;

  @UiThread
  public UserCertificateNameActivity_ViewBinding(UserCertificateNameActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCertificateNameActivity_ViewBinding(UserCertificateNameActivity target,
      View source) {
    this.target = target;

    // Every field is required: an id absent from the layout or a view of another class throws
    // here, which stops onCreate before initData runs.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.ivCont = Utils.findRequiredViewAsType(source, R.id.iv_cont, "field 'ivCont'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.ivContacts = Utils.findRequiredViewAsType(source, R.id.iv_contacts, "field 'ivContacts'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.ivScroll = Utils.findRequiredViewAsType(source, R.id.iv_scroll, "field 'ivScroll'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCertificateNameActivity target = this.target;
    // Guards against a double unbind: the first call clears target, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so any later use of them in
    // the activity would hit null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvEdit = null;
    target.ivCont = null;
    target.ivEdit = null;
    target.ivContacts = null;
    target.ivMore = null;
    target.ivScroll = null;
    target.etPhone = null;
    target.tvLevel = null;
    target.rlPhone = null;
  }
}
