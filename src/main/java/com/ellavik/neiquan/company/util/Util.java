/*
 * Collects app-wide helpers: unit conversion, click throttling, date text, number and percent
 * formatting, image-tag stripping, seven-day lists for week pickers, and a dispatcher that opens a
 * tool screen by type code. Each click guard keeps its last accepted time in a static field, so
 * one guard is shared by every button that calls it. All four week lists come from one loop that
 * starts at a given day and takes its day labels from WEEK.
 */
package com.ellavik.neiquan.company.util;

import android.content.Context;
import android.content.Intent;

import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.activity.AcquisitionMangerActivity;
import com.ellavik.neiquan.company.activity.AllocatingTaskActivity;
import com.ellavik.neiquan.company.activity.AnalysisActivity;
import com.ellavik.neiquan.company.activity.BulkImportCustomersActivity;
import com.ellavik.neiquan.company.activity.ClassActivity;
import com.ellavik.neiquan.company.activity.CounsellorActivity;
import com.ellavik.neiquan.company.activity.DataBoardActivity;
import com.ellavik.neiquan.company.activity.FundListActivity;
import com.ellavik.neiquan.company.activity.MySpeechActivity;
import com.ellavik.neiquan.company.activity.MyTapeActivity;
import com.ellavik.neiquan.company.activity.PrPActivity;
import com.ellavik.neiquan.company.activity.SpeechPracticeReportActivity;
import com.ellavik.neiquan.company.activity.StatisticalReportActivity;
import com.ellavik.neiquan.company.activity.TLPerformanceTrackingActivity;
import com.ellavik.neiquan.company.activity.TSRDailyCheckingActivity;
import com.ellavik.neiquan.company.activity.TSRPerformanceTrackingActivity;
import com.ellavik.neiquan.company.activity.ToolsLiBraryActivity;
import com.ellavik.neiquan.company.activity.UMPerformanceAcalysisActivity;
import com.ellavik.neiquan.company.info.DayBean;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Util {
    /**
     * Index 0 is Monday and index 6 is Sunday, which matches the shift applied to
     * Calendar.DAY_OF_WEEK in week.
     */
    private static final String[] WEEK = {"一", "二", "三", "四", "五", "六", "日"};
    private static final String[] NUM = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    private static long lastClick, lastClick2;

    public static int dip2px(Context context, float dp) {
        return PixelUtil.dp2px(context, dp);
    }

    public static int px2dip(Context context, float px) {
        // Adding 0.5 before the int cast rounds positive results to the nearest whole dp: at
        // density 3, 46 px gives 15.83 and becomes 15, while 47 px gives 16.17 and becomes 16.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    //距上次点击超过0.5秒才返回true，防止重复点击
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // A rejected call leaves lastClick unchanged, so the wait counts from the last accepted
        // click: taps at 0, 300 and 600 ms pass, fail and pass. The first call passes because
        // lastClick starts at zero.
        boolean ok = now - lastClick >= 500;
        if (ok) {
            lastClick = now;
        }
        return ok;
    }

    //提交类按钮用，间隔1.5秒
    public static boolean isFastClick2() {
        long now = System.currentTimeMillis();
        // Keeps its own timestamp, so this guard and isFastClick never block each other.
        boolean ok = now - lastClick2 >= 1500;
        if (ok) {
            lastClick2 = now;
        }
        return ok;
    }

    //当前时间 yyyy-MM-dd HH:mm
    public static String getThisTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    //数字转中文，如 3 -> 三，12 -> 十二（0-99）
    public static String retrunNum(String num) {
        // Surrounding spaces are allowed. Values up to 10 come straight from NUM; above that the
        // tens digit is written only when it is 2 or more, so 15 gives 十五 and 40 gives 四十.
        int n = Integer.parseInt(num.trim());
        if (n <= 10) {
            return NUM[n];
        }
        return (n / 10 > 1 ? NUM[n / 10] : "") + "十" + (n % 10 == 0 ? "" : NUM[n % 10]);
    }

    //小数转百分数并截去小数位，如 "0.756" -> 75，"0.29" -> 29（直接乘 100 得 28.999…，截成 28）
    public static int toPercent(String fraction) {
        // BigDecimal.valueOf works from the double's shortest decimal text, and intValue truncates
        // toward zero, so a negative fraction such as -0.756 gives -75.
        return BigDecimal.valueOf(Double.valueOf(fraction)).movePointRight(2).intValue();
    }

    //去掉图片标签（文本框里显示不了）
    public static String getZz(String content) {
        return content.replaceAll("<img[^>]*>", "");
    }

    //上周日加本周一到周六，共七天，日期格式 MM月dd日
    public static List<DayBean> getWeekData() {
        return week(new SimpleDateFormat("MM月dd日"), sunday(new Date()));
    }

    //同上，日期格式 yyyy-MM-dd HH:mm:ss
    public static List<DayBean> getWeekDataHHMMSS() {
        return week(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), sunday(new Date()));
    }

    //本周（周一到周日）七天
    public static List<DayBean> getWeekData(SimpleDateFormat format) {
        return getWeekDataNum(format, new Date());
    }

    //date所在周（周一到周日）七天
    public static List<DayBean> getWeekDataNum(SimpleDateFormat format, Date date) {
        return week(format, TimeUtil.getThisWeekMonday(date));
    }

    //本周一的前一天
    private static Date sunday(Date date) {
        // Subtracts a fixed 24 hours from the returned Monday, so the result keeps Monday's time
        // of day.
        return new Date(TimeUtil.getThisWeekMonday(date).getTime() - 24L * 60 * 60 * 1000);
    }

    private static List<DayBean> week(SimpleDateFormat format, Date start) {
        List<DayBean> list = new ArrayList<>();
        // today is read once, so the flag marks the day whose TimeUtil date text equals
        // TimeUtil.getTime() as it was when the loop started.
        String today = TimeUtil.getTime();
        Calendar c = Calendar.getInstance();
        c.setTime(start);
        for (int i = 0; i < 7; i++) {
            String nyr = TimeUtil.currentDateStrByDate(c.getTimeInMillis());
            // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7; adding 5 and taking the remainder
            // by 7 maps Monday (2) to index 0 and Sunday (1) to index 6.
            DayBean day = new DayBean(format.format(c.getTime()), WEEK[(c.get(Calendar.DAY_OF_WEEK) + 5) % 7], nyr.equals(today));
            day.setTimenyr(nyr);
            list.add(day);
            // Steps one calendar day at a time, so the seven entries are start and the six days
            // after it.
            c.add(Calendar.DATE, 1);
        }
        return list;
    }

    //按工具类型打开对应的工具界面；remark 为类型24（课程分类）的分类id
    public static void toolClick(String type, Context context, String remark) {
        // Both values are read before the switch, although only cases 6, 15, 16, 17 and 21 use
        // them.
        String identity = MyApplication.spUtil.get("identity");
        String number = MyApplication.spUtil.get("number");
        // type must not be null, because switching on a null String throws NullPointerException; a
        // code with no case, such as 13, opens nothing.
        switch (type) {
            case "0":
                MySpeechActivity.startIntent(context);
                break;
            case "1":
                MyTapeActivity.startIntent(context);
                break;
            case "2":
                AnalysisActivity.startIntent(context, "", "");
                break;
            case "3":
                Intent intent = new Intent(context, SpeechPracticeReportActivity.class);
                intent.putExtra("type", "1");
                context.startActivity(intent);
                break;
            case "4":
            case "5":
                AcquisitionMangerActivity.startIntent(context, "");
                break;
            case "6":
                // For the TL identity this opens TSRDailyCheckingActivity with today's time,
                // "noEdit" and the stored nickname and number; any other identity gets
                // TSRPerformanceTrackingActivity.
                if ("TL".equals(identity)) {
                    TSRDailyCheckingActivity.startIntent(context, TimeUtil.getTime(), "noEdit", "", "2",
                            MyApplication.spUtil.get("nickname"), number);
                } else {
                    TSRPerformanceTrackingActivity.startIntent(context, "1");
                }
                break;
            case "7":
                AllocatingTaskActivity.startIntent(context);
                break;
            case "8":
                StatisticalReportActivity.startIntent(context);
                break;
            case "9":
                UMPerformanceAcalysisActivity.startIntent(context);
                break;
            case "10":
            case "11":
                DataBoardActivity.startIntent(context);
                break;
            case "12":
                FundListActivity.startIntent(context);
                break;
            case "14":
                BulkImportCustomersActivity.startIntent(context);
                break;
            case "15":
            case "16":
                TLPerformanceTrackingActivity.startIntent(context, number);
                break;
            case "17":
                CounsellorActivity.startIntent(context, number);
                break;
            case "20":
            case "25":
                ClassActivity.startIntent(context);
                break;
            case "21":
                PrPActivity.startIntent(context, number, identity);
                break;
            case "24":
                ClassActivity.startIntent(context, "home", remark);
                break;
            case "99":
                ToolsLiBraryActivity.startIntent(context);
                break;
        }
    }
}
