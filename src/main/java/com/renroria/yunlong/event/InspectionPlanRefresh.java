/*
 * A data-free marker; its class alone signals a plan refresh.
 */
package com.renroria.yunlong.event;

public class InspectionPlanRefresh {

    public InspectionPlanRefresh() {

    }

}
