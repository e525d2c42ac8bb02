/*
 * Looks up the check image, name text and RelativeLayout row of a function-group item, stores them
 * in SelectGroupAdapter.ViewHolder, and nulls them on unbind. A missing id or the wrong view class
 * makes a lookup fail. unbind can run only once, since it clears target and throws when target is
 * already null.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class SelectGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectGroupAdapter.ViewHolder target;

  public SelectGroupAdapter$ViewHolder_ViewBinding(SelectGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.checkStatus = Utils.findRequiredViewAsType(source, R.id.check_status, "field 'checkStatus'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectGroupAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkStatus = null;
    target.name = null;
    target.parent = null;
  }
}
