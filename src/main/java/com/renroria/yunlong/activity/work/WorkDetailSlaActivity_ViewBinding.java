/*
 * Connects the SLA detail screen's views to the activity's annotated fields. These are the title
 * bar; the state, time and used-time labels for three stages; the close button; and the three
 * stage rows. The constructor fills each field from the source view, and unbind nulls the same
 * fields once.
 */
package com.renroria.yunlong.activity.work;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class WorkDetailSlaActivity_ViewBinding implements Unbinder {
    private WorkDetailSlaActivity target;

    /**
     * The single-argument form searches the decor view, so it only works after setContentView.
     */
    public WorkDetailSlaActivity_ViewBinding(WorkDetailSlaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WorkDetailSlaActivity_ViewBinding(WorkDetailSlaActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup throw, naming the field in its
        // message.
        target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
        target.tvResponseState = Utils.findRequiredViewAsType(source, R.id.tv_response_state, "field 'tvResponseState'", TextView.class);
        target.tvResponseTime = Utils.findRequiredViewAsType(source, R.id.tv_response_time, "field 'tvResponseTime'", TextView.class);
        target.tvResponseUse = Utils.findRequiredViewAsType(source, R.id.tv_response_use, "field 'tvResponseUse'", TextView.class);
        target.tvArriveState = Utils.findRequiredViewAsType(source, R.id.tv_arrive_state, "field 'tvArriveState'", TextView.class);
        target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
        target.tvArriveUse = Utils.findRequiredViewAsType(source, R.id.tv_arrive_use, "field 'tvArriveUse'", TextView.class);
        target.tvDealState = Utils.findRequiredViewAsType(source, R.id.tv_deal_state, "field 'tvDealState'", TextView.class);
        target.tvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tvDealTime'", TextView.class);
        target.tvDealUse = Utils.findRequiredViewAsType(source, R.id.tv_deal_use, "field 'tvDealUse'", TextView.class);
        target.btnSla = Utils.findRequiredViewAsType(source, R.id.btn_sla, "field 'btnSla'", Button.class);
        // These three row containers are what the activity's setData hides when a stage flag is
        // neither "1" nor "0".
        target.rlResponse = Utils.findRequiredViewAsType(source, R.id.rl_response, "field 'rlResponse'", RelativeLayout.class);
        target.rlArrive = Utils.findRequiredViewAsType(source, R.id.rl_arrive, "field 'rlArrive'", RelativeLayout.class);
        target.rlDeal = Utils.findRequiredViewAsType(source, R.id.rl_deal, "field 'rlDeal'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before the views are reset.
        WorkDetailSlaActivity target = this.target;
        if (target == null) {
            // Calling unbind twice ends here with an exception.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After these lines, any use of these fields in the activity meets null.
        target.simpleTileView = null;
        target.tvResponseState = null;
        target.tvResponseTime = null;
        target.tvResponseUse = null;
        target.tvArriveState = null;
        target.tvArriveTime = null;
        target.tvArriveUse = null;
        target.tvDealState = null;
        target.tvDealTime = null;
        target.tvDealUse = null;
        target.btnSla = null;
        target.rlResponse = null;
        target.rlArrive = null;
        target.rlDeal = null;
    }
}
