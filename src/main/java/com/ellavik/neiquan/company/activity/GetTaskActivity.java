/*
 * Shows a screen where the user picks tasks to receive and saves the choice to a server. On
 * creation it binds the views, sets a two-column staggered grid, and posts the stored account id
 * to fetch the selectable entries; on code "0" with a non-empty result it hands that list to both
 * the grid adapter and the tag flow adapter. Tapping a grid item flips that entry's isCheck flag,
 * and tapping save posts only the checked entries with the account id. A code "0" reply sets
 * result 4 and closes, which reaches a caller launched through startIntent with request code 0.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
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
import com.ellavik.neiquan.company.adapter.GetTaskAdapter;
import com.ellavik.neiquan.company.adapter.TagGetTaskAdapter;
import com.ellavik.neiquan.company.customview.FlowTagLayout;
import com.ellavik.neiquan.company.info.QueryListInfo;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 领取任务
 */
public class GetTaskActivity extends BaseActivity implements GetTaskAdapter.OnItemClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fluid_layout_history)
    FlowTagLayout mFluidLayoutHistory;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    /**
     * The activity itself is the Context handed to adapters and to VolleyUtil, set at construction
     * so it exists before onCreate runs.
     */
    private Context context = this;
    /**
     * Entries on screen; first read from the launching intent, then replaced by the server reply
     * in getList, and their isCheck flags are the selection that putList reads.
     */
    private List<QueryListInfo.ResponseInfoBean> list = new ArrayList<QueryListInfo.ResponseInfoBean>();

    /**
     * Buffer reused by putList, cleared before each fill so a second save does not resend entries
     * collected by the first.
     */
    private List<QueryListInfo.ResponseInfoBean> putList = new ArrayList<QueryListInfo.ResponseInfoBean>();
    private GetTaskAdapter getTaskAdapter;
    private TagGetTaskAdapter tagGetTaskAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_gettask);
        // Must run before initView, which writes to the bound title, save and grid views.
        ButterKnife.bind(this);
        initView();

    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("领取任务");
        tvComplete.setText("保存");
        tvComplete.setVisibility(View.VISIBLE);
        list = (List<QueryListInfo.ResponseInfoBean>) getIntent().getSerializableExtra("list");
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The adapters are attached only when this request returns a non-empty list, so the grid
        // stays empty until then.
        getList();

    }
    @OnClick({R.id.title_complete,R.id.title_back})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.title_back:
                GetTaskActivity.this.finish();
                break;
            case R.id.title_complete:
                if (Util.isFastClick()) {
                    putList();
                }
                break;
        }
    }
    /**
     * The context must be an Activity because it is cast for startActivityForResult, and the list
     * is cast to Serializable to travel as an extra.
     */
    public static void startIntent(Context context, List<QueryListInfo.ResponseInfoBean> list) {
        Intent intent = new Intent(context, GetTaskActivity.class);
        intent.putExtra("list", (Serializable) list);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    /**
     * 获取可选择的任务列表
     */

    public void getList() {
        // Body is {"userId": stored account}, serialised with Gson and parsed back into the
        // inherited myJsonObject that VolleyUtil posts.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8085/telephone-operator/skillClockIn/queryUserAllSkill.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                QueryListInfo queryListInfo = gson.fromJson(response.toString(), QueryListInfo.class);
                // Any code other than "0", or an empty response list, leaves the screen without
                // adapters.
                if (queryListInfo.code.equals("0")) {
                    list = queryListInfo.response;
                    if (list != null && list.size() > 0) {
                        seeting();
                    }
                }
            }
        });

    }

    /**
     * Both adapters receive the same list, and this activity is registered so grid taps reach
     * onItemClick.
     */
    private void seeting() {
        getTaskAdapter = new GetTaskAdapter(context);
        tagGetTaskAdapter = new TagGetTaskAdapter(context);
        // 设置适配器
        recyclerView.setAdapter(getTaskAdapter);
        mFluidLayoutHistory.setAdapter(tagGetTaskAdapter);
        tagGetTaskAdapter.onlyAddAll(list);
        getTaskAdapter.setDatas(list);
        getTaskAdapter.setOnItemClickListener(this);
    }

    /**
     * 上传任务
     */
    public void putList() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        putList.clear();
        // The null test in the loop condition turns a null list into an empty skillList; with
        // three entries where only the second is checked, skillList holds that one entry.
        for (int i=0;list != null && i<list.size();i++){
            if (list.get(i).isCheck){
                putList.add(list.get(i));
            }
        }
        // Gson serialises each checked entry's fields into the skillList array of the request
        // body.
        map.put("skillList", putList);

        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8085/telephone-operator/skillClockIn/saveUserReceiveSkill.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                QueryListInfo queryListInfo = gson.fromJson(response.toString(), QueryListInfo.class);
                // Only code "0" closes the screen; any other reply keeps it open so the user can
                // save again.
                if (queryListInfo.code.equals("0")) {
                    setResult(4);
                    finish();
                }
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // Flips the tapped entry's flag, so a second tap on the same item undoes the first.
        if (list.get(position).isCheck){
            list.get(position).isCheck = false;
        }
        else {
            list.get(position).isCheck = true;
        }
        getTaskAdapter.notifyDataSetChanged();
    }
}
