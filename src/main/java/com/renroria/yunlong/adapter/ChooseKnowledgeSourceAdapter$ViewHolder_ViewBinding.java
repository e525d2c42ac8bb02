/*
 * Looks up the three row views of a ChooseKnowledgeSourceAdapter.ViewHolder by resource id and
 * stores them in the holder's fields, then releases them on unbind. Binding happens once, in the
 * constructor, and unbind can succeed only once.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ChooseKnowledgeSourceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseKnowledgeSourceAdapter.ViewHolder target;

  public ChooseKnowledgeSourceAdapter$ViewHolder_ViewBinding(ChooseKnowledgeSourceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing from the row view
    // or points at a view of another type.
    target.checkStatus = Utils.findRequiredViewAsType(source, R.id.check_status, "field 'checkStatus'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChooseKnowledgeSourceAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkStatus = null;
    target.name = null;
    target.parent = null;
  }
}
