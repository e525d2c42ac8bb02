/*
 * Connects ApplyDetailFragment's three view fields to the views with matching ids in the inflated
 * layout, and clears them again on unbind.
 */
package com.renroria.yunlong.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ApplyDetailFragment_ViewBinding implements Unbinder {
	private ApplyDetailFragment target;

	/**
	 * Each lookup throws, naming the field, if the id is missing or the view has another type, so
	 * the layout must provide all three views.
	 */
	public ApplyDetailFragment_ViewBinding(ApplyDetailFragment target, View source) {
		this.target = target;

		target.llTextfiled1 = Utils.findRequiredViewAsType(source, R.id.ll_textfiled1, "field 'llTextfiled1'", LinearLayout.class);
		target.tvAssetCount = Utils.findRequiredViewAsType(source, R.id.tv_asset_count, "field 'tvAssetCount'", TextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		ApplyDetailFragment target = this.target;
		// A binding can be cleared once; a second unbind throws instead of nulling the fields
		// again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.llTextfiled1 = null;
		target.tvAssetCount = null;
		target.recyclerView = null;
	}
}
