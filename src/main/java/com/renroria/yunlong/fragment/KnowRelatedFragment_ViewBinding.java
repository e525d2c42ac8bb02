/*
 * Connects a KnowRelatedFragment's recyclerView and stateLayout fields to views found by id inside
 * a source view, and nulls them again on unbind. The constructor throws if either view is missing
 * or has the wrong type.
 */
package com.renroria.yunlong.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;

public class KnowRelatedFragment_ViewBinding implements Unbinder {
    private KnowRelatedFragment target;

    public KnowRelatedFragment_ViewBinding(KnowRelatedFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    public void unbind() {
        KnowRelatedFragment target = this.target;
        // A second unbind call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.stateLayout = null;
    }
}
