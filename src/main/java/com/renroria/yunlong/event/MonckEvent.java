/*
 * Groups eleven private string query fields: four shared parameters and seven custom ones,
 * including a purchase time range.
 */
package com.renroria.yunlong.event;

public class MonckEvent {


    //共用查询参数
    private String employeeId;
    private String serverId;
    private String remark;
    private String typeId;

    // 自定义查询字段
    private String areaCode;
    private String buyTimeBegin;
    private String buyTimeEnd;
    private String createUserId;
    private String inventoryId;
    private String ownerCode;
    private String locationId;

}
