/*
 * Connects five TextViews of the return row to ApplyRelatetAdapter.GuiHuanViewHolder, and unbind
 * sets them to null again.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ApplyRelatetAdapter$GuiHuanViewHolder_ViewBinding implements Unbinder {
	/**
	 * This is the holder being filled. A null value here means unbind has already been called.
	 */
	private ApplyRelatetAdapter.GuiHuanViewHolder target;

	public ApplyRelatetAdapter$GuiHuanViewHolder_ViewBinding(ApplyRelatetAdapter.GuiHuanViewHolder target,
			View source) {
		this.target = target;

		// The lookup requires each id to be a TextView in source. Otherwise it fails and names the
		// quoted field.
		target.applyName = Utils.findRequiredViewAsType(source, R.id.apply_name, "field 'applyName'", TextView.class);
		target.applyStatus = Utils.findRequiredViewAsType(source, R.id.apply_status, "field 'applyStatus'", TextView.class);
		target.tvTextPerson = Utils.findRequiredViewAsType(source, R.id.tv_text_person, "field 'tvTextPerson'", TextView.class);
		target.tvTextAsset = Utils.findRequiredViewAsType(source, R.id.tv_text_asset, "field 'tvTextAsset'", TextView.class);
		target.tvTextStartTime = Utils.findRequiredViewAsType(source, R.id.tv_text_start_time, "field 'tvTextStartTime'", TextView.class);
	}

	@Override
	public void unbind() {
		ApplyRelatetAdapter.GuiHuanViewHolder target = this.target;
		// A repeated unbind throws, because the first call set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.applyName = null;
		target.applyStatus = null;
		target.tvTextPerson = null;
		target.tvTextAsset = null;
		target.tvTextStartTime = null;
	}
}
