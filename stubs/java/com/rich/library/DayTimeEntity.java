// Stand-in for the range calendar's DayTimeEntity (com.rich.library): one picked day, month counted from 1.
package com.rich.library;

public class DayTimeEntity {
    public int year;
    public int month;
    public int day;

    public DayTimeEntity(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
