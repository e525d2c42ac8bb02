/*
 * Carries three target codes for refreshing a chart page; unlike ChartAssetRefreseEvent it has
 * only getters, so values stay fixed once built.
 */
package com.renroria.yunlong.event;

public class ChartPasgeRefreseEvent {

    private String targetCompanyCode;
    private String targetProjecyCode;
    private String targetServiceCode;

    /**
     * Order is company, project, then service; all are Strings, so a swapped argument still
     * compiles.
     */
    public ChartPasgeRefreseEvent(String targetCompanyCode, String targetProjecyCode, String targetServiceCode) {
        this.targetCompanyCode = targetCompanyCode;
        this.targetProjecyCode = targetProjecyCode;
        this.targetServiceCode = targetServiceCode;

    }

    public String getTargetCompanyCode() {
        return targetCompanyCode;
    }

    public String getTargetProjecyCode() {
        return targetProjecyCode;
    }

    public String getTargetServiceCode() {
        return targetServiceCode;
    }
}
