/*
 * Binds the five view fields of a company select row holder by resource id: avatar, count text and
 * its container, name, and type icon. unbind clears them once, and a repeat call throws.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.CircleTextImage;

public class CompanySelectAdapter$CompanySelectHolder_ViewBinding implements Unbinder {
  private CompanySelectAdapter.CompanySelectHolder target;

  public CompanySelectAdapter$CompanySelectHolder_ViewBinding(CompanySelectAdapter.CompanySelectHolder target,
      View source) {
    this.target = target;

    // The avatar is looked up as the project's CircleTextImage view, so the layout's iv_head must
    // be that type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleTextImage.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.llNumber = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'llNumber'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
  }

  @Override
  public void unbind() {
    CompanySelectAdapter.CompanySelectHolder target = this.target;
    // Nulling the target first makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNumber = null;
    target.llNumber = null;
    target.tvName = null;
    target.ivType = null;
  }
}
