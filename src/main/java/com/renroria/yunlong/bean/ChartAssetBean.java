/*
 * Models an asset statistics reply: a message, one RowsBean object holding a count for each asset
 * state in a time slot, and an int total. Field names, including statisticsTotle, serve as the
 * JSON keys because no annotation renames them, so they must keep their spelling. Nothing here
 * computes anything; every value is stored as received.
 */
package com.renroria.yunlong.bean;

public class ChartAssetBean {


    /**
     * message : {"messageType":"success","messageText":"查询资产统计成功"}
     * rows : {"normal":0,"scrapped":0,"lend":0,"maintain":0,"idle":145,"toBeTested":0,"statisticsTotle":145,"timeSlot":"2020","normalPercentage":"0"}
     * total : 1
     */

    private Message message;
    /**
     * rows is one object, not a list, so a reply with an array under rows does not fit this
     * field's type.
     */
    private RowsBean rows;
    private int total;

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public RowsBean getRows() {
        return rows;
    }

    public void setRows(RowsBean rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class RowsBean {
        /**
         * normal : 0
         * scrapped : 0
         * lend : 0
         * maintain : 0
         * idle : 145
         * toBeTested : 0
         * statisticsTotle : 145
         * timeSlot : 2020
         * normalPercentage : 0
         */

        private int normal;
        /**
         * The six state counts are ints. In the sample normal, scrapped, lend, maintain, idle and
         * toBeTested add up to 0+0+0+0+145+0 = 145, equal to statisticsTotle, but this class never
         * checks that sum.
         */
        private int scrapped;
        private int lend;
        private int maintain;
        private int idle;
        private int toBeTested;
        private int statisticsTotle;
        private String timeSlot;
        /**
         * normalPercentage arrives as a string, not a number: in the sample normal is 0 of 145,
         * giving "0". Callers must parse it before doing any arithmetic.
         */
        private String normalPercentage;

        public int getNormal() {
            return normal;
        }

        public void setNormal(int normal) {
            this.normal = normal;
        }

        public int getScrapped() {
            return scrapped;
        }

        public void setScrapped(int scrapped) {
            this.scrapped = scrapped;
        }

        public int getLend() {
            return lend;
        }

        public void setLend(int lend) {
            this.lend = lend;
        }

        public int getMaintain() {
            return maintain;
        }

        public void setMaintain(int maintain) {
            this.maintain = maintain;
        }

        public int getIdle() {
            return idle;
        }

        public void setIdle(int idle) {
            this.idle = idle;
        }

        public int getToBeTested() {
            return toBeTested;
        }

        public void setToBeTested(int toBeTested) {
            this.toBeTested = toBeTested;
        }

        public int getStatisticsTotle() {
            return statisticsTotle;
        }

        public void setStatisticsTotle(int statisticsTotle) {
            this.statisticsTotle = statisticsTotle;
        }

        public String getTimeSlot() {
            return timeSlot;
        }

        public void setTimeSlot(String timeSlot) {
            this.timeSlot = timeSlot;
        }

        public String getNormalPercentage() {
            return normalPercentage;
        }

        public void setNormalPercentage(String normalPercentage) {
            this.normalPercentage = normalPercentage;
        }
    }
}
