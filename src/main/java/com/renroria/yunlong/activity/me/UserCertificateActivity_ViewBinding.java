/*
 * Binds the five views of UserCertificateActivity's layout onto the activity's fields and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches whatever root it is given.
 */
package com.renroria.yunlong.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renroria.yunlong.R;

public class UserCertificateActivity_ViewBinding implements Unbinder {
  private UserCertificateActivity target;

  @UiThread
  public UserCertificateActivity_ViewBinding(UserCertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCertificateActivity_ViewBinding(UserCertificateActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source tree or the view is not of the
    // requested class, so a layout change that drops one of these ids fails at bind time rather
    // than later.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlvCertificate = Utils.findRequiredViewAsType(source, R.id.rlv_certificate, "field 'rlvCertificate'", XRecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCertificateActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlvCertificate = null;
    target.stateLayout = null;
  }
}
