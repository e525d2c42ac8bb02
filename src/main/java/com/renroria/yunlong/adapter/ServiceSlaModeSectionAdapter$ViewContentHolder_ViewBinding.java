/*
 * Connects ViewContentHolder's SLA title, three time labels and two layouts to their views by id;
 * unbind clears all six fields so the holder stops referencing the views.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ServiceSlaModeSectionAdapter$ViewContentHolder_ViewBinding implements Unbinder {
  private ServiceSlaModeSectionAdapter.ViewContentHolder target;

  public ServiceSlaModeSectionAdapter$ViewContentHolder_ViewBinding(
      ServiceSlaModeSectionAdapter.ViewContentHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the child row layout or the view is
    // not of the requested class; the quoted text names the field in that error.
    target.tvSlaTitle = Utils.findRequiredViewAsType(source, R.id.tv_sla_title, "field 'tvSlaTitle'", TextView.class);
    target.tvSlaTimeOne = Utils.findRequiredViewAsType(source, R.id.tv_sla_time_one, "field 'tvSlaTimeOne'", TextView.class);
    target.tvSlaTimeTwo = Utils.findRequiredViewAsType(source, R.id.tv_sla_time_two, "field 'tvSlaTimeTwo'", TextView.class);
    target.tvSlaTimeThree = Utils.findRequiredViewAsType(source, R.id.tv_sla_time_three, "field 'tvSlaTimeThree'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServiceSlaModeSectionAdapter.ViewContentHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSlaTitle = null;
    target.tvSlaTimeOne = null;
    target.tvSlaTimeTwo = null;
    target.tvSlaTimeThree = null;
    target.container = null;
    target.parent = null;
  }
}
