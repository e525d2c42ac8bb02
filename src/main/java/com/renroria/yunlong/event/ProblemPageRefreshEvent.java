/*
 * A data-free marker; receivers act on its class alone, nothing else.
 */
package com.renroria.yunlong.event;

public class ProblemPageRefreshEvent {
    public ProblemPageRefreshEvent() {
    }
}
