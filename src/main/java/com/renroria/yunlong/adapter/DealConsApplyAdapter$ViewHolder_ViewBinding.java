/*
 * Wires the four text views of one list row into the holder's fields and later releases them; the
 * constructor must run before any field is read.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class DealConsApplyAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DealConsApplyAdapter.ViewHolder target;

    public DealConsApplyAdapter$ViewHolder_ViewBinding(DealConsApplyAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup searches source by id and casts to TextView, throwing with the quoted field
        // name if the view is absent.
        target.tvConsType = Utils.findRequiredViewAsType(source, R.id.tv_cons_type, "field 'tvConsType'", TextView.class);
        target.tvConsUnit = Utils.findRequiredViewAsType(source, R.id.tv_cons_unit, "field 'tvConsUnit'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        DealConsApplyAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvConsType = null;
        target.tvConsUnit = null;
        target.tvName = null;
        target.tvTime = null;

    }
}
