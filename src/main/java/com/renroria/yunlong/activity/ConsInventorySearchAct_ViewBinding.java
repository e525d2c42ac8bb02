/*
 * Wires the five annotated view fields of ConsInventorySearchAct to their views by ID and clears
 * them again on unbind.
 */
package com.renroria.yunlong.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.NoScrollViewPager;

public class ConsInventorySearchAct_ViewBinding implements Unbinder {
  private ConsInventorySearchAct target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  public ConsInventorySearchAct_ViewBinding(ConsInventorySearchAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsInventorySearchAct_ViewBinding(ConsInventorySearchAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view has another type, so the
    // layout must contain all five views.
    target.searchTopCancel = Utils.findRequiredViewAsType(source, R.id.search_top_cancel, "field 'searchTopCancel'", LinearLayout.class);
    target.searchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'searchContent'", EditText.class);
    target.activitySearchTop = Utils.findRequiredViewAsType(source, R.id.activity_search_top, "field 'activitySearchTop'", RelativeLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayoutCompat.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    ConsInventorySearchAct target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTopCancel = null;
    target.searchContent = null;
    target.activitySearchTop = null;
    target.llTab = null;
    target.viewpager = null;
  }
}
