/*
 * Reads id, edit flag, type and time from the intent. getTaskInfo then posts the signed-in account
 * and package id to taskPackageInfo while a loading dialog shows. A reply with code "0" fills the
 * title and description views. When the package has days, only the first is marked open and the
 * list goes to a new TaskInfoListAdapter built with the edit flag and type. Any other reply leaves
 * the views as laid out.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.TaskInfoListAdapter;
import com.ellavik.neiquan.company.info.ClassInfo;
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
 * A task package opened from the day's task list: its title, description and days (the first day
 * open), as TaskLookDetailsActivity loads them. The days are shown for the given identity ("study")
 * and edit flag; tv_gobuy, shown only when editable, takes the package into a new task.
 */
public class NewTaskLookDetailsActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title_title)
    TextView tvTitle;
    @BindView(R.id.et_info)
    TextView tvInfo;
    @BindView(R.id.tv_info)
    TextView tvInfoBtm;
    @BindView(R.id.tv_gobuy)
    TextView tvGoTo;

    private Context context = this;
    private String id;
    private boolean isEdit;
    private String type;
    private String time;
    /**
     * Replaced by the server's taskDayChildList on each successful load.
     */
    private List<ClassInfo.ResponseInfoBean> itemInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_new_task_look_details);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        // A caller that leaves out the extra gets the read-only view with tv_gobuy hidden.
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        type = getIntent().getStringExtra("type");
        time = getIntent().getStringExtra("time");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        tvGoTo.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        getTaskInfo(id);
    }

    public void getTaskInfo(String taskId) {
        // The dialog is closed in the success listener.
        DialogUtil.showLoading(context, false);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("taskPackageId", taskId);
        // taskTime is added only when a time was given, so a request without one omits the key
        // entirely.
        if (!TextUtils.isEmpty(time)) {
            params.put("taskTime", time);
        }
        try {
            myJsonObject = new JSONObject(new Gson().toJson(params));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/taskTrainManage/taskPackageInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                DialogUtil.dismissLoading();
                Log.i("aa", "post请求成功" + response);
                ClassInfo statusInfo = new Gson().fromJson(response, ClassInfo.class);
                if (statusInfo.code.equals("0") && statusInfo.response != null) {
                    tvTitle.setText(statusInfo.response.taskPackageTitle);
                    // Both the title bar and et_info show taskPackageTitle.
                    tvInfo.setText(statusInfo.response.taskPackageTitle);
                    // An empty info leaves tv_info with its layout text.
                    if (!TextUtils.isEmpty(statusInfo.response.info)) {
                        tvInfoBtm.setText(statusInfo.response.info);
                    }
                    itemInfos = statusInfo.response.taskDayChildList;
                    if (itemInfos != null && itemInfos.size() > 0) {
                        // Example: three days end as true, false, false after the reset and the
                        // line below; the reset also clears any open flags the server sent.
                        for (int i = 0; i < itemInfos.size(); i++) {
                            itemInfos.get(i).isOpen = false;
                        }
                        itemInfos.get(0).isOpen = true;
                        // The adapter is attached before setDatas, so the rows bind into a view
                        // that already has it.
                        TaskInfoListAdapter taskInfoListAdapter = new TaskInfoListAdapter(context, isEdit, type);
                        recyclerView.setAdapter(taskInfoListAdapter);
                        taskInfoListAdapter.setDatas(itemInfos);
                    }
                }
            }
        });
    }

    @OnClick({R.id.title_back, R.id.tv_gobuy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_gobuy:
                // Passes this package's id to CreatTaskActivity with "2" as its second argument.
                CreatTaskActivity.startIntent(context, id, "2");
                break;
        }
    }

    /**
     * The context is cast to Activity when starting, so callers must pass an Activity.
     */
    public static void startIntent(Context context, String id, boolean isEdit, String type, String time) {
        Intent intent = new Intent(context, NewTaskLookDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("type", type);
        intent.putExtra("time", time);
        ((Activity) context).startActivity(intent);
    }
}
