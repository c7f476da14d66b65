/*
 * Shows an expert's summary page. It reads the "id" extra, posts it with the stored account to a
 * resource query, and fills in the name, a rounded avatar and a line of class, package and product
 * counts. Taps on three rows open OwneCenterDetailsActivity with the same id and a type string of
 * "1", "2" or "3".
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OwnerCenterActivity extends BaseActivity {
    private Context context = this;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.tv_owner_title)
    TextView tvOwnerTitle;
    @BindView(R.id.tv_owner_info)
    TextView tvOwnerInfo;
    @BindView(R.id.head)
    ImageView ivHead;

    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Teacher id from the launching intent; it is sent as "teacherId" and passed on to the detail
     * screen.
     */
    private  String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_owner_center);
        ButterKnife.bind(this);
        // initView must run after binding, because it sets the bound title and starts the request.
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("专家详情");
        id =getIntent().getStringExtra("id");
        getProductInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The three row views have no fields; only their clicks are bound.
     */
    @OnClick({R.id.title_back, R.id.rl_class, R.id.rl_meal, R.id.rl_prudct})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rl_class:
                // Each row passes the same id with its own type string: "1" for classes, "2" for
                // meals, "3" for products.
                OwneCenterDetailsActivity.startIntent(context, id,"1");
                break;
            case R.id.rl_meal:
                OwneCenterDetailsActivity.startIntent(context, id,"2");
                break;
            case R.id.rl_prudct:
                OwneCenterDetailsActivity.startIntent(context, id,"3");
                break;
        }
    }

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException.
     */
    public static void startIntent(Context context, String id) {
        Intent intent = new Intent(context, OwnerCenterActivity.class);
        intent.putExtra("id", id);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Builds the same "userId"/"teacherId" body as the detail screen, parses the reply into
     * TopicInfo, and updates the header only for code "0" with a non-null response.
     */
    public void getProductInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("teacherId", id);

        String string = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(string);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.company.example:9001/jt/channel/teacher/queryTeacherResource", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                TopicInfo info = new Gson().fromJson(response.toString(), TopicInfo.class);
                if (info.code.equals("0")) {
                    TopicInfo.ResponseInfoBean infoBean = info.response;
                    if (infoBean != null) {
                        tvOwnerTitle.setText(infoBean.name);
                        // GlideUtil loads headPic into the avatar view as a rounded image.
                        GlideUtil.glideImgRound(context,infoBean.headPic,ivHead);
                        // For example, classNum 3, packageNum 1 and productNum 5 give "课程数:3
                        // 方案数：1        产品数：5".
                        tvContent.setText("课程数:"+infoBean.classNum +"        方案数："+ infoBean.packageNum+"        产品数："+ infoBean.productNum);
                    }
                }
            }
        });
    }

}
