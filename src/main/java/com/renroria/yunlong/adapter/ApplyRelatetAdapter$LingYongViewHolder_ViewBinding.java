/*
 * Connects six TextViews of the requisition row to ApplyRelatetAdapter.LingYongViewHolder,
 * including the end-time view. unbind sets all six back to null.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ApplyRelatetAdapter$LingYongViewHolder_ViewBinding implements Unbinder {
	/**
	 * This is the holder being filled. A null value means the binding has already been cleared by
	 * unbind.
	 */
	private ApplyRelatetAdapter.LingYongViewHolder target;

	public ApplyRelatetAdapter$LingYongViewHolder_ViewBinding(ApplyRelatetAdapter.LingYongViewHolder target,
			View source) {
		this.target = target;

		// Each lookup requires a TextView with that id in source. If it is missing, the error
		// names the quoted field.
		target.applyName = Utils.findRequiredViewAsType(source, R.id.apply_name, "field 'applyName'", TextView.class);
		target.applyStatus = Utils.findRequiredViewAsType(source, R.id.apply_status, "field 'applyStatus'", TextView.class);
		target.tvTextPerson = Utils.findRequiredViewAsType(source, R.id.tv_text_person, "field 'tvTextPerson'", TextView.class);
		target.tvTextAsset = Utils.findRequiredViewAsType(source, R.id.tv_text_asset, "field 'tvTextAsset'", TextView.class);
		target.tvTextStartTime = Utils.findRequiredViewAsType(source, R.id.tv_text_start_time, "field 'tvTextStartTime'", TextView.class);
		// ApplyRelatetAdapter.onBindViewHolder writes expectEndTime into this view.
		target.tvTextEndTime = Utils.findRequiredViewAsType(source, R.id.tv_text_end_time, "field 'tvTextEndTime'", TextView.class);
	}

	@Override
	public void unbind() {
		ApplyRelatetAdapter.LingYongViewHolder target = this.target;
		// A repeated unbind throws, because the first call set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.applyName = null;
		target.applyStatus = null;
		target.tvTextPerson = null;
		target.tvTextAsset = null;
		target.tvTextStartTime = null;
		target.tvTextEndTime = null;
	}
}
