package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class CertificateInfoBean {

    private List<CertificateInfoBean.RowsBean> rows;

    public List<CertificateInfoBean.RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private mk.M__316 attachPath;
        private mk.M__317 filename;
        private mk.M__318 qualName;
        private mk.M__319 id;

        public mk.M__316 getAttachPath() {
            return attachPath;
        }

        public mk.M__317 getFilename() {
            return filename;
        }

        public mk.M__318 getQualName() {
            return qualName;
        }

        public mk.M__319 getId() {
            return id;
        }
    }
}
