// Replaces TreeView (me.texy.treeview.base.NormalNodeViewBinder): a row without a check box.
package me.texy.treeview.base;

import android.view.View;

public abstract class NormalNodeViewBinder extends BaseNodeViewBinder {

    public NormalNodeViewBinder(View itemView) {
        super(itemView);
    }
}
