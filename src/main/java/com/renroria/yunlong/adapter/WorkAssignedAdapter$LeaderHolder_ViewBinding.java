/*
 * Attaches a WorkAssignedAdapter.LeaderHolder to its row views. The constructor looks up the
 * title, person, work and sign text views and the title, work and sign containers by id and
 * assigns them to the holder, throwing if any view is missing or has another type. unbind releases
 * those references and can run only once.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class WorkAssignedAdapter$LeaderHolder_ViewBinding implements Unbinder {
  private WorkAssignedAdapter.LeaderHolder target;

  public WorkAssignedAdapter$LeaderHolder_ViewBinding(WorkAssignedAdapter.LeaderHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.rlWork = Utils.findRequiredViewAsType(source, R.id.rl_work, "field 'rlWork'", RelativeLayout.class);
    // The sign container and its text use the rl_item_sign and tv_item_sign ids, not the rl_sign
    // and tv_sign ids that the normal row layout uses.
    target.rlItemSign = Utils.findRequiredViewAsType(source, R.id.rl_item_sign, "field 'rlItemSign'", RelativeLayout.class);
    target.tvItemSign = Utils.findRequiredViewAsType(source, R.id.tv_item_sign, "field 'tvItemSign'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkAssignedAdapter.LeaderHolder target = this.target;
    // Calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.tvPerson = null;
    target.tvWork = null;
    target.rlWork = null;
    target.rlItemSign = null;
    target.tvItemSign = null;
  }
}
