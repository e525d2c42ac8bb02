/*
 * Binds the department screen's seven view fields from its layout and clears them again. The
 * one-argument constructor searches the activity's decor view. The two-argument constructor looks
 * each id up under the given root and assigns it to the matching field. unbind nulls every field
 * and drops the target, so a second call throws an IllegalStateException.
 */
package com.renroria.yunlong.activity.contacts;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SearchImage;
import com.renroria.yunlong.view.SimpleOptionView;

public class SeeContactsByDepartmentActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value here marks the bindings as already cleared.
     */
    private SeeContactsByDepartmentActivity target;

    public SeeContactsByDepartmentActivity_ViewBinding(SeeContactsByDepartmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SeeContactsByDepartmentActivity_ViewBinding(SeeContactsByDepartmentActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the id is missing or the view
        // has another type, so the layout must contain all seven ids.
        target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
        target.lvFunctionList = Utils.findRequiredViewAsType(source, R.id.lv_function_list, "field 'lvFunctionList'", ListView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.searchImage = Utils.findRequiredViewAsType(source, R.id.search_image, "field 'searchImage'", SearchImage.class);
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
        target.rlvBottomContact = Utils.findRequiredViewAsType(source, R.id.rlv_bottom_contact, "field 'rlvBottomContact'", RecyclerView.class);
        target.pannelBottom = Utils.findRequiredViewAsType(source, R.id.pannel_bottom, "field 'pannelBottom'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SeeContactsByDepartmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the activity's view fields are null, so code that runs after unbind must
        // not touch them.
        target.simpleTileView = null;
        target.lvFunctionList = null;
        target.swipeRefresh = null;
        target.searchImage = null;
        target.btnCommit = null;
        target.rlvBottomContact = null;
        target.pannelBottom = null;
    }
}
