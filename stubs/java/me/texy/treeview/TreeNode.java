// Replaces TreeView (me.texy.treeview.TreeNode): a tree node that also carries the asset/category fields the
// server's tree rows are parsed into (Gson) and that the binders show.
package me.texy.treeview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TreeNode implements Serializable {
    private String assetId;
    private String assetName;
    private String icon;
    private String isLeaf;
    private String ownerCode;
    private boolean addEnable;
    private boolean editEnable;
    private boolean delEnable;
    private boolean canon;
    private List<TreeNode> children = new ArrayList<>();
    private int level;
    private TreeNode parent;
    private boolean selected;
    private boolean expanded;

    public TreeNode() {
    }

    public TreeNode(String assetName, String assetId) {
        this.assetName = assetName;
        this.assetId = assetId;
    }

    /** The invisible node the top rows hang under; the tree always shows its children. */
    public static TreeNode root() {
        TreeNode root = new TreeNode();
        root.level = -1;
        root.expanded = true;
        return root;
    }

    public void addChild(TreeNode child) {
        if (children == null) children = new ArrayList<>();
        child.parent = this;
        children.add(child);
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public boolean hasChild() {
        return children != null && !children.isEmpty();
    }

    public boolean isLeaf() {
        return !hasChild();
    }

    public TreeNode getParent() {
        return parent;
    }

    /** What the row shows: the node's name. */
    public Object getValue() {
        // Always the asset name here; TreeView's TreeNode returns the value given to its
        // constructor.
        return assetName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getAssetId() {
        return assetId;
    }

    public void setAssetId(String assetId) {
        this.assetId = assetId;
    }

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(String isLeaf) {
        this.isLeaf = isLeaf;
    }

    public String getOwnerCode() {
        return ownerCode;
    }

    public void setOwnerCode(String ownerCode) {
        this.ownerCode = ownerCode;
    }

    public boolean isAddEnable() {
        return addEnable;
    }

    public void setAddEnable(boolean addEnable) {
        this.addEnable = addEnable;
    }

    public boolean isEditEnable() {
        return editEnable;
    }

    public void setEditEnable(boolean editEnable) {
        this.editEnable = editEnable;
    }

    public boolean isDelEnable() {
        return delEnable;
    }

    public void setDelEnable(boolean delEnable) {
        this.delEnable = delEnable;
    }

    public boolean isCanon() {
        return canon;
    }

    public void setCanon(boolean canon) {
        this.canon = canon;
    }
}
