/*
 * Pairs a boolean flag with an int position, both public and set once by the constructor.
 */
package com.renroria.yunlong.event;

public class MsgCompanyStateRefreshEvent {

    public boolean b;
    public int position;

    public MsgCompanyStateRefreshEvent(boolean b, int position) {
        this.b = b;
        this.position = position;
    }
}
