package com.renroria.yunlong.bean;

/**
 * An asset group that can be picked for a work order.
 */
public class AssetGroup {

    /**
     * There are no setters, so both values stay as read from the reply.
     */
    private String groupId;
    private String groupName;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
