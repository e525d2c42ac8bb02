/*
 * Attaches the views of a TiankongtiHolder row to its fields and later detaches them. It binds the
 * same views as the true/false row plus the et_result text box. unbind clears the holder reference
 * and every field, and may run only once.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ScanInspectionObjectAdapter$TiankongtiHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; set to null by unbind so a second call can be refused.
   */
  private ScanInspectionObjectAdapter.TiankongtiHolder target;

  public ScanInspectionObjectAdapter$TiankongtiHolder_ViewBinding(
      ScanInspectionObjectAdapter.TiankongtiHolder target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent or has another view class. The layout must
    // therefore provide all eight ids, including an EditText under et_result.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'tvNormal'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // The text box whose edits the adapter copies into the item's resultNote.
    target.etResult = Utils.findRequiredViewAsType(source, R.id.et_result, "field 'etResult'", EditText.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanInspectionObjectAdapter.TiankongtiHolder target = this.target;
    // Throws on a repeated unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvName = null;
    target.tvGuide = null;
    target.tvNormal = null;
    target.tvError = null;
    target.llContainer = null;
    target.etResult = null;
    target.tvFeedback = null;
  }
}
