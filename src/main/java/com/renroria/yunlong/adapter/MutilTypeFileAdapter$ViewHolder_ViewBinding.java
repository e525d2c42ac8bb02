/*
 * Fills the six view fields of MutilTypeFileAdapter.ViewHolder from an inflated file row by
 * resource id, throwing if an id is missing or a view has another type. unbind clears the fields
 * again. target is set to null on the first unbind, so a second call throws IllegalStateException.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class MutilTypeFileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MutilTypeFileAdapter.ViewHolder target;

  public MutilTypeFileAdapter$ViewHolder_ViewBinding(MutilTypeFileAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.fileIcon = Utils.findRequiredViewAsType(source, R.id.file_icon, "field 'fileIcon'", ImageView.class);
    target.fileName = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileName'", TextView.class);
    target.fileSize = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'fileSize'", TextView.class);
    target.fileLength = Utils.findRequiredViewAsType(source, R.id.file_length, "field 'fileLength'", TextView.class);
    target.fileDelete = Utils.findRequiredViewAsType(source, R.id.file_delete, "field 'fileDelete'", ImageView.class);
    // The row root with id parent is stored in the holder's parent field, which the adapter uses
    // as the click target for the whole row.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MutilTypeFileAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileIcon = null;
    target.fileName = null;
    target.fileSize = null;
    target.fileLength = null;
    target.fileDelete = null;
    target.parent = null;
  }
}
