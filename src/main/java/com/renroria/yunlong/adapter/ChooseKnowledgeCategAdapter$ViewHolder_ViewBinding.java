/*
 * Binds the category row holder's check icon, name text and clickable parent layout to the views
 * with matching ids, and nulls them again on unbind. A lookup throws if a required view is absent
 * or has another type.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ChooseKnowledgeCategAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ChooseKnowledgeCategAdapter.ViewHolder target;

  public ChooseKnowledgeCategAdapter$ViewHolder_ViewBinding(
      ChooseKnowledgeCategAdapter.ViewHolder target, View source) {
    this.target = target;

    target.checkStatus = Utils.findRequiredViewAsType(source, R.id.check_status, "field 'checkStatus'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChooseKnowledgeCategAdapter.ViewHolder target = this.target;
    // A second call to unbind throws, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkStatus = null;
    target.name = null;
    target.parent = null;
  }
}
