/*
 * Connects the activity's annotated view fields to the views in its content, and releases them
 * again. Each constructor finds each id in the given root view and assigns it to the matching
 * field of the target. unbind then nulls those fields and drops the target, so the views can be
 * freed.
 */
package com.renroria.yunlong.activity.consume;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;

public class DetailConsApplyAct_ViewBinding implements Unbinder {
    private DetailConsApplyAct target;

    @UiThread
    public DetailConsApplyAct_ViewBinding(DetailConsApplyAct target) {
        // With no root given, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailConsApplyAct_ViewBinding(DetailConsApplyAct target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or the view has a different type; the quoted field
        // name is used in that error message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.btSendWork = Utils.findRequiredViewAsType(source, R.id.bt_send_work, "field 'btSendWork'", Button.class);
        target.tvConsType = Utils.findRequiredViewAsType(source, R.id.tv_cons_type, "field 'tvConsType'", TextView.class);
        target.tvConsUnit = Utils.findRequiredViewAsType(source, R.id.tv_cons_unit, "field 'tvConsUnit'", TextView.class);
        target.llTextfiled1 = Utils.findRequiredViewAsType(source, R.id.ll_textfiled1, "field 'llTextfiled1'", LinearLayout.class);
        target.tvConsumeCount = Utils.findRequiredViewAsType(source, R.id.tv_consume_count, "field 'tvConsumeCount'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rlButton = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rlButton'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DetailConsApplyAct target = this.target;
        // A second unbind throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.btSendWork = null;
        target.tvConsType = null;
        target.tvConsUnit = null;
        target.llTextfiled1 = null;
        target.tvConsumeCount = null;
        target.recyclerView = null;
        target.rlButton = null;
    }
}
