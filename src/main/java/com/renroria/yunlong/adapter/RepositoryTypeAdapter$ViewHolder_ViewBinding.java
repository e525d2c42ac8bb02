/*
 * Connects the check icon, name text and clickable RelativeLayout of a data-dictionary row to its
 * holder, and nulls them on unbind. The holder reference is cleared before its fields, so a second
 * unbind throws IllegalStateException instead of running twice.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class RepositoryTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RepositoryTypeAdapter.ViewHolder target;

  public RepositoryTypeAdapter$ViewHolder_ViewBinding(RepositoryTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.checkStatus = Utils.findRequiredViewAsType(source, R.id.check_status, "field 'checkStatus'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The RelativeLayout is the row's click target in the adapter, so it is bound along with the
    // two display views.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RepositoryTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkStatus = null;
    target.name = null;
    target.parent = null;
  }
}
