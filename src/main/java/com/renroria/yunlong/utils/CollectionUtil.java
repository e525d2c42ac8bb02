package com.renroria.yunlong.utils;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 集合工具：null 安全的计数和判空，数组与逗号分隔字符串的转换。
 */
public class CollectionUtil {

    private CollectionUtil() {
    }

    /**
     * null 计为 0（集合、Map、数组同理）。
     */
    public static int getCount(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static int getCount(Map<?, ?> map) {
        return map == null ? 0 : map.size();
    }

    public static int getCount(Object[] array) {
        return array == null ? 0 : array.length;
    }

    public static boolean isEmpty(Collection<?> collection) {
        // True for null as well as for an empty collection.
        return getCount(collection) == 0;
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return getCount(map) == 0;
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return getCount(collection) > 0;
    }

    /**
     * 用逗号连接，例如 {"1","2"} 得到 "1,2"；null 元素记为空串。
     */
    public static String Array2String(String[] array) {
        StringBuilder builder = new StringBuilder();
        // A null array gives "", the same as an empty one.
        for (int i = 0; array != null && i < array.length; i++) {
            if (i > 0) {
                builder.append(",");
            }
            // A null element adds nothing between the commas: {"a", null, "b"} gives "a,,b".
            builder.append(StringUtils.value(array[i]));
        }
        return builder.toString();
    }

    public static String[] list2arry(List<String> list) {
        // Never returns null; a null list gives a zero-length array. Null entries in the list are
        // kept.
        return list == null ? new String[0] : list.toArray(new String[0]);
    }
}
