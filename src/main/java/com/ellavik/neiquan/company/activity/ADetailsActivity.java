/*
 * Shows a per-member breakdown of one week of a team target. startIntent carries the week number
 * and target id as extras. onCreate binds the views, and initView sets the title, lays out the
 * list and calls postHead. postHead posts the stored account with those two extras as a JSON body
 * to the team-week query. When the reply has code "0" and a response, it fills a fresh adapter
 * with it; any other reply leaves the list empty.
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

import com.ellavik.neiquan.company.Constant.NetURL;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.ADetailsAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 团队达成明细: one row per team member with the week's figures of the team target, from
 * queryTeamWeekData.
 */
public class ADetailsActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Holds this activity so the anonymous Volley listener below can use it as the Context.
     */
    private Context context = this;

    /**
     * context is cast to Activity, so it must be one. number and id become the request's number
     * and teamTargetId.
     */
    public static void startIntent(Context context, String number, String id) {
        Intent intent = new Intent(context, ADetailsActivity.class);
        intent.putExtra("number", number);
        intent.putExtra("id", id);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_adetails);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("团队达成明细");
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        postHead();
    }

    public void postHead() {
        Map<String, Object> map = new HashMap<>();
        // The account is read from SpUtil, which returns "" when it was never stored.
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("number", getIntent().getStringExtra("number"));
        map.put("teamTargetId", getIntent().getStringExtra("id"));
        try {
            // The map goes through Gson to a JSON string and then into a JSONObject. If parsing
            // throws, the trace is printed and myJsonObject keeps whatever it held before (null on
            // the first call).
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a success listener is given here, so rows appear only when a reply passes the check
        // below.
        VolleyUtil.postJsonLis(context, NetURL.QUERYTEAMWEEKDATA, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                TeamListInfo info = new Gson().fromJson(json, TeamListInfo.class);
                // The literal comes first, so a reply without a code fails the check rather than
                // throwing.
                if ("0".equals(info.code) && info.response != null) {
                    // Each successful reply builds a new adapter and sets it on the list,
                    // replacing any earlier one.
                    ADetailsAdapter adapter = new ADetailsAdapter(context);
                    recyclerView.setAdapter(adapter);
                    adapter.setDatas(info.response);
                }
            }
        });
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        finish();
    }
}
