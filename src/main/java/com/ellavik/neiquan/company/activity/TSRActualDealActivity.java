/*
 * Shows one day's KPI record and lets the user edit it, in one of two layouts picked from the
 * stored identity: a TSR layout or a TL layout. The launch extras type, time, userId and userType
 * decide how the screen starts. It either opens editable for a new record, or opens read-only and
 * loads the saved record through getInfo; a title button can then switch it to edit mode.
 * TextWatchers on the inputs recompute derived labels (rates, per-piece averages, net counts and
 * amounts), and they share the string fields jingchengbaoyeji and jingchengbaojianshu. On submit,
 * onClick checks a few fields and then putInfo posts them as kpi1 to kpi11 to an add or an update
 * URL, broadcasts a refresh and finishes with result 1.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both containers, llTl and linTsr, stay bound and all their watchers are registered, but initView
 * makes only one of them visible. getInfo fills only the fields of the matching layout, and
 * putInfo sends only the fields of the matching identity.
 */
public class TSRActualDealActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView tvTitleComplete;
    @BindView(R.id.ll_tl)
    LinearLayout llTl;
    @BindView(R.id.ll_tsr)
    LinearLayout linTsr;
    /**
     * etYeji, etChengjiaoYeji, etChengjiaoJianshu and etBodaliangWeidabiao are the TL inputs sent
     * as kpi1 to kpi4. A TL submit is refused only when all four of them are empty.
     */
    @BindView(R.id.et_yeji)
    EditText etYeji;
    /**
     * The Java names do not follow the layout ids here: et_jianshu is bound to etChengjiaoYeji and
     * et_jianjun to etChengjiaoJianshu. Trace kpi keys and watchers by the Java names.
     */
    @BindView(R.id.et_jianshu)
    EditText etChengjiaoYeji;
    @BindView(R.id.et_jianjun)
    EditText etChengjiaoJianshu;
    @BindView(R.id.et_monthkaidanlv)
    EditText etBodaliangWeidabiao;
    /**
     * An output despite its et_ id and name. initDate and the etChengjiaoYeji/etChengjiaoJianshu
     * watchers write etChengjiaoYeji divided by etChengjiaoJianshu into it. The division is on
     * ints before df1 formats the result, so 1000 and 3 show as 333.0. It is never sent.
     */
    @BindView(R.id.et_daykaidanlv)
    TextView etCengjiaoJIanjun;
    /**
     * TSR inputs sent as kpi3 and kpi4. They are subtracted from etChengbaojianshu and
     * etChengbaobaofei (kpi5, kpi6) to give the TSR net count and net amount, so all four should
     * hold whole numbers for Integer.valueOf.
     */
    @BindView(R.id.et_zhunkehu)
    EditText etTuibaojianshu;
    @BindView(R.id.et_shouli)
    EditText etTuibaoyeji;
    @BindView(R.id.et_chengbaojianshu)
    EditText etChengbaojianshu;
    @BindView(R.id.et_chengbaobaofei)
    EditText etChengbaobaofei;
    /**
     * TSR kpi2 and the divisor in jietonglv. A TSR submit requires it to be filled and non-zero.
     */
    @BindView(R.id.et_tongci)
    EditText etTongCi;
    /**
     * TSR kpi1. It is the numerator of jietonglv and the divisor of the tvChengjiaolv rate.
     */
    @BindView(R.id.et_studyspeedcnum)
    EditText etTongshi;
    /**
     * TL kpi5 and kpi6. No watcher reads them, so they only pass through getInfo and putInfo.
     */
    @BindView(R.id.et_jietonglvweidabiao)
    EditText etJietonglvWeidabiao;
    @BindView(R.id.et_jietonglianweidabiao)
    EditText etJietongliangWeidabiao;

    /**
     * TSR output labels. The etTongshi, etTongCi, etChengbaojianshu and etChengbaobaofei watchers
     * rewrite them, and initDate writes them once.
     */
    @BindView(R.id.tv_jietonglv)
    TextView tvJIetonglv;
    @BindView(R.id.tv_chengjiaolv)
    TextView tvChengjiaolv;
    @BindView(R.id.tv_chengjiaojianjun)
    TextView tvChengjiaojianjun;
    /**
     * TL kpi7, loaded and sent as is without any derived value.
     */
    @BindView(R.id.et_chanjiehouweidabiao)
    EditText etChanjiehouZhudongcucheng1weidabiao;//（传接后） 主动促成接通量（1维达标）
    @BindView(R.id.et_jinrikaidanlv)
    EditText etJinriKaidanlv;//当日开单率
    @BindView(R.id.et_yueduleijikaidan)
    EditText etYueduleijikaidan;//月度累计开单

    /**
     * TL kpi10 and kpi11. Their watchers write tvTuibaoJianjun, tvJingchengbOJianshu and
     * tvJingchengbaoYeji.
     */
    @BindView(R.id.et_tuibaojianshu)
    EditText etTuibaojianshuTl;//退保件数
    @BindView(R.id.et_tuibaoyeji)
    EditText etTuibaoyejiTl;//退保业绩


    /**
     * Written from the shared strings jingchengbaoyeji and jingchengbaojianshu by integer
     * division, so 850 over 4 shows 212.
     */
    @BindView(R.id.tv_jingchengbaojianjun_tsr)
    TextView tvJIngchenbaojianjunTSR;//净承保件均
    /**
     * TSR kpi8. It has no watcher and feeds no label.
     */
    @BindView(R.id.et_juntong)
    EditText etJuntong;
    /**
     * Has its own watcher (added in initView), so every write to it also recomputes
     * tvJIngchenbaojianjunTSR.
     */
    @BindView(R.id.tv_topjingchengbaojianshu)
    TextView tvTSRJingChengbaojianshu;//净承保件数

    /**
     * TL net count. Its watcher in initDate reads it back as the divisor for
     * tvjingchengbaoJianjun, so its text must stay a plain integer with no unit.
     */
    @BindView(R.id.et_jingchengbaojianshu)
    TextView tvJingchengbOJianshu;//净承保件数
    /**
     * TL net amount. It carries two watchers: one from initView updates the TSR net per-piece
     * label, and one from initDate updates the TL net per-piece label.
     */
    @BindView(R.id.et_jinghcengbaoyeji)
    TextView tvJingchengbaoYeji;//净承保业绩
    @BindView(R.id.et_tuibaojianjun)
    TextView tvTuibaoJianjun;
    @BindView(R.id.et_jingchengbaojianjun_tl)
    TextView tvjingchengbaoJianjun;//净承保件均
    /**
     * TSR net amount label, written from jingchengbaoyeji. When the value could not be recomputed,
     * the label shows the last value kept in jingchengbaoyeji.
     */
    @BindView(R.id.et_chengbaoyeji)
    TextView tvjingchengboayeji;//净承保业绩
    @BindView(R.id.tv_tuibaojianjun_tsr)
    TextView tvTUibaoJianjunTSR;//退保件均

    /**
     * Visible from the start only for type "new", or after the title edit button is tapped.
     */
    @BindView(R.id.btn_subment)
    Button btnSubment;
    private Context context = this;
    /**
     * Expected as yyyy-MM-dd for the title parse. It is sent unchanged as kpiTime in both
     * requests.
     */
    private String time;
    /**
     * "new" opens an editable empty form that posts to the add URL. Any other value, null
     * included, opens read-only, loads the record and later posts to the update URL.
     */
    private String type;
    /**
     * Record id taken from the getInfo response and sent only with updates. It stays null until a
     * query answers with code "0".
     */
    private String id;
    /**
     * Optional extras from the five-argument startIntent. getInfo uses them instead of the stored
     * account and identity, and userType "1" also selects the TSR layout.
     */
    private String userId;
    private String userType;
    /**
     * Shared between the TSR and TL watchers, holding an integer difference as text. TSR code
     * keeps the previous value when an operand is empty, while TL code resets it to "0". Whichever
     * watcher ran last decides what both per-piece labels read.
     */
    private String jingchengbaoyeji = "0";
    /**
     * TSR net count as text, equal to etChengbaojianshu minus etTuibaojianshu. It keeps its last
     * value while either field is empty.
     */
    private String jingchengbaojianshu = "0";
    /**
     * Whole-number percentage text, from truncating etTongshi * 100 / etTongCi.
     */
    private String jietonglv = "0";
    /**
     * At least one integer digit, exactly two decimals and no grouping, so 10 formats as 10.00.
     * df1 gives one decimal, so 333.333 formats as 333.3.
     */
    private DecimalFormat df2 = new DecimalFormat("######0.00");
    private DecimalFormat df1 = new DecimalFormat("######0.0");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before the extras are read and initView runs, because initView both
        // reads the extras and touches every bound view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_actual_deal_tsr);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        time = getIntent().getStringExtra("time");
        userId = getIntent().getStringExtra("userId");
        userType = getIntent().getStringExtra("userType");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // The title shows the date through TimeUtil. An unparsable time leaves the title at its
        // layout text, and an empty time skips the parse.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        if (!TextUtils.isEmpty(time)) {
            try {
                title.setText(TimeUtil.getTimeByMMEDDNOyhm(df.parse(time).getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // With no stored identity, neither container's visibility is changed, so the layout's
        // defaults stay.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            // The TSR layout is shown for a TSR identity, or when the extra userType is "1"
            // whatever the stored identity is. Every other case shows the TL layout.
            if (MyApplication.spUtil.get("identity").equals("TSR") || (!TextUtils.isEmpty(userType) && userType.equals("1"))) {
                llTl.setVisibility(View.GONE);
                linTsr.setVisibility(View.VISIBLE);
            } else {
                llTl.setVisibility(View.VISIBLE);
                linTsr.setVisibility(View.GONE);
            }
        }
        // Only "new" skips loading. Every other type disables the same inputs that the
        // title_complete click enables again, then calls getInfo.
        if (!TextUtils.isEmpty(type) && type.equals("new")) {
            btnSubment.setVisibility(View.VISIBLE);
        } else {
            etYeji.setEnabled(false);
            etChengjiaoYeji.setEnabled(false);
            etChengjiaoJianshu.setEnabled(false);
            etBodaliangWeidabiao.setEnabled(false);

            etTongshi.setEnabled(false);
            etTongCi.setEnabled(false);
            etTuibaojianshu.setEnabled(false);
            etTuibaoyeji.setEnabled(false);
            etChengbaojianshu.setEnabled(false);
            etChengbaobaofei.setEnabled(false);
            etJuntong.setEnabled(false);

            etJietonglvWeidabiao.setEnabled(false);
            etJietongliangWeidabiao.setEnabled(false);
            etChanjiehouZhudongcucheng1weidabiao.setEnabled(false);
            etJinriKaidanlv.setEnabled(false);
            etYueduleijikaidan.setEnabled(false);
            etTuibaojianshuTl.setEnabled(false);
            etTuibaoyejiTl.setEnabled(false);
            // The only difference between the branches is the title edit button. A null or unknown
            // type gets the button, just like an explicit edit type.
            if (!TextUtils.isEmpty(type) && type.equals("noEdit")) {
                getInfo();
            } else {
                tvTitleComplete.setVisibility(View.VISIBLE);
                tvTitleComplete.setText("修改");
                getInfo();
            }

        }


        // The watchers are added here, after getInfo has been called. Labels are recomputed from
        // the loaded values only by watchers already registered when getInfo's callback sets the
        // fields.
        etTongshi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The rate needs both fields and a non-zero etTongCi. Dividing by a double zero
                // would give Infinity rather than throwing, and the check keeps that out.
                if (!TextUtils.isEmpty(etTongshi.getText().toString())
                        && !TextUtils.isEmpty(etTongCi.getText().toString())
                        && Double.valueOf(etTongCi.getText().toString()) != 0
                        ) {
                    // The same value is computed twice, once for the field and once for the label.
                    // Example: etTongshi 30 and etTongCi 120 give 30 / 1.2 = 25.0, stored as "25"
                    // and shown as 25%.
                    jietonglv = (int) (Integer.valueOf(etTongshi.getText().toString()) / (Double.valueOf(etTongCi.getText().toString()) / 100)) + "";
                    tvJIetonglv.setText("接通率：" + (int) (Integer.valueOf(etTongshi.getText().toString()) / (Double.valueOf(etTongCi.getText().toString()) / 100)) + "%");
                } else {
                    jietonglv = "0";
                    tvJIetonglv.setText("接通率：0%");
                }
                // This rate is etChengbaojianshu * 100 / etTongshi, formatted by df2. Example: 3
                // and 30 give 3 / 0.3 = 10.0, shown as 10.00%.
                if (!TextUtils.isEmpty(etTongshi.getText().toString())
                        && !TextUtils.isEmpty(etChengbaojianshu.getText().toString())
                        && !etChengbaojianshu.getText().toString().equals("0")
                        && Double.valueOf(etTongshi.getText().toString()) != 0) {
                    tvChengjiaolv.setText("成交率：" + df2.format(Integer.valueOf(etChengbaojianshu.getText().toString()) / (Double.valueOf(etTongshi.getText().toString()) / 100)) + "%");
                } else {
                    tvChengjiaolv.setText("成交率：0%");
                }
            }
        });
        // etTongCi only feeds jietonglv, so this watcher leaves tvChengjiaolv alone.
        etTongCi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(etTongshi.getText().toString())
                        && !TextUtils.isEmpty(etTongCi.getText().toString())
                        && Double.valueOf(etTongCi.getText().toString()) != 0
                        ) {
                    jietonglv = (int) (Integer.valueOf(etTongshi.getText().toString()) / (Double.valueOf(etTongCi.getText().toString()) / 100)) + "";
                    tvJIetonglv.setText("接通率：" + jietonglv + "%");
                } else {
                    jietonglv = "0";
                    tvJIetonglv.setText("接通率：0%");
                }

            }
        });
        // A change in etChengbaojianshu affects the average amount, the rate, the net count and
        // the net per-piece value, so this watcher updates all four.
        etChengbaojianshu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(etChengbaobaofei.getText().toString())
                        && !TextUtils.isEmpty(etChengbaojianshu.getText().toString())
                        && !etChengbaojianshu.getText().toString().equals("0")) {
                    // The amount is parsed as a double here, so 1000 over 3 shows 333.3. initDate
                    // divides ints for the same label and shows 333.0.
                    tvChengjiaojianjun.setText("成交件均：" + df1.format(Double.valueOf(etChengbaobaofei.getText().toString()) / Integer.valueOf(etChengbaojianshu.getText().toString())) + "元");
                } else {
                    tvChengjiaojianjun.setText("成交件均：" + " 0元");
                }
                if (!TextUtils.isEmpty(etTongshi.getText().toString())
                        && !TextUtils.isEmpty(etChengbaojianshu.getText().toString())
                        && !etChengbaojianshu.getText().toString().equals("0")
                        && Double.valueOf(etTongshi.getText().toString()) != 0) {
                    tvChengjiaolv.setText("成交率：" + " " + df2.format(Integer.valueOf(etChengbaojianshu.getText().toString()) / (Double.valueOf(etTongshi.getText().toString()) / 100)) + "%");
                } else {
                    tvChengjiaolv.setText("成交率：" + " 0%");
                }
                // Updates the shared count only when both operands are present. Otherwise the
                // value from an earlier edit stays.
                if (!TextUtils.isEmpty(etChengbaojianshu.getText().toString())
                        && !TextUtils.isEmpty(etTuibaojianshu.getText().toString())) {
                    jingchengbaojianshu = (Integer.valueOf(etChengbaojianshu.getText().toString()) - Integer.valueOf(etTuibaojianshu.getText().toString())) + "";
                }
                if (!TextUtils.isEmpty(etChengbaojianshu.getText().toString())
                        && !TextUtils.isEmpty(etTuibaojianshu.getText().toString())) {
                    // Writing this label fires its watcher, which recomputes
                    // tvJIngchenbaojianjunTSR before the block below does it again.
                    tvTSRJingChengbaojianshu.setText("净承保件数: " + (Integer.valueOf(etChengbaojianshu.getText().toString()) - Integer.valueOf(etTuibaojianshu.getText().toString())) + "件");

                }
                // Net amount divided by net count with int division. Example: 1000 - 200 = 800 and
                // 5 - 1 = 4 give 200.
                if (!TextUtils.isEmpty(jingchengbaoyeji)
                        && !jingchengbaoyeji.equals("0")
                        && !TextUtils.isEmpty(jingchengbaojianshu)
                        && !jingchengbaojianshu.equals("0")) {
                    tvJIngchenbaojianjunTSR.setText("净承保件均: " + Integer.valueOf(jingchengbaoyeji) / Integer.valueOf(jingchengbaojianshu) + "元");
                } else {
                    tvJIngchenbaojianjunTSR.setText("净承保件均: 0元");
                }
            }
        });
        // Edits to the amount update the net amount, the average amount, the rate and the net
        // per-piece value.
        etChengbaobaofei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both amounts are needed. If either is empty, jingchengbaoyeji keeps its earlier
                // value and the label below shows that value again.
                if (!TextUtils.isEmpty(etChengbaobaofei.getText().toString()) && !TextUtils.isEmpty(etTuibaoyeji.getText().toString())) {
                    jingchengbaoyeji = (Integer.valueOf(etChengbaobaofei.getText().toString()) - Integer.valueOf(etTuibaoyeji.getText().toString())) + "";
                }
                tvjingchengboayeji.setText("净承保业绩: " + jingchengbaoyeji+"元");

                if (!TextUtils.isEmpty(etChengbaobaofei.getText().toString())
                        && !TextUtils.isEmpty(etChengbaojianshu.getText().toString())
                        && !etChengbaojianshu.getText().toString().equals("0")) {
                    tvChengjiaojianjun.setText("成交件均： " + df1.format(Double.valueOf(etChengbaobaofei.getText().toString()) / Integer.valueOf(etChengbaojianshu.getText().toString())) + "元");
                } else {
                    tvChengjiaojianjun.setText("成交件均： 0元");
                }

                if (!TextUtils.isEmpty(etTongshi.getText().toString())
                        && !TextUtils.isEmpty(etChengbaojianshu.getText().toString())
                        && !etChengbaojianshu.getText().toString().equals("0")
                        && Double.valueOf(etTongshi.getText().toString()) != 0) {
                    tvChengjiaolv.setText("成交率： " + df2.format(Integer.valueOf(etChengbaojianshu.getText().toString()) / (Double.valueOf(etTongshi.getText().toString()) / 100)) + "%");
                } else {
                    tvChengjiaolv.setText("成交率： 0%");

                }
                if (!TextUtils.isEmpty(jingchengbaoyeji)
                        && !jingchengbaoyeji.equals("0")
                        && !TextUtils.isEmpty(jingchengbaojianshu)
                        && !jingchengbaojianshu.equals("0")) {
                    tvJIngchenbaojianjunTSR.setText("净承保件均: " + Integer.valueOf(jingchengbaoyeji) / Integer.valueOf(jingchengbaojianshu) + "元");
                } else {
                    tvJIngchenbaojianjunTSR.setText("净承保件均: 0元");
                }
            }
        });
        // Edits to the cancelled count update the cancelled per-piece label as well as the net
        // count, net amount and net per-piece value.
        etTuibaojianshu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Besides both fields being present, the amount must not be "0" and the count must
                // parse to non-zero before the int division.
                if (!TextUtils.isEmpty(etTuibaojianshu.getText().toString())
                        && !TextUtils.isEmpty(etTuibaoyeji.getText().toString())
                        && !etTuibaoyeji.getText().toString().equals("0")
                        && Integer.valueOf(etTuibaojianshu.getText().toString()) != 0) {
                    // Cancelled amount over cancelled count, as an int. Example: 500 over 3 shows
                    // 166.
                    tvTUibaoJianjunTSR.setText("退保件均：" + Integer.valueOf(etTuibaoyeji.getText().toString()) / Integer.valueOf(etTuibaojianshu.getText().toString()) + "元");

                } else {
                    tvTUibaoJianjunTSR.setText("退保件均：0元");
                }
                if (!TextUtils.isEmpty(etChengbaojianshu.getText().toString())
                        && !TextUtils.isEmpty(etTuibaojianshu.getText().toString())) {
                    jingchengbaojianshu = (Integer.valueOf(etChengbaojianshu.getText().toString()) - Integer.valueOf(etTuibaojianshu.getText().toString())) + "";
                }
                if (!TextUtils.isEmpty(etChengbaojianshu.getText().toString())
                        && !TextUtils.isEmpty(etTuibaojianshu.getText().toString())) {
                    tvTSRJingChengbaojianshu.setText("净承保件数：" + (Integer.valueOf(etChengbaojianshu.getText().toString()) - Integer.valueOf(etTuibaojianshu.getText().toString())) + "件");
                }
                if (!TextUtils.isEmpty(etChengbaobaofei.getText().toString()) && !TextUtils.isEmpty(etTuibaoyeji.getText().toString())) {
                    jingchengbaoyeji = (Integer.valueOf(etChengbaobaofei.getText().toString()) - Integer.valueOf(etTuibaoyeji.getText().toString())) + "";

                }
                tvjingchengboayeji.setText("净承保业绩: " + jingchengbaoyeji + "元");
                // Unlike the other TSR watchers, this one also needs both net values to be
                // positive. A negative net amount or count shows 0 here instead of a quotient.
                if (!TextUtils.isEmpty(jingchengbaoyeji)
                        && !jingchengbaoyeji.equals("0")
                        && Integer.valueOf(jingchengbaoyeji) > 0
                        && !TextUtils.isEmpty(jingchengbaojianshu)
                        && !jingchengbaojianshu.equals("0")
                        && Integer.valueOf(jingchengbaojianshu) > 0) {
                    tvJIngchenbaojianjunTSR.setText("净承保件均: " + Integer.valueOf(jingchengbaoyeji) / Integer.valueOf(jingchengbaojianshu) + "元");
                } else {
                    tvJIngchenbaojianjunTSR.setText("净承保件均: 0元");
                }
            }
        });
        // Mirrors the etTuibaojianshu watcher so the cancelled and net labels follow whichever of
        // the two fields changed last.
        etTuibaoyeji.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(etTuibaojianshu.getText().toString())
                        && !TextUtils.isEmpty(etTuibaoyeji.getText().toString())
                        && !etTuibaoyeji.getText().toString().equals("0")
                        && !etTuibaojianshu.getText().toString().equals("0")) {
                    tvTUibaoJianjunTSR.setText("退保件均：" + Integer.valueOf(etTuibaoyeji.getText().toString()) / Integer.valueOf(etTuibaojianshu.getText().toString()) + "元");
                } else {
                    tvTUibaoJianjunTSR.setText("退保件均：0元");
                }
                if (!TextUtils.isEmpty(etChengbaojianshu.getText().toString())
                        && !TextUtils.isEmpty(etTuibaojianshu.getText().toString())) {
                    jingchengbaojianshu = (Integer.valueOf(etChengbaojianshu.getText().toString()) - Integer.valueOf(etTuibaojianshu.getText().toString())) + "";
                }
                if (!TextUtils.isEmpty(etChengbaojianshu.getText().toString())
                        && !TextUtils.isEmpty(etTuibaojianshu.getText().toString())) {
                    tvTSRJingChengbaojianshu.setText("净承保件数： " + (Integer.valueOf(etChengbaojianshu.getText().toString()) - Integer.valueOf(etTuibaojianshu.getText().toString())) + "件");
                }
                if (!TextUtils.isEmpty(etChengbaobaofei.getText().toString()) && !TextUtils.isEmpty(etTuibaoyeji.getText().toString())) {
                    jingchengbaoyeji = (Integer.valueOf(etChengbaobaofei.getText().toString()) - Integer.valueOf(etTuibaoyeji.getText().toString())) + "";

                }
                tvjingchengboayeji.setText("净承保业绩: " + jingchengbaoyeji + "元");
                if (!TextUtils.isEmpty(jingchengbaoyeji)
                        && !jingchengbaoyeji.equals("0")
                        && !TextUtils.isEmpty(jingchengbaojianshu)
                        && !jingchengbaojianshu.equals("0")) {
                    tvJIngchenbaojianjunTSR.setText("净承保件均: " + Integer.valueOf(jingchengbaoyeji) / Integer.valueOf(jingchengbaojianshu) + "元");
                } else {
                    tvJIngchenbaojianjunTSR.setText("净承保件均: 0元");
                }
            }
        });
        // Fires on every TL write to tvJingchengbaoYeji, including the one in initDate and the
        // ones made while getInfo fills the TL fields. It refreshes the TSR net per-piece label
        // from the shared strings.
        tvJingchengbaoYeji.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(jingchengbaoyeji)
                        && !jingchengbaoyeji.equals("0")
                        && !TextUtils.isEmpty(jingchengbaojianshu)
                        && !jingchengbaojianshu.equals("0")) {
                    tvJIngchenbaojianjunTSR.setText("净承保件均: " + Integer.valueOf(jingchengbaoyeji) / Integer.valueOf(jingchengbaojianshu) + "元");
                } else {
                    tvJIngchenbaojianjunTSR.setText("净承保件均: 0元");
                }
            }
        });
        // Keeps the TSR net per-piece label in step with the net count label whenever any watcher
        // rewrites that label.
        tvTSRJingChengbaojianshu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(jingchengbaoyeji)
                        && !jingchengbaoyeji.equals("0")
                        && !TextUtils.isEmpty(jingchengbaojianshu)
                        && !jingchengbaojianshu.equals("0")) {
                    tvJIngchenbaojianjunTSR.setText("净承保件均: " + Integer.valueOf(jingchengbaoyeji) / Integer.valueOf(jingchengbaojianshu) + "元");
                } else {
                    tvJIngchenbaojianjunTSR.setText("净承保件均: 0元");
                }
            }
        });

        // Runs after the TSR watchers exist, so the labels it writes trigger those watchers where
        // they are registered.
        initDate();
    }

    /**
     * One pass that sets every derived label from the current field contents, then registers the
     * TL watchers. In "new" mode all fields are empty, so it mostly writes zero defaults.
     * tvJIetonglv, tvChengjiaojianjun, tvTSRJingChengbaojianshu and etCengjiaoJIanjun keep their
     * layout text.
     */
    public void initDate() {
        // This guard tests etTongshi against "0" rather than testing the divisor. The TSR watchers
        // test etTongCi instead.
        if (!TextUtils.isEmpty(etTongshi.getText().toString())
                && !TextUtils.isEmpty(etTongCi.getText().toString())
                && !etTongshi.getText().toString().equals("0")
                ) {
            jietonglv = (int) (Integer.valueOf(etTongshi.getText().toString()) / (Double.valueOf(etTongCi.getText().toString()) / 100)) + "";
            tvJIetonglv.setText("接通率：" + (int) (Integer.valueOf(etTongshi.getText().toString()) / (Double.valueOf(etTongCi.getText().toString()) / 100)) + "%");
        }
        if (!TextUtils.isEmpty(etChengbaobaofei.getText().toString())
                && !TextUtils.isEmpty(etChengbaojianshu.getText().toString())
                && !etChengbaojianshu.getText().toString().equals("0")) {
            // Both values are parsed as ints and divided before df1 formats the result, so the
            // decimal is always 0. Example: 1000 and 3 show 333.0.
            tvChengjiaojianjun.setText("成交件均：" + df1.format(Integer.valueOf(etChengbaobaofei.getText().toString()) / Integer.valueOf(etChengbaojianshu.getText().toString())) + "元");
        }
        if (!TextUtils.isEmpty(etTongshi.getText().toString())
                && !TextUtils.isEmpty(etChengbaojianshu.getText().toString())
                && !etChengbaojianshu.getText().toString().equals("0")) {
            tvChengjiaolv.setText("成交率：" + df2.format(Integer.valueOf(etChengbaojianshu.getText().toString()) / (Double.valueOf(etTongshi.getText().toString()) / 100)) + "%");
        } else {
            tvChengjiaolv.setText("成交率：" + " 0%");
        }
        // Cancelled per-piece for TSR. It shows 0 whenever the amount is empty or "0".
        if ( !TextUtils.isEmpty(etTuibaojianshu.getText().toString())
                && !TextUtils.isEmpty(etTuibaoyeji.getText().toString())
                && !etTuibaoyeji.getText().toString().equals("0")) {
            tvTUibaoJianjunTSR.setText("退保件均：" + Integer.valueOf(etTuibaoyeji.getText().toString()) / Integer.valueOf(etTuibaojianshu.getText().toString()) + "元");

        } else {
            tvTUibaoJianjunTSR.setText("退保件均：0元");
        }
        if (!TextUtils.isEmpty(etChengbaojianshu.getText().toString())
                && !TextUtils.isEmpty(etTuibaojianshu.getText().toString())) {
            jingchengbaojianshu = (Integer.valueOf(etChengbaojianshu.getText().toString()) - Integer.valueOf(etTuibaojianshu.getText().toString())) + "";
        }
        if (!TextUtils.isEmpty(etChengbaojianshu.getText().toString())
                && !TextUtils.isEmpty(etTuibaojianshu.getText().toString())) {
            tvTSRJingChengbaojianshu.setText("净承保件数：" + (Integer.valueOf(etChengbaojianshu.getText().toString()) - Integer.valueOf(etTuibaojianshu.getText().toString())) + "件");
        }
        if (!TextUtils.isEmpty(etChengbaobaofei.getText().toString()) && !TextUtils.isEmpty(etTuibaoyeji.getText().toString())) {
            // Sets jingchengbaoyeji from the TSR fields. The TL block further down overwrites it,
            // so after initDate the shared value reflects the TL fields.
            jingchengbaoyeji = (Integer.valueOf(etChengbaobaofei.getText().toString()) - Integer.valueOf(etTuibaoyeji.getText().toString())) + "";

        }
        tvjingchengboayeji.setText("净承保业绩: " + jingchengbaoyeji + "元");

        if (!TextUtils.isEmpty(jingchengbaoyeji)
                && !jingchengbaoyeji.equals("0")
                && !TextUtils.isEmpty(jingchengbaojianshu)) {
            tvJIngchenbaojianjunTSR.setText("净承保件均: " + Integer.valueOf(jingchengbaoyeji) / Integer.valueOf(jingchengbaojianshu) + "元");
        } else {
            tvJIngchenbaojianjunTSR.setText("净承保件均: 0元");
        }

        // TL average amount. With an empty or "0" amount the field keeps its layout text instead
        // of showing 0.
        if (!TextUtils.isEmpty(etChengjiaoJianshu.getText().toString())
                && !TextUtils.isEmpty(etChengjiaoYeji.getText().toString())
                && !etChengjiaoYeji.getText().toString().equals("0")
                ) {
            etCengjiaoJIanjun.setText(df1.format(Integer.valueOf(etChengjiaoYeji.getText().toString()) / Integer.valueOf(etChengjiaoJianshu.getText().toString())) + "");
        }
        // Only the amount is checked before dividing by etTuibaojianshuTl.
        if (!TextUtils.isEmpty(etTuibaoyejiTl.getText().toString()) && !etTuibaoyejiTl.getText().toString().equals("0")) {
            tvTuibaoJianjun.setText((Integer.valueOf(etTuibaoyejiTl.getText().toString()) / Integer.valueOf(etTuibaojianshuTl.getText().toString())) + "");
        } else {
            tvTuibaoJianjun.setText("0");
        }

        if (!TextUtils.isEmpty(etChengjiaoJianshu.getText().toString())
                && !TextUtils.isEmpty(etTuibaojianshuTl.getText().toString())) {
            tvJingchengbOJianshu.setText((Integer.valueOf(etChengjiaoJianshu.getText().toString()) - Integer.valueOf(etTuibaojianshuTl.getText().toString())) + "");
        } else {
            tvJingchengbOJianshu.setText("0");
        }
        // Overwrites the shared jingchengbaoyeji with the TL difference, or with "0" when either
        // TL field is empty.
        if (!TextUtils.isEmpty(etChengjiaoYeji.getText().toString())
                && !TextUtils.isEmpty(etTuibaoyejiTl.getText().toString())) {
            jingchengbaoyeji = (Integer.valueOf(etChengjiaoYeji.getText().toString()) - Integer.valueOf(etTuibaoyejiTl.getText().toString())) + "";
        } else {
            jingchengbaoyeji = "0";
        }
        // This write fires the initView watcher on tvJingchengbaoYeji. The TL watcher added just
        // below does not exist yet, so the next block computes the TL per-piece value itself.
        tvJingchengbaoYeji.setText(jingchengbaoyeji);

        if (!TextUtils.isEmpty(jingchengbaoyeji)
                && !jingchengbaoyeji.equals("0")
                && !TextUtils.isEmpty(tvJingchengbOJianshu.getText().toString())
                ) {
            // The divisor is read back from tvJingchengbOJianshu, which the block above has just
            // set to a number or to "0".
            tvjingchengbaoJianjun.setText((Integer.valueOf(jingchengbaoyeji) / Integer.valueOf(tvJingchengbOJianshu.getText().toString())) + "");
        } else {
            tvjingchengbaoJianjun.setText("0");
        }


        // The TL per-piece value depends on the net amount and the net count. Identical watchers
        // on both labels recompute it when either changes, and the non-zero check on the count
        // protects the int division.
        tvJingchengbaoYeji.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(jingchengbaoyeji)
                        && !jingchengbaoyeji.equals("0")
                        && !TextUtils.isEmpty(tvJingchengbOJianshu.getText().toString())
                        && Integer.valueOf(tvJingchengbOJianshu.getText().toString()) != 0) {
                    tvjingchengbaoJianjun.setText((Integer.valueOf(jingchengbaoyeji) / Integer.valueOf(tvJingchengbOJianshu.getText().toString())) + "");
                } else {
                    tvjingchengbaoJianjun.setText("0");
                }
            }
        });

        tvJingchengbOJianshu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(jingchengbaoyeji)
                        && !jingchengbaoyeji.equals("0")
                        && !TextUtils.isEmpty(tvJingchengbOJianshu.getText().toString())
                        && Integer.valueOf(tvJingchengbOJianshu.getText().toString()) != 0) {
                    tvjingchengbaoJianjun.setText((Integer.valueOf(jingchengbaoyeji) / Integer.valueOf(tvJingchengbOJianshu.getText().toString())) + "");
                } else {
                    tvjingchengbaoJianjun.setText("0");
                }
            }
        });

        // A change to the TL count updates the average amount and the net count. Writing
        // tvJingchengbOJianshu then lets its watcher refresh the TL per-piece value.
        etChengjiaoJianshu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(etChengjiaoJianshu.getText().toString())
                        && !TextUtils.isEmpty(etChengjiaoYeji.getText().toString())
                        && Integer.valueOf(etChengjiaoYeji.getText().toString()) != 0
                        && Integer.valueOf(etChengjiaoJianshu.getText().toString()) != 0) {
                    // Both operands must parse to non-zero. Otherwise the label is reset to "0"
                    // rather than keeping an old quotient.
                    etCengjiaoJIanjun.setText(df1.format(Integer.valueOf(etChengjiaoYeji.getText().toString()) / Integer.valueOf(etChengjiaoJianshu.getText().toString())) + "");
                } else {
                    etCengjiaoJIanjun.setText("0");
                }
                if (!TextUtils.isEmpty(etChengjiaoJianshu.getText().toString())
                        && !TextUtils.isEmpty(etTuibaojianshuTl.getText().toString())) {
                    tvJingchengbOJianshu.setText((Integer.valueOf(etChengjiaoJianshu.getText().toString()) - Integer.valueOf(etTuibaojianshuTl.getText().toString())) + "");
                } else {
                    tvJingchengbOJianshu.setText("0");
                }
            }
        });


        // A change to the TL amount updates the average amount and the net amount. The net amount
        // goes to the shared jingchengbaoyeji first and then to tvJingchengbaoYeji.
        etChengjiaoYeji.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This guard needs the count to be positive, so a negative count shows 0.
                if (!TextUtils.isEmpty(etChengjiaoJianshu.getText().toString())
                        && !etChengjiaoJianshu.getText().toString().equals("0")
                        && !TextUtils.isEmpty(etChengjiaoYeji.getText().toString())
                        && Integer.valueOf(etChengjiaoJianshu.getText().toString()) > 0) {
                    etCengjiaoJIanjun.setText(df1.format(Integer.valueOf(etChengjiaoYeji.getText().toString()) / Integer.valueOf(etChengjiaoJianshu.getText().toString())) + "");
                } else {
                    etCengjiaoJIanjun.setText("0");
                }
                if (!TextUtils.isEmpty(etChengjiaoYeji.getText().toString())
                        && !TextUtils.isEmpty(etTuibaoyejiTl.getText().toString())) {
                    jingchengbaoyeji = (Integer.valueOf(etChengjiaoYeji.getText().toString()) - Integer.valueOf(etTuibaoyejiTl.getText().toString())) + "";
                } else {
                    jingchengbaoyeji = "0";
                }
                // Writing this label fires both of its watchers, so both the TL and the TSR net
                // per-piece labels are recomputed from the new shared value.
                tvJingchengbaoYeji.setText(jingchengbaoyeji);
            }
        });

        // A change to the TL cancelled amount updates the cancelled per-piece label and the shared
        // net amount.
        etTuibaoyejiTl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both cancelled values must be positive for the quotient. Example: 600 and 4 give
                // 150, while either value at zero or below gives 0.
                if (!TextUtils.isEmpty(etTuibaoyejiTl.getText().toString())
                        && !TextUtils.isEmpty(etTuibaojianshuTl.getText().toString())
                        && !etTuibaoyejiTl.getText().toString().equals("0")
                        && !etTuibaojianshuTl.getText().toString().equals("0")
                        && Integer.valueOf(etTuibaoyejiTl.getText().toString()) > 0
                        && Integer.valueOf(etTuibaojianshuTl.getText().toString())>0) {
                    tvTuibaoJianjun.setText((Integer.valueOf(etTuibaoyejiTl.getText().toString()) / Integer.valueOf(etTuibaojianshuTl.getText().toString())) + "");
                } else {
                    tvTuibaoJianjun.setText("0");
                }
                if (!TextUtils.isEmpty(etChengjiaoYeji.getText().toString())
                        && !TextUtils.isEmpty(etTuibaoyejiTl.getText().toString())) {
                    jingchengbaoyeji = (Integer.valueOf(etChengjiaoYeji.getText().toString()) - Integer.valueOf(etTuibaoyejiTl.getText().toString())) + "";
                } else {
                    jingchengbaoyeji = "0";
                }
                tvJingchengbaoYeji.setText(jingchengbaoyeji);
            }
        });

        // A change to the TL cancelled count updates the cancelled per-piece label and the net
        // count. Writing the net count fires its watcher, which refreshes the TL per-piece value.
        etTuibaojianshuTl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(etTuibaoyejiTl.getText().toString())
                        && !etTuibaoyejiTl.getText().toString().equals("0")
                        && Integer.valueOf(etTuibaoyejiTl.getText().toString())>0
                        && !TextUtils.isEmpty(etTuibaojianshuTl.getText().toString())
                         && Integer.valueOf(etTuibaojianshuTl.getText().toString()) > 0
                        ) {
                    tvTuibaoJianjun.setText((Integer.valueOf(etTuibaoyejiTl.getText().toString()) / Integer.valueOf(etTuibaojianshuTl.getText().toString())) + "");
                } else {
                    tvTuibaoJianjun.setText("0");
                }
                if (!TextUtils.isEmpty(etChengjiaoJianshu.getText().toString())
                        && !TextUtils.isEmpty(etTuibaojianshuTl.getText().toString())
                        && !TextUtils.isEmpty(etTuibaojianshuTl.getText().toString())) {
                    tvJingchengbOJianshu.setText((Integer.valueOf(etChengjiaoJianshu.getText().toString()) - Integer.valueOf(etTuibaojianshuTl.getText().toString())) + "");
                } else {
                    tvJingchengbOJianshu.setText("0");
                }
            }
        });
    }

    private void noEdit(EditText editText) {
        // Replaces empty text with "0" and leaves any other text unchanged.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            editText.setText("0");
        }
    }

    @OnClick({R.id.title_back, R.id.title_complete, R.id.btn_subment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Enables the same inputs that initView disabled and swaps the title button for the
            // submit button. type is unchanged, so putInfo still chooses the update URL and sends
            // the loaded id.
            case R.id.title_complete:
                etYeji.setEnabled(true);
                etChengjiaoYeji.setEnabled(true);
                etChengjiaoJianshu.setEnabled(true);
                etBodaliangWeidabiao.setEnabled(true);

                etTongshi.setEnabled(true);
                etTongCi.setEnabled(true);
                etTuibaojianshu.setEnabled(true);
                etTuibaoyeji.setEnabled(true);
                etChengbaojianshu.setEnabled(true);
                etChengbaobaofei.setEnabled(true);
                etJietonglvWeidabiao.setEnabled(true);
                etJietongliangWeidabiao.setEnabled(true);
                etChanjiehouZhudongcucheng1weidabiao.setEnabled(true);
                etJinriKaidanlv.setEnabled(true);
                etYueduleijikaidan.setEnabled(true);
                etTuibaojianshuTl.setEnabled(true);
                etTuibaoyejiTl.setEnabled(true);
                etJuntong.setEnabled(true);


                tvTitleComplete.setVisibility(View.GONE);
                btnSubment.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_subment:
                // With no stored identity, a submit tap does nothing.
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                    if (MyApplication.spUtil.get("identity").equals("TSR")) {

                        // Blocks only when all six TSR inputs are empty. Filling any one of them
                        // moves on to the etTongCi check.
                        if (TextUtils.isEmpty(etTongshi.getText().toString())
                                && TextUtils.isEmpty(etTongCi.getText().toString())
                                && TextUtils.isEmpty(etTuibaojianshu.getText().toString())
                                && TextUtils.isEmpty(etTuibaoyeji.getText().toString())
                                && TextUtils.isEmpty(etChengbaojianshu.getText().toString())
                                && TextUtils.isEmpty(etChengbaobaofei.getText().toString())
                                ) {
                            ToastUtil.showCompletedToast(context, "请填写指标");
                        } else if (!TextUtils.isEmpty(etTongCi.getText().toString())
                                && Integer.valueOf(etTongCi.getText().toString()) != 0) {
                            putInfo();
                        } else {
                            ToastUtil.showCompletedToast(context, "拨打量不能为0");
                        }


                    } else {
                        // Only these four TL fields count toward the empty check, and a TL submit
                        // has no further checks.
                        if (TextUtils.isEmpty(etYeji.getText().toString())
                                && TextUtils.isEmpty(etChengjiaoYeji.getText().toString())
                                && TextUtils.isEmpty(etChengjiaoJianshu.getText().toString())
                                && TextUtils.isEmpty(etBodaliangWeidabiao.getText().toString())) {
                            ToastUtil.showCompletedToast(context, "请填写指标");
                        } else {
                            putInfo();
                        }
                    }
                }
                break;
        }
    }

    /**
     * The caller must be an Activity, because of the cast. Request code 1 matches the setResult(1)
     * sent after a successful submit.
     */
    public static void startIntent(Context context, String time, String type) {
        Intent intent = new Intent(context, TSRActualDealActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        ((Activity) context).startActivityForResult(intent, 1);
    }
    /**
     * Used to open another user's record. userId and userType are passed on to getInfo, and
     * userType "1" also selects the TSR layout.
     */
    public static void startIntent(Context context, String time, String type, String userId,String userType) {
        Intent intent = new Intent(context, TSRActualDealActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        intent.putExtra("userId", userId);
        intent.putExtra("userType", userType);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    public void putInfo() {

        Map<String, String> map = new HashMap<String, String>();
        // The record is always posted under the stored account, even when a userId extra chose
        // whose record was loaded.
        map.put("userId", MyApplication.spUtil.get("account"));
        // userType is "1" by default and for TSR, "2" for TL, and "3" for UM or when the stored
        // studyTime equals "UM". TL and TSR are checked first, so those identities never reach the
        // studyTime lookup.
        String userTypeS = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                userTypeS = "2";

            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                userTypeS = "1";

            } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                userTypeS = "3";

            }
        }
        String url;
        // Only the add request omits id. An update carries the id that getInfo stored.
        if (!TextUtils.isEmpty(type) && type.equals("new")) {
            url = "http://203.0.113.10:8004/jt/kpi/addKpi";
        } else {
            url = "http://203.0.113.10:8004/jt/kpi/updateKpi";
            map.put("id", id);
        }
        map.put("userType", userTypeS);
        map.put("kpiTime", time);
        // Which kpi keys are filled depends on the stored identity alone. A userType "1" extra
        // that showed the TSR layout does not change this choice.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TSR"))
            {
                // Each empty field is sent as "0", so every key of the branch is always present in
                // the request.
                if (!TextUtils.isEmpty(etTongshi.getText().toString()))
                {
                    map.put("kpi1", etTongshi.getText().toString());
                } else {
                    map.put("kpi1", "0");
                }
                if (!TextUtils.isEmpty(etTongCi.getText().toString())) {
                    map.put("kpi2", etTongCi.getText().toString());
                } else {
                    map.put("kpi2", "0");
                }
                if (!TextUtils.isEmpty(etTuibaojianshu.getText().toString())) {
                    map.put("kpi3", etTuibaojianshu.getText().toString());
                } else {
                    map.put("kpi3", "0");
                }
                if (!TextUtils.isEmpty(etTuibaoyeji.getText().toString())) {
                    map.put("kpi4", etTuibaoyeji.getText().toString());
                } else {
                    map.put("kpi4", "0");
                }
                if (!TextUtils.isEmpty(etChengbaojianshu.getText().toString())) {
                    map.put("kpi5", etChengbaojianshu.getText().toString());
                } else {
                    map.put("kpi5", "0");
                }
                if (!TextUtils.isEmpty(etChengbaobaofei.getText().toString())) {
                    map.put("kpi6", etChengbaobaofei.getText().toString());
                } else {
                    map.put("kpi6", "0");
                }
                // The TSR branch has no kpi7. etJuntong goes out as kpi8, which is the key getInfo
                // reads it back from.
                if (!TextUtils.isEmpty(etJuntong.getText().toString())) {
                    map.put("kpi8", etJuntong.getText().toString());
                } else {
                    map.put("kpi8", "0");
                }

            } else {
                // The TL branch sends kpi1 to kpi11 in a fixed order that getInfo reads back in
                // the same order.
                if (!TextUtils.isEmpty(etYeji.getText().toString())) {
                    map.put("kpi1", etYeji.getText().toString());
                } else {
                    map.put("kpi1", "0");
                }
                if (!TextUtils.isEmpty(etChengjiaoYeji.getText().toString())) {
                    map.put("kpi2", etChengjiaoYeji.getText().toString());
                } else {
                    map.put("kpi2", "0");
                }
                if (!TextUtils.isEmpty(etChengjiaoJianshu.getText().toString())) {
                    map.put("kpi3", etChengjiaoJianshu.getText().toString());
                } else {
                    map.put("kpi3", "0");
                }
                if (!TextUtils.isEmpty(etBodaliangWeidabiao.getText().toString())) {
                    map.put("kpi4", etBodaliangWeidabiao.getText().toString());
                } else {
                    map.put("kpi4", "0");
                }

                if (!TextUtils.isEmpty(etJietonglvWeidabiao.getText().toString())) {
                    map.put("kpi5", etJietonglvWeidabiao.getText().toString());
                } else {
                    map.put("kpi5", "0");
                }
                if (!TextUtils.isEmpty(etJietongliangWeidabiao.getText().toString())) {
                    map.put("kpi6", etJietongliangWeidabiao.getText().toString());
                } else {
                    map.put("kpi6", "0");
                }
                if (!TextUtils.isEmpty(etChanjiehouZhudongcucheng1weidabiao.getText().toString())) {
                    map.put("kpi7", etChanjiehouZhudongcucheng1weidabiao.getText().toString());
                } else {
                    map.put("kpi7", "0");
                }

                if (!TextUtils.isEmpty(etJinriKaidanlv.getText().toString())) {
                    map.put("kpi8", etJinriKaidanlv.getText().toString());
                } else {
                    map.put("kpi8", "0");
                }

                if (!TextUtils.isEmpty(etYueduleijikaidan.getText().toString())) {
                    map.put("kpi9", etYueduleijikaidan.getText().toString());
                } else {
                    map.put("kpi9", "0");
                }

                if (!TextUtils.isEmpty(etTuibaojianshuTl.getText().toString())) {
                    map.put("kpi10", etTuibaojianshuTl.getText().toString());
                } else {
                    map.put("kpi10", "0");
                }

                if (!TextUtils.isEmpty(etTuibaoyejiTl.getText().toString())) {
                    map.put("kpi11", etTuibaoyejiTl.getText().toString());
                } else {
                    map.put("kpi11", "0");
                }
            }

        }
        // Gson turns the flat String map into JSON text, and the text is parsed into the
        // JSONObject that VolleyUtil posts.
        Gson gson = new Gson();
        String loginInfo = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(loginInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // Only the code field of the response is used here. Any code other than "0" leaves
                // the screen open with no message.
                TeamListInfo info = new Gson().fromJson(response.toString(), TeamListInfo.class);
                if (info.code.equals("0")) {
                    Intent intent = new Intent();
                    // Listeners for this broadcast action and the caller of startActivityForResult
                    // both learn of the change before the screen closes.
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
     * Queries the record for the chosen user, date and user type, then fills the inputs of the
     * shown layout.
     */
    public void getInfo() {
        Map<String, String> map = new HashMap<String, String>();
        // An empty or missing userId extra falls back to the stored account.
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        // The userType extra is sent as is. Without it, the type is derived from the identity by
        // the same mapping that putInfo uses.
        if (!TextUtils.isEmpty(userType)) {
            map.put("userType",userType);
        } else {
            String userTypeS = "1";
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                if (MyApplication.spUtil.get("identity").equals("TL")) {
                    userTypeS = "2";

                } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                    userTypeS = "1";

                } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                    userTypeS = "3";

                }
            }
            map.put("userType", userTypeS);
        }

        map.put("kpiTime", time);

        Gson gson = new Gson();

        String loginInfo = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(loginInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8004/jt/kpi/queryKpi", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                // Only code "0" fills the form. Any other code leaves the fields empty and id
                // null.
                if (info.code.equals("0")) {
                    id = info.response.id;
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                        // Uses the same choice as initView, so the filled fields are the visible
                        // ones. Each setText fires that field's watchers. etChengbaobaofei is set
                        // after the count fields, so its watcher computes the net per-piece value
                        // from final operands.
                        if (MyApplication.spUtil.get("identity").equals("TSR") || (!TextUtils.isEmpty(userType) && userType.equals("1"))) {
                            etTongshi.setText(info.response.kpi1);
                            etTongCi.setText(info.response.kpi2);
                            etTuibaojianshu.setText(info.response.kpi3);
                            etTuibaoyeji.setText(info.response.kpi4);
                            etChengbaojianshu.setText(info.response.kpi5);
                            etChengbaobaofei.setText(info.response.kpi6);
                            etJuntong.setText(info.response.kpi8);
                        } else {
                            // In this order, the etTuibaojianshuTl watcher sets the net count
                            // first, and then the etTuibaoyejiTl watcher at kpi11 sees both
                            // cancelled values and sets the cancelled per-piece value and the net
                            // amount last.
                            etYeji.setText(info.response.kpi1);
                            etChengjiaoYeji.setText(info.response.kpi2);
                            etChengjiaoJianshu.setText(info.response.kpi3);
                            etBodaliangWeidabiao.setText(info.response.kpi4);
                            etJietonglvWeidabiao.setText(info.response.kpi5);
                            etJietongliangWeidabiao.setText(info.response.kpi6);
                            etChanjiehouZhudongcucheng1weidabiao.setText(info.response.kpi7);
                            etJinriKaidanlv.setText(info.response.kpi8);
                            etYueduleijikaidan.setText(info.response.kpi9);
                            etTuibaojianshuTl.setText(info.response.kpi10);
                            etTuibaoyejiTl.setText(info.response.kpi11);
                        }
                    }

                }
            }
        });
    }

}
