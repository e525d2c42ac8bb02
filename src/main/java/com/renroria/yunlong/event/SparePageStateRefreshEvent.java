/*
 * Carries the spare parts page's current state and a refresh flag as public fields.
 */
package com.renroria.yunlong.event;

public class SparePageStateRefreshEvent {
    public String nowState;
    public boolean isRefresh;

    public SparePageStateRefreshEvent(String nowState, boolean isRefresh) {
        this.nowState = nowState;
        this.isRefresh = isRefresh;
    }
}
