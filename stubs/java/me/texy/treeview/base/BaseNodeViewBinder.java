// Replaces TreeView (me.texy.treeview.base.BaseNodeViewBinder): the holder of one tree row.
package me.texy.treeview.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import me.texy.treeview.TreeNode;

public abstract class BaseNodeViewBinder extends RecyclerView.ViewHolder {

    public BaseNodeViewBinder(View itemView) {
        super(itemView);
    }

    /** The row layout this binder finds its views in. */
    public abstract int getLayoutId();

    public abstract void bindView(TreeNode treeNode);

    /** Called when a tap on the row opens or closes the node. */
    public void onNodeToggled(TreeNode treeNode, boolean expand) {
    }
}
