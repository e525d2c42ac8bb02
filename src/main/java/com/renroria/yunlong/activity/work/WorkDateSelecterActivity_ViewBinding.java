/*
 * Connects the date-selection screen's title bar, completion label, four wheel pickers and button
 * to the activity's fields. unbind nulls them again for that activity.
 */
package com.renroria.yunlong.activity.work;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;
import com.renroria.yunlong.wheelview.WheelView;

public class WorkDateSelecterActivity_ViewBinding implements Unbinder {
    private WorkDateSelecterActivity target;

    public WorkDateSelecterActivity_ViewBinding(WorkDateSelecterActivity target) {
        // Searches the activity's decor view, so the content view must already be set when this is
        // called.
        this(target, target.getWindow().getDecorView());
    }

    public WorkDateSelecterActivity_ViewBinding(WorkDateSelecterActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has another class. A layout change
        // that drops one of these ids therefore fails at bind time, not later.
        target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
        target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        target.wlYmd = Utils.findRequiredViewAsType(source, R.id.wl_ymd, "field 'wlYmd'", WheelView.class);
        target.wlWeek = Utils.findRequiredViewAsType(source, R.id.wl_week, "field 'wlWeek'", WheelView.class);
        target.wlHour = Utils.findRequiredViewAsType(source, R.id.wl_hour, "field 'wlHour'", WheelView.class);
        target.wlMin = Utils.findRequiredViewAsType(source, R.id.wl_min, "field 'wlMin'", WheelView.class);
        target.buttonDetermine = Utils.findRequiredViewAsType(source, R.id.button_determine, "field 'buttonDetermine'", Button.class);
    }

    @Override
    public void unbind() {
        WorkDateSelecterActivity target = this.target;
        // Guards against unbinding twice; the second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropped before the field reset. After this point every unbind call ends at the check
        // above.
        this.target = null;

        target.simpleTileView = null;
        target.tvComplete = null;
        target.wlYmd = null;
        target.wlWeek = null;
        target.wlHour = null;
        target.wlMin = null;
        target.buttonDetermine = null;
    }
}
