package com.renroria.yunlong.utils;

import java.util.ArrayList;

/**
 * 字符串工具：把任意值转成可显示的文字（null 变成空串或占位），判断空值，按分隔符拆分。
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * null 返回 ""，其余返回 String.valueOf 的结果，例如 12 得到 "12"。
     */
    public static String value(Object object) {
        return object == null ? "" : String.valueOf(object);
    }

    /**
     * 空值显示为 "--"，用在列表和详情的文字上。
     */
    public static String valueWithEnd(Object object) {
        return valueWithRegx(object, "--");
    }

    /**
     * 空值显示为 "0"。
     */
    public static String valueWithZero(Object object) {
        return valueWithRegx(object, "0");
    }

    /**
     * 空值返回给定的默认值。
     */
    public static String valueWithRegx(Object object, String defaultValue) {
        return isEmpty(object) ? defaultValue : value(object);
    }

    public static boolean isEmpty(Object object) {
        // Empty means null or a value whose String.valueOf is "", so whitespace such as " " and
        // the string "null" both count as not empty.
        return value(object).length() == 0;
    }

    public static boolean isNotEmpty(Object object) {
        return !isEmpty(object);
    }

    /**
     * 按分隔符拆开，空串和拆出的空段不计，例如 "1,,2" 得到 [1, 2]。
     */
    public static ArrayList<String> splitWith(String text, String separator) {
        ArrayList<String> list = new ArrayList<>();
        if (isEmpty(text)) {
            return list;
        }
        // split takes a regular expression, so separators like "." or "|" must be escaped. Empty
        // segments at any position are then dropped by the length check.
        for (String item : text.split(separator)) {
            if (item.length() > 0) {
                list.add(item);
            }
        }
        return list;
    }
}
