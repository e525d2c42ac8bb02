/*
 * Butter Knife binding that fills the comment fragment's four view fields from the inflated layout
 * and clears them again. Each lookup is required, so a layout missing one of these ids fails as
 * soon as it is bound. unbind can succeed only once: it drops the target first, and a second call
 * throws.
 */
package com.renroria.yunlong.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KnowCommentFrament_ViewBinding implements Unbinder {
    private KnowCommentFrament target;

    public KnowCommentFrament_ViewBinding(KnowCommentFrament target, View source) {
        this.target = target;

        target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    public void unbind() {
        KnowCommentFrament target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields is what lets the fragment's refreshLayout == null check in onSuccess
        // detect that its view is gone.
        target.simpleTileView = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.stateLayout = null;
    }
}
