package com.renroria.yunlong.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（pinyin4j）：通讯录按拼音首字母分组和排序用。
 */
public class PinyinUtils {

    /**
     * One shared format, set up once in the static block and only read after that.
     */
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        // No tone marks or tone numbers: "zhang" rather than "zhang1".
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // ü is written as "v", so "绿" gives "lv".
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private PinyinUtils() {
    }

    /**
     * 全拼，小写不带声调，非汉字原样保留，例如 "张三a" 得到 "zhangsana"；null 得到 ""。
     */
    public static String getPingYin(String text) {
        return convert(text, false);
    }

    /**
     * 每个汉字取拼音首字母，非汉字原样保留，例如 "张三" 得到 "zs"；null 得到 ""。
     */
    public static String getPingYins(String text) {
        return convert(text, true);
    }

    private static String convert(String text, boolean firstLetterOnly) {
        StringBuilder builder = new StringBuilder();
        // null becomes "", so the result is never null. Each char is handled on its own.
        for (char c : StringUtils.value(text).toCharArray()) {
            String[] pinyins = null;
            try {
                // Characters that are not Chinese give null, which is handled below.
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
            }
            if (pinyins != null && pinyins.length > 0) {
                // A character with several readings uses the first reading returned.
                builder.append(firstLetterOnly ? pinyins[0].substring(0, 1) : pinyins[0]);
            } else {
                // Other characters are kept as they are, case included, so "A" stays uppercase
                // while Chinese comes out lowercase.
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
