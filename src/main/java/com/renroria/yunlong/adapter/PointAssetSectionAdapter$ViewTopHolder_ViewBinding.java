/*
 * Looks up and stores the seven views of the PointAssetSectionAdapter section-header holder, and
 * clears them on unbind. Each typed field is filled by findRequiredViewAsType, which fails loudly
 * when an id is absent or the view has the wrong class. unbind() may run once and then throws on
 * any further call.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class PointAssetSectionAdapter$ViewTopHolder_ViewBinding implements Unbinder {
  private PointAssetSectionAdapter.ViewTopHolder target;

  public PointAssetSectionAdapter$ViewTopHolder_ViewBinding(PointAssetSectionAdapter.ViewTopHolder target,
      View source) {
    this.target = target;

    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.icFloderIcon = Utils.findRequiredViewAsType(source, R.id.ic_floder_icon, "field 'icFloderIcon'", ImageView.class);
    target.icFloderTitle = Utils.findRequiredViewAsType(source, R.id.ic_floder_title, "field 'icFloderTitle'", TextView.class);
    target.icFloderCode = Utils.findRequiredViewAsType(source, R.id.ic_floder_code, "field 'icFloderCode'", TextView.class);
    // R.id.container is cast to ConstraintLayout here, while the content row's binding casts the
    // same id to LinearLayout, so each layout file must use the matching class.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    // line is declared as a plain View, so only presence is checked and no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PointAssetSectionAdapter.ViewTopHolder target = this.target;
    // Guards against a double unbind, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.icFloderIcon = null;
    target.icFloderTitle = null;
    target.icFloderCode = null;
    target.container = null;
    target.line = null;
    target.parent = null;
  }
}
