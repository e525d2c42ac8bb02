package com.renroria.yunlong.bean;

import me.texy.treeview.TreeNode;

import java.util.List;

/**
 * Reply holding the tree of a cascade selection field.
 */
public class CascadeSectionBean {

    private MessageBean message;
    /**
     * Here rows is one object that wraps the node list in data, unlike AssetFloderBean, where rows
     * is the list itself.
     */
    private RowsBean rows;

    public MessageBean getMessage() {
        return message;
    }

    public RowsBean getRows() {
        return rows;
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }

    public static class RowsBean {

        private List<TreeNode> data;

        public List<TreeNode> getData() {
            return data;
        }
    }
}
