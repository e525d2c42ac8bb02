/*
 * Connects the confirm screen's layout views to the activity's fields and later clears them. The
 * constructor looks up each view by id inside a source view and stores it, already typed, on the
 * activity. unbind nulls the same fields once and leaves the binding unusable afterwards.
 */
package com.renroria.yunlong.activity.work;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.RatingBar;
import com.renroria.yunlong.view.SimpleOptionView;

public class WorkConfirmActivity_ViewBinding implements Unbinder {
    /**
     * This is the activity whose fields get filled. unbind sets it to null, which marks the
     * binding as spent.
     */
    private WorkConfirmActivity target;

    public WorkConfirmActivity_ViewBinding(WorkConfirmActivity target) {
        // Uses the window's decor view as the search root. Every id must therefore exist in the
        // activity's content, which has to be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public WorkConfirmActivity_ViewBinding(WorkConfirmActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
        // The quoted field text only appears in that error message.
        target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
        target.rbComfirmLeft = Utils.findRequiredViewAsType(source, R.id.rb_comfirm_left, "field 'rbComfirmLeft'", RadioButton.class);
        target.rbComfirmRight = Utils.findRequiredViewAsType(source, R.id.rb_comfirm_right, "field 'rbComfirmRight'", RadioButton.class);
        target.rgComfirm = Utils.findRequiredViewAsType(source, R.id.rg_comfirm, "field 'rgComfirm'", RadioGroup.class);
        target.rtbStarFives = Utils.findRequiredViewAsType(source, R.id.rtb_star_fives, "field 'rtbStarFives'", RatingBar.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        // rlLevel is looked up as a LinearLayout, so its declared field type and the layout
        // element must both match that class.
        target.rlLevel = Utils.findRequiredViewAsType(source, R.id.rl_level, "field 'rlLevel'", LinearLayout.class);
        target.tvInputTitle = Utils.findRequiredViewAsType(source, R.id.tv_input_title, "field 'tvInputTitle'", TextView.class);
        target.etInputContent = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'etInputContent'", EditText.class);
        target.tvInputNumber = Utils.findRequiredViewAsType(source, R.id.tv_input_number, "field 'tvInputNumber'", TextView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.rlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WorkConfirmActivity target = this.target;
        if (target == null) {
            // A second unbind call fails here instead of passing silently.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are reset, so the binding stops holding the activity. From
        // here on, any unbind call hits the check above.
        this.target = null;

        target.simpleTileView = null;
        target.rbComfirmLeft = null;
        target.rbComfirmRight = null;
        target.rgComfirm = null;
        target.rtbStarFives = null;
        target.tvLevel = null;
        target.rlLevel = null;
        target.tvInputTitle = null;
        target.etInputContent = null;
        target.tvInputNumber = null;
        target.btnConfirm = null;
        target.tvSign = null;
        target.rlSign = null;
    }
}
