/*
 * Connects four row TextViews to the fields of ApplyRelatetAdapter.BiangengViewHolder and clears
 * them again in unbind. This layout has no asset view.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ApplyRelatetAdapter$BiangengViewHolder_ViewBinding implements Unbinder {
	/**
	 * This is the holder being filled. Setting it to null in unbind marks the binding as cleared.
	 */
	private ApplyRelatetAdapter.BiangengViewHolder target;

	public ApplyRelatetAdapter$BiangengViewHolder_ViewBinding(ApplyRelatetAdapter.BiangengViewHolder target,
			View source) {
		this.target = target;

		// Every id must be present in source as a TextView, or the lookup fails with an error that
		// names the quoted field.
		target.applyName = Utils.findRequiredViewAsType(source, R.id.apply_name, "field 'applyName'", TextView.class);
		target.applyStatus = Utils.findRequiredViewAsType(source, R.id.apply_status, "field 'applyStatus'", TextView.class);
		target.tvTextPerson = Utils.findRequiredViewAsType(source, R.id.tv_text_person, "field 'tvTextPerson'", TextView.class);
		target.tvTextStartTime = Utils.findRequiredViewAsType(source, R.id.tv_text_start_time, "field 'tvTextStartTime'", TextView.class);
	}

	@Override
	public void unbind() {
		ApplyRelatetAdapter.BiangengViewHolder target = this.target;
		// Calling unbind twice throws, because target is already null after the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.applyName = null;
		target.applyStatus = null;
		target.tvTextPerson = null;
		target.tvTextStartTime = null;
	}
}
