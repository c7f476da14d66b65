/*
 * Walks the user through a questionnaire one page per activity instance: each instance shows the
 * question at the index in its "position" extra, and moving forward or back finishes it and starts
 * a new instance at the neighbouring index. Questions and answers live in the shared MyApplication
 * response list, so checks made on one page are still present when a later instance reads that
 * list. When the list is null or empty, the instance fetches it with postHead() and appends a
 * fixed business-preference multiple-choice question. After those questions comes a final page of
 * grouped theme-preference choices held only in this instance's lists field; pressing next there
 * submits the whole question list, posts both preference selections, clears the shared list and
 * offers a recommendation screen.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.DragAdapter;
import com.ellavik.neiquan.company.adapter.NewOptionsAdapter;
import com.ellavik.neiquan.company.adapter.NewOptionsGroupAdapter;
import com.ellavik.neiquan.company.adapter.RadioAdapter;
import com.ellavik.neiquan.company.info.AnswerRange;
import com.ellavik.neiquan.company.info.QuestionBean;
import com.ellavik.neiquan.company.info.SaleInfo;
import com.ellavik.neiquan.company.info.SaleListInfo;
import com.ellavik.neiquan.company.listener.OnRecyclerItemClickListener;
import com.ellavik.neiquan.company.util.ClickMovementMethod;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.StatusBarUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the three bound buttons, for the flat option adapter and for
 * the grouped theme adapter; the two onItemClick overloads are told apart by their parameter
 * count.
 */
