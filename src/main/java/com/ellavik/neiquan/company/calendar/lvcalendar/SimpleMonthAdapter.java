/*
 * Each row is a MonthView drawn on a canvas for the month that lies position months after
 * firstMonth. A tap on a day goes to onDayTapped, which updates the shared selectedDays, notifies
 * the controller and redraws every month. The redraw lets inRange repaint the highlight. The
 * controller hears about every tap. A completed range is reported twice, first with only its ends
 * and then with every day between them as DaysInfo.
 */
package com.ellavik.neiquan.company.calendar.lvcalendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.company.info.DaysInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * The months of a DayPickerView, one calendar grid per row, from the current month on. It keeps
 * the picked range: the first tap sets its first day, the second its last (the two are swapped
 * when the second lies before the first), and the next tap starts a new range.
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Context context;
    private final DatePickerController controller;
    /**
     * Holds the current time when the adapter is created, with the day set to 1 in the
     * constructor. The first row therefore stays on that month for as long as the adapter lives.
     */
    private final Calendar firstMonth = Calendar.getInstance();
    private final SelectedDays<CalendarDay> selectedDays = new SelectedDays<>();

    public SimpleMonthAdapter(Context context, DatePickerController controller) {
        this.context = context;
        this.controller = controller;
        firstMonth.set(Calendar.DAY_OF_MONTH, 1);
    }

    @Override
    public int getItemCount() {
        int maxYear = controller.getMaxYear();
        int thisYear = firstMonth.get(Calendar.YEAR);
        // A maxYear of 0, or a year not after the current one, shows twelve months.
        if (maxYear <= thisYear) {
            return 12;
        }
        // Counts the months from firstMonth through December of maxYear. If firstMonth is March
        // (MONTH 2) and maxYear is next year, the count is 1*12 + 12 - 2 = 22: ten months this
        // year plus twelve next year.
        return (maxYear - thisYear) * 12 + 12 - firstMonth.get(Calendar.MONTH);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MonthView view = new MonthView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The clone keeps firstMonth unchanged, and add rolls the year over. With firstMonth in
        // March, position 11 gives February of the next year.
        Calendar month = (Calendar) firstMonth.clone();
        month.add(Calendar.MONTH, position);
        ((MonthView) holder.itemView).setMonth(month.get(Calendar.YEAR), month.get(Calendar.MONTH));
    }

    public SelectedDays<CalendarDay> getSelectedDays() {
        return selectedDays;
    }

    private void onDayTapped(CalendarDay day) {
        controller.onDayOfMonthSelected(day.getYear(), day.getMonth(), day.getDay());
        // A new range starts when none has begun or the previous one is complete. Clearing last
        // means only the new first day is highlighted.
        if (selectedDays.getFirst() == null || selectedDays.getLast() != null) {
            selectedDays.setFirst(day);
            selectedDays.setLast(null);
        } else {
            // A second tap earlier than the first swaps the ends, so first never lies after last.
            // Tapping the same day twice gives a one-day range.
            if (day.getTime() < selectedDays.getFirst().getTime()) {
                selectedDays.setLast(selectedDays.getFirst());
                selectedDays.setFirst(day);
            } else {
                selectedDays.setLast(day);
            }
            // Both overloads are called, in this order, on every completed range.
            controller.onDateRangeSelected(selectedDays);
            controller.onDateRangeSelected(selectedDays, daysOf(selectedDays));
        }
        // Every row is redrawn because a range can span several months.
        notifyDataSetChanged();
    }

    /**
     * Every day of the range in order: days is the day of the month, day the weekday (周五),
     * month "7月", year and time (midnight, in milliseconds).
     */
    private static List<DaysInfo> daysOf(SelectedDays<CalendarDay> range) {
        List<DaysInfo> list = new ArrayList<>();
        // getCalendar builds a new calendar, so advancing c leaves the range ends unchanged. The
        // loop compares against last's midnight, so last is included. A range from the 28th of a
        // 30-day month to the 2nd of the next month yields five entries.
        Calendar c = range.getFirst().getCalendar();
        while (c.getTimeInMillis() <= range.getLast().getTime()) {
            DaysInfo info = new DaysInfo();
            info.days = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes WEEK,
            // which starts with Sunday.
            info.day = "周" + WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
            info.month = (c.get(Calendar.MONTH) + 1) + "月";
            info.year = String.valueOf(c.get(Calendar.YEAR));
            info.time = c.getTimeInMillis();
            list.add(info);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    private boolean inRange(CalendarDay day) {
        CalendarDay first = selectedDays.getFirst();
        CalendarDay last = selectedDays.getLast();
        // With no first day, nothing is highlighted.
        if (first == null) {
            return false;
        }
        if (last == null) {
            // With only the first day set, just that day is highlighted.
            return day.getTime() == first.getTime();
        }
        // Both ends are inclusive.
        return day.getTime() >= first.getTime() && day.getTime() <= last.getTime();
    }

    /**
     * One month: its title, the weekday names and a grid of days, Sunday first.
     */
    private class MonthView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;
        private int year, month;

        MonthView(Context context) {
            super(context);
            density = context.getResources().getDisplayMetrics().density;
            paint.setTextAlign(Paint.Align.CENTER);
        }

        void setMonth(int year, int month) {
            this.year = year;
            this.month = month;
            requestLayout();
            invalidate();
        }

        private int offset() {
            // The number of blank cells before day 1: 0 when the month starts on a Sunday, 6 when
            // it starts on a Saturday.
            return new GregorianCalendar(year, month, 1).get(Calendar.DAY_OF_WEEK) - 1;
        }

        private int dayCount() {
            return new GregorianCalendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        }

        private float headerHeight() {
            return 70 * density;
        }

        private float rowHeight() {
            return 44 * density;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Computes the ceiling of (offset + days) / 7. A 31-day month starting on a Saturday
            // needs (6 + 31 + 6) / 7 = 6 rows; a 28-day month starting on a Sunday needs 34 / 7 =
            // 4 rows.
            int rows = (offset() + dayCount() + 6) / 7;
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (headerHeight() + rows * rowHeight()));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cell = getWidth() / 7f;
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(16 * density);
            canvas.drawText(year + "年" + (month + 1) + "月", getWidth() / 2f, 28 * density, paint);
            paint.setTextSize(13 * density);
            for (int i = 0; i < 7; i++) {
                canvas.drawText(WEEK[i], cell * (i + .5f), 58 * density, paint);
            }
            paint.setTextSize(15 * density);
            for (int d = 1; d <= dayCount(); d++) {
                // The grid cell index. With an offset of 3, day 1 falls in column 3 of row 0, and
                // day 5 has index 7, which is column 0 of row 1.
                int index = offset() + d - 1;
                float cx = cell * (index % 7 + .5f);
                float cy = headerHeight() + rowHeight() * (index / 7 + .5f);
                if (inRange(new CalendarDay(year, month, d))) {
                    paint.setColor(Color.parseColor("#3b97fb"));
                    canvas.drawCircle(cx, cy, Math.min(cell, rowHeight()) * .4f, paint);
                    paint.setColor(Color.WHITE);
                } else {
                    paint.setColor(Color.BLACK);
                }
                // Subtracting half of descent plus ascent (ascent is negative) centres the digits
                // vertically on cy.
                canvas.drawText(String.valueOf(d), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only a finger lift below the header picks a day. Returning true for every event
            // claims ACTION_DOWN, which is what lets the view receive ACTION_UP.
            if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getY() > headerHeight()) {
                int column = (int) (event.getX() / (getWidth() / 7f));
                int row = (int) ((event.getY() - headerHeight()) / rowHeight());
                // Reverses the index formula used in onDraw. Taps on the blank cells before day 1
                // or after the last day give d outside 1..dayCount and are ignored.
                int d = row * 7 + column - offset() + 1;
                if (d >= 1 && d <= dayCount()) {
                    onDayTapped(new CalendarDay(year, month, d));
                }
            }
            return true;
        }
    }

    /**
     * A day; month counts from 0 (January) as in Calendar.
     */
    public static class CalendarDay implements Serializable {
        private final int year, month, day;

        public CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }

        Calendar getCalendar() {
            // The month is 0-based, as the GregorianCalendar constructor expects. The time is
            // local midnight, so comparing getTime values compares whole days.
            return new GregorianCalendar(year, month, day);
        }

        long getTime() {
            return getCalendar().getTimeInMillis();
        }

        @Override
        public String toString() {
            // Prints the month 1-based, unlike getMonth.
            return year + "-" + (month + 1) + "-" + day;
        }
    }

    /**
     * Holds the two ends of a range; a null end means that end is not set yet.
     */
    public static class SelectedDays<K> implements Serializable {
        private K first, last;

        public K getFirst() {
            return first;
        }

        public void setFirst(K first) {
            this.first = first;
        }

        public K getLast() {
            return last;
        }

        public void setLast(K last) {
            this.last = last;
        }
    }
}
