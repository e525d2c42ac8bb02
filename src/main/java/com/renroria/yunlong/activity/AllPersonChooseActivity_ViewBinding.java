/*
 * Binds AllPersonChooseActivity's six view fields to the views in its layout and sets them to null
 * again on unbind. The one-argument constructor uses the window's decor view as the root to
 * search. unbind may run only once.
 */
package com.renroria.yunlong.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SearchEditText;
import com.renroria.yunlong.view.SimpleOptionView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllPersonChooseActivity_ViewBinding implements Unbinder {
    private AllPersonChooseActivity target;

    @UiThread
    public AllPersonChooseActivity_ViewBinding(AllPersonChooseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllPersonChooseActivity_ViewBinding(AllPersonChooseActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type, so a layout change fails during binding.
        target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", SearchEditText.class);
        target.rlSerchBar = Utils.findRequiredViewAsType(source, R.id.rl_serch_bar, "field 'rlSerchBar'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllPersonChooseActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binding keeps no reference to the activity
        // afterward.
        this.target = null;

        // After unbind the activity's view fields are null, which is why its onException tests
        // refreshLayout before using it.
        target.simpleTileView = null;
        target.etSearch = null;
        target.rlSerchBar = null;
        target.recyclerView = null;
        target.stateLayout = null;
        target.refreshLayout = null;
    }
}
