/*
 * Binds the RecyclerView and both TextViews of ObjectTypesFragment from its inflated view, and
 * sets all of them to null again on unbind.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ObjectTypesFragment_ViewBinding implements Unbinder {
  private ObjectTypesFragment target;

  public ObjectTypesFragment_ViewBinding(ObjectTypesFragment target, View source) {
    this.target = target;

    // The layout fragment_new_details_types must hold R.id.recyclerView, R.id.tv_key and
    // R.id.tv_value with these view types, or binding fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    ObjectTypesFragment target = this.target;
    // A repeat unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All three view fields are set to null here.
    target.recyclerView = null;
    target.tvKey = null;
    target.tvValue = null;
  }
}
