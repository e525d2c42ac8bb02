package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply listing roles to pick from.
 */
public class RoleChooseBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        /**
         * Not set by a reply that omits it, so each role starts unchecked. The setter holds the
         * local pick.
         */
        private boolean checked;
        private String roleName;
        /**
         * An int, so an absent id reads as 0.
         */
        private int roleId;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getRoleName() {
            return roleName;
        }

        public int getRoleId() {
            return roleId;
        }
    }
}
