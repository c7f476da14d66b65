/*
 * Builds its whole layout in code: a row of two buttons, then a row of wheels that subclasses
 * extend through addPicker. The fields min and max bound the choosable dates. initData sets the
 * wheels to today, and updateRanges narrows the month and day wheels; it runs on every year or
 * month change and after min or max moves. The confirm button builds a GregorianCalendar from the
 * three wheel values and passes it to onConfirm, which subclasses override.
 */
package com.ellavik.neiquan.company.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * A date picker dialog with year, month and day wheels (each can be hidden; a hidden wheel keeps
 * today's value). "确定" hands the chosen day, at midnight, to MyOnDateSetListener.onDateSet;
 * "取消" just closes. hideOrShow opens or closes it. initmMaxDatePicker keeps the choice up to
 * today (a birthday), initmDatePicker from today on (a start date), initData goes back to today.
 */
public class AllDateTimeDialogOnlyYMD extends Dialog {

    public interface MyOnDateSetListener {
        void onDateSet(Date date);
    }

    private final MyOnDateSetListener callBack;
    protected final LinearLayout pickers;
    private final NumberPicker year, month, day;
    /**
     * The defaults are 1 Jan 1900 to 31 Dec 2100. Calendar months count from 0 while the month
     * wheel counts from 1, so every crossing adds or subtracts 1.
     */
    private Calendar min = new GregorianCalendar(1900, 0, 1);
    private Calendar max = new GregorianCalendar(2100, 11, 31);

    public AllDateTimeDialogOnlyYMD(Context context, MyOnDateSetListener callBack,
                                    boolean isDayVisible, boolean isMonthVisible, boolean isYearVisible) {
        super(context);
        this.callBack = callBack;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(button("取消", false), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(button("确定", true), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        pickers = new LinearLayout(context);
        pickers.setGravity(Gravity.CENTER);
        root.addView(pickers);
        // Year, month and day are added here, inside the constructor, so any wheels a subclass
        // adds later appear to their right.
        year = addPicker(isYearVisible, "年");
        month = addPicker(isMonthVisible, "月");
        day = addPicker(isDayVisible, "日");
        NumberPicker.OnValueChangeListener rangeUpdater = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
            }
        };
        // The day wheel gets no listener because its value never changes any range.
        year.setOnValueChangedListener(rangeUpdater);
        month.setOnValueChangedListener(rangeUpdater);
        setContentView(root);
        // This runs inside the superclass constructor, before a subclass constructor has assigned
        // its own fields.
        initData();
    }

    private TextView button(String text, final boolean confirm) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(confirm ? Color.parseColor("#3b97fb") : Color.GRAY);
        view.setGravity(confirm ? Gravity.END : Gravity.START);
        int pad = dp(14);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first on both buttons; only confirm goes on to report a date.
                dismiss();
                if (confirm) {
                    onConfirm(new GregorianCalendar(year.getValue(), month.getValue() - 1, day.getValue()));
                }
            }
        });
        return view;
    }

    /**
     * Adds a wheel, with its unit after it, to the wheel row.
     */
    protected NumberPicker addPicker(boolean visible, String unit) {
        NumberPicker picker = new NumberPicker(getContext());
        // Blocking descendant focus keeps the wheel's inner text field from taking focus, so the
        // keyboard does not open.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        TextView label = new TextView(getContext());
        label.setText(unit);
        label.setPadding(0, 0, dp(8), 0);
        picker.setVisibility(visible ? View.VISIBLE : View.GONE);
        label.setVisibility(visible ? View.VISIBLE : View.GONE);
        pickers.addView(picker);
        pickers.addView(label);
        return picker;
    }

    protected void onConfirm(Calendar chosen) {
        if (callBack != null) {
            callBack.onDateSet(chosen.getTime());
        }
    }

    protected int dp(int dp) {
        // Rounds to the nearest pixel: 14 dp at density 2.75 is 38.5, and adding 0.5 gives 39.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public void initData() {
        Calendar today = Calendar.getInstance();
        year.setMinValue(min.get(Calendar.YEAR));
        year.setMaxValue(max.get(Calendar.YEAR));
        year.setValue(today.get(Calendar.YEAR));
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(today.get(Calendar.MONTH) + 1);
        day.setMinValue(1);
        // The day wheel first allows 31 days; updateRanges then trims it to the real length of the
        // chosen month.
        day.setMaxValue(31);
        day.setValue(today.get(Calendar.DAY_OF_MONTH));
        updateRanges();
    }

    public void initmMaxDatePicker() {
        // The bound includes the current time, but updateRanges reads only its year, month and
        // day.
        max = Calendar.getInstance();
        updateRanges();
    }

    public void initmDatePicker() {
        min = Calendar.getInstance();
        updateRanges();
    }

    public void hideOrShow() {
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }

    /**
     * Narrows the wheels to the days between min and max and to the length of the chosen month.
     */
    private void updateRanges() {
        year.setMinValue(min.get(Calendar.YEAR));
        year.setMaxValue(max.get(Calendar.YEAR));
        // The month and day limits depend on the year value read after the year bounds are
        // reapplied.
        int y = year.getValue();
        boolean minYear = y == min.get(Calendar.YEAR), maxYear = y == max.get(Calendar.YEAR);
        month.setMinValue(minYear ? min.get(Calendar.MONTH) + 1 : 1);
        month.setMaxValue(maxYear ? max.get(Calendar.MONTH) + 1 : 12);
        int m = month.getValue();
        // Example: y 2024 and m 2 give 29.
        int last = new GregorianCalendar(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        // Example: with min at 15 March 2000, picking 2000 and month 3 starts days at 15, while
        // month 4 starts them at 1.
        day.setMinValue(minYear && m == min.get(Calendar.MONTH) + 1 ? min.get(Calendar.DAY_OF_MONTH) : 1);
        // The day limit is capped by max's day only when the wheels show max's own year and month;
        // otherwise it is the month length.
        day.setMaxValue(maxYear && m == max.get(Calendar.MONTH) + 1 ? Math.min(last, max.get(Calendar.DAY_OF_MONTH)) : last);
    }
}
