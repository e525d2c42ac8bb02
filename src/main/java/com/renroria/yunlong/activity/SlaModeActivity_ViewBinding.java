/*
 * Connects SlaModeActivity's view fields to the views with matching ids, looking each one up under
 * the given root and casting it to the field's type. The one-argument constructor uses the
 * activity's decor view as that root. A missing view makes the lookup fail with a message naming
 * the field. unbind nulls every field so the activity stops holding the views, and a second call
 * throws.
 */
package com.renroria.yunlong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SlaModeActivity_ViewBinding implements Unbinder {
    /**
     * The only state; null means the bindings have been released.
     */
    private SlaModeActivity target;

    public SlaModeActivity_ViewBinding(SlaModeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Views are looked up under source, so it must already hold the inflated layout.
     */
    public SlaModeActivity_ViewBinding(SlaModeActivity target, View source) {
        this.target = target;

        target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SlaModeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.simpleTileView = null;
        target.recyclerView = null;
        target.ivTop = null;
        target.stateLayout = null;
        target.refreshLayout = null;
        target.parent = null;
    }
}
