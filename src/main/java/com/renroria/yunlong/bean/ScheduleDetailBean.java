/*
 * Holds the detail of a single schedule as a plain mutable data object with no logic: a status
 * message, one row entry and a total count. Unlike ScheduleBean, rows here is one RowsBean rather
 * than a list, and message uses the package's Message type instead of a nested class. The nested
 * RowsBean declares the same field names and types as ScheduleBean.RowsBean, in alphabetical
 * order, yet the two are unrelated types. A value of one can't be assigned to the other, and
 * keeping them in step means editing both.
 */
package com.renroria.yunlong.bean;

/**
 * 描述：日程详情
 */

public class ScheduleDetailBean {


    /**
     * Status block of the package's Message type; null until set.
     */
    private Message message;
    /**
     * A single entry, not a list. getRows returns null until setRows is called, and there is no
     * index to pick from.
     */
    private RowsBean rows;
    /**
     * Primitive total that reads as 0 when never set. It is kept apart from rows, and nothing ties
     * the two together.
     */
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

    /**
     * Detail row with schedule, participant, reminder, work-order and paging fields, each stored
     * as given with no validation or conversion.
     */
    public static class RowsBean {

        private String allDayStatus;
        private String appKey;
        private String appSectet;
        private String assetName;
        /**
         * beginNo, endNo, page, rowNo, rows and scheduleId are primitive ints, so unset values
         * read as 0. The rest are strings and read as null.
         */
        private int beginNo;
        private String createDateTime;
        private String currentUserId;
        /**
         * dateTime and dateTimes are separate strings, and neither is derived here from
         * startDateTime or endDateTime, so each must be set on its own.
         */
        private String dateTime;
        private String dateTimes;
        private String employeeName;
        private String endDateTime;
        private int endNo;
        private String id;
        private String name;
        private String outsourceFlag;
        private String ownerCode;
        private int page;
        private String participant;
        private String participantUserId;
        private String relationId;
        private String remindDateTime;
        private String remindType;
        private int rowNo;
        /**
         * This int rows field is unrelated to the outer ScheduleDetailBean.rows entry; getRows on
         * RowsBean returns the number.
         */
        private int rows;
        private String scheduleFlagText;
        /**
         * scheduleId is numeric while id is text, so the two can't be compared without converting
         * one of them.
         */
        private int scheduleId;
        private String scheduleStartUsing;
        private String scheduleText;
        private String scheduleType;
        private String serverRequestId;
        private String sort;
        private String sortKeyword;
        /**
         * startDateTime is a raw string, and its order against endDateTime is not checked, so an
         * end before the start is stored as is.
         */
        private String startDateTime;
        private String workOrderCode;
        private String workOrderId;

        public String getAllDayStatus() {
            return allDayStatus;
        }

        public void setAllDayStatus(String allDayStatus) {
            this.allDayStatus = allDayStatus;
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

        public String getAssetName() {
            return assetName;
        }

        public void setAssetName(String assetName) {
            this.assetName = assetName;
        }

        public int getBeginNo() {
            return beginNo;
        }

        public void setBeginNo(int beginNo) {
            this.beginNo = beginNo;
        }

        public String getCreateDateTime() {
            return createDateTime;
        }

        public void setCreateDateTime(String createDateTime) {
            this.createDateTime = createDateTime;
        }

        public String getCurrentUserId() {
            return currentUserId;
        }

        public void setCurrentUserId(String currentUserId) {
            this.currentUserId = currentUserId;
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

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getEndDateTime() {
            return endDateTime;
        }

        public void setEndDateTime(String endDateTime) {
            this.endDateTime = endDateTime;
        }

        public int getEndNo() {
            return endNo;
        }

        public void setEndNo(int endNo) {
            this.endNo = endNo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOutsourceFlag() {
            return outsourceFlag;
        }

        public void setOutsourceFlag(String outsourceFlag) {
            this.outsourceFlag = outsourceFlag;
        }

        public String getOwnerCode() {
            return ownerCode;
        }

        public void setOwnerCode(String ownerCode) {
            this.ownerCode = ownerCode;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public String getParticipant() {
            return participant;
        }

        public void setParticipant(String participant) {
            this.participant = participant;
        }

        public String getParticipantUserId() {
            return participantUserId;
        }

        public void setParticipantUserId(String participantUserId) {
            this.participantUserId = participantUserId;
        }

        public String getRelationId() {
            return relationId;
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;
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

        public int getRowNo() {
            return rowNo;
        }

        public void setRowNo(int rowNo) {
            this.rowNo = rowNo;
        }

        public int getRows() {
            return rows;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        public String getScheduleFlagText() {
            return scheduleFlagText;
        }

        public void setScheduleFlagText(String scheduleFlagText) {
            this.scheduleFlagText = scheduleFlagText;
        }

        public int getScheduleId() {
            return scheduleId;
        }

        /**
         * Any int is accepted, including 0 and negatives; 0 is also what an unset value reads as.
         */
        public void setScheduleId(int scheduleId) {
            this.scheduleId = scheduleId;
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

        public String getScheduleType() {
            return scheduleType;
        }

        public void setScheduleType(String scheduleType) {
            this.scheduleType = scheduleType;
        }

        public String getServerRequestId() {
            return serverRequestId;
        }

        public void setServerRequestId(String serverRequestId) {
            this.serverRequestId = serverRequestId;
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

        public String getStartDateTime() {
            return startDateTime;
        }

        public void setStartDateTime(String startDateTime) {
            this.startDateTime = startDateTime;
        }

        public String getWorkOrderCode() {
            return workOrderCode;
        }

        public void setWorkOrderCode(String workOrderCode) {
            this.workOrderCode = workOrderCode;
        }

        public String getWorkOrderId() {
            return workOrderId;
        }

        public void setWorkOrderId(String workOrderId) {
            this.workOrderId = workOrderId;
        }
    }
}
