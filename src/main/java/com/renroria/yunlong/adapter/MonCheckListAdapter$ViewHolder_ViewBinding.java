/*
 * Binds the thirteen views of one MonCheckListAdapter row into its ViewHolder by resource id, and
 * releases them again. The constructor looks up each id in the source view and stores the typed
 * view in the holder's package-visible field. unbind clears the same fields. Every lookup is
 * required, so a layout that lacks one of these ids, or has a view of another type under it, fails
 * when the binding is built rather than later during a bind. Each instance can be unbound only
 * once.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class MonCheckListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which also marks the binding as already
   * released.
   */
  private MonCheckListAdapter.ViewHolder target;

  public MonCheckListAdapter$ViewHolder_ViewBinding(MonCheckListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If the id is absent or the view is not a LinearLayout, ButterKnife throws
    // IllegalStateException, and the quoted text names the field in that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.monCheckName = Utils.findRequiredViewAsType(source, R.id.mon_check_name, "field 'monCheckName'", TextView.class);
    target.monCheckStatus = Utils.findRequiredViewAsType(source, R.id.mon_check_status, "field 'monCheckStatus'", TextView.class);
    target.monCheckCode = Utils.findRequiredViewAsType(source, R.id.mon_check_code, "field 'monCheckCode'", TextView.class);
    target.monCheckPerson = Utils.findRequiredViewAsType(source, R.id.mon_check_person, "field 'monCheckPerson'", TextView.class);
    target.monCheckTotalTitle = Utils.findRequiredViewAsType(source, R.id.mon_check_total_title, "field 'monCheckTotalTitle'", TextView.class);
    target.monCheckTotalNum = Utils.findRequiredViewAsType(source, R.id.mon_check_total_num, "field 'monCheckTotalNum'", TextView.class);
    target.monCheckHasTitle = Utils.findRequiredViewAsType(source, R.id.mon_check_has_title, "field 'monCheckHasTitle'", TextView.class);
    target.monCheckHasNum = Utils.findRequiredViewAsType(source, R.id.mon_check_has_num, "field 'monCheckHasNum'", TextView.class);
    target.monCheckTo = Utils.findRequiredViewAsType(source, R.id.mon_check_to, "field 'monCheckTo'", TextView.class);
    target.monCheckEdit = Utils.findRequiredViewAsType(source, R.id.mon_check_edit, "field 'monCheckEdit'", TextView.class);
    target.monCheckDelete = Utils.findRequiredViewAsType(source, R.id.mon_check_delete, "field 'monCheckDelete'", TextView.class);
    // Unlike the other views, this one is a ConstraintLayout; the adapter uses it as the whole-row
    // click target.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local and then clearing this.target means a second unbind call hits
    // the null check and throws, instead of running the clearing again.
    MonCheckListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.title = null;
    target.monCheckName = null;
    target.monCheckStatus = null;
    target.monCheckCode = null;
    target.monCheckPerson = null;
    target.monCheckTotalTitle = null;
    target.monCheckTotalNum = null;
    target.monCheckHasTitle = null;
    target.monCheckHasNum = null;
    target.monCheckTo = null;
    target.monCheckEdit = null;
    target.monCheckDelete = null;
    target.parent = null;
  }
}
