package com.renroria.yunlong.bean;

import me.texy.treeview.TreeNode;

import java.util.List;

/**
 * Reply holding a directory tree (assets, consumable types) as tree nodes.
 */
public class AssetFloderBean {

    private MessageBean message;
    /**
     * The rows are typed as the tree library's TreeNode, so each element is read into that class
     * directly rather than into a bean of this app.
     */
    private List<TreeNode> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<TreeNode> getRows() {
        return rows;
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
