/*
 * A data-free marker whose type alone signals that asset information changed.
 */
package com.renroria.yunlong.event;

public class AssetInfoChangeEvent {
    public AssetInfoChangeEvent() {
    }
}
