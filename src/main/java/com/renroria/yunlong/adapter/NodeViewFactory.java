/*
 * Creates the row binder for each tree node according to the mode string given at construction.
 * "default", or any other value including null, yields NodeViewBinder. "consume" yields an
 * editable binder carrying the click listener when isEdit is true, and otherwise a checkable
 * binder carrying the selection listener. Because isEdit and the listeners are read when a binder
 * is created, the setters must be called before the tree builds its rows.
 */
package com.renroria.yunlong.adapter;

import android.view.View;

import me.texy.treeview.base.BaseNodeViewBinder;
import me.texy.treeview.base.BaseNodeViewFactory;

public class NodeViewFactory extends BaseNodeViewFactory {

    private String defType = "default";
    private boolean isEdit = false;

    /**
     * Each editable binder receives this listener at creation. Later changes here do not reach
     * binders that already exist.
     */
    public ConsumeNodeViewBinder.NodeClick nodeListener;
    private ConsumeChkNodeViewBinder.NodeSelected nodeSelectedListener;

    public NodeViewFactory() {
        defType = "default";
    }

    public NodeViewFactory(String defType) {
        this.defType = defType;
    }


    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setNodeListener(ConsumeNodeViewBinder.NodeClick nodeListener) {
        this.nodeListener = nodeListener;
    }

    public void setNodeSelectedListener(ConsumeChkNodeViewBinder.NodeSelected listener) {
        nodeSelectedListener = listener;
    }

    @Override
    public BaseNodeViewBinder getNodeViewBinder(View view, int level) {
        if ("default".equals(defType)) {
            return new NodeViewBinder(view, level);
        } else if ("consume".equals(defType)) {
            if (isEdit) {
                ConsumeNodeViewBinder consumeNodeViewBinder = new ConsumeNodeViewBinder(view, level);
                consumeNodeViewBinder.setNodeListener(nodeListener);
                return consumeNodeViewBinder;
            } else {
                ConsumeChkNodeViewBinder consumeChkNodeViewBinder = new ConsumeChkNodeViewBinder(view, level);
                consumeChkNodeViewBinder.setListener(nodeSelectedListener);
                return consumeChkNodeViewBinder;
            }
        }

        return new NodeViewBinder(view, level);
    }
}
