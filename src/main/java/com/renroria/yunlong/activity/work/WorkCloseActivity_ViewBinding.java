/*
 * Binds and releases the nine view fields of WorkCloseActivity, including tvTitleName and ivEnter.
 * ButterKnife.bind(activity) constructs it, and the constructor looks up each view by id and
 * assigns it to the matching package-private field of the activity. findRequiredViewAsType throws
 * if the layout lacks an id or the view has another type, so activity_close must provide all nine.
 */
package com.renroria.yunlong.activity.work;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class WorkCloseActivity_ViewBinding implements Unbinder {
    /**
     * target is set by the constructor and nulled by unbind, which is how a repeated unbind is
     * detected and rejected.
     */
    private WorkCloseActivity target;

    public WorkCloseActivity_ViewBinding(WorkCloseActivity target) {
        // The one-argument form searches the whole window, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public WorkCloseActivity_ViewBinding(WorkCloseActivity target, View source) {
        this.target = target;

        target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
        target.tvInputTitle = Utils.findRequiredViewAsType(source, R.id.tv_input_title, "field 'tvInputTitle'", TextView.class);
        target.etInputContent = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'etInputContent'", EditText.class);
        target.tvInputNumber = Utils.findRequiredViewAsType(source, R.id.tv_input_number, "field 'tvInputNumber'", TextView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.ivEnter = Utils.findRequiredViewAsType(source, R.id.iv_enter, "field 'ivEnter'", ImageView.class);
    }

    @Override
    public void unbind() {
        WorkCloseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is reset to null, so any later access from the activity fails fast.
        target.simpleTileView = null;
        target.tvUserName = null;
        target.rlTitle = null;
        target.tvInputTitle = null;
        target.etInputContent = null;
        target.tvInputNumber = null;
        target.btnConfirm = null;
        target.tvTitleName = null;
        target.ivEnter = null;
    }
}
