/*
 * Fills ProjectSelectActivity's simpleTileView, recyclerView and stateLayout fields with the views
 * found by id, and clears them again on unbind. The one-argument constructor looks in the activity
 * window's decor view. findRequiredViewAsType fails when a view is absent or not of the expected
 * type, and its message names the field.
 */
package com.renroria.yunlong.activity.work;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class ProjectSelectActivity_ViewBinding implements Unbinder {
    private ProjectSelectActivity target;

    public ProjectSelectActivity_ViewBinding(ProjectSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProjectSelectActivity_ViewBinding(ProjectSelectActivity target, View source) {
        this.target = target;

        target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    public void unbind() {
        ProjectSelectActivity target = this.target;
        // Nulling target first makes unbind usable once; a later call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.simpleTileView = null;
        target.recyclerView = null;
        target.stateLayout = null;
    }
}
