/*
 * Shows the result of a finished test. initView adds up the per-option scores from the first entry
 * of the shared application response and compares the total with that entry's pass mark. It then
 * shows either a pass image or a fail panel with review advice whose codes are turned into links.
 * The total is also posted to the server by postUpdateFenshu, and its success callback broadcasts
 * a refresh intent chosen by the "type" extra. That extra must be read before initView runs,
 * because both initView and postUpdateFenshu call type.equals on it.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.util.ClickMovementMethod;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class TestGradeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.testgrade_ll)
    LinearLayout testgradeLL;
    @BindView(R.id.title_back)
    ImageView back;
    private Context context = this;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.testgrade_tv)
    TextView tv;
    @BindView(R.id.testgrade_tv2)
    TextView tv2;
    /**
     * Running score total built by initView; postUpdateFenshu receives it as text, and postUpdate
     * reads the field directly.
     */
    private int fenshu = 0;
    @BindView(R.id.testgrade_btn_next)
    Button btnNext;
    private boolean isNext = false;
    @BindView(R.id.testgrade_comment)
    TextView tvComment;
    @BindView(R.id.testgrade_grade)
    TextView tvGrade;
    @BindView(R.id.testgrade_gif)
    ImageView ivGif;
    @BindView(R.id.testgrade_btn_errors)
    Button btnErrors;
    private String type;
    /**
     * lnum counts type "1" options whose score is empty, and snum counts type "2" options whose
     * score is empty; the fail branch compares them to choose which advice text to show.
     */
    private int lnum;
    private int snum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_testgrade);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        // Must come before initView, which dereferences type; an intent without this extra would
        // leave it null when equals is called.
        type = getIntent().getStringExtra("type");
        initView();
        MyApplication.getIntance().studyPath = "5";
    }


    @Override
    protected void initView() {
        super.initView();
        title.setText("考试成绩");
        // Sum the scores and count unanswered options of type "1" and type "2"
        for (int i = 0; i < MyApplication.getIntance().response.get(0).option.size(); i++) {
            // Only non-empty scores are added, and Integer.valueOf throws NumberFormatException on
            // any non-numeric value; for scores "2", "" and "3" the total is 5.
            if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(i).fenshu)) {
                fenshu += Integer.valueOf(MyApplication.getIntance().response.get(0).option.get(i).fenshu);
            }
            // An option with a score adds to fenshu, while one with an empty score counts toward
            // lnum or snum by its type; options of other types or with no type only contribute
            // their score.
            if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(i).type)
                    && MyApplication.getIntance().response.get(0).option.get(i).type.equals("1")) {
                if (TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(i).fenshu)) {
                    lnum = lnum + 1;
                }
            } else if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(i).type)
                    && MyApplication.getIntance().response.get(0).option.get(i).type.equals("2")) {
                if (TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(i).fenshu)) {
                    snum = snum + 1;
                }
            }
        }
        tv.setText(fenshu + "");
        // The upload is started before the pass check, so it runs whether or not the test was
        // passed.
        postUpdateFenshu(fenshu + "");
        // Passing needs a non-empty num and a total at least equal to it; with num "60", a total
        // of 60 passes and 59 fails, and an empty num always takes the fail branch.
        if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).num) && fenshu >= Integer.valueOf(MyApplication.getIntance().response.get(0).num)) {
            isNext = true;
            Glide.with(this).load(R.mipmap.pass).into(ivGif);
        } else {
            tvComment.setText("未过关，再接再厉！\n" + " 继续复习后，再来过关");
            testgradeLL.setVisibility(View.VISIBLE);
            // More blank type "1" options than blank type "2" options selects comment_b; a tie,
            // including 0 and 0, selects comment_a.
            if (lnum > snum) {
                if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).comment_b)) {
                    // getZz wraps each code in an anchor before Html.fromHtml renders the advice,
                    // so the codes show as links.
                    tvGrade.setText(Html.fromHtml(getZz(MyApplication.getIntance().response.get(0).comment_b)));
                }
            } else {
                if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).comment_a)) {
                    tvGrade.setText(Html.fromHtml(getZz(MyApplication.getIntance().response.get(0).comment_a)));
                }
            }
            // The touch listener is what makes links inside tvGrade react; it gets "1" when type
            // is "3" and "0" for every other type.
            if (type.equals("3")) {
                tvGrade.setOnTouchListener(ClickMovementMethod.getInstance(context, "1"));
            } else {
                tvGrade.setOnTouchListener(ClickMovementMethod.getInstance(context, "0"));
            }
            // Only the label changes; onClick always restarts the test from this button, pass or
            // fail.
            btnNext.setText("重新考试");
            isNext = false;
            Glide.with(this).load(R.mipmap.passnor).into(ivGif);
        }
    }


    @Override
    @OnClick({R.id.title_back, R.id.testgrade_btn_next, R.id.testgrade_btn_errors})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.testgrade_btn_next:
                // Restarts the test with the shared paper id and the same type, then finishes so
                // that Back does not return to this old result.
                TestQuestionActivity.startIntent(context, MyApplication.getIntance().id, type);
                finish();
                break;
            case R.id.testgrade_btn_errors:
                // The answer sheet opens without finishing this screen, so Back comes back here.
                AnswerSheetActivity.startIntent(context, type);
                break;
        }
    }

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException.
     */
    public static void startIntent(Context context, String type) {
        Intent intent = new Intent(context, TestGradeActivity.class);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // Turns codes like "AB123" in the text into red links
    public String getZz(String string) {
        // A set collects each distinct match once so every code is replaced in a single pass;
        // "AB123 then AB123" gives {AB123}, and both occurrences get wrapped. substring(0, 5) is
        // the whole match, because the pattern is exactly five characters long.
        Set<String> set = new HashSet<String>();
        String pattern = "[A-Z]{2}[0-9]{3}";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(string);

        while (m.find()) {
            set.add(m.group(0).substring(0, 5));
        }
        for (String key : set) {
            string = string.replace(key, "<a href='http://links.example:16243/telephone-operator@@@" + key + "' style='color:red'>" + key + "</a>");
        }
        return string;
    }

    public void postUpdate() {
        // Posts the total as "number"; a successful response is only logged.
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("paperId", MyApplication.getIntance().id);
        map.put("number", fenshu + "");
        String gsonStr = new Gson().toJson(map);
        try {
            // myJsonObject is an inherited field; if parsing fails, whatever it held before is
            // what gets posted.
            myJsonObject = new JSONObject(gsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/studySchedule/updatePaperNum.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson(

        ) {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
            }
        });

    }

    /**
     * The parameter fenshu shadows the field, so the body uses the string passed in.
     */
    public void postUpdateFenshu(String fenshu) {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("paperId", MyApplication.getIntance().id);
        map.put("paperNum", fenshu + "");
        // unitId is sent only for type "un"; the other ids are always included.
        if (type.equals("un")) {
            map.put("unitId", MyApplication.getIntance().unitId + "");
            LogUtil.i("unitid====" + MyApplication.getIntance().unitId);
        }
        map.put("mealId", MyApplication.getIntance().mealId + "");
        map.put("passId", MyApplication.getIntance().passId + "");
        map.put("activeId", MyApplication.getIntance().studyId + "");
        String gsonStr = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(gsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/track/savePaperNumByPassId.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson(

        ) {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功xin" + response);
                // Type "un" broadcasts ref_tracer_un with id "3". Every other type broadcasts
                // ref_tracer with id "2" and the grade string.
                if (type.equals("un")) {
                    Intent intents = new Intent();
                    intents.setAction("ref_tracer_un");
                    intents.putExtra("id", "3");
                    sendBroadcast(intents);
                } else {
                    Intent intents = new Intent();
                    intents.setAction("ref_tracer");
                    intents.putExtra("id", "2");
                    intents.putExtra("grade", fenshu + "");
                    sendBroadcast(intents);
                }
            }
        });

    }
}
