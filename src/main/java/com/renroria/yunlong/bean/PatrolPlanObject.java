package com.renroria.yunlong.bean;

/**
 * Plain bean without annotations; Gson maps fields by their own names.
 */
public class PatrolPlanObject {

    private String objectId;
    /**
     * A String flag, so compare by value, not by reference.
     */
    private String validFlag;

    /**
     * 
     * @return
     *     The objectId
     */
    public String getObjectId() {
        return objectId;
    }

    /**
     * 
     * @param objectId
     *     The objectId
     */
    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /**
     * 
     * @return
     *     The validFlag
     */
    public String getValidFlag() {
        return validFlag;
    }

    /**
     * 
     * @param validFlag
     *     The validFlag
     */
    public void setValidFlag(String validFlag) {
        this.validFlag = validFlag;
    }

}
