package com.renroria.yunlong.bean;

import java.util.List;

/**
 * Reply whose rows are a list; callers re-read the rows from the raw JSON for their element type.
 */
public class CommonListObjBean<T> {

    private Message message;
    /**
     * T is erased at runtime, which is why callers re-read the rows for their element type.
     */
    private List<T> rows;

    public Message getMessage() {
        return message;
    }

    public List<T> getRows() {
        return rows;
    }
}
