/*
 * Lets the user choose a meal package duration and pay for it. onCreate loads the purchase options
 * for the intent's meal id through postHead and loads an instructions page into the web view. The
 * first option is preselected, and list taps update buyId, price and content. The pay button
 * creates an order with the chosen pay type in creatOrder. The returned order number goes to
 * PayAgent in pay, and a success callback confirms it through PayOk, which sets result 4 and
 * closes the screen. Each of these steps relies on fields filled by the step before it.
 */
package com.ellavik.neiquan.company.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.BuyMealAdapter;
import com.ellavik.neiquan.company.info.PayBean;
import com.ellavik.neiquan.company.info.SaleInfo;
import com.ellavik.neiquan.company.info.SaleListInfo;
import com.ellavik.neiquan.company.pay.com.PayAgent;
import com.ellavik.neiquan.company.pay.com.PayInfo;
import com.ellavik.neiquan.company.pay.com.PayListener;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.utils.X5WebView;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.smtt.utils.TbsLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayMealActivity extends BaseActivity implements View.OnClickListener, BuyMealAdapter.OnItemClickListener {

    private static final String TYPE = "type";
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xRecyclerView;
    @BindView(R.id.webview)
    X5WebView webview;
    @BindView(R.id.paymeal_btn_pay)
    Button btnBuy;
    @BindView(R.id.pay_alipay)
    ImageView alipay;
    @BindView(R.id.pay_wechat)
    ImageView wechat;
    @BindView(R.id.pay_alipay_linear)
    LinearLayout alipayLinear;
    @BindView(R.id.pay_wechat_linear)
    LinearLayout wechatLinear;
    private Context context = this;

    private BuyMealAdapter buyMealAdapter;
    /**
     * The selected payment option. creatOrder sends payType "1" when it is true and "2" when it is
     * false.
     */
    private boolean isAlipay = true;
    private List<SaleListInfo> saleListInfoList = new ArrayList<>();
    /**
     * buyId stays empty until options load. orderNumber is written by creatOrder and read by
     * PayOk, and content and price feed pay.
     */
    private String id, buyId="", orderNumber = "", content = "", price = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_paymeal);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
        settingContent();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("购买套餐");
        id = getIntent().getStringExtra("id");
        XRecyclerUtil.initRecyclerViewLinear(context, xRecyclerView, LinearLayoutManager.VERTICAL);
        // The options form a single fixed list, so paging and pull-to-refresh are both turned off.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.noMoreLoading2();
        postHead();
    }

    @Override
    @OnClick({R.id.title_back,  R.id.pay_alipay_linear, R.id.pay_wechat_linear, R.id.paymeal_btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.pay_alipay_linear:                                //支付宝
                isAlipay = true;
                alipay.setImageResource(R.mipmap.pay_check_yes);
                wechat.setImageResource(R.mipmap.pay_check_no);
                break;
            case R.id.pay_wechat_linear:                                    //微信
                isAlipay = false;
                alipay.setImageResource(R.mipmap.pay_check_no);
                wechat.setImageResource(R.mipmap.pay_check_yes);
                break;
            case R.id.paymeal_btn_pay:                                  //立即支付
                // buyId is filled only once options have loaded, so tapping pay before then shows
                // a toast instead of creating an order.
                if (!TextUtils.isEmpty(buyId)) {
                    creatOrder();
                } else {
                    ToastUtil.showTest(context, "请选择时长");
                }
                break;
        }

    }

    public static void startIntent(Context context, String id) {
        Intent intent = new Intent(context, PayMealActivity.class);
        intent.putExtra("id", id);
        ((Activity) context).startActivity(intent);
    }

    public void postHead() {
        DialogUtil.showLoading(context, false);
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("mealId", id);

        String head = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(head);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://203.0.113.1:8085/telephone-operator/meal/buyMeal.do", myJsonObject,

                new VolleyUtil.OnSuccessListListenerJson() {

                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        try {
                            DialogUtil.dismissLoading();
                            SaleInfo info = new Gson().fromJson(response.toString(), SaleInfo.class);
                            // Keeps the same list that settingItem receives, so adapter positions
                            // index straight into it in onItemClick.
                            saleListInfoList = info.response;

                            settingItem(info.response);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                });

    }

    public void creatOrder() {
        DialogUtil.showLoading(context, false);
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("goodsId", buyId);
        if (isAlipay) {
            map.put("payType", "1");
        } else {
            map.put("payType", "2");
        }


        String head = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(head);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://203.0.113.1:8085/telephone-operator/threeOrder/addThreeOrder.do", myJsonObject,

                new VolleyUtil.OnSuccessListListenerJson() {

                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        try {
                            DialogUtil.dismissLoading();
                            PayBean info = new Gson().fromJson(response.toString(), PayBean.class);
                            // Payment starts only when code is "0" and an order number is present.
                            // Otherwise the dialog is dismissed and nothing more happens.
                            if ("0".equals(info.code) && !TextUtils.isEmpty(info.response.getOrderNum())) {
                                orderNumber = info.response.getOrderNum();
                                if (isAlipay) {
                                    pay(PayAgent.PayType.ALIPAY, "http://notify.example/telephone-operator/payNotice/ali", info.response.getOrderNum());
                                } else {
                                    pay(PayAgent.PayType.WECHATPAY, "http://notify.example/telephone-operator/payNotice/wx.do", info.response.getOrderNum());
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                });

    }

    /**
     * Runs from pay's success callback and reports orderNumber to the server. Only on code "0"
     * does it show a toast, set result code 4 and finish.
     */
    public void PayOk() {
        DialogUtil.showLoading(context, false);
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("orderNum", orderNumber);


        String head = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(head);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://203.0.113.1:8085/telephone-operator/threeOrder/successPay.do", myJsonObject,

                new VolleyUtil.OnSuccessListListenerJson() {

                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        try {
                            DialogUtil.dismissLoading();
                            PayBean info = new Gson().fromJson(response.toString(), PayBean.class);
                            if ("0".equals(info.code)) {
                                ToastUtil.showCompletedToast_(context, "付款成功");
                                setResult(4);
                                finish();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                });

    }

    /**
     * If the list is empty, the recycler view is hidden. Otherwise the first option is marked
     * checked and its id, price and time are copied into the selection fields. For example, a
     * first option with time 30 gives content "30天".
     */
    private void settingItem(List<SaleListInfo> list) {
        if (list.size() == 0) {
            xRecyclerView.setVisibility(View.GONE);
        } else {
            if (xRecyclerView != null) {
                xRecyclerView.setVisibility(View.VISIBLE);
                list.get(0).isCheck = true;
                buyId = saleListInfoList.get(0).id;
                price = saleListInfoList.get(0).price;
                content = saleListInfoList.get(0).time + "天";
                buyMealAdapter = new BuyMealAdapter(context);
                xRecyclerView.setAdapter(buyMealAdapter);
                buyMealAdapter.setDatas(list);
                buyMealAdapter.setOnItemClickListener(this);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        buyId = saleListInfoList.get(position).id;
        price = saleListInfoList.get(position).price;
        content = saleListInfoList.get(position).time + "天";
    }

    /**
     * 发起支付
     *
     * @param payType
     * @param notifyUrl
     * @param orderNo
     */
    public void pay(PayAgent.PayType payType, String notifyUrl, final String orderNo) {
        PayAgent instance = PayAgent.getInstance();
        // If content or price is empty, the method returns without paying and without any message.
        // Both fields come from the selected option.
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(price)) {
            PayInfo info = new PayInfo();
            info.setBody(content);
            info.setNotifyUrl(notifyUrl);
            info.setSubject(content);
            info.setPrice(price);
            info.setNotifyIp("127.0.0.1");
            info.setOrderNo(orderNo);
            // On success the server is told through PayOk. On failure only a toast is shown, and
            // the order created earlier stays as it is.
            instance.pay(this, payType, info, new PayListener() {
                @Override
                public void onPaySuccess(PayAgent.PayType type) {
                    PayOk();
                }

                @Override
                public void onPayFail(PayAgent.PayType type, int code, String message) {
                    ToastUtil.showMust(context, "支付失败");
                }
            });
        }
    }



    @SuppressLint("SetJavaScriptEnabled")
    private void settingContent(){
        // type is fixed at 3, and sj changes on every call, so each load requests a different URL.
        String htmlUrl = "http://203.0.113.1:8085/telephone-operator/chain/queryInstructions.do" +
                "?type="+3+"&sj=" + System.currentTimeMillis()+"&account="+ MyApplication.spUtil.get("account");
        LogUtil.i("htmlhtmlh5  " + htmlUrl);
        webview.setWebViewClient(new WebViewClient(){

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                // Logs each resource request and then leaves handling to the default behaviour.
                Log.e("should","request.getUrl().toString() is " + webResourceRequest.getUrl().toString());
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning false keeps link navigation inside this web view.
                return false;
            }

        });
        //启用支持javascript
        WebSettings settings = webview.getSettings();
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        // The cache, database and geolocation stores are placed in app-private directories.
        settings.setAppCachePath(this.getDir("appcache", Context.MODE_PRIVATE).getPath());
        settings.setDatabasePath(this.getDir("databases", Context.MODE_PRIVATE).getPath());
        settings.setGeolocationDatabasePath(this.getDir("geolocation", Context.MODE_PRIVATE)
                .getPath());
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Measures only how long loadUrl takes to return, not the time to load the page.
        long time = System.currentTimeMillis();
        webview.loadUrl(htmlUrl);
        TbsLog.d("time-cost", "cost time: "+ (System.currentTimeMillis() - time));
        // The cookie sync manager is created before it is used to sync.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();

    }

}
