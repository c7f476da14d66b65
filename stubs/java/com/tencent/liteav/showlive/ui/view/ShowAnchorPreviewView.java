// Stand-in for the Tencent show-live scene (liteav, not served): the anchor's pre-broadcast panel,
// where the room name is typed.
package com.tencent.liteav.showlive.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

public class ShowAnchorPreviewView extends FrameLayout {
    private final EditText roomNameView;

    public ShowAnchorPreviewView(Context context) {
        this(context, null);
    }

    public ShowAnchorPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        roomNameView = new EditText(context);
        roomNameView.setHint("直播间名称");
        addView(roomNameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getRoomName() {
        return roomNameView.getText().toString();
    }

    public void setRoomName(String roomName) {
        roomNameView.setText(roomName);
    }
}
