/*
 * A data-free marker with no fields; only its type is meaningful.
 */
package com.renroria.yunlong.event;

public class InspectionErrorRefresh {

    public InspectionErrorRefresh() {

    }
}
