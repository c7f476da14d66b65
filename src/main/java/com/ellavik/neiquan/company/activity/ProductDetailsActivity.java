/*
 * Shows one product's detail screen. It reads a product id from the launching intent and sends six
 * independent POST requests; their callbacks fill the header fields and an HTML introduction, and
 * add tabs to a horizontal label strip. The strip's data, itemInfos, starts with a single checked
 * product-info tab. The training list and each of the four class lists (classType 1 to 4) add
 * their own tab and adapter only when they come back non-empty, so the order of tabs after the
 * first follows the order responses arrive in. Selecting a tab either reveals the info block or
 * swaps the matching adapter into the one shared RecyclerView, and tapping a training row opens
 * the practice template screen.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.ClassRightAdapter;
import com.ellavik.neiquan.company.adapter.PracticeTemplateAdapter;
import com.ellavik.neiquan.company.adapter.ProductLabelAdapter;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.info.PracticeTemplateInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Acts as the click listener for both adapters: onItemClick receives row taps from the practice
 * list, and onItemClick1 receives tab taps from the label strip.
 */
public class ProductDetailsActivity extends BaseActivity implements PracticeTemplateAdapter.OnItemClickListener, ProductLabelAdapter.OnItemClickListener {

    /**
     * Refers to the activity itself; anonymous callbacks and helpers that take a Context use it.
     */
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.webview_ten)
    com.tencent.smtt.sdk.WebView webViewTen;
    private List<String> list = new ArrayList<>();
    @BindView(R.id.iv_product)
    ImageView ivProduct;
    @BindView(R.id.tv_product_sellingPoint)
    TextView tvProductSellingPoint;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_targetCustomer)
    TextView tvTargetCustomer;
    @BindView(R.id.tv_product_sendName)
    TextView tvProductSendName;
    @BindView(R.id.tv_product_time)
    TextView tvProductTime;
    @BindView(R.id.tv_product_mayAdd)
    TextView tvProductMayAdd;
    @BindView(R.id.tv_product_isMay)
    TextView tvProductIsMay;
    @BindView(R.id.recyclerView_label)
    RecyclerView recyclerViewLabel;


    private ProductLabelAdapter productLabelAdapter;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private PracticeTemplateAdapter practiceTemplateAdapter;
    @BindView(R.id.ll_cudian)
    LinearLayout llCudian;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.head)
    ImageView ivHead;
    /**
     * Backing list for the practice rows. onItemClick indexes into it by adapter position, so it
     * must be the list the adapter was built from or refreshed with.
     */
    private List<PracticeTemplateInfo.Info> saleListInfoList = new ArrayList<>();

    /**
     * Product id from the intent extra "id". It is sent with every request and passed to the
     * screens opened from here.
     */
    private String id;

    private String userid;

    /**
     * Overwritten with the server's currentPage on each successful practice-list response.
     */
    private int currentpage = 1;

    /**
     * Set only when the product-info response arrives; before that, the head click passes null to
     * OwnerDetailsActivity.
     */
    private String teacherId;


    /**
     * Each of the four lists is replaced wholesale by its response's list rather than appended to.
     */
    private List<TeamInfo.Info> responseLableInfoBeanList = new ArrayList<>();//话术支持  type  1
    private List<TeamInfo.Info> responseLuYinInfoBeanList = new ArrayList<>();//录⾳列表  type  3
    private List<TeamInfo.Info> responseAnliInfoBeanList = new ArrayList<>();//案例  type  2
    private List<TeamInfo.Info> responseYingxiaoInfoBeanList = new ArrayList<>();//营销原理  type  4


    /**
     * Each adapter stays null until its class list returns at least one item. Its tab is added in
     * the same step, so onItemClick1 can reach a tab only after that tab's adapter exists.
     */
    private ClassRightAdapter classRightHuaShuAdapter;
    private ClassRightAdapter classRightAnliAdapter;
    private ClassRightAdapter classRightLuYinAdapter;
    private ClassRightAdapter classRightYingxiaoAdapter;
    /**
     * Tab models for the label strip, handed to productLabelAdapter through setDatas and refresh.
     * Index 0 is the product-info tab added in initView and is never removed, which onItemClick1
     * relies on.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_product_details);
        // Binding must come before initView, because initView writes to the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("产品方案");
        id = getIntent().getStringExtra("id");
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewLabel, 0);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Seeded synchronously before any request goes out, so the product-info tab sits at index
        // 0 and is checked by default.
        TeamListInfo.ResponseInfoBean info = new TeamListInfo.ResponseInfoBean();
        info.title = "产品信息";
        info.isCheck = true;
        itemInfos.add(info);
        list.add("产品信息");
        productLabelAdapter = new ProductLabelAdapter(context);
        recyclerViewLabel.setAdapter(productLabelAdapter);
        productLabelAdapter.setDatas(itemInfos);
        // The listener is set before the requests below are sent, so any tab appended by a
        // response is clickable. Those requests complete in any order, and each non-empty list
        // appends its tab when it arrives.
        productLabelAdapter.setOnItemClickListener(this);
        //获取产品信息
        getProductInfo();
        //拿实战训练数据
        postHead(false, 1);
        //拿营销原理
        postHeadClass(false, 1, "4");
        //拿相关案例
        postHeadClassAnli(false, 1, "2");
        //拿实战录音
        postHeadClassLuyin(false, 1, "3");
        //拿话术支持
        postHeadClassHuashu(false, 1, "1");
    }

    /**
     * The tab-row ids open ClassListActivity in "product" mode with the same classType codes 1 to
     * 4 that the class requests send.
     */
    @OnClick({R.id.title_back, R.id.rl_hszc, R.id.rl_alfx, R.id.rl_szly, R.id.rl_yxyl, R.id.head, R.id.rl_szxl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rl_hszc://话术支持
                ClassListActivity.startIntent(context, id, "product", "1");
                break;
            case R.id.rl_alfx://案例分析
                ClassListActivity.startIntent(context, id, "product", "2");
                break;
            case R.id.rl_szly://实战录音
                ClassListActivity.startIntent(context, id, "product", "3");
                break;
            case R.id.rl_yxyl://营销原理
                ClassListActivity.startIntent(context, id, "product", "4");
                break;
            case R.id.head:
                OwnerDetailsActivity.startIntent(context, teacherId);
                break;
            case R.id.rl_szxl://实战训练
                // Opens the practice report with type "1", the same type value postHead sends,
                // scoped to this product through productId.
                Intent intent = new Intent(context, SpeechPracticeReportActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("productId", id);
                ((Activity) context).startActivity(intent);
                break;
        }
    }

    /**
     * The caller must pass an Activity as context; any other Context makes the cast throw
     * ClassCastException.
     */
    public static void startIntent(Context context, String id) {
        Intent intent2 = new Intent(context, ProductDetailsActivity.class);
        intent2.putExtra("id", id);
        ((Activity) context).startActivity(intent2);
    }

    /**
     * Posts the stored account and the product id, then fills the header, the introduction and the
     * attribute rows from TopicInfo. Only a code of "0" with a non-null response updates the
     * views; any other result leaves them as laid out.
     */
    public void getProductInfo() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("id", id);
        // The map is serialized with Gson and reparsed into a JSONObject because postJsonLis takes
        // a JSONObject. If parsing fails, myJsonObject keeps whatever the previous request stored
        // in it.
        String strEntity = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The object reference is passed at call time, so a later request reassigning myJsonObject
        // does not change what this one sends.
        VolleyUtil.postJsonLis(context, "http://backend.example:9001/jt/channel/product/productInfo", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        // Dismisses the shared loading dialog, which only postHeadClass shows.
                        DialogUtil.dismissLoading();
                        TopicInfo info = new Gson().fromJson(response.toString(), TopicInfo.class);
                        if (info.code.equals("0")) {
                            if (info.response != null) {
                                TopicInfo.ResponseInfoBean infoBean = info.response;
                                if (infoBean != null) {
                                    teacherId = infoBean.teacherId;
                                    tvProductTitle.setText(infoBean.title);
                                    String introduction = infoBean.info;
                                    // With a null base URL, the page is rendered from the string
                                    // alone after getNewData has rewritten its image layout.
                                    webView.loadDataWithBaseURL(null, getNewData(introduction), "text/html", "utf-8", null);
                                    // With no selling point, the whole selling-point row is hidden
                                    // rather than left with empty text.
                                    if (!TextUtils.isEmpty(infoBean.sellingPoint)) {
                                        tvProductSellingPoint.setText(infoBean.sellingPoint);
                                    } else {
                                        llCudian.setVisibility(View.GONE);
                                    }

                                    tvTargetCustomer.setText(infoBean.targetCustomer);
                                    tvProductSendName.setText(infoBean.productIssuer);
                                    tvName.setText(infoBean.name);
                                    tvProductTime.setText(infoBean.releaseTime);
                                    tvProductMayAdd.setText(infoBean.saleArea);
                                    // A status of "1" shows 是 and any other non-empty status shows
                                    // 否. An empty status leaves the text view as it was.
                                    if (!TextUtils.isEmpty(infoBean.status)) {
                                        if (infoBean.status.equals("1")) {
                                            tvProductIsMay.setText("是");
                                        } else
                                            tvProductIsMay.setText("否");
                                    }
                                    // A missing avatar hides the image, and that image is also the
                                    // click target that opens the owner screen.
                                    if (!TextUtils.isEmpty(infoBean.headPic)) {
                                        GlideUtil.glideImgRound(context, infoBean.headPic, ivHead);
                                    } else {
                                        ivHead.setVisibility(View.GONE);
                                    }
                                    // The product icon is loaded without the empty check the
                                    // avatar gets.
                                    GlideUtil.glideImgRound(context, infoBean.icon, ivProduct);
                                }
                            }
                        }
                    }
                });

    }

    /**
     * Fetches one page of practice stages (type "1", 10 per page) for this product and the stored
     * company code. With isLoading false, the page replaces saleListInfoList and settingItem
     * builds the tab and adapter. With isLoading true, the page is appended and the existing
     * adapter refreshed, so a false call that returned a non-empty page must have run first.
     */
    public void postHead(final boolean isLoading, int pageIndex) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Paging values are sent as strings; for example, page 2 becomes "2".
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", "10");
        params.put("type", "1");
        params.put("productId", id);
        params.put("orgCode", MyApplication.spUtil.get("companyType"));
        String strEntity = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://backend.example:8088/telephone-operator/aiTopic/stageListByOrg.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        PracticeTemplateInfo info = new Gson().fromJson(response.toString(), PracticeTemplateInfo.class);
                        if (info.code.equals("0")) {
                            if (isLoading) {
                                currentpage = info.response.currentPage;
                                List<PracticeTemplateInfo.Info> infoList = info.response.list;
                                // Appending keeps earlier pages. After pages of 10 and 4 items the
                                // list holds 14 rows, and onItemClick positions 0 to 13 stay
                                // valid.
                                saleListInfoList.addAll(infoList);
                                practiceTemplateAdapter.refresh(saleListInfoList);
                            } else {
                                currentpage = info.response.currentPage;
                                // The field now refers to the response's own list, which
                                // settingItem hands to the new adapter.
                                saleListInfoList = info.response.list;
                                settingItem(saleListInfoList);
                            }
                            boolean hasNext = info.response.hasNext;
                        }
                    }
                });
    }

    /**
     * An empty first page hides the shared RecyclerView and adds no tab. Otherwise the training
     * tab is appended, and a new PracticeTemplateAdapter becomes the RecyclerView's adapter,
     * replacing whatever an earlier response had set.
     */
    private void settingItem(List<PracticeTemplateInfo.Info> saleListInfoList) {
        if (saleListInfoList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            if (recyclerView != null) {
                TeamListInfo.ResponseInfoBean info = new TeamListInfo.ResponseInfoBean();
                info.title = "实战训练";
                info.isCheck = false;
                itemInfos.add(info);
                productLabelAdapter.refresh(itemInfos);
                list.add("实战训练");
                practiceTemplateAdapter = new PracticeTemplateAdapter(context, saleListInfoList, "1");
                recyclerView.setAdapter(practiceTemplateAdapter);
                practiceTemplateAdapter.notifyDataSetChanged();
                // The activity handles row clicks and resolves them through saleListInfoList.
                practiceTemplateAdapter.setOnItemClickListener(this);
            }
        }
    }

    //<---------------------------------拿四个标签的数据---------------------------->
    //营销原理
    public void postHeadClass(boolean isLoading, int page, String type) {
        // Requests up to 10 items of the given classType (called with "4") for this product and
        // account. This is the only request that shows the loading dialog, and the success
        // callback of any request dismisses it.
        DialogUtil.showLoading(context, false);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("company", MyApplication.spUtil.get("companyType"));
        params.put("classType", type);
        params.put("id", id);
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("pageNum", page + "");
        params.put("pageSize", "10");
        String strEntity = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://backend.example:9001/jt/channel/product/querySaleClassList", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        ClassInfo info = new Gson().fromJson(response.toString(), ClassInfo.class);
                        if (info.code.equals("0")) {
                            if (info.response != null) {
                                // On code "0" with a body, the list replaces
                                // responseYingxiaoInfoBeanList and is passed to settingItemClass.
                                responseYingxiaoInfoBeanList = info.response.list;
                                settingItemClass(responseYingxiaoInfoBeanList);
                            }
                            boolean hasNextPage = info.response != null && info.response.hasNextPage;
                        }

                    }
                });
    }

    /**
     * Appends the classType 4 tab only for a non-empty list while the RecyclerView is still bound,
     * then makes the new adapter the RecyclerView's current one. A null or empty list leaves both
     * the strip and the RecyclerView untouched.
     */
    private void settingItemClass(List<TeamInfo.Info> saleListInfoList) {
        if (saleListInfoList != null) {
            if (saleListInfoList != null) {
                if (recyclerView != null && context != null) {
                    if (saleListInfoList.size() > 0) {
                        TeamListInfo.ResponseInfoBean info = new TeamListInfo.ResponseInfoBean();
                        info.title = "营销原理";
                        info.isCheck = false;
                        itemInfos.add(info);
                        // refresh receives the same itemInfos list each time, so the strip redraws
                        // with every tab added so far.
                        productLabelAdapter.refresh(itemInfos);
                        classRightYingxiaoAdapter = new ClassRightAdapter(context);
                        recyclerView.setAdapter(classRightYingxiaoAdapter);
                        classRightYingxiaoAdapter.setDatas(saleListInfoList);
                    }
                }
            }
        }


    }

    //案例分析
    public void postHeadClassAnli(boolean isLoading, int page, String type) {
        // The same class request as postHeadClass, called with "2", but without showing the
        // loading dialog; its callback still dismisses it.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("company", MyApplication.spUtil.get("companyType"));
        params.put("classType", type);
        params.put("id", id);
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("pageNum", page + "");
        params.put("pageSize", "10");
        String strEntity = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://backend.example:9001/jt/channel/product/querySaleClassList", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        ClassInfo info = new Gson().fromJson(response.toString(), ClassInfo.class);
                        if (info.code.equals("0")) {
                            if (info.response != null) {
                                responseAnliInfoBeanList = info.response.list;
                                settingItemClassAnli(responseAnliInfoBeanList);
                            }

                            boolean hasNextPage = info.response != null && info.response.hasNextPage;
                        }

                    }
                });
    }

    /**
     * Works like settingItemClass for the case list and adds the tab titled 相关案例, which
     * onItemClick1 matches by that exact text.
     */
    private void settingItemClassAnli(List<TeamInfo.Info> saleListInfoList) {
        if (saleListInfoList != null) {
            if (saleListInfoList != null) {
                if (recyclerView != null && context != null) {
                    if (saleListInfoList.size() > 0) {
                        TeamListInfo.ResponseInfoBean info = new TeamListInfo.ResponseInfoBean();
                        info.title = "相关案例";
                        info.isCheck = false;
                        itemInfos.add(info);
                        productLabelAdapter.refresh(itemInfos);
                        classRightAnliAdapter = new ClassRightAdapter(context);
                        recyclerView.setAdapter(classRightAnliAdapter);
                        classRightAnliAdapter.setDatas(saleListInfoList);

                    }
                }
            }
        }


    }

    //实战录音
    public void postHeadClassLuyin(boolean isLoading, int page, String type) {
        // The classType "3" variant of the class request; a non-empty result adds the recording
        // tab.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("company", MyApplication.spUtil.get("companyType"));
        params.put("classType", type);
        params.put("id", id);
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("pageNum", page + "");
        params.put("pageSize", "10");
        String strEntity = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://backend.example:9001/jt/channel/product/querySaleClassList", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        ClassInfo info = new Gson().fromJson(response.toString(), ClassInfo.class);
                        if (info.code.equals("0")) {
                            if (info.response != null) {
                                responseLuYinInfoBeanList = info.response.list;
                                settingItemClassLuyin(responseLuYinInfoBeanList);
                            }
                            boolean hasNextPage = info.response != null && info.response.hasNextPage;
                        }

                    }
                });
    }

    /**
     * Besides adding its tab and adapter, this variant also appends its title to list before the
     * tab is created.
     */
    private void settingItemClassLuyin(List<TeamInfo.Info> saleListInfoList) {
        if (saleListInfoList != null) {
            if (saleListInfoList != null) {
                if (recyclerView != null && context != null) {
                    if (saleListInfoList.size() > 0) {
                        list.add("实战录音");
                        TeamListInfo.ResponseInfoBean info = new TeamListInfo.ResponseInfoBean();
                        info.title = "实战录音";
                        info.isCheck = false;
                        itemInfos.add(info);
                        productLabelAdapter.refresh(itemInfos);
                        classRightLuYinAdapter = new ClassRightAdapter(context);
                        recyclerView.setAdapter(classRightLuYinAdapter);


                        classRightLuYinAdapter.setDatas(saleListInfoList);
                    }
                }
            }
        }


    }

    //话术支持
    public void postHeadClassHuashu(boolean isLoading, int page, String type) {
        // The classType "1" variant of the class request, handled by settingItemClassHuashu.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("company", MyApplication.spUtil.get("companyType"));
        params.put("classType", type);
        params.put("id", id);
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("pageNum", page + "");
        params.put("pageSize", "10");
        String strEntity = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://backend.example:9001/jt/channel/product/querySaleClassList", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        ClassInfo info = new Gson().fromJson(response.toString(), ClassInfo.class);
                        if (info.code.equals("0")) {
                            if (info.response != null) {
                                responseLableInfoBeanList = info.response.list;
                                settingItemClassHuashu(responseLableInfoBeanList);
                            }
                            boolean hasNextPage = info.response != null && info.response.hasNextPage;
                        }

                    }
                });
    }

    /**
     * Adds the tab titled 话术支持. onItemClick1 compares against this literal, so the two strings
     * must stay identical.
     */
    private void settingItemClassHuashu(List<TeamInfo.Info> saleListInfoList) {
        if (saleListInfoList != null) {

            if (saleListInfoList != null) {
                if (recyclerView != null && context != null) {
                    if (saleListInfoList.size() > 0) {
                        TeamListInfo.ResponseInfoBean info = new TeamListInfo.ResponseInfoBean();
                        info.title = "话术支持";
                        info.isCheck = false;
                        itemInfos.add(info);
                        productLabelAdapter.refresh(itemInfos);
                        list.add("话术支持");
                        classRightHuaShuAdapter = new ClassRightAdapter(context);
                        recyclerView.setAdapter(classRightHuaShuAdapter);
                        classRightHuaShuAdapter.setDatas(saleListInfoList);
                    }
                }
            }
        }


    }

    //<---------------------------------拿四个标签的数据---------------------------->
    @Override
    public void onItemClick(int position) {
        // The position comes from the practice adapter and indexes saleListInfoList directly, so
        // the adapter and the list must hold the same rows in the same order. The stage image, id,
        // title and introduction are passed with type "1".
        PracticeTemplateActivity.startIntent(context, saleListInfoList.get(position).stageImg, saleListInfoList.get(position).id,
                saleListInfoList.get(position).title, saleListInfoList.get(position).introduction, "1");

    }

    /**
     * Handles a tap on the label strip: every tab is unchecked, the tapped one is checked, and the
     * strip is redrawn. Position 0 shows the info block and hides the list. Other tabs are matched
     * by title and swap their adapter into the shared RecyclerView, and a title that matches none
     * of the branches only moves the check mark.
     */
    @Override
    public void onItemClick1(int position, String title) {
        for (int i = 0; i < itemInfos.size(); i++) {
            itemInfos.get(i).isCheck = false;
        }
        itemInfos.get(position).isCheck = true;
        productLabelAdapter.notifyDataSetChanged();
        // For example, if the 营销原理 and then the 实战训练 responses arrived, tapping position 2 passes
        // 实战训练 and reattaches practiceTemplateAdapter.
        if (position == 0) {
            llInfo.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

        } else if (!TextUtils.isEmpty(title) && title.equals("话术支持")) {
            llInfo.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(classRightHuaShuAdapter);
        } else if (!TextUtils.isEmpty(title) && title.equals("实战录音")) {
            recyclerView.setAdapter(classRightLuYinAdapter);
            llInfo.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(title) && title.equals("相关案例")) {
            recyclerView.setAdapter(classRightAnliAdapter);
            llInfo.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(title) && title.equals("营销原理")) {
            recyclerView.setAdapter(classRightYingxiaoAdapter);
            llInfo.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(title) && title.equals("实战训练")) {
            recyclerView.setAdapter(practiceTemplateAdapter);
            llInfo.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Rewrites the introduction HTML to fit a phone-width WebView. Paragraphs that contain an
     * image are centered and given a max-width attribute equal to the screen width in pixels, so a
     * width of 1080 gives "1080px". Setting style replaces any style the element already had. The
     * result is the whole parsed document, so a fragment comes back wrapped in html, head and
     * body.
     */
    private String getNewData(String data) {
        Document doc = Jsoup.parse(data);
        Elements elements = doc.select("p:has(img)");
        for (Element element : elements) {
            element.attr("style", "text-align:center");
            element.attr("max-width", String.valueOf(ScreenUtils.getScreenWidth() + "px")).attr("height", "auto");
        }
        // Runs after the paragraph pass, so images inside those paragraphs also get the inline cap
        // of 100% width with auto height.
        Elements element1s = doc.select("img");
        for (Element element : element1s) {
            element.attr("max-width", "100%").attr("height", "auto");
            element.attr("style", "max-width:100%;height:auto");
        }
        Log.i("newData:", doc.toString());
        return doc.toString();
    }
}
