package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class ConsInventory {

    private String state;
    private mk.M__153 participantUserId;
    private mk.M__154 createUserId;
    private mk.M__155 inventoryName;
    private mk.M__156 inventoryCode;
    private mk.M__157 createUserName;
    private mk.M__158 participantUserName;
    private mk.M__159 houseName;
    private mk.M__160 pendingCount;
    private mk.M__161 disksCount;
    private mk.M__162 profitCount;
    private mk.M__163 lossesCount;
    private mk.M__164 inventoryId;

    public String getState() {
        return state;
    }

    public mk.M__153 getParticipantUserId() {
        return participantUserId;
    }

    public mk.M__154 getCreateUserId() {
        return createUserId;
    }

    public mk.M__155 getInventoryName() {
        return inventoryName;
    }

    public mk.M__156 getInventoryCode() {
        return inventoryCode;
    }

    public mk.M__157 getCreateUserName() {
        return createUserName;
    }

    public mk.M__158 getParticipantUserName() {
        return participantUserName;
    }

    public mk.M__159 getHouseName() {
        return houseName;
    }

    public mk.M__160 getPendingCount() {
        return pendingCount;
    }

    public mk.M__161 getDisksCount() {
        return disksCount;
    }

    public mk.M__162 getProfitCount() {
        return profitCount;
    }

    public mk.M__163 getLossesCount() {
        return lossesCount;
    }

    public mk.M__164 getInventoryId() {
        return inventoryId;
    }
}
