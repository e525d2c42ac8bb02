/*
 * Binds the four views of a WorkHandlerActivity to its fields by id and clears them in unbind,
 * which may run only once after construction.
 */
package com.renroria.yunlong.activity.work;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class WorkHandlerActivity_ViewBinding implements Unbinder {
  private WorkHandlerActivity target;

  /**
   * Searches the whole window through its decor view.
   */
  public WorkHandlerActivity_ViewBinding(WorkHandlerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws with the field name if its id is missing from source or the view has
   * another type, so these ids must stay in the layout.
   */
  public WorkHandlerActivity_ViewBinding(WorkHandlerActivity target, View source) {
    this.target = target;

    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.btSendWork = Utils.findRequiredViewAsType(source, R.id.bt_send_work, "field 'btSendWork'", Button.class);
  }

  @Override
  public void unbind() {
    WorkHandlerActivity target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTileView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.btSendWork = null;
  }
}
