/*
 * Connects SelfBuildCompanyActivity's five view fields to the views with matching ids inside a
 * root view, and later clears them. Construction fills the fields, and unbind sets them back to
 * null; unbind may run only once per instance.
 */
package com.renroria.yunlong.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelfBuildCompanyActivity_ViewBinding implements Unbinder {
    private SelfBuildCompanyActivity target;

    public SelfBuildCompanyActivity_ViewBinding(SelfBuildCompanyActivity target) {
        // Uses the activity's window decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    public SelfBuildCompanyActivity_ViewBinding(SelfBuildCompanyActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has a different type.
        target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SelfBuildCompanyActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.simpleTileView = null;
        target.recyclerView = null;
        target.ivTop = null;
        target.stateLayout = null;
        target.refreshLayout = null;
    }
}
