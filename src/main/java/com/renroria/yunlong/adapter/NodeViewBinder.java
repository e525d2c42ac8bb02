/*
 * Binds one row of a checkable tree view. It shows the node's value as text and indents the arrow
 * image by the node's depth. It swaps that image when the node expands or collapses, and names the
 * checkbox and row layout the tree view base class uses.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renroria.yunlong.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import me.texy.treeview.TreeNode;
import me.texy.treeview.base.CheckableNodeViewBinder;

public class NodeViewBinder extends CheckableNodeViewBinder {

    TextView textView;
    ImageView imageView;
    /**
     * This is the tree depth passed at construction. It stays fixed for the life of this binder.
     */
    int level;

    public NodeViewBinder(View itemView, int level) {
        super(itemView);
        this.level = level;
        textView = (TextView) itemView.findViewById(R.id.node_name_view);
        imageView = (ImageView) itemView.findViewById(R.id.arrow_img);
    }

    @Override
    public void bindView(TreeNode treeNode) {
        textView.setText(treeNode.getValue().toString());
        // Indent the node by its tree level
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageView.getLayoutParams());
        // The indent is 15 dp per level, converted to pixels; for example, level 2 gives a 30 dp
        // left margin. Copying the existing params keeps the image's width and height.
        layoutParams.setMargins(DensityUtil.dp2px(level *15),0,0,0);
        imageView.setLayoutParams(layoutParams);
    }

    @Override
    public void onNodeToggled(TreeNode treeNode, boolean expand) {
        if (expand) {
            imageView.setImageResource(R.mipmap.gray_square);
        } else {
            imageView.setImageResource(R.mipmap.blue_square);
        }
    }

    @Override
    public int getCheckableViewId() {
        return R.id.checkBox;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_asset_item;
    }
}
