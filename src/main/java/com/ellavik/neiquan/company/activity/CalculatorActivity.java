/*
 * Runs a live calculator chain over five EditTexts, recomputing derived counts in TextViews as the
 * user types. etYeji divided by etJianjun gives jianshu. jianshu divided by the percentage in
 * etChengjiaolv gives jietongliang, and that divided by the percentage in etJietonglv gives
 * bodaliang. bodaliang and jietongliang divided by etGonngzuoTianshu give the two per-day views.
 * Each derived value is stored in a String field before its TextView is set, because setting
 * tvJieTOnglaing or tvBodaliang fires the watchers registered on those views, which read the
 * fields to push the change one step further down.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.company.R;

import java.text.DecimalFormat;

/**
 * Screen opened through startIntent; the title back arrow closes it, and every other behaviour
 * comes from the watchers installed in initView.
 */
public class CalculatorActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.et_dachengyeji)
    EditText etYeji;//大成业绩
    @BindView(R.id.et_jianjun)
    EditText etJianjun;//件均
    @BindView(R.id.tv_jianshu)
    TextView tvJianshu;//件数
    @BindView(R.id.et_chengjiaolv)
    EditText etChengjiaolv;//成交率
    /**
     * Besides showing jietongliang, this view drives two watchers, one for bodaliang and one for
     * per-day connected calls, each time its text is set.
     */
    @BindView(R.id.tv_jietongliang)
    TextView tvJieTOnglaing;//接通量
    @BindView(R.id.et_jietonglv)
    EditText etJietonglv;//接通率
    /**
     * Setting this view's text triggers the watcher that recomputes the per-day dialled count.
     */
    @BindView(R.id.tv_bodaliang)
    TextView tvBodaliang;//拨打量
    @BindView(R.id.et_gongzuotianshu)
    EditText etGonngzuoTianshu;//工作天数
    @BindView(R.id.tv_tianjietongliang)
    TextView tvTianJIetongliang;//接通量/天
    @BindView(R.id.tv_tianbodaliang)
    TextView tvTianBodaliang;//拨打量/天

    private Context context = this;
    /**
     * The pattern has no fraction digits and no grouping separator, so a double quotient is
     * rounded to a whole number (half-even by default), e.g. a value just under 165 becomes "165".
     * The output also stays parseable by Integer.valueOf further down the chain.
     */
    private DecimalFormat df2 = new DecimalFormat("######0");//取整

    /**
     * Intermediate results are kept as decimal strings and start null. TextUtils.isEmpty treats
     * null like empty, so downstream watchers fall back to "0" until an upstream value has been
     * computed.
     */
    private String jianshu;//件数
    private String jietongliang;//接通量
    private String bodaliang;//拨打量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_calcultator_tsr);
        // Binding must happen before initView, which dereferences the bound views straight away.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("收入计算器");
        etJianjun.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or zero in either operand short-circuits to zero, which also keeps the
                // integer division below from dividing by zero.
                if (TextUtils.isEmpty(etJianjun.getText().toString())
                        || TextUtils.isEmpty(etYeji.getText().toString())
                        || Integer.valueOf(etYeji.getText().toString()) == 0
                        || Integer.valueOf(etJianjun.getText().toString()) == 0) {//如果大成业绩或件均为空或者0
                    jianshu = "0";
                    tvJianshu.setText("0" + "件");
                } else {
                    // Integer division drops the remainder: 10000 / 300 gives 33.
                    jianshu = "" + ((Integer.valueOf(etYeji.getText().toString()))
                            / (Integer.valueOf(etJianjun.getText().toString())));
                    tvJianshu.setText(jianshu + "件");
                }
                // The lone "." check keeps Double.valueOf from receiving a bare decimal point
                // while the rate is still being typed. A zero rate is caught here so the division
                // below never divides by zero.
                if (TextUtils.isEmpty(jianshu)
                        || TextUtils.isEmpty(etChengjiaolv.getText().toString())
                        || ".".equals(etChengjiaolv.getText().toString())
                        || Integer.valueOf(jianshu) == 0
                        || Double.valueOf(etChengjiaolv.getText().toString()) == 0) {
                    jietongliang = "0";
                    tvJieTOnglaing.setText("0" + "通");
                } else {
                    // The rate is a percentage, so it is divided by 100 first: 33 / (20 / 100) is
                    // about 165, formatted to "165".
                    jietongliang = "" + df2.format((Integer.valueOf(jianshu)) / (Double.valueOf(etChengjiaolv.getText().toString()) / 100));
                    // This setText fires both watchers on tvJieTOnglaing, and they use the
                    // jietongliang value stored just above.
                    tvJieTOnglaing.setText(jietongliang + "通");
                }
            }
        });
        // Repeats the two steps of the etJianjun watcher, since a change to either operand of the
        // deal count has to flow down the same way.
        etYeji.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etJianjun.getText().toString())
                        || TextUtils.isEmpty(etYeji.getText().toString())
                        || Integer.valueOf(etYeji.getText().toString()) == 0
                        || Integer.valueOf(etJianjun.getText().toString()) == 0) {//如果大成业绩或件均为空或者0
                    jianshu = "0";
                    tvJianshu.setText("0" + "件");
                } else {
                    jianshu = "" + ((Integer.valueOf(etYeji.getText().toString()))
                            / (Integer.valueOf(etJianjun.getText().toString())));
                    tvJianshu.setText(jianshu + "件");
                }
                if (TextUtils.isEmpty(jianshu)
                        || TextUtils.isEmpty(etChengjiaolv.getText().toString())
                        || ".".equals(etChengjiaolv.getText().toString())
                        || Integer.valueOf(jianshu) == 0
                        || Double.valueOf(etChengjiaolv.getText().toString()) == 0) {
                    jietongliang = "0";
                    tvJieTOnglaing.setText("0" + "通");
                } else {
                    jietongliang = "" + df2.format((Integer.valueOf(jianshu)) / (Double.valueOf(etChengjiaolv.getText().toString()) / 100));
                    tvJieTOnglaing.setText(jietongliang + "通");
                }
            }
        });
        // A rate change leaves jianshu as stored and recomputes the chain from jietongliang
        // downward.
        etChengjiaolv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(jianshu)
                        || TextUtils.isEmpty(etChengjiaolv.getText().toString())
                        || ".".equals(etChengjiaolv.getText().toString())
                        || Integer.valueOf(jianshu) == 0
                        || Double.valueOf(etChengjiaolv.getText().toString()) == 0) {
                    jietongliang = "0";
                    tvJieTOnglaing.setText("0" + "通");
                } else {
                    jietongliang = "" + df2.format((Integer.valueOf(jianshu)) / (Double.valueOf(etChengjiaolv.getText().toString()) / 100));
                    tvJieTOnglaing.setText(jietongliang + "通");
                }
                // The setText just above already triggered the tvJieTOnglaing watcher, so with the
                // same inputs bodaliang is computed a second time here.
                if (TextUtils.isEmpty(jietongliang)
                        || TextUtils.isEmpty(etJietonglv.getText().toString())
                        || Integer.valueOf(jietongliang) == 0
                        || Double.valueOf(etJietonglv.getText().toString()) == 0) {
                    bodaliang = "0";
                    tvBodaliang.setText("0" + "通");
                } else {
                    // Worked example: jietongliang 165 with a 30 percent connect rate gives 165 /
                    // 0.3, about 550, formatted to "550".
                    bodaliang = "" + df2.format((Integer.valueOf(jietongliang)) / (Double.valueOf(etJietonglv.getText().toString()) / 100));
                    tvBodaliang.setText(bodaliang + "通");
                }
            }
        });
        // Carries a new jietongliang on to bodaliang. Setting tvBodaliang then lets that view's
        // own watcher update the per-day dialled count.
        tvJieTOnglaing.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(jietongliang)
                        || TextUtils.isEmpty(etJietonglv.getText().toString())
                        || Integer.valueOf(jietongliang) == 0
                        || Double.valueOf(etJietonglv.getText().toString()) == 0) {
                    bodaliang = "0";
                    tvBodaliang.setText("0" + "通");
                } else {
                    bodaliang = "" + df2.format((Integer.valueOf(jietongliang)) / (Double.valueOf(etJietonglv.getText().toString()) / 100));
                    tvBodaliang.setText(bodaliang + "通");
                }
            }
        });
        // Only bodaliang depends on the connect rate, so this watcher starts the recomputation
        // there.
        etJietonglv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(jietongliang)
                        || TextUtils.isEmpty(etJietonglv.getText().toString())
                        || Integer.valueOf(jietongliang) == 0
                        || Double.valueOf(etJietonglv.getText().toString()) == 0) {
                    bodaliang = "0";
                    tvBodaliang.setText("0" + "通");
                } else {
                    bodaliang = "" + df2.format((Integer.valueOf(jietongliang)) / (Double.valueOf(etJietonglv.getText().toString()) / 100));
                    tvBodaliang.setText(bodaliang + "通");
                }
            }
        });
        // Reads the bodaliang field rather than this view's text, because the text carries the 通
        // suffix and would not parse as an integer.
        tvBodaliang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(bodaliang)
                        || TextUtils.isEmpty(etGonngzuoTianshu.getText().toString())
                        || Integer.valueOf(bodaliang) == 0
                        || Integer.valueOf(etGonngzuoTianshu.getText().toString()) == 0) {
                    tvTianBodaliang.setText("0" + "通");
                } else {
                    // Integer division by working days: 550 dialled calls over 22 days shows 25通.
                    tvTianBodaliang.setText((Integer.valueOf(bodaliang)) / (Integer.valueOf(etGonngzuoTianshu.getText().toString())) + "通");
                }
            }
        });
        // A second watcher on the same view, run on every text change alongside the one above;
        // this one updates the per-day connected calls.
        tvJieTOnglaing.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(jietongliang)
                        || TextUtils.isEmpty(etGonngzuoTianshu.getText().toString())
                        || Integer.valueOf(jietongliang) == 0
                        || Integer.valueOf(etGonngzuoTianshu.getText().toString()) == 0) {
                    tvTianJIetongliang.setText("0" + "通");
                } else {
                    // 165 connected calls over 22 days gives 7, with the remainder dropped.
                    tvTianJIetongliang.setText((Integer.valueOf(jietongliang)) / (Integer.valueOf(etGonngzuoTianshu.getText().toString())) + "通");
                }
            }
        });
        // Working days feed only the two per-day views, so both are recomputed here from the
        // stored fields.
        etGonngzuoTianshu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(bodaliang)
                        || TextUtils.isEmpty(etGonngzuoTianshu.getText().toString())
                        || Integer.valueOf(bodaliang) == 0
                        || Integer.valueOf(etGonngzuoTianshu.getText().toString()) == 0) {
                    tvTianBodaliang.setText("0" + "通");
                } else {
                    tvTianBodaliang.setText((Integer.valueOf(bodaliang)) / (Integer.valueOf(etGonngzuoTianshu.getText().toString())) + "通");
                }
                if (TextUtils.isEmpty(jietongliang)
                        || TextUtils.isEmpty(etGonngzuoTianshu.getText().toString())
                        || Integer.valueOf(jietongliang) == 0
                        || Integer.valueOf(etGonngzuoTianshu.getText().toString()) == 0) {
                    tvTianJIetongliang.setText("0" + "通");
                } else {
                    tvTianJIetongliang.setText((Integer.valueOf(jietongliang)) / (Integer.valueOf(etGonngzuoTianshu.getText().toString())) + "通");
                }
            }
        });
    }

    /**
     * Bound only to the back arrow. Finishing the activity discards every entered value, since
     * nothing is saved.
     */
    @OnClick({R.id.title_back})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.title_back) {
            finish();
        }
    }

    /**
     * The context is cast to Activity before starting, so callers must pass an Activity, not
     * another kind of Context.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, CalculatorActivity.class);
        ((Activity) context).startActivity(intent);
    }

}
