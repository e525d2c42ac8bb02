/*
 * Assigns WorkSatisfiedFragment's annotated view fields from the inflated layout in the
 * constructor, and clears them again in unbind. Each field is looked up by its resource id, and
 * any missing view or wrong type fails at binding time rather than later in the fragment.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.RatingBar;
import com.renroria.yunlong.view.RoundedRectProgressBar;

public class WorkSatisfiedFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private WorkSatisfiedFragment target;

  public WorkSatisfiedFragment_ViewBinding(WorkSatisfiedFragment target, View source) {
    this.target = target;

    // The string passed with each lookup names the field in the failure message, which points a
    // maintainer to the layout id that needs fixing.
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbMouth = Utils.findRequiredViewAsType(source, R.id.rb_mouth, "field 'rbMouth'", RadioButton.class);
    target.rbWeek = Utils.findRequiredViewAsType(source, R.id.rb_week, "field 'rbWeek'", RadioButton.class);
    target.rbDay = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'rbDay'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // The progress bars are bound from rpb5 down to rpb1; the order has no effect, since each
    // lookup is independent.
    target.rpb5 = Utils.findRequiredViewAsType(source, R.id.rpb_5, "field 'rpb5'", RoundedRectProgressBar.class);
    target.rpb4 = Utils.findRequiredViewAsType(source, R.id.rpb_4, "field 'rpb4'", RoundedRectProgressBar.class);
    target.rpb3 = Utils.findRequiredViewAsType(source, R.id.rpb_3, "field 'rpb3'", RoundedRectProgressBar.class);
    target.rpb2 = Utils.findRequiredViewAsType(source, R.id.rpb_2, "field 'rpb2'", RoundedRectProgressBar.class);
    target.rpb1 = Utils.findRequiredViewAsType(source, R.id.rpb_1, "field 'rpb1'", RoundedRectProgressBar.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll4'", LinearLayout.class);
    target.ll5 = Utils.findRequiredViewAsType(source, R.id.ll_5, "field 'll5'", LinearLayout.class);
    target.llJindutiao = Utils.findRequiredViewAsType(source, R.id.ll_jindutiao, "field 'llJindutiao'", LinearLayout.class);
    target.tvWorkAll = Utils.findRequiredViewAsType(source, R.id.tv_work_all, "field 'tvWorkAll'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rtbStarFives = Utils.findRequiredViewAsType(source, R.id.rtb_star_fives, "field 'rtbStarFives'", RatingBar.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkSatisfiedFragment target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated call fails at the check above rather than
    // touching the fragment again.
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment keeps no references to
    // the destroyed views.
    target.rbAll = null;
    target.rbMouth = null;
    target.rbWeek = null;
    target.rbDay = null;
    target.rg = null;
    target.rpb5 = null;
    target.rpb4 = null;
    target.rpb3 = null;
    target.rpb2 = null;
    target.rpb1 = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.ll5 = null;
    target.llJindutiao = null;
    target.tvWorkAll = null;
    target.tvTime = null;
    target.rtbStarFives = null;
    target.tvCount = null;
  }
}