public class NewTestQuestionActivity extends BaseActivity implements View.OnClickListener, NewOptionsAdapter.OnItemClickListener,NewOptionsGroupAdapter.OnItemClickListener {
    /**
     * The activity itself; it is used for resources, dialogs and the Activity cast in startIntent.
     */
    private Context context = NewTestQuestionActivity.this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.testquset_top)
    Button btnTop;
    @BindView(R.id.testquset_next)
    Button btnNext;
    @BindView(R.id.xrecyclerview)
    RecyclerView xRecyclerView;
    @BindView(R.id.testquesition_in)
    TextView tvIn;
    @BindView(R.id.testquesition_all)
    TextView tvAll;
    @BindView(R.id.testquest_type)
    TextView tvType;
    @BindView(R.id.testquest_title)
    TextView tvTitle;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    /**
     * Exam id from the "id" extra: it is sent as examId when fetching and as paperId when
     * submitting, and it is passed to every next or previous instance.
     */
    private String id = "";
    /**
     * Filled from the "type" extra and forwarded unchanged by startIntent; it keeps its "" default
     * when the extra is absent, so the equals calls in the back handling never see null.
     */
    private String an = "";
    private String lnum;
    /**
     * Holds a reference to the shared question list, not a copy, so the entry appended in
     * postHead() also shows up through this field.
     */
    private List<SaleListInfo> option = new ArrayList<>();
    /**
     * Page index as a string; initView and the previous button parse it with Integer.valueOf, so
     * it must hold a decimal integer.
     */
    private String thisPosition;
    private String type;

    private DragAdapter dragAdapter;
    private NewOptionsAdapter optionsAdapter;
    private NewOptionsGroupAdapter optionsGroupAdapter;
    private RadioAdapter radioAdapter;
    private String snum;
    /**
     * Options of the current question, which the next button scans for checks; on the final theme
     * page it stays the empty initial list.
     */
    private List<SaleListInfo> options = new ArrayList<>();

    /**
     * Created in settingDragItem after the long-click listener is registered; that listener only
     * uses it on a later long press, by which time it has been assigned.
     */
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Type code of the current question: "1" single choice, "2" multiple choice, "3" fill in the
     * blank, "4" sorting; onItemClick(int) branches on it.
     */
    private String patterType;
    /**
     * Receives a content-only copy of each option when the page is a sorting question.
     */
    private List<SaleListInfo> paixuz = new ArrayList<>();


    private boolean istrue = false;
    private boolean isMake = false;
    /**
     * Zero-based page index; on the final theme page it equals the size of the shared question
     * list.
     */
    private int allPosition = 0;
    /**
     * Stays "false" unless the extra is present; startIntent does not forward it, so pages after
     * the first always keep this default.
     */
    private String isTracer = "false";
    /**
     * Total score from the "zongfen" extra; only the instance that fetches the list writes it into
     * the first response entry's num field.
     */
    private String zongfen;
    /**
     * title_music split on commas, set only when that string is non-empty and does not contain
     * ".mp4".
     */
    private String[] temp = null;
    private boolean isStart = false;
    private boolean isTrue = false;
    /**
     * Gates the next button: it becomes true when a restored answer is found or on any option or
     * group click.
     */
    private boolean isNext = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_new_testquestion);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        //设置透明
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格 为了能看清楚状态栏字体的颜色，可以设置一个透明度
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
        // ButterKnife must bind before initView runs, because initView writes to the bound views.
        ButterKnife.bind(this);
        // Registers this instance with MyApplication under its class name, the same kind of key
        // that MyApplication.delete receives in the completion dialog.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        id = getIntent().getStringExtra("id");
        // Position is read as a string; startIntent always supplies it built from an int.
        thisPosition = getIntent().getStringExtra("position");
        if (getIntent().getStringExtra("type") != null) {
            an = getIntent().getStringExtra("type");
        }
        if (getIntent().getStringExtra("isTracer") != null) {
            isTracer = getIntent().getStringExtra("isTracer");
        }
        //总分
        zongfen = getIntent().getStringExtra("zongfen");
        initView();
        MyApplication.getIntance().studyPath = "5";
    }

    @Override
    protected void initView() {
        super.initView();
        // Starts as a linear list; settingDragItem switches to a two-column grid when a question
        // has more than five options.
        XRecyclerUtil.initRecyclerViewLinearNor(context, xRecyclerView, 1);
        // With the shared list already loaded, the page renders from memory; otherwise postHead()
        // fetches it and renders the first question.
        if (MyApplication.getIntance().response != null && MyApplication.getIntance().response.size() > 0) {
            allPosition = Integer.valueOf(thisPosition);
            tvIn.setText("出题" + (allPosition + 1));
            // The shared list already contains the appended business question, so adding 1 counts
            // the theme page: for 4 server questions size is 5 and this shows "/6", the same total
            // that postHead() shows as 4 + 2 before appending.
            tvAll.setText("/" + (MyApplication.getIntance().response.get(0).option.size() + 1));
            if (MyApplication.getIntance().response.get(0).option.size() > 0) {
                // Divides as double so the ratio is not truncated to zero before scaling: with
                // size 5 and allPosition 2, 3 / 7 * 100 = 42.86, cast to 42.
                progressBar.setProgress((int) ((allPosition+1) / (double) (MyApplication.getIntance().response.get(0).option.size()+2) * 100));
            }
            // Pages 0 to size-1 are list questions; index size (5 when size is 5) is the grouped
            // theme page, the only index where next submits.
            if (allPosition+1>MyApplication.getIntance().response.get(0).option.size()){
                tvType.setText("多选题");
                btnNext.setText("提交");
                tvTitle.setText("主题内容偏好:");
                //加载最后一题偏好选择
                lists=new ArrayList<>();
                // The 14 arrays are added in the same order as the 14 entries of title, and the
                // adapter receives both.
                stringsList.add(banList1);
                stringsList.add(banList2);
                stringsList.add(banList3);
                stringsList.add(banList4);
                stringsList.add(banList5);
                stringsList.add(banList6);
                stringsList.add(banList7);
                stringsList.add(banList8);
                stringsList.add(banList9);
                stringsList.add(banList10);
                stringsList.add(banList11);
                stringsList.add(banList12);
                stringsList.add(banList13);
                stringsList.add(banList14);
                // Each phrase becomes a SaleListInfo with only content set; onItemClick(int,int)
                // later toggles its isCheck and itemSelect.
                for (int i=0;i<stringsList.size();i++){
                    List<SaleListInfo> saleListInfos=new ArrayList<>();
                    for (int j=0;j<stringsList.get(i).length;j++){
                        SaleListInfo saleListInfo=new SaleListInfo();
                        saleListInfo.content=stringsList.get(i)[j];
                        saleListInfos.add(saleListInfo);
                    }
                    lists.add(saleListInfos);
                }
                optionsGroupAdapter=new NewOptionsGroupAdapter(context,title);
                xRecyclerView.setVisibility(View.VISIBLE);
                xRecyclerView.setAdapter(optionsGroupAdapter);
                optionsGroupAdapter.setDatas(lists);
                optionsGroupAdapter.setOnItemClickListener(this);
            }else {
                // The previous button is hidden on the first question and shown on every later
                // one.
                if (allPosition == 0) {
                    btnTop.setVisibility(View.GONE);
                }
                else {
                    btnTop.setVisibility(View.VISIBLE);
                }
                // The fields below are read from the shared list, so any change made to them is
                // visible to the other pages.
                option = MyApplication.getIntance().response.get(0).option;
                snum = MyApplication.getIntance().response.get(0).snum;
                lnum = MyApplication.getIntance().response.get(0).lnum;
                patterType = MyApplication.getIntance().response.get(0).option.get(allPosition).patter_type;
                type = MyApplication.getIntance().response.get(0).option.get(allPosition).type;
                tvTitle.setText((allPosition + 1) + "、" + MyApplication.getIntance().response.get(0).option.get(allPosition).title);
                // Each type code sets its label; multiple choice also gets green text and a green
                // badge.
                if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(allPosition).patter_type) && MyApplication.getIntance().response.get(0).option.get(allPosition).patter_type.equals("1")) {
                    tvType.setText("单选题");
                } else if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(allPosition).patter_type) && MyApplication.getIntance().response.get(0).option.get(allPosition).patter_type.equals("2")) {
                    tvType.setText("多选题");
                    tvType.setTextColor(context.getResources().getColor(R.color.green));
                    tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_chengjiu_green));
                } else if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(allPosition).patter_type) && MyApplication.getIntance().response.get(0).option.get(allPosition).patter_type.equals("3")) {
                    tvType.setText("填空题");
                    // Fill-in titles carry their blanks as HTML links; the loop below turns each
                    // link into a blank entry whose candidate answers come from the href.
                    if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(allPosition).title)) {
                        // Enables clickable links in the title view before its text is replaced
                        // with the link-wrapped version.
                        tvTitle.setOnTouchListener(ClickMovementMethod.getInstance(context,"3"));
                        // Removes the literal text "&nbsp" before both link wrapping and blank
                        // parsing.
                        String s1 = MyApplication.getIntance().response.get(0).option.get(allPosition).title.replaceAll("&nbsp", "");
                        // getZz wraps every two-letter, three-digit code in a red link before
                        // Html.fromHtml renders the title.
                        tvTitle.setText((allPosition + 1) + "、" + Html.fromHtml(getZz(s1)));
                        String a = "";
                        List<SaleListInfo> newoption = new ArrayList<>();
                        SaleListInfo info = null;
                        List<AnswerRange> answerRanges = new ArrayList<>();
                        // Splitting on the anchor opening puts the text before the first link at
                        // index 0 and starts every later piece with an href value.
                        String[] at = s1.split("<a href=\"");
                        //记录答案的位置
                        List<String> da = new ArrayList<>();
                        for (int i = 0; i < at.length; i++) {
                            LogUtil.i("a=========" + at[i]);
                            // Only pieces that contain the anchor's closing attribute are treated
                            // as blanks; the other pieces are plain text.
                            if (at[i].contains("\" target=\"_blank\">")) {
                                info = new SaleListInfo();
                                String[] arr = at[i].split("\" target=\"_blank\">");
                                // An "@" in the href lists several candidates: href "A@B" yields
                                // two options, "A" and "B"; without "@" the whole href becomes a
                                // single option.
                                if (arr.length>1&&arr[0].contains("@")){
                                    String[] zz=arr[0].split("@");
                                    for (int z=0;z<zz.length;z++){
                                        SaleListInfo m=new SaleListInfo();
                                        m.content=zz[z];
                                        info.options.add(m);
                                    }
                                    newoption.add(info);
                                }else {
                                    SaleListInfo m=new SaleListInfo();
                                    m.content=arr[0];
                                    info.options.add(m);
                                    newoption.add(info);
                                }
                                // The link text is the answer. For piece `A@B"
                                // target="_blank">B</a> now` after "Pay ", a becomes "Pay B now",
                                // the range becomes (4, 11), and then a becomes "Pay _______ now".
                                if (arr[1].contains("</a>")) {
                                    String[] xzt = arr[1].split("</a>", -1);
                                    da.add(xzt[0]);
                                    a += xzt[0] + xzt[1];
                                    // The end offset adds 7 because the answer is replaced by
                                    // exactly seven underscores on the next line.
                                    answerRanges.add(new AnswerRange(a.indexOf(xzt[0]), a.indexOf(xzt[0]) + 7));
                                    a = a.replace(xzt[0], "_______");
                                    // Marks as graded every option collected so far whose content
                                    // contains the answer as a substring, including options of
                                    // earlier blanks.
                                    for (int j = 0; j < newoption.size(); j++) {
                                        for (int k = 0; k < newoption.get(j).options.size(); k++) {
                                            if (newoption.get(j).options.get(k).content.contains(xzt[0])) {
                                                newoption.get(j).options.get(k).isGrade = true;
                                            }
                                        }
                                    }
                                }
                            } else {
                                // The leading text starts the accumulated sentence; anchor-free
                                // pieces after it are appended.
                                if (i == 0) {
                                    a = at[i];
                                } else {
                                    a += at[i];

                                }
                            }

                        }
                        // Parsed blanks go into the question's option field, separate from
                        // options, so they travel with the list that submentQuestion sends.
                        MyApplication.getIntance().response.get(0).option.get(allPosition).option = newoption;
                        // Hides both the title and the option list for fill-in questions once
                        // parsing has run.
                        tvTitle.setVisibility(View.GONE);
                        xRecyclerView.setVisibility(View.GONE);
                    }
                } else if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(allPosition).patter_type) && MyApplication.getIntance().response.get(0).option.get(allPosition).patter_type.equals("4")) {
                    tvType.setText("排序题");
                    // Copies only the content of each sorting option into paixuz.
                    for (int i = 0; i < MyApplication.getIntance().response.get(0).option.get(allPosition).options.size(); i++) {
                        SaleListInfo saleListInfo = new SaleListInfo();
                        saleListInfo.content = MyApplication.getIntance().response.get(0).option.get(allPosition).options.get(i).content;
                        paixuz.add(saleListInfo);
                    }
                }
                TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(allPosition).title_music);
                // On the first question the previous button is also greyed out and disabled.
                if (allPosition == 0) {
                    btnTop.setTextColor(getResources().getColor(R.color.color_999));
                    btnTop.setEnabled(false);

                }
                // Answers are kept on the shared objects, so on a revisited page any option
                // already checked turns the next button on again.
                options = option.get(allPosition).options;
                if (options != null && options.size() > 0) {
                    for (int i = 0; i < options.size(); i++) {
                        if (options.get(i).isCheck){
                            isNext=true;
                            btnNext.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_50_blue));
                        }
                    }
                }
                // Chooses the drag list or the tap list for the current question's options.
                settingDragItem(option.get(allPosition).options, option.get(allPosition).patter_type);
            }



        } else {
            postHead();
        }

    }

    @OnClick({R.id.testquset_top, R.id.testquset_next, R.id.title_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Next does nothing but show a toast until isNext is set, and it proceeds only when
            // Util.isFastClick2() returns true.
            case R.id.testquset_next:
                if (isNext) {
                    if (Util.isFastClick2()) {
                        String isanwer = "";
                        // Joins the op codes of checked options with commas: with "A" and "C"
                        // checked, isanwer becomes "A,C".
                        for (int i = 0; i < options.size(); i++) {
                            if (options.get(i).isCheck) {
                                if (TextUtils.isEmpty(isanwer)) {
                                    isanwer = options.get(i).op;
                                } else {
                                    isanwer = isanwer + "," + options.get(i).op;
                                }
                                isMake = true;
                            }
                        }
                        LogUtil.i("allPosition==" + allPosition + "option==" + MyApplication.getIntance().response.get(0).option.size());
                        // Index equal to the list size is the theme page, so this is the only path
                        // that submits.
                        if (allPosition == MyApplication.getIntance().response.get(0).option.size()) {
                            submentQuestion();
                        } else {
                            // The current instance finishes before the next one starts; the next
                            // one reads the same shared list and sees the answers given here.
                            int b = Integer.valueOf(allPosition) + 1;
                            finish();
                            startIntent(context, id, b + "", an);
                        }
                    }
                } else {
                    ToastUtil.showCompletedToast(context, "请选择选项");
                }
                break;
            case R.id.testquset_top:
                // On page 0 this only greys the next button's text; otherwise it opens the
                // previous index the same way next opens the following one.
                int position = Integer.valueOf(thisPosition);
                if (position == 0) {
                    btnNext.setTextColor(getResources().getColor(R.color.color_999));
                } else if (position > 0) {
                    int z = Integer.valueOf(thisPosition) - 1;
                    finish();
                    startIntent(context, id, z + "", an);
                }
                break;

            case R.id.title_back:
                // The "an" mode and all other values both end by finishing this instance.
                if (an.equals("an")) {
                    finish();
                } else {
                    finsh();
                }
        }
    }

    /**
     * 物理返回键
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; both branches simply finish this page.
        if (an.equals("an")) {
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
     * The context is cast to Activity, so callers must pass an Activity; only id, position and
     * type are forwarded as extras.
     */
    public static void startIntent(Context context, String id, String position, String an) {
        Intent intent = new Intent(context, NewTestQuestionActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("position", position);
        intent.putExtra("type", an);
        ((Activity) context).startActivity(intent);
    }

    /**
     * 获取问卷答题列表
     */
    public void postHead() {
        // The loading dialog shown here is dismissed inside the success callback.
        DialogUtil.showLoading(context, false);
        Map<String, Object> paramsMap = new HashMap<>();
        // The request body is {"examId": id}, built with Gson and then wrapped in a JSONObject.
        paramsMap.put("examId", id);
        String strEntity = new Gson().toJson(paramsMap);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://api.example:8088/telephone-operator/exam/examInfo.do";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                try {
                    Gson gson = new Gson();
                    SaleInfo firstbean = gson.fromJson(response.toString(), SaleInfo.class);
                    // Replaces the shared list with the response even when it is empty; in that
                    // case none of the page setup below runs.
                    MyApplication.getIntance().response = firstbean.response;
                    if (firstbean.response != null && firstbean.response.size() > 0) {
                        tvIn.setText("出题1");
                        allPosition = 0;
                        if (allPosition == 0) {
                            btnTop.setVisibility(View.GONE);

                        }
                        // The page is filled in only when the first entry contains at least one
                        // question.
                        if (firstbean.response.get(0).option != null && firstbean.response.get(0).option.size() > 0) {
                            option = firstbean.response.get(0).option;
                            patterType = firstbean.response.get(0).option.get(0).patter_type;
                            type = firstbean.response.get(0).option.get(0).type;
                            snum = firstbean.response.get(0).snum;
                            lnum = firstbean.response.get(0).lnum;
                            if (!TextUtils.isEmpty(zongfen)) {
                                // Stores the total score from the extra on the first entry, so it
                                // is part of the shared state.
                                MyApplication.getIntance().response.get(0).num = zongfen;
                            }
                            // The total is computed before the business question is appended: n
                            // server questions give "/" + (n + 2).
                            tvAll.setText("/" + (firstbean.response.get(0).option.size() + 2));
                            tvTitle.setText(firstbean.response.get(0).option.get(0).title);
                            // The appended question has a title, type "2" and the 14 banList
                            // entries; it becomes index n, so it shows as a normal multiple-choice
                            // page before the theme page.
                            SaleListInfo saleListInfo=new SaleListInfo();
                            saleListInfo.title="业务偏好（产品）:";
                            saleListInfo.patter_type="2";
                            List<SaleListInfo> infos=new ArrayList<>();
                            for (int i=0;i<banList.length;i++){
                                SaleListInfo saleListInfo1=new SaleListInfo();
                                saleListInfo1.content=banList[i];
                                infos.add(saleListInfo1);
                            }
                            saleListInfo.options=infos;
                            // option refers to this same list, so from here on option.size() is n
                            // + 1.
                            MyApplication.getIntance().response.get(0).option.add(saleListInfo);
                            if (option.size() > 0) {
                                // Progress after the append is 1 / (n + 3): for n = 4 it is 1 / 7
                                // * 100, cast to 14, matching initView's formula on page 0.
                                progressBar.setProgress((int) (1 / (double) (option.size()+2) * 100));

                            }
                            if (!TextUtils.isEmpty(firstbean.response.get(0).option.get(0).patter_type) && firstbean.response.get(0).option.get(0).patter_type.equals("1")) {
                                tvType.setText("单选题");
                            } else if (!TextUtils.isEmpty(firstbean.response.get(0).option.get(0).patter_type) && firstbean.response.get(0).option.get(0).patter_type.equals("2")) {
                                tvType.setText("多选题");
                                tvType.setTextColor(context.getResources().getColor(R.color.green));
                                tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_chengjiu_green));
                            } else if (!TextUtils.isEmpty(firstbean.response.get(0).option.get(0).patter_type) && firstbean.response.get(0).option.get(0).patter_type.equals("3")) {
                                tvType.setText("填空题");
                                if (!TextUtils.isEmpty(firstbean.response.get(0).option.get(0).title)) {
                                    String hh = firstbean.response.get(0).option.get(0).title;
                                    String s1 = hh.replaceAll("&nbsp", "");
                                    String[] ats = s1.split("target=");
                                    List<SaleListInfo> newoption = new ArrayList<>();
                                    List<AnswerRange> answerRanges = new ArrayList<>();
                                    tvTitle.setText((allPosition + 1) + "、" + Html.fromHtml(getZz(s1)));
                                    tvTitle.setOnTouchListener(ClickMovementMethod.getInstance(context,"3"));
                                    SaleListInfo info = null;
                                    String a = "";
                                    //记录答案的位置
                                    List<String> da = new ArrayList<>();
                                    // Runs the same blank parsing as initView, for question 0.
                                    String[] at = s1.split("<a href=\"");
                                    for (int i = 0; i < at.length; i++) {
                                        LogUtil.i("a=========" + at[i]);
                                        if (at[i].contains("\" target=\"_blank\">")) {
                                            info = new SaleListInfo();
                                            String[] arr = at[i].split("\" target=\"_blank\">");
                                            if (arr.length>1&&arr[0].contains("@")){
                                                String[] zz=arr[0].split("@");
                                                for (int z=0;z<zz.length;z++){
                                                    SaleListInfo m=new SaleListInfo();
                                                    m.content=zz[z];
                                                    info.options.add(m);
                                                }
                                                newoption.add(info);
                                            }else {
                                                SaleListInfo m=new SaleListInfo();
                                                m.content=arr[0];
                                                info.options.add(m);
                                                newoption.add(info);
                                            }
                                            if (arr[1].contains("</a>")) {
                                                String[] xzt = arr[1].split("</a>", -1);
                                                da.add(xzt[0]);
                                                a += xzt[0] + xzt[1];
                                                answerRanges.add(new AnswerRange(a.indexOf(xzt[0]), a.indexOf(xzt[0]) + 7));
                                                a = a.replace(xzt[0], "_______");
                                                for (int j = 0; j < newoption.size(); j++) {
                                                    for (int k = 0; k < newoption.get(j).options.size(); k++) {
                                                        if (newoption.get(j).options.get(k).content.contains(xzt[0])) {
                                                            newoption.get(j).options.get(k).isGrade = true;
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            if (i == 0) {
                                                a = at[i];
                                            } else {
                                                a += at[i];
                                            }
                                        }

                                    }
                                    // The parsed blanks are stored on question 0 of the shared
                                    // list.
                                    MyApplication.getIntance().response.get(0).option.get(0).option = newoption;
                                    tvTitle.setVisibility(View.GONE);
                                    xRecyclerView.setVisibility(View.GONE);
                                }
                            } else if (!TextUtils.isEmpty(firstbean.response.get(0).option.get(0).patter_type) && firstbean.response.get(0).option.get(0).patter_type.equals("4")) {
                                tvType.setText("排序：");
                                // allPosition was set to 0 above, so this copies the first
                                // question's sorting options.
                                for (int i = 0; i < MyApplication.getIntance().response.get(0).option.get(allPosition).options.size(); i++) {
                                    SaleListInfo saleListInfo1 = new SaleListInfo();
                                    saleListInfo1.content = MyApplication.getIntance().response.get(0).option.get(allPosition).options.get(i).content;
                                    paixuz.add(saleListInfo1);
                                }
                            }

                            // title_music is split into temp only when it is non-empty and has no
                            // ".mp4".
                            String str = MyApplication.getIntance().response.get(0).option.get(allPosition).title_music;
                            if (!TextUtils.isEmpty(str)) {
                                if (!str.contains(".mp4")) {
                                    temp = str.split(",");
                                }
                            }
                            // The fetching instance always shows question 0, so the previous
                            // button is disabled.
                            btnTop.setTextColor(getResources().getColor(R.color.color_999));
                            btnTop.setEnabled(false);
                            List<SaleListInfo> m;
                            m = option.get(0).options;
                            // Builds the option list for question 0, as initView does for later
                            // pages.
                            settingDragItem(option.get(0).options, option.get(0).patter_type);
                        }

                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastUtil.showCompletedToast(context, "数据加载失败");
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The list passed in is the shared question's own options list, so shuffling and dragging
     * change the order kept in memory and later sent by submentQuestion; sorting questions get a
     * drag adapter and every other type gets a tap adapter.
     */
    private void settingDragItem(List<SaleListInfo> option, String patterType) {
        if (!TextUtils.isEmpty(patterType) && patterType.equals("4")) {
            // A question with no options hides the list.
            if (option.size() == 0) {
                xRecyclerView.setVisibility(View.GONE);
            } else {
                // More than five options switch to a two-column staggered grid; otherwise the
                // linear manager from initView stays.
                if (option.size() > 5) {
                    xRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                }
                if (xRecyclerView != null) {
                    xRecyclerView.setVisibility(View.VISIBLE);
                    // Shuffles only until the user has dragged once; isMake is stored on the
                    // shared question, so a revisited page keeps the user's order.
                    if (!MyApplication.getIntance().response.get(0).option.get(allPosition).isMake) {
                        Collections.shuffle(option);
                    }
                    dragAdapter = new DragAdapter(option, context);
                    xRecyclerView.setAdapter(dragAdapter);
                    // Drags start from a long press in this listener; NO_POSITION holders are
                    // skipped.
                    xRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(xRecyclerView) {
                        @Override
                        public void onItemLongClick(RecyclerView.ViewHolder vh) {
                            //只执行移动动画，拖拽开始
                            if (vh.getLayoutPosition() != RecyclerView.NO_POSITION) {
                                mItemTouchHelper.startDrag(vh);
                                // Recording the first drag stops later instances of this page from
                                // shuffling again.
                                MyApplication.getIntance().response.get(0).option.get(allPosition).isMake = true;

                            }
                        }

                        @Override
                        public void onItemClick(RecyclerView.ViewHolder vh) {

                        }
                    });

                    ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {

                        @Override
                        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                            // Grid layouts allow dragging in all four directions, linear ones only
                            // up and down; swiping is off in both.
                            if (manager instanceof GridLayoutManager || manager instanceof StaggeredGridLayoutManager) {
                                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                                final int swipeFlags = 0; // 不需要滑动
                                return makeMovementFlags(dragFlags, swipeFlags);
                            } else {
                                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                                final int swipeFlags = 0; // 不需要滑动
                                return makeMovementFlags(dragFlags, swipeFlags);
                            }

                        }

                        @Override
                        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                            // Moves the item by adjacent swaps: from 0 to 2 on [A,B,C] gives
                            // [B,A,C] and then [B,C,A], the same as removing at from and inserting
                            // at to.
                            int from = viewHolder.getAdapterPosition();
                            int to = target.getAdapterPosition();
                            // 更新数据源
                            if (from < to) {
                                for (int i = from; i < to; i++) {
                                    Collections.swap(option, i, i + 1);
                                }
                            } else {
                                for (int i = from; i > to; i--) {
                                    Collections.swap(option, i, i - 1);
                                }
                            }
                            // Tells the adapter about the move so the view matches the reordered
                            // list.
                            dragAdapter.notifyItemMoved(from, to);
                            return true;
                        }

                        @Override
                        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

                        }

                        // Returns false so a drag starts only through the long-click listener
                        // above, which also sets isMake.
                        @Override
                        public boolean isLongPressDragEnabled() {
                            //是否可拖拽
                            return false;
                        }

                        @Override
                        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                            // Any non-idle state, such as a drag, greys the item; clearView
                            // restores it after the drop.
                            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                                viewHolder.itemView.setBackgroundColor(Color.LTGRAY);//拖动时背景色
                            }
                            super.onSelectedChanged(viewHolder, actionState);
                        }

                        @Override
                        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                            super.clearView(recyclerView, viewHolder);
                            // Resets the background after the drop, then logs the title of every
                            // option in its new order.
                            viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
                            for (int i = 0; i < option.size(); i++) {
                                Log.e("======", "name = " + option.get(i).title);
                            }
                        }
                    };
                    mItemTouchHelper = new ItemTouchHelper(callback);
                    mItemTouchHelper.attachToRecyclerView(xRecyclerView);
                }
            }

        } else {

            // Types other than "4" all use the tap adapter, with this activity as its click
            // listener.
            if (option.size() == 0) {
                xRecyclerView.setVisibility(View.GONE);
            } else {
                if (xRecyclerView != null) {
                    // The same more-than-five rule switches this list to the two-column grid.
                    if (option.size() > 5) {
                        xRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                    }
                    xRecyclerView.setVisibility(View.VISIBLE);
                    optionsAdapter = new NewOptionsAdapter(context);
                    xRecyclerView.setAdapter(optionsAdapter);
                    optionsAdapter.setDatas(option);
                    optionsAdapter.setOnItemClickListener(this);
                }
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // The next button is enabled on every tap, including one that unchecks an option.
        isNext=true;
        btnNext.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_50_blue));
        // With no type code the tap only enables next.
        if (TextUtils.isEmpty(patterType)) {
            return;
        } else if (!TextUtils.isEmpty(patterType) && patterType.equals("1")) {
            // The toggle is followed by an unconditional set to checked, so a tap on a
            // single-choice option always leaves it checked; other options' flags are not changed
            // here.
            if (MyApplication.getIntance().response.get(0).option.get(allPosition).options.get(position).isCheck) {
                //选择之前被选中了
                MyApplication.getIntance().response.get(0).option.get(allPosition).options.get(position).isCheck = false;
                MyApplication.getIntance().response.get(0).option.get(allPosition).options.get(position).itemSelect = false;
            } else {
                MyApplication.getIntance().response.get(0).option.get(allPosition).options.get(position).isCheck = true;
                MyApplication.getIntance().response.get(0).option.get(allPosition).options.get(position).itemSelect = true;
            }
            //点击是你选择的选项
            MyApplication.getIntance().response.get(0).option.get(allPosition).options.get(position).isCheck = true;
            MyApplication.getIntance().response.get(0).option.get(allPosition).options.get(position).itemSelect = true;
            optionsAdapter.notifyDataSetChanged();
        } else if (!TextUtils.isEmpty(patterType) && patterType.equals("2")) {
            // Multiple choice toggles the tapped option and leaves the others as they are.
            if (!MyApplication.getIntance().response.get(0).option.get(allPosition).options.get(position).isCheck) {
                MyApplication.getIntance().response.get(0).option.get(allPosition).options.get(position).isCheck = true;
                MyApplication.getIntance().response.get(0).option.get(allPosition).options.get(position).itemSelect = true;
                optionsAdapter.notifyDataSetChanged();
            } else {
                MyApplication.getIntance().response.get(0).option.get(allPosition).options.get(position).isCheck = false;
                MyApplication.getIntance().response.get(0).option.get(allPosition).options.get(position).itemSelect = false;
                optionsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Wraps each distinct match of two capital letters followed by three digits in a red link
     * whose href ends with "@@@" plus the code.
     */
    public String getZz(String s1) {
        // Collecting into a set replaces each code once: String.replace already changes every
        // occurrence, and a second pass for the same code would also hit the copies inside the
        // anchor it had just written.
        Set<String> strings = new HashSet<>();
        String aa = null;
        // 正则语句检索
        String pattern = "[A-Z]{2}[0-9]{3}";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(s1);
        while (m.find()) {
            // The match is exactly five characters long, so substring(0, 5) returns the whole
            // match.
            aa = m.group(0).substring(0, 5);
            strings.add(aa);
        }
        for (String s : strings) {
            //替换为红色链接
            s1 = s1.replace(s, "<a href='http://links.example:16243/telephone-operator@@@" + s + "' style='color:red'>" + s + "</a>");
        }
        return s1;
    }

    /**
     * Sends the complete shared question list with the user id, then on code "0" posts the two
     * preference selections and shows the completion dialog.
     */
    public void submentQuestion() {
        Map<String, Object> paramsMap = new HashMap<>();
        // The user id is the "account" value read from MyApplication.spUtil.
        paramsMap.put("userId", MyApplication.spUtil.get("account"));
        // mealId and passId come from two separate clock reads, so they can differ by a
        // millisecond.
        paramsMap.put("mealId", System.currentTimeMillis());
        paramsMap.put("passId", System.currentTimeMillis());
        paramsMap.put("paperId", id);
        // The list includes the appended business question and any parsed blanks, and Gson
        // serializes it together with the other fields.
        paramsMap.put("questionList", MyApplication.getIntance().response.get(0).option);
        String strEntity = new Gson().toJson(paramsMap);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://api.example:8088/telephone-operator/track/saveQuestionnaire.do";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                LogUtil.i("submentQuestion" + response);
                DialogUtil.dismissLoading();
                try {
                    Gson gson = new Gson();
                    QuestionBean questionBean = gson.fromJson(response.toString(), QuestionBean.class);
                    // Only code "0" is handled; any other code leaves the page open with nothing
                    // shown.
                    if (questionBean.code.equals("0")) {
                        if (MyApplication.getIntance().response != null && MyApplication.getIntance().response.size() > 0) {
                            String c = "";
                            String d = "";
                            // The last element of the shared list is the appended business
                            // question: with "国债" and "存款" checked, d becomes "国债,存款".
                            for (int j = 0; j < MyApplication.getIntance().response.get(0).option.get(MyApplication.getIntance().response.get(0).option.size()-1).options.size(); j++) {
                                if (MyApplication.getIntance().response.get(0).option.get(MyApplication.getIntance().response.get(0).option.size()-1).options.get(j).isCheck) {
                                    if (!TextUtils.isEmpty(d)) {
                                        d = d + "," + MyApplication.getIntance().response.get(0).option.get(MyApplication.getIntance().response.get(0).option.size()-1).options.get(j).content;
                                    } else {
                                        d = MyApplication.getIntance().response.get(0).option.get(MyApplication.getIntance().response.get(0).option.size()-1).options.get(j).content;
                                    }
                                }
                            }
                            // c joins the checked phrases of all theme groups, in group order and
                            // then option order.
                            for (int i=0;i<lists.size();i++){
                                for (int j=0;j<lists.get(i).size();j++){
                                    if (lists.get(i).get(j).isCheck){
                                        if (!TextUtils.isEmpty(c)){
                                            c=c+","+lists.get(i).get(j).content;
                                        }else {
                                            c=lists.get(i).get(j).content;
                                        }
                                    }
                                }
                            }
                            // The parameters of postHead(String, String) are named the other way
                            // round, so d is sent as businessPreference and c as
                            // themeContentPreference.
                            postHead(d,c);
                            // Clearing the shared list after reading it makes the next instance of
                            // this screen fetch fresh questions.
                            MyApplication.getIntance().response=null;
                        }
                        Intent intent = new Intent();
                        // Broadcasts the "ref_home_question" action once the submission succeeds.
                        intent.setAction("ref_home_question");
                        sendBroadcast(intent);
                        AlertDialog alertDialog=new AlertDialog.Builder(NewTestQuestionActivity.this)
                                .setTitle("温馨提示")
                                .setMessage("恭喜你完成信息完善，已为你推荐适合你的专属学习套餐!")
                                .setPositiveButton("查看推荐", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Closes the screen registered under
                                        // "EditUserInfoOneActivity", opens TaskTemplateActivity
                                        // and then finishes this page; cancelling only finishes
                                        // this page.
                                        MyApplication.delete("EditUserInfoOneActivity");
                                        TaskTemplateActivity.startIntent(context);
                                        finish();

                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                }).create();
                        alertDialog.show();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Theme groups for the final page, one list per title entry; they hold the checks that
     * submentQuestion reads.
     */
    private List<List<SaleListInfo>> lists=new ArrayList<>();
    /**
     * The 14 product options copied into the appended business-preference question.
     */
    private String[] banList={"期缴保险","趸交保险","年金保险","海外保险","公募基金","私募基金","贵金属","保险金信托","家族信托","国债","存款","贷款","信用卡","银行理财"};
    /**
     * banList1 to banList14 are turned into the 14 theme groups, in the same order as title.
     */
    private String[] banList1={"宏观经济","货币财政政策解读"};
    private String[] banList2={"资产配置","金融市场分析","投资组合策略"};
    private String[] banList3={" 高客营销技巧"," 高客话题营销"};
    private String[] banList4={"财产保全","教育金","养老金","债务风险","税务风险","传承风险","婚姻风险","移民风险"};
    private String[] banList5={"基层管理 ","中高层管理"};
    private String[] banList6={"消费者权益保护","客户投诉异议处理","客户服务质效提升"};
    private String[] banList7={"党建理论","党史学习","党建务实"};
    private String[] banList8={"绩优分享 ","法规制度","案例分析"};
    private String[] banList9={"客情分析","需求分析","外呼邀约","面谈技巧","营销技能","开发与维护","异议处理"," 沙龙活动","客群分析"};
    private String[] banList10={"金融知识","客户经理基础业务能力","行业基础知识与岗位认知","金融从业证书"};
    private String[] banList11={"沙龙营销","微信营销","厅堂营销","外拓营销"};
    private String[] banList12={"行外吸金","信用卡营销"};
    private String[] banList13={"首次邀约","多次邀约","首次面谈","多次面谈","加保","退保","稳单"};
    private String[] banList14={"营销准备","客情与需求分析","计划制定（沙龙组织）","异议处理","投后管理"};

    /**
     * Group headings given to NewOptionsGroupAdapter, one per theme group.
     */
    private String title[]={"宏观经济","资产配置","高客营销","高客风险识别与应对","管理能力","消费者权益保护","党建","案例与法规学习","客户开发与关系维护","金融行业知识与素养","服务营销","营销技能","营销进程","营销流程（节点）"};
    /**
     * Filled once per instance in initView on the final page and then converted into lists.
     */
    private   List<String[]> stringsList=new ArrayList<>();
    /**
     * Posts userId together with the two comma-joined preference strings; the response is only
     * logged.
     */
    public void postHead(String c,String d) {
        MyApplication.getQueue();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userId", MyApplication.spUtil.get("account"));
        paramsMap.put("businessPreference", c);
        paramsMap.put("themeContentPreference", d);
        String strEntity = new Gson().toJson(paramsMap);
        LogUtil.i("json==" + strEntity);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://api.example:9001/jt/team_login/addOrUpdateUserInfo";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
            }
        });

    }

    /**
     * 主题偏好分组选项点击事件
     * @param position 组内选项位置
     * @param position1 分组位置
     */
    @Override
    public void onItemClick(int position, int position1) {
        // Enables next even when the tap unchecks, and it places no limit on how many phrases are
        // checked across groups.
        isNext=true;
        btnNext.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_50_blue));
        // Toggles both isCheck and itemSelect of the tapped phrase, then redraws every group.
        if (lists.get(position1).get(position).isCheck) {
            //选择之前被选中了
            lists.get(position1).get(position).isCheck = false;
            lists.get(position1).get(position).itemSelect = false;
        } else {
            lists.get(position1).get(position).isCheck = true;
            lists.get(position1).get(position).itemSelect = true;
        }
        optionsGroupAdapter.notifyDataSetChanged();
    }
}
