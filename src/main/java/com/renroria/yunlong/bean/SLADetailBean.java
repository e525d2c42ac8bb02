package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class SLADetailBean {

    private SLADetailBean.RowsBean rows;

    public SLADetailBean.RowsBean getRows() {
        return rows;
    }

    public static class RowsBean {

        private mk.M__543 isSlaResponse;
        private mk.M__544 isSlaArrive;
        private mk.M__545 isSlaDealt;
        private int slaResponses;
        private int slaResponse;
        private int slaArrival;
        private int slaArrive;
        private int slaComplete;
        private int slaDealt;

        public mk.M__543 getIsSlaResponse() {
            return isSlaResponse;
        }

        public mk.M__544 getIsSlaArrive() {
            return isSlaArrive;
        }

        public mk.M__545 getIsSlaDealt() {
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
