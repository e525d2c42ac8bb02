package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class RoleChooseBean {

    private List<RoleChooseBean.RowsBean> rows;

    public List<RoleChooseBean.RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private boolean checked;
        private String roleName;
        private int roleId;

        public boolean isChecked() {
            return checked;
        }

        public String getRoleName() {
            return roleName;
        }

        public int getRoleId() {
            return roleId;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
