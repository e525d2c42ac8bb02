/*
 * Looks up the five row views of a BelongCompanyAdapter.ViewHolder inside the row layout and
 * stores them in the holder's fields, then clears them again on unbind. The constructor must run
 * before the holder's views are used, and unbind may be called only once per instance.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.CircleTextImage;

public class BelongCompanyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BelongCompanyAdapter.ViewHolder target;

  public BelongCompanyAdapter$ViewHolder_ViewBinding(BelongCompanyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from source or the view is
    // not of the given class, so a layout change surfaces here rather than later.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleTextImage.class);
    target.checkStatus = Utils.findRequiredViewAsType(source, R.id.check_status, "field 'checkStatus'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
  }

  @Override
  public void unbind() {
    BelongCompanyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.checkStatus = null;
    target.tvName = null;
    target.parent = null;
    target.ivType = null;
  }
}
