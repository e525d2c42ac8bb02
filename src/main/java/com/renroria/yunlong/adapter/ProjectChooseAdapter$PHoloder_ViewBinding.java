/*
 * Binds the single text view of a project-choice row to its holder and releases it on unbind; a
 * second unbind throws because the target reference is already cleared.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ProjectChooseAdapter$PHoloder_ViewBinding implements Unbinder {
  private ProjectChooseAdapter.PHoloder target;

  public ProjectChooseAdapter$PHoloder_ViewBinding(ProjectChooseAdapter.PHoloder target,
      View source) {
    this.target = target;

    // This is a required lookup, so a row layout without R.id.tv fails here rather than later.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectChooseAdapter.PHoloder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
