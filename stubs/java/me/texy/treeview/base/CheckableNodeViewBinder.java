// Replaces TreeView (me.texy.treeview.base.CheckableNodeViewBinder): a row whose check box selects the node.
package me.texy.treeview.base;

import android.view.View;

import me.texy.treeview.TreeNode;

public abstract class CheckableNodeViewBinder extends BaseNodeViewBinder {

    public CheckableNodeViewBinder(View itemView) {
        super(itemView);
    }

    /** Id of the CompoundButton in the row layout. */
    public abstract int getCheckableViewId();

    /** Called after the user ticks or unticks the node's box. */
    public void onNodeSelectedChanged(TreeNode treeNode, boolean selected) {
    }
}
