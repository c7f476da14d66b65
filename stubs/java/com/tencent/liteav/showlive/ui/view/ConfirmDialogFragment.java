// Stand-in for the Tencent show-live scene (liteav, not served): a two-button confirmation dialog.
package com.tencent.liteav.showlive.ui.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Builds an AlertDialog from the message, button texts and listeners stored by the setters, read
 * when the dialog is created; a button with no listener just closes the dialog.
 */
public class ConfirmDialogFragment extends DialogFragment {
    private String message;
    private String positiveText;
    private String negativeText;
    private PositiveClickListener positiveClickListener;
    private NegativeClickListener negativeClickListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (positiveClickListener != null) {
                            positiveClickListener.onClick();
                        }
                    }
                })
                .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (negativeClickListener != null) {
                            negativeClickListener.onClick();
                        }
                    }
                })
                .create();
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }

    public void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
    }

    public void setPositiveClickListener(PositiveClickListener listener) {
        this.positiveClickListener = listener;
    }

    public void setNegativeClickListener(NegativeClickListener listener) {
        this.negativeClickListener = listener;
    }

    public interface PositiveClickListener {
        void onClick();
    }

    public interface NegativeClickListener {
        void onClick();
    }
}
