/*
 * Models one response as a mutable bean: a status Message, a Rows holder with five level records,
 * and an int total. The outer object owns one Message and one Rows, and Rows owns one instance
 * each of Level1 to Level5. The five level classes have the same 29 field names; only Level4 types
 * serverGrade as String instead of Object. Every setter stores its argument as given and every
 * getter returns the stored field, with no checks, copies or derived values anywhere. Unset
 * references stay null and unset numbers stay zero, so readers must null-check message, rows and
 * each level before descending into them.
 */
package com.renroria.yunlong.bean;

import java.io.Serializable;

/**
 * Outer response object. It implements Serializable but declares no serialVersionUID, so the JVM
 * derives one from the class shape. Adding, removing or retyping a member changes that value, and
 * bytes written before such a change then fail to read back with InvalidClassException.
 */
public class WorkSactionBean implements Serializable {

    /**
     * Status part of the response. It is null until setMessage is called, and getMessage hands
     * back this same instance, so edits made through the returned object show up in this bean.
     */
    private Message message;
    /**
     * Holds the five level records. Despite the plural name this is a single Rows object, not a
     * list, and it is null until setRows is called.
     */
    private Rows rows;
    /**
     * Nothing in this class ties total to rows or to any level's counters. For example, after
     * setTotal(3) and five setLevelN calls, getTotal still returns 3. Never set, it reads 0, so
     * zero and "absent" look the same.
     */
    private int total;

    /**
     * Returns the stored reference or null. To reach the text, use getMessage().getMessage(); the
     * outer call returns the nested Message type and the inner call returns its String.
     */
    public Message getMessage() {
        return message;
    }

    /**
     * Accepts null and simply replaces any earlier Message; the old instance is not touched or
     * cleared.
     */
    public void setMessage(Message message) {
        this.message = message;
    }

    /**
     * Returns the stored Rows or null. Callers reaching a level, such as getRows().getLevel1(),
     * need two null checks, one for rows and one for the level.
     */
    public Rows getRows() {
        return rows;
    }

    /**
     * Replaces the whole level holder in one step. Levels set on a previous Rows instance are not
     * carried over.
     */
    public void setRows(Rows rows) {
        this.rows = rows;
    }

    /**
     * Returns the raw int as stored. No bound or sign check exists, so a negative value passed to
     * setTotal comes back unchanged.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Status block of the response. Being a static nested class, it can be built without an outer
     * instance, as new WorkSactionBean.Message(), and then attached with setMessage.
     */
    public static class Message {

        /**
         * The numeric status is stored as is; nothing here maps particular values to success or
         * failure. It defaults to 0 when never set.
         */
        private int code;
        /**
         * Human-readable text of the status. This field shares its name with the outer bean's
         * message field, but the types differ: String here, Message there.
         */
        private String message;
        /**
         * Kept as a String; only setStack writes it.
         */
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

        /**
         * The getter is declared to return Object although the field is a String. Callers need a
         * cast such as (String) getStack() to use String methods; casting a null result yields
         * null without error.
         */
        public Object getStack() {
            return stack;
        }

        /**
         * Only a String can be stored, so getStack always yields either a String or null, never
         * another type.
         */
        public void setStack(String stack) {
            this.stack = stack;
        }
    }

    /**
     * Holds exactly one record per level in five separate fields, not an array or collection.
     * Looping over levels therefore means calling each getter by hand, and a sixth level would
     * need its own class, field and accessor pair.
     */
    public static class Rows {

        /**
         * Each level starts null. Setting one level leaves the other four null, so readers must
         * check every level independently.
         */
        private Level1 level1;
        private Level2 level2;
        private Level3 level3;
        private Level4 level4;
        /**
         * Declared last, but the accessors below appear in the order 2, 3, 1, 5, 4. Order has no
         * effect on behaviour, only on where to look.
         */
        private Level5 level5;

        /**
         * Returns the same Level2 reference that was stored, not a copy. Mutating it through
         * setters changes what this Rows holds.
         */
        public Level2 getLevel2() {
            return level2;
        }

        public void setLevel2(Level2 level2) {
            this.level2 = level2;
        }

        public Level3 getLevel3() {
            return level3;
        }

        public void setLevel3(Level3 level3) {
            this.level3 = level3;
        }

        public Level1 getLevel1() {
            return level1;
        }

        public void setLevel1(Level1 level1) {
            this.level1 = level1;
        }

        public Level5 getLevel5() {
            return level5;
        }

        public void setLevel5(Level5 level5) {
            this.level5 = level5;
        }

