/*
 * Connects a MuchObjectAdapter.MyHolder to the views of one inflated row, and later disconnects
 * it. The constructor finds twenty views by resource id and stores each one in the matching holder
 * field, so the adapter can read them when it binds data. unbind clears them again. The holder is
 * kept in target between the two calls, and unbind may run only once.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class MuchObjectAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. It is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private MuchObjectAdapter.MyHolder target;

  /**
   * Each lookup searches source for the id and casts the view to the given class. A missing view,
   * or a view of another type, makes the lookup throw, and the quoted field name goes into that
   * error message. The row layout must therefore contain all twenty ids with matching widget
   * types.
   */
  public MuchObjectAdapter$MyHolder_ViewBinding(MuchObjectAdapter.MyHolder target, View source) {
    this.target = target;

    target.tvObjectName = Utils.findRequiredViewAsType(source, R.id.tv_object_name, "field 'tvObjectName'", TextView.class);
    target.rlObjectDelete = Utils.findRequiredViewAsType(source, R.id.rl_object_delete, "field 'rlObjectDelete'", RelativeLayout.class);
    target.rlObjectChange = Utils.findRequiredViewAsType(source, R.id.rl_object_change, "field 'rlObjectChange'", RelativeLayout.class);
    target.tvTitleObject = Utils.findRequiredViewAsType(source, R.id.tv_title_object, "field 'tvTitleObject'", TextView.class);
    target.ivObject = Utils.findRequiredViewAsType(source, R.id.iv_object, "field 'ivObject'", ImageView.class);
    target.tvObject = Utils.findRequiredViewAsType(source, R.id.tv_object, "field 'tvObject'", TextView.class);
    target.rlObject = Utils.findRequiredViewAsType(source, R.id.rl_object, "field 'rlObject'", RelativeLayout.class);
    target.tvTitleService = Utils.findRequiredViewAsType(source, R.id.tv_title_service, "field 'tvTitleService'", TextView.class);
    target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'ivService'", ImageView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.rlService = Utils.findRequiredViewAsType(source, R.id.rl_service, "field 'rlService'", RelativeLayout.class);
    target.tvTitleProgress = Utils.findRequiredViewAsType(source, R.id.tv_title_progress, "field 'tvTitleProgress'", TextView.class);
    target.ivProgress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'ivProgress'", ImageView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    target.llProject = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'llProject'", LinearLayout.class);
    target.tvTitleAsset = Utils.findRequiredViewAsType(source, R.id.tv_title_asset, "field 'tvTitleAsset'", TextView.class);
    target.ivAsset = Utils.findRequiredViewAsType(source, R.id.iv_asset, "field 'ivAsset'", ImageView.class);
    target.tvAsset = Utils.findRequiredViewAsType(source, R.id.tv_asset, "field 'tvAsset'", TextView.class);
    target.rlAsset = Utils.findRequiredViewAsType(source, R.id.rl_asset, "field 'rlAsset'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local first, so the field can be cleared before the holder's
    // references are cleared below.
    MuchObjectAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's views be released even while the holder object
    // is still reachable.
    target.tvObjectName = null;
    target.rlObjectDelete = null;
    target.rlObjectChange = null;
    target.tvTitleObject = null;
    target.ivObject = null;
    target.tvObject = null;
    target.rlObject = null;
    target.tvTitleService = null;
    target.ivService = null;
    target.tvService = null;
    target.rlService = null;
    target.tvTitleProgress = null;
    target.ivProgress = null;
    target.tvProgress = null;
    target.rlProgress = null;
    target.llProject = null;
    target.tvTitleAsset = null;
    target.ivAsset = null;
    target.tvAsset = null;
    target.rlAsset = null;
  }
}
