/*
 * Fills the ten annotated view fields of SpareAuditActivity by id and empties them again on
 * unbind. The one-argument constructor searches the Activity's decor view, and
 * findRequiredViewAsType reports a missing or wrongly typed view, naming the field. unbind clears
 * the target first, so a second call throws instead of running twice.
 */
package com.renroria.yunlong.activity.work;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class SpareAuditActivity_ViewBinding implements Unbinder {
  private SpareAuditActivity target;

  public SpareAuditActivity_ViewBinding(SpareAuditActivity target) {
    // The Activity's whole window is searched, so the ids must exist in the layout set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public SpareAuditActivity_ViewBinding(SpareAuditActivity target, View source) {
    this.target = target;

    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.tvSpare = Utils.findRequiredViewAsType(source, R.id.tv_spare, "field 'tvSpare'", TextView.class);
    target.rlSpare = Utils.findRequiredViewAsType(source, R.id.rl_spare, "field 'rlSpare'", RelativeLayout.class);
    target.tvInputTitle = Utils.findRequiredViewAsType(source, R.id.tv_input_title, "field 'tvInputTitle'", TextView.class);
    target.etInputContent = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'etInputContent'", EditText.class);
    target.tvInputNumber = Utils.findRequiredViewAsType(source, R.id.tv_input_number, "field 'tvInputNumber'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    target.buttonThrough = Utils.findRequiredViewAsType(source, R.id.button_through, "field 'buttonThrough'", Button.class);
    target.buttonNotThrough = Utils.findRequiredViewAsType(source, R.id.button_not_through, "field 'buttonNotThrough'", Button.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'buttonCancel'", Button.class);
  }

  @Override
  public void unbind() {
    SpareAuditActivity target = this.target;
    // target is null after the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the view references held by the Activity.
    target.simpleTileView = null;
    target.tvSpare = null;
    target.rlSpare = null;
    target.tvInputTitle = null;
    target.etInputContent = null;
    target.tvInputNumber = null;
    target.gridView = null;
    target.buttonThrough = null;
    target.buttonNotThrough = null;
    target.buttonCancel = null;
  }
}
