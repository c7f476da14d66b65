/*
 * Lets the user pick a membership package and pay for it. On creation the screen reads the meal id
 * and name from its starting intent, binds its views and posts a price request whose reply fills a
 * three-column grid. Tapping a grid item selects one package, while the trial row switches to a
 * free-trial order instead, and each of these modes clears the other. The pay button posts an
 * order to the backend and passes the reply to PayAgent, either as an Alipay order number or as
 * WeChat prepay fields, with a confirmation request sent back to the server after WeChat success.
 * Every request builds its body from a Gson-serialized map and reuses the shared myJsonObject
 * field.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.PayTypeAdapter;
import com.ellavik.neiquan.company.info.LableListInfo;
import com.ellavik.neiquan.company.info.PayBean;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.pay.com.ConstantKeys;
import com.ellavik.neiquan.company.pay.com.L;
import com.ellavik.neiquan.company.pay.com.PayAgent;
import com.ellavik.neiquan.company.pay.com.PayInfo;
import com.ellavik.neiquan.company.pay.com.PayListener;
import com.ellavik.neiquan.company.pay.wxpay.MD5;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.ugc.videobase.utils.LocalBroadcastManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the grid adapter's item listener in seeting, so package taps arrive in
 * onItemClick.
 */
public class PayActivity extends BaseActivity implements OnItemClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.pay_wechat)
    ImageView wechat;
    @BindView(R.id.pay_alipay)
    ImageView alipay;
    @BindView(R.id.pay_alipay_linear)
    LinearLayout alipayLinear;
    @BindView(R.id.pay_wechat_linear)
    LinearLayout wechatLinear;
    @BindView(R.id.xrecyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.pay_pay)
    TextView benPay;
    @BindView(R.id.tv_shiyong)
    TextView tvShiyong;
    @BindView(R.id.rl_shiyong)
    RelativeLayout rlShiyong;
    @BindView(R.id.iv_jiaobiao)
    ImageView ivJiaobiao;
    @BindView(R.id.tv_youhui_tex)
    TextView tvYouhui;
    @BindView(R.id.tv_content)
    TextView tvContnet;

    /**
     * Kept so the anonymous network and payment callbacks can reach the activity for toasts,
     * resources and class-name lookups.
     */
    private Context context = this;
    /**
     * Starts true, so Alipay is the selected method until the WeChat row is tapped; it decides
     * both the orderSource sent and how the order reply is parsed.
     */
    private boolean isAlipay = true;
    private static final String INTENT_TO_PAY_PRICE = "intent_to_pay_price";
    private static final String INTENT_TO_PAY_TITLE = "intent_to_pay_title";
    private static final String INTENT_TO_PAY_CONTENT = "intent_to_pay_content";
    private static final String INTENT_TO_PAY_DATAID = "intent_to_pay_dataid";
    private String orderNumber = "";
    private IWXAPI api;
    private String type;
    /**
     * Set only by onItemClick from the tapped package; netPayOrder sends it twice, as mealSkuId
     * and as id.
     */
    private String id;
    private String time;
    private String mealId;
    private String name;
    /**
     * Replaced wholesale by the price reply in getPayList; its items' check flags drive the grid's
     * highlighted state.
     */
    private List<TopicInfo.Menu> list = new ArrayList<TopicInfo.Menu>();
    private PayTypeAdapter payTypeAdapter;
    /**
     * isPay and isEx are kept mutually exclusive: selecting a package sets isPay and clears isEx,
     * and switching the trial on clears isPay.
     */
    private boolean isPay = false;
    private boolean isEx = false;
    /**
     * Copied from the tapped package and passed to netPayOrder; it stays null until a package is
     * tapped.
     */
    private String price;
    private LocalBroadcastManager broadcastManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Used next to the system sendBroadcast so receivers on either channel get the "ref_home"
        // refresh.
        broadcastManager = LocalBroadcastManager.getInstance();
        type = getIntent().getStringExtra("type");
        mealId = getIntent().getStringExtra("mealId");
        name = getIntent().getStringExtra("name");
        // The layout must be set before ButterKnife.bind, and binding must finish before initView
        // touches title and recyclerView.
        setContentView(R.layout.me_act_pay);
        // Registers nothing here; it only creates the WeChat API handle using the app id from
        // ConstantKeys.
        api = WXAPIFactory.createWXAPI(PayActivity.this, ConstantKeys.WxPay.APP_ID);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("开通");
        // Three columns laid out vertically; the adapter is attached later, once the price list
        // arrives.
        StaggeredGridLayoutManager layoutManager = new
                StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Asynchronous: the grid stays empty until the reply succeeds with code "0".
        getPayList();
    }

    /**
     * The context is cast to Activity, so passing an application or service context throws
     * ClassCastException; extras left out here are read back as null in onCreate.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, PayActivity.class);
        ((Activity) context).startActivity(intent);
    }

    public static void startIntent(Context context, String type) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Only this overload supplies mealId and name, which getPayList and payWx read.
     */
    public static void startIntent(Context context, String type, String mealId, String name) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("mealId", mealId);
        intent.putExtra("name", name);
        ((Activity) context).startActivity(intent);
    }

    @OnClick({R.id.title_back, R.id.pay_wechat_linear, R.id.pay_alipay_linear, R.id.pay_pay, R.id.rl_shiyong, R.id.tv_xieyi})
    public void onClick(View view

    ) {
        switch (view.getId()) {
            case R.id.pay_pay:
                // The pay button acts only when Util.isFastClick() returns true; otherwise the tap
                // is ignored.
                if (Util.isFastClick()) {
                    // A selected package wins over the trial; if neither flag is set, for example
                    // after the trial was toggled off, the tap does nothing.
                    if (isPay) {
                        netPayOrder(price);
                    } else if (isEx) {
                        netPayExOrder();
                    }
                }
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.pay_wechat_linear://微信
                // Only the flag and the two check icons change; no request is made until the pay
                // button is used.
                isAlipay = false;
                alipay.setImageResource(R.mipmap.pay_check_no);
                wechat.setImageResource(R.mipmap.pay_check_yes);
                break;
            case R.id.pay_alipay_linear://支付宝
                isAlipay = true;
                alipay.setImageResource(R.mipmap.pay_check_yes);
                wechat.setImageResource(R.mipmap.pay_check_no);
                break;
            case R.id.tv_xieyi:
                HtmlActivity.startIntent(context, "3", "购买协议", "https://files.example/pay.html");
                break;
            case R.id.rl_shiyong:
                // Turning the trial on unchecks every package and clears isPay, so the pay button
                // will create an experience order instead.
                if (!isEx) {
                    isEx = true;
                    benPay.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).check = false;
                    }
                    // Needed because the check flags were changed in place and the adapter would
                    // otherwise keep showing the old selection.
                    payTypeAdapter.notifyDataSetChanged();
                    isPay = false;
                    rlShiyong.setBackground(context.getResources().getDrawable(R.drawable.bg_10_red_fen));
                    ivJiaobiao.setVisibility(View.VISIBLE);
                } else {
                    // Turning the trial off leaves isPay false as well, so a package must be
                    // tapped again before paying.
                    isEx = false;
                    rlShiyong.setBackground(context.getResources().getDrawable(R.drawable.bg_10_divider_whith));
                    ivJiaobiao.setVisibility(View.GONE);
                }

                break;
        }
    }

    /*
        创建订单
     */
    public void netPayOrder(String price) {
        // Maps the stored identity to a numeric user type: TL gives "2", TSR "1", UM "3", and
        // anything else, including an empty identity, gives "0"; for example identity "UM" sends
        // userType "3".
        String temp = "0";

        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                temp = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                temp = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM")) {
                temp = "3";
            } else {
                temp = "0";
            }
        } else {
            temp = "0";
        }
        map.put("userType", temp);
        map.put("mealSkuId", id);
        map.put("id", id);
        // "1" marks an Alipay order and "2" a WeChat order, matching the reply parsing below.
        if (isAlipay) {
            map.put("orderSource", "1");
        } else {
            map.put("orderSource", "2");
        }
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        // On a JSONException the stack trace is printed and the request still goes out with
        // whatever myJsonObject held before.
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/pay/doPay", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        // isAlipay is read again when the reply arrives, so the parse follows the
                        // method selected at that moment.
                        if (isAlipay) {
                            PayBean infoBean = new Gson().fromJson(json.toString(), PayBean.class);
                            // Any code other than "0" ends the flow silently, with no toast.
                            if (infoBean.code.equals("0")) {
                                if (infoBean.code.equals("0")) {
                                    // 支付宝支付
                                    pay(PayAgent.PayType.ALIPAY, "http://notify.example/payNotice/ali", infoBean.response.getOrderNum());

                                }

                            }
                        } else {
                            // The WeChat reply carries prepay fields rather than an order number,
                            // so it is parsed as TeamInfo and its whole response object goes to
                            // payWX.
                            TeamInfo infoBean = new Gson().fromJson(json.toString(), TeamInfo.class);
                            if (infoBean.code.equals("0")) {
                                payWX(PayAgent.PayType.WECHATPAY, "http://notify.example/payNotice/wx.do", infoBean.response);
                            }
                        }
                    }
                });

    }

    /*
     * 商户体验
     */
    public void netPayExOrder() {
        // Same identity mapping as netPayOrder except that unknown or empty identities map to "1"
        // instead of "0"; for example identity "XYZ" sends userType "1".
        String temp = "0";
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                temp = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                temp = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM")) {
                temp = "3";
            } else {
                temp = "1";
            }
        } else {
            temp = "1";
        }
        map.put("userType", temp);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only userId and userType are sent; no package id is involved in a trial order.
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/pay/createExperienceOrder", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        PayBean infoBean = new Gson().fromJson(json.toString(), PayBean.class);
                        // A trial order completes without any payment SDK: code "0" is treated as
                        // paid and runs the same success steps as pay.
                        if (infoBean.code.equals("0")) {
                            ToastUtil.showMust(context, "支付成功");
                            // finish only schedules the activity's close, so the broadcasts, event
                            // post and MyApplication.delete below still run.
                            finish();
                            Intent intent = new Intent();
                            intent.setAction("ref_home");
                            sendBroadcast(intent);
                            broadcastManager.sendBroadcast(new Intent("ref_home"));
                            EventBus.getDefault().post("CHONGZHIHUIYUAN");
                            MyApplication.delete(ProjectUtil.getClassName(context));

                        }
                    }
                });

    }


    /**
     * Hands the server's order number to PayAgent for Alipay; the url argument is not passed on.
     */
    public void pay(PayAgent.PayType payType, String url, String orderNo) {
        PayAgent.getInstance().pay(PayActivity.this, payType, orderNo, new PayListener() {
            @Override
            public void onPaySuccess(PayAgent.PayType payType) {
                ToastUtil.showMust(context, "支付成功");
                finish();
                Intent intent = new Intent();
                intent.setAction("ref_home");
                sendBroadcast(intent);
                broadcastManager.sendBroadcast(new Intent("ref_home"));
                EventBus.getDefault().post("CHONGZHIHUIYUAN");

                MyApplication.delete(ProjectUtil.getClassName(context));

            }

            @Override
            public void onPayFail(PayAgent.PayType payType, int errCode, String msg) {
                ToastUtil.showMust(context, "支付失败");
            }
        });
    }

    /**
     * Builds a WeChat PayReq entirely from the server's prepay reply; the signature also comes
     * from the server and is not computed here.
     */
    public void payWX(PayAgent.PayType payType, String url, TeamInfo.ResponseInfoBean orderNo) {
        PayAgent agent = PayAgent.getInstance();
        // A null response does nothing, with no toast or log.
        if (null != orderNo) {
            try {
                PayReq request = new PayReq();
                request.appId = orderNo.appid;
                request.partnerId = orderNo.partnerid;
                request.prepayId = orderNo.prepayid;
                request.nonceStr = orderNo.noncestr;
                request.timeStamp = orderNo.timestamp;
                // Fixed package value for the app-side request; it is also one of the fields
                // listed in signParams.
                request.packageValue = "Sign=WXPay";
                request.sign = orderNo.sign;

                // Lists the signed fields in alphabetical key order; here the list is written to
                // the log after the pay call.
                List<NameValuePair> signParams = new LinkedList<NameValuePair>();
                signParams.add(new BasicNameValuePair("appid", request.appId));
                signParams.add(new BasicNameValuePair("noncestr", request.nonceStr));
                signParams.add(new BasicNameValuePair("package", request.packageValue));
                signParams.add(new BasicNameValuePair("partnerid", request.partnerId));
                signParams.add(new BasicNameValuePair("prepayid", request.prepayId));
                signParams.add(new BasicNameValuePair("timestamp", request.timeStamp));

                request.extData = "app data"; // optional
                agent.pay(this, payType, request, new PayListener() {
                    @Override
                    public void onPaySuccess(PayAgent.PayType payType) {
                        // WeChat success is reported to the backend first, and the screen closes
                        // only when that report returns code "0".
                        putSucess(orderNo.orderNumber);
                        ToastUtil.showMust(context, "支付成功");

                    }

                    @Override
                    public void onPayFail(PayAgent.PayType payType, int errCode, String msg) {
                        LogUtil.i("code==" + errCode + "msg==" + msg);
                        ToastUtil.showMust(context, "支付失败");
                    }
                });

                Log.e("tag", signParams.toString());
            } catch (Exception e) {
                LogUtil.i("===================" + e.getMessage());
                Log.e("PAY_GET", "\ufffd\ucce3\ufffd\ufffd" + e.getMessage());
                Toast.makeText(PayActivity.this, "\ufffd\ucce3\ufffd\ufffd" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds a PayInfo from the intent's name as both body and subject, the selected price and the
     * given order number, and passes it to PayAgent.
     */
    public void payWx(PayAgent.PayType payType, String orderNo) {
        PayAgent agent = PayAgent.getInstance();
        PayInfo payInfo = new PayInfo();
        payInfo.setBody(name);
        payInfo.setNotifyUrl("http://notify.example/payNotice/wx.do");
        payInfo.setSubject(name);
        payInfo.setPrice(price);

        // A fixed loopback address is sent as the notify IP.
        payInfo.setNotifyIp("127.0.0.1");
        payInfo.setOrderNo(orderNo);

        //创建支付对象，调用pay方法发起支付
        agent.pay(this, payType, payInfo, new PayListener() {
            @Override
            public void onPaySuccess(PayAgent.PayType payType) {
                ToastUtil.showMust(context, "支付成功");
                // Unlike pay, success here skips the refresh broadcasts and the EventBus post.
                MyApplication.delete(ProjectUtil.getClassName(context));
                finish();
            }

            @Override
            public void onPayFail(PayAgent.PayType payType, int errCode, String msg) {
                LogUtil.i("code==" + errCode + "msg==" + msg);
                ToastUtil.showMust(context, "支付失败");
            }
        });
    }

    /*
     * 获取套餐价格列表
     */
    public void getPayList() {

        // A null mealId, when the activity was started without one, is still placed in the request
        // map.
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("mealId", mealId);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/pay/getPrice", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        LableListInfo infoBean = new Gson().fromJson(json.toString(), LableListInfo.class);
                        if (infoBean.code.equals("0")) {
                            // The list reference is replaced, so a new adapter is built in seeting
                            // rather than the old one being refreshed.
                            list = infoBean.response;
                            seeting();
                        }
                    }
                });

    }

    /**
     * Confirms a finished WeChat payment to the backend by order number; only code "0" closes the
     * screen.
     */
    public void putSucess(String orderNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("orderNumber", orderNumber);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/pay/notifyForWx", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        LableListInfo infoBean = new Gson().fromJson(json.toString(), LableListInfo.class);
                        if (infoBean.code.equals("0")) {
                            MyApplication.delete(ProjectUtil.getClassName(context));
                            finish();
                        }
                    }
                });

    }

    /*
    获取体验期 /jt/pay/queryExperience
     */
    public void getExperience() {
        // Uses the same identity mapping as netPayExOrder, so unknown or empty identities send
        // userType "1".
        String temp = "0";

        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                temp = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                temp = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM")) {
                temp = "3";
            } else {
                temp = "1";
            }
        } else {
            temp = "1";
        }
        map.put("userType", temp);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/pay/queryExperience", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        TeamInfo infoBean = new Gson().fromJson(json.toString(), TeamInfo.class);
                        if (infoBean.code.equals("0")) {
                            // "0" hides the trial row and "1" shows it; any other value, or an
                            // empty one, leaves the row as it was.
                            if (!TextUtils.isEmpty(infoBean.response.isExperience)) {
                                if (infoBean.response.isExperience.equals("0")) {
                                    rlShiyong.setVisibility(View.GONE);
                                } else if (infoBean.response.isExperience.equals("1")) {
                                    rlShiyong.setVisibility(View.VISIBLE);
                                    // For example, a validTime of 7 shows "免费试用7天".
                                    tvShiyong.setText("免费试用" + infoBean.response.validTime + "天");
                                    // The corner-mark text is updated only when the server sends
                                    // one, otherwise the layout's text stays.
                                    if (!TextUtils.isEmpty(infoBean.response.connerMark)) {
                                        tvYouhui.setText(infoBean.response.connerMark);
                                    }
                                }
                            }

                        }
                    }
                });

    }


    /**
     * A null list leaves the grid without an adapter, and later taps on it cannot happen.
     */
    private void seeting() {
        if (list != null) {
            payTypeAdapter = new PayTypeAdapter(context, list);
            payTypeAdapter.setOnItemClickListener(this);

            recyclerView.setAdapter(payTypeAdapter);
            payTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        isEx = false;
        rlShiyong.setBackground(context.getResources().getDrawable(R.drawable.bg_10_divider_whith));
        ivJiaobiao.setVisibility(View.GONE);
        // All flags are cleared first so only one item stays checked; tapping position 1 of three
        // items leaves only item 1 checked.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).check = false;
        }
        list.get(position).check = true;
        // The tapped item supplies the price, package id and valid time used by the next
        // netPayOrder.
        price = list.get(position).price;
        id = list.get(position).id;
        time = list.get(position).validTime;
        benPay.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_red));
        isPay = true;
        // A full refresh is needed because the flags of other items changed as well as the tapped
        // one.
        payTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Seconds since the epoch; 1,700,000,000,123 ms gives 1,700,000,000.
     */
    private long genTimeStamp() {
        return System.currentTimeMillis() / 1000;
    }


    /**
     * Joins each pair as name=value& in the order given, so callers must pass the parameters
     * already sorted by key.
     */
    private String genAppSign(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        // The API key is appended last as key=..., after the final &, so the string ends with the
        // key.
        sb.append("key=");
        sb.append(ConstantKeys.WxPay.API_KEY);
        // The digest from MD5.getMessageDigest is uppercased before being logged and returned.
        String appSign = MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
        L.e("log", appSign);
        return appSign;
    }
}
