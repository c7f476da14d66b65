// Stand-in for the Tencent show-live scene (liteav, not served): the audience's overlay on a live
// room, showing the anchor's avatar and name and a close button.
package com.tencent.liteav.showlive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Lays out avatar, name and a close glyph in one row: avatar and close are 40dp squares and the
 * name takes the rest; setAnchorInfo ignores roomId and anchorId.
 */
public class ShowAudienceFunctionView extends LinearLayout {
    private final ImageView avatarView;
    private final TextView nameView;
    private OnFunctionListener listener;

    public ShowAudienceFunctionView(Context context) {
        this(context, null);
    }

    public ShowAudienceFunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        avatarView = new ImageView(context);
        addView(avatarView, new LayoutParams(size, size));
        nameView = new TextView(context);
        addView(nameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView closeView = new TextView(context);
        closeView.setText("\u00d7");
        closeView.setTextSize(24);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
        addView(closeView, new LayoutParams(size, size));
    }

    public void setAnchorInfo(String avatarUrl, String name, int roomId, String anchorId) {
        nameView.setText(name);
        Glide.with(getContext()).load(avatarUrl).into(avatarView);
    }

    public void setListener(OnFunctionListener listener) {
        this.listener = listener;
    }

    public interface OnFunctionListener {
        void onClose();
    }
}
