/*
 * Shows one day's KPI figures for a user and lets them be created, viewed or edited, with the mode
 * taken from the "type" extra. onCreate reads the intent extras and calls initView. initView picks
 * the TSR or TL form section and wires text watchers that keep the derived averages and net
 * figures in step with the inputs. It also sets the title from "time" and, for every mode except
 * "new", disables the inputs and calls getInfo. getInfo posts the user and date to the query
 * endpoint, fills the form (which fires the watchers) and stores the record id that putInfo sends
 * when updating. putInfo maps the form fields to kpiN keys and, on response code "0", broadcasts a
 * refresh, sets result 1 and closes.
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
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:根据type做出 新增,修改，查看功能
 */

public class ActualDealActivity extends BaseActivity {

    @BindView(R.id.et_yeji)
    EditText etYeji;
    /**
     * Bound to view id et_jianshu. It is the dividend for etCengjiaoJIanjun, the minuend of
     * jingchengbaoyeji, and is sent as kpi2 by the TL form.
     */
    @BindView(R.id.et_jianshu)
    EditText etChengjiaoYeji;
    /**
     * Bound to view id et_jianjun. It is the divisor for etCengjiaoJIanjun, the minuend of
     * tvJingchengbOJianshu, and is sent as kpi3 by the TL form.
     */
    @BindView(R.id.et_jianjun)
    EditText etChengjiaoJianshu;
    @BindView(R.id.et_tuibaoyeji)
    EditText etTuibaoyejiTl;
    @BindView(R.id.et_tuibaojianshu)
    EditText etTuibaojianshuTl;
    /**
     * Read-only result of etChengjiaoJianshu minus etTuibaojianshuTl, e.g. 10 - 2 shows "8". Its
     * own watcher recomputes tvjingchengbaoJianjun whenever it changes.
     */
    @BindView(R.id.et_jingchengbaojianshu)
    TextView tvJingchengbOJianshu;
    /**
     * Mirrors the jingchengbaoyeji field; setting it fires the watcher that recomputes
     * tvjingchengbaoJianjun.
     */
    @BindView(R.id.et_jinghcengbaoyeji)
    TextView tvJingchengbaoYeji;
    @BindView(R.id.et_tongci)
    EditText etTongCi;
    @BindView(R.id.et_zhunkehu)
    EditText etZhunkhu;
    @BindView(R.id.et_shouli)
    EditText etShouli;
    @BindView(R.id.et_chengbaojianshu)
    EditText etChengbaojianshu;
    @BindView(R.id.et_chengbaobaofei)
    EditText etChengbaobaofei;
    @BindView(R.id.et_chengbaojianjun)
    EditText etChengbaojianjun;
    @BindView(R.id.et_studyspeedcnum)
    EditText etTongshi;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_complete)
    TextView tvTitleComplete;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.et_jinrikaidanlv)
    EditText etJinriKaidanlv;
    @BindView(R.id.et_yueduleijikaidan)
    EditText etYueduleijikaidan;
    /**
     * Shows etChengjiaoYeji divided by etChengjiaoJianshu to one decimal through df2, or "0.0"
     * from the watchers when an input is missing or zero.
     */
    @BindView(R.id.et_daykaidanlv)
    TextView etCengjiaoJIanjun;
    /**
     * Shows the integer quotient of etTuibaoyejiTl by etTuibaojianshuTl, or "0" when either is
     * empty or not positive.
     */
    @BindView(R.id.et_tuibaojianjun)
    TextView tvTuibaoJianjun;
    @BindView(R.id.btn_subment)
    Button btnSubment;
    @BindView(R.id.ll_tl)
    LinearLayout llTl;
    @BindView(R.id.ll_tsr)
    LinearLayout linTsr;
    /**
     * Shows the integer quotient of jingchengbaoyeji by tvJingchengbOJianshu; for 250 and 3 the
     * remainder is dropped and it shows "83".
     */
    @BindView(R.id.et_jingchengbaojianjun_tl)
    TextView tvjingchengbaoJianjun;
    /**
     * Mode from the intent: "new" allows direct entry, "noEdit" is read-only, and any other value
     * (including null) is view-then-edit.
     */
    private String type;
    private Context context = this;

    /**
     * At least one integer digit and exactly one decimal: 250 / 3 = 83.333… formats as "83.3", and
     * 0.25 as "0.3" under DecimalFormat's default half-even rounding.
     */
    private DecimalFormat df2 = new DecimalFormat("######0.0");

    /**
     * id is filled only by getInfo's response and is what putInfo sends to the update endpoint.
     * jingchengbaoyeji holds the net amount so watchers read it without re-parsing a view. time,
     * userId and userType come from the intent.
     */
    private String id, jingchengbaojianshu, jingchengbaoyeji, jietonglv, time,userId,userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_actual_deal);
        // Binding must happen before initView, because initView reads and configures the bound
        // views.
        ButterKnife.bind(this);

        type = getIntent().getStringExtra("type");
        time = getIntent().getStringExtra("time");
        // userId and userType are absent when the three-argument startIntent is used. In that case
        // they stay null, and the account and identity from MyApplication.spUtil are used instead.
        userId=getIntent().getStringExtra("userId");
        userType=getIntent().getStringExtra("userType");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("每日指标核查");

        // When no identity is stored, neither section's visibility is touched, so the layout's
        // defaults stay in effect.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            // The TSR section is used either when the logged-in identity is TSR or when the user
            // being viewed has userType "1". The same test is repeated in putInfo and getInfo, so
            // all three agree on which fields apply.
            if (MyApplication.spUtil.get("identity").equals("TSR")||(!TextUtils.isEmpty(userType)&&userType.equals("1"))) {
                llTl.setVisibility(View.GONE);
                linTsr.setVisibility(View.VISIBLE);
            } else {
                llTl.setVisibility(View.VISIBLE);
                linTsr.setVisibility(View.GONE);
            }
        }

        // Initial computation from whatever the inputs hold at setup time; e.g. 250 and 10 give
        // "25.0". Later changes are handled by the watchers below.
        if (!TextUtils.isEmpty(etChengjiaoJianshu.getText().toString()) && !TextUtils.isEmpty(etChengjiaoYeji.getText().toString())&&!etChengjiaoYeji.getText().toString().equals("0")) {

            etCengjiaoJIanjun.setText(df2.format((double)Double.valueOf(etChengjiaoYeji.getText().toString()) / (double)Integer.valueOf(etChengjiaoJianshu.getText().toString()))+"");
        }

        if (!TextUtils.isEmpty(etTuibaoyejiTl.getText().toString())&&!etTuibaoyejiTl.getText().toString().equals("0")) {
            // Integer division, so 250 / 3 shows "83".
            tvTuibaoJianjun.setText(Integer.valueOf(etTuibaoyejiTl.getText().toString()) / Integer.valueOf(etTuibaojianshuTl.getText().toString()) + "");
        }else {
            tvTuibaoJianjun.setText("0");
        }

        // Net count is the first count minus the second when both are present, the first alone
        // when only it is present, otherwise "0".
        if (!TextUtils.isEmpty(etChengjiaoJianshu.getText().toString()) && !TextUtils.isEmpty(etTuibaojianshuTl.getText().toString())) {
            tvJingchengbOJianshu.setText(Integer.valueOf(etChengjiaoJianshu.getText().toString()) - Integer.valueOf(etTuibaojianshuTl.getText().toString()) + "");

        } else if (!TextUtils.isEmpty(etChengjiaoJianshu.getText().toString())) {
            tvJingchengbOJianshu.setText(etChengjiaoJianshu.getText().toString());
        } else {
            tvJingchengbOJianshu.setText("0");
        }
        // Same three-way rule as the net count, applied to amounts, e.g. 500 - 120 gives "380";
        // stored in the field before being shown.
        if (!TextUtils.isEmpty(etChengjiaoYeji.getText().toString()) && !TextUtils.isEmpty(etTuibaoyejiTl.getText().toString())) {
            jingchengbaoyeji = (Integer.valueOf(etChengjiaoYeji.getText().toString()) - Integer.valueOf(etTuibaoyejiTl.getText().toString()) + "");
        } else if (!TextUtils.isEmpty(etChengjiaoYeji.getText().toString())) {
            jingchengbaoyeji = etChengjiaoYeji.getText().toString();

        } else {
            jingchengbaoyeji = "0";
        }
        tvJingchengbaoYeji.setText(jingchengbaoyeji);
        // Initial net average from the values just computed; "0" when the net amount is empty or
        // "0".
        if (!TextUtils.isEmpty(jingchengbaoyeji)&&!jingchengbaoyeji.equals("0")&&!TextUtils.isEmpty(tvJingchengbOJianshu.getText().toString())){
            tvjingchengbaoJianjun.setText(""+Integer.valueOf(jingchengbaoyeji)/Integer.valueOf(tvJingchengbOJianshu.getText().toString()));
        }else {
            tvjingchengbaoJianjun.setText("0");
        }

        // Fires whenever tvJingchengbaoYeji is set, which the etChengjiaoYeji and etTuibaoyejiTl
        // watchers do. The != 0 test on the net count makes it show "0" instead of dividing by
        // zero.
        tvJingchengbaoYeji.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(jingchengbaoyeji)&&!jingchengbaoyeji.equals("0")&&!TextUtils.isEmpty(tvJingchengbOJianshu.getText().toString())&&Integer.valueOf(tvJingchengbOJianshu.getText().toString())!=0) {
                    tvjingchengbaoJianjun.setText(""+Integer.valueOf(jingchengbaoyeji)/Integer.valueOf(tvJingchengbOJianshu.getText().toString()));
                }else {
                    tvjingchengbaoJianjun.setText("0");
                }
            }
        });
        // Twin of the watcher above, fired when the etChengjiaoJianshu or etTuibaojianshuTl
        // watchers set the net count, so the net average tracks both of its inputs.
        tvJingchengbOJianshu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (!TextUtils.isEmpty(jingchengbaoyeji)&&!jingchengbaoyeji.equals("0")&&!TextUtils.isEmpty(tvJingchengbOJianshu.getText().toString())&&Integer.valueOf(tvJingchengbOJianshu.getText().toString())!=0) {
                    tvjingchengbaoJianjun.setText(""+Integer.valueOf(jingchengbaoyeji)/Integer.valueOf(tvJingchengbOJianshu.getText().toString()));
                }else {
                    tvjingchengbaoJianjun.setText("0");
                }
            }
        });
        // Changing etChengjiaoJianshu updates the average here and the net count below. Setting
        // the net count then triggers the watcher on tvJingchengbOJianshu, which chains to the net
        // average.
        etChengjiaoJianshu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both values must be non-empty and non-zero; otherwise the average shows "0.0".
                if (!TextUtils.isEmpty(etChengjiaoJianshu.getText().toString()) && !TextUtils.isEmpty(etChengjiaoYeji.getText().toString())&&Integer.valueOf(etChengjiaoYeji.getText().toString())!=0 &&Integer.valueOf(etChengjiaoJianshu.getText().toString())!=0) {
                    etCengjiaoJIanjun.setText(df2.format((double)Double.valueOf(etChengjiaoYeji.getText().toString()) / (double)Integer.valueOf(etChengjiaoJianshu.getText().toString()))+ "");
                }else {
                    etCengjiaoJIanjun.setText("0.0");
                }

                if (!TextUtils.isEmpty(etChengjiaoJianshu.getText().toString()) && !TextUtils.isEmpty(etTuibaojianshuTl.getText().toString())) {
                    tvJingchengbOJianshu.setText(Integer.valueOf(etChengjiaoJianshu.getText().toString()) - Integer.valueOf(etTuibaojianshuTl.getText().toString()) + "");

                } else if (!TextUtils.isEmpty(etChengjiaoJianshu.getText().toString())) {
                    tvJingchengbOJianshu.setText(etChengjiaoJianshu.getText().toString());
                } else {
                    tvJingchengbOJianshu.setText("0");
                }
            }
        });
        // Changing etChengjiaoYeji updates the average and the net amount. Setting
        // tvJingchengbaoYeji then chains to the net-average watcher.
        etChengjiaoYeji.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Requires a positive count, so a count of "0" or a negative one yields "0.0"
                // rather than a division by zero.
                if (!TextUtils.isEmpty(etChengjiaoJianshu.getText().toString())&&!etChengjiaoJianshu.getText().toString().equals("0") && !TextUtils.isEmpty(etChengjiaoYeji.getText().toString())&&Integer.valueOf(etChengjiaoJianshu.getText().toString())>0) {
                    etCengjiaoJIanjun.setText(df2.format((double)Double.valueOf(etChengjiaoYeji.getText().toString()) / (double)Integer.valueOf(etChengjiaoJianshu.getText().toString())) + "");
                }else {
                    etCengjiaoJIanjun.setText("0.0");
                }

                // The field is updated before the view so that the tvJingchengbaoYeji watcher,
                // which reads the field, sees the new value.
                if (!TextUtils.isEmpty(etChengjiaoYeji.getText().toString()) && !TextUtils.isEmpty(etTuibaoyejiTl.getText().toString())) {
                    jingchengbaoyeji = (Integer.valueOf(etChengjiaoYeji.getText().toString()) - Integer.valueOf(etTuibaoyejiTl.getText().toString()) + "");
                } else if (!TextUtils.isEmpty(etChengjiaoYeji.getText().toString())) {
                    jingchengbaoyeji = etChengjiaoYeji.getText().toString();

                } else {
                    jingchengbaoyeji = "0";
                }
                tvJingchengbaoYeji.setText(jingchengbaoyeji);
            }
        });

        // Changing etTuibaoyejiTl updates its own average and the net amount.
        etTuibaoyejiTl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Both values must be non-empty, not "0" and positive; e.g. 300 and 4 show "75",
                // and 300 with 0 shows "0".
                if (!TextUtils.isEmpty(editable.toString().trim()) && !editable.toString().equals("0")&&!TextUtils.isEmpty(etTuibaojianshuTl.getText().toString().trim())&&!etTuibaojianshuTl.getText().toString().equals("0")&&Integer.valueOf(editable.toString().trim())>0&&Integer.valueOf(etTuibaojianshuTl.getText().toString())>0) {
                    tvTuibaoJianjun.setText(Integer.valueOf(etTuibaoyejiTl.getText().toString()) / Integer.valueOf(etTuibaojianshuTl.getText().toString()) + "");
                }else {
                    tvTuibaoJianjun.setText("0");
                }

                // Recomputes the net amount with the new value; the setText below fires the
                // net-average watcher.
                if (!TextUtils.isEmpty(etChengjiaoYeji.getText().toString()) && !TextUtils.isEmpty(etTuibaoyejiTl.getText().toString())) {
                    jingchengbaoyeji = (Integer.valueOf(etChengjiaoYeji.getText().toString()) - Integer.valueOf(etTuibaoyejiTl.getText().toString()) + "");
                } else if (!TextUtils.isEmpty(etChengjiaoYeji.getText().toString())) {
                    jingchengbaoyeji = etChengjiaoYeji.getText().toString();
                } else {
                    jingchengbaoyeji = "0";
                }
                tvJingchengbaoYeji.setText(jingchengbaoyeji);
            }
        });

        // Changing etTuibaojianshuTl updates its average and the net count.
        etTuibaojianshuTl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (!TextUtils.isEmpty(etTuibaoyejiTl.getText().toString())&&!etTuibaoyejiTl.getText().toString().equals("0")&&Integer.valueOf(etTuibaoyejiTl.getText().toString())>0&& !TextUtils.isEmpty(etTuibaojianshuTl.getText().toString())&&Integer.valueOf(etTuibaojianshuTl.getText().toString())>0) {
                    tvTuibaoJianjun.setText(Integer.valueOf(etTuibaoyejiTl.getText().toString()) / Integer.valueOf(etTuibaojianshuTl.getText().toString()) + "");

                }else {
                    tvTuibaoJianjun.setText("0");

                }
                // Recomputes the net count; setting it fires the tvJingchengbOJianshu watcher,
                // which refreshes the net average.
                if (!TextUtils.isEmpty(tvJingchengbOJianshu.getText().toString())&&!TextUtils.isEmpty(etChengjiaoJianshu.getText().toString()) && !TextUtils.isEmpty(etTuibaojianshuTl.getText().toString()) && !TextUtils.isEmpty(etTuibaojianshuTl.getText().toString())) {
                    tvJingchengbOJianshu.setText(Integer.valueOf(etChengjiaoJianshu.getText().toString()) - Integer.valueOf(etTuibaojianshuTl.getText().toString()) + "");

                } else if (!TextUtils.isEmpty(etChengjiaoJianshu.getText().toString())) {
                    tvJingchengbOJianshu.setText(etChengjiaoJianshu.getText().toString());
                } else {
                    tvJingchengbOJianshu.setText("0");
                }
            }
        });

        // "time" is expected as yyyy-MM-dd. If it is missing or fails to parse, the title keeps
        // the text set at the top of initView.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;

        if (!TextUtils.isEmpty(time)){
            try {
                date1 = sdf.parse(time);
                title.setText(TimeUtil.getTimeByMMEDDNOyhm(date1.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }


        // "new" only reveals the submit button; no data is loaded, so id stays null.
        if (!TextUtils.isEmpty(type) && type.equals("new")) {
            btnSubment.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(type) && type.equals("noEdit")) {
            // The read-only mode disables every input and, unlike the edit mode, does not reveal
            // tvTitleComplete, which is the only shown way to re-enable them.
            etYeji.setEnabled(false);
            etTongshi.setEnabled(false);
            etTongCi.setEnabled(false);
            etZhunkhu.setEnabled(false);
            etShouli.setEnabled(false);
            etChengbaojianshu.setEnabled(false);
            etChengbaobaofei.setEnabled(false);
            etChengbaojianjun.setEnabled(false);
            etChengjiaoYeji.setEnabled(false);
            etChengjiaoJianshu.setEnabled(false);
            etJinriKaidanlv.setEnabled(false);
            etYueduleijikaidan.setEnabled(false);
            etTuibaojianshuTl.setEnabled(false);
            etTuibaoyejiTl.setEnabled(false);
            // getInfo is called after all watchers are registered. Its response's setText calls
            // therefore propagate into the derived views.
            getInfo();
        } else {
            // The edit mode starts read-only; the inputs become editable only after the title's
            // complete button is pressed.
            etYeji.setEnabled(false);
            etTongshi.setEnabled(false);
            etTongCi.setEnabled(false);
            etZhunkhu.setEnabled(false);
            etShouli.setEnabled(false);
            etChengbaojianshu.setEnabled(false);
            etChengbaobaofei.setEnabled(false);
            etChengbaojianjun.setEnabled(false);
            etChengjiaoYeji.setEnabled(false);
            etChengjiaoJianshu.setEnabled(false);
            etJinriKaidanlv.setEnabled(false);
            etYueduleijikaidan.setEnabled(false);
            etTuibaojianshuTl.setEnabled(false);
            etTuibaoyejiTl.setEnabled(false);
            tvTitleComplete.setVisibility(View.VISIBLE);
            tvTitleComplete.setText("修改");
            getInfo();
        }
    }

    /**
     * Handles the three clickable views bound by ButterKnife.
     */
    @OnClick({R.id.title_complete, R.id.title_back,R.id.btn_subment})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.title_complete:
                // Switches from viewing to editing: re-enables all inputs, hides the edit button
                // and reveals submit.
                etYeji.setEnabled(true);
                etTongshi.setEnabled(true);
                etTongCi.setEnabled(true);
                etZhunkhu.setEnabled(true);
                etShouli.setEnabled(true);
                etChengbaojianshu.setEnabled(true);
                etChengbaobaofei.setEnabled(true);
                etChengbaojianjun.setEnabled(true);
                etChengjiaoYeji.setEnabled(true);
                etChengjiaoJianshu.setEnabled(true);
                etJinriKaidanlv.setEnabled(true);
                etYueduleijikaidan.setEnabled(true);
                etTuibaojianshuTl.setEnabled(true);
                etTuibaoyejiTl.setEnabled(true);
                tvTitleComplete.setVisibility(View.GONE);
                btnSubment.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_subment:
                // With no stored identity the submit click does nothing.
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                    if (MyApplication.spUtil.get("identity").equals("TSR")) {
                        // A TSR submit needs at least one of its seven fields filled; otherwise it
                        // only shows a toast. Other identities submit directly, since putInfo
                        // replaces their empty fields with "0".
                        if (TextUtils.isEmpty(etTongshi.getText().toString()) && TextUtils.isEmpty(etTongCi.getText().toString()) && TextUtils.isEmpty(etZhunkhu.getText().toString()) && TextUtils.isEmpty(etShouli.getText().toString()) && TextUtils.isEmpty(etChengbaojianshu.getText().toString()) && TextUtils.isEmpty(etChengbaobaofei.getText().toString()) && TextUtils.isEmpty(etChengbaojianjun.getText().toString())) {
                            ToastUtil.showCompletedToast(context, "请填写指标");
                        } else {
                            putInfo();

                        }
                    } else {
                        putInfo();
                    }
                }
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * The context must be an Activity, because the result is requested through the cast with
     * request code 1. userId and userType are not passed, so the screen acts for the logged-in
     * account.
     */
    public static void startIntent(Context mConect, String time, String type) {
        Intent intent = new Intent(mConect, ActualDealActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        ((Activity) mConect).startActivityForResult(intent, 1);
    }
    /**
     * Same as above, but acts for another user: the supplied userId and userType override the
     * stored account and identity in both the query and the submit.
     */
    public static void startIntent(Context mConect, String time, String type,String userId,String userType) {
        Intent intent = new Intent(mConect, ActualDealActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        intent.putExtra("userId", userId);
        intent.putExtra("userType", userType);
        ((Activity) mConect).startActivityForResult(intent, 1);
    }

    public void putInfo() {
        Map<String, String> params = new HashMap<String, String>();

        // The explicit userId from the intent takes precedence over the stored account.
        params.put("userId", !TextUtils.isEmpty(userId) ? userId : MyApplication.spUtil.get("account"));
        // Maps the stored identity to a userType code: TL is "2", TSR is "1", UM (or a stored
        // studyTime of "UM") is "3", and anything else stays "1".
        String identy="1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                identy="2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                identy="1";
            } else if (MyApplication.spUtil.get("identity").equals("UM")||MyApplication.spUtil.get("studyTime").equals("UM")) {
                identy="3";
            }
        }
        String putUrl;
        // "new" posts to the add endpoint. Every other mode posts to the update endpoint with the
        // id loaded by getInfo; if that response has not arrived yet, id is still null.
        if (!TextUtils.isEmpty(type) && type.equals("new")) {
            putUrl = "http://203.0.113.10:8004/jt/kpi/addKpi";
        } else {
            putUrl = "http://203.0.113.10:8004/jt/kpi/updateKpi";
            params.put("id", id);
        }
        // An intent userType overrides the code derived from identity.
        params.put("userType", !TextUtils.isEmpty(userType) ? userType : identy);
        params.put("kpiTime", time);
        // Section choice mirrors initView so the keys match the visible fields. The TSR fields are
        // sent as typed, so unfilled ones go out as empty strings.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TSR")||(!TextUtils.isEmpty(userType)&&userType.equals("1"))) {
                params.put("kpi1", etTongshi.getText().toString());
                params.put("kpi2", etTongCi.getText().toString());
                params.put("kpi3", etZhunkhu.getText().toString());
                params.put("kpi4", etShouli.getText().toString());
                params.put("kpi5", etChengbaojianshu.getText().toString());
                params.put("kpi6", etChengbaobaofei.getText().toString());
                params.put("kpi7", etChengbaojianjun.getText().toString());
            } else {
                // In the TL section every empty field is sent as "0", so the server never receives
                // an empty value for these keys.
                if (!TextUtils.isEmpty(etYeji.getText().toString())) {
                    params.put("kpi1", etYeji.getText().toString());
                } else {
                    params.put("kpi1", "0");
                }
                if (!TextUtils.isEmpty(etChengjiaoYeji.getText().toString())) {
                    params.put("kpi2", etChengjiaoYeji.getText().toString());
                } else {
                    params.put("kpi2", "0");
                }
                if (!TextUtils.isEmpty(etChengjiaoJianshu.getText().toString())) {
                    params.put("kpi3", etChengjiaoJianshu.getText().toString());
                } else {
                    params.put("kpi3", "0");
                }
                if (!TextUtils.isEmpty(etJinriKaidanlv.getText().toString())) {
                    params.put("kpi4", etJinriKaidanlv.getText().toString());
                } else {
                    params.put("kpi4", "0");
                }
                if (!TextUtils.isEmpty(etYueduleijikaidan.getText().toString())) {
                    params.put("kpi5", etYueduleijikaidan.getText().toString());
                } else {
                    params.put("kpi5", "0");
                }

                // Note the key order: etTuibaoyejiTl goes to kpi11 and etTuibaojianshuTl to kpi10.
                // getInfo reads them back the same way.
                if (!TextUtils.isEmpty(etTuibaoyejiTl.getText().toString())) {
                    params.put("kpi11", etTuibaoyejiTl.getText().toString());
                } else {
                    params.put("kpi11", "0");
                }
                if (!TextUtils.isEmpty(etTuibaojianshuTl.getText().toString())) {
                    params.put("kpi10", etTuibaojianshuTl.getText().toString());
                } else {
                    params.put("kpi10", "0");
                }


            }
        }

        // The map is turned into a JSON string and then into a JSONObject, because
        // VolleyUtil.postJsonLis takes a JSONObject. The result is kept in myJsonObject.
        String json= new Gson().toJson(params);
        LogUtil.i("json==" + json);
        try {
            myJsonObject=new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context,putUrl,myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String jsonstr) {
                Log.i("aa", "post请求成功" + jsonstr);
                Gson gson = new Gson();
                TeamListInfo teamInfo = gson.fromJson(jsonstr.toString(), TeamListInfo.class);
                // Only code "0" triggers any action. Any other code leaves the screen open with no
                // message.
                if (teamInfo.code.equals("0")){
                    Intent b = new Intent();
                    // A broadcast with action "refush_performancetracking" is sent before
                    // finishing, so any receiver registered for that action can reload.
                    b.setAction("refush_performancetracking");
                    sendBroadcast(b);
                    ToastUtil.showCompletedToast(context, "提交成功");
                    // Result code 1 is returned to the caller that started this screen with
                    // request code 1.
                    setResult(1);
                    finish();
                }
            }
        });
    }

    /**
     * Loads the stored KPI record for userId, userType and kpiTime, using the same defaults as
     * putInfo.
     */
    public void getInfo() {
        Map<String, String> params = new HashMap<String, String>();

        if (!TextUtils.isEmpty(userId)){
            params.put("userId", userId);
        }else {
            params.put("userId", MyApplication.spUtil.get("account"));
        }

        if (!TextUtils.isEmpty(userType)){
            params.put("userType", userType);
        }else {
            // Same identity-to-code mapping as in putInfo, so the query matches the record that a
            // submit would write.
            String userTypeCode="1";
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                if (MyApplication.spUtil.get("identity").equals("TL")) {
                    userTypeCode="2";
                } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                    userTypeCode="1";
                } else if (MyApplication.spUtil.get("identity").equals("UM")||MyApplication.spUtil.get("studyTime").equals("UM")) {
                    userTypeCode="3";
                }
            }

            params.put("userType", userTypeCode);
        }
        // time is sent as received, without parsing, so it must already be in the form the server
        // stores.
        params.put("kpiTime", time);

        String json = new Gson().toJson(params);
        try {
            myJsonObject=new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8004/jt/kpi/queryKpi",myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String jsonstr) {
                Log.i("aa", "post请求成功" + jsonstr);
                Gson gson = new Gson();
                TeamInfo teamInfo = gson.fromJson(jsonstr.toString(), TeamInfo.class);
                // Only a response with code "0" fills the form. Otherwise the inputs keep their
                // current contents and id stays unset.
                if (teamInfo.code.equals("0")) {
                    // Saving id here is what lets a later putInfo in edit mode target the existing
                    // record.
                    id = teamInfo.response.id;
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                        // The server's kpi1..kpi7 fill whichever section initView showed. Each
                        // setText on a watched input fires the derived-value watchers.
                        if (MyApplication.spUtil.get("identity").equals("TSR")||(!TextUtils.isEmpty(userType)&&userType.equals("1"))) {
                            etTongshi.setText(teamInfo.response.kpi1);
                            etTongCi.setText(teamInfo.response.kpi2);
                            etZhunkhu.setText(teamInfo.response.kpi3);

                            etShouli.setText(teamInfo.response.kpi4);
                            etChengbaojianshu.setText(teamInfo.response.kpi5);
                            etChengbaobaofei.setText(teamInfo.response.kpi6);
                            etChengbaojianjun.setText(teamInfo.response.kpi7);
                        } else {
                            etYeji.setText(teamInfo.response.kpi1);
                            etChengjiaoYeji.setText(teamInfo.response.kpi2);
                            etChengjiaoJianshu.setText(teamInfo.response.kpi3);
                            etJinriKaidanlv.setText(teamInfo.response.kpi4);
                            etYueduleijikaidan.setText(teamInfo.response.kpi5);
                            // kpi11 is preferred and kpi6 is the fallback; if both are empty the
                            // field is left unchanged.
                            if (!TextUtils.isEmpty(teamInfo.response.kpi11)) {
                                etTuibaoyejiTl.setText(teamInfo.response.kpi11);
                            } else if (!TextUtils.isEmpty(teamInfo.response.kpi6)) {
                                etTuibaoyejiTl.setText(teamInfo.response.kpi6);
                            }

                            // kpi10 is preferred and kpi7 is the fallback, matching the kpi10 key
                            // that putInfo writes for this field.
                            if (!TextUtils.isEmpty(teamInfo.response.kpi10)) {
                                etTuibaojianshuTl.setText(teamInfo.response.kpi10);
                            } else if (!TextUtils.isEmpty(teamInfo.response.kpi7)) {
                                etTuibaojianshuTl.setText(teamInfo.response.kpi7);
                            }
                        }
                    }
                }
            }
        });

    }
}
