// Stand-in for Tencent TUIPusher (not served): the anchor's camera preview with its start button.
// There is no camera or push service here: the start button asks the listener as usual, but even an
// accepted start never goes live, so onPushStarted is never called.
package com.tencent.qcloud.tuikit.tuipusher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.tencent.qcloud.tuikit.tuipusher.view.listener.TUIPusherViewListener;

public class TUIPusherView extends FrameLayout {
    private TUIPusherViewListener listener;
    private String pushUrl;

    public TUIPusherView(Context context) {
        this(context, null);
    }

    public TUIPusherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Button startButton = new Button(context);
        startButton.setId(android.R.id.button1);
        startButton.setText("开始直播");
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickStartPushButton(TUIPusherView.this, pushUrl, new TUIPusherViewListener.ResponseCallback() {
                        @Override
                        public void response(boolean accept) {
                        }
                    });
                }
            }
        });
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setTUIPusherViewListener(TUIPusherViewListener listener) {
        this.listener = listener;
    }

    public void start(String url) {
        pushUrl = url;
    }

    public void setGroupId(String groupId) {
    }
}
