/*
 * Converts between flat JSON text, maps, lists and comma-joined strings. Json2Map strips the outer
 * braces and uses splitTopLevel twice: first on commas between members, then on the colon inside
 * each member. Nested objects, arrays and quoted separators therefore stay inside one value as raw
 * text. The other helpers go the other way, serializing a map with Gson, collecting map values
 * into a list, or joining keys and values into two parallel comma-separated strings.
 */
package com.renroria.yunlong.utils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class JsonMapListUtil {
    /**
     * The first and last characters of jsonStr are dropped without checking, so the input must be
     * a brace-wrapped object. "{}" yields one blank member, which is skipped, giving an empty map.
     * Example: {"a":"1","b":{"c":2}} gives a -> 1 and b -> {"c":2}.
     */
    public static Map<Object, Object> Json2Map(String jsonStr) {
        Map<Object, Object> map = new HashMap<Object, Object>();

        //利用,来做分隔
        String[] members = splitTopLevel(jsonStr.substring(1, jsonStr.length() - 1), ',');
        for (int i = 0; i < members.length; i++) {
            if (members[i].trim().length() == 0) {
                continue;
            }
            // Each non-blank member needs a colon outside quotes and brackets, because mem[1] is
            // read unconditionally.
            String[] mem = splitTopLevel(members[i], ':');
            String key = mem[0].trim();
            String value = mem[1].trim();
            // The key and the value are trimmed, then their quotes are cut (an unquoted value keeps
            // its text), so "a": "1" and "a":1 both become a -> 1. A repeated key keeps the last
            // value.
            map.put(key.substring(1, key.length() - 1),
                    value.startsWith("\"") ? value.substring(1, value.length() - 1) : value);
        }
        return map;
    }

    /**
     * Splits s on sep only where sep is outside quotes and at bracket depth 0. A backslash inside
     * quotes skips the next character, so \" does not end the string. The last piece is always
     * added, so k separators give k+1 parts and an empty s gives one empty part. Example:
     * "a":1,"b":[1,2] split on ',' gives "a":1 and "b":[1,2].
     */
    private static String[] splitTopLevel(String s, char sep) {
        List<String> parts = new ArrayList<String>();
        int depth = 0;
        boolean inQuote = false;
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (inQuote) {
                if (c == '\\') {
                    i++;
                } else if (c == '"') {
                    inQuote = false;
                }
            } else if (c == '"') {
                inQuote = true;
            } else if (c == '{' || c == '[') {
                depth++;
            } else if (c == '}' || c == ']') {
                depth--;
            } else if (c == sep && depth == 0) {
                parts.add(s.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(s.substring(start));
        return parts.toArray(new String[0]);
    }

    /**
     * 将<String, T>类型的map转换成json格式的字符串 需要Gson包
     * @param map
     * @return
     */
    public static <T> String mapToJson(Map<?, T> map) {
        // A new Gson instance is built on each call, and the map is written as one JSON object.
        Gson gson=new Gson();
       return gson.toJson(map);
    }

    /**
     * 将HashMap<String, String>类型的map转换成数组字符串的长度为2
     *
     * @param hashMap
     * @return
     */
    public static <T> String[] map2Array(HashMap<String, String> hashMap) {
        // Keys and values are appended in the same key-set order, so position n in both strings
        // belongs to the same entry. The comma after the last entry is cut. Example: {a=1, b=2}
        // can give "a,b" and "1,2", in the map's order. A null value is written as the text null.
        Iterator<String> iterator = hashMap.keySet().iterator();
        String msgKey = "";
        String msgValue = "";
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = hashMap.get(key);
            msgKey += key + ",";
            msgValue += value + ",";
            if (!iterator.hasNext()) {
                msgKey = msgKey.substring(0, msgKey.length() - 1);
                msgValue = msgValue.substring(0, msgValue.length() - 1);
            }
        }
        String[] params = new String[2];
        params[0] = StringUtils.value(msgKey);
        params[1] = StringUtils.value(msgValue);
        return params;
    }

    /**
     * 将<String, T>类型的hashmap转换成数组List
     *
     * @param map
     * @return
     */
    public static <T> List<T> map2List(HashMap<String, T> map) {
        // Values come out in entry-set iteration order, and the keys are discarded.
        List<T> list = new ArrayList<T>();
        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            T val = (T) entry.getValue();
            list.add(val);
        }
        return list;
    }

    /**
     * 将IdentityHashMap<String, String>类型的map转换成数组字符串的长度为2
     *
     * @param m
     * @return
     */
    public static <T> String[] map2Array(IdentityHashMap<String, String> m) {
        // Joins exactly as the HashMap version does. Because IdentityHashMap compares keys by
        // reference, two equal but distinct key strings each appear.
        Iterator<String> iterator = m.keySet().iterator();
        String msgKey = "";
        String msgValue = "";
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = m.get(key);
            msgKey += key + ",";
            msgValue += value + ",";
            if (!iterator.hasNext()) {
                msgKey = msgKey.substring(0, msgKey.length() - 1);
                msgValue = msgValue.substring(0, msgValue.length() - 1);
            }
        }
        String[] params = new String[2];
        params[0] = StringUtils.value(msgKey);
        params[1] = StringUtils.value(msgValue);
        return params;
    }
}
