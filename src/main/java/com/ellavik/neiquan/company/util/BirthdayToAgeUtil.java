/*
 * Turns a birthday string in yyyy/MM/dd form into an age in whole years, returned as a string.
 * BirthdayToAge first calls stringToInt, which parses the text through stringToDate and writes the
 * birth year, month and day into static fields. BirthdayToAge then compares those fields with
 * today's date. Because the parsed parts and the result are static fields, each call overwrites
 * the values left by the previous one.
 */
package com.ellavik.neiquan.company.util;

import com.app.hubert.guide.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

//输入用户的出生日期，计算其年龄
public class BirthdayToAgeUtil {

    /**
     * Written by stringToInt and read by BirthdayToAge. month is 1-based, like the month computed
     * from today's calendar.
     */
    private static int year,month,day,age;
    private static String ageStr,birthday;

    public static String BirthdayToAge(String str){
        birthday = str;
        stringToInt(birthday, "yyyy/MM/dd");
        Calendar calendar = Calendar.getInstance();
        int yearNow = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to compare it with the 1-based birth month.
        int monthNow = calendar.get(Calendar.MONTH)+1;
        int dayNow = calendar.get(Calendar.DAY_OF_MONTH);
        LogUtil.d("yearNow："+yearNow);
        LogUtil.d("monthNow："+monthNow);
        LogUtil.d("dayNow："+dayNow);

        int yearMinus = yearNow-year;
        int monthMinus = monthNow-month;
        int dayMinus = dayNow-day;
        age = yearMinus;

        // A birth year equal to or after the current year gives 0, so a birth this year or a
        // future date never yields a negative age.
        if(yearMinus<=0){
            //出生日期">"当前日期
            age=0;
        }else{
            // The year difference is cut by one when this year's birthday is still ahead. For
            // example, birth month 8 and day 20 against today's month 8 and day 10 gives
            // monthMinus 0 and dayMinus -10, so a year difference of 34 becomes an age of 33.
            if(monthMinus<0){
                age=age-1;
            }else if(monthMinus==0){
                if(dayMinus<0) {
                    age=age-1;
                }
            }
        }
        ageStr=String.valueOf(age);
        return ageStr;
    }

    /**
     * Parses text with the given SimpleDateFormat pattern. Any exception during parsing makes the
     * method return null.
     */
    private static Date stringToDate(String text, String pattern){
        LogUtil.d("进入stringToDate");
        try{
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            return sdf.parse(text);
        }catch(Exception ex){
            return null;
        }
    }

    /**
     * Fills the fields with today's date first. Any exception in the block, including one raised
     * while setting the calendar from a date that did not parse, is logged. In that case the
     * fields keep today's date, so BirthdayToAge returns "0".
     */
    private static void stringToInt(String textStr, String pattern) {
        try {
            Calendar calendar=Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
            Date date = stringToDate(textStr,pattern);
            calendar.setTime(date);
            LogUtil.d("调用stringToDate()获得的date："+date);
            if (date != null) {
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH) + 1;
                day = calendar.get(Calendar.DAY_OF_MONTH);
            }
        }catch (Exception e){
            LogUtil.d("Exception："+e);
        }
    }
}
