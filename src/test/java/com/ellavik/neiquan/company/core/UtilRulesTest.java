/*
 * Pins the date, duration, week and month arithmetic, the input checks, the click guards and the
 * rich-text splitting that screens rely on, as plain JUnit tests against static helpers. Dates are
 * built through at and printed through ymd, both in the default zone, so each expectation holds
 * whatever zone the run uses. The click-guard test writes the guards' private static timestamps
 * through reflection and sets them back to zero at its end, because every caller of the guards in
 * the JVM shares that state.
 */
package com.ellavik.neiquan.company.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ellavik.neiquan.company.info.DayBean;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.StringUtils;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.ValidatorUtil;

import org.junit.Test;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/** The date, input and text rules that screens compute with and send on. */
public class UtilRulesTest {

    /** Local time Y-M-D h:m (M from 1). */
    private static Date at(int y, int m, int d, int h, int min) {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time's seconds and milliseconds, so two calls with the same
        // fields give equal Dates. The month is shifted by one because Calendar counts January as
        // 0, so at(2024, 3, 5, ...) sets March.
        c.clear();
        c.set(y, m - 1, d, h, min);
        return c.getTime();
    }

    /**
     * Formats in the default zone, the same zone at builds in, so any time that at builds for a
     * day prints as that day.
     */
    private static String ymd(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    @Test
    public void datesTheScreensTypeOrReceiveAreReadAndShown() throws Exception {
        // pickers join date and time with two spaces, hours and minutes unpadded
        assertEquals(at(2024, 3, 5, 9, 7), TimeUtil.ConverToDateYMDHM("2024-03-05  9:07"));
        // Unpadded hours still compare by time: 9:30 maps to fewer milliseconds than 10:05.
        assertTrue(TimeUtil.toTimeByMillHHSecond("9:30") < TimeUtil.toTimeByMillHHSecond("10:05"));
        // A slash-separated date does not match the dashed pattern and comes back as null rather
        // than throwing.
        assertNull(TimeUtil.str2DateByDate("2024/03/05"));
        // server times come as milliseconds; anything else is shown as it came
        assertEquals("2024-03-05 09:07:00", TimeUtil.toTimeByMillYYMMDDSecond("" + at(2024, 3, 5, 9, 7).getTime()));
        assertEquals("明天", TimeUtil.toTimeByMillYYMMDDSecond("明天"));
        // 5 March 2024 is a Tuesday, so the text ends in 二. Only the month-day prefix and the
        // weekday are pinned, not the text between them.
        String em = TimeUtil.strToStringEm("2024-03-05");
        assertTrue(em, em.startsWith("03月05日 ") && em.endsWith("二"));
        assertEquals("待定", TimeUtil.strToStringEm("待定"));
        // A full date is reordered to month, then year, while a string without a day is returned
        // as given.
        assertEquals("03月2024年", TimeUtil.getMonthYearTime("2024-03-05"));
        assertEquals("2024-03", TimeUtil.getMonthYearTime("2024-03"));
        // ago texts
        long now = System.currentTimeMillis();
        // Each offset sits well inside its band, so the milliseconds between now and the call
        // cannot move it: 30 s is under a minute, 61 days counts as two months and 400 days as one
        // year.
        assertEquals("刚刚", TimeUtil.getTimeFormatText(new Date(now - 30_000)));
        assertEquals("5分钟前", TimeUtil.getTimeFormatText(new Date(now - 5 * 60_000)));
        assertEquals("3小时前", TimeUtil.getTimeFormatText(new Date(now - 3 * 3600_000L)));
        assertEquals("2天前", TimeUtil.getTimeFormatText(new Date(now - 2 * 86400_000L)));
        assertEquals("2个月前", TimeUtil.getTimeFormatText(new Date(now - 61 * 86400_000L)));
        assertEquals("1年前", TimeUtil.getTimeFormatText(new Date(now - 400 * 86400_000L)));
    }

    @Test
    public void durationsCountMinutesAndSecondsPastTheHour() {
        // 65 400 ms is 1 min 5.4 s. The fraction is dropped and both fields are padded to two
        // digits.
        assertEquals("01m05s", TimeUtil.generateTime(65_400));
        // 3 725 000 ms is 1 h 2 min 5 s, yet no hour field appears and the minutes keep counting
        // to 62.
        assertEquals("62m05s", TimeUtil.generateTime(3_725_000));
        // The same split as generateTime, with unit characters in place of m and s.
        assertEquals("01分05秒", TimeUtil.generateFenTime(65_000));
        // players show their position less the zone offset, as a clock reading
        assertEquals("01:05", TimeUtil.getTimeByMillSecond(65_000 - TimeZone.getDefault().getRawOffset()));
    }

    @Test
    public void weeksRunMondayToSunday() {
        // 10 March 2024 is a Sunday. With weeks starting on Monday it belongs to the week of 4
        // March, not to a week starting on itself.
        Date sunday = at(2024, 3, 10, 15, 0);
        assertEquals("2024-03-04", ymd(TimeUtil.getThisWeekMonday(sunday)));
        // A Monday at midnight is the start of its own week.
        assertEquals("2024-03-04", ymd(TimeUtil.getThisWeekMonday(at(2024, 3, 4, 0, 0))));
        // a week across the month's turn
        assertEquals("2024-02-26", ymd(TimeUtil.getThisWeekMonday(at(2024, 3, 1, 8, 0))));
        // 1 March 2024 is a Friday, so its week ends on Sunday 3 March, with the leap day 29
        // February inside that week.
        assertEquals("2024-03-03", ymd(TimeUtil.getThisWeekEnd(at(2024, 3, 1, 8, 0))));
        // With Sunday given as the week's first day, the same Sunday is its own first day.
        assertEquals("2024-03-10", ymd(TimeUtil.getFirstDayOfWeek(sunday, Calendar.SUNDAY)));

        // The seven day beans run Monday first. getTime uses the passed formatter, getTimenyr
        // gives yyyy-MM-dd and getNum gives the weekday character.
        List<DayBean> week = Util.getWeekDataNum(new SimpleDateFormat("MM/dd"), sunday);
        assertEquals(7, week.size());
        assertEquals("03/04", week.get(0).getTime());
        assertEquals("一", week.get(0).getNum());
        assertEquals("2024-03-10", week.get(6).getTimenyr());
        assertEquals("日", week.get(6).getNum());
        // the strip of the calendar screens starts on the Sunday before this Monday
        List<DayBean> strip = Util.getWeekData();
        // Index 0 is the Sunday, so the current Monday sits at index 1. The check uses today's
        // date, so it holds on any run date.
        assertEquals("日", strip.get(0).getNum());
        assertEquals(ymd(TimeUtil.getThisWeekMonday(new Date())), strip.get(1).getTimenyr());
    }

    @Test
    public void monthsRunFromTheFirstToTheLastMoment() throws Exception {
        // 2024 is a leap year, so February ends on the 29th.
        Date leap = at(2024, 2, 15, 12, 0);
        assertEquals("2024-02-01", TimeUtil.getSupportBeginDayofMonthF(leap));
        assertEquals("2024-02-29", TimeUtil.getSupportEndDayofMonthF(leap));
        // December's end stays within its year.
        assertEquals("2024-12-31", TimeUtil.getSupportEndDayofMonthF(at(2024, 12, 31, 23, 0)));
        // The millisecond forms come as strings. Begin is midnight of the 1st, and end is one
        // millisecond before midnight of the next month's 1st.
        assertEquals(at(2024, 2, 1, 0, 0).getTime() + "", TimeUtil.getSupportBeginDayofMonth(leap));
        assertEquals(at(2024, 3, 1, 0, 0).getTime() - 1 + "", TimeUtil.getSupportEndDayofMonth(leap));
        // This overload takes year and month numbers, with January as 1 here, and returns a Date.
        assertEquals(at(2024, 1, 1, 0, 0), TimeUtil.getSupportBeginDayofMonth(2024, 1));

        // Both ends are included and the list crosses the year's turn, so November 2024 to
        // February 2025 gives four months.
        List<TeamInfo.TeamTarget> months = TimeUtil.getMonthBetween("2024-11", "2025-02");
        String[] names = new String[months.size()];
        for (int i = 0; i < names.length; i++) names[i] = months.get(i).name;
        assertEquals(Arrays.asList("2024-11", "2024-12", "2025-01", "2025-02"), Arrays.asList(names));

        // this month's weeks: Monday to Sunday, back to back, covering the month, this week marked
        List<TeamInfo.TeamTarget> weeks = TimeUtil.getThisMonthWeekDate();
        // These checks run against the real current month, so they hold on any run date: the first
        // week starts on or before the 1st and the last ends on or after the month's last day.
        assertTrue(weeks.get(0).start.compareTo(ymd(TimeUtil.getFirstDayOfMonth())) <= 0);
        assertTrue(weeks.get(weeks.size() - 1).stop.compareTo(ymd(TimeUtil.getMonthEnd())) >= 0);
        int marked = 0;
        for (int i = 0; i < weeks.size(); i++) {
            TeamInfo.TeamTarget w = weeks.get(i);
            // Weeks are named by their position counted from 1.
            assertEquals("第" + (i + 1) + "周", w.name);
            // start must be a Monday and stop must be that same week's Sunday.
            assertEquals(w.start, ymd(TimeUtil.getThisWeekMonday(TimeUtil.str2DateByDate(w.start))));
            assertEquals(w.stop, ymd(TimeUtil.getThisWeekEnd(TimeUtil.str2DateByDate(w.start))));
            // Adding 36 hours to the previous Sunday's midnight lands on Monday even across a
            // one-hour daylight-saving shift, so this checks that weeks follow each other with no
            // gap or overlap.
            if (i > 0) assertEquals(ymd(new Date(TimeUtil.str2DateByDate(weeks.get(i - 1).stop).getTime() + 36 * 3600_000L)), w.start);
            if ("1".equals(w.id)) marked++;
        }
        // Exactly one week, the current one, carries id 1.
        assertEquals(1, marked);
    }

    @Test
    public void inputsAreCheckedAsTheFormsNeed() {
        // Eleven digits beginning 13 or 19 pass, and a 12 prefix fails.
        assertTrue(ValidatorUtil.isMobile("13800000000"));
        assertTrue(ValidatorUtil.isMobile("19912345678"));
        assertFalse(ValidatorUtil.isMobile("12800000000"));
        // Ten digits, twelve digits and any letter fail. null gives false rather than throwing.
        assertFalse(ValidatorUtil.isMobile("1380000000"));
        assertFalse(ValidatorUtil.isMobile("138000000001"));
        assertFalse(ValidatorUtil.isMobile("1380000000a"));
        assertFalse(ValidatorUtil.isMobile(null));

        // Six and twenty characters pass, five and twenty-one fail, and a null among the arguments
        // fails.
        assertTrue(ValidatorUtil.isPswLength("123456", "12345678901234567890"));
        assertFalse(ValidatorUtil.isPswLength("123456", "12345"));
        assertFalse(ValidatorUtil.isPswLength("123456789012345678901"));
        assertFalse(ValidatorUtil.isPswLength("123456", null));

        // isEmpty counts null and "" as empty but not a space. The IgnoreBlank form also counts
        // whitespace-only text, and isEmptyMore is true when any argument is blank.
        assertTrue(ValidatorUtil.isEmpty(null));
        assertTrue(ValidatorUtil.isEmpty(""));
        assertFalse(ValidatorUtil.isEmpty(" "));
        assertTrue(ValidatorUtil.isEmptyIgnoreBlank(" \t"));
        assertTrue(ValidatorUtil.isEmptyMore("a", " "));
        assertFalse(ValidatorUtil.isEmptyMore("a", "b"));
    }

    @Test
    public void clicksPassOnlyAfterTheirInterval() throws Exception {
        // Each guard compares the current time with a private static timestamp. Setting that
        // timestamp relative to now tests both sides of the interval without sleeping.
        long now = System.currentTimeMillis();
        // 300 ms after the last click is too soon, while 500 ms passes.
        setLast("lastClick", now - 300);
        assertFalse(Util.isFastClick());
        setLast("lastClick", now - 500);
        assertTrue(Util.isFastClick());
        // A passing call records the current time, so an immediate second call is refused.
        assertFalse(Util.isFastClick());
        // the submit guard has its own, longer interval
        setLast("lastClick2", now - 1000);
        // 1 000 ms is still too soon for the submit guard, and 1 500 ms passes.
        assertFalse(Util.isFastClick2());
        setLast("lastClick2", now - 1500);
        assertTrue(Util.isFastClick2());
        assertFalse(Util.isFastClick2());
        // Zeroing both timestamps lets the next caller in the JVM pass.
        setLast("lastClick", 0);
        setLast("lastClick2", 0);
    }

    private static void setLast(String name, long time) throws ReflectiveOperationException {
        // getDeclaredField finds only fields declared on Util itself. setLong with a null receiver
        // writes a static field, so the named field must be static.
        Field f = Util.class.getDeclaredField(name);
        f.setAccessible(true);
        f.setLong(null, time);
    }

    @Test
    public void richTextSplitsAtItsImages() {
        // The tag is upper case and carries a width attribute besides src, and the split still
        // finds it and reads its src.
        String html = "<p>开场</p><IMG src=\"http://img.example/a.png\" width=3><p>结尾</p>";
        List<String> parts = StringUtils.cutStringByImgTag(html);
        assertEquals(3, parts.size());
        assertEquals("http://img.example/a.png", StringUtils.getImgSrc(parts.get(1)));
        // getString returns the part's text without its tags.
        assertEquals("开场", StringUtils.getString(parts.get(0)));
        // A string that is only an image stays a single part, and an unquoted src value is read
        // too.
        assertEquals(Arrays.asList("<img src=a.png>"), StringUtils.cutStringByImgTag("<img src=a.png>"));
        assertEquals("a.png", StringUtils.getImgSrc("<img src=a.png>"));
        // Text with no image gives null.
        assertNull(StringUtils.getImgSrc("<p>无图</p>"));
        // A self-closing tag with single quotes is removed, and the text on both sides is kept.
        assertEquals("开场结尾", Util.getZz("开场<img src='a.png'/>结尾"));
    }
}
