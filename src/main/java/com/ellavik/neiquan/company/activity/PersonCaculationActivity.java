/*
 * Shows one person's sales target as a step-by-step breakdown and lets the user edit, save or send
 * it. The figures arrive as intent extras built by startIntent. initView copies them into the
 * EditTexts, derives the results and then attaches text watchers, so later edits recompute through
 * initDate. The derived strings turnover_piece, month_client, day_client, day_tele_num and
 * day_tele_time are shared fields. initView, initDate and the btn_open branch write them; postSave
 * uploads them and the btn_save branch packs them into a chat message. Percent inputs are shown as
 * whole percentages but sent back as fractions.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.DesInfo;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.chatim.DemoHelper;
import com.ellavik.neiquan.company.chatim.db.DemoDBManager;
import com.ellavik.neiquan.company.chatim.ui.ChatActivity;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ratios are stored as fractions (for example "0.5") but edited as percentages ("50"), so every
 * read multiplies by 100 and every write divides by 100.
 */
public class PersonCaculationActivity extends BaseActivity {

    /**
     * Bound by ButterKnife in onCreate; none of these views may be touched before ButterKnife.bind
     * runs.
     */
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.et_target_revenues)
    EditText etTargeRevenues;
    @BindView(R.id.et_performance_object)
    EditText etPerformanceObject;
    @BindView(R.id.et_piece_num)
    EditText etPieceNum;
    @BindView(R.id.et_call_comple)
    EditText etCallComple;
    @BindView(R.id.et_turnover_ratio)
    EditText etTurnoverRadio;
    @BindView(R.id.et_workdays)
    EditText etWorkDays;
    @BindView(R.id.et_each_tele_time)
    EditText etEachTeleTime;
    @BindView(R.id.btn_open)
    Button btnOpen;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Read-only result views; the text written to them always ends in a unit suffix, except in the
     * btn_open zero branch.
     */
    @BindView(R.id.name)
    TextView tvName;
    @BindView(R.id.level)
    TextView tvLevel;
    @BindView(R.id.tv_dayamount)
    TextView tvDayAmount;
    @BindView(R.id.tv_monthamout)
    TextView tvMonthAmount;
    @BindView(R.id.tv_daycallnum)
    TextView tvDayNum;
    @BindView(R.id.tv_daycalltime)
    TextView tvDayCallTime;
    @BindView(R.id.tv_monthquantity)
    TextView tvMonthQuantity;
    @BindView(R.id.avatar)
    ImageView avatar;
    /**
     * Percent-sign labels shown next to the two percentage inputs; the text watchers toggle them
     * as those inputs gain or lose text.
     */
    @BindView(R.id.tv_baifenh1)
    TextView tvBaife1;
    @BindView(R.id.tv_baifenh2)
    TextView tvBaife2;
    /**
     * Every field below starts as an intent extra string or as a derived result string, and all
     * arithmetic parses these strings again each time.
     */
    private Context context = this;
    private String id;
    private String target_revenues;
    private String performance_objectives;
    private String piece_num;
    private String call_comple;
    private String turnover_ratio;
    private String work_days;
    private String each_tele_time;
    /**
     * Monthly piece count: the performance objective divided by the per-piece amount in integer
     * division, so 100000 / 3000 gives 33.
     */
    private String turnover_piece;
    private String name;
    private String level;
    private String headpic;
    private String isEdit;

    /**
     * The four derived values below hold decimal integers as strings, with "0" standing for "not
     * computable"; postSave and the btn_save branch send them exactly as last computed.
     */
    private String month_client;
    private String day_client;
    private String day_tele_num;
    private String day_tele_time;
    private String phone;
    /**
     * Set to true only when the screen opens without an id; nothing shown reads it afterwards.
     */
    private boolean isTsr=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The chat login is started before initView, and the screen does not wait for it to
        // finish.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_personcaculation);
        ButterKnife.bind(this);
        // login(null) is asynchronous and reports problems only through toasts.
        if (!DemoHelper.getInstance().isLoggedIn()){
            login(null);
        }
        initView();

    }

    /**
     * The two branches differ in how the title Save action and the buttons are set up. The edit
     * branch, taken when an id is present, also guards against a zero piece count before dividing.
     */
    @Override
    protected void initView() {
        super.initView();
        title.setText("个人业绩目标计算");
        complete.setText("保存");
        // Every extra is read as a String; missing extras come back as null.
        id = getIntent().getStringExtra("id");
        target_revenues = getIntent().getStringExtra("target_revenues");
        performance_objectives = getIntent().getStringExtra("performance_objectives");
        piece_num = getIntent().getStringExtra("piece_num");
        call_comple = getIntent().getStringExtra("call_comple");
        turnover_ratio = getIntent().getStringExtra("turnover_ratio");
        work_days = getIntent().getStringExtra("work_days");
        LogUtil.i("turnover_ratio====" + turnover_ratio + "word_days===" + work_days);
        each_tele_time = getIntent().getStringExtra("each_tele_time");
        turnover_piece = getIntent().getStringExtra("turnover_piece");
        name = getIntent().getStringExtra("name");
        level = getIntent().getStringExtra("level");
        headpic = getIntent().getStringExtra("headpic");
        isEdit = getIntent().getStringExtra("isEdit");
        phone = getIntent().getStringExtra("phone");
        // Level codes "1", "2" and "3" each map to one label; any other value leaves the level
        // view unchanged.
        if (level!=null){
            if (level.equals("1")) {
                tvLevel.setText("新人");
            }else if (level.equals("2")){
                tvLevel.setText("中产");
            }else if (level.equals("3")){
                tvLevel.setText("绩优");
            }
        }
        // The avatar loads whether or not headpic is empty; GlideUtil decides what to show then.
        GlideUtil.glideImg(context,headpic,avatar);
        if (!TextUtils.isEmpty(name)) {
            tvName.setText(name);
        }
        // A non-empty id means an existing record, so the title Save action is shown and postSave
        // can send the id back.
        if (!TextUtils.isEmpty(id)) {
            // The "######0" pattern drops the fraction, so a call completion of 0.5 shows as "50".
            DecimalFormat df = new DecimalFormat("######0");
            complete.setVisibility(View.VISIBLE);
            etTargeRevenues.setText(target_revenues);
            etPerformanceObject.setText(performance_objectives);
            etPieceNum.setText(piece_num);
            // call_comple must be a parseable number here, because Double.valueOf is applied to it
            // directly.
            etCallComple.setText(""+df.format(Double.valueOf(call_comple)*100));
            tvBaife1.setVisibility(View.VISIBLE);
            // No DecimalFormat is used here, so the turnover ratio always shows with a decimal
            // point, for example "20.0". Later code parses this field with Double.valueOf, which
            // accepts that form.
            etTurnoverRadio.setText(""+Double.valueOf(turnover_ratio)*100);
            tvBaife2.setVisibility(View.VISIBLE);
            etWorkDays.setText(work_days);
            etEachTeleTime.setText(each_tele_time);
            // The division runs only when both the objective and the piece count are non-zero.
            // Example: 100000 / 5000 gives turnover_piece "20".
            if (!TextUtils.isEmpty(etPerformanceObject.getText().toString())&&!etPerformanceObject.getText().toString().equals("0")&&!TextUtils.isEmpty(etPieceNum.getText().toString())&&Integer.valueOf(etPieceNum.getText().toString()) != 0) {
                turnover_piece = "" + (Integer.valueOf(etPerformanceObject.getText().toString()) / Integer.valueOf(etPieceNum.getText().toString()));
            } else {
                turnover_piece = "0";
            }
            // Monthly clients are the pieces divided by the turnover ratio as a fraction: 20 /
            // (20.0 / 100) = 100, cast to int.
            if (!TextUtils.isEmpty(turnover_piece) && !turnover_piece.equals("0")) {
                // 因为eidttext输入的是整数，所以需要用double除
               month_client = "" +(int) (Integer.valueOf(turnover_piece) / (Double.valueOf(etTurnoverRadio.getText().toString()) / 100));

            } else {
                month_client = "0";
            }
            // Daily clients use integer division by the work days: 100 / 20 gives 5, and 100 / 30
            // gives 3.
            if (!TextUtils.isEmpty(month_client) && !month_client.equals("0") && !TextUtils.isEmpty(etWorkDays.getText().toString())&&!etWorkDays.getText().toString().equals("0")) {
               day_client = "" + (Integer.valueOf(month_client) / Integer.valueOf(etWorkDays.getText().toString()));

            } else {
                day_client = "0";
            }
            // Daily calls are the daily clients divided by the call completion fraction: 5 / (50 /
            // 100.0) = 10.
            if (!TextUtils.isEmpty(day_client) && !day_client.equals("0")) {
                day_tele_num = "" + (int) (Integer.valueOf(day_client) / (Double.valueOf(etCallComple.getText().toString()) / 100));

            } else {
                day_tele_num = "0";
            }
            // Daily call minutes are the daily clients times the minutes per call: 5 * 3 gives 15.
            if (!TextUtils.isEmpty(day_client) && !day_client.equals("0")) {
                day_tele_time = "" + Integer.valueOf(day_client)*Integer.valueOf(etEachTeleTime.getText().toString());

            } else {
                day_tele_time = "0";
            }
            // A literal "0" objective shows all-zero results, whatever the other fields produced.
            if (!TextUtils.isEmpty(etPerformanceObject.getText().toString())&& etPerformanceObject.getText().toString().equals("0")){
                tvMonthQuantity.setText("0件");
                tvMonthAmount.setText("0人");
                tvDayAmount.setText("0人");
                tvDayNum.setText("0次");
                tvDayCallTime.setText("0分钟");
            }else {
                tvMonthQuantity.setText(turnover_piece + "件");
                tvMonthAmount.setText(month_client + "人");
                tvDayAmount.setText(day_client + "人");
                tvDayNum.setText(day_tele_num + "次");
                tvDayCallTime.setText(day_tele_time + "分钟");
            }

        }else {
            // No id means the figures are shown without a record to update, so the title Save
            // action is hidden.
            isTsr = true;
            DecimalFormat df = new DecimalFormat("######0");
            complete.setVisibility(View.GONE);
            etTargeRevenues.setText(target_revenues);
            etPerformanceObject.setText(performance_objectives);
            etPieceNum.setText(piece_num);
            etCallComple.setText(""+df.format(Double.valueOf(call_comple)*100));
            tvBaife1.setVisibility(View.VISIBLE);
            etTurnoverRadio.setText(""+Double.valueOf(turnover_ratio)*100);
            tvBaife2.setVisibility(View.VISIBLE);
            etWorkDays.setText(work_days);
            etEachTeleTime.setText(each_tele_time);
            // Unlike the edit branch, this test does not check etPieceNum before dividing by it.
            if (!TextUtils.isEmpty(etPerformanceObject.getText().toString())&&!etPerformanceObject.getText().toString().equals("0")) {
                turnover_piece = "" + (Integer.valueOf(etPerformanceObject.getText().toString()) / Integer.valueOf(etPieceNum.getText().toString()));
            } else {
                turnover_piece = "0";
            }
            if (!TextUtils.isEmpty(turnover_piece) && !turnover_piece.equals("0")) {
                // 因为eidttext输入的是整数，所以需要用double除
                month_client = "" +(int) (Integer.valueOf(turnover_piece) / (Double.valueOf(etTurnoverRadio.getText().toString()) / 100));

            } else {
                month_client = "0";
            }
            if (!TextUtils.isEmpty(month_client) && !month_client.equals("0") && !TextUtils.isEmpty(etWorkDays.getText().toString())&&Integer.valueOf(etWorkDays.getText().toString()) != 0) {
                day_client = "" + (Integer.valueOf(month_client) / Integer.valueOf(etWorkDays.getText().toString()));

            } else {
                day_client = "0";
            }
            if (!TextUtils.isEmpty(day_client) && !day_client.equals("0")) {
                day_tele_num = "" + (int) (Integer.valueOf(day_client) / (Double.valueOf(etCallComple.getText().toString()) / 100));

            } else {
                day_tele_num = "0";
            }
            if (!TextUtils.isEmpty(day_client) && !day_client.equals("0")) {
                day_tele_time = "" + Integer.valueOf(day_client)*Integer.valueOf(etEachTeleTime.getText().toString());

            } else {
                day_tele_time = "0";
            }
            if (!TextUtils.isEmpty(etPerformanceObject.getText().toString())&& etPerformanceObject.getText().toString().equals("0")){
                tvMonthQuantity.setText("0件");
                tvMonthAmount.setText("0人");
                tvDayAmount.setText("0人");
                tvDayNum.setText("0次");
                tvDayCallTime.setText("0分钟");
            }else {
                tvMonthQuantity.setText(turnover_piece + "件");
                tvMonthAmount.setText(month_client + "人");
                tvDayAmount.setText(day_client + "人");
                tvDayNum.setText(day_tele_num + "次");
                tvDayCallTime.setText(day_tele_time + "分钟");
            }
            // Save (send to chat) starts hidden and appears only in the read-only case below.
            btnSave.setVisibility(View.GONE);
            // isEdit "false" freezes every input and swaps the Open button for the send button.
            // Any other non-null value keeps the inputs editable, and Open shows.
            if (isEdit.equals("false")){
                btnOpen.setVisibility(View.GONE);
                btnSave.setVisibility(View.VISIBLE);
                etTargeRevenues.setEnabled(false);
                etEachTeleTime.setEnabled(false);
                etWorkDays.setEnabled(false);
                etTurnoverRadio.setEnabled(false);
                etCallComple.setEnabled(false);
                etPerformanceObject.setEnabled(false);
                etPieceNum.setEnabled(false);
            }
        }
        // The watchers are added after all the setText calls above, so filling the fields in
        // initView does not trigger initDate.
        etCallComple.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // count here is the number of characters about to be replaced. It only gives a
                // first guess at the percent sign's visibility, and afterTextChanged settles it.
                if (count>0){
                    tvBaife1.setVisibility(View.VISIBLE);
                }else {
                    tvBaife1.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count>0){
                    tvBaife1.setVisibility(View.VISIBLE);
                }else {
                    tvBaife1.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field does not recompute, so the results keep their last values
                // until a non-empty value is typed.
                String content = s.toString();

                if (!TextUtils.isEmpty(content)) {
                    if (etCallComple.getText().toString().length()>0){
                        tvBaife1.setVisibility(View.VISIBLE);
                    }else {
                        tvBaife1.setVisibility(View.GONE);
                    }
                    initDate();
                }
            }
        });
        // The watchers on the other inputs only recompute, and only when the new text is
        // non-empty.
        etPerformanceObject.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    initDate();
                }

            }
        });
        etPieceNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    initDate();
                }
            }
        });
        // This watcher mirrors the call completion watcher but drives the second percent label.
        etTurnoverRadio.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (count>0){
                    tvBaife2.setVisibility(View.VISIBLE);
                }else {
                    tvBaife2.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count>0){
                    tvBaife2.setVisibility(View.VISIBLE);
                }else {
                    tvBaife2.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();

                if (!TextUtils.isEmpty(content)) {
                    if (etTurnoverRadio.getText().toString().length()>0){
                        tvBaife2.setVisibility(View.VISIBLE);
                    }else {
                        tvBaife2.setVisibility(View.GONE);
                    }
                    initDate();
                }

            }
        });
        etWorkDays.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    initDate();
                }
            }
        });
        // etEachTeleTime gets two identical watchers, so each edit there runs initDate twice with
        // the same result.
        etEachTeleTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    initDate();
                }
            }
        });
        etEachTeleTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    initDate();
                }
            }
        });

    }

    /**
     * One handler serves the title bar and the two bottom buttons; the switch picks the action by
     * view id.
     */
    @OnClick({R.id.title_complete, R.id.title_back,R.id.btn_open,R.id.btn_save})
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onClick(View view) {
        // df is not used in any case of this switch.
        DecimalFormat df = new DecimalFormat("######0");
        switch (view.getId()) {
            case R.id.title_complete:
                postSave();
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_save:
                // The send path wraps the current inputs and derived fields in an EaseUser under a
                // fixed name and account type "7". It serialises them with Gson and opens
                // ChatActivity with the phone extra as the chat partner.
                EaseUser easeUser = new EaseUser("1");
                DesInfo desInfo = new DesInfo();
                desInfo.setAccountType("7");
                desInfo.setTitle(name + "的个人业绩目标");
                desInfo.setTargetRevenues(etTargeRevenues.getText().toString());
                desInfo.setPerformanceObjectives(etPerformanceObject.getText().toString());
                desInfo.setPieceNum(etPieceNum.getText().toString());
                // The percentages are turned back into fractions so the receiver gets the same
                // form as the extras: "50" becomes "0.5".
                desInfo.setCallComple(""+Double.valueOf(etCallComple.getText().toString())/100);
                DecimalFormat df1  = new DecimalFormat("######0.00");
                desInfo.setTurnoverRatio(""+Double.valueOf(etTurnoverRadio.getText().toString())/100);
                desInfo.setWorkDays(etWorkDays.getText().toString());
                desInfo.setEachTeleTime(etEachTeleTime.getText().toString());
                // The derived fields are sent exactly as last computed by initView, initDate or
                // btn_open, not recomputed here.
                desInfo.setTurnoverPiece(turnover_piece);
                desInfo.setName(name);
                desInfo.setLevel(level);
                desInfo.setHeadpic(headpic);
                desInfo.setMonthClient(month_client);
                desInfo.setDayClient(day_client);
                desInfo.setDayTeleNum(day_tele_num);
                desInfo.setDayTeleTime(day_tele_time);
                easeUser.setDetails(desInfo);
                // The JSON travels under the "forward_msg_id" extra; how it is read is up to
                // ChatActivity.
                Gson gson = new Gson();
                String customContent = gson.toJson(easeUser, EaseUser.class);
                Intent intent = new Intent(context, ChatActivity.class);
                intent.putExtra("userId", phone);
                intent.putExtra("forward_msg_id",customContent);
                startActivity(intent);
                break;
            // Open repeats the calculation, but each step runs only when its guard passes. If a
            // guard fails, the field keeps its previous value instead of resetting to "0" as
            // initDate does.
            case R.id.btn_open:
                // Example: an objective of 60000 and a piece count of 4000 give turnover_piece
                // "15"; a piece count of "0" leaves turnover_piece as it was.
                if (!TextUtils.isEmpty(etPerformanceObject.getText().toString())&&!etPerformanceObject.getText().toString().equals("0")&&!TextUtils.isEmpty(etPieceNum.getText().toString())&&Integer.valueOf(etPieceNum.getText().toString()) != 0) {
                    turnover_piece = "" + (Integer.valueOf(etPerformanceObject.getText().toString()) / Integer.valueOf(etPieceNum.getText().toString()));
                }
                // The turnover ratio is read as a percentage, so "25" turns 15 pieces into 15 /
                // 0.25 = 60 monthly clients.
                if (!TextUtils.isEmpty(turnover_piece) && !turnover_piece.equals("0")) {
                    // 因为eidttext输入的是整数，所以需要用double除
                    month_client = "" +(int) (Integer.valueOf(turnover_piece) / (Double.valueOf(etTurnoverRadio.getText().toString()) / 100));

                }
                if (!TextUtils.isEmpty(month_client) && !month_client.equals("0") && !TextUtils.isEmpty(etWorkDays.getText().toString())&&Integer.valueOf(etWorkDays.getText().toString()) != 0) {
                    day_client = "" +(Integer.valueOf(month_client) / Integer.valueOf(etWorkDays.getText().toString()));

                }
                if (!TextUtils.isEmpty(day_client) && !day_client.equals("0")) {
                    day_tele_num = "" + (int) (Integer.valueOf(day_client) / (Double.valueOf(etCallComple.getText().toString()) / 100));

                }
                if (!TextUtils.isEmpty(day_client) && !day_client.equals("0")) {
                    day_tele_time = "" + Integer.valueOf(day_client)*Integer.valueOf(etEachTeleTime.getText().toString());

                }
                // In this branch a zero objective shows bare "0" values without unit suffixes,
                // unlike initView and initDate.
                if (!TextUtils.isEmpty(etPerformanceObject.getText().toString())&& etPerformanceObject.getText().toString().equals("0")){
                    tvMonthQuantity.setText("0");
                    tvMonthAmount.setText("0");
                    tvDayAmount.setText("0");
                    tvDayNum.setText("0");
                    tvDayCallTime.setText("0");
                }else {
                    tvMonthQuantity.setText(turnover_piece + "件");
                    tvMonthAmount.setText(month_client + "人");
                    tvDayAmount.setText(day_client + "人");
                    tvDayNum.setText(day_tele_num + "次");
                    tvDayCallTime.setText(day_tele_time + "分钟");
                }
                break;

        }
    }

    /**
     * Every value is passed as a String extra under the key that initView reads back.
     */
    public static void startIntent(Context context, String id, String target_revenues, String performance_objectives, String piece_num, String call_comple, String turnover_ratio, String work_days, String each_tele_time, String turnover_piece, String name, String level, String headpic, String isEdit, String phone) {
        Intent intent = new Intent(context, PersonCaculationActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("target_revenues", target_revenues);
        intent.putExtra("performance_objectives", performance_objectives);
        intent.putExtra("piece_num", piece_num);
        intent.putExtra("call_comple", call_comple);
        intent.putExtra("turnover_ratio", turnover_ratio);
        intent.putExtra("work_days", work_days);
        intent.putExtra("each_tele_time", each_tele_time);
        intent.putExtra("turnover_piece", turnover_piece);
        intent.putExtra("name", name);
        intent.putExtra("level", level);
        intent.putExtra("headpic", headpic);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("phone", phone);
        ((Activity) context).startActivityForResult(intent, 1);

    }
    /**
     * Uploads the current inputs and the last derived values as one JSON object, using the record
     * id from the intent.
     */
    public void postSave() {
        // The keys are camelCase versions of the extra names; percentage inputs are divided by 100
        // so the server gets fractions.
        Map<String,Object> map =new HashMap<>();
        map.put("id",id);
        map.put("targetRevenues",etTargeRevenues.getText().toString());
        map.put("performanceObjectives",etPerformanceObject.getText().toString());
        map.put("pieceNum",etPieceNum.getText().toString());
        // Double.valueOf needs a number in each percentage field, or this line throws before
        // anything is sent.
        map.put("callComple",""+Double.valueOf(etCallComple.getText().toString())/100);
        map.put("turnoverRatio",""+Double.valueOf(etTurnoverRadio.getText().toString())/100);
        map.put("workDays",etWorkDays.getText().toString());
        map.put("eachTeleTime",etEachTeleTime.getText().toString());
        map.put("turnoverPiece",turnover_piece);
        map.put("monthClient",month_client);
        map.put("dayClient",day_client);
        map.put("dayTeleNum",day_tele_num);
        map.put("dayTeleTime",day_tele_time);
        Gson gson =new Gson();
        // The map goes through Gson to a string and then into org.json's JSONObject, because
        // VolleyUtil.postJsonLis takes a JSONObject.
        String string = gson.toJson(map);
        // A JSONException is only printed; the request is still made with whatever myJsonObject
        // then holds.
        try {
            myJsonObject = new JSONObject(string);
        }catch (JSONException e){
            e.printStackTrace();
        }
        // The callback is handled only on success; a reply with a code other than "0" gives no
        // message.
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/target/updateUserTarget.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String string) {
                Log.i("aa", "post请求成功" + string);
                Gson gson = new Gson();
                TeamInfo saveTargetInfo = gson.fromJson(string.toString(), TeamInfo.class);
                // code "0" means success: a toast is shown and result code 5 is set for the
                // activity that called startActivityForResult.
                if (saveTargetInfo.code.equals("0")) {
                    ToastUtil.showTest(context, "保存成功");
                    Intent intent = new Intent();
                    // The screen stays open after setResult; the result reaches the caller only
                    // when the user leaves.
                    setResult(5, intent);

                }
            }
        });
    }
    /**
     * Recalculation used by the text watchers. Each step falls back to "0" when its input is empty
     * or zero, so every derived field is reset on every call.
     */
    public  void initDate() {
        // df is not used in this method.
        DecimalFormat df = new DecimalFormat("######0");
        // Example: an objective of 90000 and a piece count of 4500 give turnover_piece "20"; an
        // empty piece count gives "0".
        if (!TextUtils.isEmpty(etPerformanceObject.getText().toString())&&!etPerformanceObject.getText().toString().equals("0")&&!TextUtils.isEmpty(etPieceNum.getText().toString())&&Integer.valueOf(etPieceNum.getText().toString()) != 0){
            turnover_piece =""+ (Integer.valueOf(etPerformanceObject.getText().toString())/Integer.valueOf(etPieceNum.getText().toString()));
        }else {
            turnover_piece ="0";
        }

        // A ratio of "0" or a lone "." is skipped, since neither can be used as a divisor. With
        // "40", 20 pieces become 20 / 0.4 = 50 monthly clients.
        if (!TextUtils.isEmpty(turnover_piece)&&!etTurnoverRadio.getText().toString().equals("0")&&!etTurnoverRadio.getText().toString().equals(".")&&!TextUtils.isEmpty(etTurnoverRadio.getText().toString())){
            // 因为eidttext输入的是整数，所以需要用double除
           month_client =""+ (int)(Integer.valueOf(turnover_piece)/(Double.valueOf(etTurnoverRadio.getText().toString())/100));

        }else {
            month_client ="0";
        }
        // With 50 monthly clients and 22 work days, integer division gives 2 daily clients; "0"
        // work days gives "0".
        if (!TextUtils.isEmpty(month_client) && !etWorkDays.getText().toString().equals("0")&&!TextUtils.isEmpty(etWorkDays.getText().toString())) {
           day_client = ""+ Integer.valueOf(month_client)/Integer.valueOf(etWorkDays.getText().toString());
        }else {
            day_client ="0";
        }
        // With 2 daily clients and a completion of "40", the result is 2 / 0.4 = 5 calls,
        // truncated to int.
        if (!TextUtils.isEmpty(day_client) && !etCallComple.getText().toString().equals("0")&&!TextUtils.isEmpty(etCallComple.getText().toString())){
            day_tele_num =""+(int)( Integer.valueOf(day_client)/(Double.valueOf(etCallComple.getText().toString())/100));
        }else {
            day_tele_num ="0";
        }
        // Minutes come from whole daily clients, not calls: 2 clients at 4 minutes each give 8.
        if (!TextUtils.isEmpty(day_client) && !etEachTeleTime.getText().toString().equals("0")&&!TextUtils.isEmpty(etEachTeleTime.getText().toString())){
            day_tele_time =""+( Integer.valueOf(day_client) *Integer.valueOf(etEachTeleTime.getText().toString()));
        }else {
            day_tele_time ="0";
        }
        // The zero-objective override matches initView, so the result views show the same units on
        // both paths.
        if (!TextUtils.isEmpty(etPerformanceObject.getText().toString())&& etPerformanceObject.getText().toString().equals("0")){
            tvMonthQuantity.setText("0件");
            tvMonthAmount.setText("0人");
            tvDayAmount.setText("0人");
            tvDayNum.setText("0次");
            tvDayCallTime.setText("0分钟");
        }else {
            tvMonthQuantity.setText(turnover_piece + "件");
            tvMonthAmount.setText(month_client + "人");
            tvDayAmount.setText(day_client + "人");
            tvDayNum.setText(day_tele_num + "次");
            tvDayCallTime.setText(day_tele_time + "分钟");
        }
    }
    /**
     * Logs the chat SDK in with credentials taken from shared preferences; the view argument is
     * not used.
     */
    public void login(View view) {
        if (!EaseCommonUtils.isNetWorkConnected(this)) {
            Toast.makeText(this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            return;
        }
        // Both username and password are read from the stored "phone" value, so the two empty
        // checks below test the same string.
        String username = MyApplication.spUtil.get("phone");
        String pwd = MyApplication.spUtil.get("phone");
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(this, R.string.User_name_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(this, R.string.Password_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        // The local chat database is closed before the current user name changes, so it can be
        // reopened for the new account.
        DemoDBManager.getInstance().closeDB();
        // reset current user name before login
        DemoHelper.getInstance().setCurrentUserName(username);

        // start holds the time just before login is called, before the asynchronous callback runs.
        final long start = System.currentTimeMillis();
        // 调用sdk登陆方法登陆聊天服务器
        EMClient.getInstance().login(username, pwd, new EMCallBack() {

            // After login, the groups and conversations are loaded from local storage before the
            // push nickname and profile are refreshed.
            @Override
            public void onSuccess() {
                // 加载所有本地群和会话
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                // 更新当前用户的推送nickname
                try {
                // A failed nickname update only logs, and an SDK exception only prints a stack
                // trace; neither stops the profile fetch below.
                boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(
                        MyApplication.currentUserNick.trim());
                if (!updatenick) {
                    Log.e("LoginActivity", "update current user nick fail");
                }
                } catch (com.hyphenate.exceptions.HyphenateException e) {
                    e.printStackTrace();
                }
                // The profile request is asynchronous; this screen does not wait for its result.
                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();

            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onProgress(int progress, String status) {

            }

        });
    }

}
