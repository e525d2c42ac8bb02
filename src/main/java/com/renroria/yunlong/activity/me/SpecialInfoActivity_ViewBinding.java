/*
 * Attaches the back arrow, title, right-hand text action and specialty RecyclerView to
 * SpecialInfoActivity's fields and nulls them again on unbind. The one-argument constructor
 * searches the window's decor view, the two-argument one resolves each id with a type check, and
 * unbind works only once.
 */
package com.renroria.yunlong.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class SpecialInfoActivity_ViewBinding implements Unbinder {
  private SpecialInfoActivity target;

  public SpecialInfoActivity_ViewBinding(SpecialInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialInfoActivity_ViewBinding(SpecialInfoActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rwSpcial = Utils.findRequiredViewAsType(source, R.id.rw_spcial, "field 'rwSpcial'", RecyclerView.class);
    // tv_right becomes the submit action, so a layout without it fails binding here rather than
    // later on a click.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecialInfoActivity target = this.target;
    // Rejects a second unbind once the target reference has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rwSpcial = null;
    target.tvRight = null;
  }
}
