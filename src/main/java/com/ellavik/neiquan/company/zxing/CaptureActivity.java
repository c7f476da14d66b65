package com.ellavik.neiquan.company.zxing;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the QR-code scan screen. Scanning needs the camera, a device this build does not
 * have, so the screen only says so; leaving it returns RESULT_CANCELED with no scan result.
 */
public class CaptureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("扫一扫");
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText("无法使用相机扫描二维码");
        setContentView(message);
        setResult(RESULT_CANCELED);
    }
}
