/*
 * Binds the activity's five annotated views by id and clears them again on unbind. The
 * one-argument constructor looks them up in the window's decor view. Utils.findRequiredViewAsType
 * throws if an id is missing or its view has the wrong type, so the layout must contain all five
 * views.
 */
package com.renroria.yunlong.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.NoScrollViewPager;

public class MoncheckSearchAssetActivity_ViewBinding implements Unbinder {
    private MoncheckSearchAssetActivity target;

    /**
     * The window must already have its content set, as it does after setContentView in onCreate.
     */
    public MoncheckSearchAssetActivity_ViewBinding(MoncheckSearchAssetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MoncheckSearchAssetActivity_ViewBinding(MoncheckSearchAssetActivity target, View source) {
        this.target = target;

        target.searchTopCancel = Utils.findRequiredViewAsType(source, R.id.search_top_cancel, "field 'searchTopCancel'", LinearLayout.class);
        target.searchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'searchContent'", EditText.class);
        target.activitySearchTop = Utils.findRequiredViewAsType(source, R.id.activity_search_top, "field 'activitySearchTop'", RelativeLayout.class);
        target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayoutCompat.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        MoncheckSearchAssetActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchTopCancel = null;
        target.searchContent = null;
        target.activitySearchTop = null;
        target.llTab = null;
        target.viewpager = null;
    }
}