        /**
         * Level4 is the one level whose serverGrade is a String, so code that reads grades across
         * levels must handle this getter's result differently.
         */
        public Level4 getLevel4() {
            return level4;
        }

        public void setLevel4(Level4 level4) {
            this.level4 = level4;
        }

        /**
         * One of five parallel level records holding counters, flags, times, rates and grades. It
         * alone types serverGrade as String; Level1, Level2, Level3 and Level5 use Object. The
         * classes share no supertype or interface, so copying or summing across levels needs code
         * written per class.
         */
        public static class Level4 {

            /**
             * Plain counter stored as given. An int caps at 2147483647, and nothing here guards
             * against negative or overflowing values.
             */
            private int arriveNum;
            /**
             * Typed as Object, so any value type can be stored. The getter returns the same
             * reference, and comparing two ids needs equals on whatever runtime type was put in.
             */
            private Object currentUserId;
            /**
             * Held as Object with no parsing. Its meaning and type depend entirely on the code
             * that calls setDateFlag.
             */
            private Object dateFlag;
            /**
             * Dates are kept as untyped Objects, so ordering endDate against startDate requires
             * the caller to know and cast to the runtime type. Nothing here checks that the end
             * comes after the start.
             */
            private Object endDate;
            /**
             * Count paired by name with evalRate, but the rate is never derived from it. With
             * evalNum 4 and totalNum 8, evalRate stays null unless setEvalRate stores something.
             */
            private int evalNum;
            /**
             * Stored as text rather than as a number. Arithmetic needs parsing first, and parsing
             * fails with NumberFormatException if the string is not numeric.
             */
            private String evalRate;
            /**
             * Typed int, not boolean, so any int is kept. For example, setIsSlaArrive(2) followed
             * by getIsSlaArrive() returns 2; nothing restricts the value to 0 or 1.
             */
            private int isSlaArrive;
            /**
             * Same int flag shape as isSlaArrive, with the same lack of range checks.
             */
            private int isSlaDealt;
            /**
             * Never set, this reads 0. A maintainer cannot tell "explicitly zero" from "not
             * supplied".
             */
            private int isSlaResponse;
            private Object outsourceFlag;
            private Object responseUserId;
            private Object sendDateS;
            /**
             * A String here; the same-named field is an Object in the other four level classes.
             * Assigning a Level1 grade into this one therefore needs a cast or a toString call.
             */
            private String serverGrade;
            /**
             * As a float, this holds about seven significant decimal digits, so extra digits of a
             * double passed in through a cast are rounded. It defaults to 0.0f.
             */
            private float serverGradeR;
            /**
             * An integer sum kept separately from serverGradeR. With serverGradeSum 9 and totalNum
             * 3, serverGradeR still reads whatever was last set, or 0.0f, because no average is
             * computed.
             */
            private int serverGradeSum;
            private Object serviceProviderCode;
            /**
             * Integer count, while the matching rate and time fields below are Objects. The three
             * are independent and are never kept consistent with each other.
             */
            private int slaArrive;
            /**
             * Rate stored as an untyped Object. Its numeric form, if any, depends on what
             * setSlaArriveRate received.
             */
            private Object slaArriveRate;
            private Object slaArriveTime;
            private int slaDealt;
            private Object slaDealtRate;
            private Object slaDealtTime;
            /**
             * Response count, grouped by name with slaResponseRate and slaResponseTime, which are
             * all set separately.
             */
            private int slaResponse;
            private Object slaResponseRate;
            private Object slaResponseTime;
            private Object startDate;
            /**
             * Free-text slot label with no format check; an empty string and null are both stored
             * as given.
             */
            private String timeSlot;
            /**
             * Denominator-like total for this level, but no getter divides by it. A zero here
             * causes no error inside this class.
             */
            private int totalNum;
            /**
             * Untyped payload, null until set. The getter returns it without copying.
             */
            private Object treatment;

            public int getArriveNum() {
                return arriveNum;
            }

            public void setArriveNum(int arriveNum) {
                this.arriveNum = arriveNum;
            }

            public Object getCurrentUserId() {
                return currentUserId;
            }

            public void setCurrentUserId(Object currentUserId) {
                this.currentUserId = currentUserId;
            }

            public Object getDateFlag() {
                return dateFlag;
            }

            public void setDateFlag(Object dateFlag) {
                this.dateFlag = dateFlag;
            }

            public Object getEndDate() {
                return endDate;
            }

            public void setEndDate(Object endDate) {
                this.endDate = endDate;
            }

            public int getEvalNum() {
                return evalNum;
            }

            public void setEvalNum(int evalNum) {
                this.evalNum = evalNum;
            }

