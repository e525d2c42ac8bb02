/*
 * Binds DealInventoryFragment's view fields to the views of its layout and releases them on
 * unbind. Each findRequiredViewAsType call takes an id from the source view, checks the view's
 * class and assigns it. The description string labels the field in the error raised when that id
 * is missing.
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

public class DealInventoryFragment_ViewBinding implements Unbinder {
    private DealInventoryFragment target;

    public DealInventoryFragment_ViewBinding(DealInventoryFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.tvFilterTab1 = Utils.findRequiredViewAsType(source, R.id.tv_filter_tab1, "field 'tvFilterTab1'", TextView.class);
        target.tvFilterTab2 = Utils.findRequiredViewAsType(source, R.id.tv_filter_tab2, "field 'tvFilterTab2'", TextView.class);
        target.icFilter = Utils.findRequiredViewAsType(source, R.id.ic_filter, "field 'icFilter'", ImageView.class);
    }

    @Override
    public void unbind() {
        DealInventoryFragment target = this.target;
        // Nulling this.target before the fields makes unbind one-shot: a repeat call hits this
        // check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field the constructor set stops the fragment from holding views of a
        // destroyed layout.
        target.recyclerView = null;
        target.refreshLayout = null;
        target.stateLayout = null;
        target.ivTop = null;
        target.tvFilterTab1 = null;
        target.tvFilterTab2 = null;
        target.icFilter = null;
    }
}
