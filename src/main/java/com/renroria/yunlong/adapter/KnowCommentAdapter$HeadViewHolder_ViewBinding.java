/*
 * Binds the header holder's one order-toggle text view by id, and nulls it on unbind. Binding
 * throws if the header layout lacks that id or the view is not a TextView. A second unbind throws
 * because target is already null.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class KnowCommentAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private KnowCommentAdapter.HeadViewHolder target;

  public KnowCommentAdapter$HeadViewHolder_ViewBinding(KnowCommentAdapter.HeadViewHolder target, View source) {
    this.target = target;

    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
  }

  @Override
  public void unbind() {
    KnowCommentAdapter.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrder = null;
  }
}