            public String getEvalRate() {
                return evalRate;
            }

            public void setEvalRate(String evalRate) {
                this.evalRate = evalRate;
            }

            public int getIsSlaArrive() {
                return isSlaArrive;
            }

            public void setIsSlaArrive(int isSlaArrive) {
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

            public Object getOutsourceFlag() {
                return outsourceFlag;
            }

            public void setOutsourceFlag(Object outsourceFlag) {
                this.outsourceFlag = outsourceFlag;
            }

            public Object getResponseUserId() {
                return responseUserId;
            }

            public void setResponseUserId(Object responseUserId) {
                this.responseUserId = responseUserId;
            }

            public Object getSendDateS() {
                return sendDateS;
            }

            public void setSendDateS(Object sendDateS) {
                this.sendDateS = sendDateS;
            }

            /**
             * Returns the String grade or null. This is the only level whose grade getter returns
             * String instead of Object.
             */
            public String getServerGrade() {
                return serverGrade;
            }

            public void setServerGrade(String serverGrade) {
                this.serverGrade = serverGrade;
            }

            /**
             * Returns the float as stored; it reads 0.0f when never set, which is
             * indistinguishable from a real zero grade.
             */
            public float getServerGradeR() {
                return serverGradeR;
            }

            public void setServerGradeR(float serverGradeR) {
                this.serverGradeR = serverGradeR;
            }

            public int getServerGradeSum() {
                return serverGradeSum;
            }

            public void setServerGradeSum(int serverGradeSum) {
                this.serverGradeSum = serverGradeSum;
            }

            public Object getServiceProviderCode() {
                return serviceProviderCode;
            }

            public void setServiceProviderCode(Object serviceProviderCode) {
                this.serviceProviderCode = serviceProviderCode;
            }

            public int getSlaArrive() {
                return slaArrive;
            }

            public void setSlaArrive(int slaArrive) {
                this.slaArrive = slaArrive;
            }

            public Object getSlaArriveRate() {
                return slaArriveRate;
            }

            public void setSlaArriveRate(Object slaArriveRate) {
                this.slaArriveRate = slaArriveRate;
            }

            public Object getSlaArriveTime() {
                return slaArriveTime;
            }

            public void setSlaArriveTime(Object slaArriveTime) {
                this.slaArriveTime = slaArriveTime;
            }

            public int getSlaDealt() {
                return slaDealt;
            }

            public void setSlaDealt(int slaDealt) {
                this.slaDealt = slaDealt;
            }

            public Object getSlaDealtRate() {
                return slaDealtRate;
            }

            public void setSlaDealtRate(Object slaDealtRate) {
                this.slaDealtRate = slaDealtRate;
            }

            public Object getSlaDealtTime() {
                return slaDealtTime;
            }

            public void setSlaDealtTime(Object slaDealtTime) {
                this.slaDealtTime = slaDealtTime;
            }

            public int getSlaResponse() {
                return slaResponse;
            }

            public void setSlaResponse(int slaResponse) {
                this.slaResponse = slaResponse;
            }

            public Object getSlaResponseRate() {
                return slaResponseRate;
            }

            public void setSlaResponseRate(Object slaResponseRate) {
                this.slaResponseRate = slaResponseRate;
            }

            public Object getSlaResponseTime() {
                return slaResponseTime;
            }

            public void setSlaResponseTime(Object slaResponseTime) {
                this.slaResponseTime = slaResponseTime;
            }

            public Object getStartDate() {
                return startDate;
            }

            public void setStartDate(Object startDate) {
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

            public Object getTreatment() {
                return treatment;
            }

            public void setTreatment(Object treatment) {
                this.treatment = treatment;
            }
        }

        /**
         * Level record with the same 29 field names as Level4, but serverGrade is an Object here.
         * An instance of one level class cannot be assigned to a variable of another, because the
         * classes are unrelated types.
         */
        public static class Level5 {

            private int arriveNum;
            private Object currentUserId;
            private Object dateFlag;
            private Object endDate;
            private int evalNum;
            private String evalRate;
            private int isSlaArrive;
            private int isSlaDealt;
            private int isSlaResponse;
            private Object outsourceFlag;
            private Object responseUserId;
            private Object sendDateS;
            /**
             * An Object, unlike Level4's String grade. Any type, including a Number, can be stored
             * and comes back unchanged.
             */
            private Object serverGrade;
            private float serverGradeR;
            private int serverGradeSum;
            private Object serviceProviderCode;
            private int slaArrive;
            private Object slaArriveRate;
            private Object slaArriveTime;
            private int slaDealt;
            private Object slaDealtRate;
            private Object slaDealtTime;
            private int slaResponse;
            private Object slaResponseRate;
            private Object slaResponseTime;
            private Object startDate;
            /**
             * Holds the same free-text label as in the other levels, stored per level, so one Rows
             * can carry five different slot values.
             */
            private String timeSlot;
            private int totalNum;
            private Object treatment;

            public int getArriveNum() {
                return arriveNum;
            }

            public void setArriveNum(int arriveNum) {
                this.arriveNum = arriveNum;
            }

            public Object getCurrentUserId() {
                return currentUserId;
            }

            public void setCurrentUserId(Object currentUserId) {
                this.currentUserId = currentUserId;
            }

            public Object getDateFlag() {
                return dateFlag;
            }

            public void setDateFlag(Object dateFlag) {
                this.dateFlag = dateFlag;
            }

            public Object getEndDate() {
                return endDate;
            }

            public void setEndDate(Object endDate) {
                this.endDate = endDate;
            }

            public int getEvalNum() {
                return evalNum;
            }

            public void setEvalNum(int evalNum) {
                this.evalNum = evalNum;
            }

            public String getEvalRate() {
                return evalRate;
            }

            public void setEvalRate(String evalRate) {
                this.evalRate = evalRate;
            }

            public int getIsSlaArrive() {
                return isSlaArrive;
            }

            public void setIsSlaArrive(int isSlaArrive) {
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

            public Object getOutsourceFlag() {
                return outsourceFlag;
            }

            public void setOutsourceFlag(Object outsourceFlag) {
                this.outsourceFlag = outsourceFlag;
            }

            public Object getResponseUserId() {
                return responseUserId;
            }

            public void setResponseUserId(Object responseUserId) {
                this.responseUserId = responseUserId;
            }

            public Object getSendDateS() {
                return sendDateS;
            }

            public void setSendDateS(Object sendDateS) {
                this.sendDateS = sendDateS;
            }

            /**
             * Returns the grade as Object. A caller expecting text should check instanceof String
             * before casting to avoid ClassCastException.
             */
            public Object getServerGrade() {
                return serverGrade;
            }

            /**
             * Accepts any Object, so a String, a Number or null are all stored without conversion.
             */
            public void setServerGrade(Object serverGrade) {
                this.serverGrade = serverGrade;
            }

            public float getServerGradeR() {
                return serverGradeR;
            }

            public void setServerGradeR(float serverGradeR) {
                this.serverGradeR = serverGradeR;
            }

            public int getServerGradeSum() {
                return serverGradeSum;
            }

            public void setServerGradeSum(int serverGradeSum) {
                this.serverGradeSum = serverGradeSum;
            }

            public Object getServiceProviderCode() {
                return serviceProviderCode;
            }

            public void setServiceProviderCode(Object serviceProviderCode) {
                this.serviceProviderCode = serviceProviderCode;
            }

            public int getSlaArrive() {
                return slaArrive;
            }

            public void setSlaArrive(int slaArrive) {
                this.slaArrive = slaArrive;
            }

            public Object getSlaArriveRate() {
                return slaArriveRate;
            }

            public void setSlaArriveRate(Object slaArriveRate) {
                this.slaArriveRate = slaArriveRate;
            }

            public Object getSlaArriveTime() {
                return slaArriveTime;
            }

            public void setSlaArriveTime(Object slaArriveTime) {
                this.slaArriveTime = slaArriveTime;
            }

            public int getSlaDealt() {
                return slaDealt;
            }

            public void setSlaDealt(int slaDealt) {
                this.slaDealt = slaDealt;
            }

            public Object getSlaDealtRate() {
                return slaDealtRate;
            }

            public void setSlaDealtRate(Object slaDealtRate) {
                this.slaDealtRate = slaDealtRate;
            }

            public Object getSlaDealtTime() {
                return slaDealtTime;
            }

            public void setSlaDealtTime(Object slaDealtTime) {
                this.slaDealtTime = slaDealtTime;
            }

            public int getSlaResponse() {
                return slaResponse;
            }

            public void setSlaResponse(int slaResponse) {
                this.slaResponse = slaResponse;
            }

            public Object getSlaResponseRate() {
                return slaResponseRate;
            }

            public void setSlaResponseRate(Object slaResponseRate) {
                this.slaResponseRate = slaResponseRate;
            }

            public Object getSlaResponseTime() {
                return slaResponseTime;
            }

            public void setSlaResponseTime(Object slaResponseTime) {
                this.slaResponseTime = slaResponseTime;
            }

            public Object getStartDate() {
                return startDate;
            }

            public void setStartDate(Object startDate) {
                this.startDate = startDate;
            }

            public String getTimeSlot() {
                return timeSlot;
            }

            public void setTimeSlot(String timeSlot) {
                this.timeSlot = timeSlot;
            }

            /**
             * Returns the raw count. Nothing links it to arriveNum, evalNum or the SLA counters,
             * so those can exceed it without error.
             */
            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public Object getTreatment() {
                return treatment;
            }

            public void setTreatment(Object treatment) {
                this.treatment = treatment;
            }
        }

        /**
         * First of the five level records, with the same fields and Object-typed serverGrade as
         * Level2, Level3 and Level5. Each accessor pair reads or writes one field directly, so
         * every call to setX fully replaces the value, including with null for Object fields.
         */
        public static class Level1 {

            private int arriveNum;
            private Object currentUserId;
            private Object dateFlag;
            private Object endDate;
            private int evalNum;
            /**
             * Text rate, as in every level; convert it before comparing levels numerically, since
             * string order puts "10" before "9".
             */
            private String evalRate;
            private int isSlaArrive;
            private int isSlaDealt;
            private int isSlaResponse;
            private Object outsourceFlag;
            private Object responseUserId;
            private Object sendDateS;
            private Object serverGrade;
            /**
             * Float grade defaulting to 0.0f. Summing this field across levels needs all five
             * non-null level objects first.
             */
            private float serverGradeR;
            private int serverGradeSum;
            private Object serviceProviderCode;
            private int slaArrive;
            private Object slaArriveRate;
            private Object slaArriveTime;
            private int slaDealt;
            private Object slaDealtRate;
            private Object slaDealtTime;
            private int slaResponse;
            private Object slaResponseRate;
            private Object slaResponseTime;
            private Object startDate;
            /**
             * Free-text slot for this level only; setting it here leaves the other levels'
             * timeSlot values unchanged.
             */
            private String timeSlot;
            private int totalNum;
            private Object treatment;

            public int getArriveNum() {
                return arriveNum;
            }

            public void setArriveNum(int arriveNum) {
                this.arriveNum = arriveNum;
            }

            public Object getCurrentUserId() {
                return currentUserId;
            }

            public void setCurrentUserId(Object currentUserId) {
                this.currentUserId = currentUserId;
            }

            public Object getDateFlag() {
                return dateFlag;
            }

            public void setDateFlag(Object dateFlag) {
                this.dateFlag = dateFlag;
            }

            public Object getEndDate() {
                return endDate;
            }

            public void setEndDate(Object endDate) {
                this.endDate = endDate;
            }

            public int getEvalNum() {
                return evalNum;
            }

            public void setEvalNum(int evalNum) {
                this.evalNum = evalNum;
            }

            public String getEvalRate() {
                return evalRate;
            }

            public void setEvalRate(String evalRate) {
                this.evalRate = evalRate;
            }

            public int getIsSlaArrive() {
                return isSlaArrive;
            }

            public void setIsSlaArrive(int isSlaArrive) {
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

            public Object getOutsourceFlag() {
                return outsourceFlag;
            }

            public void setOutsourceFlag(Object outsourceFlag) {
                this.outsourceFlag = outsourceFlag;
            }

            public Object getResponseUserId() {
                return responseUserId;
            }

            public void setResponseUserId(Object responseUserId) {
                this.responseUserId = responseUserId;
            }

            public Object getSendDateS() {
                return sendDateS;
            }

            public void setSendDateS(Object sendDateS) {
                this.sendDateS = sendDateS;
            }

            public Object getServerGrade() {
                return serverGrade;
            }

            public void setServerGrade(Object serverGrade) {
                this.serverGrade = serverGrade;
            }

            /**
             * Returns the stored float with no rounding beyond float precision itself.
             */
            public float getServerGradeR() {
                return serverGradeR;
            }

            public void setServerGradeR(float serverGradeR) {
                this.serverGradeR = serverGradeR;
            }

            public int getServerGradeSum() {
                return serverGradeSum;
            }

            public void setServerGradeSum(int serverGradeSum) {
                this.serverGradeSum = serverGradeSum;
            }

            public Object getServiceProviderCode() {
                return serviceProviderCode;
            }

            public void setServiceProviderCode(Object serviceProviderCode) {
                this.serviceProviderCode = serviceProviderCode;
            }

            public int getSlaArrive() {
                return slaArrive;
            }

            public void setSlaArrive(int slaArrive) {
                this.slaArrive = slaArrive;
            }

            public Object getSlaArriveRate() {
                return slaArriveRate;
            }

            public void setSlaArriveRate(Object slaArriveRate) {
                this.slaArriveRate = slaArriveRate;
            }

            public Object getSlaArriveTime() {
                return slaArriveTime;
            }

            public void setSlaArriveTime(Object slaArriveTime) {
                this.slaArriveTime = slaArriveTime;
            }

            public int getSlaDealt() {
                return slaDealt;
            }

            public void setSlaDealt(int slaDealt) {
                this.slaDealt = slaDealt;
            }

            public Object getSlaDealtRate() {
                return slaDealtRate;
            }

            public void setSlaDealtRate(Object slaDealtRate) {
                this.slaDealtRate = slaDealtRate;
            }

            public Object getSlaDealtTime() {
                return slaDealtTime;
            }

            public void setSlaDealtTime(Object slaDealtTime) {
                this.slaDealtTime = slaDealtTime;
            }

            public int getSlaResponse() {
                return slaResponse;
            }

            public void setSlaResponse(int slaResponse) {
                this.slaResponse = slaResponse;
            }

            public Object getSlaResponseRate() {
                return slaResponseRate;
            }

            public void setSlaResponseRate(Object slaResponseRate) {
                this.slaResponseRate = slaResponseRate;
            }

            public Object getSlaResponseTime() {
                return slaResponseTime;
            }

            public void setSlaResponseTime(Object slaResponseTime) {
                this.slaResponseTime = slaResponseTime;
            }

            public Object getStartDate() {
                return startDate;
            }

            public void setStartDate(Object startDate) {
                this.startDate = startDate;
            }

            public String getTimeSlot() {
                return timeSlot;
            }

            public void setTimeSlot(String timeSlot) {
                this.timeSlot = timeSlot;
            }

            /**
             * Returns 0 when never set, just like every other int getter in this class.
             */
            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public Object getTreatment() {
                return treatment;
            }

            public void setTreatment(Object treatment) {
                this.treatment = treatment;
            }
        }

        /**
         * Third level record, field-for-field identical in shape to Level1, Level2 and Level5. Its
         * values are independent; nothing propagates between levels or from levels to the outer
         * total.
         */
        public static class Level3 {

            private int arriveNum;
            private Object currentUserId;
            private Object dateFlag;
            private Object endDate;
            private int evalNum;
            private String evalRate;
            private int isSlaArrive;
            private int isSlaDealt;
            private int isSlaResponse;
            private Object outsourceFlag;
            private Object responseUserId;
            /**
             * Held as Object, like the other date-like fields here. A formatter or parser must be
             * chosen by the caller according to the stored runtime type.
             */
            private Object sendDateS;
            private Object serverGrade;
            private float serverGradeR;
            /**
             * Integer sum of grades with no range check. Adding many per-level sums in an int can
             * overflow past 2147483647 and wrap negative.
             */
            private int serverGradeSum;
            private Object serviceProviderCode;
            private int slaArrive;
            private Object slaArriveRate;
            private Object slaArriveTime;
            private int slaDealt;
            private Object slaDealtRate;
            private Object slaDealtTime;
            private int slaResponse;
            private Object slaResponseRate;
            private Object slaResponseTime;
            private Object startDate;
            private String timeSlot;
            private int totalNum;
            private Object treatment;

            public int getArriveNum() {
                return arriveNum;
            }

            public void setArriveNum(int arriveNum) {
                this.arriveNum = arriveNum;
            }

            public Object getCurrentUserId() {
                return currentUserId;
            }

            public void setCurrentUserId(Object currentUserId) {
                this.currentUserId = currentUserId;
            }

            public Object getDateFlag() {
                return dateFlag;
            }

            public void setDateFlag(Object dateFlag) {
                this.dateFlag = dateFlag;
            }

            public Object getEndDate() {
                return endDate;
            }

            public void setEndDate(Object endDate) {
                this.endDate = endDate;
            }

            public int getEvalNum() {
                return evalNum;
            }

            public void setEvalNum(int evalNum) {
                this.evalNum = evalNum;
            }

            public String getEvalRate() {
                return evalRate;
            }

            public void setEvalRate(String evalRate) {
                this.evalRate = evalRate;
            }

            public int getIsSlaArrive() {
                return isSlaArrive;
            }

            public void setIsSlaArrive(int isSlaArrive) {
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

            public Object getOutsourceFlag() {
                return outsourceFlag;
            }

            public void setOutsourceFlag(Object outsourceFlag) {
                this.outsourceFlag = outsourceFlag;
            }

            public Object getResponseUserId() {
                return responseUserId;
            }

            public void setResponseUserId(Object responseUserId) {
                this.responseUserId = responseUserId;
            }

            public Object getSendDateS() {
                return sendDateS;
            }

            public void setSendDateS(Object sendDateS) {
                this.sendDateS = sendDateS;
            }

            public Object getServerGrade() {
                return serverGrade;
            }

            public void setServerGrade(Object serverGrade) {
                this.serverGrade = serverGrade;
            }

            public float getServerGradeR() {
                return serverGradeR;
            }

            public void setServerGradeR(float serverGradeR) {
                this.serverGradeR = serverGradeR;
            }

            /**
             * Returns the raw int. Combined with getTotalNum, a caller can divide for a mean, but
             * must guard against totalNum being 0.
             */
            public int getServerGradeSum() {
                return serverGradeSum;
            }

            public void setServerGradeSum(int serverGradeSum) {
                this.serverGradeSum = serverGradeSum;
            }

            public Object getServiceProviderCode() {
                return serviceProviderCode;
            }

            public void setServiceProviderCode(Object serviceProviderCode) {
                this.serviceProviderCode = serviceProviderCode;
            }

            public int getSlaArrive() {
                return slaArrive;
            }

            public void setSlaArrive(int slaArrive) {
                this.slaArrive = slaArrive;
            }

            public Object getSlaArriveRate() {
                return slaArriveRate;
            }

            public void setSlaArriveRate(Object slaArriveRate) {
                this.slaArriveRate = slaArriveRate;
            }

            public Object getSlaArriveTime() {
                return slaArriveTime;
            }

            public void setSlaArriveTime(Object slaArriveTime) {
                this.slaArriveTime = slaArriveTime;
            }

            public int getSlaDealt() {
                return slaDealt;
            }

            public void setSlaDealt(int slaDealt) {
                this.slaDealt = slaDealt;
            }

            public Object getSlaDealtRate() {
                return slaDealtRate;
            }

            public void setSlaDealtRate(Object slaDealtRate) {
                this.slaDealtRate = slaDealtRate;
            }

            /**
             * Returns the stored Object reference unchanged, possibly null.
             */
            public Object getSlaDealtTime() {
                return slaDealtTime;
            }

            public void setSlaDealtTime(Object slaDealtTime) {
                this.slaDealtTime = slaDealtTime;
            }

            public int getSlaResponse() {
                return slaResponse;
            }

            public void setSlaResponse(int slaResponse) {
                this.slaResponse = slaResponse;
            }

            public Object getSlaResponseRate() {
                return slaResponseRate;
            }

            public void setSlaResponseRate(Object slaResponseRate) {
                this.slaResponseRate = slaResponseRate;
            }

            public Object getSlaResponseTime() {
                return slaResponseTime;
            }

            public void setSlaResponseTime(Object slaResponseTime) {
                this.slaResponseTime = slaResponseTime;
            }

            public Object getStartDate() {
                return startDate;
            }

            public void setStartDate(Object startDate) {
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

            /**
             * Returns the same reference passed to setTreatment, so mutable contents changed
             * elsewhere show up here.
             */
            public Object getTreatment() {
                return treatment;
            }

            public void setTreatment(Object treatment) {
                this.treatment = treatment;
            }
        }

        /**
         * Second level record, matching Level1, Level3 and Level5 field-for-field with an Object
         * serverGrade. Fields start at zero or null until their setters run.
         */
        public static class Level2 {

            private int arriveNum;
            private Object currentUserId;
            private Object dateFlag;
            private Object endDate;
            private int evalNum;
            private String evalRate;
            /**
             * Int flag with no range restriction, as in every level; treat any value other than
             * the ones the caller defines with care.
             */
            private int isSlaArrive;
            private int isSlaDealt;
            private int isSlaResponse;
            private Object outsourceFlag;
            private Object responseUserId;
            private Object sendDateS;
            private Object serverGrade;
            private float serverGradeR;
            private int serverGradeSum;
            private Object serviceProviderCode;
            private int slaArrive;
            private Object slaArriveRate;
            private Object slaArriveTime;
            private int slaDealt;
            private Object slaDealtRate;
            private Object slaDealtTime;
            /**
             * Counter kept apart from its rate and time siblings; setting it does not update
             * slaResponseRate.
             */
            private int slaResponse;
            private Object slaResponseRate;
            private Object slaResponseTime;
            private Object startDate;
            private String timeSlot;
            private int totalNum;
            private Object treatment;

            public int getArriveNum() {
                return arriveNum;
            }

            public void setArriveNum(int arriveNum) {
                this.arriveNum = arriveNum;
            }

            public Object getCurrentUserId() {
                return currentUserId;
            }

            public void setCurrentUserId(Object currentUserId) {
                this.currentUserId = currentUserId;
            }

            public Object getDateFlag() {
                return dateFlag;
            }

            public void setDateFlag(Object dateFlag) {
                this.dateFlag = dateFlag;
            }

            public Object getEndDate() {
                return endDate;
            }

            public void setEndDate(Object endDate) {
                this.endDate = endDate;
            }

            public int getEvalNum() {
                return evalNum;
            }

            public void setEvalNum(int evalNum) {
                this.evalNum = evalNum;
            }

            public String getEvalRate() {
                return evalRate;
            }

            public void setEvalRate(String evalRate) {
                this.evalRate = evalRate;
            }

            public int getIsSlaArrive() {
                return isSlaArrive;
            }

            public void setIsSlaArrive(int isSlaArrive) {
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

            public Object getOutsourceFlag() {
                return outsourceFlag;
            }

            public void setOutsourceFlag(Object outsourceFlag) {
                this.outsourceFlag = outsourceFlag;
            }

            public Object getResponseUserId() {
                return responseUserId;
            }

            public void setResponseUserId(Object responseUserId) {
                this.responseUserId = responseUserId;
            }

            public Object getSendDateS() {
                return sendDateS;
            }

            public void setSendDateS(Object sendDateS) {
                this.sendDateS = sendDateS;
            }

            /**
             * Returns an Object grade. Code shared with Level4, whose getter returns String, must
             * handle both static types.
             */
            public Object getServerGrade() {
                return serverGrade;
            }

            public void setServerGrade(Object serverGrade) {
                this.serverGrade = serverGrade;
            }

            public float getServerGradeR() {
                return serverGradeR;
            }

            public void setServerGradeR(float serverGradeR) {
                this.serverGradeR = serverGradeR;
            }

            public int getServerGradeSum() {
                return serverGradeSum;
            }

            public void setServerGradeSum(int serverGradeSum) {
                this.serverGradeSum = serverGradeSum;
            }

            public Object getServiceProviderCode() {
                return serviceProviderCode;
            }

            public void setServiceProviderCode(Object serviceProviderCode) {
                this.serviceProviderCode = serviceProviderCode;
            }

            public int getSlaArrive() {
                return slaArrive;
            }

            public void setSlaArrive(int slaArrive) {
                this.slaArrive = slaArrive;
            }

            public Object getSlaArriveRate() {
                return slaArriveRate;
            }

            public void setSlaArriveRate(Object slaArriveRate) {
                this.slaArriveRate = slaArriveRate;
            }

            public Object getSlaArriveTime() {
                return slaArriveTime;
            }

            public void setSlaArriveTime(Object slaArriveTime) {
                this.slaArriveTime = slaArriveTime;
            }

            public int getSlaDealt() {
                return slaDealt;
            }

            public void setSlaDealt(int slaDealt) {
                this.slaDealt = slaDealt;
            }

            public Object getSlaDealtRate() {
                return slaDealtRate;
            }

            public void setSlaDealtRate(Object slaDealtRate) {
                this.slaDealtRate = slaDealtRate;
            }

            public Object getSlaDealtTime() {
                return slaDealtTime;
            }

            public void setSlaDealtTime(Object slaDealtTime) {
                this.slaDealtTime = slaDealtTime;
            }

            public int getSlaResponse() {
                return slaResponse;
            }

            public void setSlaResponse(int slaResponse) {
                this.slaResponse = slaResponse;
            }

            public Object getSlaResponseRate() {
                return slaResponseRate;
            }

            public void setSlaResponseRate(Object slaResponseRate) {
                this.slaResponseRate = slaResponseRate;
            }

            public Object getSlaResponseTime() {
                return slaResponseTime;
            }

            public void setSlaResponseTime(Object slaResponseTime) {
                this.slaResponseTime = slaResponseTime;
            }

            public Object getStartDate() {
                return startDate;
            }

            public void setStartDate(Object startDate) {
                this.startDate = startDate;
            }

            public String getTimeSlot() {
                return timeSlot;
            }

            public void setTimeSlot(String timeSlot) {
                this.timeSlot = timeSlot;
            }

            /**
             * Returns the stored count; zero when never set.
             */
            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            /**
             * Returns the stored treatment value or null; no conversion or copy happens here.
             */
            public Object getTreatment() {
                return treatment;
            }

            public void setTreatment(Object treatment) {
                this.treatment = treatment;
            }
        }
    }
}
