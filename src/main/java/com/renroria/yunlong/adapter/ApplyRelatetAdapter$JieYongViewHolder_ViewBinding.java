/*
 * Connects six TextViews of the borrow row to ApplyRelatetAdapter.JieYongViewHolder, including the
 * end-time view. unbind clears all six fields.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ApplyRelatetAdapter$JieYongViewHolder_ViewBinding implements Unbinder {
	/**
	 * This is the holder being filled. unbind sets it to null so that a repeated unbind can be
	 * detected.
	 */
	private ApplyRelatetAdapter.JieYongViewHolder target;

	public ApplyRelatetAdapter$JieYongViewHolder_ViewBinding(ApplyRelatetAdapter.JieYongViewHolder target,
			View source) {
		this.target = target;

		// Each id must be present in source as a TextView, or the lookup fails with an error
		// naming the quoted field.
		target.applyName = Utils.findRequiredViewAsType(source, R.id.apply_name, "field 'applyName'", TextView.class);
		target.applyStatus = Utils.findRequiredViewAsType(source, R.id.apply_status, "field 'applyStatus'", TextView.class);
		target.tvTextPerson = Utils.findRequiredViewAsType(source, R.id.tv_text_person, "field 'tvTextPerson'", TextView.class);
		target.tvTextAsset = Utils.findRequiredViewAsType(source, R.id.tv_text_asset, "field 'tvTextAsset'", TextView.class);
		target.tvTextStartTime = Utils.findRequiredViewAsType(source, R.id.tv_text_start_time, "field 'tvTextStartTime'", TextView.class);
		// The end-time view is filled from expectEndTime by ApplyRelatetAdapter.onBindViewHolder.
		target.tvTextEndTime = Utils.findRequiredViewAsType(source, R.id.tv_text_end_time, "field 'tvTextEndTime'", TextView.class);
	}

	@Override
	public void unbind() {
		ApplyRelatetAdapter.JieYongViewHolder target = this.target;
		// A second unbind throws, because target was already cleared.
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
