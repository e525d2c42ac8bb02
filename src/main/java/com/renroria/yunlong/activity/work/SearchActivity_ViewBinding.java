/*
 * Fills SearchActivity's simpleTileView and recyclerView fields with the views found by id, and
 * sets them back to null on unbind. The one-argument constructor searches the activity window's
 * decor view. findRequiredViewAsType fails if a view is missing or of another type.
 */
package com.renroria.yunlong.activity.work;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class SearchActivity_ViewBinding implements Unbinder {

	private SearchActivity target;

	public SearchActivity_ViewBinding(SearchActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public SearchActivity_ViewBinding(SearchActivity target, View source) {
		this.target = target;

		target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		SearchActivity target = this.target;
		// Because target is cleared first, calling unbind again throws IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.simpleTileView = null;
		target.recyclerView = null;
	}
}
