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
        private mk.M__342 departmentName;
        private mk.M__343 groupName;

        public boolean isChecked() {
            return checked;
        }

        public String getName() {
            return name;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public mk.M__342 getDepartmentName() {
            return departmentName;
        }

        public mk.M__343 getGroupName() {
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
