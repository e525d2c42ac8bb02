/*
 * Tags a click by name so receivers can compare it with OPEN_FILTER or RETURN_FILTER.
 */
package com.renroria.yunlong.event;

import android.view.View;

public class ClickEvent {

    public static final String OPEN_FILTER = "OPEN_FILTER";
    public static final String RETURN_FILTER = "RETURN_FILTER";

    private String clickEventName;
    private View view;

    /**
     * Only the name is set here; the setter can replace it after construction.
     */
    public ClickEvent(String clickEventName) {
        this.clickEventName = clickEventName;
    }

    public String getClickEventName() {
        return clickEventName;
    }

    public void setClickEventName(String clickEventName) {
        this.clickEventName = clickEventName;
    }
}
