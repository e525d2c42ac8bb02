package com.renroria.yunlong.bean.consume;

/**
 * TODO
 */
public class ConsInventoryItem {

    private String inventoryName;
    private mk.M__57 inventoryId;
    private mk.M__84 inventoryCode;
    private String state;
    private String createUserId;
    private String createUserName;
    private String houseId;
    private String houseName;
    private String participantUserId;
    private String participantUserName;

    public String getInventoryName() {
        return inventoryName;
    }

    public mk.M__57 getInventoryId() {
        return inventoryId;
    }

    public mk.M__84 getInventoryCode() {
        return inventoryCode;
    }

    public String getState() {
        return state;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getParticipantUserId() {
        return participantUserId;
    }

    public String getParticipantUserName() {
        return participantUserName;
    }
}
