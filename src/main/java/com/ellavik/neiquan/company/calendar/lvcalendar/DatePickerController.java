package com.ellavik.neiquan.company.calendar.lvcalendar;

import com.ellavik.neiquan.company.info.DaysInfo;

import java.util.List;

/**
 * What a DayPickerView reports to its screen. getMaxYear bounds the months shown (0 or a past
 * year shows the next twelve months). A first tap picks a day (onDayOfMonthSelected); a second
 * tap closes the range, reported with and without the list of its days.
 */
public interface DatePickerController {
    int getMaxYear();

    void onDayOfMonthSelected(int year, int month, int day);

    void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays);

    void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays, List<DaysInfo> list);
}
