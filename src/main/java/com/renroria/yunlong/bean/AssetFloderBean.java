package com.renroria.yunlong.bean;

import me.texy.treeview.TreeNode;

import java.util.List;

/**
 * TODO
 */
public class AssetFloderBean {

    private MessageBean message;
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
