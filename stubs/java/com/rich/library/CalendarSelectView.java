// Stand-in for the range calendar's CalendarSelectView (com.rich.library): a month calendar where the
// first tap picks a start day and the second an end day; the confirm button reports the choice.
package com.rich.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CalendarSelectView extends LinearLayout {
    private final TextView selection;
    private ConfirmSelectDateCallback callback;
    private DayTimeEntity start;
    private DayTimeEntity end;

    public CalendarSelectView(Context context) {
        this(context, null);
    }

    public CalendarSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        CalendarView calendar = new CalendarView(context);
        addView(calendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        selection = new TextView(context);
        selection.setGravity(Gravity.CENTER);
        addView(selection, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        Button confirm = new Button(context);
        confirm.setText("确定");
        addView(confirm, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        calendar.setOnDateChangeListener((view, year, month, day) -> pick(new DayTimeEntity(year, month + 1, day)));
        confirm.setOnClickListener(v -> confirm());
    }

    public void setConfirmCallback(ConfirmSelectDateCallback callback) {
        this.callback = callback;
    }

    /** A tap starts a new range unless a start is picked without an end and the day is not before it. */
    private void pick(DayTimeEntity day) {
        if (start == null || end != null || key(day) < key(start)) {
            start = day;
            end = null;
        } else {
            end = day;
        }
        selection.setText(end == null ? text(start) : text(start) + " - " + text(end));
    }

    private void confirm() {
        if (callback == null || start == null) return;
        if (end == null) callback.selectSingleDate(start);
        else callback.selectMultDate(start, end);
    }

    private static int key(DayTimeEntity d) {
        return d.year * 10000 + d.month * 100 + d.day;
    }

    private static String text(DayTimeEntity d) {
        return d.year + "-" + d.month + "-" + d.day;
    }
}
