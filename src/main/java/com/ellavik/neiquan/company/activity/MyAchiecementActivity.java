/*
 * Shows the signed-in user's best achievement figures from a server, fades in a title bar while
 * the page scrolls, and lets each figure open a detail screen or the whole page be shared as an
 * image. onCreate binds the views and calls initView, which makes the title bar transparent,
 * starts the request in getDat and installs the scroll listener. getDat's success callback stores
 * the parsed TopicInfo in baseBean and the study-time pair in time and content. onClick reads
 * those fields to choose between MyAchievementDetailsActivity and a "no data" toast, so a tap
 * before the response arrives gets the toast. The share icon renders the scroll view through
 * getScrollViewBitmap, writes it out as a PNG and hands a Gson-serialized EaseUser holding the
 * file path to ShareActivity.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import androidx.core.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.util.LogUtil;
import com.google.gson.Gson;
import com.hyphenate.easeui.domain.DesInfo;
import com.hyphenate.easeui.domain.EaseUser;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.chatim.ui.NewForwardMessageActivity;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的成就页面
 */

public class MyAchiecementActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;

    @BindView(R.id.tv_time_num)     //学习时长
            TextView tvStudyTime;
    @BindView(R.id.tv_time_title2)
    TextView tvStydyTimeTiele;

    @BindView(R.id.tv_activity_num)     //周活动数量
            TextView tvActivityNum;
    @BindView(R.id.tv_activity_title2)
    TextView tvActivityTitle;


    @BindView(R.id.tv_premium_num)  //净承保费
            TextView tvPremiumNum;
    @BindView(R.id.tv_premium_title2)
    TextView tvPremiumTitle;

    @BindView(R.id.tv_casesNumber_num)      //净承保件数
            TextView tvCasesNum;
    @BindView(R.id.tv_casesNumber_title2)
    TextView tvCasesTitle;

    @BindView(R.id.tv_week__num)            //持续出单周数
            TextView tvWeekNum;
    @BindView(R.id.tv_week_title2)
    TextView tvWeekTitle;

    @BindView(R.id.title_iv)
    ImageView ivTitleRight;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.container)
    RelativeLayout relativeLayout;
    @BindView(R.id.rl_title)
    RelativeLayout linTitle;

    /**
     * Alias of this activity, used for resource lookups, toasts and starting other screens.
     */
    private Context context = this;
    /**
     * Last response parsed by getDat; null until a request succeeds, so every branch of onClick
     * that reads it checks it first.
     */
    private TopicInfo baseBean;

    /**
     * Best study time and its date, copied out of the response; the study-time branch of onClick
     * reads these instead of baseBean.
     */
    private String time;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_myachievements);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // mutate() gives this bar its own drawable state, so changing alpha does not alter other
        // views sharing the same background; it starts fully transparent and the scroll listener
        // raises it.
        linTitle.getBackground().mutate().setAlpha(0);
        ivTitleRight.setImageDrawable(context.getResources().getDrawable(R.mipmap.nav_share));
        ivTitleRight.setVisibility(View.VISIBLE);

        // The request is asynchronous, so the metric views stay at their layout defaults until the
        // callback fills them.
        getDat();

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Alpha ramps linearly over the first 48 dp of scroll: at 24 dp it is 24 / 48 *
                // 255 = 127.5, truncated to 127. The double cast stops integer division, which
                // would give 0 for every value under 48.
                if (Util.px2dip(context, scrollY) < 48) {
                    // linTitle is null once the binding's unbind has cleared it.
                    if (linTitle != null) {
                        //设置alpha
                        linTitle.getBackground().mutate().setAlpha((int) ((double) Util.px2dip(context, scrollY) / 48 * 255));
                        LogUtil.i("alpha===" + (int) ((double) Util.px2dip(context, scrollY) / 48 * 255)
                                + "scrolly==" + (Util.px2dip(context, scrollY)));

                    }

                }

                // At exactly 48 dp neither the fade block nor this branch runs, so alpha keeps its
                // last value while the else branch resets title and tint.
                if (Util.px2dip(context, scrollY) > 48) {
                    title.setText("我的成就");
                    linTitle.getBackground().mutate().setAlpha(255);
                    ivTitleRight.setColorFilter(context.getResources().getColor(R.color.dark_black));
                    back.setColorFilter(context.getResources().getColor(R.color.dark_black));

                } else {
                    // The title is cleared and the icons are tinted white so they show against the
                    // transparent bar.
                    title.setText("");
                    ivTitleRight.setColorFilter(context.getResources().getColor(R.color.white));
                    back.setColorFilter(context.getResources().getColor(R.color.white));

                }
            }
        });

    }


    /**
     * Each metric row opens the detail screen only when its value is non-empty and not "0". The
     * second argument, "1" to "5", tells the detail screen which metric it receives, and the last
     * argument is that metric's date.
     */
    @OnClick({R.id.title_back, R.id.rl_stuydtime, R.id.rl_activityNum, R.id.rl_baofei, R.id.rl_jianshu, R.id.rl_weekNum, R.id.title_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rl_stuydtime:   //学习时长
                // time stays null until the request succeeds, so early taps end in the toast.
                if (!TextUtils.isEmpty(time) && !time.equals("0")) {
                    MyAchievementDetailsActivity.startIntent(context, "学习时长", "1", time, content);
                } else {
                    ToastUtil.showCompletedToast(context,"暂无数据");
                }

                break;
            case R.id.rl_activityNum:  //周活动数量
                // baseBean is set before the code check in getDat, so these rows can open from a
                // response whose code is not "0".
                if (baseBean != null && baseBean.response != null && !TextUtils.isEmpty(baseBean.response.maxTraining)&& !baseBean.response.maxTraining.equals("0")) {
                    MyAchievementDetailsActivity.startIntent(context, "周训练活动数量", "2", baseBean.response.maxTraining, baseBean.response.maxTrainingDate);
                } else {
                    ToastUtil.showCompletedToast(context,"暂无数据");
                }

                break;
            case R.id.rl_baofei:   //净承保费
                if (baseBean != null && baseBean.response != null && !TextUtils.isEmpty(baseBean.response.maxPremium)&& !baseBean.response.maxPremium.equals("0")) {
                    MyAchievementDetailsActivity.startIntent(context, "净承保保费", "3", baseBean.response.maxPremium, baseBean.response.maxPremiumDate);
                } else {
                    ToastUtil.showCompletedToast(context,"暂无数据");
                }

                break;
            case R.id.rl_jianshu:  //净承保件数
                if (baseBean != null && baseBean.response != null && !TextUtils.isEmpty(baseBean.response.maxPremiumNumber)&& !baseBean.response.maxPremiumNumber.equals("0")) {
                    MyAchievementDetailsActivity.startIntent(context, "净承保件数", "4", baseBean.response.maxPremiumNumber, baseBean.response.maxPremiumNumberDate);
                } else {
                    ToastUtil.showCompletedToast(context,"暂无数据");
                }

                break;
            case R.id.rl_weekNum:  //持续出单周数
                if (baseBean != null && baseBean.response != null && !TextUtils.isEmpty(baseBean.response.maxContinuous)&& !baseBean.response.maxContinuous.equals("0")) {
                    MyAchievementDetailsActivity.startIntent(context, "持续出单周数", "5", baseBean.response.maxContinuous, baseBean.response.maxContinuousDate);
                } else {
                    ToastUtil.showCompletedToast(context,"暂无数据");
                }

                break;
            case R.id.title_iv:
                String path = null;
                scrollView.setDrawingCacheEnabled(true);
                scrollView.buildDrawingCache();
                // The copy is taken from a rendering at the full content height, so rows scrolled
                // out of view are in the image too.
                Bitmap bitmap = Bitmap.createBitmap(getScrollViewBitmap(scrollView));
                if (bitmap != null) {
                    try {
                        // 获取内置SD卡路径
                        String sdCardPath = Environment.getExternalStorageDirectory().getPath();
                        // 图片文件路径
                        path = sdCardPath + File.separator + "screenshot.png";
                        File file = new File(path);
                        FileOutputStream os = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                        os.flush();
                        os.close();
                        LogUtil.d("存储完成");
                    } catch (Exception e) {
                    }
                }
                Intent intent = new Intent(context, NewForwardMessageActivity.class);
                DesInfo desInfo = new DesInfo();

                // The account type "img" marks the payload as an image; DesInfo carries the title
                // and the screenshot path as its url.
                EaseUser easeUser = new EaseUser("1");
                easeUser.setAccountType("img");
                desInfo.setTitle(MyApplication.spUtil.get("nickname") + "分享的录音核查");
                desInfo.setUrl(path);
                desInfo.setName("");

                easeUser.setDetails(desInfo);
                String easeUserStr = new Gson().toJson(easeUser, EaseUser.class);
                intent.putExtra("forward_msg_id", easeUserStr);
                // The payload travels to ShareActivity as a JSON string.
                ShareActivity.startIntent(context, easeUserStr);
                break;
        }
    }

    /**
     * context must be an Activity; any other Context makes the cast throw ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, MyAchiecementActivity.class);
        ((Activity) context).startActivity(intent);
    }


    /**
     * The body {"userId": account} is built by serializing a map with Gson and parsing it back
     * into myJsonObject, which is then posted.
     */
    public void getDat() {

        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));

        String strEntity = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://achievement.example/telephone-operator/achievement/index.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String string) {
                Log.i("aa", "post请求成功" + string);
                baseBean = new Gson().fromJson(string.toString(), TopicInfo.class);
                // Views are filled only when code is "0"; any other code leaves the screen
                // unchanged.
                if (baseBean.code.equals("0")) {

                    time = baseBean.response.maxStudyTime;
                    content = baseBean.response.maxStudyTimeDate;
                    tvStudyTime.setText(baseBean.response.maxStudyTime);
                    // The record suffix is added only for a real date. An empty date or the "---"
                    // placeholder is shown without it, e.g. "---" stays "---".
                    String s = TextUtils.isEmpty(baseBean.response.maxStudyTimeDate) || baseBean.response.maxStudyTimeDate.equals("---") ? "" : "达成最高记录";
                    tvStydyTimeTiele.setText(baseBean.response.maxStudyTimeDate + s);

                    // The other four metrics follow the same rule: value in the number view, date
                    // plus suffix in the title view.
                    tvActivityNum.setText(baseBean.response.maxTraining);   //周活动数量
                    if (!TextUtils.isEmpty(baseBean.response.maxTrainingDate) && !baseBean.response.maxTrainingDate.equals("---")) {
                        tvActivityTitle.setText(baseBean.response.maxTrainingDate + "达成最高记录");
                    } else {
                        tvActivityTitle.setText("" + baseBean.response.maxTrainingDate);
                    }
                    tvPremiumNum.setText(baseBean.response.maxPremium);  //净承保保费
                    if (!TextUtils.isEmpty(baseBean.response.maxPremiumDate) && !baseBean.response.maxPremiumDate.equals("---")) {
                        tvPremiumTitle.setText(baseBean.response.maxPremiumDate + "达成最高记录");
                    } else {
                        tvPremiumTitle.setText("" + baseBean.response.maxPremiumDate);
                    }
                    tvCasesNum.setText(baseBean.response.maxPremiumNumber);   //净承保件数

                    if (!TextUtils.isEmpty(baseBean.response.maxPremiumNumberDate) && !baseBean.response.maxPremiumNumberDate.equals("---")) {
                        tvCasesTitle.setText(baseBean.response.maxPremiumNumberDate + "达成最高记录");
                    } else {
                        tvCasesTitle.setText("" + baseBean.response.maxPremiumNumberDate);
                    }
                    tvWeekNum.setText(baseBean.response.maxContinuous);  //持续出单周数
                    if (!TextUtils.isEmpty(baseBean.response.maxContinuousDate) && !baseBean.response.maxContinuousDate.equals("---")) {
                        tvWeekTitle.setText(baseBean.response.maxContinuousDate + "达成最高记录");
                    } else {
                        tvWeekTitle.setText("" + baseBean.response.maxContinuousDate);
                    }


                }

            }
        });

    }

    //截取屏幕
    public Bitmap getScrollViewBitmap(NestedScrollView scrollView) {
        // Heights of all the children are summed so the bitmap covers the whole scrollable
        // content, not just the visible part; a zero width or height makes Bitmap.createBitmap
        // throw IllegalArgumentException.
        int h = 0;
        Bitmap bitmap = null;
        // 获取scrollView实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // A white background is set before drawing so transparent areas come out white in the PNG;
        // the view keeps this background afterwards.
        scrollView.setBackgroundColor(getResources().getColor(R.color.white));

        scrollView.draw(canvas);
        return bitmap;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
