/*
 * Connects the five view fields of InspectionErrorDetailActivity to the views in its layout and
 * clears them again. The constructor looks up each id under the source view with
 * Utils.findRequiredViewAsType. unbind nulls the same five fields.
 */
package com.renroria.yunlong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class InspectionErrorDetailActivity_ViewBinding implements Unbinder {
    private InspectionErrorDetailActivity target;

    public InspectionErrorDetailActivity_ViewBinding(InspectionErrorDetailActivity target) {
        // Without an explicit root view, the lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public InspectionErrorDetailActivity_ViewBinding(InspectionErrorDetailActivity target, View source) {
        this.target = target;

        target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.vPager = Utils.findRequiredViewAsType(source, R.id.v_pager, "field 'vPager'", ViewPager.class);
        target.btnWork = Utils.findRequiredViewAsType(source, R.id.btn_work, "field 'btnWork'", Button.class);
        target.rlButton = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rlButton'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        InspectionErrorDetailActivity target = this.target;
        // The target is cleared on the first unbind, so a second call throws instead of silently
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.simpleTileView = null;
        target.tabLayout = null;
        target.vPager = null;
        target.btnWork = null;
        target.rlButton = null;
    }
}
