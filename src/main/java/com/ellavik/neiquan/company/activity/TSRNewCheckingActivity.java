/*
 * Builds the daily review screen, where a user writes what went well, what went badly and what to
 * improve, sees KPI figures and target results, and submits the review to the server. onCreate
 * reads the intent extras, then initView restores local drafts, wires the text watchers and focus
 * listeners, and fires getInfo and getTarget, whose callbacks fill the fields and the lists.
 * Tapping a KPI item (onItemClick) or the helper icon (postHelper) opens a popup, and its cancel
 * button, handled in onClick, appends numbered suggestions to the bad-job or good-job text. The
 * field id is shared state: while it is empty the watchers save drafts to shared preferences, and
 * putInfo uses it to choose between creating and updating the review.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.NewCheckingCheckAdapter;
import com.ellavik.neiquan.company.adapter.NewCheckingPoputString2Adapter;
import com.ellavik.neiquan.company.adapter.NewCheckingPoputStringAdapter;
import com.ellavik.neiquan.company.adapter.TLNewTargetListAdapter;
import com.ellavik.neiquan.company.adapter.TSRDailyCheckingStringListAdapter;
import com.ellavik.neiquan.company.info.SaleInfo;
import com.ellavik.neiquan.company.info.SaleListInfo;
import com.ellavik.neiquan.company.info.StringListInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The single onClick serves both the ButterKnife-bound buttons on the page and the popup's cancel
 * button, which is registered by hand in initPopView and initGoodPopView.
 */
