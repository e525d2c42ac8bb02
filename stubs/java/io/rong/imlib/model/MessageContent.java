// Stand-in for RongCloud's MessageContent: the base of every message type, with the free "extra" text the app fills.
package io.rong.imlib.model;

public abstract class MessageContent {

    private String extra;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
