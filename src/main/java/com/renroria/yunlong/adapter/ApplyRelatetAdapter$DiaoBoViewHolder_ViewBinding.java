/*
 * Connects twelve views of the transfer row to ApplyRelatetAdapter.DiaoBoViewHolder. These are ten
 * TextViews, split into title and text pairs, plus the row's ConstraintLayout and RelativeLayout
 * containers. The constructor stores each view on the holder, and unbind clears the same twelve
 * fields. ApplyRelatetAdapter.onBindViewHolder writes only to the text views, the status and the
 * name. The titles and containers are bound but left unchanged there.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class ApplyRelatetAdapter$DiaoBoViewHolder_ViewBinding implements Unbinder {
	/**
	 * This is the holder that owns the bound fields. unbind sets it to null so that a second
	 * unbind can be detected.
	 */
	private ApplyRelatetAdapter.DiaoBoViewHolder target;

	public ApplyRelatetAdapter$DiaoBoViewHolder_ViewBinding(ApplyRelatetAdapter.DiaoBoViewHolder target,
			View source) {
		this.target = target;

		target.applyName = Utils.findRequiredViewAsType(source, R.id.apply_name, "field 'applyName'", TextView.class);
		target.applyStatus = Utils.findRequiredViewAsType(source, R.id.apply_status, "field 'applyStatus'", TextView.class);
		// The title and text views come in pairs for person, asset, start time and department.
		// Each id must exist in the layout as a TextView.
		target.tvTitlePerson = Utils.findRequiredViewAsType(source, R.id.tv_title_person, "field 'tvTitlePerson'", TextView.class);
		target.tvTextPerson = Utils.findRequiredViewAsType(source, R.id.tv_text_person, "field 'tvTextPerson'", TextView.class);
		target.tvTitleAsset = Utils.findRequiredViewAsType(source, R.id.tv_title_asset, "field 'tvTitleAsset'", TextView.class);
		target.tvTextAsset = Utils.findRequiredViewAsType(source, R.id.tv_text_asset, "field 'tvTextAsset'", TextView.class);
		target.tvTitleStartTime = Utils.findRequiredViewAsType(source, R.id.tv_title_start_time, "field 'tvTitleStartTime'", TextView.class);
		target.tvTextStartTime = Utils.findRequiredViewAsType(source, R.id.tv_text_start_time, "field 'tvTextStartTime'", TextView.class);
		target.tvTitleDepartment = Utils.findRequiredViewAsType(source, R.id.tv_title_department, "field 'tvTitleDepartment'", TextView.class);
		target.tvTextDepartment = Utils.findRequiredViewAsType(source, R.id.tv_text_department, "field 'tvTextDepartment'", TextView.class);
		// The two containers are looked up with their own layout classes, not TextView. The lookup
		// fails if the view with that id has a different type.
		target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
		target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
		ApplyRelatetAdapter.DiaoBoViewHolder target = this.target;
		// This throws if unbind has already run. Since target is cleared first, the fields below
		// are nulled only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.applyName = null;
		target.applyStatus = null;
		target.tvTitlePerson = null;
		target.tvTextPerson = null;
		target.tvTitleAsset = null;
		target.tvTextAsset = null;
		target.tvTitleStartTime = null;
		target.tvTextStartTime = null;
		target.tvTitleDepartment = null;
		target.tvTextDepartment = null;
		target.parent = null;
		target.relativeLayout = null;
	}
}