public class TSRNewCheckingActivity extends BaseActivity implements TSRDailyCheckingStringListAdapter.OnItemClickListener, View.OnClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_kpi)
    RecyclerView recyclerViewKpi;
    @BindView(R.id.et_goodjob)
    EditText etGoodJob;
    @BindView(R.id.et_badjob)
    EditText etBadJob;
    @BindView(R.id.et_improve)
    EditText etImprove;
    @BindView(R.id.tv_improvenum)
    TextView tvImproeNum;
    @BindView(R.id.tv_goodjobnum)
    TextView tvGoodJobNum;
    @BindView(R.id.tv_badjobnum)
    TextView tvBadJobNum;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_content)
    TextView tvTopContent;

    /**
     * Intent extra; the value "new" makes submit create a review without asking, and any other
     * value makes it ask for confirmation and then update the review.
     */
    private String type;
    private Context context = this;
    private List<TeamListInfo.ResponseInfoBean> newList = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> checkList = new ArrayList<>();
    private List<TeamInfo.UserTarget> tlist = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> saleItemInfos = new ArrayList<>();
    private List<TeamListInfo.Type> childerList = new ArrayList<>();
    /**
     * Review date in yyyy-MM-dd form; it is sent as replayTime and parsed for the title.
     */
    private String time;
    /**
     * Optional intent extra, sent only by getTarget and left null when the three-argument
     * startIntent was used.
     */
    private String number;
    /**
     * Working copy of the bad-job text. The watcher keeps it equal to the field, so suggestions
     * are appended to whatever the user has already typed.
     */
    private String text = "";
    /**
     * Working copy of the good-job text, kept in sync by the watchers and used as the base for
     * helper suggestions.
     */
    private String goodJobText = "";
    /**
     * Next number for a suggestion appended to the bad-job text. It starts at 1 and only goes up,
     * and it does not look at the numbers already in the text, so text restored from a draft still
     * gets "1：" for the first appended item.
     */
    private int proposalNumber = 1;
    private int goodJobNumber = 1;
    /**
     * Set by the focus listeners; it selects which field the helper popup writes into and the
     * isGood flag sent by postHelper.
     */
    private boolean isBadJob = false;
    private TextView tvPopuCencle;
    private TextView tvPopupTitle;
    private TextView tvPoputContent;
    private TSRDailyCheckingStringListAdapter dailyCheckingStringListAdapter;
    private NewCheckingCheckAdapter newCheckingCheckAdapter;
    /**
     * Whichever popup layout was inflated last; initPopView and initGoodPopView each replace it
     * together with tvPopuCencle, tvPopupTitle and recyclerViewPop.
     */
    private View imgView;
    private PopupWindow imgPop;
    private RecyclerView recyclerViewPop;
    private LinearLayout llBtm;
    private NewCheckingPoputStringAdapter newCheckingPoputStringAdapter;
    private TLNewTargetListAdapter tlNewTargetListAdapter;
    /**
     * Server id of the saved review, set by getInfo. It is sent on update, and while it is empty
     * the text watchers store drafts.
     */
    private String id;

    @BindView(R.id.iv_zhushou)
    ImageView ivZhushou;

    /**
     * Helper suggestions from postHelper; the popup cancel button reads it when isHelp is true.
     */
    private List<SaleListInfo> itemList = new ArrayList<>();
    private NewCheckingPoputString2Adapter tsrDailyCheckingStringList2Adapter;
    /**
     * True after postHelper opens its popup and false after onItemClick opens the KPI popup; the
     * cancel handler uses it to decide whether to read itemList or childerList.
     */
    private boolean isHelp = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_new_tsr_checking);
        ButterKnife.bind(this);
        // The extras must be read before initView, because initView formats time and getTarget
        // sends number.
        type = getIntent().getStringExtra("type");
        time = getIntent().getStringExtra("time");
        number = getIntent().getStringExtra("number");
        initView();
        // The KPI popup is prepared up front; onItemClick inflates it again on every tap, so each
        // tap gets a fresh view.
        initPopView();
    }

    @Override
    protected void initView() {
        super.initView();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        if (!TextUtils.isEmpty(time)) {
            try {
                // Converts "yyyy-MM-dd" to epoch milliseconds for TimeUtil. If parsing fails, the
                // title is left as the layout's default.
                title.setText(TimeUtil.getTimeByMMEDDNOyhm(sf.parse(time).getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewKpi, 0);
        if (!TextUtils.isEmpty(type)) {
            type.equals("new");
        }
        // Drafts are restored before getInfo is sent, so any non-empty text in the server response
        // later replaces them.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("improve"))) {
            etImprove.setText(MyApplication.spUtil.get("improve"));
        }
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("goodjob"))) {
            etGoodJob.setText(MyApplication.spUtil.get("goodjob"));
        }
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("badjob"))) {
            etBadJob.setText(MyApplication.spUtil.get("badjob"));
        }
        // The getInfo callback sets id before it calls setText, so when the server returns an id,
        // the watchers see a non-empty id and do not copy the server text into the drafts.
        getInfo();
        etGoodJob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(etGoodJob.getText().toString())) {
                    // The counter shows the current length out of 500, for example "abc" gives
                    // "3/500".
                    tvGoodJobNum.setText(etGoodJob.getText().toString().length() + "/500");
                    // Drafts are kept only while no server review id is known, so editing a review
                    // that is already saved never overwrites the local draft.
                    if (TextUtils.isEmpty(id)) {
                        MyApplication.spUtil.put("goodjob", etGoodJob.getText().toString());
                    }
                } else {
                    if (TextUtils.isEmpty(id)) {
                        MyApplication.spUtil.put("goodjob", "");
                    }
                    tvGoodJobNum.setText("0/500");
                }
                // Keeps goodJobText equal to the field, including after setText from a server
                // response or from the popup.
                goodJobText = etGoodJob.getText().toString();
            }
        });
        etBadJob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(etBadJob.getText().toString())) {
                    tvBadJobNum.setText(etBadJob.getText().toString().length() + "/500");
                    if (TextUtils.isEmpty(id)) {
                        MyApplication.spUtil.put("badjob", etBadJob.getText().toString());
                    }
                } else {
                    if (TextUtils.isEmpty(id)) {
                        MyApplication.spUtil.put("badjob", "");
                    }
                    tvBadJobNum.setText("0/500");
                }
                // Keeps text equal to the bad-job field, so the popup's duplicate check and its
                // appending work on the current content.
                text = etBadJob.getText().toString();
            }
        });
        etImprove.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(etImprove.getText().toString())) {
                    if (TextUtils.isEmpty(id)) {
                        MyApplication.spUtil.put("improve", etImprove.getText().toString());
                    }
                    tvImproeNum.setText(etImprove.getText().toString().length() + "/500");
                } else {
                    if (TextUtils.isEmpty(id)) {
                        MyApplication.spUtil.put("improve", "");
                    }
                    tvImproeNum.setText("0/500");
                }
                goodJobText = etGoodJob.getText().toString();
            }

        });
        // Maps the stored identity to a role code: TL gives "2", TSR gives "1", UM (or studyTime
        // equal to UM) gives "3", and an empty or unknown identity stays "1". putInfo, getWeek,
        // getTarget, getInfo and postHelper repeat the same mapping.
        String userType = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                userType = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                userType = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                userType = "3";
            }
        }
        // Roles other than "1" get team-oriented hints in place of the layout's hints.
        if (!userType.equals("1")) {
            etGoodJob.setHint("今天团队表现优秀，或取得成长和进步的点");
            etBadJob.setHint("参考对应指标提示的优化策略，结合团队的具体问题，写出要优化的方面");
            etImprove.setHint("结合销售职的每日复盘，从人员训练、团队管理、绩效追踪去思考，写出具体落实到具体的事件，落地执行\n" +
                    "例如，录音辅导：王明，PRP：吴亮");
        }
        // getInfo and getTarget run in parallel, and the response that arrives last decides the
        // text fields when both carry non-empty values.
        getTarget(time);
        //焦点监听
        etBadJob.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus sets true and losing it sets false; together with the good-job
                // listener below, moving focus between the two fields leaves the flag matching the
                // field that now has focus.
                isBadJob = hasFocus;
                ivZhushou.setVisibility(View.VISIBLE);
            }
        });
        etGoodJob.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Inverted on purpose: gaining focus means good job (false), and losing it sets
                // true. This means leaving the good-job field for the improve field also leaves
                // isBadJob true.
                isBadJob = !hasFocus;
                ivZhushou.setVisibility(View.VISIBLE);
            }
        });
        etImprove.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ivZhushou.setVisibility(View.GONE);
            }
        });
    }

    @OnClick({R.id.title_back, R.id.btn_subment, R.id.iv_zhushou})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_subment:
                // A new review is submitted at once; in other cases the user must confirm the
                // change first.
                if (!TextUtils.isEmpty(type) && type.equals("new")) {
                    putInfo();
                } else {
                    new AlertDialog.Builder(this).setTitle("").setMessage("是否确认修改复盘内容？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                                @Override
                                public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                    putInfo();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加返回按钮
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create().show();
                }
                break;
            // Cancel button of whichever popup is open: it first appends the matching suggestions,
            // then dismisses the popup.
            case R.id.pop_img_cancel:
                if (isHelp) {
                    // Helper mode: only items with non-empty content, type "1" and content not
                    // already in the text are appended. Example: text "1：A", proposalNumber 2,
                    // items A(type 1), B(type 1), C(type 0) give "1：A\n2：B" and proposalNumber 3.
                    if (isBadJob) {
                        for (int i = 0; i < itemList.size(); i++) {
                            if (!TextUtils.isEmpty(itemList.get(i).content) && !text.contains(itemList.get(i).content) && !TextUtils.isEmpty(itemList.get(i).type)
                                    && itemList.get(i).type.equals("1")) {
                                if (TextUtils.isEmpty(text)) {
                                    text = proposalNumber + "：" + itemList.get(i).content;
                                    proposalNumber++;
                                } else {
                                    text = text + "\n" + proposalNumber + "：" + itemList.get(i).content;
                                    proposalNumber++;
                                }
                            }
                        }
                        // setText fires the bad-job watcher, which copies the new text back into
                        // text and may save it as a draft.
                        etBadJob.setText(text);
                    } else {
                        // numbering for the good-job text continues across clicks
                        for (int i = 0; i < itemList.size(); i++) {
                            if (!TextUtils.isEmpty(itemList.get(i).content) && !goodJobText.contains(itemList.get(i).content) && !TextUtils.isEmpty(itemList.get(i).type)
                                    && itemList.get(i).type.equals("1")) {
                                if (TextUtils.isEmpty(goodJobText)) {
                                    goodJobText = goodJobNumber + "：" + itemList.get(i).content;
                                    goodJobNumber++;
                                } else {
                                    goodJobText = goodJobText + "\n" + goodJobNumber + "：" + itemList.get(i).content;
                                    goodJobNumber++;
                                }
                            }
                        }
                        etGoodJob.setText(goodJobText);
                    }
                } else {
                    // KPI mode: the type "1" proposals of the tapped KPI are appended to the
                    // bad-job field, whatever isBadJob is, and they share proposalNumber with the
                    // helper path.
                    for (int i = 0; i < childerList.size(); i++) {
                        if (!TextUtils.isEmpty(childerList.get(i).type) && childerList.get(i).type.equals("1")) {
                            if (!text.contains(childerList.get(i).proposalInfo)) {
                                if (TextUtils.isEmpty(text)) {
                                    text = proposalNumber + "：" + childerList.get(i).proposalInfo;
                                    proposalNumber++;
                                } else {
                                    text = text + "\n" + proposalNumber + "：" + childerList.get(i).proposalInfo;
                                    proposalNumber++;
                                }
                            }
                        }
                    }
                    etBadJob.setText(text);
                }

                // Runs for both modes, so the popup always closes after the suggestions are
                // applied.
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            case R.id.iv_zhushou:
                postHelper();
                break;
        }
    }


    /**
     * The context must be an Activity because of the cast; request code 1 pairs with the
     * setResult(1) that putInfo calls after a successful submit.
     */
    public static void startIntent(Context context, String time, String type) {
        Intent intent = new Intent(context, TSRNewCheckingActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Same as above, but also passes number, which getTarget sends to the server.
     */
    public static void startIntent(Context context, String time, String type, String number) {
        Intent intent = new Intent(context, TSRNewCheckingActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        intent.putExtra("number", number);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Submits the review: it sends the role code, the date, the three texts and newList, and for
     * an update it also sends id.
     */
    public void putInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        String userType = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                userType = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                userType = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                userType = "3";
            }
        }
        String url = "";
        if (!TextUtils.isEmpty(type) && type.equals("new")) {
            // type "new" posts to the create endpoint; any other value posts to the update
            // endpoint together with the id that getInfo loaded.
            url = "http://203.0.113.10:8004/jt/replay/createReplay";
        } else {
            url = "http://203.0.113.10:8004/jt/replay/updateReplay";
            map.put("id", id);
        }
        map.put("userType", userType);
        map.put("replayTime", time);
        map.put("goodJob", etGoodJob.getText().toString());
        map.put("badJob", etBadJob.getText().toString());
        map.put("improve", etImprove.getText().toString());
        // newList holds whatever getWeek last loaded and starts as an empty list.
        map.put("targetList", newList);
        //转化成json
        String personJson = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(personJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.i("json=" + personJson);
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                Gson gson = new Gson();
                TeamListInfo creditQueryResult = gson.fromJson(json.toString(), TeamListInfo.class);
                // Only code "0" counts as success. Any other code leaves the screen open without
                // any message.
                if (creditQueryResult.code.equals("0")) {
                    // The drafts are cleared so the next new review does not start with text that
                    // was already submitted.
                    MyApplication.spUtil.put("goodjob", "");
                    MyApplication.spUtil.put("badjob", "");
                    MyApplication.spUtil.put("improve", "");
                    Intent intent = new Intent();
                    // This broadcast lets other screens listening for this action reload their
                    // data.
                    intent.setAction("refush_performancetracking");
                    sendBroadcast(intent);
                    ToastUtil.showCompletedToast(context, "提交成功");
                    setResult(1);
                    finish();
                }
            }
        });
    }


    /**
     * Loads the user's targets for the given date into newList and shows them through
     * NewCheckingCheckAdapter in mode "".
     */
    public void getWeek(String time) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("targetTime", time);
        String userType = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                userType = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                userType = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                userType = "3";
            }
        }
        map.put("userType", userType);
        //转化成json
        String personJson = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(personJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8004/jt/jtTarget/queryUserTarget", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                Gson gson = new Gson();
                TeamListInfo creditQueryResult = gson.fromJson(json.toString(), TeamListInfo.class);
                if (creditQueryResult.code.equals("0")) {
                    // newList is replaced, not merged, so a later putInfo sends exactly this
                    // response list.
                    newList = creditQueryResult.response;
                    newCheckingCheckAdapter = new NewCheckingCheckAdapter(context, newList, "");
                    recyclerView.setAdapter(newCheckingCheckAdapter);
                    newCheckingCheckAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Inflates the KPI popup layout, which is the only one with a content TextView;
     * initGoodPopView does not refresh tvPoputContent.
     */
    private void initPopView() {
        if (context != null) {
            imgView = LayoutInflater.from(context).inflate(R.layout.me_pop_checking_tsr, null, false);
            tvPopuCencle = imgView.findViewById(R.id.pop_img_cancel);
            tvPopupTitle = imgView.findViewById(R.id.tv_title);
            tvPoputContent = imgView.findViewById(R.id.tv_content);
            tvPopuCencle.setOnClickListener(this);
            recyclerViewPop = imgView.findViewById(R.id.xrecyclerview);
            XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewPop, 1);
        }
    }

    /**
     * Inflates the helper popup layout and points the shared popup fields at it, so the cancel
     * button and the list now refer to this layout.
     */
    private void initGoodPopView() {
        if (context != null) {
            imgView = LayoutInflater.from(context).inflate(R.layout.me_pop_checking_goodandbad, null, false);
            tvPopuCencle = imgView.findViewById(R.id.pop_img_cancel);
            tvPopupTitle = imgView.findViewById(R.id.tv_title);
            tvPopuCencle.setOnClickListener(this);
            recyclerViewPop = imgView.findViewById(R.id.xrecyclerview);
            XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewPop, 1);
        }

    }

    /**
     * Loads the summary for the top panel and the target list. For role "2" the top title is set
     * at once and targetTime is added; roles "1" and "3" post to the same endpoints that getInfo
     * uses for them.
     */
    public void getTarget(String time) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("number", number);
        String userType = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                userType = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                userType = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                userType = "3";
            }
        }
        map.put("userType", userType);
        map.put("replayTime", time);
        String url = "";
        if (userType.equals("1")) {
            //TSR
            url = "http://203.0.113.10:8004/jt/replay/queryReplayTSR";
        } else if (userType.equals("2")) {
            //TL
            tvTopTitle.setText("小组内主动促成客户个数达标情况\n(标准：每天5个)");
            map.put("targetTime", time);
            url = "http://203.0.113.10:8004/jt/jtTarget/queryTlTargetInfo";
        } else {
            //UM
            url = "http://203.0.113.10:8004/jt/replay/queryReplay";
        }
        //转化成json
        String personJson = new Gson().toJson(map);
        LogUtil.i("json===" + personJson);
        try {
            myJsonObject = new JSONObject(personJson);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An effectively final copy, so the anonymous callback can read the role code.
        String finalUserType = userType;
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                Gson gson = new Gson();
                TeamInfo creditQueryResult = gson.fromJson(json.toString(), TeamInfo.class);
                if (creditQueryResult.code.equals("0")) {
                    // Only non-empty values replace the field text, so an empty server field never
                    // erases a draft or the user's typing.
                    if (!TextUtils.isEmpty(creditQueryResult.response.goodJob)) {
                        etGoodJob.setText(creditQueryResult.response.goodJob);
                    }
                    if (!TextUtils.isEmpty(creditQueryResult.response.badJob)) {
                        etBadJob.setText(creditQueryResult.response.badJob);
                    }
                    if (!TextUtils.isEmpty(creditQueryResult.response.improve)) {
                        etImprove.setText(creditQueryResult.response.improve);
                    }
                    // Role "1" lists the finished and unfinished names under their counts; a
                    // missing name list shows as an empty line.
                    if (finalUserType.equals("1")) {
                        //TSR
                        tvTopTitle.setText("产介后主动促成客户(" + creditQueryResult.response.total + "人)");
                        tvTopContent.setVisibility(View.VISIBLE);
                        String finishName = "";
                        String unfinishName = "";
                        if (!TextUtils.isEmpty(creditQueryResult.response.targetFinishName)) {
                            finishName = creditQueryResult.response.targetFinishName;
                        }
                        if (!TextUtils.isEmpty(creditQueryResult.response.targetUnfinishName)) {
                            unfinishName = creditQueryResult.response.targetUnfinishName;
                        }
                        tvTopContent.setText("当通已促5次（" + creditQueryResult.response.targetFinishNum + "人)\n"
                                + finishName + "\n"
                                + "当通未促5次（" + creditQueryResult.response.targetUnfinishNum + "人)\n"
                                + unfinishName);

                    } else if (finalUserType.equals("2")) {
                        // For role "2" the list is rebuilt on each response. The first entry of
                        // each group carries a header with the group size, and an empty group
                        // becomes a single placeholder with a zero count. Example: 3 met and 0 not
                        // met gives 4 rows.
                        tlist = new ArrayList<>();
                        //TL
                        if (creditQueryResult.response.yesTotalList != null && creditQueryResult.response.yesTotalList.size() > 0) {
                            creditQueryResult.response.yesTotalList.get(0).title = "已达标（" + creditQueryResult.response.yesTotalList.size() + "人)";
                            for (int i = 0; i < creditQueryResult.response.yesTotalList.size(); i++) {
                                creditQueryResult.response.yesTotalList.get(i).content = "促成";
                            }
                            tlist.addAll(creditQueryResult.response.yesTotalList);
                        } else {
                            TeamInfo.UserTarget userTarget = new TeamInfo.UserTarget();
                            userTarget.title = "个数已达标（0 人)";
                            tlist.add(userTarget);
                        }
                        if (creditQueryResult.response.noTotalList != null && creditQueryResult.response.noTotalList.size() > 0) {
                            creditQueryResult.response.noTotalList.get(0).title = "未达标（" + creditQueryResult.response.noTotalList.size() + "人)";
                            for (int i = 0; i < creditQueryResult.response.noTotalList.size(); i++) {
                                creditQueryResult.response.noTotalList.get(i).content = "促成";
                            }
                            tlist.addAll(creditQueryResult.response.noTotalList);
                        } else {
                            TeamInfo.UserTarget userTarget = new TeamInfo.UserTarget();
                            userTarget.title = "个数未达标（0 人)";
                            tlist.add(userTarget);
                        }

                        tlNewTargetListAdapter = new TLNewTargetListAdapter(context, tlist);
                        recyclerView.setAdapter(tlNewTargetListAdapter);
                        tlNewTargetListAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }

    /**
     * Loads the saved review: it sets id, fills the text fields, rewrites the KPI entries in
     * saleItemInfos according to role and shows them through seeting.
     */
    public void getInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        String userType = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                userType = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                userType = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                userType = "3";
            }
        }
        map.put("userType", userType);
        map.put("replayTime", time);
        String url = "";
        if (userType.equals("1")) {
            //TSR
            url = "http://203.0.113.10:8004/jt/replay/queryReplayTSR";
        } else if (userType.equals("2")) {
            //TL
            url = "http://203.0.113.10:8004/jt/replay/queryReplayTL";
        } else {
            //UM
            url = "http://203.0.113.10:8004/jt/replay/queryReplay";
        }
        //转化成json
        String personJson = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(personJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String finalUserType = userType;
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                Gson gson = new Gson();
                TeamInfo creditQueryResult = gson.fromJson(json.toString(), TeamInfo.class);
                if (creditQueryResult.code.equals("0")) {
                    // id is assigned before the setText calls below, so the watchers fired by them
                    // see it.
                    id = creditQueryResult.response.id;
                    List<TeamListInfo.ResponseInfoBean> list = creditQueryResult.response.targetList;
                    // For roles "1" and "2" the code below indexes entries 0 to 4, so this list
                    // must have at least five entries.
                    saleItemInfos = creditQueryResult.response.kpiRemarkList;
                    if (!TextUtils.isEmpty(creditQueryResult.response.goodJob)) {
                        etGoodJob.setText(creditQueryResult.response.goodJob);
                    }
                    if (!TextUtils.isEmpty(creditQueryResult.response.badJob)) {
                        etBadJob.setText(creditQueryResult.response.badJob);
                    }
                    if (!TextUtils.isEmpty(creditQueryResult.response.improve)) {
                        etImprove.setText(creditQueryResult.response.improve);
                    }
                    if (finalUserType.equals("1")) {
                        //TSR
                        StringListInfo.ResponseInfoBean responseInfoBean1 = new StringListInfo.ResponseInfoBean();
                        responseInfoBean1.title = "拨打量\n(通)";
                        responseInfoBean1.name = creditQueryResult.response.kpi2;
                        // Only the saleItemInfos entries are shown, through seeting; for role "1"
                        // their titles come from the server.
                        saleItemInfos.get(0).name = creditQueryResult.response.kpi2;
                        StringListInfo.ResponseInfoBean responseInfoBean2 = new StringListInfo.ResponseInfoBean();
                        responseInfoBean2.title = "接通量\n(通)";
                        responseInfoBean2.name = creditQueryResult.response.connectRate;
                        saleItemInfos.get(1).name = creditQueryResult.response.connectRate;
                        StringListInfo.ResponseInfoBean responseInfoBean3 = new StringListInfo.ResponseInfoBean();
                        responseInfoBean3.title = "接通率\n(%)";
                        responseInfoBean3.name = creditQueryResult.response.kpi8;
                        saleItemInfos.get(2).name = creditQueryResult.response.kpi8;
                        StringListInfo.ResponseInfoBean responseInfoBean4 = new StringListInfo.ResponseInfoBean();
                        responseInfoBean4.title = "成交件数\n(件)";
                        responseInfoBean4.name = creditQueryResult.response.kpi5;
                        saleItemInfos.get(3).name = creditQueryResult.response.kpi5;
                        StringListInfo.ResponseInfoBean responseInfoBean5 = new StringListInfo.ResponseInfoBean();
                        responseInfoBean5.title = "成交件均\n(元)";
                        // Pattern "######0.0" keeps one decimal place, for example "1234.56"
                        // becomes "1234.6".
                        DecimalFormat format = new DecimalFormat("######0.0");
                        if (!TextUtils.isEmpty(creditQueryResult.response.kpi7)) {
                            responseInfoBean5.name = creditQueryResult.response.kpi7;
                            saleItemInfos.get(4).name = format.format(Double.valueOf(creditQueryResult.response.kpi7));
                        } else {
                            if (!TextUtils.isEmpty(creditQueryResult.response.kpi6) && !TextUtils.isEmpty(creditQueryResult.response.kpi5)
                                    && !creditQueryResult.response.kpi6.equals("0") && !creditQueryResult.response.kpi5.equals("0")) {
                                // If no average is given, integer division of kpi6 by kpi5 is
                                // used, for example "1000" / "3" gives "333". An empty or "0"
                                // operand gives "0", which avoids dividing by zero.
                                responseInfoBean5.name = Integer.valueOf(creditQueryResult.response.kpi6) / Integer.valueOf(creditQueryResult.response.kpi5) + "";
                                saleItemInfos.get(4).name = responseInfoBean5.name;
                            } else {
                                responseInfoBean5.name = "0";
                                saleItemInfos.get(4).name = "0";
                            }
                        }
                    } else if (finalUserType.equals("2")) {
                        StringListInfo.ResponseInfoBean responseInfoBean1 = new StringListInfo.ResponseInfoBean();
                        responseInfoBean1.title = "外拨量\n未达标 ";
                        responseInfoBean1.name = creditQueryResult.response.kpi4 + "人";
                        StringListInfo.ResponseInfoBean responseInfoBean2 = new StringListInfo.ResponseInfoBean();
                        responseInfoBean2.title = "接通量\n未达标";
                        responseInfoBean2.name = creditQueryResult.response.kpi6 + "人";
                        StringListInfo.ResponseInfoBean responseInfoBean3 = new StringListInfo.ResponseInfoBean();
                        responseInfoBean3.title = "接通率 \n未达标";
                        responseInfoBean3.name = creditQueryResult.response.kpi5 + "人";
                        StringListInfo.ResponseInfoBean responseInfoBean4 = new StringListInfo.ResponseInfoBean();
                        responseInfoBean4.title = "产介后主动促成\n未达标";
                        responseInfoBean4.name = creditQueryResult.response.kpi7 + "人";
                        StringListInfo.ResponseInfoBean responseInfoBean5 = new StringListInfo.ResponseInfoBean();
                        responseInfoBean5.title = "成交件数";
                        responseInfoBean5.name = creditQueryResult.response.kpi3;
                        StringListInfo.ResponseInfoBean responseInfoBean6 = new StringListInfo.ResponseInfoBean();
                        responseInfoBean6.title = "成交件均";
                        if (!TextUtils.isEmpty(creditQueryResult.response.kpi12)) {
                            responseInfoBean6.name = creditQueryResult.response.kpi12;
                        } else {
                            if (!TextUtils.isEmpty(creditQueryResult.response.kpi2) && !TextUtils.isEmpty(creditQueryResult.response.kpi3)
                                    && !creditQueryResult.response.kpi2.equals("0") && !creditQueryResult.response.kpi3.equals("0")) {
                                responseInfoBean6.name = Integer.valueOf(creditQueryResult.response.kpi2) / Integer.valueOf(creditQueryResult.response.kpi3) + "";
                            } else {
                                responseInfoBean6.name = "0";
                            }
                        }
                        // Role "2" replaces both the titles and the values of the first five
                        // entries.
                        saleItemInfos.get(0).title = "业绩目标";
                        saleItemInfos.get(0).name = creditQueryResult.response.kpi1;
                        saleItemInfos.get(1).title = "实际业绩";
                        saleItemInfos.get(1).name = creditQueryResult.response.kpi2;
                        saleItemInfos.get(2).title = "业绩\n达成率";
                        saleItemInfos.get(2).name = creditQueryResult.response.achieveRate;
                        saleItemInfos.get(3).title = "成交件数";
                        saleItemInfos.get(3).name = creditQueryResult.response.kpi3;
                        saleItemInfos.get(4).title = "成交件均";
                        if (!TextUtils.isEmpty(creditQueryResult.response.kpi12)) {
                            saleItemInfos.get(4).name = creditQueryResult.response.kpi12;
                        } else {
                            if (!TextUtils.isEmpty(creditQueryResult.response.kpi2) && !TextUtils.isEmpty(creditQueryResult.response.kpi3)
                                    && !creditQueryResult.response.kpi2.equals("0") && !creditQueryResult.response.kpi3.equals("0")) {
                                // Same integer fallback as for role "1", but using kpi2 / kpi3,
                                // for example "900" / "4" gives "225".
                                saleItemInfos.get(4).name = Integer.valueOf(creditQueryResult.response.kpi2) / Integer.valueOf(creditQueryResult.response.kpi3) + "";
                            } else {
                                saleItemInfos.get(4).name = "0";
                            }
                        }

                        // Entries 5 and 6 are filled only when the server returned that many.
                        if (saleItemInfos.size() > 5) {
                            saleItemInfos.get(5).title = "外拨量\n未达标";
                            saleItemInfos.get(5).name = creditQueryResult.response.kpi4;
                        }
                        if (saleItemInfos.size() > 6) {
                            saleItemInfos.get(6).title = "接通率\n未达标";
                            saleItemInfos.get(6).name = creditQueryResult.response.kpi5;
                        }
                    } else {
                        // Role "3" shows the target list in mode "string" in place of a target
                        // summary.
                        newCheckingCheckAdapter = new NewCheckingCheckAdapter(context, list, "string");
                        recyclerView.setAdapter(newCheckingCheckAdapter);
                        newCheckingCheckAdapter.notifyDataSetChanged();
                    }
                    // The KPI strip is built for every role from the entries just rewritten.
                    seeting(saleItemInfos);
                }
            }
        });

    }

    /**
     * A new adapter is created on each load, and its item taps come back to onItemClick.
     */
    private void seeting(List<TeamListInfo.ResponseInfoBean> saleItemInfos) {
        dailyCheckingStringListAdapter = new TSRDailyCheckingStringListAdapter(context, saleItemInfos);
        recyclerViewKpi.setAdapter(dailyCheckingStringListAdapter);
        dailyCheckingStringListAdapter.notifyDataSetChanged();
        dailyCheckingStringListAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(int index) {
        // The popup view is inflated again, so the popup does not reuse the view that postHelper
        // swapped in.
        initPopView();
        tvPoputContent.setText(saleItemInfos.get(index).kpiName);
        String value = "0";
        if (!TextUtils.isEmpty(saleItemInfos.get(index).name)) {
            value = saleItemInfos.get(index).name;
        }
        // Newlines are removed from the title and the value is added, for example "拨打量\n(通)" with
        // "120" gives "拨打量(通)   120". An empty value shows as "0".
        tvPopupTitle.setText(saleItemInfos.get(index).title.replaceAll("\n", "") + "   " + value);
        // childerList is replaced even when it is empty, but the popup opens only when there are
        // proposals; in that case isHelp is false, so cancel reads this list.
        childerList = saleItemInfos.get(index).proposalList;
        if (childerList != null && childerList.size() > 0) {
            newCheckingPoputStringAdapter = new NewCheckingPoputStringAdapter(context, saleItemInfos.get(index).proposalList);
            recyclerViewPop.setAdapter(newCheckingPoputStringAdapter);
            newCheckingPoputStringAdapter.notifyDataSetChanged();
            isHelp = false;
            imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
        }

    }

    /**
     * Asks the server for helper suggestions for the field in focus. A non-empty answer opens the
     * helper popup, and its cancel button appends the type "1" items.
     */
    public void postHelper() {
        DialogUtil.showLoading(context, false);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        String userType = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                userType = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                userType = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                userType = "3";
            }
        }
        map.put("userType", userType);
        map.put("replayTime", time);
        map.put("isGood", isBadJob ? "2" : "1");  //1：好事，2：坏事
        // The value "1" is always sent as userLevel.
        map.put("userLevel", "1");
        //转化成json
        String personJson = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(personJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8004/jt/replay/replayHelper", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                // The loading dialog is dismissed before the response is parsed, so it closes even
                // when the response is empty or cannot be parsed.
                DialogUtil.dismissLoading();
                try {
                    Gson gson = new Gson();
                    SaleInfo creditQueryResult = gson.fromJson(json.toString(), SaleInfo.class);
                    if (creditQueryResult != null) {
                        // An empty list opens no popup, and itemList keeps its previous content.
                        if (creditQueryResult.response != null && creditQueryResult.response.size() > 0) {
                            // The helper layout must be inflated before the adapter is set,
                            // because setting it replaces recyclerViewPop.
                            initGoodPopView();
                            itemList = creditQueryResult.response;
                            tsrDailyCheckingStringList2Adapter = new NewCheckingPoputString2Adapter(context, itemList);
                            recyclerViewPop.setAdapter(tsrDailyCheckingStringList2Adapter);
                            if (isBadJob) {
                                tvPopupTitle.setText("做的不好的地方");
                            } else {
                                tvPopupTitle.setText("要优化的地方");
                            }
                            // isHelp is set before the popup is shown, so cancel reads itemList
                            // and writes into the field chosen by isBadJob.
                            isHelp = true;
                            imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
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
}
