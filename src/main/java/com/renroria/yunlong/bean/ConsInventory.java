package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class ConsInventory {

    private String state;
    private mk.M__125 participantUserId;
    private mk.M__126 createUserId;
    private mk.M__127 inventoryName;
    private mk.M__128 inventoryCode;
    private mk.M__129 createUserName;
    private mk.M__130 participantUserName;
    private mk.M__131 houseName;
    private mk.M__132 pendingCount;
    private mk.M__133 disksCount;
    private mk.M__134 profitCount;
    private mk.M__135 lossesCount;
    private mk.M__136 inventoryId;

    public String getState() {
        return state;
    }

    public mk.M__125 getParticipantUserId() {
        return participantUserId;
    }

    public mk.M__126 getCreateUserId() {
        return createUserId;
    }

    public mk.M__127 getInventoryName() {
        return inventoryName;
    }

    public mk.M__128 getInventoryCode() {
        return inventoryCode;
    }

    public mk.M__129 getCreateUserName() {
        return createUserName;
    }

    public mk.M__130 getParticipantUserName() {
        return participantUserName;
    }

    public mk.M__131 getHouseName() {
        return houseName;
    }

    public mk.M__132 getPendingCount() {
        return pendingCount;
    }

    public mk.M__133 getDisksCount() {
        return disksCount;
    }

    public mk.M__134 getProfitCount() {
        return profitCount;
    }

    public mk.M__135 getLossesCount() {
        return lossesCount;
    }

    public mk.M__136 getInventoryId() {
        return inventoryId;
    }
}
