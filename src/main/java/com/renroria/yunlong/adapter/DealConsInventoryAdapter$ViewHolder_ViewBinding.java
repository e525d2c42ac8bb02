/*
 * Wires the five views of an inventory list row, name, status, code and the edit and delete
 * buttons, into the holder's fields and clears them again on unbind.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class DealConsInventoryAdapter$ViewHolder_ViewBinding implements Unbinder {

    private DealConsInventoryAdapter.ViewHolder target;

    public DealConsInventoryAdapter$ViewHolder_ViewBinding(DealConsInventoryAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup searches source by id and casts to TextView, throwing with the quoted field
        // name if the view is absent; the buttons are therefore TextViews too.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvTextCode = Utils.findRequiredViewAsType(source, R.id.tv_text_code, "field 'tvTextCode'", TextView.class);
        target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", TextView.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    }

    @Override
    public void unbind() {
        DealConsInventoryAdapter.ViewHolder target = this.target;
        // Throws if unbind already ran, since target is nulled before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvStatus = null;
        target.tvTextCode = null;
        target.btnEdit = null;
        target.btnDelete = null;

    }
}
