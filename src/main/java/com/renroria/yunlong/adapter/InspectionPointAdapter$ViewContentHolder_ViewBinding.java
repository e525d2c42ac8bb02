/*
 * Looks up the number, name, code, drag handle, container and delete views of an inflated
 * inspection point row. It assigns them to an InspectionPointAdapter.ViewContentHolder. A missing
 * id or a view of the wrong class makes the lookup throw, with the field name in the message.
 * ButterKnife.bind in the holder's constructor runs this class.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class InspectionPointAdapter$ViewContentHolder_ViewBinding implements Unbinder {
  private InspectionPointAdapter.ViewContentHolder target;

  public InspectionPointAdapter$ViewContentHolder_ViewBinding(InspectionPointAdapter.ViewContentHolder target,
      View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.ivDrag = Utils.findRequiredViewAsType(source, R.id.iv_drag, "field 'ivDrag'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    InspectionPointAdapter.ViewContentHolder target = this.target;
    // Only the first unbind succeeds. It drops the holder and all six view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvName = null;
    target.tvCode = null;
    target.ivDrag = null;
    target.container = null;
    target.ivDelete = null;
  }
}
