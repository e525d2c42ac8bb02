/*
 * ButterKnife view binding for UpdateAreaActivity. On construction it looks up seven views by id
 * in the given root and stores them in the activity's fields. unbind nulls the same fields and
 * drops the activity reference, so the binding can be cleared only once.
 */
package com.renroria.yunlong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class UpdateAreaActivity_ViewBinding implements Unbinder {
  private UpdateAreaActivity target;

  public UpdateAreaActivity_ViewBinding(UpdateAreaActivity target) {
    // Uses the window's decor view as the search root, so views from the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateAreaActivity_ViewBinding(UpdateAreaActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type. The
    // quoted field name appears in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.btSendWork = Utils.findRequiredViewAsType(source, R.id.bt_send_work, "field 'btSendWork'", Button.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UpdateAreaActivity target = this.target;
    // A second unbind call throws, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.topBar = null;
    target.llContainer = null;
    target.btSendWork = null;
    target.llRoot = null;
  }
}
