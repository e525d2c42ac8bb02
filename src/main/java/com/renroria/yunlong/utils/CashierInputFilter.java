package com.renroria.yunlong.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额/数量输入过滤：只收数字和一个小数点，小数位数不超过给定值（默认两位，0 表示只收整数）。
 */
public class CashierInputFilter implements InputFilter {

    private final int pointLength;

    public CashierInputFilter() {
        this(2);
    }

    public CashierInputFilter(int pointLength) {
        // Negative lengths are clamped to 0, which means integers only.
        this.pointLength = Math.max(pointLength, 0);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Rebuild the whole text as it would read after this edit, so typing, deleting and pasting
        // are all checked the same way.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            // Clearing the field is always allowed.
            return null;
        }
        // With pointLength 2, "12.", ".5" and "12.34" pass; "12.345", "1.2.3" and "-1" do not.
        String pattern = pointLength == 0 ? "\\d*" : "\\d*(\\.\\d{0," + pointLength + "})?";
        // 拒绝时返回空串，保留原有内容。
        return result.matches(pattern) ? null : "";
    }
}
