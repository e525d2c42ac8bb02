package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class CustomerAssetBean {

    public static class RowsBean {

        private mk.M__816 id;
        private boolean checked;
        private CharSequence extendValue;

        public mk.M__816 getId() {
            return id;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isChecked() {
            return checked;
        }

        public CharSequence getExtendValue() {
            return extendValue;
        }
    }
}
