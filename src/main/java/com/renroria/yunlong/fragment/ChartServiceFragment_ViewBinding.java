/*
 * Connects six views in the fragment's inflated layout to its fields: four chart choice buttons,
 * their group and a pager. The constructor fills the fields from the source view, and unbind()
 * clears them again. Lookups use ButterKnife's required-view helper, so a layout that lacks one of
 * these ids, or has it with another type, fails at bind time rather than leaving a field null.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.NoScrollViewPager;

public class ChartServiceFragment_ViewBinding implements Unbinder {

    /**
     * Holds the bound fragment until unbind(); it being null is what marks the bindings as
     * cleared.
     */
    private ChartServiceFragment target;

    public ChartServiceFragment_ViewBinding(ChartServiceFragment target, View source) {
        this.target = target;

        target.rbResolution = Utils.findRequiredViewAsType(source, R.id.rb_resolution, "field 'rbResolution'", RadioButton.class);
        target.rbSla = Utils.findRequiredViewAsType(source, R.id.rb_sla, "field 'rbSla'", RadioButton.class);
        target.rbSatisfied = Utils.findRequiredViewAsType(source, R.id.rb_satisfied, "field 'rbSatisfied'", RadioButton.class);
        target.rbComplaint = Utils.findRequiredViewAsType(source, R.id.rb_complaint, "field 'rbComplaint'", RadioButton.class);
        target.rgChart = Utils.findRequiredViewAsType(source, R.id.rg_chart, "field 'rgChart'", RadioGroup.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        ChartServiceFragment target = this.target;
        // unbind() works once: the first call nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the fragment's references to the destroyed view tree.
        target.rbResolution = null;
        target.rbSla = null;
        target.rbSatisfied = null;
        target.rbComplaint = null;
        target.rgChart = null;
        target.viewPager = null;
    }
}
