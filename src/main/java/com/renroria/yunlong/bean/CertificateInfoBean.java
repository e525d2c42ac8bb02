package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply listing the certificates of a user or company.
 */
public class CertificateInfoBean {

    /**
     * There is no message field, so success is not checked through this type.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        /**
         * All four fields are text with no setters, and they stay as read.
         */
        private String attachPath;
        private String filename;
        private String qualName;
        private String id;

        public String getAttachPath() {
            return attachPath;
        }

        public String getFilename() {
            return filename;
        }

        public String getQualName() {
            return qualName;
        }

        public String getId() {
            return id;
        }
    }
}
