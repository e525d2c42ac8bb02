/*
 * Looks up and stores every view the PointAssetSectionAdapter item row holder needs, then clears
 * those references again on unbind. The constructor fills each of the holder's eleven fields from
 * the given source view. Each field uses ButterKnife's findRequiredViewAsType, which fails with an
 * exception naming the field when an id is missing or the view has a different class. unbind()
 * then nulls the same fields, and it can be called only once per binding.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

/**
 * The binding keeps the holder it filled so that unbind() can find it again.
 */
public class PointAssetSectionAdapter$ViewContentHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind() runs and null afterwards, which is how a repeated unbind is
   * detected.
   */
  private PointAssetSectionAdapter.ViewContentHolder target;

  public PointAssetSectionAdapter$ViewContentHolder_ViewBinding(
      PointAssetSectionAdapter.ViewContentHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTiankongContent = Utils.findRequiredViewAsType(source, R.id.tv_tiankong_content, "field 'tvTiankongContent'", TextView.class);
    target.tvXuanzetiContent = Utils.findRequiredViewAsType(source, R.id.tv_xuanzeti_content, "field 'tvXuanzetiContent'", TextView.class);
    target.llXuanzetiContent = Utils.findRequiredViewAsType(source, R.id.ll_xuanzeti_content, "field 'llXuanzetiContent'", LinearLayout.class);
    target.tvFeedbackContent = Utils.findRequiredViewAsType(source, R.id.tv_feedback_content, "field 'tvFeedbackContent'", TextView.class);
    target.llFeedbackContent = Utils.findRequiredViewAsType(source, R.id.ll_feedback_content, "field 'llFeedbackContent'", LinearLayout.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.llFile = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'llFile'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PointAssetSectionAdapter.ViewContentHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // holder from this point on.
    this.target = null;

    target.tvName = null;
    target.tvCode = null;
    target.tvType = null;
    target.tvTiankongContent = null;
    target.tvXuanzetiContent = null;
    target.llXuanzetiContent = null;
    target.tvFeedbackContent = null;
    target.llFeedbackContent = null;
    target.llMore = null;
    target.llFile = null;
    target.container = null;
  }
}
