/*
 * Shows a list of tasks for one month in a RecyclerView, filled by a POST request made once in
 * onCreate. The month and an optional user id arrive as intent extras set by startIntent. initView
 * attaches an adapter over an empty list. When the response has code "0" and a non-null body, the
 * list is replaced and a fresh adapter is attached. Which user id and task type are sent depends
 * on whether a user id was passed in.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.TaskDirectoryAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskDirectoryActivity extends BaseActivity implements TaskDirectoryAdapter.OnItemClickListener {

    @BindView(R.id.container)
    LinearLayout linearLayout;

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title_title)
    TextView title;

    private Context context = this;
    private TaskDirectoryAdapter taskDirectoryAdapter;
    /**
     * Starts empty so the first adapter has data before the request returns. Each successful
     * response replaces this list rather than appending to it.
     */
    public List<TeamInfo.UserTarget> infoBeanList = new ArrayList<>();
    /**
     * Both values come from the intent. userId is null when the one-argument startIntent was used.
     */
    private String month, userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_task_directory);
        month = getIntent().getStringExtra("month");
        userId = getIntent().getStringExtra("userId");
        // Binding must come before initView, because initView uses the bound title, container and
        // list views.
        ButterKnife.bind(this);
        initView();
        getTaskCusTomerCanlendar(month);
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("任务目录");

        linearLayout.setBackgroundColor(getResources().getColor(R.color.white));
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);

        taskDirectoryAdapter = new TaskDirectoryAdapter(context);
        recyclerView.setAdapter(taskDirectoryAdapter);
        taskDirectoryAdapter.setDatas(infoBeanList);
        taskDirectoryAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(int position) {

    }

    /**
     * Only the back arrow is routed here, and it closes the screen.
     */
    @OnClick({R.id.title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * The status argument becomes the month extra. With no userId extra, the request falls back to
     * the stored account. context must be an Activity because it is cast before starting.
     */
    public static void startIntent(Context context, String status) {
        Intent intent = new Intent(context, TaskDirectoryActivity.class);
        intent.putExtra("month", status);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Opens another user's directory. A non-empty userid makes the request send that id with task
     * type "3".
     */
    public static void startIntent(Context context, String status, String userid) {
        Intent intent = new Intent(context, TaskDirectoryActivity.class);
        intent.putExtra("month", status);
        intent.putExtra("userId", userid);
        ((Activity) context).startActivity(intent);
    }

    /**
     * With an explicit userId, sends that id and task type "3". Otherwise it sends the stored
     * account with type "3" when the stored identity is "TSR" and "4" for any other identity; for
     * example, a non-TSR user opening their own directory sends "4". monthId, and the stored
     * companyType as orgCode, are added in every case.
     */
    public void getTaskCusTomerCanlendar(String monthId) {
        Map<String, Object> params = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
            MyApplication.spUtil.get("identity");
            params.put("taskType", "3");
        } else {
            params.put("userId", MyApplication.spUtil.get("account"));
            String identity = MyApplication.spUtil.get("identity");
            if (identity.equals("TSR")) {
                params.put("taskType", "3");
            } else {
                params.put("taskType", "4");
            }
        }
        params.put("monthId", monthId);
        params.put("orgCode", MyApplication.spUtil.get("companyType"));
        // The map is converted through Gson into a JSON string and then into a JSONObject, because
        // the Volley helper takes a JSONObject. The result goes into the inherited myJsonObject
        // field.
        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the success callback is supplied. The body is parsed as TeamInfo, and nothing
        // changes unless code equals "0" and response is non-null.
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/taskTrain/list", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                Gson g = new Gson();
                TeamInfo statusInfo = g.fromJson(response.toString(), TeamInfo.class);
                if (statusInfo.code.equals("0")) {
                    if (statusInfo.response != null) {
                        infoBeanList = statusInfo.response.list;
                        seeting();
                    }
                }
            }
        });
    }

    /**
     * Attaches a new adapter instead of updating the existing one, then binds the new list and
     * registers this activity for item clicks again.
     */
    private void seeting() {
        taskDirectoryAdapter = new TaskDirectoryAdapter(context);
        recyclerView.setAdapter(taskDirectoryAdapter);
        taskDirectoryAdapter.setDatas(infoBeanList);
        taskDirectoryAdapter.setOnItemClickListener(this);
    }


}
