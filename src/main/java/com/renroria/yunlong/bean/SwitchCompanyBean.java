package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class SwitchCompanyBean {

    public static class RowsBean {

        private CharSequence companyName;

        public CharSequence getCompanyName() {
            return companyName;
        }
    }
}
