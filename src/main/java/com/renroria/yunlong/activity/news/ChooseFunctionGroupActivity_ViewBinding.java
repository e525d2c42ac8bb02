/*
 * Connects the activity's annotated view fields to the views with those ids and clears them again.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * the given container. findRequiredViewAsType reports a missing view or a view of the wrong type.
 */
package com.renroria.yunlong.activity.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class ChooseFunctionGroupActivity_ViewBinding implements Unbinder {

    private ChooseFunctionGroupActivity target;


    public ChooseFunctionGroupActivity_ViewBinding(ChooseFunctionGroupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChooseFunctionGroupActivity_ViewBinding(ChooseFunctionGroupActivity target, View container) {
        this.target = target;

        target.simpleTileView = Utils.findRequiredViewAsType(container, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
        target.recyclerView = Utils.findRequiredViewAsType(container, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first call already cleared the target reference.
        ChooseFunctionGroupActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.simpleTileView = null;
        target.recyclerView = null;

    }
}
