/*
 * Binds the fifteen views of MoncheckDetailActivity, covering the top bar, the moncheck text
 * views, the tab row, a NoScrollViewPager and the send button with its card, and releases them
 * again in unbind.
 */
package com.renroria.yunlong.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.NoScrollViewPager;

public class MoncheckDetailActivity_ViewBinding implements Unbinder {
  private MoncheckDetailActivity target;

  /**
   * Uses the decor view as root, so ids are found anywhere in the activity's window.
   */
  public MoncheckDetailActivity_ViewBinding(MoncheckDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is required; a missing one, or a view of another class, fails binding with an error
   * that names the field.
   */
  public MoncheckDetailActivity_ViewBinding(MoncheckDetailActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCont = Utils.findRequiredViewAsType(source, R.id.iv_cont, "field 'ivCont'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", RelativeLayout.class);
    target.moncheckNameValue = Utils.findRequiredViewAsType(source, R.id.moncheck_name_value, "field 'moncheckNameValue'", TextView.class);
    target.moncheckNoTitle = Utils.findRequiredViewAsType(source, R.id.moncheck_no_title, "field 'moncheckNoTitle'", TextView.class);
    target.moncheckNoValue = Utils.findRequiredViewAsType(source, R.id.moncheck_no_value, "field 'moncheckNoValue'", TextView.class);
    target.moncheckPersonValue = Utils.findRequiredViewAsType(source, R.id.moncheck_person_value, "field 'moncheckPersonValue'", TextView.class);
    target.moncheckCountValue = Utils.findRequiredViewAsType(source, R.id.moncheck_count_value, "field 'moncheckCountValue'", TextView.class);
    // line2 is fetched with findRequiredView, which checks only that the id exists and returns a
    // plain View with no cast.
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayoutCompat.class);
    // The pager is requested as NoScrollViewPager, so the layout must use that class at this id,
    // not a plain ViewPager.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.btSendWork = Utils.findRequiredViewAsType(source, R.id.bt_send_work, "field 'btSendWork'", Button.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
  }

  /**
   * Guarded to run once: target is cleared before the fields, so a repeat call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    MoncheckDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivCont = null;
    target.ivEdit = null;
    target.topbar = null;
    target.moncheckNameValue = null;
    target.moncheckNoTitle = null;
    target.moncheckNoValue = null;
    target.moncheckPersonValue = null;
    target.moncheckCountValue = null;
    target.line2 = null;
    target.llTab = null;
    target.viewpager = null;
    target.btSendWork = null;
    target.card = null;
  }
}
