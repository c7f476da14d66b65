/*
 * Shows a bottom-anchored, full-width dialog for picking one entry from a list of strings with a
 * ScrollerNumberPicker. The nested Builder collects the title, items, default index, cancel flags
 * and a listener. show() runs create(), which inflates the layout, wires the confirm and cancel
 * buttons, and reports the choice from the dismiss listener. With a title set, the listener fires
 * only after confirm; without a title, every dismissal reports the current selection.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;

import java.util.ArrayList;

public class AlertPickerSingle extends Dialog {
    /**
     * The cast requires an Activity context, and any other Context throws ClassCastException here.
     */
    protected AlertPickerSingle(Context context) {
        super(context, R.style.AlertChooser);
        this.setOwnerActivity((Activity) context);
    }

    /**
     * This constructor sets no owner activity. It applies full width and wrap-content height
     * straight away.
     */
    protected AlertPickerSingle(Context context, int theme) {
        super(context, theme);
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The sheet sits at the bottom of the screen at full width.
        lp.gravity = Gravity.BOTTOM;
        // onCreate applies the full-width layout again, so the bottom placement and width hold for
        // dialogs from either constructor.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setAttributes(lp);
    }

    public static class Builder {
        /**
         * One dialog is made per Builder, in its constructor. Each create() call rebuilds the
         * content and listeners on that same instance.
         */
        private AlertPickerSingle chooser;
        private Context context;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private OnItemSelectListener onItemClickListener;
        private ArrayList<String> itemTextList;
        private CharSequence title;
        /**
         * Becomes true only when confirm is tapped.
         */
        private boolean isCall = false;
        private int defaultIndex = 0;

        public Builder setDefaultIndex(int defaultIndex) {
            this.defaultIndex = defaultIndex;
            return this;
        }

        public Builder(Context context) {
            chooser = new AlertPickerSingle(context);
            this.context = context;
            init();
        }

        public Builder(Context context, int style) {
            chooser = new AlertPickerSingle(context, style);
            this.context = context;
            init();
        }

        private void init() {

        }

        public Builder setOnItemSelectListener(AlertPickerSingle.OnItemSelectListener onItemSelectListener) {
            this.onItemClickListener = onItemSelectListener;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int containsId) {
            this.title = context.getResources().getString(containsId);
            return this;
        }

        /**
         * The list is kept by reference and handed to the picker only in create(), so changes made
         * before show() still apply.
         */
        public Builder setData(ArrayList<String> list) {
            this.itemTextList = list;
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

        private AlertPickerSingle create() {
            if (chooser == null) {
                return null;
            }

            // Cleared before the listeners are attached, so a confirm from an earlier showing of
            // this Builder cannot carry over.
            this.isCall = false;
            final View view = LayoutInflater.from(context).inflate(R.layout.picker_single, null);
            TextView cancel = (TextView) view.findViewById(R.id.cancel);
            TextView titleTv = (TextView) view.findViewById(R.id.title_tv);
            TextView confirm_tv = (TextView) view.findViewById(R.id.confirm_tv);
            final ScrollerNumberPicker scrollPic = (ScrollerNumberPicker) view.findViewById(R.id.scroll_pic);
            // A null title hides the header and also changes the reporting rule in the dismiss
            // listener.
            if (this.title != null) {
                titleTv.setVisibility(View.VISIBLE);
                titleTv.setText(title);
            } else {
                titleTv.setVisibility(View.GONE);
            }
            scrollPic.setData(this.itemTextList);
            scrollPic.setDefault(this.defaultIndex);
            scrollPic.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
                @Override
                public void endSelect(int id, String text) {

                }

                @Override
                public void selecting(int id, String text) {

                }
            });
            confirm_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag must be set before dismiss, because dismiss triggers the dismiss
                    // listener, which reads the flag to decide whether to report.
                    Builder.this.isCall = true;
                    Builder.this.chooser.dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel leaves the flag false. With a title the listener is then skipped, and
                    // without one it still reports the selection.
                    Builder.this.chooser.dismiss();
                }
            });
            // Back presses and outside taps, when these settings allow them, also reach the
            // dismiss listener and follow the same rule as cancel.
            chooser.setCancelable(cancelable);
            chooser.setCanceledOnTouchOutside(canceledOnTouchOutside);
            chooser.setContentView(view);
            chooser.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    if (onItemClickListener != null) {
                        // For example, with title "Grade" a back press gives no callback, while
                        // with no title an outside tap reports the current selection.
                        if (title != null && !isCall) {
                            return;
                        }
                        // The second argument is always false. The index and text are read from
                        // the picker at the moment of dismissal.
                        onItemClickListener.endSelect(chooser, false, scrollPic.getSelected(), scrollPic.getSelectedText());
                    }
                }
            });
            return chooser;
        }

        public AlertPickerSingle show() {
            // The content is rebuilt before every showing, and the same dialog instance is
            // returned.
            create().show();
            return chooser;
        }
    }

    public interface OnItemSelectListener {
        /**
         * The call in create() passes the dialog, false, the picker's selected index and its
         * selected text, in that order.
         */
        void endSelect(AlertPickerSingle t, boolean z, int i, String s);
    }
}
