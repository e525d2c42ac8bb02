/*
 * Finds the eight views of a service-item content row by id inside the row's root view and stores
 * them in the holder's fields, and unbind sets them all back to null. unbind clears target first,
 * so calling it a second time throws IllegalStateException.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ChooseServiceFloderAdapter$ViewContentHolder_ViewBinding implements Unbinder {
  private ChooseServiceFloderAdapter.ViewContentHolder target;

  public ChooseServiceFloderAdapter$ViewContentHolder_ViewBinding(
      ChooseServiceFloderAdapter.ViewContentHolder target, View source) {
    this.target = target;

    // Every lookup is required and also checks the view's class. A layout that lacks one of these
    // ids, or holds a view of another type under it, makes construction throw, and the message
    // names the field.
    target.icFloderTitle = Utils.findRequiredViewAsType(source, R.id.ic_floder_title, "field 'icFloderTitle'", TextView.class);
    target.icFloderIcon = Utils.findRequiredViewAsType(source, R.id.ic_floder_icon, "field 'icFloderIcon'", ImageView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content_1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content_2, "field 'tvContent2'", TextView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content_3, "field 'tvContent3'", TextView.class);
    target.tvContentDes = Utils.findRequiredViewAsType(source, R.id.tv_content_des, "field 'tvContentDes'", TextView.class);
    // Both container and parent are looked up as LinearLayout here, which matches the content
    // holder's field types. The header holder binds the same ids as RelativeLayout, so the two row
    // layouts must differ on this.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChooseServiceFloderAdapter.ViewContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icFloderTitle = null;
    target.icFloderIcon = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
    target.tvContent3 = null;
    target.tvContentDes = null;
    target.container = null;
    target.parent = null;
  }
}
