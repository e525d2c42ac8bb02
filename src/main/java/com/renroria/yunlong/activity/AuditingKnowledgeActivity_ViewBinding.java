/*
 * Assigns the five views that AuditingKnowledgeActivity marks with @BindView by looking up each
 * required id under a root view, and clears those fields again on unbind.
 */
package com.renroria.yunlong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class AuditingKnowledgeActivity_ViewBinding implements Unbinder {
    private AuditingKnowledgeActivity target;

    /**
     * Uses the window's decor view as the root, so the ids are searched across the whole activity
     * layout.
     */
    public AuditingKnowledgeActivity_ViewBinding(AuditingKnowledgeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AuditingKnowledgeActivity_ViewBinding(AuditingKnowledgeActivity target, View source) {
        this.target = target;

        // A required lookup fails when the view is absent. The quoted field name identifies the
        // binding in that failure.
        target.simpleTileView = Utils.findRequiredViewAsType(source, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.btnDeal = Utils.findRequiredViewAsType(source, R.id.btn_deal, "field 'btnDeal'", Button.class);
        target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'bottomContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AuditingKnowledgeActivity target = this.target;
        // The first unbind clears target, so a second call throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views after onDestroy.
        target.simpleTileView = null;
        target.tablayout = null;
        target.viewpager = null;
        target.btnDeal = null;
        target.bottomContainer = null;
    }
}
