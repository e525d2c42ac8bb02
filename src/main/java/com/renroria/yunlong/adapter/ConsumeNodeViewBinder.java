/*
 * Binds one row of a tree list that has no checkboxes: it shows a node's asset name and icon
 * value, indents the arrow by the row's depth, and sets the arrow from whether the node has
 * children and is expanded. The tree library calls bindView when a row is shown and onNodeToggled
 * on expand or collapse. A tap on the option icon is passed to the NodeClick listener if one has
 * been set.
 */
package com.renroria.yunlong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renroria.yunlong.R;
import com.renroria.yunlong.utils.StringUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import me.texy.treeview.TreeNode;
import me.texy.treeview.base.NormalNodeViewBinder;

public class ConsumeNodeViewBinder extends NormalNodeViewBinder {

    public interface NodeClick{
        void nodeClick(TreeNode node);
    }
    private RelativeLayout nodeContainer;
    private ImageView arrowImg;
    private TextView nodeNameView;
    private TextView nodeCodeView;
    /**
     * Depth of the row, fixed at construction; the arrow's left margin is level times 20 dp, so
     * level 3 gives dp2px(60).
     */
    int level;
    private ImageView ivOpt;
    public ConsumeNodeViewBinder(View itemView, int level) {
        super(itemView);
        this.level=level;
        nodeContainer = itemView.findViewById(R.id.node_container);
        arrowImg = itemView.findViewById(R.id.arrow_img);
        nodeNameView = itemView.findViewById(R.id.node_name_view);
        nodeCodeView=itemView.findViewById(R.id.node_code_view);
        ivOpt=itemView.findViewById(R.id.iv_opt);
    }
    public NodeClick nodeListener;

    public void setNodeListener(NodeClick nodeListener) {
        this.nodeListener = nodeListener;
    }

    @Override
    public void bindView(TreeNode treeNode) {
        nodeNameView.setText(StringUtils.value(treeNode.getAssetName()));
        nodeCodeView.setText(StringUtils.value(treeNode.getIcon()));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(arrowImg.getLayoutParams());
        params.setMargins(DensityUtil.dp2px(level*(20)),0,0,0);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        arrowImg.setLayoutParams(params);
        if (!treeNode.hasChild()){
            arrowImg.setImageResource(0);
        }else {
            arrowImg.setImageResource(R.mipmap.tridown);
        }
        // The click handler is replaced on every bind so it reports the node this row currently
        // shows; with no listener set, the tap does nothing.
        ivOpt.setOnClickListener(v->{
            if (nodeListener!=null){
                nodeListener.nodeClick(treeNode);
            }
        });
    }

    @Override
    public void onNodeToggled(TreeNode treeNode, boolean expand) {
        // Expanded parents show tridown, collapsed ones show triup, and leaves show no image.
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
    public int getLayoutId() {
        return R.layout.item_consume_type_item;
    }
}
