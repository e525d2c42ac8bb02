// Replaces TreeView (me.texy.treeview.TreeView): shows a TreeNode tree in a RecyclerView; a tap on a row opens or
// closes it, a check box selects it (with its subtree and its fully selected parents unless checkOnlySelf).
package me.texy.treeview;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.texy.treeview.base.BaseNodeViewBinder;
import me.texy.treeview.base.BaseNodeViewFactory;
import me.texy.treeview.base.CheckableNodeViewBinder;

public class TreeView {
    private final TreeNode mRoot;
    private final Context mContext;
    private final BaseNodeViewFactory mFactory;
    private final RecyclerView mRecyclerView;
    private final TreeAdapter mAdapter = new TreeAdapter();
    private final List<TreeNode> mShown = new ArrayList<>();
    private boolean mCheckOnlySelf;

    public TreeView(TreeNode root, Context context, BaseNodeViewFactory factory) {
        mRoot = root;
        mContext = context;
        mFactory = factory;
        mRoot.setExpanded(true);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        refresh();
    }

    public View getView() {
        return mRecyclerView;
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        mRecyclerView.setItemAnimator(animator);
    }

    /** When set, ticking a node selects that node alone. */
    public void setCheckOnlySelf(boolean checkOnlySelf) {
        mCheckOnlySelf = checkOnlySelf;
    }

    public void expandAll() {
        setExpandedDeep(mRoot);
        refresh();
    }

    private void setExpandedDeep(TreeNode node) {
        node.setExpanded(true);
        if (node.hasChild()) {
            for (TreeNode child : node.getChildren()) setExpandedDeep(child);
        }
    }

    /** Every selected node, depth first. */
    public List<TreeNode> getSelectedNodes() {
        List<TreeNode> out = new ArrayList<>();
        collectSelected(mRoot, out);
        return out;
    }

    private void collectSelected(TreeNode node, List<TreeNode> out) {
        if (!node.hasChild()) return;
        for (TreeNode child : node.getChildren()) {
            if (child.isSelected()) out.add(child);
            collectSelected(child, out);
        }
    }

    private void refresh() {
        mShown.clear();
        addShown(mRoot);
        // A full redraw, so an animator set through setItemAnimator plays no open or close
        // animation here, unlike TreeView, which inserts and removes the rows.
        mAdapter.notifyDataSetChanged();
    }

    private void addShown(TreeNode node) {
        if (!node.isExpanded() || !node.hasChild()) return;
        for (TreeNode child : node.getChildren()) {
            mShown.add(child);
            addShown(child);
        }
    }

    private void select(TreeNode node, boolean selected) {
        node.setSelected(selected);
        if (mCheckOnlySelf) return;
        selectDeep(node, selected);
        // A parent is selected exactly when all its children are.
        for (TreeNode parent = node.getParent(); parent != null && parent != mRoot; parent = parent.getParent()) {
            boolean all = true;
            for (TreeNode child : parent.getChildren()) all &= child.isSelected();
            parent.setSelected(all);
        }
    }

    private void selectDeep(TreeNode node, boolean selected) {
        if (!node.hasChild()) return;
        for (TreeNode child : node.getChildren()) {
            child.setSelected(selected);
            selectDeep(child, selected);
        }
    }

    private class TreeAdapter extends RecyclerView.Adapter<BaseNodeViewBinder> {
        private final SparseIntArray mLayouts = new SparseIntArray();

        @Override
        public int getItemCount() {
            return mShown.size();
        }

        @Override
        public int getItemViewType(int position) {
            return mShown.get(position).getLevel();
        }

        @Override
        public BaseNodeViewBinder onCreateViewHolder(ViewGroup parent, int level) {
            // The binder names its own layout, so ask a binder made on an empty frame first.
            int layoutId = mLayouts.get(level, 0);
            if (layoutId == 0) {
                layoutId = mFactory.getNodeViewBinder(new FrameLayout(mContext), level).getLayoutId();
                mLayouts.put(level, layoutId);
            }
            View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
            return mFactory.getNodeViewBinder(view, level);
        }

        @Override
        public void onBindViewHolder(BaseNodeViewBinder binder, int position) {
            TreeNode node = mShown.get(position);
            binder.itemView.setOnClickListener(v -> {
                boolean expand = !node.isExpanded();
                node.setExpanded(expand);
                binder.onNodeToggled(node, expand);
                refresh();
            });
            if (binder instanceof CheckableNodeViewBinder) {
                CheckableNodeViewBinder checkable = (CheckableNodeViewBinder) binder;
                CompoundButton box = binder.itemView.findViewById(checkable.getCheckableViewId());
                if (box != null) {
                    box.setChecked(node.isSelected());
                    box.setOnClickListener(v -> {
                        boolean selected = box.isChecked();
                        select(node, selected);
                        checkable.onNodeSelectedChanged(node, selected);
                        if (!mCheckOnlySelf) refresh();
                    });
                }
            }
            binder.bindView(node);
        }
    }
}
