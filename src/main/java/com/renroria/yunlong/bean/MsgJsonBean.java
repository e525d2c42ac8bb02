/*
 * Holds two string identifiers for a message receiver, a company code and an id, both set by the
 * only constructor and changeable through setters; there is no no-argument constructor.
 */
package com.renroria.yunlong.bean;

public class MsgJsonBean {

    private String receiverCompanyCode;
    private String receiverId;

    public MsgJsonBean(String receiverCompanyCode, String receiverId) {
        this.receiverCompanyCode = receiverCompanyCode;
        this.receiverId = receiverId;
    }

    public String getReceiverCompanyCode() {
        return receiverCompanyCode;
    }

    public void setReceiverCompanyCode(String receiverCompanyCode) {
        this.receiverCompanyCode = receiverCompanyCode;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }
}
