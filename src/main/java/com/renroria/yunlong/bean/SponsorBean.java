/*
 * Read-only holder of a Message, a SysUser list and a primitive int total, which reads 0 rather
 * than null when never filled.
 */
package com.renroria.yunlong.bean;

import java.io.Serializable;
import java.util.List;

public class SponsorBean implements Serializable {

    private Message message;

    private List<SysUser> rows;

    private int total;

    public int getTotal() {
        return total;
    }

    public Message getMessage() {
        return message;
    }

    public List<SysUser> getRows() {
        return rows;
    }

}
