package com.renroria.yunlong.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期时间工具：格式化与解析、比较用的毫秒值、列表里显示的相对时间。
 */
public class DateTimeUtils {

    /**
     * compareTime 依次尝试的格式，服务器日期里的 "T" 先换成空格。
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm", "yyyy/MM/dd"};

    private DateTimeUtils() {
    }

    /**
     * null 日期返回 ""。
     */
    public static String date2String(Date date, String pattern) {
        // A new SimpleDateFormat is created on each call because one instance is not safe to share
        // between threads.
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 按格式解析，解析不了返回 null。
     */
    public static Date string2Date(String text, String pattern) {
        if (StringUtils.isEmpty(text)) {
            return null;
        }
        try {
            // The format is lenient by default here, so out-of-range fields roll over:
            // "2020-13-01" parses as 2021-01-01.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 返回秒级时间戳（与 stampToDateNow 配对），解析不了返回 0。
     */
    public static long string2Long(String text, String pattern) {
        Date date = string2Date(text, pattern);
        // Milliseconds are dropped. 0 also stands for text that could not be parsed.
        return date == null ? 0 : date.getTime() / 1000;
    }

    /**
     * 把日期文字转成毫秒值用于比较先后，支持 PATTERNS 中的格式；解析不了返回 0。
     */
    public static long compareTime(String text) {
        // Every "T" is replaced, so "2020-01-02T03:04:05" becomes "2020-01-02 03:04:05".
        String value = StringUtils.value(text).trim().replace("T", " ");
        // Longest patterns come first. parse accepts a matching prefix, so trying "yyyy-MM-dd"
        // first would read "2020-01-02 10:30" as midnight.
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            // Strict mode rejects out-of-range values such as month 13; the next pattern is then
            // tried, and after the last one the result is 0.
            format.setLenient(false);
            try {
                return format.parse(value).getTime();
            } catch (ParseException ignored) {
            }
        }
        // 0 is returned for null, blank and unparseable text alike.
        return 0;
    }

    /**
     * 当前时间的毫秒值，与 compareTime 的结果可比。
     */
    public static long getNow() {
        return System.currentTimeMillis();
    }

    /**
     * 秒级时间戳转为列表显示：今天 "HH:mm"，昨天 "昨天 HH:mm"，今年 "MM-dd HH:mm"，更早 "yyyy-MM-dd"。
     */
    public static String stampToDateNow(long seconds) {
        // The argument is in seconds; passing a millisecond value here lands far in the future.
        Date date = new Date(seconds * 1000);
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        // The year check comes first: 31 December viewed on 1 January shows the full date, not
        // "昨天".
        if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            return date2String(date, "yyyy-MM-dd");
        }
        // Only meaningful within the same year. A later date in this year gives a negative count
        // and falls through to "MM-dd HH:mm".
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return date2String(date, "HH:mm");
        } else if (days == 1) {
            return "昨天 " + date2String(date, "HH:mm");
        }
        return date2String(date, "MM-dd HH:mm");
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转为 "MM-dd HH:mm"，解析不了原样返回。
     */
    public static String getMMddHHmm(String text) {
        return reformat(text, "MM-dd HH:mm");
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转为 "HH:mm"，解析不了原样返回。
     */
    public static String getHHss(String text) {
        return reformat(text, "HH:mm");
    }

    private static String reformat(String text, String pattern) {
        long time = compareTime(text);
        // 0 from compareTime marks unparseable input, which is returned unchanged (null as "").
        return time == 0 ? StringUtils.value(text) : date2String(new Date(time), pattern);
    }

    /**
     * 今天 00:00:00。
     */
    public static Date getTodayStart() {
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY is used rather than HOUR; HOUR would keep the AM/PM field and could leave
        // the time at noon.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * 今天 23:59:59。
     */
    public static Date getTodayEnd() {
        Calendar calendar = Calendar.getInstance();
        // Start of tomorrow minus one second, so days of any length still end at 23:59:59; the
        // milliseconds stay 0.
        calendar.setTime(getTodayStart());
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.SECOND, -1);
        return calendar.getTime();
    }

    /**
     * 给定日期（yyyy-MM-dd）所在那一周的七天，按 Calendar 的一周起始日排，格式 yyyy-MM-dd；
     * 与 Calendar.WEEK_OF_MONTH 的周划分一致。解析不了返回空列表。
     */
    public static List<String> getWeekDays(String day) {
        List<String> days = new ArrayList<>();
        Date date = string2Date(day, "yyyy-MM-dd");
        if (date == null) {
            return days;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Moves back to the first day of the same week. With Monday first, a Wednesday gives the
        // Monday two days earlier; with Sunday first, a Sunday stays where it is.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        // Seven consecutive days, crossing a month or year end when the week does.
        for (int i = 0; i < 7; i++) {
            days.add(date2String(calendar.getTime(), "yyyy-MM-dd"));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
