/*
 * Connects a SwitchCompanyAdapter.PopViewHolder to its row views. The constructor finds the title
 * text, the check image and the parent layout by id and assigns them to the holder, and unbind
 * releases them.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class SwitchCompanyAdapter$PopViewHolder_ViewBinding implements Unbinder {
  private SwitchCompanyAdapter.PopViewHolder target;

  public SwitchCompanyAdapter$PopViewHolder_ViewBinding(SwitchCompanyAdapter.PopViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SwitchCompanyAdapter.PopViewHolder target = this.target;
    // Clearing target first makes a second unbind throw, so the bindings are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivCheck = null;
    target.parent = null;
  }
}
