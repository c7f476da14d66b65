/*
 * Bottom-anchored dialog that holds a single scrolling column of text items, assembled through
 * Builder. Builder creates the dialog at once and collects the title, items, default index, cancel
 * behaviour and a listener. show then inflates the layout, binds the picker and the confirm and
 * cancel buttons, and displays the dialog. The selection is reported from the dismiss listener.
 * With a title, this happens only after confirm sets isCall; without a title, it happens on every
 * dismissal, including cancel, back and an outside touch.
 */
package com.ellavik.neiquan.company.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;

import java.util.ArrayList;

/**
 * 单列选择器
 *
 */

public class AlertPickerNewSingle extends Dialog {

    public interface OnItemSelectListener {
        void endSelect(AlertPickerNewSingle dlg, boolean confirmByUser, int id, String item);
    }

    public static class Builder {
        private Context context;
        private AlertPickerNewSingle chooser;
        private OnItemSelectListener onItemClickListener;
        private CharSequence title;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        /**
         * Set by the confirm button and read when the dialog closes, to tell a confirm apart from
         * other dismissals. create resets it on each show.
         */
        private boolean isCall = false;
        /**
         * The index the picker starts on, passed unchecked to setDefault.
         */
        private int defaultIndex = 0;

        public Builder(Context context) {
            chooser = new AlertPickerNewSingle(context);
            this.context = context;
            init();
        }

        public Builder(Context context, int theme) {
            chooser = new AlertPickerNewSingle(context, theme);
            this.context = context;
            init();
        }

        private void init() {
        }

        public Builder setDefaultIndex(int index){
            this.defaultIndex = index;
            return this;
        }

        public Builder setOnItemSelectListener(OnItemSelectListener alertChooserListener) {
            this.onItemClickListener = alertChooserListener;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }


        public Builder setTitle(int title) {
            // Takes a string resource id, resolved right away through the builder's context.
            this.title = context.getResources().getString(title);
            return this;
        }

        private ArrayList<String> itemTextList;

        /**
         * The list reference is kept and handed to the picker in create, so it must be set before
         * show.
         */
        public Builder setData(ArrayList<String> itemTextList) {
            this.itemTextList = itemTextList;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Only show calls this. The constructors always set chooser, so the null return does not
         * occur through show.
         */
        private AlertPickerNewSingle create() {

            if (chooser == null)
                return null;
            isCall = false;

            View picker_single = LayoutInflater.from(context).inflate(R.layout.picker_single_new, null);


            TextView cancel = (TextView) picker_single.findViewById(R.id.cancel);
            TextView title_tv = (TextView) picker_single.findViewById(R.id.title_tv);
            TextView confirm_tv = (TextView) picker_single.findViewById(R.id.confirm_tv);
            final ScrollerNumberPicker scroll_pic = (ScrollerNumberPicker) picker_single.findViewById(R.id.scroll_pic);

            if (title != null) {
                title_tv.setVisibility(View.VISIBLE);
                title_tv.setText(title);
            } else {
                title_tv.setVisibility(View.GONE);
            }
            // Both selection callbacks are empty; the chosen value is read from the picker only
            // when the dialog is dismissed.
            scroll_pic.setData(itemTextList);
            scroll_pic.setDefault(defaultIndex);
            scroll_pic.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
                @Override
                public void endSelect(int id, String text) {

                }

                @Override
                public void selecting(int id, String text) {

                }


            });

            confirm_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isCall = true;
                    chooser.dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooser.dismiss();
                }
            });
            chooser.setCancelable(cancelable);
            chooser.setCanceledOnTouchOutside(canceledOnTouchOutside);
            chooser.setContentView(picker_single);
            chooser.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface arg0) {
                    // The listener receives the picker's current index and text, with
                    // confirmByUser telling whether confirm was pressed.
                    if (onItemClickListener != null) {
                        if (title == null || isCall) {
                            onItemClickListener.endSelect(chooser, isCall, scroll_pic.getSelected(), scroll_pic.getSelectedText());
                        }
                    }
                }
            });
            return chooser;
        }


        /**
         * Each call inflates a fresh layout and replaces the content view and listeners on the
         * same dialog instance.
         */
        public AlertPickerNewSingle show() {
            AlertPickerNewSingle dlg = create();
            dlg.show();
            return chooser;
        }
    }


    /**
     * The context must be an Activity, or the cast throws a ClassCastException.
     */
    protected AlertPickerNewSingle(Context context) {
        super(context, R.style.AlertChooser);
        setOwnerActivity((Activity) context);
    }

    /**
     * This variant sets no owner activity, so any Context works. It sizes the window to full width
     * here as well.
     */
    protected AlertPickerNewSingle(Context context, int theme) {
        super(context, theme);
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // Bottom gravity, full width and wrap-content height together anchor the panel to the
        // screen's bottom edge; this is applied when the dialog is first created.
        lp.gravity = Gravity.BOTTOM;
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        window.setAttributes(lp);
    }
}
