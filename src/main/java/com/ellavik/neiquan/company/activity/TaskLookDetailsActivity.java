/*
 * Shows one task package, with its title, description, main image and a list of day entries, plus
 * a purchase bar when payment is still required. onCreate reads the id and optional type extras;
 * initView then starts the detail request, and isPay starts the purchase-status request. The two
 * responses arrive independently, and each updates only its own views. rlPay is hidden up front
 * when a type is passed, and isPay may later show or hide it again. Tapping the buy view opens
 * CreatTaskActivity for the same id.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.TaskInfoListAdapter;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.info.SaleListInfo;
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

public class TaskLookDetailsActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.tv_info)
    TextView tvInfoBtm;
    @BindView(R.id.et_info)
    TextView tvInfo;
    @BindView(R.id.et_title)
    TextView tvTitle;
    @BindView(R.id.iv_content)
    ImageView ivContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_gobuy)
    TextView tvGoBuy;

    private Context context = this;
    private String id;
    /**
     * Day entries from the latest detail response. This is null when the response omits them,
     * which the size check before use allows for.
     */
    private List<ClassInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    /**
     * Holds the whole detail body after a successful response. It starts as an empty bean so it is
     * not null before then.
     */
    public ClassInfo.ResponseInfoBean response = new ClassInfo.ResponseInfoBean();
    private TaskInfoListAdapter taskInfoListAdapter;
    /**
     * Set only by the three-argument startIntent. Its value is never inspected; only whether it is
     * empty matters.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_task_look_details);
        // Binding comes before initView, which uses rlPay and recyclerView.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        initView();
        isPay();
    }

    @Override
    protected void initView() {
        super.initView();

        if (!TextUtils.isEmpty(type)) {
            rlPay.setVisibility(View.GONE);
        }
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        // With nested scrolling off, this list does not pass nested scroll events to a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        getTaskInfo(id);
    }

    /**
     * Shows the loading dialog and posts the stored account with the package id. On code "0" it
     * fills the header views and the day list.
     */
    public void getTaskInfo(String taskId) {
        DialogUtil.showLoading(context, false);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("taskPackageId", taskId);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/taskTrainManage/taskPackageInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                DialogUtil.dismissLoading();
                Log.i("aa", "post请求成功" + response);
                Gson g = new Gson();
                ClassInfo statusInfo = g.fromJson(response.toString(), ClassInfo.class);
                // Any other code leaves the screen unchanged. The loading dialog has already been
                // dismissed above in both cases.
                if (statusInfo.code.equals("0")) {
                    TaskLookDetailsActivity.this.response = statusInfo.response;
                    itemInfos = statusInfo.response.taskDayChildList;
                    // Text and image are set only when present, so missing fields keep what the
                    // layout shows. The title is set in every case, even when the value is null.
                    if (!TextUtils.isEmpty(statusInfo.response.info)) {
                        tvInfoBtm.setText(statusInfo.response.info);
                    }

                    if (!TextUtils.isEmpty(statusInfo.response.mainImg)) {
                        GlideUtil.glideImg(context, statusInfo.response.mainImg, ivContent);
                    }
                    tvTitle.setText(statusInfo.response.taskPackageTitle);
                    // Every entry is collapsed and then the first is expanded, so exactly one day
                    // is open when the list first shows. An empty or missing list leaves no
                    // adapter attached.
                    if (itemInfos != null && itemInfos.size() > 0) {
                        for (int i = 0; i < itemInfos.size(); i++) {
                            itemInfos.get(i).isOpen = false;
                        }
                        itemInfos.get(0).isOpen = true;

                        taskInfoListAdapter = new TaskInfoListAdapter(context, true, "");
                        recyclerView.setAdapter(taskInfoListAdapter);
                        taskInfoListAdapter.setDatas(itemInfos);
                    }
                }
            }
        });
    }

    /**
     * Back closes the screen. The buy view opens CreatTaskActivity with this package id and the
     * value "2".
     */
    @OnClick({R.id.title_back, R.id.tv_gobuy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_gobuy:
                CreatTaskActivity.startIntent(context, id, "2");
                break;
        }
    }

    /**
     * context must be an Activity because it is cast before starting. Without a type, the purchase
     * bar is left for isPay to decide.
     */
    public static void startIntent(Context context, String id) {
        Intent intent = new Intent(context, TaskLookDetailsActivity.class);
        intent.putExtra("id", id);
        ((Activity) context).startActivity(intent);
    }

    /**
     * A non-empty type hides the purchase bar in initView.
     */
    public static void startIntent(Context context, String id, String type) {
        Intent intent = new Intent(context, TaskLookDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Both fields are replaced only when isPay finds checkResult "0" with a non-empty price. Until
     * then they hold empty values.
     */
    private List<SaleListInfo> recommendPackageList = new ArrayList<>();
    private SaleListInfo nowClassInfo = new SaleListInfo();

    /**
     * Posts the account and package id to check purchase status. The bar shows the price only when
     * code is "0", checkResult is "0" and nowClassInfo.price is non-empty; for example, price "99"
     * shows "￥99". Any other checkResult, or an empty price, hides the bar, and a non-"0" code
     * leaves it unchanged.
     */
    public void isPay() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("targetId", id);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/payRelevant/checkBuyStatus", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                Gson g = new Gson();
                TopicInfo statusInfo = g.fromJson(response.toString(), TopicInfo.class);
                if (statusInfo.code.equals("0")) {
                    // Both response and checkResult are null-checked, so a body missing either one
                    // hides the bar instead of failing.
                    if (statusInfo.response != null && statusInfo.response.checkResult != null && statusInfo.response.checkResult.equals("0")) {
                        if (!TextUtils.isEmpty(statusInfo.response.nowClassInfo.price)) {
                            recommendPackageList = statusInfo.response.recommendPackageList;
                            nowClassInfo = statusInfo.response.nowClassInfo;
                            rlPay.setVisibility(View.VISIBLE);
                            tvPrice.setText("￥" + statusInfo.response.nowClassInfo.price);
                        } else {
                            rlPay.setVisibility(View.GONE);
                        }
                    } else {
                        rlPay.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
}
