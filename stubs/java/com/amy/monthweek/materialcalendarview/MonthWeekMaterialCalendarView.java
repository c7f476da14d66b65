// Stand-in for the month/week MaterialCalendarView container (com.amy.monthweek): a vertical layout
// whose first MaterialCalendarView child is shown as a week strip and whose second as a month; one of
// the two shows at a time. Dates and listeners are shared by both, and the rest of its children
// (such as a list) stay below.
package com.amy.monthweek.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the first two MaterialCalendarView descendants depth-first in onFinishInflate and forces
 * them into week and month display. With fewer than two, week stays null and every setter below
 * returns early. A date picked in either calendar is copied to the other before the date listener
 * hears of it. A month change is passed on only when it comes from the calendar the current mode
 * shows. Listeners live in a State that commit() replaces whole; the builder starts from a copy of
 * the old one, so listeners not set again carry over.
 */
public class MonthWeekMaterialCalendarView extends LinearLayout {
    public enum Mode { WEEK, MONTH }

    public interface SlideModeChangeListener {
        void modeChange(Mode mode);
    }

    public interface SlideDateSelectedlistener {
        void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
    }

    public interface SlideOnMonthChangedListener {
        void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
    }

    private MaterialCalendarView week;
    private MaterialCalendarView month;
    private Mode mode = Mode.WEEK;
    private State state = new State();

    public MonthWeekMaterialCalendarView(Context context) {
        this(context, null);
    }

    public MonthWeekMaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        List<MaterialCalendarView> calendars = new ArrayList<>();
        collect(this, calendars);
        if (calendars.size() < 2) return;
        week = calendars.get(0);
        month = calendars.get(1);
        week.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS).commit();
        month.state().edit().setCalendarDisplayMode(CalendarMode.MONTHS).commit();
        for (final MaterialCalendarView calendar : calendars.subList(0, 2)) {
            calendar.setOnDateChangedListener((widget, date, selected) -> {
                other(widget).setSelectedDate(date);
                if (state.dateSelectedListener != null) state.dateSelectedListener.onDateSelected(widget, date, selected);
            });
            calendar.setOnMonthChangedListener((widget, date) -> {
                if (widget == visible() && state.monthChangedListener != null) state.monthChangedListener.onMonthChanged(widget, date);
            });
        }
        show();
    }

    private static void collect(ViewGroup group, List<MaterialCalendarView> out) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof MaterialCalendarView) out.add((MaterialCalendarView) child);
            else if (child instanceof ViewGroup) collect((ViewGroup) child, out);
        }
    }

    private MaterialCalendarView other(MaterialCalendarView calendar) {
        return calendar == week ? month : week;
    }

    private MaterialCalendarView visible() {
        return mode == Mode.WEEK ? week : month;
    }

    private void show() {
        if (week == null) return;
        week.setVisibility(mode == Mode.WEEK ? VISIBLE : GONE);
        month.setVisibility(mode == Mode.MONTH ? VISIBLE : GONE);
    }

    /** Shows the week strip or the month and tells the mode listener. */
    public void setMode(Mode mode) {
        this.mode = mode;
        show();
        if (state.modeChangeListener != null) state.modeChangeListener.modeChange(mode);
    }

    public Mode getMode() {
        return mode;
    }

    /** The switch between week and month is immediate, so no change is ever under way. */
    public boolean isAnimatStart() {
        return false;
    }

    public void setCurrentDate(CalendarDay day) {
        if (week == null) return;
        week.setCurrentDate(day);
        month.setCurrentDate(day);
    }

    public void setSelectedDate(CalendarDay day) {
        if (week == null) return;
        week.setSelectedDate(day);
        month.setSelectedDate(day);
    }

    public void setSelectionColor(int color) {
        if (week == null) return;
        week.setSelectionColor(color);
        month.setSelectionColor(color);
    }

    public void setAllowClickDaysOutsideCurrentMonth(boolean allow) {
        if (week == null) return;
        week.setAllowClickDaysOutsideCurrentMonth(allow);
        month.setAllowClickDaysOutsideCurrentMonth(allow);
    }

    /** Whether the month shows the days of the neighbouring months. */
    public boolean getShowOtherDates() {
        return month != null && MaterialCalendarView.showOtherMonths(month.getShowOtherDates());
    }

    public State state() {
        return state;
    }

    /** The listeners in force; change them through edit() and commit(). */
    public class State {
        SlideModeChangeListener modeChangeListener;
        SlideDateSelectedlistener dateSelectedListener;
        SlideOnMonthChangedListener monthChangedListener;

        public StateBuilder edit() {
            return new StateBuilder(this);
        }
    }

    public class StateBuilder {
        private final State next = new State();

        StateBuilder(State from) {
            next.modeChangeListener = from.modeChangeListener;
            next.dateSelectedListener = from.dateSelectedListener;
            next.monthChangedListener = from.monthChangedListener;
        }

        public StateBuilder setSlideModeChangeListener(SlideModeChangeListener listener) {
            next.modeChangeListener = listener;
            return this;
        }

        public StateBuilder setSlideDateSelectedlistener(SlideDateSelectedlistener listener) {
            next.dateSelectedListener = listener;
            return this;
        }

        public StateBuilder setSlideOnMonthChangedListener(SlideOnMonthChangedListener listener) {
            next.monthChangedListener = listener;
            return this;
        }

        public void commit() {
            state = next;
        }
    }
}
