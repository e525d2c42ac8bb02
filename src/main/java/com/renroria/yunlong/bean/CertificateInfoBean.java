package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class CertificateInfoBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private mk.M__1058 attachPath;
        private CharSequence filename;
        private CharSequence qualName;
        private mk.M__1061 id;

        public mk.M__1058 getAttachPath() {
            return attachPath;
        }

        public CharSequence getFilename() {
            return filename;
        }

        public CharSequence getQualName() {
            return qualName;
        }

        public mk.M__1061 getId() {
            return id;
        }
    }
}
