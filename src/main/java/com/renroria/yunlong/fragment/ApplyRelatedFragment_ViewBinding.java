/*
 * Looks up ApplyRelatedFragment's list and state layout by id in the inflated layout, throwing if
 * either is missing, and clears both fields on unbind.
 */
package com.renroria.yunlong.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;

public class ApplyRelatedFragment_ViewBinding implements Unbinder {
	private ApplyRelatedFragment target;

	public ApplyRelatedFragment_ViewBinding(ApplyRelatedFragment target, View source) {
		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
	}

	@Override
	public void unbind() {
		ApplyRelatedFragment target = this.target;
		// Nulling target before clearing the fields makes the binding single-use, so a second
		// unbind throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.stateLayout = null;
	}
}
