/*
 * Builds a bottom dialog entirely in code. Builder gathers the data lists, the mode flag and the
 * listeners, and show() lays out a cancel and confirm bar above either a 24-hour TimePicker or two
 * ScrollerNumberPicker columns filled from data and data2. The dialog is made once, in the
 * Builder's constructor, so a Builder must get an Activity context. Each show() gives that same
 * dialog a newly built layout.
 */
package com.ellavik.neiquan.company.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.ellavik.neiquan.company.R;

import java.util.ArrayList;

/**
 * 底部弹出的时间选择：两列（分、秒）选择器，或者 setTimePickVivb(true) 时为时分选择器。
 * 点确定才回调：两列时先 endSelect（第一列）再 endMiaoSelect（第二列）。
 */
public class AlertPickerSingleTime extends Dialog {

    public interface OnItemSelectListener {
        void endSelect(AlertPickerSingleTime dlg, boolean hasCenterView, int position, String item);

        void endMiaoSelect(AlertPickerSingleTime dlg, boolean hasCenterView, int position, String item);
    }

    /**
     * The cast makes an Activity context a must: any other Context throws ClassCastException as
     * soon as the Builder is made.
     */
    protected AlertPickerSingleTime(Context context) {
        super(context, R.style.AlertChooser);
        setOwnerActivity((Activity) context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Bottom gravity with a MATCH_PARENT width pins the dialog to the screen's bottom edge at
        // full width, and its height follows the content.
        lp.gravity = Gravity.BOTTOM;
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        window.setAttributes(lp);
    }

    public static class Builder {
        private final AlertPickerSingleTime chooser;
        private final Context context;
        /**
         * Both lists start empty, so a column stays blank unless setData or setData2 is called.
         * The Builder keeps the caller's list reference.
         */
        private ArrayList<String> data = new ArrayList<>();
        private ArrayList<String> data2 = new ArrayList<>();
        /**
         * This goes to the dialog's setCancelable in show(). It defaults to true, so the back key
         * closes the dialog unless the caller turns that off.
         */
        private boolean cancelable = true;
        private boolean timePick;
        private OnItemSelectListener onItemSelectListener;
        private TimePicker.OnTimeChangedListener onTimeChangedListener;

        public Builder(Context context) {
            this.context = context;
            // A Builder owns exactly one dialog, and calling show() again lays out and shows that
            // same instance.
            chooser = new AlertPickerSingleTime(context);
        }

        public Builder setData(ArrayList<String> data) {
            this.data = data;
            return this;
        }

        public Builder setData2(ArrayList<String> data2) {
            this.data2 = data2;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        //true 时显示时分选择器
        public Builder setTimePickVivb(boolean timePick) {
            this.timePick = timePick;
            return this;
        }

        public Builder setOnItemSelectListener(OnItemSelectListener listener) {
            this.onItemSelectListener = listener;
            return this;
        }

        public Builder setOnTimeSelectListener(TimePicker.OnTimeChangedListener listener) {
            this.onTimeChangedListener = listener;
            return this;
        }

        public AlertPickerSingleTime show() {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(0xffffffff);
            LinearLayout bar = new LinearLayout(context);
            TextView cancel = button("取消");
            TextView confirm = button("确定");
            View space = new View(context);
            bar.addView(cancel);
            // A zero-width spacer with weight 1 takes up the free width, which pushes confirm to
            // the right edge and leaves cancel on the left.
            bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
            bar.addView(confirm);
            root.addView(bar);

            // All three pickers are made on every show(), but only the ones for the chosen mode
            // are added and read.
            final TimePicker timePicker = new TimePicker(context);
            final ScrollerNumberPicker first = new ScrollerNumberPicker(context);
            final ScrollerNumberPicker second = new ScrollerNumberPicker(context);
            if (timePick) {
                timePicker.setIs24HourView(true);
                root.addView(timePicker);
            } else {
                LinearLayout columns = new LinearLayout(context);
                first.setData(data);
                second.setData(data2);
                columns.addView(first, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                columns.addView(second, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                root.addView(columns);
            }
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only closes the dialog, and no listener hears about it.
                    chooser.dismiss();
                }
            });
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listeners run, so a listener finds it
                    // already closed and can open another.
                    chooser.dismiss();
                    if (timePick) {
                        if (onTimeChangedListener != null) {
                            // The chosen hour and minute go to the time listener once, on confirm,
                            // rather than on each scroll. The picker passed in is the dialog's own
                            // TimePicker.
                            onTimeChangedListener.onTimeChanged(timePicker, timePicker.getHour(), timePicker.getMinute());
                        }
                    } else if (onItemSelectListener != null) {
                        // hasCenterView is always false here, and each column reports its own
                        // getSelected() and getSelectedText(). Without a listener, confirm just
                        // closes.
                        onItemSelectListener.endSelect(chooser, false, first.getSelected(), first.getSelectedText());
                        onItemSelectListener.endMiaoSelect(chooser, false, second.getSelected(), second.getSelectedText());
                    }
                }
            });
            chooser.setCancelable(cancelable);
            chooser.setContentView(root);
            chooser.show();
            return chooser;
        }

        private TextView button(String text) {
            TextView tv = new TextView(context);
            // The same padding from PixelUtil.dp2px(context, 15) goes on all four sides, which
            // gives each label a larger touch area.
            int pad = PixelUtil.dp2px(context, 15);
            tv.setPadding(pad, pad, pad, pad);
            tv.setText(text);
            return tv;
        }
    }
}
