/*
 * Connects the view fields of CommonSearchActivity to the views in its layout and later clears
 * them again. The one-argument constructor searches under the window's decor view. The
 * two-argument one searches the given source view and fills all twelve fields with ButterKnife's
 * findRequiredViewAsType, which fails when an id is missing or has another type. unbind nulls the
 * same fields and can succeed only once per binding.
 */
package com.renroria.yunlong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SearchImage;

/**
 * Holds the target only until unbind; a null target marks the binding as already cleared.
 */
public class CommonSearchActivity_ViewBinding implements Unbinder {
    private CommonSearchActivity target;

    /**
     * Searching the decor view finds the layout's views only after the activity has set its
     * content view.
     */
    public CommonSearchActivity_ViewBinding(CommonSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each description string names its field and appears in the error when its view is missing or
     * of the wrong type.
     */
    public CommonSearchActivity_ViewBinding(CommonSearchActivity target, View source) {
        this.target = target;

        target.mImageView = Utils.findRequiredViewAsType(source, R.id.activity_search_img, "field 'mImageView'", SearchImage.class);
        target.searchCancel = Utils.findRequiredViewAsType(source, R.id.search_top_cancel, "field 'searchCancel'", LinearLayout.class);
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'searchEdit'", EditText.class);
        target.searchTop = Utils.findRequiredViewAsType(source, R.id.activity_search_top, "field 'searchTop'", RelativeLayout.class);
        target.searchLine = Utils.findRequiredViewAsType(source, R.id.activity_search_line, "field 'searchLine'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
        target.rlvBottomContact = Utils.findRequiredViewAsType(source, R.id.rlv_bottom_contact, "field 'rlvBottomContact'", RecyclerView.class);
        target.pannelBottom = Utils.findRequiredViewAsType(source, R.id.pannel_bottom, "field 'pannelBottom'", RelativeLayout.class);
        target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second call throws IllegalStateException because the first call nulled target; nulling
        // the fields drops the activity's references to its views.
        CommonSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageView = null;
        target.searchCancel = null;
        target.searchEdit = null;
        target.searchTop = null;
        target.searchLine = null;
        target.recyclerView = null;
        target.stateLayout = null;
        target.listview = null;
        target.btnCommit = null;
        target.rlvBottomContact = null;
        target.pannelBottom = null;
        target.tvCancle = null;
    }
}
