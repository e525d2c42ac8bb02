/*
 * ButterKnife binding that looks up the required GridView in the fragment's layout and assigns it
 * to the fragment's gridview field.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class PhotoUpdataFragment_ViewBinding implements Unbinder {
  private PhotoUpdataFragment target;

  public PhotoUpdataFragment_ViewBinding(PhotoUpdataFragment target, View source) {
    this.target = target;

    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
  }

  @Override
  public void unbind() {
    PhotoUpdataFragment target = this.target;
    // Calling unbind a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridview = null;
  }
}
