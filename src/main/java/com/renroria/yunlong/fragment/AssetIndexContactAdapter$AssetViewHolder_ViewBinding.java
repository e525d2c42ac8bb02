/*
 * Binds the edit button, title and value views of an asset row onto
 * AssetIndexContactAdapter.AssetViewHolder; each lookup fails at once if its id is missing or of
 * the wrong class. unbind clears all three fields and throws if the binding was already cleared.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class AssetIndexContactAdapter$AssetViewHolder_ViewBinding implements Unbinder {
    private AssetIndexContactAdapter.AssetViewHolder target;

    public AssetIndexContactAdapter$AssetViewHolder_ViewBinding(AssetIndexContactAdapter.AssetViewHolder target, View source) {
        this.target = target;

        target.buttonBlue = Utils.findRequiredViewAsType(source, R.id.button_blue, "field 'buttonBlue'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    }

    @Override
    public void unbind() {
        AssetIndexContactAdapter.AssetViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind call throws instead of running
        // again.
        this.target = null;

        target.buttonBlue = null;
        target.tvTitle = null;
        target.tvValue = null;
    }
}
