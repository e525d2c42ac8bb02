package com.renroria.yunlong.bean;

import java.util.List;

/**
 * TODO
 */
public class InspectionRoute {

    private CharSequence routeName;
    private String routeId;
    private boolean checked;
    private List<InspectionPoint> patrolPointList;

    public CharSequence getRouteName() {
        return routeName;
    }

    public String getRouteId() {
        return routeId;
    }

    public boolean isChecked() {
        return checked;
    }

    public List<InspectionPoint> getPatrolPointList() {
        return patrolPointList;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
