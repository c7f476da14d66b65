/*
 * Shows two lists of task templates: a system list and the user's own history list. Each list is
 * fetched by a JSON POST keyed on the stored account id when the view is set up. Each reply with
 * code "0" replaces its list and installs a fresh TaskTemplateListAdapter, so an adapter exists
 * only after its first successful reply. Only the history list gets slide callbacks; its delete
 * action confirms in a dialog, posts a delete request, then removes the row locally. A
 * "ref_TaskList" broadcast, registered in onCreate and unregistered in onDestroy, reloads the
 * history list.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.ellavik.neiquan.company.adapter.TaskTemplateListAdapter;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//任务模板
public class TaskTemplateListActivity extends BaseActivity implements TaskTemplateListAdapter.IonSlidingViewClickListener {
    /**
     * Keeps the activity as a Context for adapters and requests; the anonymous callbacks use it
     * because inside them `this` is the listener, not the activity.
     */
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerViewMy)
    RecyclerView recyclerViewMy;
    /**
     * Backs the history adapter; it is replaced on every reload, and delete positions index into
     * it.
     */
    private List<TeamListInfo.ResponseInfoBean> myItemInfos = new ArrayList<>();
    private TaskTemplateListAdapter taskTemplateListAdapter;
    private TaskTemplateListAdapter myTaskTemplateListAdapter;
    public List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The matching unregisterReceiver is in onDestroy, so each creation pairs one register
        // with one unregister.
        registerBoradcastReceiver();
        setContentView(R.layout.me_act_task_template_list);
        // Binding must follow setContentView because it looks up views in the inflated layout;
        // initView then relies on those fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("选择模板");
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewMy, 1);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerViewMy.setNestedScrollingEnabled(false);
        // Both requests start together and their replies may arrive in either order; each callback
        // touches only its own list, adapter and RecyclerView.
        getTaskList();
        getMyTaskList();
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, TaskTemplateListActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onDeleteBtnCilck(View view, final int position) {
        // Closes the swiped row's menu before the confirmation dialog appears.
        myTaskTemplateListAdapter.closeMenu();
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您确定要删除吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The position is captured when delete is pressed, and the template id is
                        // read from myItemInfos only once the user confirms.
                        deletTaskTem(myItemInfos.get(position).taskPackageId, position);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                }).create().show();


    }

    @Override
    public void onEditBtnCilck(View view, int position) {

    }

    //获取任务列表
    public void getTaskList() {
        Map<String, Object> map = new HashMap<>();
        // The account id is the only parameter; Gson turns the map into a JSON string, which is
        // then parsed into the shared myJsonObject field used as the request body.
        map.put("userId", MyApplication.spUtil.get("account"));


        String string = new Gson().toJson(map);
        // If parsing fails the exception is only printed, and myJsonObject keeps whatever value it
        // held before.
        try {
            myJsonObject = new JSONObject(string);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/taskTrainManage/systemTemplate", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                DialogUtil.dismissLoading();
                // Any code other than "0" leaves the current list and adapter as they were.
                TeamListInfo shareInfo = new Gson().fromJson(s.toString(), TeamListInfo.class);
                String code = shareInfo.code;
                if (code.equals("0")) {
                    itemInfos = shareInfo.response;
                    // A new adapter is built on each success; no slide listener is attached, so
                    // system rows never reach onDeleteBtnCilck.
                    taskTemplateListAdapter = new TaskTemplateListAdapter(context, false, false);
                    recyclerView.setAdapter(taskTemplateListAdapter);
                    taskTemplateListAdapter.setDatas(itemInfos);
                }
            }
        });

    }

    //获取我的任务列表
    public void getMyTaskList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));


        String string = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(string);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/taskTrainManage/historyTemplate", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                DialogUtil.dismissLoading();
                TeamListInfo shareInfo = new Gson().fromJson(s.toString(), TeamListInfo.class);
                String code = shareInfo.code;
                if (code.equals("0")) {
                    myItemInfos = shareInfo.response;
                    // The header tvTitle1 shows only when history has at least one entry; a null
                    // or empty list hides it, as does a non-"0" code.
                    if (myItemInfos != null && myItemInfos.size() > 0) {
                        tvTitle1.setVisibility(View.VISIBLE);
                    } else {
                        tvTitle1.setVisibility(View.GONE);
                    }
                    myTaskTemplateListAdapter = new TaskTemplateListAdapter(context, false, true);
                    recyclerViewMy.setAdapter(myTaskTemplateListAdapter);
                    myTaskTemplateListAdapter.setDatas(myItemInfos);
                    // Registering the activity here is what routes delete and edit presses from
                    // history rows to this class.
                    myTaskTemplateListAdapter.setOnIonSlidingViewClickListener(TaskTemplateListActivity.this);
                } else {
                    tvTitle1.setVisibility(View.GONE);
                }
            }
        });

    }

    //删除任务模板
    public void deletTaskTem(String id, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        // The delete request carries both the account id and the template id.
        map.put("taskPackageId", id);

        String string = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(string);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/taskTrainManage/deleteHistoryTemplate", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                DialogUtil.dismissLoading();
                ClassInfo shareInfo = new Gson().fromJson(s.toString(), ClassInfo.class);
                String code = shareInfo.code;
                if (code.equals("0")) {
                    // Removes by the captured position, then redraws the whole list; for example,
                    // deleting position 2 of 5 leaves 4 rows, and the old rows 3 and 4 move up to
                    // 2 and 3.
                    myItemInfos.remove(position);
                    myTaskTemplateListAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Listens only for the "ref_TaskList" action; any sender of that action triggers a history
     * reload.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ref_TaskList");
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("ref_TaskList")) {//更新我的任务列表
                // Re-runs the full history fetch, which replaces both myItemInfos and the history
                // adapter.
                getMyTaskList();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering is required because onCreate registers the receiver each time the activity
        // is created.
        unregisterReceiver(mBroadcastReceiver);
    }
}
