package com.renroria.yunlong.bean;

/**
 * Reply holding a work order's SLA times and whether they were met.
 */
public class SLADetailBean {

    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {

        /**
         * These three flags are strings, so compare them with equals.
         */
        private String isSlaResponse;
        private String isSlaArrive;
        private String isSlaDealt;
        /**
         * Each int reads as 0 when absent, so a 0 cannot be told apart from a value that was not
         * sent. The paired names here (slaResponses/slaResponse, slaArrival/slaArrive,
         * slaComplete/slaDealt) are separate fields; do not merge them.
         */
        private int slaResponses;
        private int slaResponse;
        private int slaArrival;
        private int slaArrive;
        private int slaComplete;
        private int slaDealt;

        public String getIsSlaResponse() {
            return isSlaResponse;
        }

        public String getIsSlaArrive() {
            return isSlaArrive;
        }

        public String getIsSlaDealt() {
            return isSlaDealt;
        }

        public int getSlaResponses() {
            return slaResponses;
        }

        public int getSlaResponse() {
            return slaResponse;
        }

        public int getSlaArrival() {
            return slaArrival;
        }

        public int getSlaArrive() {
            return slaArrive;
        }

        public int getSlaComplete() {
            return slaComplete;
        }

        public int getSlaDealt() {
            return slaDealt;
        }
    }
}
