/*
 * Binds ContactListActivity's six views for ButterKnife. Each view is looked up by id under a root
 * view and assigned to the activity's package-private field. unbind nulls those fields and the
 * target, and a second call throws.
 */
package com.renroria.yunlong.activity.contacts;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SearchImage;
import com.renroria.yunlong.view.SimpleOptionView;

public class ContactListActivity_ViewBinding implements Unbinder {
    private ContactListActivity target;

    @UiThread
    public ContactListActivity_ViewBinding(ContactListActivity target) {
        // With no root view given, the whole window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactListActivity_ViewBinding(ContactListActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception that names the field if the id is absent or the view has
        // another type.
        target.lvContactList = Utils.findRequiredViewAsType(source, R.id.lv_contact_list, "field 'lvContactList'", ListView.class);
        target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
        target.searchImage = Utils.findRequiredViewAsType(source, R.id.search_image, "field 'searchImage'", SearchImage.class);
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
        target.rlvBottomContact = Utils.findRequiredViewAsType(source, R.id.rlv_bottom_contact, "field 'rlvBottomContact'", RecyclerView.class);
        target.pannelBottom = Utils.findRequiredViewAsType(source, R.id.pannel_bottom, "field 'pannelBottom'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactListActivity target = this.target;
        // Clearing target first makes a second unbind fail instead of running silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvContactList = null;
        target.simpleTileView = null;
        target.searchImage = null;
        target.btnCommit = null;
        target.rlvBottomContact = null;
        target.pannelBottom = null;
    }
}
