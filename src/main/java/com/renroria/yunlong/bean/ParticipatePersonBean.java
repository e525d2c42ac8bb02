package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply listing employees that can take part.
 */
public class ParticipatePersonBean {

    private MessageBean message;
    private List<RowsBean> rows;

    public MessageBean getMessage() {
        return message;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        /**
         * Not set by a reply that omits it, so each row starts unchecked. The setter holds the
         * local selection.
         */
        private boolean checked;
        private String name;
        private String employeeId;
        private String departmentName;
        private String departmentId;
        /**
         * Read-only; kept as parsed.
         */
        private String groupName;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getName() {
            return name;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public String getDepartmentId() {
            return departmentId;
        }

        public String getGroupName() {
            return groupName;
        }
    }

    public static class MessageBean {

        /**
         * Absent code reads as 0.
         */
        private int code;

        public int getCode() {
            return code;
        }
    }
}
