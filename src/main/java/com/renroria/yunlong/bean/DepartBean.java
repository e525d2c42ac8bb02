package com.renroria.yunlong.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply holding the department tree.
 */
public class DepartBean {

    private MessageBean message;
    private List<RowsBean> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Rows are Serializable, which also covers children because they are the same type.
     */
    public static class RowsBean implements Serializable {

        private String departmentName;
        private String departmentCode;
        private String departmentId;
        private String parentId;
        /**
         * index has a setter, unlike the ids, so a position can be stored on a row after it is
         * read.
         */
        private int index;
        /**
         * children uses the same row type, so the tree can nest to any depth; a leaf may have null
         * or empty children.
         */
        private List<RowsBean> children;
        /**
         * checked defaults to false and has a setter, so selection is tracked on the row itself.
         */
        private boolean checked;
        private String enableFlag;

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public String getDepartmentCode() {
            return departmentCode;
        }

        public String getDepartmentId() {
            return departmentId;
        }

        public String getParentId() {
            return parentId;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public List<RowsBean> getChildren() {
            return children;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getEnableFlag() {
            return enableFlag;
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
