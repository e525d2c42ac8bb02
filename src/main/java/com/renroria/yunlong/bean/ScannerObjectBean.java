package com.renroria.yunlong.bean;

/**
 * TODO
 */
public class ScannerObjectBean {

    private ScannerAsset rows;

    public ScannerAsset getRows() {
        return rows;
    }
}
