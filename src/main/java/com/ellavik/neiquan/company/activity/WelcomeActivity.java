/*
 * Shows a splash screen, then after a fixed delay opens MainActivity if an account is saved, or
 * LoginActivity if not. onCreate scales the bundled background to the screen. If company type,
 * account and token are all saved, it also loads a server-provided start image and uploads the
 * JPush registration id. onStart starts a thread that sleeps and then navigates; onStop interrupts
 * it, so leaving the screen before the delay ends cancels navigation. Each onStart starts a new
 * thread, which restarts the countdown.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.ImageBean;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeActivity extends Activity {
    private Context context = this;
    private static final int REQUEST_CODE = 0;
    private static final int REQUEST_CODE_SETTING = 300;
    /**
     * Request body for the current call; getImage and pushRegisId each overwrite it before
     * posting.
     */
    public JSONObject myJsonObject;
    private ImageView ivContent;
    /**
     * Delay in milliseconds before the splash thread navigates away.
     */
    private static final int sleepTime = 1500; // 同时设置启动页面持续的时间
    private static final long AFTER_SECOND = 1000 + 500;
    private static final String TAG = "WelcomeActivity";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_welcome);
        MyApplication.flag = 1;
        // The bundled image becomes the view's background, while getImage later loads the remote
        // image into the same ImageView's content. The remote image is drawn over the background
        // rather than replacing it.
        scaleImage(this, findViewById(R.id.iv_content), R.mipmap.welcome_bg);
        ivContent = (ImageView) findViewById(R.id.iv_content);

        // All three stored values must be non-empty; otherwise no network calls are made and only
        // the timed navigation runs.
        if(!TextUtils.isEmpty(MyApplication.spUtil.get("companyType")) &&!TextUtils.isEmpty(MyApplication.spUtil.get("account"))
                && !TextUtils.isEmpty(MyApplication.spUtil.get("token"))){
            getImage();
            // The registration id can be null or empty before JPush has registered the device; in
            // that case the upload is skipped.
            if(JPushInterface.getRegistrationID(this)!=null&&!TextUtils.isEmpty(JPushInterface.getRegistrationID(this))){
                pushRegisId();
            }
        }

    }

    /**
     * Created in onStart and interrupted in onStop; since onStart always runs before onStop, it is
     * set by the time onStop uses it.
     */
    private Thread splash;

    private void settingContent() {
        System.currentTimeMillis();
        splash = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    // An interrupt during the sleep ends the thread without navigating, which is
                    // how onStop cancels the switch.
                    return;
                }

                // The saved account is checked after the delay, so a value stored during the wait
                // is taken into account.
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("account"))) {
                    startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                    finish();
                }
            }
        });
        splash.start();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onStart() {
        super.onStart();
        settingContent();
        Log.i(TAG, "onStart called.");
    }

    protected void onDestroy() {
        super.onDestroy();

        Log.i(TAG, "onDestory called.");
    }

    protected void onRestart() {
        super.onRestart();

        Log.i(TAG, "onRestart called.");
    }

    protected void onResume() {
        super.onResume();

        Log.i(TAG, "onResume called.");
    }

    protected void onPause() {
        super.onPause();

        Log.i(TAG, "onPause called.");
    }

    protected void onStop() {
        super.onStop();
        // If the thread has already finished, the interrupt has no effect.
        splash.interrupt();

        Log.i(TAG, "onStop called.");
    }

    public void getImage() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("companyIdentifier", MyApplication.spUtil.get("companyType") );
        String json = new Gson().toJson(paramMap);
        try {
            myJsonObject = new JSONObject(json);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/share/startPage.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                DialogUtil.dismissLoading();
                try {
                    // Malformed JSON is caught and logged. Only code "0" loads the response into
                    // ivContent, using the application context so Glide ties the load to the
                    // application rather than to this activity.
                    ImageBean imageBean = new Gson().fromJson(s.toString(), ImageBean.class);
                    if (imageBean.code.equals("0")) {
                        Glide.with(MyApplication.applicationContext).load(imageBean.response).into(ivContent);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends pushType "2", the JPush registration id and the account. The reply is parsed only to
     * read its code, and nothing is done on success.
     */
    public void pushRegisId() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("pushType", "2");
        paramMap.put("pushtoken", JPushInterface.getRegistrationID(this));
        paramMap.put("account", MyApplication.spUtil.get("account"));
        String json = new Gson().toJson(paramMap);
        try {
            myJsonObject = new JSONObject(json);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/user/updateUserPush.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                DialogUtil.dismissLoading();
                try {
                    ImageBean imageBean = new Gson().fromJson(s.toString(), ImageBean.class);
                    if (imageBean.code.equals("0")) {

                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /****************************
     * 等比例缩放图片适配屏幕
     *
     * @param curr
     * @param view
     * @param resId
     ****************************/
    public void scaleImage(Activity curr, View view, final int resId) {
        // Scales the bitmap to the screen width and keeps its aspect ratio. For example, a
        // 750×1334 image on a 1080-wide screen gives a height of round(1334 × 1080 / 750) = 1921.
        Point size = new Point();
        curr.getWindow().getWindowManager().getDefaultDisplay().getSize(size);
        Bitmap bitmap = BitmapFactory.decodeResource(curr.getResources(), resId);
        // decodeResource returns null when the resource cannot be decoded; the view is then left
        // unchanged.
        if (bitmap == null) {
            return;
        }
        final int newWidth = size.x;
        final int newHeight = Math.round((float) bitmap.getHeight() * size.x * 1f / (float) bitmap.getWidth());

        final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false);
        // The view's measured height is known only once layout has run, so cropping waits for a
        // pre-draw pass. The listener stays attached and returns true each time so drawing
        // continues.
        view.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    public boolean onPreDraw() {
                        // After the first crop the scaled bitmap is normally recycled, so later
                        // pre-draw passes return here without doing anything.
                        if (scaledBitmap.isRecycled()) {
                            return true;
                        }
                        int viewHeight = view.getMeasuredHeight();
                        // The crop is centred vertically. For example, 1921 rows in an 1800-high
                        // view give diff 60, so the crop keeps rows 60 to 1860 (1801 rows). When
                        // the image is shorter than the view, diff is negative and no background
                        // is set.
                        int diff = (scaledBitmap.getHeight() - viewHeight) / 2;
                        if (diff >= 0) {
                            Bitmap b = Bitmap.createBitmap(scaledBitmap, 0, 0 + diff, scaledBitmap.getWidth(), scaledBitmap.getHeight() - 2 * diff);
                            // When diff is 0, createBitmap may hand back the same bitmap, and
                            // recycling it would destroy the image about to be shown.
                            if (!b.equals(scaledBitmap)) {
                                scaledBitmap.recycle();
                                System.gc();
                            }
                            view.setBackgroundDrawable(new BitmapDrawable(getResources(), b));
                        }
                        return true;
                    }
                }
        );
    }
}
