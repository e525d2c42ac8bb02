/*
 * Models a paged response of problem records: a MessageBean status, a total count and a list of
 * RowsBean entries, each field with a plain getter and setter. The nested classes are static, so
 * they can be created and deserialized without an outer ProblemRelateBean instance. No Gson
 * annotations are used, so JSON keys must match the Java field names exactly. Fields typed Object
 * take whatever value arrives, which with Gson means strings, Doubles for numbers, lists or maps,
 * so callers must check the runtime type before casting.
 */
package com.renroria.yunlong.bean;

import java.util.List;

public class ProblemRelateBean {

    private MessageBean message;
    /**
     * Primitive int, so a missing total reads as 0, the same as a real zero count.
     */
    private int total;
    /**
     * Stays null when nothing sets it; callers should not assume an empty list.
     */
    private List<RowsBean> rows;

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Status block of the response; code is an int, so an absent code reads as 0.
     */
    public static class MessageBean {

        private int code;
        /**
         * Typed Object so it can hold any JSON shape, and stays null when nothing is assigned.
         */
        private Object stack;
        private String message;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public Object getStack() {
            return stack;
        }

        public void setStack(Object stack) {
            this.stack = stack;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * One problem record. The seven int fields (endNo, questionId, page, beginNo, requestId,
     * rowNo, rows) default to 0 when unset, the five String fields and the Object fields default
     * to null, and the Object fields hold whatever raw value is assigned.
     */
    public static class RowsBean {

        private int endNo;
        private Object sortKeyword;
        /**
         * questionDate and questionDates are separate fields with separate accessors; setting one
         * never changes the other.
         */
        private String questionDate;
        private Object requestUserName;
        private Object responseUserName;
        private String questionDates;
        private String content;
        private Object requestUserId;
        private Object filename;
        private Object responseUserId;
        private Object currentUserId;
        private String applyUserName;
        private Object result;
        private Object questionType;
        private Object departmentName;
        private Object flag;
        private Object applyDepName;
        private Object password;
        private int questionId;
        private int page;
        private Object sort;
        private String eventState;
        private int beginNo;
        private int requestId;
        private int rowNo;
        private Object showTime;
        private Object userName;
        /**
         * Unrelated to the outer rows list: this is an int of a single record that happens to
         * share the name.
         */
        private int rows;
        private Object ownerCode;
        private Object attachSize;
        private Object attachment;
        private Object questionCode;

        public int getEndNo() {
            return endNo;
        }

        /**
         * Stores any int, including negatives; no range or order check against beginNo happens
         * here.
         */
        public void setEndNo(int endNo) {
            this.endNo = endNo;
        }

        public Object getSortKeyword() {
            return sortKeyword;
        }

        public void setSortKeyword(Object sortKeyword) {
            this.sortKeyword = sortKeyword;
        }

        public String getQuestionDate() {
            return questionDate;
        }

        public void setQuestionDate(String questionDate) {
            this.questionDate = questionDate;
        }

        public Object getRequestUserName() {
            return requestUserName;
        }

        public void setRequestUserName(Object requestUserName) {
            this.requestUserName = requestUserName;
        }

        public Object getResponseUserName() {
            return responseUserName;
        }

        public void setResponseUserName(Object responseUserName) {
            this.responseUserName = responseUserName;
        }

        public String getQuestionDates() {
            return questionDates;
        }

        public void setQuestionDates(String questionDates) {
            this.questionDates = questionDates;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Object getRequestUserId() {
            return requestUserId;
        }

        public void setRequestUserId(Object requestUserId) {
            this.requestUserId = requestUserId;
        }

        public Object getFilename() {
            return filename;
        }

        public void setFilename(Object filename) {
            this.filename = filename;
        }

        public Object getResponseUserId() {
            return responseUserId;
        }

        public void setResponseUserId(Object responseUserId) {
            this.responseUserId = responseUserId;
        }

        /**
         * Object here but String in ObjectItem, so values copied between the two need conversion.
         */
        public Object getCurrentUserId() {
            return currentUserId;
        }

        public void setCurrentUserId(Object currentUserId) {
            this.currentUserId = currentUserId;
        }

        public String getApplyUserName() {
            return applyUserName;
        }

        public void setApplyUserName(String applyUserName) {
            this.applyUserName = applyUserName;
        }

        /**
         * Returns the raw Object; with Gson a numeric JSON value arrives here as a Double, so
         * casting it straight to Integer or String throws ClassCastException.
         */
        public Object getResult() {
            return result;
        }

        public void setResult(Object result) {
            this.result = result;
        }

        public Object getQuestionType() {
            return questionType;
        }

        public void setQuestionType(Object questionType) {
            this.questionType = questionType;
        }

        public Object getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(Object departmentName) {
            this.departmentName = departmentName;
        }

        public Object getFlag() {
            return flag;
        }

        public void setFlag(Object flag) {
            this.flag = flag;
        }

        public Object getApplyDepName() {
            return applyDepName;
        }

        public void setApplyDepName(Object applyDepName) {
            this.applyDepName = applyDepName;
        }

        public Object getPassword() {
            return password;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        /**
         * Unlike questionCode, which is an Object, questionId is an int, so it reads 0 when never
         * set.
         */
        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public Object getSort() {
            return sort;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }

        public String getEventState() {
            return eventState;
        }

        /**
         * Stores the value as given; this class does no validation of the state text.
         */
        public void setEventState(String eventState) {
            this.eventState = eventState;
        }

        public int getBeginNo() {
            return beginNo;
        }

        public void setBeginNo(int beginNo) {
            this.beginNo = beginNo;
        }

        public int getRequestId() {
            return requestId;
        }

        public void setRequestId(int requestId) {
            this.requestId = requestId;
        }

        public int getRowNo() {
            return rowNo;
        }

        public void setRowNo(int rowNo) {
            this.rowNo = rowNo;
        }

        public Object getShowTime() {
            return showTime;
        }

        public void setShowTime(Object showTime) {
            this.showTime = showTime;
        }

        public Object getUserName() {
            return userName;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }

        /**
         * Returns this record's own int rows field; the number of records in the response comes
         * from the outer list's size or from total.
         */
        public int getRows() {
            return rows;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        public Object getOwnerCode() {
            return ownerCode;
        }

        public void setOwnerCode(Object ownerCode) {
            this.ownerCode = ownerCode;
        }

        public Object getAttachSize() {
            return attachSize;
        }

        public void setAttachSize(Object attachSize) {
            this.attachSize = attachSize;
        }

        public Object getAttachment() {
            return attachment;
        }

        public void setAttachment(Object attachment) {
            this.attachment = attachment;
        }

        /**
         * Object-typed like most identifiers here, so equality checks compare runtime types too: a
         * Double 12.0 never equals an Integer 12.
         */
        public Object getQuestionCode() {
            return questionCode;
        }

        public void setQuestionCode(Object questionCode) {
            this.questionCode = questionCode;
        }
    }
}
