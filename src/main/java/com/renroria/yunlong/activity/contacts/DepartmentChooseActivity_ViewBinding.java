/*
 * Binds DepartmentChooseActivity's title view and department RecyclerView by id for ButterKnife.
 * The one-argument constructor searches the window decor view. unbind nulls both fields and the
 * target.
 */
package com.renroria.yunlong.activity.contacts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class DepartmentChooseActivity_ViewBinding implements Unbinder {
    private DepartmentChooseActivity target;

    @UiThread
    public DepartmentChooseActivity_ViewBinding(DepartmentChooseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DepartmentChooseActivity_ViewBinding(DepartmentChooseActivity target, View source) {
        this.target = target;

        // A missing id or a mismatched view type raises an exception that names the field.
        target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
        target.rlvDepartment = Utils.findRequiredViewAsType(source, R.id.rlv_department, "field 'rlvDepartment'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DepartmentChooseActivity target = this.target;
        // Clearing target first makes a repeated unbind throw instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.simpleTileView = null;
        target.rlvDepartment = null;
    }
}
