/*
 * Carries the complaint page's current state as one public string field.
 */
package com.renroria.yunlong.event;

public class ComplainPageStateRefreshEvent {
    public String nowState;

    public ComplainPageStateRefreshEvent(String nowState) {
        this.nowState = nowState;
    }
}
