/*
 * Read-only holder for a total, a Message and a list of UpdateUserIconBean rows; with no setters,
 * only field-level writes fill them.
 */
package com.renroria.yunlong.bean;

import java.io.Serializable;
import java.util.List;

public class PhotoListBean implements Serializable{

    private int total;
    private Message message;
    private List<UpdateUserIconBean> rows;

    public int getTotal() {
        return total;
    }

    public Message getMessage() {
        return message;
    }

    public List<UpdateUserIconBean> getRows() {
        return rows;
    }

}
