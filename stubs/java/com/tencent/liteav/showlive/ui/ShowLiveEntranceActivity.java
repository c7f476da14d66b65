// Stand-in for the Tencent show-live scene (liteav, not served): the scene's entrance screen. The
// live service is offline, so it only says so.
package com.tencent.liteav.showlive.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class ShowLiveEntranceActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText("直播服务不可用");
        setContentView(textView);
    }
}
