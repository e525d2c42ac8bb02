/*
 * Holds one SLA statistics response made of a status Message, a single Rows record of counts,
 * rates and times, and an int total. Each of the three types only stores and returns what its
 * setters were given, with no checks or conversions, so an unset int reads as 0 and an unset
 * String or object reads as null. All three classes implement Serializable, so the whole tree can
 * be written with Java serialization together.
 */
package com.renroria.yunlong.bean;

import java.io.Serializable;

/**
 * No field carries a serialization annotation, so a mapper that binds by field name uses message,
 * rows and total exactly as spelled; renaming a field changes which key fills it.
 */
public class WorkSLABean implements Serializable{

    private Message message;
    /**
     * Holds one Rows object, not a list, and callers reach that single record through getRows().
     */
    private Rows rows;
    /**
     * Because total is a primitive int, a missing value reads as 0 rather than null and cannot be
     * told apart from a real zero.
     */
    private int total;

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public Rows getRows() {
        return rows;
    }

    public void setRows(Rows rows) {
        this.rows = rows;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Status part of the response: a numeric code plus message and stack strings, each stored
     * exactly as set, with code reading 0 when never set.
     */
    public static class Message implements Serializable{

        private int code;
        private String message;
        private String stack;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getStack() {
            return stack;
        }

        public void setStack(String stack) {
            this.stack = stack;
        }
    }

    /**
     * Flat record of the SLA figures. The counts are int and default to 0, while the rates, times
     * and dates are Strings kept as given text. Nothing here parses them or checks their range, so
     * any arithmetic on them is left to the caller.
     */
    public static class Rows implements Serializable{

        private int arriveNum;
        private String currentUserId;
        private String dateFlag;
        /**
         * startDate and endDate are plain Strings; this class neither parses them nor checks that
         * startDate comes before endDate.
         */
        private String endDate;
        private int evalNum;
        private String evalRate;
        /**
         * isSlaArrive is a String while isSlaDealt and isSlaResponse are int, so the first flag is
         * compared by string value and the other two numerically.
         */
        private String isSlaArrive;
        private int isSlaDealt;
        private int isSlaResponse;
        private String outsourceFlag;
        private String responseUserId;
        private String sendDateS;
        private String serverGrade;
        private int serverGradeR;
        private int serverGradeSum;
        private String serviceProviderCode;
        private int slaArrive;
        /**
         * The rate Strings sit beside the int counts slaArrive, slaDealt and slaResponse, but no
         * code here derives a rate from its count, so the two can disagree when set separately.
         */
        private String slaArriveRate;
        private String slaArriveTime;
        private int slaDealt;
        private String slaDealtRate;
        private String slaDealtTime;
        private int slaResponse;
        private String slaResponseRate;
        private String slaResponseTime;
        private String startDate;
        private String timeSlot;
        private int totalNum;
        private String treatment;

        public int getArriveNum() {
            return arriveNum;
        }

        public void setArriveNum(int arriveNum) {
            this.arriveNum = arriveNum;
        }

        public String getCurrentUserId() {
            return currentUserId;
        }

        public void setCurrentUserId(String currentUserId) {
            this.currentUserId = currentUserId;
        }

        public String getDateFlag() {
            return dateFlag;
        }

        public void setDateFlag(String dateFlag) {
            this.dateFlag = dateFlag;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public int getEvalNum() {
            return evalNum;
        }

        public void setEvalNum(int evalNum) {
            this.evalNum = evalNum;
        }

        /**
         * Returns the String field under the static type Object, so a caller needing String
         * methods has to cast, while the setter still takes a String.
         */
        public Object getEvalRate() {
            return evalRate;
        }

        public void setEvalRate(String evalRate) {
            this.evalRate = evalRate;
        }

        public String getIsSlaArrive() {
            return isSlaArrive;
        }

        public void setIsSlaArrive(String isSlaArrive) {
            this.isSlaArrive = isSlaArrive;
        }

        public int getIsSlaDealt() {
            return isSlaDealt;
        }

        public void setIsSlaDealt(int isSlaDealt) {
            this.isSlaDealt = isSlaDealt;
        }

        public int getIsSlaResponse() {
            return isSlaResponse;
        }

        public void setIsSlaResponse(int isSlaResponse) {
            this.isSlaResponse = isSlaResponse;
        }

        /**
         * Like getEvalRate, this hands back the String field typed as Object.
         */
        public Object getOutsourceFlag() {
            return outsourceFlag;
        }

        public void setOutsourceFlag(String outsourceFlag) {
            this.outsourceFlag = outsourceFlag;
        }

        /**
         * Also returns its String field typed as Object, so the result needs a cast before String
         * use.
         */
        public Object getResponseUserId() {
            return responseUserId;
        }

        public void setResponseUserId(String responseUserId) {
            this.responseUserId = responseUserId;
        }

        public String getSendDateS() {
            return sendDateS;
        }

        public void setSendDateS(String sendDateS) {
            this.sendDateS = sendDateS;
        }

        public String getServerGrade() {
            return serverGrade;
        }

        public void setServerGrade(String serverGrade) {
            this.serverGrade = serverGrade;
        }

        public int getServerGradeR() {
            return serverGradeR;
        }

        public void setServerGradeR(int serverGradeR) {
            this.serverGradeR = serverGradeR;
        }

        public int getServerGradeSum() {
            return serverGradeSum;
        }

        public void setServerGradeSum(int serverGradeSum) {
            this.serverGradeSum = serverGradeSum;
        }

        public String getServiceProviderCode() {
            return serviceProviderCode;
        }

        public void setServiceProviderCode(String serviceProviderCode) {
            this.serviceProviderCode = serviceProviderCode;
        }

        public int getSlaArrive() {
            return slaArrive;
        }

        public void setSlaArrive(int slaArrive) {
            this.slaArrive = slaArrive;
        }

        public String getSlaArriveRate() {
            return slaArriveRate;
        }

        public void setSlaArriveRate(String slaArriveRate) {
            this.slaArriveRate = slaArriveRate;
        }

        public String getSlaArriveTime() {
            return slaArriveTime;
        }

        public void setSlaArriveTime(String slaArriveTime) {
            this.slaArriveTime = slaArriveTime;
        }

        public int getSlaDealt() {
            return slaDealt;
        }

        public void setSlaDealt(int slaDealt) {
            this.slaDealt = slaDealt;
        }

        public String getSlaDealtRate() {
            return slaDealtRate;
        }

        public void setSlaDealtRate(String slaDealtRate) {
            this.slaDealtRate = slaDealtRate;
        }

        public String getSlaDealtTime() {
            return slaDealtTime;
        }

        public void setSlaDealtTime(String slaDealtTime) {
            this.slaDealtTime = slaDealtTime;
        }

        public int getSlaResponse() {
            return slaResponse;
        }

        public void setSlaResponse(int slaResponse) {
            this.slaResponse = slaResponse;
        }

        public String getSlaResponseRate() {
            return slaResponseRate;
        }

        public void setSlaResponseRate(String slaResponseRate) {
            this.slaResponseRate = slaResponseRate;
        }

        public String getSlaResponseTime() {
            return slaResponseTime;
        }

        public void setSlaResponseTime(String slaResponseTime) {
            this.slaResponseTime = slaResponseTime;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getTimeSlot() {
            return timeSlot;
        }

        public void setTimeSlot(String timeSlot) {
            this.timeSlot = timeSlot;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public String getTreatment() {
            return treatment;
        }

        public void setTreatment(String treatment) {
            this.treatment = treatment;
        }
    }
}
