/*
 * Fills a section header holder with its nine views and sets them all back to null on unbind.
 * Eight lookups also check the view's class, so a layout whose view with that id has another type
 * fails here. The divider is only required to exist, because its field is a plain View. Every
 * lookup is required, so a missing id fails at construction, and a second unbind throws.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class OwnerSelfBuildAdapter$ViewTopHolder_ViewBinding implements Unbinder {
  private OwnerSelfBuildAdapter.ViewTopHolder target;

  public OwnerSelfBuildAdapter$ViewTopHolder_ViewBinding(OwnerSelfBuildAdapter.ViewTopHolder target,
      View source) {
    this.target = target;

    // The image id is spelled the same way as in the holder's annotation, so both must match the
    // header layout.
    target.icFloderIcon = Utils.findRequiredViewAsType(source, R.id.ic_floder_icon, "field 'icFloderIcon'", ImageView.class);
    target.buttonBlue = Utils.findRequiredViewAsType(source, R.id.button_blue, "field 'buttonBlue'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyStatus = Utils.findRequiredViewAsType(source, R.id.tv_company_status, "field 'tvCompanyStatus'", TextView.class);
    target.tvCompanyCode = Utils.findRequiredViewAsType(source, R.id.tv_company_code, "field 'tvCompanyCode'", TextView.class);
    target.tvCompanyPhone = Utils.findRequiredViewAsType(source, R.id.tv_company_phone, "field 'tvCompanyPhone'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    // No type check is done, so any kind of view can serve as the divider.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OwnerSelfBuildAdapter.ViewTopHolder target = this.target;
    // A null holder means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icFloderIcon = null;
    target.buttonBlue = null;
    target.tvCompanyName = null;
    target.tvCompanyStatus = null;
    target.tvCompanyCode = null;
    target.tvCompanyPhone = null;
    target.container = null;
    target.line = null;
    target.parent = null;
  }
}
