/*
 * Creates a DayPickerView in code and registers itself as the picker's controller. The picker's
 * adapter then reads getMaxYear from here and reports taps back here. Only the onDateRangeSelected
 * overload that also carries the list of days returns a result. The single-day callback and the
 * other range overload do nothing.
 */
package com.ellavik.neiquan.company.calendar;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ellavik.neiquan.company.calendar.lvcalendar.DatePickerController;
import com.ellavik.neiquan.company.calendar.lvcalendar.DayPickerView;
import com.ellavik.neiquan.company.calendar.lvcalendar.SimpleMonthAdapter;
import com.ellavik.neiquan.company.info.DaysInfo;

import java.util.List;
import java.util.Locale;

/**
 * Picks a period on a month calendar. Once the user has tapped its first and last day, the
 * screen closes with result code 4 and the extras "start" and "stop" (yyyy-MM-dd).
 */
public class LvActivity extends AppCompatActivity implements DatePickerController {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择时间");
        DayPickerView dayPickerView = new DayPickerView(this, null);
        setContentView(dayPickerView);
        dayPickerView.setController(this);
    }

    @Override
    public int getMaxYear() {
        // A value of 0 makes SimpleMonthAdapter show the twelve months starting with the current
        // one.
        return 0;
    }

    @Override
    public void onDayOfMonthSelected(int year, int month, int day) {
    }

    @Override
    public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {
    }

    @Override
    public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays, List<DaysInfo> list) {
        Intent intent = new Intent();
        intent.putExtra("start", format(selectedDays.getFirst()));
        intent.putExtra("stop", format(selectedDays.getLast()));
        // The result code is 4, not RESULT_OK, so the calling screen must test for 4.
        setResult(4, intent);
        finish();
    }

    private static String format(SimpleMonthAdapter.CalendarDay day) {
        // CalendarDay counts months from 0, so one is added, and both fields are zero-padded:
        // month 0 with day 5 prints as "-01-05". Locale.CHINA keeps the digits ASCII.
        return String.format(Locale.CHINA, "%d-%02d-%02d", day.getYear(), day.getMonth() + 1, day.getDay());
    }
}
