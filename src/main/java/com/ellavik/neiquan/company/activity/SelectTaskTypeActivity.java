/*
 * Lets the user pick a task-item type from a list. The types come as the "list" extra; when that
 * extra is null or empty, postHead fetches them for the stored "number" and settingItem shows
 * whatever arrives. Tapping a row sends that row's type, title and id back to the caller as result
 * code 2. It also sends them out as a "task_id" broadcast, so receivers registered for that action
 * get them too.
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
import com.ellavik.neiquan.company.adapter.CreatTaskItemAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Picks the type of a task item (事项类型). The types come with the intent, or from
 * queryWaitTodoType when none are given. The choice goes back as a result (request and result
 * code 2: type, title, id) and as the "task_id" broadcast.
 */
public class SelectTaskTypeActivity extends BaseActivity implements CreatTaskItemAdapter.OnItemClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The activity itself, used for the list setup, the adapter and the request.
     */
    private Context context = this;
    /**
     * Holds the same list the adapter shows, so a position from onItemClick1 indexes it directly.
     */
    private List<TeamListInfo.ResponseInfoBean> tipList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_select_task_type);
        ButterKnife.bind(this);
        title.setText("选择事项类型");
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        List<TeamListInfo.ResponseInfoBean> list = (List<TeamListInfo.ResponseInfoBean>) getIntent().getSerializableExtra("list");
        if (list != null && list.size() > 0) {
            settingItem(list);
        } else {
            postHead();
        }
    }

    public void postHead() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("number", MyApplication.spUtil.get("number"));
        try {
            // Gson turns the map into a JSON body with the single "number" key.
            myJsonObject = new JSONObject(new Gson().toJson(maps));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/taskTrainManage/queryWaitTodoType", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                TeamListInfo info = new Gson().fromJson(s, TeamListInfo.class);
                // Only code "0" with a response list fills the screen; any other reply leaves the
                // list empty.
                if (info.code.equals("0") && info.response != null) {
                    settingItem(info.response);
                }
            }
        });
    }

    private void settingItem(List<TeamListInfo.ResponseInfoBean> list) {
        // tipList is replaced by the shown list, which keeps click positions and rows in step.
        tipList = list;
        CreatTaskItemAdapter adapter = new CreatTaskItemAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.refresh(tipList);
        adapter.setOnItemClickListener(this);
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onItemClick1(int position) {
        TeamListInfo.ResponseInfoBean info = tipList.get(position);
        Intent intent = new Intent();
        intent.putExtra("type", info.type);
        intent.putExtra("title", info.title);
        intent.putExtra("id", info.id);
        // Result code 2 matches request code 2 used by both startIntent overloads.
        setResult(2, intent);
        Intent broadcast = new Intent("task_id");
        // The broadcast carries the same three extras as the result.
        broadcast.putExtras(intent);
        sendBroadcast(broadcast);
        finish();
    }

    /**
     * The result is delivered to the starting Activity, so context must be one.
     */
    public static void startIntent(Context context) {
        ((Activity) context).startActivityForResult(new Intent(context, SelectTaskTypeActivity.class), 2);
    }

    public static void startIntent(Context context, List<TeamListInfo.ResponseInfoBean> tipList) {
        Intent intent = new Intent(context, SelectTaskTypeActivity.class);
        // The cast lets the list travel as a serializable extra; the list object passed must
        // itself be serializable, as ArrayList is.
        intent.putExtra("list", (Serializable) tipList);
        ((Activity) context).startActivityForResult(intent, 2);
    }
}
