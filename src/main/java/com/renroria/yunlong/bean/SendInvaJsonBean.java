/*
 * Bundles four strings into one object filled through its constructor: a service provider code, an
 * owner code, a relation description and the current user id.
 */
package com.renroria.yunlong.bean;

public class SendInvaJsonBean {

    private String serviceProviderCode;
    private String ownerCode;
    private String relationDesc;
    private String currentUserId;


    /**
     * The only constructor, so Java supplies no no-argument one, and every instance starts with
     * all four fields taken from the arguments. All four are strings, so passing them in the wrong
     * order still compiles and silently swaps values; null is accepted unchecked.
     */
    public SendInvaJsonBean(String serviceProviderCode, String ownerCode, String relationDesc, String currentUserId) {
        this.serviceProviderCode = serviceProviderCode;
        this.ownerCode = ownerCode;
        this.relationDesc = relationDesc;
        this.currentUserId = currentUserId;
    }

    public String getServiceProviderCode() {
        return serviceProviderCode;
    }

    public void setServiceProviderCode(String serviceProviderCode) {
        this.serviceProviderCode = serviceProviderCode;
    }

    public String getOwnerCode() {
        return ownerCode;
    }

    public void setOwnerCode(String ownerCode) {
        this.ownerCode = ownerCode;
    }

    public String getRelationDesc() {
        return relationDesc;
    }

    public void setRelationDesc(String relationDesc) {
        this.relationDesc = relationDesc;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }
}
