/*
 * Connects PHoloder's tv field to the view with id tv inside the row; unbind clears that field
 * again so the holder no longer references the view.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ServerServiceFloderListAdapter$PHoloder_ViewBinding implements Unbinder {
  private ServerServiceFloderListAdapter.PHoloder target;

  public ServerServiceFloderListAdapter$PHoloder_ViewBinding(ServerServiceFloderListAdapter.PHoloder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ServerServiceFloderListAdapter.PHoloder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
