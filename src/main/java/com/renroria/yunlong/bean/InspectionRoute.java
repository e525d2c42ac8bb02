package com.renroria.yunlong.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An inspection route with its points.
 */
public class InspectionRoute implements Serializable {

    private String routeName;
    private String routeId;
    /**
     * The only writable field. setChecked changes this route in place.
     */
    private boolean checked;
    /**
     * Serializing a route writes every element here, so the element type must be serializable too.
     */
    private List<InspectionPoint> patrolPointList;

    public String getRouteName() {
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
