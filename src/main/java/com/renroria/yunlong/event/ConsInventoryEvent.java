package com.renroria.yunlong.event;

/**
 * EventBus event: the filter of the consumable stock-take list.
 */
public class ConsInventoryEvent {

    private String inventoryId;
    private String remark;

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
