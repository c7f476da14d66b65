/*
 * Lists rate and proposal entries for one customer in a two-column grid. The customer id arrives
 * as the userId extra. initView sets up the grid, and getList posts the id with the logged-in
 * account to the queryRate endpoint, rebuilding the adapter when a non-empty list comes back.
 * Tapping an item opens RateAndProposalDetailsActivity and the add button opens
 * RateDetailsActivity. Both are started with request code 4, and any return with that code
 * triggers getList again.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.ellavik.neiquan.company.adapter.RateAndProposalAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 费率及计划书
 */
public class RateAndProposalActivity  extends BaseActivity implements RateAndProposalAdapter.OnItemClickListener{
    private Context context = RateAndProposalActivity.this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    /**
     * Customer id from the launching intent; it is sent as customerId in queries and passed as id
     * to the add screen.
     */
    private String userId;
    @BindView(R.id.xrecyclerview)
    RecyclerView recyclerView;
    private RateAndProposalAdapter rateAndProposalAdapter;
    /**
     * Replaced wholesale by each successful non-empty response. onItemClick1 indexes it with
     * adapter positions, so it must match what the adapter shows.
     */
    private List<TeamListInfo.ResponseInfoBean> itemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_rate_and_proposal);
        ButterKnife.bind(this);
        userId = getIntent().getStringExtra("userId");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("费率及计划书");
        // Two items per row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(linearLayoutManager);
        getList();
    }


    @OnClick({R.id.title_back, R.id.btn_put,R.id.title_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // An empty json and type "add" open RateDetailsActivity for a new entry for this
            // customer; request code 4 makes onActivityResult reload the list on return.
            case R.id.btn_put://添加费率
                Intent intent1 = new Intent(context, RateDetailsActivity.class);
                intent1.putExtra("json", "");
                intent1.putExtra("type", "add");
                intent1.putExtra("id",userId);
                ((Activity) context).startActivityForResult(intent1, 4);
                break;
        }
    }


    /**
     * Builds the request body by serialising the map with Gson and parsing it back into the
     * myJsonObject field, which VolleyUtil posts.
     */
    public void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", userId);
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson1 = new Gson();
        String json1 = gson1.toJson(map);
        try {
            myJsonObject = new JSONObject(json1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8001/gx/rate/queryRate", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String data) {
                Log.i("aa", "post请求成功" + data);

                Gson gson = new Gson();
                TeamListInfo info = gson.fromJson(data.toString(), TeamListInfo.class);
                // Only code "0" with at least one item updates the screen; an empty or failed
                // response leaves the previous list and adapter in place.
                if (info.code.equals("0")) {
                    if (info.response != null && info.response.size() > 0) {
                        itemList = info.response;
                        seetingSale();
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so returning from either child screen reloads the list
        // even when nothing changed.
        if (requestCode == 4)
            getList();
    }

    /**
     * Creates a fresh adapter on each load rather than updating the old one; the listener is set
     * after refresh and sends item taps to onItemClick1.
     */
    private void seetingSale() {
        rateAndProposalAdapter = new RateAndProposalAdapter(context);
        recyclerView.setAdapter(rateAndProposalAdapter);
        rateAndProposalAdapter.refresh(itemList);
        rateAndProposalAdapter.setOnItemClickListener(this);
    }

    /**
     * context must be an Activity because of the cast.
     */
    public static void startIntent(Context context,String userId) {
        Intent intent = new Intent(context, RateAndProposalActivity.class);
        intent.putExtra("userId", userId);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onItemClick1(int postion) {
        // Passes the tapped item with an empty json, which makes the details screen open in rate
        // mode.
        RateAndProposalDetailsActivity.startIntent(context, itemList.get(postion),"");
    }
}
