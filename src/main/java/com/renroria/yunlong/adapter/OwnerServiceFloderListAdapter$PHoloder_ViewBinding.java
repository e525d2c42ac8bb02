/*
 * Puts the single TextView with id tv into a PHoloder, and sets it back to null on unbind. A
 * missing view, or a view that is not a TextView, makes the constructor throw. A second unbind
 * throws IllegalStateException.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class OwnerServiceFloderListAdapter$PHoloder_ViewBinding implements Unbinder {
  private OwnerServiceFloderListAdapter.PHoloder target;

  public OwnerServiceFloderListAdapter$PHoloder_ViewBinding(OwnerServiceFloderListAdapter.PHoloder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    OwnerServiceFloderListAdapter.PHoloder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
