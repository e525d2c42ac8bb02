/*
 * Finds each view the activity marks with BindView in a root view and stores it in the matching
 * field; unbind later clears them all. The single-argument constructor uses the window's decor
 * view as that root.
 */
package com.renroria.yunlong.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class ObjectInformationtActivity_ViewBinding implements Unbinder {
  private ObjectInformationtActivity target;

  public ObjectInformationtActivity_ViewBinding(ObjectInformationtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ObjectInformationtActivity_ViewBinding(ObjectInformationtActivity target, View source) {
    this.target = target;

    // Throws when the id is absent from the root or the view has another type, so the layout must
    // contain all five views.
    target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vPager = Utils.findRequiredViewAsType(source, R.id.v_pager, "field 'vPager'", ViewPager.class);
    target.btnWork = Utils.findRequiredViewAsType(source, R.id.btn_work, "field 'btnWork'", Button.class);
    target.rlButton = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rlButton'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ObjectInformationtActivity target = this.target;
    // A second unbind throws instead of passing silently, since the target reference was already
    // dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTileView = null;
    target.tabLayout = null;
    target.vPager = null;
    target.btnWork = null;
    target.rlButton = null;
  }
}
