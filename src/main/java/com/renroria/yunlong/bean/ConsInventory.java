package com.renroria.yunlong.bean;

/**
 * A consumable stock-take with its counts.
 */
public class ConsInventory {

    /**
     * Every field has only a getter, so the values stay null unless set by reflection when the
     * object is read.
     */
    private String state;
    /**
     * Participant and creator each have a separate id and name field, and nothing here keeps each
     * pair consistent.
     */
    private String participantUserId;
    private String createUserId;
    private String inventoryName;
    private String inventoryCode;
    private String createUserName;
    private String participantUserName;
    private String houseName;
    /**
     * The four counts are strings, not numbers, so callers must parse them and handle null before
     * summing or comparing.
     */
    private String pendingCount;
    private String disksCount;
    private String profitCount;
    private String lossesCount;
    private String inventoryId;

    public String getState() {
        return state;
    }

    public String getParticipantUserId() {
        return participantUserId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getInventoryName() {
        return inventoryName;
    }

    public String getInventoryCode() {
        return inventoryCode;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getParticipantUserName() {
        return participantUserName;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getPendingCount() {
        return pendingCount;
    }

    public String getDisksCount() {
        return disksCount;
    }

    public String getProfitCount() {
        return profitCount;
    }

    public String getLossesCount() {
        return lossesCount;
    }

    public String getInventoryId() {
        return inventoryId;
    }
}
