package com.renroria.yunlong.event;

/**
 * TODO
 */
public class ConsInventoryEvent {

    private String inventoryId;
    private String remark;

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }
}
