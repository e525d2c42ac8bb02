/*
 * Binds the views of a WorkHandleDesignActivity layout to its fields and clears them again. The
 * constructor looks up each view by id inside a source view and assigns it. unbind nulls the same
 * fields so the activity no longer holds the views. unbind must come after construction and may
 * run only once.
 */
package com.renroria.yunlong.activity.work;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SignatureView;
import com.renroria.yunlong.view.SimpleOptionView;

public class WorkHandleDesignActivity_ViewBinding implements Unbinder {
  private WorkHandleDesignActivity target;

  /**
   * Uses the window's decor view as the source, so the lookups search the whole activity layout.
   */
  public WorkHandleDesignActivity_ViewBinding(WorkHandleDesignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field when the id is absent from source or the view
   * has another type, so a layout change that drops one of these ids breaks construction.
   */
  public WorkHandleDesignActivity_ViewBinding(WorkHandleDesignActivity target, View source) {
    this.target = target;

    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.signaView = Utils.findRequiredViewAsType(source, R.id.signa_view, "field 'signaView'", SignatureView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llSigna = Utils.findRequiredViewAsType(source, R.id.ll_signa, "field 'llSigna'", LinearLayout.class);
    target.rlSkip = Utils.findRequiredViewAsType(source, R.id.rl_skip, "field 'rlSkip'", RelativeLayout.class);
    target.rlClear = Utils.findRequiredViewAsType(source, R.id.rl_clear, "field 'rlClear'", RelativeLayout.class);
    target.rlConfirm = Utils.findRequiredViewAsType(source, R.id.rl_confirm, "field 'rlConfirm'", RelativeLayout.class);
    target.llGoAddress = Utils.findRequiredViewAsType(source, R.id.ll_go_address, "field 'llGoAddress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WorkHandleDesignActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTileView = null;
    target.signaView = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvAddress = null;
    target.llSigna = null;
    target.rlSkip = null;
    target.rlClear = null;
    target.rlConfirm = null;
    target.llGoAddress = null;
  }
}
