/*
 * Binds one row of a checkable tree list: it shows a node's asset name and icon value, indents the
 * arrow by the row's depth, and shows a checkbox only for nodes that have an asset id. The tree
 * library calls bindView when a row is shown and onNodeToggled when it expands or collapses, and
 * both set the arrow from whether the node has children. A check change goes to the base class
 * first and then to the listener from setListener, which must be set before any checkbox is
 * toggled.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.renroria.yunlong.R;
import com.renroria.yunlong.utils.StringUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import me.texy.treeview.TreeNode;
import me.texy.treeview.base.CheckableNodeViewBinder;

public class ConsumeChkNodeViewBinder extends CheckableNodeViewBinder {
    private ImageView arrowImg;
    private TextView nodeNameView;
    private TextView nodeCodeView;
    /**
     * Depth of the row, fixed at construction; each level adds 20 dp of left margin to the arrow.
     */
    int level;
    private AppCompatCheckBox checkBox;

    public ConsumeChkNodeViewBinder(View itemView, int level) {
        super(itemView);
        this.level=level;
        arrowImg = itemView.findViewById(R.id.arrow_img);
        nodeNameView = itemView.findViewById(R.id.node_name_view);
        nodeCodeView=itemView.findViewById(R.id.node_code_view);
        checkBox=itemView.findViewById(R.id.checkBox);

    }
    public interface NodeSelected{
        void onNodeSelectedChanged(TreeNode node, boolean selected);
    }
    private NodeSelected listener;

    public void setListener(NodeSelected listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(TreeNode node) {
        nodeNameView.setText(StringUtils.value(node.getAssetName()));
        nodeCodeView.setText(StringUtils.value(node.getIcon()));
        // Nodes with an empty asset id cannot be checked, so the checkbox is removed from the
        // layout rather than just made invisible.
        if (StringUtils.isEmpty(node.getAssetId())){
            checkBox.setVisibility(View.GONE);
        }else {
            checkBox.setVisibility(View.VISIBLE);
        }
        // Copying the current params keeps the arrow's size; for example level 2 gives a left
        // margin of dp2px(40).
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(arrowImg.getLayoutParams());
        params.setMargins(DensityUtil.dp2px(level*(20)),0,0,0);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        arrowImg.setLayoutParams(params);
        if (!node.hasChild()){
            arrowImg.setImageResource(0);
        }else {
            arrowImg.setImageResource(R.mipmap.tridown);
        }
    }

    @Override
    public void onNodeSelectedChanged(TreeNode node, boolean selected) {
        super.onNodeSelectedChanged(node, selected);
        listener.onNodeSelectedChanged(node, selected);
    }

    @Override
    public void onNodeToggled(TreeNode treeNode, boolean expand) {
        if (treeNode.hasChild()){
            if (expand) {
                arrowImg.setImageResource(R.mipmap.tridown);
            } else {
                arrowImg.setImageResource(R.mipmap.triup);
            }
        }else {
            arrowImg.setImageResource(0);
        }
    }

    @Override
    public int getCheckableViewId() {
        return R.id.checkBox;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_consume_type_item_check;
    }
}
