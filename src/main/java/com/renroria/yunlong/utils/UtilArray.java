package com.renroria.yunlong.utils;

public class UtilArray {

    /**
     * 获取数组长度，避免空指针
     * @param arr 数组
     * @return 数组长度
     */
    public static <T> int  getCount(T[] arr){
        // A null array counts as 0 rather than throwing.
        return arr == null ? 0 : arr.length;
    }

}
