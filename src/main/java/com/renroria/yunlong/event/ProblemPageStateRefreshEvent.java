/*
 * Carries the problem page's current state and a refresh flag as public fields.
 */
package com.renroria.yunlong.event;

public class ProblemPageStateRefreshEvent {
    public String nowState;
    public boolean isRefresh;

    public ProblemPageStateRefreshEvent(String nowState, boolean isRefresh) {
        this.nowState = nowState;
        this.isRefresh = isRefresh;

    }
}
