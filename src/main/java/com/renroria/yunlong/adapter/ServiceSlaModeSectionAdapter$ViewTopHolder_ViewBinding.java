/*
 * Connects ViewTopHolder's folder icon, edit button, title, divider line and two layouts to views
 * in the section header by id; unbind clears all six fields.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ServiceSlaModeSectionAdapter$ViewTopHolder_ViewBinding implements Unbinder {
  private ServiceSlaModeSectionAdapter.ViewTopHolder target;

  public ServiceSlaModeSectionAdapter$ViewTopHolder_ViewBinding(ServiceSlaModeSectionAdapter.ViewTopHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from the header layout or the view has
    // another type, and it names the field in the error.
    target.icSlaParentIcon = Utils.findRequiredViewAsType(source, R.id.ic_sla_parent_icon, "field 'icSlaParentIcon'", ImageView.class);
    target.buttonBlue = Utils.findRequiredViewAsType(source, R.id.button_blue, "field 'buttonBlue'", TextView.class);
    target.icSlaParentTitle = Utils.findRequiredViewAsType(source, R.id.ic_sla_parent_title, "field 'icSlaParentTitle'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    // line is looked up as a plain View because the holder declares it as View, so no cast is
    // needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ServiceSlaModeSectionAdapter.ViewTopHolder target = this.target;
    // Unbinding twice throws because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icSlaParentIcon = null;
    target.buttonBlue = null;
    target.icSlaParentTitle = null;
    target.container = null;
    target.line = null;
    target.parent = null;
  }
}
