/*
 * Attaches the views of a PanduantiHolder row to its fields and later detaches them. The
 * constructor finds each view in the inflated item view by resource id and checks its type. unbind
 * releases the holder and nulls every field, and works once per binding.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ScanInspectionObjectAdapter$PanduantiHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private ScanInspectionObjectAdapter.PanduantiHolder target;

  public ScanInspectionObjectAdapter$PanduantiHolder_ViewBinding(
      ScanInspectionObjectAdapter.PanduantiHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is another class, so the row
    // layout must contain all seven ids with these types. The quoted field name appears in that
    // error.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'tvNormal'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanInspectionObjectAdapter.PanduantiHolder target = this.target;
    // A second call finds target already null and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvName = null;
    target.tvGuide = null;
    target.tvNormal = null;
    target.tvError = null;
    target.llContainer = null;
    target.tvFeedback = null;
  }
}
