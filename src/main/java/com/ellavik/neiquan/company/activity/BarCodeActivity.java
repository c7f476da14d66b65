/*
 * Shows the number extra as text and as a QR code drawn by qrCode. qrCode asks zxing's
 * QRCodeWriter for a square bit matrix and copies it pixel by pixel into an ARGB bitmap. The back
 * button, handled in onClick, is the only click this screen handles.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellavik.neiquan.company.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Shows the team number as a QR code, which other users scan (zxing.CaptureActivity) to join the
 * team, with the number beside it.
 */
public class BarCodeActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_barcode);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.title_title)).setText("邀请成员");
        // This activity is the click listener, and onClick acts only on the back button.
        findViewById(R.id.title_back).setOnClickListener(this);
        String number = getIntent().getStringExtra("number");
        ((TextView) findViewById(R.id.tv_code)).setText(number);
        // A missing or empty number skips encoding, so only the text (possibly empty) is shown.
        if (!TextUtils.isEmpty(number)) {
            ((ImageView) findViewById(R.id.iv_code)).setImageBitmap(qrCode(number, 480));
        }
    }

    /** The text drawn as a QR code, size pixels square, black on white. */
    private static Bitmap qrCode(String text, int size) {
        try {
            // Asks for a size × size matrix, e.g. 480 × 480.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            // One colour per pixel in row-major order. At size 480, pixel (x=2, y=1) sits at index
            // 1*480+2 = 482.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // BitMatrix.get takes x first, then y.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // When encoding fails, the caller sets a null bitmap, which leaves the image view
            // without a picture.
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        }
    }

    /**
     * context is cast to Activity, so it must be one.
     */
    public static void startIntent(Context context, String number) {
        Intent intent = new Intent(context, BarCodeActivity.class);
        intent.putExtra("number", number);
        ((Activity) context).startActivity(intent);
    }
}
