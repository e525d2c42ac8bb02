/*
 * Connects the row views of ApplyRelatetAdapter.BaoFeiViewHolder to its fields. The constructor
 * looks up five TextViews in the row and stores them on the holder, and unbind sets the same
 * fields back to null.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ApplyRelatetAdapter$BaoFeiViewHolder_ViewBinding implements Unbinder {
	/**
	 * This is the holder that receives the views. unbind sets it to null, which marks the binding
	 * as cleared.
	 */
	private ApplyRelatetAdapter.BaoFeiViewHolder target;

	public ApplyRelatetAdapter$BaoFeiViewHolder_ViewBinding(ApplyRelatetAdapter.BaoFeiViewHolder target,
			View source) {
		this.target = target;

		// Each lookup needs the id to exist in source as a TextView. If it does not, the error
		// names the quoted field.
		target.applyName = Utils.findRequiredViewAsType(source, R.id.apply_name, "field 'applyName'", TextView.class);
		target.applyStatus = Utils.findRequiredViewAsType(source, R.id.apply_status, "field 'applyStatus'", TextView.class);
		target.tvTextPerson = Utils.findRequiredViewAsType(source, R.id.tv_text_person, "field 'tvTextPerson'", TextView.class);
		target.tvTextAsset = Utils.findRequiredViewAsType(source, R.id.tv_text_asset, "field 'tvTextAsset'", TextView.class);
		target.tvTextStartTime = Utils.findRequiredViewAsType(source, R.id.tv_text_start_time, "field 'tvTextStartTime'", TextView.class);
	}

	@Override
	public void unbind() {
		ApplyRelatetAdapter.BaoFeiViewHolder target = this.target;
		// A second call to unbind throws here, because the first call already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.applyName = null;
		target.applyStatus = null;
		target.tvTextPerson = null;
		target.tvTextAsset = null;
		target.tvTextStartTime = null;
	}
}
