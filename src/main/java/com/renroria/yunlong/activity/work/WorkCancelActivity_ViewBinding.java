/*
 * Binds and releases the view fields of WorkCancelActivity. ButterKnife.bind(activity) constructs
 * it, and the constructor looks up five views by id and writes them into the activity's
 * package-private fields. findRequiredViewAsType throws if an id is missing from the layout or has
 * the wrong type, so the layout set in onCreate must contain all five. unbind nulls those fields
 * and may run only once, since a second call throws IllegalStateException.
 */
package com.renroria.yunlong.activity.work;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class WorkCancelActivity_ViewBinding implements Unbinder {
    private WorkCancelActivity target;

    public WorkCancelActivity_ViewBinding(WorkCancelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WorkCancelActivity_ViewBinding(WorkCancelActivity target, View source) {
        this.target = target;

        target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
        target.tvInputTitle = Utils.findRequiredViewAsType(source, R.id.tv_input_title, "field 'tvInputTitle'", TextView.class);
        target.etInputContent = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'etInputContent'", EditText.class);
        target.tvInputNumber = Utils.findRequiredViewAsType(source, R.id.tv_input_number, "field 'tvInputNumber'", TextView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    }

    @Override
    public void unbind() {
        WorkCancelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.simpleTileView = null;
        target.tvInputTitle = null;
        target.etInputContent = null;
        target.tvInputNumber = null;
        target.btnConfirm = null;
    }
}
