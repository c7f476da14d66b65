package com.ellavik.neiquan.company.customview;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * The date picker of AllDateTimeDialogOnlyYMD with hour and minute wheels added. "确定" hands the
 * chosen day and time to MyOnDateSetListener.onDateSet(date, hour, minute); the date carries the
 * hour and minute too. Hiding year, month and day leaves a time-only picker for today.
 */
public class AllNumberPickerDialogOnlyTimeMinYMD extends AllDateTimeDialogOnlyYMD {

    public interface MyOnDateSetListener {
        void onDateSet(Date date, int hour, int minute);
    }

    private final MyOnDateSetListener callBack;
    private final NumberPicker hour, minute;

    public AllNumberPickerDialogOnlyTimeMinYMD(Context context, MyOnDateSetListener callBack,
                                               boolean isDayVisible, boolean isMonthVisible, boolean isYearVisible) {
        super(context, null, isDayVisible, isMonthVisible, isYearVisible);
        this.callBack = callBack;
        Calendar now = Calendar.getInstance();
        hour = addPicker(true, "时");
        hour.setMinValue(0);
        hour.setMaxValue(23);
        hour.setValue(now.get(Calendar.HOUR_OF_DAY));
        minute = addPicker(true, "分");
        minute.setMinValue(0);
        minute.setMaxValue(59);
        minute.setValue(now.get(Calendar.MINUTE));
    }

    @Override
    protected void onConfirm(Calendar chosen) {
        chosen.set(Calendar.HOUR_OF_DAY, hour.getValue());
        chosen.set(Calendar.MINUTE, minute.getValue());
        if (callBack != null) {
            callBack.onDateSet(chosen.getTime(), hour.getValue(), minute.getValue());
        }
    }
}
