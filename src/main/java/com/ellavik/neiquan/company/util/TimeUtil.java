/*
 * Formats and parses dates with SimpleDateFormat in the Chinese locale, and computes week and
 * month boundaries with Calendar in the default time zone. Each call builds its own formatter, so
 * no formatter state is shared between calls. Many public methods are aliases that share one
 * pattern. The week and month list helpers build TeamInfo.TeamTarget items, and the week items
 * carry zero-padded yyyy-MM-dd start and stop strings that can be compared as text.
 */
package com.ellavik.neiquan.company.util;

import com.ellavik.neiquan.company.info.TeamInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

//时间格式化与计算。日期字符串统一为 yyyy-MM-dd
public class TimeUtil {

    private static String format(String pattern, long time) {
        // Locale.CHINA gives Chinese weekday and month words for patterns such as E and EEEE; the
        // time zone is the device default.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    private static Date parse(String pattern, String str) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(str);
    }

    private static Calendar calendar(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    //今天 yyyy-MM-dd
    public static String getTime() {
        return currentDateStrByDate(System.currentTimeMillis());
    }

    public static String currentDateStrByDate() {
        return getTime();
    }

    public static String currentDateStrByDate(long time) {
        return format("yyyy-MM-dd", time);
    }

    public static String currentDateStrByDateThisDay() {
        return getTime();
    }

    public static String currentYesDayDateStrByDateThisDay() {
        // Yesterday as yyyy-MM-dd, computed as now minus exactly 24 hours.
        return currentDateStrByDate(System.currentTimeMillis() - 24L * 60 * 60 * 1000);
    }

    //yyyy-MM
    public static String currentDateStrByDateYM() {
        return currentDateStrByDateYM(new Date());
    }

    public static String currentDateStrByDateYM(Date date) {
        return format("yyyy-MM", date.getTime());
    }

    public static Date ConverToDate(String str) throws ParseException {
        // Throws ParseException when the start of the string is not a yyyy-MM-dd date.
        return parse("yyyy-MM-dd", str);
    }

    public static Date ConverToDateAnd(String str) throws ParseException {
        return parse("yyyy-MM-dd", str);
    }

    public static Date str2DateByDate(String str) {
        try {
            // Unlike ConverToDate, a string that fails to parse gives null instead of an
            // exception. parse(String) reads from the start, so text after a valid date is
            // ignored.
            return parse("yyyy-MM-dd", str);
        } catch (ParseException e) {
            return null;
        }
    }

    //"yyyy-MM-dd  H:m"，日期和时间之间两个空格
    public static Date ConverToDateYMDHM(String str) throws ParseException {
        return parse("yyyy-MM-dd  HH:mm", str);
    }

    //"H:m" 转成毫秒，用于比较先后
    public static long toTimeByMillHHSecond(String str) throws ParseException {
        // The date part defaults to the epoch day in the default zone, so the value is useful only
        // for comparing times of day parsed this way. For example, 08:30 comes 7,200,000 ms after
        // 06:30.
        return parse("HH:mm", str).getTime();
    }

    //毫秒数字串转成 yyyy-MM-dd HH:mm:ss，其它原样返回
    public static String toTimeByMillYYMMDDSecond(String str) {
        // Only all-digit strings are formatted. Anything else, including an empty string or a
        // negative number, comes back unchanged. An all-digit string too long for a long throws
        // NumberFormatException.
        return str.matches("\\d+") ? format("yyyy-MM-dd HH:mm:ss", Long.parseLong(str)) : str;
    }

    //yyyy-MM-dd 转成 MM月dd日 星期
    public static String strToStringEm(String str) {
        try {
            // A string that fails to parse is returned unchanged.
            return format("MM月dd日 E", parse("yyyy-MM-dd", str).getTime());
        } catch (ParseException e) {
            return str;
        }
    }

    public static String getTimeByMillSecond(long time) {
        // Formats a clock time and keeps only its minutes and seconds, so whole hours are dropped.
        return format("mm:ss", time);
    }

    public static String getTimeByMillHHSecond(long time) {
        return format("HH:mm", time);
    }

    public static String getTimeByMMDDmaohao(long time) {
        return format("HH:mm", time);
    }

    public static String getTimeByYMD(long time) {
        return format("yyyy.MM.dd", time);
    }

    public static String getTimeByymdHM(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    public static String ConverToDateLong(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    public static String ConverToDateLongYMD(long time) {
        return format("yyyy-MM-dd", time);
    }

    public static String getTimeByMillSecondYYYY(long time) {
        return format("yyyy年MM月dd日", time);
    }

    public static String getTimeByMD(long time) {
        return format("MM月dd日", time);
    }

    public static String getTimeByMMEDD(long time) {
        return format("MM月dd日", time);
    }

    public static String getTimeByMMEDDNOyhm(long time) {
        return format("MM月dd日", time);
    }

    public static String getTimeByMMEDDNOyhms(long time) {
        return format("MM月dd日 HH:mm", time);
    }

    public static String getTimeByMMDD(long time) {
        return format("MM-dd", time);
    }

    //星期几
    public static String getTimeByWeek(long time) {
        // Full weekday name in Chinese, following Locale.CHINA.
        return format("EEEE", time);
    }

    public static String getYearMonthTime() {
        return format("yyyy年MM月", System.currentTimeMillis());
    }

    public static String getMonthYearTime() {
        return format("MM月yyyy年", System.currentTimeMillis());
    }

    public static String getMonthYearTime(String date) {
        try {
            // A string that fails to parse is returned unchanged.
            return format("MM月yyyy年", parse("yyyy-MM-dd", date).getTime());
        } catch (ParseException e) {
            return date;
        }
    }

    //时长，如 01m05s
    public static String generateTime(long time) {
        // Milliseconds are truncated to whole seconds, for example 65,999 ms gives 65 s and
        // 01m05s. Minutes are not capped at 60, so 3,725,000 ms gives 62m05s.
        long seconds = time / 1000;
        return String.format(Locale.CHINA, "%02dm%02ds", seconds / 60, seconds % 60);
    }

    //时长，如 01分05秒
    public static String generateFenTime(long time) {
        long seconds = time / 1000;
        return String.format(Locale.CHINA, "%02d分%02d秒", seconds / 60, seconds % 60);
    }

    //多久以前
    public static String getTimeFormatText(Date date) {
        // Age in whole seconds. A date in the future gives a negative value and so falls into the
        // first branch.
        long diff = (System.currentTimeMillis() - date.getTime()) / 1000;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 60 * 60) {
            return diff / 60 + "分钟前";
        } else if (diff < 24 * 60 * 60) {
            return diff / 3600 + "小时前";
        } else if (diff < 30L * 24 * 60 * 60) {
            return diff / 86400 + "天前";
        } else if (diff < 365L * 24 * 60 * 60) {
            // A month counts as 30 days and a year as 365. For example, 45 days gives 1 month ago
            // and 400 days gives 1 year ago.
            return diff / (30L * 86400) + "个月前";
        }
        return diff / (365L * 86400) + "年前";
    }

    //本周一（周一为一周第一天）
    public static Date getThisWeekMonday(Date date) {
        return getFirstDayOfWeek(date, Calendar.MONDAY);
    }

    //本周日
    public static Date getThisWeekEnd(Date date) {
        Calendar c = calendar(getThisWeekMonday(date));
        // Sunday is six days after Monday, keeping the input's time of day.
        c.add(Calendar.DATE, 6);
        return c.getTime();
    }

    //date所在周的第一天，firstDayOfWeek 用 Calendar 的星期值
    public static Date getFirstDayOfWeek(Date date, int firstDayOfWeek) {
        Calendar c = calendar(date);
        // Days to step back to the chosen first weekday. For example, Sunday (1) with MONDAY (2)
        // gives (1 - 2 + 7) % 7 = 6, back to the previous Monday. The time of day is kept rather
        // than reset to midnight.
        int back = (c.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        c.add(Calendar.DATE, -back);
        return c.getTime();
    }

    //本月第一天 00:00:00
    public static Date getFirstDayOfMonth() {
        return monthStart(new Date());
    }

    //本月最后一天 23:59:59
    public static Date getMonthEnd() {
        return monthEnd(new Date());
    }

    /**
     * Midnight on the first of the month in the default zone.
     */
    private static Date monthStart(Date date) {
        Calendar c = calendar(date);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    private static Date monthEnd(Date date) {
        Calendar c = calendar(monthStart(date));
        c.add(Calendar.MONTH, 1);
        // Start of the next month minus one millisecond, which is 23:59:59.999 on the last day.
        // Calendar accounts for month lengths and leap years.
        c.add(Calendar.MILLISECOND, -1);
        return c.getTime();
    }

    //所在月第一天的毫秒数
    public static String getSupportBeginDayofMonth(Date date) {
        // Epoch milliseconds written as a decimal string.
        return "" + monthStart(date).getTime();
    }

    //所在月最后一天的毫秒数
    public static String getSupportEndDayofMonth(Date date) {
        return "" + monthEnd(date).getTime();
    }

    //所在月第一天 yyyy-MM-dd
    public static String getSupportBeginDayofMonthF(Date date) {
        return currentDateStrByDate(monthStart(date).getTime());
    }

    //所在月最后一天 yyyy-MM-dd
    public static String getSupportEndDayofMonthF(Date date) {
        return currentDateStrByDate(monthEnd(date).getTime());
    }

    //以day（yyyy-MM-dd）开始的周是否仍属于year：一年的周排到12月26日前的最后一个周一，有52或53周
    public static boolean weekBelongsToYear(String day, int year) {
        // Plain string comparison, correct only for zero-padded yyyy-MM-dd with a four-digit year.
        // A week starting on December 26 or later is counted in the next year.
        return day.compareTo(year + "-12-26") < 0;
    }

    //某年某月（1-12）第一天
    public static Date getSupportBeginDayofMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time of day, so the result is midnight with zero milliseconds.
        // month is 1-based and shifted to Calendar's 0-based value, and out-of-range months roll
        // over, so month 13 gives January of the next year.
        c.clear();
        c.set(year, month - 1, 1);
        return c.getTime();
    }

    //本月各周（周一至周日），name 第N周，id 为"1"的是今天所在周
    public static List<TeamInfo.TeamTarget> getThisMonthWeekDate() {
        List<TeamInfo.TeamTarget> list = new ArrayList<>();
        String today = getTime();
        Date end = getMonthEnd();
        // Starts on the Monday on or before the 1st, so the first week may begin in the previous
        // month.
        Calendar c = calendar(getThisWeekMonday(getFirstDayOfMonth()));
        // Adds weeks while their Monday is not after month end, so the last week may end in the
        // next month. A month yields four to six weeks.
        for (int i = 1; !c.getTime().after(end); i++) {
            TeamInfo.TeamTarget week = new TeamInfo.TeamTarget();
            week.name = "第" + i + "周";
            week.start = currentDateStrByDate(c.getTimeInMillis());
            c.add(Calendar.DATE, 6);
            week.stop = currentDateStrByDate(c.getTimeInMillis());
            // Today is tested against start and stop by string comparison, which works because
            // both are zero-padded yyyy-MM-dd. Weeks do not overlap, so at most one week gets id
            // "1".
            week.id = today.compareTo(week.start) >= 0 && today.compareTo(week.stop) <= 0 ? "1" : "0";
            list.add(week);
            c.add(Calendar.DATE, 1);
        }
        return list;
    }

    //两个 yyyy-MM 之间（含两端）的各月，name 为 yyyy-MM
    public static List<TeamInfo.TeamTarget> getMonthBetween(String min, String max) throws ParseException {
        List<TeamInfo.TeamTarget> list = new ArrayList<>();
        // Parses yyyy-MM to the first of that month at midnight, and throws ParseException on a
        // malformed bound.
        Calendar c = calendar(parse("yyyy-MM", min));
        Date last = parse("yyyy-MM", max);
        // Both bounds are included, and if min is after max the list is empty.
        while (!c.getTime().after(last)) {
            TeamInfo.TeamTarget month = new TeamInfo.TeamTarget();
            month.name = format("yyyy-MM", c.getTimeInMillis());
            list.add(month);
            c.add(Calendar.MONTH, 1);
        }
        return list;
    }
}
