/*
 * Connects five TextViews of the stock-return row to ApplyRelatetAdapter.TuiKuViewHolder, and
 * unbind sets them to null again.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ApplyRelatetAdapter$TuiKuViewHolder_ViewBinding implements Unbinder {
	/**
	 * This is the holder that receives the views. unbind sets it to null to mark the binding as
	 * cleared.
	 */
	private ApplyRelatetAdapter.TuiKuViewHolder target;

	public ApplyRelatetAdapter$TuiKuViewHolder_ViewBinding(ApplyRelatetAdapter.TuiKuViewHolder target,
			View source) {
		this.target = target;

		// Each id must exist in source as a TextView, or the lookup fails with an error naming the
		// quoted field.
		target.applyName = Utils.findRequiredViewAsType(source, R.id.apply_name, "field 'applyName'", TextView.class);
		target.applyStatus = Utils.findRequiredViewAsType(source, R.id.apply_status, "field 'applyStatus'", TextView.class);
		target.tvTextPerson = Utils.findRequiredViewAsType(source, R.id.tv_text_person, "field 'tvTextPerson'", TextView.class);
		target.tvTextAsset = Utils.findRequiredViewAsType(source, R.id.tv_text_asset, "field 'tvTextAsset'", TextView.class);
		target.tvTextStartTime = Utils.findRequiredViewAsType(source, R.id.tv_text_start_time, "field 'tvTextStartTime'", TextView.class);
	}

	@Override
	public void unbind() {
		ApplyRelatetAdapter.TuiKuViewHolder target = this.target;
		// A second unbind throws, because target has already been cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.applyName = null;
		target.applyStatus = null;
		target.tvTextPerson = null;
		target.tvTextAsset = null;
		target.tvTextStartTime = null;
	}
}
