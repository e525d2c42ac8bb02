/*
 * Holds one page of schedule results as a plain mutable data object: a status message, a total
 * count and a list of row entries. Each getter returns its field as last set, and each setter
 * overwrites it without validation, so null and default values pass straight through. The nested
 * MessageBean and RowsBean types are static, so they can be created without an outer instance.
 * They can be filled independently and then attached through setMessage and setRows in any order.
 */
package com.renroria.yunlong.bean;

import java.util.List;

/**
 * 描述：日程
 */

public class ScheduleBean {


    /**
     * Status block for the response; it stays null until setMessage is called, and getMessage
     * returns it without any check.
     */
    private MessageBean message;
    /**
     * Primitive count, so an unset value reads as 0 and can't be told apart from an explicit zero.
     * It is stored separately from rows, and nothing keeps it equal to rows.size().
     */
    private int total;
    /**
     * Row entries for this result. Unlike SectionItem's list, this one is not created lazily, so
     * getRows returns null until setRows is called and callers that iterate it need a null check.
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

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * through getRows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Status part of the schedule result: an integer code, a text message and a stack string, all
     * settable with no checks. The code reads as 0 when it is never set.
     */
    public static class MessageBean {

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
     * One schedule entry together with the paging, sorting and request fields that travel with it.
     * Every value is held as given, and the date and time fields stay raw strings that are never
     * parsed here.
     */
    public static class RowsBean {

        /**
         * Paging fields are primitive ints, so any that are never set read as 0 rather than null.
         * No relation between beginNo, endNo, page and rows is enforced.
         */
        private int rowNo;
        private int page;
        private int beginNo;
        private int endNo;
        /**
         * This int is distinct from the outer ScheduleBean.rows list: RowsBean.getRows returns
         * this number, not entries.
         */
        private int rows;
        private String sort;
        private String sortKeyword;
        private String serverRequestId;
        private String currentUserId;
        private String appKey;
        private String appSectet;
        private String id;
        /**
         * scheduleId is an int while id and relationId are strings, so an unset scheduleId reads
         * as 0, and a numeric value held in id must be parsed by the caller.
         */
        private int scheduleId;
        private String relationId;
        private String participantUserId;
        private String participant;
        private String outsourceFlag;
        private String scheduleType;
        private String ownerCode;
        /**
         * Start, end, reminder and creation times are plain strings with no fixed format here, so
         * comparing or sorting them needs parsing by the caller.
         */
        private String startDateTime;
        private String endDateTime;
        /**
         * allDayStatus is held as text, not a boolean, so callers test it by string comparison,
         * and null means it was never set.
         */
        private String allDayStatus;
        private String dateTime;
        private String dateTimes;
        private String name;
        private String remindDateTime;
        private String remindType;
        private String scheduleStartUsing;
        private String scheduleText;
        private String scheduleFlagText;
        private String createDateTime;
        /**
         * Work order and asset fields are plain strings, and no link between them and the
         * schedule's own ids is checked.
         */
        private String workOrderId;
        private String workOrderCode;
        private String assetName;
        private String employeeName;

        public int getRowNo() {
            return rowNo;
        }

        public void setRowNo(int rowNo) {
            this.rowNo = rowNo;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getBeginNo() {
            return beginNo;
        }

        public void setBeginNo(int beginNo) {
            this.beginNo = beginNo;
        }

        public int getEndNo() {
            return endNo;
        }

        public void setEndNo(int endNo) {
            this.endNo = endNo;
        }

        /**
         * Returns the int rows field of this entry; see that field for how it differs from the
         * outer list.
         */
        public int getRows() {
            return rows;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getSortKeyword() {
            return sortKeyword;
        }

        public void setSortKeyword(String sortKeyword) {
            this.sortKeyword = sortKeyword;
        }

        public String getServerRequestId() {
            return serverRequestId;
        }

        public void setServerRequestId(String serverRequestId) {
            this.serverRequestId = serverRequestId;
        }

        public String getCurrentUserId() {
            return currentUserId;
        }

        public void setCurrentUserId(String currentUserId) {
            this.currentUserId = currentUserId;
        }

        public String getAppKey() {
            return appKey;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public String getAppSectet() {
            return appSectet;
        }

        public void setAppSectet(String appSectet) {
            this.appSectet = appSectet;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getScheduleId() {
            return scheduleId;
        }

        public void setScheduleId(int scheduleId) {
            this.scheduleId = scheduleId;
        }

        public String getRelationId() {
            return relationId;
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;
        }

        public String getParticipantUserId() {
            return participantUserId;
        }

        public void setParticipantUserId(String participantUserId) {
            this.participantUserId = participantUserId;
        }

        public String getParticipant() {
            return participant;
        }

        public void setParticipant(String participant) {
            this.participant = participant;
        }

        public String getOutsourceFlag() {
            return outsourceFlag;
        }

        public void setOutsourceFlag(String outsourceFlag) {
            this.outsourceFlag = outsourceFlag;
        }

        public String getScheduleType() {
            return scheduleType;
        }

        public void setScheduleType(String scheduleType) {
            this.scheduleType = scheduleType;
        }

        public String getOwnerCode() {
            return ownerCode;
        }

        public void setOwnerCode(String ownerCode) {
            this.ownerCode = ownerCode;
        }

        public String getStartDateTime() {
            return startDateTime;
        }

        public void setStartDateTime(String startDateTime) {
            this.startDateTime = startDateTime;
        }

        public String getEndDateTime() {
            return endDateTime;
        }

        public void setEndDateTime(String endDateTime) {
            this.endDateTime = endDateTime;
        }

        public String getAllDayStatus() {
            return allDayStatus;
        }

        public void setAllDayStatus(String allDayStatus) {
            this.allDayStatus = allDayStatus;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public String getDateTimes() {
            return dateTimes;
        }

        public void setDateTimes(String dateTimes) {
            this.dateTimes = dateTimes;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRemindDateTime() {
            return remindDateTime;
        }

        public void setRemindDateTime(String remindDateTime) {
            this.remindDateTime = remindDateTime;
        }

        public String getRemindType() {
            return remindType;
        }

        public void setRemindType(String remindType) {
            this.remindType = remindType;
        }

        public String getScheduleStartUsing() {
            return scheduleStartUsing;
        }

        public void setScheduleStartUsing(String scheduleStartUsing) {
            this.scheduleStartUsing = scheduleStartUsing;
        }

        public String getScheduleText() {
            return scheduleText;
        }

        public void setScheduleText(String scheduleText) {
            this.scheduleText = scheduleText;
        }

        public String getScheduleFlagText() {
            return scheduleFlagText;
        }

        public void setScheduleFlagText(String scheduleFlagText) {
            this.scheduleFlagText = scheduleFlagText;
        }

        public String getCreateDateTime() {
            return createDateTime;
        }

        public void setCreateDateTime(String createDateTime) {
            this.createDateTime = createDateTime;
        }

        public String getWorkOrderId() {
            return workOrderId;
        }

        public void setWorkOrderId(String workOrderId) {
            this.workOrderId = workOrderId;
        }

        public String getWorkOrderCode() {
            return workOrderCode;
        }

        public void setWorkOrderCode(String workOrderCode) {
            this.workOrderCode = workOrderCode;
        }

        public String getAssetName() {
            return assetName;
        }

        public void setAssetName(String assetName) {
            this.assetName = assetName;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }
    }
}
