/*
 * Fills PhotoDisplayActivity's toolbar, viewPager and llContainer fields with the views found by
 * id, and clears them on unbind. The one-argument constructor searches the activity window's decor
 * view. findRequiredViewAsType fails if a view is missing or has the wrong type, and names the
 * field in the message.
 */
package com.renroria.yunlong.activity.work;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.HackyViewPager;

public class PhotoDisplayActivity_ViewBinding implements Unbinder {
    private PhotoDisplayActivity target;

    public PhotoDisplayActivity_ViewBinding(PhotoDisplayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhotoDisplayActivity_ViewBinding(PhotoDisplayActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", HackyViewPager.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PhotoDisplayActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.viewPager = null;
        target.llContainer = null;
    }
}
