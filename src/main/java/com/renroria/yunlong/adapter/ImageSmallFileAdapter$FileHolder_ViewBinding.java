/*
 * Wires an ImageSmallFileAdapter FileHolder's two image fields to views found by id in the row,
 * and sets them back to null on unbind.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ImageSmallFileAdapter$FileHolder_ViewBinding implements Unbinder {
  private ImageSmallFileAdapter.FileHolder target;

  public ImageSmallFileAdapter$FileHolder_ViewBinding(ImageSmallFileAdapter.FileHolder target,
      View source) {
    this.target = target;

    // Lookup fails if the id is missing or the view has another type; the quoted text names the
    // field in that error.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageSmallFileAdapter.FileHolder target = this.target;
    // unbind works once only; target is cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.ivDelete = null;
  }
}
