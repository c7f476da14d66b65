/*
 * Shows the list of past calendar weeks fetched from the server and opens a week's details when a
 * row is tapped. onCreate binds views through ButterKnife and calls initView, which reads the
 * number extra, sets up the list with pull-to-refresh and load-more turned off, and calls
 * postHead. postHead posts an empty JSON body. Its success callback keeps the returned rows in
 * saleListInfoList and hands that same list to settingItem, so adapter positions and list indexes
 * agree when onItemClick later reads start and stop from it.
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
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.HistoricalCalendarAdapter;
import com.ellavik.neiquan.company.info.SaleInfo;
import com.ellavik.neiquan.company.info.SaleListInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：历史行事历
 */

public class HistoricalCalendarActivity extends BaseActivity implements HistoricalCalendarAdapter.OnItemClickListener{
    /**
     * Holds the activity itself so the anonymous callback and the utility calls below get this
     * activity as their context.
     */
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;

    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    private HistoricalCalendarAdapter historicalCalendarAdapter;
    /**
     * Starts empty and is replaced, not appended to, by each successful postHead response;
     * onItemClick indexes into it.
     */
    private List<SaleListInfo> saleListInfoList=new ArrayList<>();
    /**
     * Forwarded unchanged to the next screen on each item click; it is null when the launching
     * intent carries no number extra.
     */
    private String number;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_gistoricalcalendar);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("历史行事历");
        number=getIntent().getStringExtra("number");

        // Neither paging gesture is wired to a reload, so the list is only filled by the postHead
        // call at the end of this method.
        XRecyclerUtil.initRecyclerViewLinear(context,xrecyclerview,1);
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        //显示没有更多的提示语句。
        xrecyclerview.noMoreLoading2();
        postHead();
    }
    public void postHead() {
        // The loading dialog is dismissed inside the success callback, before the response is
        // parsed.
        DialogUtil.showLoading(context, false);
        Map<String, Object> params = new HashMap<>();
        // Serializing an empty map gives an empty JSON object, so the request body carries no
        // fields.
        String json = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.1:8085/telephone-operator/calendar/selectWeek.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                 Log.i("aa", "post请求成功" + json);
                DialogUtil.dismissLoading();
                try {
                    SaleInfo onlineHistoryEntity = new Gson().fromJson(json.toString(), SaleInfo.class);
                    // A body that parses to null or lacks a response list leaves the screen
                    // unchanged; malformed JSON is caught below and also leaves it unchanged.
                    if (onlineHistoryEntity == null || onlineHistoryEntity.response == null) {
                        return;
                    }
                    saleListInfoList=onlineHistoryEntity.response;
                    settingItem(onlineHistoryEntity.response);
                }catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }
        });
    }
    /**
     * An empty list hides the recycler view; otherwise a new adapter is created on each call,
     * filled with around, and given this activity as its click listener.
     */
    private void settingItem(List<SaleListInfo> around) {
        if(around.size()==0){
            xrecyclerview.setVisibility(View.GONE);
        }else{
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                historicalCalendarAdapter = new HistoricalCalendarAdapter(context);
                xrecyclerview.setAdapter(historicalCalendarAdapter);
                historicalCalendarAdapter.setDatas(around);
                historicalCalendarAdapter.setOnItemClickListener(this);
            }
        }

    }
    @OnClick(R.id.title_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back://返回
                finish();
                break;

        }
    }

    @Override
    public void onItemClick(int position) {
        // Passes the tapped week's start and stop, the number received at launch, and type "ago"
        // to TimeMangerActivity.
        Intent intent=new Intent(context, TimeMangerActivity.class);
              intent .putExtra("start",saleListInfoList.get(position).start)
                     .putExtra("number",number)
                     .putExtra("stop",saleListInfoList.get(position).stop)
                   .putExtra("type","ago");
        startActivity(intent);
    }
    /**
     * The context is cast to Activity, so callers must pass an Activity; the number goes into the
     * extra that initView reads back.
     */
    public static  void  startIntent(Context context,String number){
        Intent intent=new Intent(context,HistoricalCalendarActivity.class);
        intent.putExtra("number",number);
        ((Activity) context).startActivity(intent);
    }

}
