/*
 * Shows one multiple-choice question at a time from the question set stored in
 * MyApplication.getIntance().response.get(0).option, writes the user's choices into that shared
 * set, and grades each question when the user moves on. Each Next or Previous press finishes this
 * activity and starts a fresh instance with the neighbouring index in the "id" extra. Per-question
 * fields such as istrue therefore start over, while answers and scores live on in the shared list.
 * When no stored set can be reused, postHelper fetches it from the server first. The last question
 * leads to TestGradeActivity, or in "an" mode back to question 0, where each answer is shown with
 * its resolve text.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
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

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.OptionsAdapter;
import com.ellavik.neiquan.company.adapter.RadioAdapter;
import com.ellavik.neiquan.company.info.SaleInfo;
import com.ellavik.neiquan.company.info.SaleListInfo;
import com.ellavik.neiquan.company.util.ClickMovementMethod;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class HelperQuestionActivity extends BaseActivity implements View.OnClickListener, OptionsAdapter.OnItemClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.testquset_top)
    Button btnTop;
    @BindView(R.id.testquset_next)
    Button btnNext;
    @BindView(R.id.testquesition_in)
    TextView tvIn;
    @BindView(R.id.testquesition_all)
    TextView tvAll;
    @BindView(R.id.testquest_title)
    TextView tvTitle;
    @BindView(R.id.testquest_type)
    TextView tvType;
    @BindView(R.id.xrecyclerview)
    RecyclerView xRecyclerView;
    @BindView(R.id.testgrade_ll)
    LinearLayout llTestGrade;
    @BindView(R.id.testgrade_grade)
    TextView tvGrade;

    @BindView(R.id.testquestion_type)
    TextView tvTestType;

    @BindView(R.id.textquestion_radio)
    RecyclerView rvRadio;

    /**
     * The activity itself, passed to adapters, dialogs, network calls and the static starters.
     */
    private Context context = this;
    /**
     * Index of the question to show, as a decimal string. Null, or a string longer than three
     * characters, means no index was given, and both initView and the Next handler branch on that.
     */
    private String id = "";
    /**
     * Filled from the "type" extra and left as "" when the extra is absent, so the equals calls on
     * it never see null. "an" turns on review display, while "tracer" and "tracerIsPlay" pick the
     * exit taken after the last question.
     */
    private String mode = "";

    private OptionsAdapter optionsAdapter;

    /**
     * The full question list. It is the same list object as the shared response's option list, so
     * scores written through MyApplication are read back by later instances.
     */
    private List<SaleListInfo> option = new ArrayList<>();
    /**
     * Answer choices of the question at allPosition. It is the same list object as
     * option.get(allPosition).options, so the isCheck flags set in onItemClick are the ones the
     * Next handler reads.
     */
    private List<SaleListInfo> options = new ArrayList<>();
    /**
     * Zero-based index of the current question within option.
     */
    private int allPosition;

    /**
     * Grading result for the current question; it starts false in every new instance, and each
     * navigation creates a new instance.
     */
    private boolean istrue = false;
    private boolean isMake = false;
    /**
     * Either "true" or "false"; it selects the flag passed to ClickMovementMethod for the
     * explanation text.
     */
    private String isTracer = "false";
    /**
     * When present, it is copied into the fetched set's num field after postHelper succeeds.
     */
    private String zongfen;
    private String[] temp = null;
    private boolean isStart = false;
    /**
     * Per-set scores: a correctly answered question stores one of these as its fenshu, and its
     * type decides which one.
     */
    private String snum;
    private String lnum;
    /**
     * Both describe the current question. patterType "1" is graded as single choice and "2" as
     * multiple choice; type "1" earns lnum and type "2" earns snum.
     */
    private String type;
    private String patterType;
    private boolean isBadJob = false;
    /**
     * This field and the three below come from the second startIntent; only replayTime and
     * isBadJob are sent by postHelper.
     */
    private String userType = "";
    private String optionIds = "";
    private String replayTime;
    private RadioAdapter radioAdapter;

    @Override
    protected void onCreate(Bundle insanceState) {
        super.onCreate(insanceState);
        setContentView(R.layout.act_helperquestion);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        // id is null when the activity is started through the second startIntent overload.
        id = getIntent().getStringExtra("id");
        if (getIntent().getStringExtra("type") != null) {
            mode = getIntent().getStringExtra("type");
        }
        if (getIntent().getStringExtra("isTracer") != null) {
            isTracer = getIntent().getStringExtra("isTracer");
        }

        zongfen = getIntent().getStringExtra("zongfen");
        replayTime = getIntent().getStringExtra("replayTime");
        userType = getIntent().getStringExtra("userType");
        optionIds = getIntent().getStringExtra("optionIds");
        isBadJob = getIntent().getBooleanExtra("isBadJob", false);
        initView();
        MyApplication.getIntance().studyPath = "5";
    }

    @Override
    protected void initView() {
        super.initView();

        title.setText("复盘助手");

        XRecyclerUtil.initRecyclerViewLinearNor(context, xRecyclerView, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, rvRadio, 1);
        // The stored set is reused only when it holds data and either a short id or review mode is
        // given; otherwise postHelper loads it. For example, id "2" with a stored set shows the
        // third question, and id null outside "an" mode fetches.
        if (MyApplication.getIntance().response != null && MyApplication.getIntance().response.size() > 0 && ((id != null && id.length() < 3) || (mode != null && mode.equals("an")))) {
            title.setText(MyApplication.getIntance().response.get(0).name);

            // In review mode a long id starts from the first question. Any other id is parsed as
            // the index, so it must be numeric.
            if (id.length() > 3 && mode.equals("an")) {
                allPosition = 0;
            } else {
                allPosition = Integer.valueOf(id);
            }

            // tvIn shows the 1-based position and tvAll shows "/" plus the count; index 2 of 5
            // questions reads 3 and /5.
            tvIn.setText((allPosition + 1) + "");
            option = MyApplication.getIntance().response.get(0).option;
            snum = MyApplication.getIntance().response.get(0).snum;
            lnum = MyApplication.getIntance().response.get(0).lnum;
            patterType = MyApplication.getIntance().response.get(0).option.get(allPosition).patter_type;
            type = MyApplication.getIntance().response.get(0).option.get(allPosition).type;
            tvAll.setText("/" + option.size());
            tvTitle.setText(MyApplication.getIntance().response.get(0).option.get(allPosition).title);

            // Only patter_type "1" and "2" pick a label; any other value leaves tvType as the
            // layout set it.
            if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(allPosition).patter_type)
                    && MyApplication.getIntance().response.get(0).option.get(allPosition).patter_type.equals("1")) {
                tvType.setText("单选：");
            } else if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(allPosition).patter_type)
                    && MyApplication.getIntance().response.get(0).option.get(allPosition).patter_type.equals("2")) {
                tvType.setText("多选：");
            }

            if (mode.equals("an")) {
                tvTestType.setVisibility(View.VISIBLE);
                tvTestType.setRotation(15);
                // The rotated stamp has three states: answered with a non-empty fenshu, answered
                // with an empty fenshu, and not answered at all (isMake false).
                if (MyApplication.getIntance().response.get(0).option.get(allPosition).isMake) {

                    if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(allPosition).fenshu)) {
                        tvTestType.setText("正确");
                    } else {
                        tvTestType.setText("错误");
                    }
                } else {
                    tvTestType.setText("未做");
                }
            }

            // On the first question Previous is disabled and its text greyed.
            if (allPosition == 0) {
                btnTop.setTextColor(getResources().getColor(R.color.color_999));
                btnTop.setEnabled(false);
            }

            options = option.get(allPosition).options;
            settingItem(option.get(allPosition).options, option.get(allPosition).patter_type);

            // The last question only relabels Next; the click handler decides where Next leads.
            if (allPosition == option.size() - 1) {
                btnNext.setText("完成");
            }

            if (mode.equals("an")) {
                llTestGrade.setVisibility(View.VISIBLE);
                String str = option.get(allPosition).resolve;
                // Literal backslash-n sequences and real newlines both become <br/>, so
                // Html.fromHtml keeps the line breaks. getZz turns codes into links before the
                // text is parsed.
                str = str.replace("\\n", "\n").replace("\n", "<br/>");
                tvGrade.setText(Html.fromHtml(getZz(str)));
                if (isTracer.equals("true")) {
                    tvGrade.setOnTouchListener(ClickMovementMethod.getInstance(context, "1"));
                } else {
                    tvGrade.setOnTouchListener(ClickMovementMethod.getInstance(context, "0"));
                }
            }
        } else {
            postHelper();
        }
    }

    @Override
    @OnClick({R.id.title_back, R.id.testquset_next, R.id.testquset_top})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                // Both branches end in finish(); finsh only wraps it.
                if (mode.equals("an")) {
                    finish();
                } else {
                    finsh();
                }

                break;
            case R.id.testquset_next:
                // The whole handler is gated by Util.isFastClick2, so a rejected click neither
                // grades nor navigates.
                if (Util.isFastClick2()) {
                    // Any checked choice marks the question as answered, both here and in the
                    // shared list that review mode reads.
                    for (int i = 0; i < options.size(); i++) {
                        if (options.get(i).isCheck) {
                            isMake = true;
                            MyApplication.getIntance().response.get(0).option.get(allPosition).isMake = true;
                        }
                    }

                    // Single choice is correct when a checked choice has type "1"; onItemClick
                    // leaves at most one choice checked.
                    if (!TextUtils.isEmpty(patterType) && patterType.equals("1")) {
                        for (int i = 0; i < options.size(); i++) {
                            if (options.get(i).type.equals("1") && options.get(i).isCheck) {
                                istrue = true;
                            }
                        }
                    } else if (!TextUtils.isEmpty(patterType) && patterType.equals("2")) {
                        // For multiple choice, the loop stops with false at the first right choice
                        // left unchecked or the first wrong choice checked, and becomes true when
                        // it passes a checked right choice. With types 1,0,1: checks yes,no,yes
                        // give true; yes,yes,yes break at the second with false; yes,no,no give
                        // true, then false at the third. Choices of any other type are skipped.
                        for (int i = 0; i < options.size(); i++) {
                            if (options.get(i).type.equals("1") && !options.get(i).isCheck) {
                                istrue = false;
                                break;
                            } else if (options.get(i).type.equals("0") && options.get(i).isCheck) {
                                istrue = false;
                                break;
                            } else if (options.get(i).type.equals("1") && options.get(i).isCheck) {
                                istrue = true;
                            }
                        }
                    }

                    // A correct answer stores lnum or snum as fenshu; other question types leave
                    // fenshu unchanged. A wrong or blank answer stores "", which the review stamp
                    // and the tracer total treat as no score.
                    if (istrue) {
                        if (type.equals("1")) {
                            MyApplication.getIntance().response.get(0).option.get(allPosition).fenshu = lnum;
                        } else if (type.equals("2")) {
                            MyApplication.getIntance().response.get(0).option.get(allPosition).fenshu = snum;
                        }
                    } else {
                        MyApplication.getIntance().response.get(0).option.get(allPosition).fenshu = "";
                    }

                    // With no short index, as on the fetched first question, Next goes to index
                    // "1" when there is more than one question, and straight to the grade screen
                    // otherwise.
                    if (id == null || id.length() > 3) {
                        if (MyApplication.getIntance().response.get(0).option.size() > 1) {
                            finish();
                            startIntent(context, "1", mode);
                        } else {
                            finish();
                            TestGradeActivity.startIntent(context, mode);
                        }
                    } else {
                        // On the last index the exit depends on mode: "an" loops back to question
                        // 0 for review, "tracer" first totals the scores, and the other modes open
                        // TestGradeActivity.
                        if (id.equals("" + (option.size() - 1))) {
                            if (mode.equals("an")) {
                                finish();
                                startIntent(context, "0", mode);
                            } else if (mode.equals("tracer")) {
                                Intent it = new Intent();
                                it.setAction("ref_tracer");
                                it.putExtra("id", "2");
                                // Every non-empty fenshu is parsed as an integer and summed;
                                // scores "5", "" and "10" give 15. paperNum is raised to the sum
                                // only when paperNum is set and smaller.
                                int temp = 0;
                                for (int i = 0; i < MyApplication.getIntance().response.get(0).option.size(); i++) {
                                    if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(i).fenshu)) {
                                        temp += Integer.valueOf(
                                                MyApplication.getIntance().response.get(0).option.get(i).fenshu);
                                    }
                                }

                                if (!TextUtils.isEmpty(MyApplication.getIntance().paperNum) && temp > Integer.valueOf(MyApplication.getIntance().paperNum)) {
                                    MyApplication.getIntance().paperNum = temp + "";
                                }

                                finish();
                                TestGradeActivity.startIntent(context, mode);
                            } else if (mode.equals("tracerIsPlay")) {
                                finish();
                                TestGradeActivity.startIntent(context, mode);
                            } else {
                                finish();
                                TestGradeActivity.startIntent(context, mode);
                            }
                        } else {
                            // Any other index moves forward by one, so id "2" starts the instance
                            // for "3".
                            int tempTime = Integer.valueOf(id) + 1;
                            finish();
                            startIntent(context, tempTime + "", mode);
                        }
                    }

                }
                break;
            case R.id.testquset_top:
                // Previous needs a short id. At index 0 it navigates nowhere and only greys the
                // Next text; above 0 it starts the instance for id minus one.
                if (id.length() < 3) {
                    int tempTime = Integer.valueOf(id);
                    if (tempTime == 0) {
                        btnNext.setTextColor(getResources().getColor(R.color.color_999));
                    } else if (tempTime > 0) {
                        tempTime = Integer.valueOf(id) - 1;
                        finish();
                        startIntent(context, tempTime + "", mode);
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Same exit as the title back icon.
        if (mode.equals("an")) {
            finish();
        } else {
            finsh();
        }
    }

    private void finsh() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Used for moving between questions. The cast requires context to be an Activity, otherwise a
     * ClassCastException is thrown.
     */
    public static void startIntent(Context context, String id, String type) {
        Intent intent = new Intent(context, HelperQuestionActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Starts a run with neither id nor type. initView then always calls postHelper, which sends
     * these values as request fields.
     */
    public static void startIntent(Context context, String userType, boolean isBadJob, String replayTime, String optionIds) {
        Intent intent = new Intent(context, HelperQuestionActivity.class);
        intent.putExtra("userType", userType);
        intent.putExtra("isBadJob", isBadJob);
        intent.putExtra("replayTime", replayTime);
        intent.putExtra("optionIds", optionIds);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Converts milliseconds to minutes:seconds with two-digit seconds, and minutes are not capped
     * at 59. For example, 65000 gives "1:05" and 600000 gives "10:00".
     */
    public static String formatTime(int playTime) {
        int min = playTime / 1000 / 60;
        int play = playTime / 1000 % 60;
        String pay;
        if (play < 10) {
            pay = min + ":0" + play;
        } else {
            pay = min + ":" + play;
        }

        return pay;
    }

    public void postHelper() {
        DialogUtil.showLoading(context, false);

        HashMap<String, String> postHashMap = new HashMap<>();
        postHashMap.put("userId", MyApplication.spUtil.get("account"));
        // The role defaults to "1". Identity "TL" gives "2" and "TSR" gives "1"; "UM" in identity,
        // or in studyTime when identity is something else non-empty, gives "3". The role is sent
        // as both userType and userLevel.
        String userRole = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                userRole = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                userRole = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM") ||
                    MyApplication.spUtil.get("studyTime").equals("UM")) {
                userRole = "3";
            }
        }
        postHashMap.put("userType", userRole);
        postHashMap.put("replayTime", replayTime);
        // isGood is "1" when isBadJob is true and "2" otherwise.
        postHashMap.put("isGood", isBadJob ? "1" : "2");
        postHashMap.put("userLevel", userRole);
        // The map passes through a Gson JSON string into the JSONObject that
        // VolleyUtil.postJsonLis takes; Gson's default settings drop null values such as a missing
        // replayTime.
        String json = new Gson().toJson(postHashMap);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8004/jt/replay/replayHelper", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                try {
                    SaleInfo info = gson.fromJson(response.toString(), SaleInfo.class);
                    // The parsed set replaces the shared one even when it is empty or null, and
                    // later instances read from it.
                    MyApplication.getIntance().response = info.response;
                    if (info.response != null && info.response.size() > 0) {
                        // The title uses the first non-empty value among name, content and
                        // question.
                        if (!TextUtils.isEmpty(info.response.get(0).name)) {
                            title.setText(info.response.get(0).name);
                        } else if (!TextUtils.isEmpty(info.response.get(0).content)) {
                            title.setText(info.response.get(0).content);
                        } else if (!TextUtils.isEmpty(info.response.get(0).question)) {
                            title.setText(info.response.get(0).question);
                        }

                        tvIn.setText("1");

                        // The fetched path always starts at the first question, which is why
                        // Previous is disabled below.
                        allPosition = 0;
                        if (info.response.get(0).option != null && info.response.get(0).option.size() > 0) {
                            option = info.response.get(0).option;
                            patterType = info.response.get(0).option.get(0).patter_type;
                            type = info.response.get(0).option.get(0).type;
                            snum = info.response.get(0).snum;
                            lnum = info.response.get(0).lnum;

                            if (!TextUtils.isEmpty(zongfen)) {
                                MyApplication.getIntance().response.get(0).num = zongfen;
                            }

                            tvAll.setText("/" + info.response.get(0).option.size());
                            tvTitle.setText(info.response.get(0).option.get(0).title);
                            if (!TextUtils.isEmpty(info.response.get(0).option.get(0).patter_type)
                                    && info.response.get(0).option.get(0).patter_type.equals("1")) {
                                tvType.setText("单选：");
                            } else if (!TextUtils.isEmpty(info.response.get(0).option.get(0).patter_type)
                                    && info.response.get(0).option.get(0).patter_type.equals("2")) {
                                tvType.setText("多选：");
                            }

                            btnTop.setTextColor(getResources().getColor(R.color.color_999));
                            btnTop.setEnabled(false);
                            options = option.get(0).options;
                            settingItem(option.get(0).options, option.get(0).patter_type);

                            if (mode.equals("an")) {
                                llTestGrade.setVisibility(View.VISIBLE);
                                String str = option.get(allPosition).resolve;
                                str = str.replace("\\n", "\n").replace("\n", "<br/>");
                                tvGrade.setText(Html.fromHtml(getZz(str)));
                                if (isTracer.equals("true")) {
                                    tvGrade.setOnTouchListener(ClickMovementMethod.getInstance(context, "1"));
                                } else {
                                    tvGrade.setOnTouchListener(ClickMovementMethod.getInstance(context, "0"));
                                }
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * list显示
     */
    private void settingItem(List<SaleListInfo> options, String type) {
        // An empty list hides the list view. Otherwise each call builds a new OptionsAdapter from
        // the question's patter type and mode, with this activity as its click listener.
        if (options.size() == 0) {
            xRecyclerView.setVisibility(View.GONE);
        } else {
            if (xRecyclerView != null) {
                xRecyclerView.setVisibility(View.VISIBLE);

                optionsAdapter = new OptionsAdapter(context, type, mode);
                xRecyclerView.setAdapter(optionsAdapter);
                optionsAdapter.setDatas(options);
                optionsAdapter.setOnItemClickListener(this);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // Single choice clears every choice of the current question, then checks the tapped one.
        // Multiple choice toggles only the tapped one. Writes go through the shared list, which
        // holds the same objects as options.
        if (!TextUtils.isEmpty(patterType) && patterType.equals("1")) {
            for (int i = 0; i < options.size(); i++) {
                MyApplication.getIntance().response.get(0).option.get(allPosition).options.get(i).isCheck = false;
            }

            MyApplication.getIntance().response.get(0).option.get(allPosition).options.get(position).isCheck = true;
            optionsAdapter.notifyDataSetChanged();
        } else if (!TextUtils.isEmpty(patterType) && patterType.equals("2")) {
            if (!options.get(position).isCheck) {
                MyApplication.getIntance().response.get(0).option.get(allPosition).options.get(position).isCheck = true;
                optionsAdapter.notifyDataSetChanged();
            } else {
                MyApplication.getIntance().response.get(0).option.get(allPosition).options.get(position).isCheck = false;
                optionsAdapter.notifyDataSetChanged();
            }
        }
    }

    public String getZz(String str) {
        // Matches two capitals followed by three digits, e.g. "AB123"; substring(0, 5) therefore
        // keeps the whole match.
        String regex = "[A-Z]{2}[0-9]{3}";//正则表达式
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);//str为任意字符串
        // The set removes duplicates, so a code that appears twice is replaced once per key, and
        // String.replace still covers every occurrence. Each code becomes a red link whose address
        // ends with the code.
        Set<String> strings = new HashSet<>();
        while (matcher.find()) {
            String temp = matcher.group(0).substring(0, 5);
            strings.add(temp);
        }

        for (String key : strings) {
            String regex6 = key;
            String Replacement6 = "<a href='http://links.example:16243/telephone-operator@@@" + key + "' style='color:red'>" + key + "</a>";
            str = str.replace(regex6, Replacement6);
        }

        return str;
    }

}
