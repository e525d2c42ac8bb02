/*
 * Holds one response made of a total count, a status Message and a single Rows record of string
 * values, all read through getters. The outer fields have no setters and nothing in the class
 * assigns them, so they keep their defaults (0 and null) unless written straight into the fields,
 * for example by reflection-based deserialization. Message and Rows are inner, non-static classes,
 * so each instance is bound to an enclosing OwnerSLABean.
 */
package com.renroria.yunlong.bean;

import java.io.Serializable;

public class OwnerSLABean implements Serializable{

    private int total;
    private Message message;
    /**
     * A single object, not a list, despite the plural name.
     */
    private Rows rows;

    public int getTotal() {
        return total;
    }

    public Message getMessage() {
        return message;
    }

    public Rows getRows() {
        return rows;
    }

    /**
     * As an inner class it carries a hidden reference to its OwnerSLABean, which Java
     * serialization writes as well; this works because the outer class is also Serializable.
     */
    public class Message implements Serializable{

        private String message;
        private int code;
        private String stack;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getStack() {
            return stack;
        }

        public void setStack(String stack) {
            this.stack = stack;
        }

    }

    public class Rows implements Serializable{

        private String arrivalDay;
        private String arrivalHour;
        private String completeDay;
        private String completeHour;
        private String equipmentValue;
        private String levelValue;
        private String responseHour;
        private String responseMinute;
        private String tempCategoryId;
        private String tempId;

        public String getTempId() {
            return tempId;
        }

        public String getEquipmentValue() {
            return equipmentValue;
        }

        public String getTempCategoryId() {
            return tempCategoryId;
        }

        public String getLevelValue() {
            return levelValue;
        }

        public String getResponseHour() {
            return responseHour;
        }

        public String getResponseMinute() {
            return responseMinute;
        }

        public String getArrivalDay() {
            return arrivalDay;
        }

        public String getArrivalHour() {
            return arrivalHour;
        }

        public String getCompleteDay() {
            return completeDay;
        }

        public String getCompleteHour() {
            return completeHour;
        }

    }

}
