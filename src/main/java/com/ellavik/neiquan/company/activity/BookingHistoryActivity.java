/*
 * Shows one customer's visit history. onCreate reads the customer id from the "userId" extra, and
 * initView sets up the title and list and then calls postHead. postHead sends that id, together
 * with the signed-in account, to the follow-history endpoint. The list gets an adapter only after
 * a response whose code is "0" and which carries a non-null list, so a failed or empty query
 * leaves the screen blank.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.Constant.NetURL;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.BookHistoryAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A customer's visit history: when each contact took place and how (phone, WeChat, SMS, other).
 */
public class BookingHistoryActivity extends BaseActivity implements View.OnClickListener {
    private Context context = this;
    private RecyclerView recyclerView;
    /**
     * Customer id from the "userId" extra. postHead sends it as customerId, while the request's
     * own userId field is the signed-in account.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_booking_history);
        // Must be read before initView, because initView ends in postHead, which sends userId.
        userId = getIntent().getStringExtra("userId");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.title_title)).setText("拜访历史");
        findViewById(R.id.title_back).setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        postHead();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        }
    }

    /**
     * context must be an Activity, since it is cast to one to start this screen.
     */
    public static void startIntent(Context context, String userId) {
        Intent intent = new Intent(context, BookingHistoryActivity.class);
        intent.putExtra("userId", userId);
        ((Activity) context).startActivity(intent);
    }

    public void postHead() {
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", userId);
        // The value stored under "account" in MyApplication.spUtil identifies the person making
        // the query.
        map.put("userId", MyApplication.spUtil.get("account"));
        VolleyUtil.postJsonLis(context, NetURL.QUERYFOLLOWHISTORY, new JSONObject(map), new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo bean = new Gson().fromJson(response, TeamInfo.class);
                if (bean.code.equals("0") && bean.response != null && bean.response.list != null) {
                    // A fresh adapter is built and attached for each successful response, and it
                    // is filled with only the returned rows.
                    BookHistoryAdapter adapter = new BookHistoryAdapter(context);
                    recyclerView.setAdapter(adapter);
                    adapter.refresh(bean.response.list);
                }
            }
        });
    }
}
