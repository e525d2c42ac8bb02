/*
 * Binds the views of a DealInspectionFragment layout to the fragment's fields and releases them
 * through Butter Knife's Unbinder contract. The constructor looks up each id in the source view
 * and stores the cast view on the target. unbind later nulls those same fields, so the fragment
 * keeps no views once its layout is gone.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DealInspectionFragment_ViewBinding implements Unbinder {
    private DealInspectionFragment target;

    /**
     * Each lookup names its field in a description string, which Butter Knife puts in the error it
     * raises when the id is missing or its view has a different class. A layout lacking any one of
     * these ids therefore fails at this point.
     */
    public DealInspectionFragment_ViewBinding(DealInspectionFragment target, View source) {
        this.target = target;

        target.tvFilterTab1 = Utils.findRequiredViewAsType(source, R.id.tv_filter_tab1, "field 'tvFilterTab1'", TextView.class);
        target.tvFilterTab2 = Utils.findRequiredViewAsType(source, R.id.tv_filter_tab2, "field 'tvFilterTab2'", TextView.class);
        target.tvFilterTab3 = Utils.findRequiredViewAsType(source, R.id.tv_filter_tab3, "field 'tvFilterTab3'", TextView.class);
        target.icFilter = Utils.findRequiredViewAsType(source, R.id.ic_filter, "field 'icFilter'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivTop = Utils.findRequiredViewAsType(source,
                R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source,
                R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source,
                R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DealInspectionFragment target = this.target;
        // Clearing target before the fields makes unbind one-shot: a second call finds it null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFilterTab1 = null;
        target.tvFilterTab2 = null;
        target.tvFilterTab3 = null;
        target.icFilter = null;
        target.recyclerView = null;
        target.ivTop = null;
        target.stateLayout = null;
        target.refreshLayout = null;
    }
}
