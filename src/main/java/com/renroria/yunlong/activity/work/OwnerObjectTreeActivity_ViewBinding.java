/*
 * Binds the tree activity's annotated view fields by looking up each required id in a root view,
 * and sets those fields back to null on unbind.
 */
package com.renroria.yunlong.activity.work;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SearchEditText;
import com.renroria.yunlong.view.SimpleOptionView;

public class OwnerObjectTreeActivity_ViewBinding implements Unbinder {
  private OwnerObjectTreeActivity target;

  public OwnerObjectTreeActivity_ViewBinding(OwnerObjectTreeActivity target) {
    // With no source view given, the window's decor view serves as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public OwnerObjectTreeActivity_ViewBinding(OwnerObjectTreeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", SearchEditText.class);
    target.rlSerchBar = Utils.findRequiredViewAsType(source, R.id.rl_serch_bar, "field 'rlSerchBar'", RelativeLayout.class);
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'rootContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OwnerObjectTreeActivity target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTileView = null;
    target.etSearch = null;
    target.rlSerchBar = null;
    target.rootContainer = null;
  }
}
