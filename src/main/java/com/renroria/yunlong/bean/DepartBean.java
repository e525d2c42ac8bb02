package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class DepartBean {

    private MessageBean message;
    private List<DepartBean.RowsBean> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<DepartBean.RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String departmentName;
        private mk.M__198 departmentCode;
        private String departmentId;
        private mk.M__200 parentId;
        private int index;
        private List<DepartBean.RowsBean> children;
        private boolean checked;
        private mk.M__306 enableFlag;

        public String getDepartmentName() {
            return departmentName;
        }

        public mk.M__198 getDepartmentCode() {
            return departmentCode;
        }

        public String getDepartmentId() {
            return departmentId;
        }

        public mk.M__200 getParentId() {
            return parentId;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public List<DepartBean.RowsBean> getChildren() {
            return children;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public mk.M__306 getEnableFlag() {
            return enableFlag;
        }

        public int getIndex() {
            return index;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
