package com.renroria.yunlong.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额与数量的精确运算：参数和结果都是数字文字，空值按 0 计。
 */
public class BigDecimalUtil {

    private BigDecimalUtil() {
    }

    /**
     * Blank or unparseable text becomes 0, so add("abc", "1") gives "1" instead of throwing.
     */
    private static BigDecimal of(String value) {
        String text = StringUtils.value(value).trim();
        try {
            return text.length() == 0 ? BigDecimal.ZERO : new BigDecimal(text);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    public static String add(String a, String b) {
        // toPlainString keeps results out of exponent form: "1E+3" plus "0" comes back as "1000".
        return of(a).add(of(b)).toPlainString();
    }

    public static String sub(String a, String b) {
        return of(a).subtract(of(b)).toPlainString();
    }

    public static String mul(String a, String b) {
        // No rounding, and the scales add up: "1.5" times "2.25" gives "3.375".
        return of(a).multiply(of(b)).toPlainString();
    }

    /**
     * 保留两位小数（四舍五入）；除数为 0 时结果为 "0"。
     */
    public static String div(String a, String b) {
        BigDecimal divisor = of(b);
        // signum is used instead of equals, which also compares scale, so "0.00" also counts as
        // zero.
        if (divisor.signum() == 0) {
            return "0";
        }
        // Scale 2 with HALF_UP: div("2", "3") gives "0.67" and div("1", "8") gives "0.13".
        return of(a).divide(divisor, 2, RoundingMode.HALF_UP).toPlainString();
    }
}
