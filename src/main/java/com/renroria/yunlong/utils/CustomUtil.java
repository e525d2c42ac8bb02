package com.renroria.yunlong.utils;

/**
 * 自定义字段工具：由字段的 emptyFlag 判断是否必填。
 */
public class CustomUtil {

    private CustomUtil() {
    }

    /**
     * emptyFlag 表示字段可否为空："0" 为不可为空（必填），其他值为可空。
     */
    public static boolean mustNotNull(Object emptyFlag) {
        // Surrounding spaces are ignored, so " 0 " also means required; null means optional.
        return "0".equals(StringUtils.value(emptyFlag).trim());
    }
}
