/*
 * Binds the conversation activity's title-bar field to the view with that id, searching the
 * window's decor view by default. unbind clears the field, and a second unbind throws because the
 * target is already cleared.
 */
package com.renroria.yunlong.activity.news;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renroria.yunlong.R;
import com.renroria.yunlong.view.SimpleOptionView;

public class ConversationActivity_ViewBinding implements Unbinder {

    private ConversationActivity target;

    public ConversationActivity_ViewBinding(ConversationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConversationActivity_ViewBinding(ConversationActivity target, View container) {
        this.target = target;

        target.simpleTileView = Utils.findRequiredViewAsType(container, R.id.simpleTileView, "field 'simpleTileView'", SimpleOptionView.class);

    }

    @Override
    public void unbind() {
        ConversationActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.simpleTileView = null;
    }
}
