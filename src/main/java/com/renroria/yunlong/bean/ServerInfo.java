package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class ServerInfo {

    private String serverName;
    private String current;
    private String address;
    private String port;
    private String type;
    private String editable;

    public String getServerName() {
        return serverName;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getAddress() {
        return address;
    }

    public String getPort() {
        return port;
    }

    public String getType() {
        return type;
    }

    public String getEditable() {
        return editable;
    }

    public String getCurrent() {
        return current;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setEditable(String editable) {
        this.editable = editable;
    }
}
