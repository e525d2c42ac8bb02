/*
 * Carries four strings that are set once through the constructor. There are no getters or setters,
 * so the private fields can be read only inside this class or through reflection, as a JSON
 * serializer does.
 */
package com.renroria.yunlong.bean;

public class AssignedBean {

    public AssignedBean(String responseUserId, String responseDes, String chargeTypeId, String serviceProviderCode) {
        this.responseUserId = responseUserId;
        this.responseDes = responseDes;
        this.chargeTypeId = chargeTypeId;
        this.serviceProviderCode = serviceProviderCode;
    }

    /**
     * responseUserId : 9323
     * chargeTypeId : 3725
     * responseDes : fdsfdsf
     */

    private String responseUserId;
    private String responseDes;
    private String chargeTypeId;
    private String serviceProviderCode;

}
