package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class ParticipatePersonBean {

    private MessageBean message;
    private List<ParticipatePersonBean.RowsBean> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<ParticipatePersonBean.RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private boolean checked;
        private String name;
        private String employeeId;
        private mk.M__270 departmentName;
        private mk.M__271 departmentId;
        private mk.M__272 groupName;

        public boolean isChecked() {
            return checked;
        }

        public String getName() {
            return name;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public mk.M__270 getDepartmentName() {
            return departmentName;
        }

        public mk.M__271 getDepartmentId() {
            return departmentId;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public mk.M__272 getGroupName() {
            return groupName;
        }
    }

    public static class MessageBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
