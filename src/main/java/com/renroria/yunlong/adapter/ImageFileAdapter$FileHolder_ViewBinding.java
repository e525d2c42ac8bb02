/*
 * Wires a FileHolder's two image fields to views found by id in the row, and sets them back to
 * null on unbind.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ImageFileAdapter$FileHolder_ViewBinding implements Unbinder {
  private ImageFileAdapter.FileHolder target;

  public ImageFileAdapter$FileHolder_ViewBinding(ImageFileAdapter.FileHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageFileAdapter.FileHolder target = this.target;
    // unbind works once only; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.ivDelete = null;
  }
}
