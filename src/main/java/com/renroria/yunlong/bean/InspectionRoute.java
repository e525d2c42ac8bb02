package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class InspectionRoute {

    private mk.M__194 routeName;
    private String routeId;
    private boolean checked;
    private List<InspectionPoint> patrolPointList;

    public mk.M__194 getRouteName() {
        return routeName;
    }

    public String getRouteId() {
        return routeId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<InspectionPoint> getPatrolPointList() {
        return patrolPointList;
    }
}
