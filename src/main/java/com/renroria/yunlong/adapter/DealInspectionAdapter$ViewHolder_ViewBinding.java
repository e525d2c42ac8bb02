/*
 * Wires the five views of an inspection row, name, status, code, time range and action button,
 * into the holder's fields and clears them on unbind.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class DealInspectionAdapter$ViewHolder_ViewBinding implements Unbinder {

    private DealInspectionAdapter.ViewHolder target;

    public DealInspectionAdapter$ViewHolder_ViewBinding(DealInspectionAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup searches source by id and casts to TextView, throwing with the quoted field
        // name if the view is absent.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvStartEnd = Utils.findRequiredViewAsType(source, R.id.tv_start_end, "field 'tvStartEnd'", TextView.class);
        target.buttonBlue = Utils.findRequiredViewAsType(source, R.id.button_blue, "field 'buttonBlue'", TextView.class);
    }

    @Override
    public void unbind() {
        DealInspectionAdapter.ViewHolder target = this.target;
        // Throws on a second call because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvStatus = null;
        target.tvCode = null;
        target.tvStartEnd = null;
        target.buttonBlue = null;

    }
}
