/*
 * Butter Knife binding for KnowInformationFragment that binds the title view, tab layout and pager
 * from the inflated layout as required views. unbind clears the three fields and forgets the
 * target, so calling it a second time throws instead of running twice.
 */
package com.renroria.yunlong.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class KnowInformationFragment_ViewBinding implements Unbinder {
    private KnowInformationFragment target;

    public KnowInformationFragment_ViewBinding(KnowInformationFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.vPager = Utils.findRequiredViewAsType(source, R.id.v_pager, "field 'vPager'", ViewPager.class);
        target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
    }

    @Override
    public void unbind() {
        KnowInformationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the fragment holds no references to the destroyed views.
        target.tabLayout = null;
        target.vPager = null;
        target.simpleTileView = null;
    }
}
