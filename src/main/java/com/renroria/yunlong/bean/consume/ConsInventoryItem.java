package com.renroria.yunlong.bean.consume;

import java.io.Serializable;

/**
 * One consumable stock-take row.
 */
public class ConsInventoryItem implements Serializable {

    private String inventoryName;
    private String inventoryId;
    private String inventoryCode;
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

    public String getInventoryId() {
        return inventoryId;
    }

    public String getInventoryCode() {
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
