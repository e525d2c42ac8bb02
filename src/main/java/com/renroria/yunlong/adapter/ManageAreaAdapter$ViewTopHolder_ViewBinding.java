/*
 * Butter Knife view binding for `ManageAreaAdapter.ViewTopHolder`, the area header row. The
 * constructor looks up nine views in the header layout and stores each on the holder's
 * package-private fields. `unbind` can then release them. After a successful `unbind`, the binding
 * keeps no reference to the holder.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ManageAreaAdapter$ViewTopHolder_ViewBinding implements Unbinder {
  private ManageAreaAdapter.ViewTopHolder target;

  public ManageAreaAdapter$ViewTopHolder_ViewBinding(ManageAreaAdapter.ViewTopHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated header or has another view class.
    // The quoted text names the field for that error.
    target.icFloderIcon = Utils.findRequiredViewAsType(source, R.id.ic_floder_icon, "field 'icFloderIcon'", ImageView.class);
    target.buttonBlue = Utils.findRequiredViewAsType(source, R.id.button_blue, "field 'buttonBlue'", TextView.class);
    target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'tvAreaName'", TextView.class);
    target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    target.tvContactPerson = Utils.findRequiredViewAsType(source, R.id.tv_contact_person, "field 'tvContactPerson'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    // `line` is declared as a plain View, so the untyped lookup is enough and no class check is
    // made.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // In the header layout, `container` and `parent` are RelativeLayouts, unlike the LinearLayouts
    // with the same ids in the location row.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ManageAreaAdapter.ViewTopHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes any later `unbind` call throw instead of nulling
    // fields twice.
    this.target = null;

    target.icFloderIcon = null;
    target.buttonBlue = null;
    target.tvAreaName = null;
    target.tvAreaCode = null;
    target.tvContactPerson = null;
    target.tvContactPhone = null;
    target.container = null;
    target.line = null;
    target.parent = null;
  }
}
