package com.renroria.yunlong.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A backend address the app can use (LitePal row); the one with current "1" is used.
 */
public class ServerInfo extends LitePalSupport {

    /**
     * LitePal maps each field to a column named after it, so renaming a field changes the stored
     * table.
     */
    private String serverName;
    private String type;
    private String address;
    /**
     * The port is text and kept apart from the address.
     */
    private String port;
    /**
     * A string flag, so compare it with equals.
     */
    private String editable;
    /**
     * The row whose current value equals "1" is the one in use; compare it as a string, not as a
     * number.
     */
    private String current;

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getEditable() {
        return editable;
    }

    public void setEditable(String editable) {
        this.editable = editable;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }
}
