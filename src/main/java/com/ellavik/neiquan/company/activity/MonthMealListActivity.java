/*
 * Shows this month's package list for the signed-in account. initView sets the title, prepares the
 * RecyclerView and calls getReplay. getReplay builds a request URL from the stored account, shows
 * a loading dialog and asks VolleyUtil for JSON. On success the dialog is closed, the response is
 * parsed with Gson into ResponseBeanInfo, and a new MonthMealListAdapter is attached and filled
 * with its list.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.MonthMealListAdapter;
import com.ellavik.neiquan.company.info.ResponseBeanInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MonthMealListActivity extends BaseActivity {

    private Context context=this;

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;


    private MonthMealListAdapter mealListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_month_meal_list);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();

        title.setText("本月套餐");


        // Sets up the list layout before the request starts, so the success callback only has to
        // attach an adapter.
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);

        getReplay();

    }

    public void getReplay() {

        // The loading dialog opened here is dismissed in the success callback below.
        DialogUtil.showLoading(context, true);
        Map<String, String> params = new HashMap<>();
        // The account value read from MyApplication.spUtil is appended as the user_id query value,
        // so the result applies to that account.
        String url = "http://nlp.company.example:8080/monthly_review/current_month_package?user_id=" + MyApplication.spUtil.get("account");
        LogUtil.i("url--" + url);
        // params is empty, so Gson produces an empty JSON object for myJsonObject. The account is
        // carried by the query string instead.
        String jsonStr = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.getJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                ResponseBeanInfo responseBeanInfo = new Gson().fromJson(response.toString(), ResponseBeanInfo.class);
                DecimalFormat df = new DecimalFormat("######0");
                // A fresh adapter is created on every successful response, so calling getReplay
                // again replaces the list rather than adding to it.
                if (responseBeanInfo != null) {
                    mealListAdapter =new MonthMealListAdapter(context);
                    recyclerView.setAdapter(mealListAdapter);
                    mealListAdapter.refresh(responseBeanInfo.list);
                }
            }
        });
    }

    @OnClick({R.id.title_back})
    public void onClick(View view){
        if(view.getId()==R.id.title_back){
            this.finish();
        }
    }


    /**
     * The context is cast to Activity, so callers must pass an Activity.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, MonthMealListActivity.class);
        ((Activity) context).startActivity(intent);
    }

}
