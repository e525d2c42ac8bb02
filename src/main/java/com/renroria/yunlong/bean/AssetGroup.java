package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class AssetGroup {

    private String groupId;
    private String groupName;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
