/*
 * Binds ApplyMenuActivity's back button and grid list to their layout views and sets them to null
 * on unbind. The one-argument constructor searches the window's decor view. A missing or wrongly
 * typed view throws during binding, and a second unbind throws.
 */
package com.renroria.yunlong.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ApplyMenuActivity_ViewBinding implements Unbinder {
    private ApplyMenuActivity target;

    @UiThread
    public ApplyMenuActivity_ViewBinding(ApplyMenuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyMenuActivity_ViewBinding(ApplyMenuActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyMenuActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so the binding no longer
        // holds the activity.
        this.target = null;

        target.ivBack = null;
        target.recyclerView = null;
    }
}
