/*
 * Binds the two views of an asset type row, the edit button and the title, onto
 * AssetIndexContactAdapter.AssetTypeViewHolder, failing at once if either id is missing or has the
 * wrong class. unbind nulls both fields and throws if called a second time.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class AssetIndexContactAdapter$AssetTypeViewHolder_ViewBinding implements Unbinder {
    private AssetIndexContactAdapter.AssetTypeViewHolder target;

    public AssetIndexContactAdapter$AssetTypeViewHolder_ViewBinding(AssetIndexContactAdapter.AssetTypeViewHolder target, View source) {
        this.target = target;

        target.buttonBlue = Utils.findRequiredViewAsType(source, R.id.button_blue, "field 'buttonBlue'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        AssetIndexContactAdapter.AssetTypeViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw.
        this.target = null;

        target.buttonBlue = null;
        target.tvTitle = null;
    }
}
