/*
 * Attaches the views of an XuanzetiHolder row to its fields and later detaches them. Only five
 * views are bound here; there are no tv_normal, tv_error or et_result lookups, because the option
 * rows are built in code. unbind may run once.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ScanInspectionObjectAdapter$XuanzetiHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; cleared by unbind.
   */
  private ScanInspectionObjectAdapter.XuanzetiHolder target;

  public ScanInspectionObjectAdapter$XuanzetiHolder_ViewBinding(
      ScanInspectionObjectAdapter.XuanzetiHolder target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or has the wrong class, so item_xuanzeti
    // must contain these five ids.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanInspectionObjectAdapter.XuanzetiHolder target = this.target;
    // A repeated unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvName = null;
    target.tvGuide = null;
    target.llContainer = null;
    target.tvFeedback = null;
  }
}
