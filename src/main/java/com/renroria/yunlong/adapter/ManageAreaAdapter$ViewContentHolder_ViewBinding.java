/*
 * Butter Knife view binding for `ManageAreaAdapter.ViewContentHolder`. The constructor looks up
 * five views in a location row and assigns them to the holder's package-private fields. `unbind`
 * releases them.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ManageAreaAdapter$ViewContentHolder_ViewBinding implements Unbinder {
  private ManageAreaAdapter.ViewContentHolder target;

  public ManageAreaAdapter$ViewContentHolder_ViewBinding(ManageAreaAdapter.ViewContentHolder target,
      View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is absent or the view is not of the given class.
    // The quoted field name appears in that error.
    target.icFloderTitle = Utils.findRequiredViewAsType(source, R.id.ic_floder_title, "field 'icFloderTitle'", TextView.class);
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tvLocationName'", TextView.class);
    target.tvContentDes = Utils.findRequiredViewAsType(source, R.id.tv_content_des, "field 'tvContentDes'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ManageAreaAdapter.ViewContentHolder target = this.target;
    // `unbind` works once. The reference is cleared just below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icFloderTitle = null;
    target.tvLocationName = null;
    target.tvContentDes = null;
    target.container = null;
    target.parent = null;
  }
}
