/*
 * Binds the fifteen view fields of the enterprise screen and clears them again. These cover the
 * title bar, the search entry, the paged list, the state layout and the bottom selection panel.
 * The one-argument constructor searches the activity's decor view, and the two-argument one looks
 * each id up under the given root and assigns it to the matching field. unbind nulls all fifteen
 * fields and drops the target, so calling it twice throws an IllegalStateException.
 */
package com.renroria.yunlong.activity.contacts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pribevia.statelayout.StateLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SearchImage;

public class SeeContactsByEnterpriseActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value here means the bindings were already cleared.
     */
    private SeeContactsByEnterpriseActivity target;

    public SeeContactsByEnterpriseActivity_ViewBinding(SeeContactsByEnterpriseActivity target) {
        // The decor view is the activity window's root, so this form only works once
        // setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    public SeeContactsByEnterpriseActivity_ViewBinding(SeeContactsByEnterpriseActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the id is absent or the view
        // has another type, so the layout has to provide every one of these fifteen ids, title-bar
        // ids included.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        target.ivCont = Utils.findRequiredViewAsType(source, R.id.iv_cont, "field 'ivCont'", ImageView.class);
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        target.ivContacts = Utils.findRequiredViewAsType(source, R.id.iv_contacts, "field 'ivContacts'", ImageView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.ivScroll = Utils.findRequiredViewAsType(source, R.id.iv_scroll, "field 'ivScroll'", ImageView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
        target.searchImage = Utils.findRequiredViewAsType(source, R.id.search_image, "field 'searchImage'", SearchImage.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
        target.rlvBottomContact = Utils.findRequiredViewAsType(source, R.id.rlv_bottom_contact, "field 'rlvBottomContact'", RecyclerView.class);
        target.pannelBottom = Utils.findRequiredViewAsType(source, R.id.pannel_bottom, "field 'pannelBottom'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SeeContactsByEnterpriseActivity target = this.target;
        // Guards against a second unbind, which would otherwise null fields that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so any callback that reaches them once
        // onDestroy has run would fail.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvEdit = null;
        target.ivCont = null;
        target.ivEdit = null;
        target.ivContacts = null;
        target.ivMore = null;
        target.ivScroll = null;
        target.topBar = null;
        target.searchImage = null;
        target.recyclerView = null;
        target.stateLayout = null;
        target.btnCommit = null;
        target.rlvBottomContact = null;
        target.pannelBottom = null;
    }
}
