/*
 * Runs a five-step form that turns a monthly income goal into call targets and then posts the
 * whole plan. The content field holds the current step: btn_next saves the shown input as
 * read-only text and opens the next section, and btn_top steps back and makes that step editable
 * again. From the piece count, the closing rate, the connect rate and the day count the code
 * derives connected calls, outbound calls and per-day figures, and rate edits run the same chain
 * again. Popup views either work out a rate from two numbers or pick working days on a calendar.
 * postSave sends the result and moves on when the reply code is "0".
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.calendar.lvcalendar.DatePickerController;
import com.ellavik.neiquan.company.calendar.lvcalendar.DayPickerView;
import com.ellavik.neiquan.company.calendar.lvcalendar.SimpleMonthAdapter;
import com.ellavik.neiquan.company.info.DaysInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for both the bound views and the popup buttons, and as the
 * calendar controller for the working-days popup.
 */
public class CustomTargetActivity extends BaseActivity implements View.OnClickListener, DatePickerController {
    @BindView(R.id.title_title)
    TextView title;      //标题
    @BindView(R.id.title_back)
    ImageView back;      //返回
    @BindView(R.id.ll_shouru)
    LinearLayout llShouru;
    @BindView(R.id.ll_yeji)
    LinearLayout llYeji;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.rl_days)
    RelativeLayout rlDays;
    @BindView(R.id.ll_days)
    LinearLayout llDays;
    @BindView(R.id.ll_jianjun)
    LinearLayout llJianjun;
    @BindView(R.id.ll_jianjun_two)
    LinearLayout lletJianjun;
    @BindView(R.id.ll_month_decompose)
    LinearLayout llMonthDecompose;
    @BindView(R.id.btn_top)
    Button btnTop;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_chengjiaolv)
    EditText etChengjiaolv;
    @BindView(R.id.tv_jietonglv)
    EditText etJietonglv;
    @BindView(R.id.tv_jianjun)
    TextView tvJianjun;
    @BindView(R.id.tv_jianshu)
    TextView tvJianshu;
    @BindView(R.id.et_yeji)
    EditText etYeji;
    @BindView(R.id.tv_yeji)
    TextView tvYeji;
    @BindView(R.id.et_shouru)
    EditText etShouru;
    @BindView(R.id.tv_shouru)
    TextView tvShouru;
    @BindView(R.id.et_jianjun)
    EditText etJianjun;
    @BindView(R.id.tv_month_jietongliang)
    TextView tvJietongliang;
    @BindView(R.id.tv_month_chengjiao)
    EditText tvChengjiao;
    @BindView(R.id.tv_waibo)
    TextView tvWaibo;
    @BindView(R.id.tv_days_jietong)
    TextView tvDaysJietong;
    @BindView(R.id.tv_days_waibo)
    TextView tvDaysWaibo;
    @BindView(R.id.tv_juntong)
    EditText etJunTong;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    /**
     * The widgets below belong to whichever popup view initImgPopView last inflated, and they are
     * looked up again each time it runs.
     */
    private TextView tvCHengjiaolv;
    private Button btnCancel;
    private Button btnConfirm;
    private EditText etJianshu, etJiegongliang;
    private TextView tvPopupDays;

    /**
     * imgPop is the popup window that is showing, and btn_cancel and btn_confirm use it to
     * dismiss. imgView is the inflated content handed to the popup.
     */
    private PopupWindow imgPop;
    private View imgView;
    private Context context = this;
    /**
     * Current form step, from 1 to 5. btn_next raises it and btn_top lowers it but never below 1.
     * Each branch of onClick depends on this value.
     */
    private int content = 1;
    /**
     * df2 gives two decimals for rates (15.0 becomes "15.00"). df gives whole numbers for call
     * counts and rounds HALF_EVEN, the DecimalFormat default, so 112.5 becomes "112".
     */
    private DecimalFormat df2 = new DecimalFormat("######0.00");
    private DecimalFormat df = new DecimalFormat("######0");
    /**
     * Kept as strings because later stages parse them again with Integer.valueOf, so they must
     * hold whole-number text such as "165". Both fall back to "0" when an input is missing or
     * zero.
     */
    private String jietongliang;   //接通量
    private String bodaliang;  //外拨量
    private String jianshu;      //件数
    private String start;
    private String stop;
    /**
     * These two flags choose the popup. isChengjiao opens the closing-rate popup, isTime opens the
     * calendar popup, and with both false the connect-rate popup opens. Confirm reads them to
     * decide which field gets the result.
     */
    private boolean isChengjiao = true;
    private boolean isTime = false;
    private DayPickerView calendarView;
    /**
     * Comma-joined day values from the calendar, sent as workDayInfo. It stays empty until days
     * are picked.
     */
    private String daysString = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_customtarget);
        ButterKnife.bind(this);
        // initView must come after ButterKnife.bind, because the watchers it adds attach to the
        // bound fields.
        initView();
        // Builds the closing-rate popup ahead of time. isTime is still false at this point, so it
        // takes the non-calendar branch.
        initImgPopView(true);
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("定制目标");
        // Changing the closing rate reruns the whole derivation chain, from connected calls to
        // outbound calls to per-day counts, so every shown total stays in step.
        etChengjiaolv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Connected calls = pieces / (closing rate / 100). For example 33 pieces at 20
                // gives 33 / 0.2 = 165. An empty or zero input sets it to "0", which also sets
                // every later stage to "0".
                if (!TextUtils.isEmpty(tvJianshu.getText().toString()) && !TextUtils.isEmpty(etChengjiaolv.getText().toString()) && Integer.valueOf(tvJianshu.getText().toString()) != 0
                        && Double.valueOf(etChengjiaolv.getText().toString()) != 0) {
                    jietongliang = "" + df.format(Integer.valueOf(tvJianshu.getText().toString()) / (Double.valueOf(etChengjiaolv.getText().toString()) / 100));

                    tvJietongliang.setText("" + jietongliang);
                } else {
                    jietongliang = "0";
                    tvJietongliang.setText("0");
                }

                // Outbound calls = connected / (connect rate / 100). For example 165 at 50 gives
                // 330. Integer.valueOf(jietongliang) works here because df never writes a decimal
                // point.
                if (!TextUtils.isEmpty(jietongliang) && !TextUtils.isEmpty(etJietonglv.getText().toString()) && Integer.valueOf(jietongliang) != 0
                        && Double.valueOf(etJietonglv.getText().toString()) != 0) {
                    bodaliang = "" + df.format(Integer.valueOf(jietongliang) / (Double.valueOf(etJietonglv.getText().toString()) / 100));
                    tvWaibo.setText("" + bodaliang);
                } else {
                    bodaliang = "0";
                    tvWaibo.setText("0");
                }

                // Outbound calls per day use integer division, so 330 over 22 days gives 15, with
                // the call unit added. A zero or empty day count shows "0".
                if (!TextUtils.isEmpty(bodaliang) && !TextUtils.isEmpty(tvDays.getText().toString()) && Integer.valueOf(bodaliang) != 0 &&
                        Integer.valueOf(tvDays.getText().toString()) != 0) {
                    tvDaysWaibo.setText(Integer.valueOf(bodaliang) / Integer.valueOf(tvDays.getText().toString()) + "通");
                } else {
                    tvDaysWaibo.setText("0");
                }

                // Connected calls per day, also with integer division: 165 over 22 gives 7, and
                // the remainder is dropped.
                if (!TextUtils.isEmpty(jietongliang) && !TextUtils.isEmpty(tvDays.getText().toString())
                        && Integer.valueOf(jietongliang) != 0 && Integer.valueOf(tvDays.getText().toString()) != 0) {
                    tvDaysJietong.setText(Integer.valueOf(jietongliang) / Integer.valueOf(tvDays.getText().toString()) + "通");
                } else {
                    tvDaysJietong.setText("0");
                }
            }

        });

        // Same chain as the closing-rate watcher, so a change to either rate updates all the
        // totals.
        etJietonglv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(tvJianshu.getText().toString()) && !TextUtils.isEmpty(etChengjiaolv.getText().toString()) && Integer.valueOf(tvJianshu.getText().toString()) != 0
                        && Double.valueOf(etChengjiaolv.getText().toString()) != 0) {
                    jietongliang = "" + df.format(Integer.valueOf(tvJianshu.getText().toString()) / (Double.valueOf(etChengjiaolv.getText().toString()) / 100));
                    tvJietongliang.setText("" + jietongliang);
                } else {
                    jietongliang = "0";
                    tvJietongliang.setText("0");
                }

                if (!TextUtils.isEmpty(jietongliang) && !TextUtils.isEmpty(etJietonglv.getText().toString()) && Integer.valueOf(jietongliang) != 0
                        && Double.valueOf(etJietonglv.getText().toString()) != 0) {
                    bodaliang = "" + df.format(Integer.valueOf(jietongliang) / (Double.valueOf(etJietonglv.getText().toString()) / 100));
                    tvWaibo.setText("" + bodaliang);
                } else {
                    bodaliang = "0";
                    tvWaibo.setText("0");
                }

                if (!TextUtils.isEmpty(bodaliang) && !TextUtils.isEmpty(tvDays.getText().toString()) && Integer.valueOf(bodaliang) != 0 &&
                        Integer.valueOf(tvDays.getText().toString()) != 0) {
                    tvDaysWaibo.setText(Integer.valueOf(bodaliang) / Integer.valueOf(tvDays.getText().toString()) + "通");
                } else {
                    tvDaysWaibo.setText("0");
                }

                if (!TextUtils.isEmpty(jietongliang) && !TextUtils.isEmpty(tvDays.getText().toString())
                        && Integer.valueOf(jietongliang) != 0 && Integer.valueOf(tvDays.getText().toString()) != 0) {
                    tvDaysJietong.setText(Integer.valueOf(jietongliang) / Integer.valueOf(tvDays.getText().toString()) + "通");
                } else {
                    tvDaysJietong.setText("0");
                }

            }

        });


        // The monthly-closing field reruns the chain as well, but the chain reads the piece count
        // from tvJianshu, not from the text just typed here.
        tvChengjiao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(tvJianshu.getText().toString()) && !TextUtils.isEmpty(etChengjiaolv.getText().toString()) && Integer.valueOf(tvJianshu.getText().toString()) != 0
                        && Double.valueOf(etChengjiaolv.getText().toString()) != 0) {
                    jietongliang = "" + df.format(Integer.valueOf(tvJianshu.getText().toString()) / (Double.valueOf(etChengjiaolv.getText().toString()) / 100));
                    tvJietongliang.setText("" + jietongliang);
                } else {
                    jietongliang = "0";
                    tvJietongliang.setText("0");
                }

                if (!TextUtils.isEmpty(jietongliang) && !TextUtils.isEmpty(etJietonglv.getText().toString()) && Integer.valueOf(jietongliang) != 0
                        && Double.valueOf(etJietonglv.getText().toString()) != 0) {
                    bodaliang = "" + df.format(Integer.valueOf(jietongliang) / (Double.valueOf(etJietonglv.getText().toString()) / 100));
                    tvWaibo.setText("" + bodaliang);
                } else {
                    bodaliang = "0";
                    tvWaibo.setText("0");
                }

                if (!TextUtils.isEmpty(bodaliang) && !TextUtils.isEmpty(tvDays.getText().toString()) && Integer.valueOf(bodaliang) != 0 &&
                        Integer.valueOf(tvDays.getText().toString()) != 0) {
                    tvDaysWaibo.setText(Integer.valueOf(bodaliang) / Integer.valueOf(tvDays.getText().toString()) + "通");
                } else {
                    tvDaysWaibo.setText("0");
                }

                if (!TextUtils.isEmpty(jietongliang) && !TextUtils.isEmpty(tvDays.getText().toString())
                        && Integer.valueOf(jietongliang) != 0 && Integer.valueOf(tvDays.getText().toString()) != 0) {
                    tvDaysJietong.setText(Integer.valueOf(jietongliang) / Integer.valueOf(tvDays.getText().toString()) + "通");
                } else {
                    tvDaysJietong.setText("0");
                }


            }
        });
    }

    /**
     * The bindings cover only the views in the layout. btn_cancel and btn_confirm live in popup
     * views and get this listener through setOnClickListener in initImgPopView.
     */
    @OnClick({R.id.title_back, R.id.iv_chengjiao_shisuan, R.id.iv_jietong_shisuan, R.id.btn_next, R.id.rl_days, R.id.btn_top})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            case R.id.title_back:
                finish();
                break;
            // isChengjiao and isTime must be set before initImgPopView, because they decide which
            // layout is inflated and which widgets are wired. A fresh view is built and shown each
            // time.
            case R.id.iv_chengjiao_shisuan:
                isChengjiao = true;
                isTime = false;
                initImgPopView(isChengjiao);
                imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
                break;
            case R.id.iv_jietong_shisuan:
                isChengjiao = false;
                isTime = false;
                initImgPopView(false);
                imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);

                break;
            // Calendar popup. isTime=true makes initImgPopView inflate the time layout and
            // register this activity as the DayPickerView controller.
            case R.id.rl_days:
                isTime = true;
                isChengjiao = false;
                initImgPopView(false);
                imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
                break;
            case R.id.btn_top:
                // Lowers the step first and then re-opens the input for the step it lands on. From
                // step 1 it stays at 1 and just shows the income editor again.
                if (content > 1) {
                    content--;
                }
                if (content == 1) {

                    tvShouru.setVisibility(View.GONE);
                    etShouru.setVisibility(View.VISIBLE);

                } else if (content == 2) {

                    tvYeji.setVisibility(View.GONE);
                    etYeji.setVisibility(View.VISIBLE);
                } else if (content == 3) {                //跳到件均件均拆分页面
                    tvJianjun.setVisibility(View.GONE);
                    tvJianshu.setVisibility(View.GONE);
                    lletJianjun.setVisibility(View.VISIBLE);
                    btnNext.setText("月目标分解");
                } else if (content == 4) {
                    // Going back from step 5 to 4 shows the input sections again and hides the
                    // breakdown.
                    llShouru.setVisibility(View.VISIBLE);
                    llYeji.setVisibility(View.VISIBLE);
                    llDays.setVisibility(View.VISIBLE);
                    llJianjun.setVisibility(View.VISIBLE);
                    llMonthDecompose.setVisibility(View.GONE);
                }

                break;
            case R.id.btn_next:
                if (content == 1) {            //跳到业绩页面
                    tvShouru.setVisibility(View.VISIBLE);
                    etShouru.setVisibility(View.GONE);
                    // The typed value is copied into a read-only TextView. Later steps and
                    // postSave read the TextView, not the EditText.
                    tvShouru.setText(etShouru.getText().toString());
                    content++; //判断在第一个页面
                    llYeji.setVisibility(View.VISIBLE);


                } else if (content == 2) {          //跳到件量页面
                    tvYeji.setVisibility(View.VISIBLE);
                    etYeji.setVisibility(View.GONE);
                    tvYeji.setText(etYeji.getText().toString());
                    content++;
                    llJianjun.setVisibility(View.VISIBLE);


                } else if (content == 3) {                //跳到件均件均拆分页面
                    // The per-piece average is fixed into tvJianjun before the division below,
                    // because that division reads tvJianjun.
                    tvJianjun.setVisibility(View.VISIBLE);
                    tvJianshu.setVisibility(View.VISIBLE);
                    lletJianjun.setVisibility(View.GONE);
                    tvJianjun.setText(etJianjun.getText().toString());
                    // Piece count = performance / piece average, using integer division; 10000 /
                    // 300 gives 33. It is set only when performance is positive and the average is
                    // non-empty and non-zero. Otherwise tvJianshu keeps its earlier text.
                    if (!TextUtils.isEmpty(tvYeji.getText().toString())) {
                        if (Integer.valueOf(tvYeji.getText().toString()) > 0) {
                            if (!TextUtils.isEmpty(tvJianjun.getText().toString()) && Integer.valueOf(tvJianjun.getText().toString()) != 0) {
                                tvJianshu.setText(Integer.valueOf(tvYeji.getText().toString()) / Integer.valueOf(tvJianjun.getText().toString()) + "");
                                tvJianshu.setVisibility(View.VISIBLE);

                            }
                        }
                    }
                    content++;
                    btnNext.setText("进行分解");
                    llDays.setVisibility(View.VISIBLE);
                } else if (content == 4) {                                              //跳到月目标分解页面
                    llShouru.setVisibility(View.GONE);
                    llYeji.setVisibility(View.GONE);
                    llDays.setVisibility(View.GONE);
                    llJianjun.setVisibility(View.GONE);
                    llMonthDecompose.setVisibility(View.VISIBLE);
                    tvChengjiao.setText(tvJianshu.getText().toString());

                    // Same formula as the watchers: 33 pieces at a 20 closing rate gives 165
                    // connected calls.
                    if (!TextUtils.isEmpty(tvJianshu.getText().toString()) && !TextUtils.isEmpty(etChengjiaolv.getText().toString()) && Integer.valueOf(tvJianshu.getText().toString()) != 0
                            && Double.valueOf(etChengjiaolv.getText().toString()) != 0) {
                        jietongliang = "" + df.format(Integer.valueOf(tvJianshu.getText().toString()) / (Double.valueOf(etChengjiaolv.getText().toString()) / 100));
                        tvJietongliang.setText("" + jietongliang);
                    } else {
                        jietongliang = "0";
                        tvJietongliang.setText("0");
                    }


                    // Here jietongliang is parsed as a Double. "165" at a 50 connect rate gives
                    // 330 outbound calls.
                    if (!TextUtils.isEmpty(jietongliang) && !TextUtils.isEmpty(etJietonglv.getText().toString()) && Double.valueOf(jietongliang) != 0
                            && Double.valueOf(etJietonglv.getText().toString()) != 0) {
                        bodaliang = "" + df.format(Double.valueOf(jietongliang) / (Double.valueOf(etJietonglv.getText().toString()) / 100));
                        tvWaibo.setText("" + bodaliang);
                    } else {
                        bodaliang = "0";
                        tvWaibo.setText("0");
                    }


                    if (!TextUtils.isEmpty(bodaliang) && !TextUtils.isEmpty(tvDays.getText().toString()) && Integer.valueOf(bodaliang) != 0 &&
                            Integer.valueOf(tvDays.getText().toString()) != 0) {
                        tvDaysWaibo.setText(Integer.valueOf(bodaliang) / Integer.valueOf(tvDays.getText().toString()) + "通");
                    } else {
                        tvDaysWaibo.setText("0");
                    }


                    if (!TextUtils.isEmpty(jietongliang) && !TextUtils.isEmpty(tvDays.getText().toString())
                            && Integer.valueOf(jietongliang) != 0 && Integer.valueOf(tvDays.getText().toString()) != 0) {
                        tvDaysJietong.setText(Integer.valueOf(jietongliang) / Integer.valueOf(tvDays.getText().toString()) + "通");
                    } else {
                        tvDaysJietong.setText("0");
                    }

                    // Moves to step 5, where the next press of btn_next saves.
                    content++;
                    btnNext.setText("确定分解");
                } else if (content == 5) {
                    postSave();
                }

                break;
            // The result goes only to the field that matches the popup that was opened. The
            // calendar popup copies nothing, because onDateRangeSelected already set the day
            // count. An empty result leaves the target field as it was.
            case R.id.btn_confirm:
                if (isChengjiao) {
                    if (!TextUtils.isEmpty(tvCHengjiaolv.getText().toString())) {
                        etChengjiaolv.setText(tvCHengjiaolv.getText().toString());
                    }
                } else if (!isTime) {
                    if (!TextUtils.isEmpty(tvCHengjiaolv.getText().toString())) {
                        etJietonglv.setText(tvCHengjiaolv.getText().toString());
                    }
                }
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;

            default:
                break;
        }

    }


    /**
     * The cast needs an Activity context; any other Context type fails the cast.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, CustomTargetActivity.class);
        ((Activity) context).startActivity(intent);

    }

    /**
     * Builds a string map from stored session values and the read-only fields, turns it into JSON
     * and posts it. The caller moves on only when the reply code is "0".
     */
    public void postSave() {
        Map<String, String> map = new HashMap<>();
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("userId", MyApplication.spUtil.get("account"));
        // userType defaults to "1". TL gives "2", TSR keeps "1", and UM, or a studyTime of UM,
        // gives "3". With no identity stored, the default is used.
        String useryType = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                useryType = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                useryType = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                useryType = "3";
            }
        }
        map.put("userType", useryType); //userType表示用户类型
        // These are the read-only TextViews filled by btn_next, so they hold whatever each step
        // last confirmed.
        map.put("achievement", tvYeji.getText().toString());  //业绩
        map.put("workDayInfo", daysString);   //所选日期列表 String

        map.put("expectIncome", tvShouru.getText().toString());//expectIncome期望收入 String
        map.put("eachPiece", tvJianjun.getText().toString());    //eachPiece件均金额 String
        // Rates are sent as fractions: "20" becomes 0.2. When a field is empty its key is left out
        // of the map.
        if (!TextUtils.isEmpty(etChengjiaolv.getText().toString())) {
            map.put("successfulTradeRate", Double.valueOf(etChengjiaolv.getText().toString()) / 100 + "");  //successfulTradeRate期望成交率String
        }
        if (!TextUtils.isEmpty(etJietonglv.getText().toString())) {
            map.put("successMakeCallRate", Double.valueOf(etJietonglv.getText().toString()) / 100 + "");  //successMakeCallRate期望接通率String

        }
        map.put("workDayNumber", tvDays.getText().toString());           //workDayNumber计算工作日String
        map.put("avgSuccessMakeCallTime", etJunTong.getText().toString());     //avgSuccessMakeCallTime接通时长String

        // Gson serializes the map to a string, which is then parsed into a JSONObject for the
        // request. If parsing fails, only the stack trace is printed and myJsonObject keeps its
        // earlier value.
        Gson gson = new Gson();
        final String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8004/jt/replayTarget/saveOrUpdateMonthTarget", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamListInfo teamListInfo = new Gson().fromJson(response.toString(), TeamListInfo.class);
                // Only code "0" goes on to the weekly target screen. Any other code stays on this
                // screen with no message.
                if (teamListInfo.code.equals("0")) {
                    WeekTargetActivity.startIntent(context);

                }
            }
        });
    }

    /**
     * 实算弹窗
     */

    private void initImgPopView(boolean flag) {

        // flag=true always gives the closing-rate layout. Otherwise isTime chooses between the
        // calendar layout and the connect-rate layout.
        if (flag) {
            imgView = getLayoutInflater().inflate(R.layout.me_pop_shisuan, null);

        } else {
            if (isTime) {
                imgView = getLayoutInflater().inflate(R.layout.me_pop_shisuan_time, null);
            } else {
                imgView = getLayoutInflater().inflate(R.layout.me_pop_shisuan_jietonglv, null);
            }
        }
        // The calendar layout has no rate inputs, so only the day label, the buttons and the
        // controller are wired. The rate layouts get two inputs and a result label.
        if (isTime) {
            calendarView = (DayPickerView) imgView.findViewById(R.id.calendar_view);
            tvPopupDays = (TextView) imgView.findViewById(R.id.pop_img_album);
            btnCancel = (Button) imgView.findViewById(R.id.btn_cancel);
            btnConfirm = (Button) imgView.findViewById(R.id.btn_confirm);
            btnCancel.setOnClickListener(this);
            btnConfirm.setOnClickListener(this);
            calendarView.setController(this);

        } else {
            btnCancel = (Button) imgView.findViewById(R.id.btn_cancel);
            btnConfirm = (Button) imgView.findViewById(R.id.btn_confirm);
            etJianshu = (EditText) imgView.findViewById(R.id.et_jianshu);
            etJiegongliang = (EditText) imgView.findViewById(R.id.et_jietong);
            tvCHengjiaolv = (TextView) imgView.findViewById(R.id.tv_chengjianolv);
            btnCancel.setOnClickListener(this);
            btnConfirm.setOnClickListener(this);
            // Each input reruns the rate when it changes, so the order in which they are filled
            // does not matter.
            etJianshu.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Rate = pieces / connected, shown as a percent with two decimals; 30 and 200
                    // give "15.00".
                    // The rate is only computed when pieces are positive and the second field is
                    // non-empty.
                    if (!TextUtils.isEmpty(etJianshu.getText().toString()) && Integer.valueOf(etJianshu.getText().toString()) > 0) {

                        if (!TextUtils.isEmpty(etJiegongliang.getText().toString())) {

                            tvCHengjiaolv.setText(df2.format(Integer.valueOf(etJianshu.getText().toString()) / Double.valueOf(etJiegongliang.getText().toString()) * 100));
                        }
                    }
                }
            });
            etJiegongliang.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Same calculation as the pieces watcher: 30 pieces over 200 connected gives
                    // "15.00".
                    if (!TextUtils.isEmpty(etJianshu.getText().toString()) && Integer.valueOf(etJianshu.getText().toString()) > 0) {

                        if (!TextUtils.isEmpty(etJiegongliang.getText().toString())) {

                            tvCHengjiaolv.setText(df2.format(Integer.valueOf(etJianshu.getText().toString()) / Double.valueOf(etJiegongliang.getText().toString()) * 100));
                        }
                    }

                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 4 is handled. The extra keys must match the ones
        // onDateRangeSelected writes, including the "daysStirng" spelling.
        if (requestCode == 1 && resultCode == 4) {
            start = data.getStringExtra("start");
            stop = data.getStringExtra("stop");
            tvDays.setText(data.getStringExtra("days"));
            daysString = data.getStringExtra("daysStirng");
        }

    }

    /**
     * Required by DatePickerController. It returns 0 and no limit is applied here.
     */
    @Override
    public int getMaxYear() {
        return 0;
    }

    /**
     * A single-day pick does nothing. Only the range callback with the day list updates the form.
     */
    @Override
    public void onDayOfMonthSelected(int year, int month, int day) {

    }

    @Override
    public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {
    }

    /**
     * Turns a calendar range into start and stop strings and a comma-joined day list, and shows
     * the number of chosen days on the form and in the popup.
     */
    @Override
    public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays, List<DaysInfo> list) {
        Log.e("data__", selectedDays.getFirst() + "@@@" + selectedDays.getLast() + "daysinfo==" + list.size());

        // The month maps to display form: 0 becomes 1, 11 becomes 12, and 12 wraps to 1.
        int month_begin = selectedDays.getFirst().getMonth();
        int month_end = selectedDays.getLast().getMonth();
        if (month_begin == 12) {
            month_begin = 1;
        } else {
            month_begin = month_begin + 1;
        }
        if (month_end == 12) {
            month_end = 1;
        } else {
            month_end = month_end + 1;
        }

        calendarView.getSelectedDays();
        // Numbers are not zero-padded: a month of 2 shifted to 3 with day 5 gives "…-3-5". These
        // locals hide the start and stop fields.
        String start = selectedDays.getFirst().getYear() + "-" + month_begin + "-" + selectedDays.getFirst().getDay();
        String stop = selectedDays.getLast().getYear() + "-" + month_end + "-" + selectedDays.getLast().getDay();
        Intent intent = new Intent();
        intent.putExtra("start", start);
        intent.putExtra("stop", stop);
        String daysString = "";
        // Joins each day value with commas, with no leading comma. Days "3", "4" and "5" give
        // "3,4,5". An empty list leaves the string empty.
        if (list != null) {
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.isEmpty(daysString)) {
                        daysString = list.get(i).day;
                    } else {
                        daysString = daysString + "," + list.get(i).day;
                    }
                }
            }
        }
        intent.putExtra("days", "" + list.size());
        intent.putExtra("daysStirng", daysString);
        // Sets this activity's own result with code 4, the same code onActivityResult checks for.
        setResult(4, intent);
        // The form count, the stored daysString and the popup label change only when a list was
        // passed, and the count is the size of the list.
        if (list != null) {
            tvDays.setText("" + list.size());
            this.daysString = daysString;
            tvPopupDays.setText("已选择" + list.size() + "天");
        }
    }


    /**
     * Adds the menu that holds the jump-to-today item for the calendar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // calendarView exists only after the calendar popup has been opened once, so before then
        // the item does nothing. The method returns true either way.
        if (itemId == R.id.main_today && calendarView != null) {
            calendarView.scrollToToday();

        }

        return true;
    }


}
