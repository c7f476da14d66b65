/*
 * Lists targets for the person identified by number. getList posts to HISTORYTEAMTARGET when type
 * is "TL" and to SELECTTARGET otherwise, then fills the RecyclerView from the parsed TeamListInfo.
 * Only the TL branch uses CaculationListAdapter and registers this screen as its click listener,
 * so only team targets lead to CalculationActivity. The other branch shows
 * CaculationListResumeAdapter rows with no click handling here.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.ellavik.neiquan.company.Constant.NetURL;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.CaculationListAdapter;
import com.ellavik.neiquan.company.adapter.CaculationListResumeAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.google.gson.Gson;

import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 历史目标: a TSR's own targets, or a TL's team targets (type "TL"). The first team target is the
 * current one; a row opens CalculationActivity with its id and position.
 */
public class CaculationListActivity extends BaseActivity implements CaculationListAdapter.OnItemClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private Context context = this;
    private String number;
    private String type;
    /**
     * Last parsed response. onItemClick1 indexes info.response by the clicked position, which
     * holds up because the click listener is attached only after info has passed the checks in
     * getList.
     */
    private TeamListInfo info;

    public static void startIntent(Context context, String number, String type) {
        Intent intent = new Intent(context, CaculationListActivity.class);
        intent.putExtra("number", number);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_caculation_list);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // number and type must be set before getList runs: it picks the URL from type and posts
        // number.
        number = getIntent().getStringExtra("number");
        type = getIntent().getStringExtra("type");
        title.setText("历史目标");
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        getList();
    }

    private void getList() {
        VolleyUtil.post(context, "TL".equals(type) ? NetURL.HISTORYTEAMTARGET : NetURL.SELECTTARGET, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                info = new Gson().fromJson(result, TeamListInfo.class);
                // A null parse, a code other than "0", or a missing response leaves the list
                // without an adapter.
                if (info == null || !"0".equals(info.code) || info.response == null) {
                    return;
                }
                if ("TL".equals(type)) {
                    CaculationListAdapter adapter = new CaculationListAdapter(context);
                    recyclerView.setAdapter(adapter);
                    adapter.setDatas(info.response);
                    adapter.setOnItemClickListener(CaculationListActivity.this);
                } else {
                    CaculationListResumeAdapter adapter = new CaculationListResumeAdapter(context);
                    recyclerView.setAdapter(adapter);
                    adapter.setDatas(info.response);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // Both parameters go into the shared static VolleyUtil.PostValues, and the Map
                // returned by the second put becomes the request's parameters.
                VolleyUtil.PostValues.put("userId", MyApplication.spUtil.get("account"));
                return VolleyUtil.PostValues.put("number", number);
            }
        });
    }

    @Override
    public void onItemClick1(int position) {
        // Sends the number, the tapped row's target id and its position, so CalculationActivity
        // receives both the id and the row index.
        CalculationActivity.startIntent(context, number, info.response.get(position).id, position);
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        finish();
    }
}
