/*
 * Wraps the platform AlertDialog behind a builder that stores the title, message, button texts and
 * listeners and applies them only in create. Values left null are not applied. Each create returns
 * a fresh dialog, which the caller still has to show.
 */
package com.ellavik.neiquan.company.widget;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The app's prompt dialog: a title, a message and up to two buttons, built through Builder.
 * setUpdateButton gives a single confirm button; setCanceled(false) keeps the dialog up until a
 * button is pressed (neither back nor a touch outside closes it).
 */
public class AlertDialog extends android.app.AlertDialog {

    /**
     * Protected, so code outside this package and its subclasses gets dialogs through
     * Builder.create.
     */
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * Defaults to true, so back and an outside touch close the dialog unless this is changed.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /**
         * The single button of a notice that only needs to be acknowledged.
         */
        public Builder setUpdateButton(CharSequence text, DialogInterface.OnClickListener listener) {
            // Clears any earlier negative button; a setNegativeButton call made afterwards adds it
            // back, so call order matters.
            negativeText = null;
            negativeListener = null;
            return setPositiveButton(text, listener);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceled(boolean canceled) {
            // Only an alias that sets the same cancelable flag, so whichever of the two calls
            // comes last wins.
            return setCancelable(canceled);
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            if (title != null) {
                dialog.setTitle(title);
            }
            if (message != null) {
                dialog.setMessage(message);
            }
            // A button is added only when its text was set; a null listener still gives a button,
            // and the platform dismisses the dialog when it is pressed.
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            dialog.setCancelable(cancelable);
            // One flag drives both settings, so a dialog cannot close on back while staying open
            // on an outside touch.
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }
    }
}
