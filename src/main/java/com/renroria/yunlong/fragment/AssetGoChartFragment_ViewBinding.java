/*
 * Fills each view field of AssetGoChartFragment from the inflated layout and later clears them
 * again. The constructor looks up each id under source and checks its class, so a missing view, or
 * one of the wrong type, fails at once rather than at first use. unbind sets every field back to
 * null and may run only once per binding.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.renroria.yunlong.R;

public class AssetGoChartFragment_ViewBinding implements Unbinder {
    private AssetGoChartFragment target;

    public AssetGoChartFragment_ViewBinding(AssetGoChartFragment target, View source) {
        this.target = target;

        target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
        target.rbMouth = Utils.findRequiredViewAsType(source, R.id.rb_mouth, "field 'rbMouth'", RadioButton.class);
        target.rbWeek = Utils.findRequiredViewAsType(source, R.id.rb_week, "field 'rbWeek'", RadioButton.class);
        target.rbDay = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'rbDay'", RadioButton.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.mChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'mChart'", PieChart.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AssetGoChartFragment target = this.target;
        // A second unbind finds target already null and throws, so callers must release a binding
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the fragment's view fields are null, so no code may touch them once the
        // view is destroyed.
        target.rbAll = null;
        target.rbMouth = null;
        target.rbWeek = null;
        target.rbDay = null;
        target.rg = null;
        target.mChart = null;
        target.tvTime = null;
        target.llContainer = null;
    }
}
