/*
 * Connects the create-point activity's view fields to the views in its layout and later
 * disconnects them. The constructor looks up each id in a root view, checks the view's type and
 * assigns it to the matching field. unbind() then sets every one of those fields back to null and
 * may run only once.
 */
package com.renroria.yunlong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

/**
 * Holds the activity until unbind, which is how a second unbind is detected.
 */
public class CreateInspectionPointActivity_ViewBinding implements Unbinder {
    private CreateInspectionPointActivity target;

    /**
     * Uses the window's decor view as the root, so the layout must already be set before binding,
     * as onCreate does.
     */
    public CreateInspectionPointActivity_ViewBinding(CreateInspectionPointActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreateInspectionPointActivity_ViewBinding(CreateInspectionPointActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error that names the field when the id is missing or the view
        // is of another type, so the layout must contain every one of these ids.
        target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
        target.tvPointName = Utils.findRequiredViewAsType(source, R.id.tv_point_name, "field 'tvPointName'", TextView.class);
        target.tvPointGroup = Utils.findRequiredViewAsType(source, R.id.tv_point_group, "field 'tvPointGroup'", TextView.class);
        target.rgRadio = Utils.findRequiredViewAsType(source, R.id.rg_radio, "field 'rgRadio'", RadioGroup.class);
        target.tvPlaceArea = Utils.findRequiredViewAsType(source, R.id.tv_place_area, "field 'tvPlaceArea'", TextView.class);
        target.etPlaceDetail = Utils.findRequiredViewAsType(source, R.id.et_place_detail, "field 'etPlaceDetail'", EditText.class);
        target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
        target.tvInstruction = Utils.findRequiredViewAsType(source, R.id.tv_instruction, "field 'tvInstruction'", TextView.class);
        target.tvTwoNumber = Utils.findRequiredViewAsType(source, R.id.tv_two_number, "field 'tvTwoNumber'", TextView.class);
        target.tvIndexCount = Utils.findRequiredViewAsType(source, R.id.tv_index_count, "field 'tvIndexCount'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
        target.btSendWork = Utils.findRequiredViewAsType(source, R.id.bt_send_work, "field 'btSendWork'", Button.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CreateInspectionPointActivity target = this.target;
        // A second call fails here, because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the activity stop referencing its views after unbinding.
        target.simpleTileView = null;
        target.tvPointName = null;
        target.tvPointGroup = null;
        target.rgRadio = null;
        target.tvPlaceArea = null;
        target.etPlaceDetail = null;
        target.etDescribe = null;
        target.tvInstruction = null;
        target.tvTwoNumber = null;
        target.tvIndexCount = null;
        target.recyclerView = null;
        target.parent = null;
        target.btSendWork = null;
        target.llRoot = null;
    }
}
