// Stand-in for the range calendar's ConfirmSelectDateCallback (com.rich.library): told the picked
// day, or the first and last day of the picked range, when the user confirms.
package com.rich.library;

public interface ConfirmSelectDateCallback {
    void selectSingleDate(DayTimeEntity selectedDay);

    void selectMultDate(DayTimeEntity dayTimeStart, DayTimeEntity dayTimeEnd);
}
