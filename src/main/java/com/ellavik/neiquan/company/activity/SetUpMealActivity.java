/*
 * Shows a purchase screen for one featured plan passed in the intent, plus an optional list of
 * other plans. The user picks exactly one plan and one payment channel, then an order is placed
 * and handed to the payment agent. Taps on the top row (onClick) and on list items (onItemClick)
 * both write the shared id, price and classIsCheck state, and each clears the other choice. The
 * pay button calls netPayOrder, whose response leads to pay for Alipay or payWX for WeChat. The
 * Alipay path finishes the screen on success; the WeChat path finishes it only after putSucess
 * gets the server's confirmation.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.SalePositionAdapter;
import com.ellavik.neiquan.company.adapter.SetUpMealAdapter;
import com.ellavik.neiquan.company.info.LableListInfo;
import com.ellavik.neiquan.company.info.PayBean;
import com.ellavik.neiquan.company.info.SaleInfo;
import com.ellavik.neiquan.company.info.SaleListInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.pay.com.PayAgent;
import com.ellavik.neiquan.company.pay.com.PayListener;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks on its own bound views and is registered as the item listener of the plan list
 * adapter; all selection state lives in the fields below.
 */
public class SetUpMealActivity extends BaseActivity implements View.OnClickListener, SetUpMealAdapter.OnItemClickListener, SalePositionAdapter.OnItemClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.tv_nopay)
    TextView tvNoPay;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.item_seleposition_iv)
    ImageView ivContent;
    @BindView(R.id.iv_class_check)
    ImageView ivClassCheck;

    @BindView(R.id.pay_alipay)
    ImageView alipay;
    @BindView(R.id.pay_alipay_linear)
    LinearLayout alipayLinear;
    @BindView(R.id.pay_wechat)
    ImageView wechat;
    @BindView(R.id.pay_wechat_linear)
    LinearLayout wechatLinear;

    @BindView(R.id.pay_pay)
    TextView benPay;

    @BindView(R.id.setupmeal_title)
    TextView tvSetMealTitle;
    @BindView(R.id.setupmeal_content)
    TextView tvSetMealContent;
    @BindView(R.id.setupmeal_price)
    TextView tvSetMealPrice;

    /**
     * Created again each time a list is rendered and null until a non-empty list is shown, which
     * is why the top-row handler checks it before notifying.
     */
    private SetUpMealAdapter setUpMealAdapter;
    private SalePositionAdapter salePositionAdapter;
    private Context context = this;
    private String type;
    /**
     * Other plans; each item's isCheck flag drives its checked look in the adapter. initView
     * replaces this list with the intent extra, which may be null.
     */
    private List<SaleListInfo> saleListInfoList = new ArrayList<>();
    /**
     * True while the featured plan from info is the selection; it is cleared whenever a list item
     * is chosen, so the two are never selected together.
     */
    private boolean classIsCheck = false;
    private String mealId;
    private String name;
    /**
     * skuId of the current selection; null or empty means nothing is chosen, and the pay button
     * then refuses to place an order.
     */
    private String id;
    /**
     * Payment channel, Alipay by default. It is read both when the order request is built and
     * again when its response is parsed.
     */
    private boolean isAlipay = true;
    /**
     * Used only for the pay button text; the order request sends skuId, not a price.
     */
    private String price = "0.1";
    private String time;
    private SaleListInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setup_meal);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        //初始化标题
        title.setText("方案列表");

        //初始化列表
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.noMoreLoading2();

        // Unchecked cast of whatever startIntent stored; it is null if the screen was started
        // without the extra.
        this.saleListInfoList = (List<SaleListInfo>) getIntent().getSerializableExtra("list");
        info = (SaleListInfo) getIntent().getSerializableExtra("info");

        // Only a non-empty list shows the unpaid label and fills the list; for a null or empty
        // list the recycler keeps its layout visibility.
        if (saleListInfoList != null) {
            if (saleListInfoList.size() > 0) {
                tvNoPay.setVisibility(View.VISIBLE);
                settingItemNoPay(saleListInfoList);
            }
        }

        if (info != null) {
            tvSetMealTitle.setText(info.title);
            tvSetMealContent.setText(info.info);
            // An empty price leaves the price text as laid out instead of showing a bare currency
            // sign.
            if (!TextUtils.isEmpty(info.price)) tvSetMealPrice.setText("￥" + info.price);
        }
    }

    @OnClick({R.id.rl_top, R.id.title_back, R.id.pay_alipay_linear, R.id.pay_wechat_linear, R.id.pay_pay, R.id.tv_xieyi})
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggles the featured plan. Deselecting clears id and price, so the pay button asks
            // for a product. Selecting first unchecks every list item, so only one choice holds.
            // Example: after list item 2 was chosen, a tap here clears its flag, sets id to
            // info.skuId and shows "￥" + info.price on the button.
            case R.id.rl_top:
                if (classIsCheck) {
                    id = "";
                    price = "";
                    benPay.setText("立即购买");
                    classIsCheck = false;
                    benPay.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_divider));
                    ivClassCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_no));
                } else {
                    for (int i = 0; i < saleListInfoList.size(); i++) {
                        saleListInfoList.get(i).isCheck = false;
                    }
                    id = info.skuId;
                    price = info.price;
                    benPay.setText("￥" + price + "立即购买");
                    benPay.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                    if (setUpMealAdapter != null) setUpMealAdapter.notifyDataSetChanged();
                    classIsCheck = true;
                    ivClassCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_yes));
                }
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.pay_alipay_linear:
                isAlipay = true;
                alipay.setImageResource(R.mipmap.pay_check_yes);
                wechat.setImageResource(R.mipmap.pay_check_no);
                break;
            case R.id.pay_wechat_linear:
                isAlipay = false;
                alipay.setImageResource(R.mipmap.pay_check_no);
                wechat.setImageResource(R.mipmap.pay_check_yes);
                break;
            case R.id.pay_pay:
                // An order is sent only when Util.isFastClick accepts the tap and a plan is
                // selected; without a selection a toast asks the user to choose a product.
                if (Util.isFastClick()) {
                    if (!TextUtils.isEmpty(id)) {
                        netPayOrder();
                    } else {
                        ToastUtil.showCompletedToast(context, "请选择商品");
                    }
                }
                break;
            case R.id.tv_xieyi:
                HtmlActivity.startIntent(context, "3", "购买协议", "https://static.service.example/pay.html");
                break;
        }
    }

    /**
     * The context must be an Activity because the screen is started for a result with request code
     * 0. The list travels as a Serializable extra, so its items must be serializable. A successful
     * Alipay payment returns result code 0 with extra "code" set to "1".
     */
    public static void startIntent(Context context, List<SaleListInfo> list, SaleListInfo info) {
        Intent intent = new Intent(context, SetUpMealActivity.class);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("info", info);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    /**
     * Loads the plan list for the stored account from the server and renders it, showing a
     * non-cancelable loading dialog until the response arrives.
     */
    public void postHead() {
        DialogUtil.showLoading(context, false);

        MyApplication.getQueue();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        String jsonStr = new Gson().toJson(params);

        // Gson output of a plain map is parsed again into a JSONObject because
        // VolleyUtil.postJsonLis takes one. If parsing fails, the shared myJsonObject field is not
        // reassigned.
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://nlp.service.example:8080/practice_verbal_trick", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String stringBaseResultInfo) {

                Log.i("aa", "post请求成功" + stringBaseResultInfo);
                DialogUtil.dismissLoading();
                SaleInfo saleInfo = new Gson().fromJson(stringBaseResultInfo.toString(), SaleInfo.class);
                // Assigned before rendering so the positions the adapter reports index the same
                // list that onItemClick reads.
                saleListInfoList = saleInfo.response;
                settingItem(saleInfo.response);
            }
        });

    }

    /**
     * An empty list hides the recycler. Otherwise each call attaches a new adapter and registers
     * this activity for item clicks, which drops any earlier adapter's state.
     */
    private void settingItem(List<SaleListInfo> saleListInfos) {
        if (saleListInfos.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                setUpMealAdapter = new SetUpMealAdapter(context);
                xrecyclerview.setAdapter(setUpMealAdapter);
                setUpMealAdapter.setDatas(saleListInfos);
                setUpMealAdapter.setOnItemClickListener(this);
            }
        }
    }

    /**
     * Same steps as settingItem; used for the list supplied through the intent.
     */
    private void settingItemNoPay(List<SaleListInfo> saleListInfos) {
        if (saleListInfos.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                setUpMealAdapter = new SetUpMealAdapter(context);
                xrecyclerview.setAdapter(setUpMealAdapter);
                setUpMealAdapter.setDatas(saleListInfos);
                setUpMealAdapter.setOnItemClickListener(this);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        for (int i = 0; i < saleListInfoList.size(); i++) {
            saleListInfoList.get(i).isCheck = false;
        }
        saleListInfoList.get(position).isCheck = true;
        price = saleListInfoList.get(position).price;
        id = saleListInfoList.get(position).skuId;
        time = saleListInfoList.get(position).time;
        classIsCheck = false;
        ivClassCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_no));
        benPay.setText("￥" + price + "立即购买");
        benPay.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_red));
        setUpMealAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the order request from userId, userType, skuId and payType ("1" for Alipay, "2" for
     * WeChat), then posts it.
     */
    public void netPayOrder() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        // Maps the stored identity to userType: UM gives "3", TSR gives "1", TL gives "2", and an
        // empty or other identity keeps "0".
        String user = "0";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("UM")) {
                user = "3";
            }


            if (MyApplication.spUtil.get("identity").equals("TSR")) {
                user = "1";
            }

            if (MyApplication.spUtil.get("identity").equals("TL")) {
                user = "2";
            }
        }
        params.put("userType", user);
        params.put("skuId", id);

        if (isAlipay) {
            params.put("payType", "1");
        } else {
            params.put("payType", "2");
        }

        String jsonStr = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://personal.service.example:9001/jt/payRelevant/addOrderInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String stringBaseResultInfo) {
                Log.i("aa", "post请求成功" + stringBaseResultInfo);
                // isAlipay is read when the response arrives, not when the request was sent; it
                // decides both the response type and the follow-up payment call.
                if (isAlipay) {
                    // The Alipay response carries an order string, which is passed to the agent as
                    // payInfo.
                    PayBean payBean = new Gson().fromJson(stringBaseResultInfo.toString(), PayBean.class);
                    if (payBean.code.equals("0")) {
                        if (payBean.code.equals("0")) {
                            pay(PayAgent.PayType.ALIPAY, "http://operator.tunnel.example/telephone-operator/payNotice/ali", payBean.response.getOrderNum());
                        }
                    }
                } else {
                    // The WeChat response carries the server-signed fields that payWX copies into
                    // the SDK request.
                    TeamInfo payBean = new Gson().fromJson(stringBaseResultInfo.toString(), TeamInfo.class);
                    if (payBean.code.equals("0")) {
                        payWX(PayAgent.PayType.WECHATPAY, "http://operator.tunnel.example/telephone-operator/payNotice/wx.do", payBean.response);
                    }
                }
            }
        });
    }


    /**
     * Passes the order string to PayAgent. On success it sets the result, finishes, and removes
     * this screen's class name from MyApplication's tracking. On failure it shows a toast and
     * leaves the screen open.
     */
    public void pay(PayAgent.PayType type, String payUrl, String payInfo) {
        PayAgent.getInstance().pay(this, type, payInfo, new PayListener() {
            @Override
            public void onPaySuccess(PayAgent.PayType type) {
                ToastUtil.showMust(context, "支付成功");
                Intent intent = new Intent();
                intent.putExtra("code", "1");
                setResult(0, intent);
                SetUpMealActivity.this.finish();
                MyApplication.delete(ProjectUtil.getClassName(context));
            }

            @Override
            public void onPayFail(PayAgent.PayType type, int code, String msg) {
                ToastUtil.showMust(context, "支付失败");
            }
        });
    }

    /**
     * Copies the server-signed fields into a PayReq and launches the WeChat payment. A null
     * orderNo does nothing. Any exception while building or launching is logged and shown in a
     * toast.
     */
    public void payWX(PayAgent.PayType type, String payUrl, final TeamInfo.ResponseInfoBean orderNo) {
        PayAgent payAgent = PayAgent.getInstance();
        if (orderNo != null) {
            try {
                PayReq req = new PayReq();
                req.appId = orderNo.appid;
                req.partnerId = orderNo.partnerid;
                req.prepayId = orderNo.prepayid;
                req.nonceStr = orderNo.noncestr;
                req.timeStamp = orderNo.timestamp;
                // "Sign=WXPay" is the package value the WeChat open SDK expects for app payments.
                req.packageValue = "Sign=WXPay";
                req.sign = orderNo.sign;

                // Holds the signed fields in alphabetical key order; in this method they are only
                // written to the log.
                List<BasicNameValuePair> signParams = new LinkedList<>();
                signParams.add(new BasicNameValuePair("appid", req.appId));
                signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
                signParams.add(new BasicNameValuePair("package", req.packageValue));
                signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
                signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
                signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));

                req.extData = "app data"; // optional
                payAgent.pay(this, type, req, new PayListener() {
                    @Override
                    public void onPaySuccess(PayAgent.PayType type) {
                        // On WeChat success the screen stays open until putSucess gets the
                        // server's confirmation of the order number.
                        putSucess(orderNo.orderNumber);
                        ToastUtil.showMust(context, "支付成功");
                    }

                    @Override
                    public void onPayFail(PayAgent.PayType type, int code, String msg) {
                        LogUtil.i("code==" + code + "msg==" + msg);
                        ToastUtil.showMust(context, "支付失败");
                    }
                });

                Log.e("tag", signParams.toString());


            } catch (Exception e) {
                LogUtil.i("===================" + e.getMessage());
                Log.e("PAY_GET", "\ufffd\ucce3\ufffd\ufffd" + e.getMessage());
                Toast.makeText(this, "\ufffd\ucce3\ufffd\ufffd" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Reports the paid order number to the server. Only a response code of "0" removes this screen
     * from MyApplication's tracking and finishes it. Unlike pay, no result intent is set, so the
     * caller receives no "code" extra.
     */
    public void putSucess(String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("orderNumber", code);
        String jsonStr = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://personal.service.example:9001/jt/pay/notifyForWx", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String stringBaseResultInfo) {
                Log.i("aa", "post请求成功" + stringBaseResultInfo);
                LableListInfo resultInfo = new Gson().fromJson(stringBaseResultInfo.toString(), LableListInfo.class);
                if (resultInfo.code.equals("0")) {

                    MyApplication.delete(ProjectUtil.getClassName(context));
                    finish();

                }
            }
        });
    }
}
