package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class ServerInfo {

    private String serverName;
    private String type;
    private String address;
    private String port;
    private String editable;
    private String current;

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setType(String type) {
        this.type = type;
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

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getType() {
        return type;
    }

    public String getAddress() {
        return address;
    }

    public String getPort() {
        return port;
    }

    public String getServerName() {
        return serverName;
    }

    public String getEditable() {
        return editable;
    }

    public String getCurrent() {
        return current;
    }
}
