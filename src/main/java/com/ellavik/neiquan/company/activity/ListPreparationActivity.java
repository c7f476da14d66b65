/*
 * Shows two customer lists and lets the user build a selection from them. The top list is the
 * customers for one visit date, held in list and drawn by acquisitionHomeAdapter; it reloads
 * whenever a date is picked. The bottom list is the selection, held in allList and drawn by
 * acquisitionAllAdapter. It is filled with a task package's customers when a taskId extra is
 * present, and with paged recommendations otherwise. Tapping an item view in the top list moves
 * that customer into allList after a duplicate check. Without a task, the same tap also posts a
 * follow request at once. With a task, the submit button posts every selected id together, then
 * may log a task step and closes the screen.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.AcquisitionAddAdapter;
import com.ellavik.neiquan.company.adapter.AcquisitionAllAdapter;
import com.ellavik.neiquan.company.customview.AllDateTimeDialogOnlyYMD;
import com.ellavik.neiquan.company.info.PracticeTemplateInfo;
import com.ellavik.neiquan.company.info.ResponseBeanInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：客户名单准备
 */
public class ListPreparationActivity extends BaseActivity implements AcquisitionAddAdapter.OnItemViewClickListener,
        AllDateTimeDialogOnlyYMD.MyOnDateSetListener, AcquisitionAllAdapter.OnItemClickListener,
        AcquisitionAllAdapter.OnItemViewClickListener {
    /**
     * The activity itself, used as the context for adapters, dialogs, toasts and every request.
     */
    private Context context = this;
    private AcquisitionAllAdapter acquisitionAllAdapter;
    private AcquisitionAddAdapter acquisitionHomeAdapter;
    /**
     * Last picked date as yyyy-MM-dd, written only by onDateSet.
     */
    private String days = "";
    /**
     * Page number of the recommendation list, overwritten with the server's pageNum on each
     * successful response and reset to 1 when a date is picked.
     */
    private int currentpage = 1;//当前页数

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.recycleview_all)
    RecyclerView recyclerViewAll;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_tuijian)
    TextView tvTuijian;
    @BindView(R.id.btn_subment)
    Button btnSubment;

    private String taskId;
    private String taskChildId;

    /**
     * Top-list data; it is replaced by each date response. The position passed to onViewClick
     * indexes into it.
     */
    private List<TeamInfo.UserTarget> list = new ArrayList<TeamInfo.UserTarget>();
    /**
     * Selection shown in the bottom list and the source of the ids sent on submit; it is replaced
     * by a full load, appended to by paging, and changed by item taps.
     */
    private List<TeamInfo.UserTarget> allList = new ArrayList<TeamInfo.UserTarget>();
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");//格式化显示时间
    /**
     * Ids collected on submit; rebuilt from allList on each press of the button.
     */
    private List<String> strings = new ArrayList<String>();
    private AllDateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_list_preparation);
        ButterKnife.bind(this);
        // Both extras are null when the screen is opened through startIntent(Context), which
        // selects the recommendation path below.
        taskId = getIntent().getStringExtra("taskId");
        taskChildId = getIntent().getStringExtra("taskChildId");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("名单准备");

        XRecyclerUtil.initRecyclerViewLinearNorScroll(context, recyclerView, 1);
        XRecyclerUtil.initRecyclerViewLinearNorScroll(context, recyclerViewAll, 1);

        dateTimeDialogOnlyYMD = new AllDateTimeDialogOnlyYMD(ListPreparationActivity.this, this, true, true, true);

        // Today's customers are requested on open, independently of which source fills the bottom
        // list.
        tvTime.setText(TimeUtil.currentDateStrByDateThisDay());
        postHead(TimeUtil.currentDateStrByDateThisDay());

        // The submit button is only offered when a task package is given; without one, selections
        // are followed one at a time in onViewClick.
        btnSubment.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(taskId)) {
            btnSubment.setVisibility(View.VISIBLE);
            getPersonList(taskId);
        } else {
            postHead(false, currentpage);
        }
    }

    /**
     * Requests one page of three recommended customers. With isLoading true the page is appended
     * to allList and the existing bottom adapter is refreshed, so an earlier call with isLoading
     * false must already have created that adapter. With isLoading false the page replaces allList
     * and the adapter is rebuilt. A code other than "0" empties allList. The currentpage parameter
     * only sets the requested page; the field is updated from the response.
     */
    public void postHead(final boolean isLoading, int currentpage) {
        String URL = "http://app-server.example:9001/jt/strategy/customer/recommendCustomers";
        Map<String, Object> mHashMapParams = new HashMap<>();
        mHashMapParams.put("userId", MyApplication.spUtil.get("account"));
        mHashMapParams.put("pageNum", currentpage + "");
        mHashMapParams.put("pageSize", "3");

        // The map is turned into a JSON string by Gson and parsed back into the JSONObject that
        // the request sends.
        Gson gson = new Gson();
        String jsonStr = gson.toJson(mHashMapParams);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, URL, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                Gson gson = new Gson();
                TeamInfo teamInfo = gson.fromJson(result.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    RecyclerView recyclerView = ListPreparationActivity.this.recyclerView;
                    if (isLoading) {
                        ListPreparationActivity.this.currentpage = teamInfo.response.pageNum;
                        allList.addAll(teamInfo.response.list);
                        acquisitionAllAdapter.refresh(allList);
                    } else {
                        ListPreparationActivity.this.currentpage = teamInfo.response.pageNum;
                        allList = teamInfo.response.list;
                        settingAllItem(allList);
                    }
                    boolean hasNextPage = teamInfo.response.hasNextPage;
                } else {
                    allList.clear();
                    if (acquisitionAllAdapter != null) {
                        acquisitionAllAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Requests customers whose visit falls on the given day, using it as both start and end: for
     * example "2020-01-05" to "2020-01-05", first page of twenty. Unlike the recommendation
     * response, the rows sit under response.pageData.list.
     */
    public void postHead(String visitStartTime) {
        String URL = "http://app-server.example:9001/jt/strategy/customer/todayCustomersList";
        Map<String, Object> mHashMapParams = new HashMap<>();
        mHashMapParams.put("userId", MyApplication.spUtil.get("account"));
        mHashMapParams.put("visitStartTime", visitStartTime + "");
        mHashMapParams.put("visitEndTime", visitStartTime);
        mHashMapParams.put("pageNum", "1");
        mHashMapParams.put("pageSize", "20");

        Gson gson = new Gson();
        String jsonStr = gson.toJson(mHashMapParams);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, URL, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                Gson gson = new Gson();
                TeamInfo teamInfo = gson.fromJson(result.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    RecyclerView recyclerView = ListPreparationActivity.this.recyclerView;
                    ListPreparationActivity.this.currentpage = teamInfo.response.pageNum;
                    list = teamInfo.response.pageData.list;
                    settingItem(list);

                    boolean hasNextPage = teamInfo.response.hasNextPage;
                } else {
                    // On a non-"0" code the top list is emptied and redrawn if its adapter already
                    // exists.
                    list.clear();
                    if (acquisitionHomeAdapter != null) {
                        acquisitionHomeAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * An empty result hides both the top list and its label. Otherwise a fresh adapter is created
     * on each call and wired back to this activity for item view clicks.
     */
    private void settingItem(List<TeamInfo.UserTarget> userTarget) {
        if (userTarget.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            tvTuijian.setVisibility(View.GONE);
        } else {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
                tvTuijian.setVisibility(View.VISIBLE);
                acquisitionHomeAdapter = new AcquisitionAddAdapter(context);
                recyclerView.setAdapter(acquisitionHomeAdapter);
                acquisitionHomeAdapter.refresh(userTarget);
                acquisitionHomeAdapter.setOnItemViewClickListener(this);
            }
        }
    }

    /**
     * Same pattern for the bottom list, which is hidden when empty. Here the activity is
     * registered for both item clicks and item view clicks.
     */
    private void settingAllItem(List<TeamInfo.UserTarget> userTarget) {
        if (userTarget.size() == 0) {
            recyclerViewAll.setVisibility(View.GONE);
        } else {
            if (recyclerViewAll != null) {
                recyclerViewAll.setVisibility(View.VISIBLE);
                acquisitionAllAdapter = new AcquisitionAllAdapter(context);
                recyclerViewAll.setAdapter(acquisitionAllAdapter);
                acquisitionAllAdapter.refresh(userTarget);
                acquisitionAllAdapter.setOnItemClickListener(this);
                acquisitionAllAdapter.setOnItemViewClickListener(this);
            }
        }
    }

    @OnClick({R.id.rl_time, R.id.btn_subment, R.id.title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_subment:
                strings = new ArrayList<>();
                // Each selected customer contributes its id, or its customerId when id is empty;
                // an entry with both empty is skipped. Example: [{id "a"}, {id "", customerId
                // "b"}, {both empty}] gives ["a", "b"].
                for (int i = 0; i < allList.size(); i++) {
                    if (!TextUtils.isEmpty(allList.get(i).id)) {
                        strings.add(allList.get(i).id);
                    } else if (!TextUtils.isEmpty(allList.get(i).customerId)) {
                        strings.add(allList.get(i).customerId);
                    }
                }
                addFollow(strings);
                break;
            case R.id.rl_time:
                // Picking a date in this dialog calls back onDateSet.
                dateTimeDialogOnlyYMD.hideOrShow();
                break;

        }
    }

    /**
     * Joins the ids with commas, so ["a", "b"] becomes "a,b", and posts them as form parameters
     * together with the user and package. The empty-string check places the first id without a
     * leading comma. Success is judged only by updateTaskNum being present and not "-1". When
     * taskChildId is anything but "1", a task log with type "46" is posted first. The screen then
     * shows a toast and finishes.
     */
    private void addFollow(List<String> size) {
        String ids = "";
        for (int i = 0; i < size.size(); i++) {
            if (TextUtils.isEmpty(ids)) {
                ids = size.get(i);
            } else {
                ids = ids + "," + size.get(i);
            }
        }
        LogUtil.i("ids===" + ids);
        final String finalIds = ids;
        VolleyUtil.postNor(context, "http://marketing-server.example:8080/high_net_worth_marketing/customer_submit", new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Gson gson = new Gson();
                TeamListInfo teamListInfo = gson.fromJson(result.toString(), TeamListInfo.class);
                if (!TextUtils.isEmpty(teamListInfo.updateTaskNum) && !teamListInfo.updateTaskNum.equals("-1")) {
                    if (TextUtils.isEmpty(taskChildId) || !taskChildId.equals("1")) {
                        postSaveTask(taskChildId, "46");
                    }

                    ToastUtil.showCompletedToast(context, "添加成功");
                    finish();
                }
            }
        }, new VolleyUtil.OnPostListener() {

            @Override
            public Map<String, String> getPostParams() {
                VolleyUtil.PostValues.put("user_id", MyApplication.spUtil.get("account"));
                VolleyUtil.PostValues.put("customer_id", finalIds);
                // tomorrow_flag is sent only for taskChildId "1", matching the same flag in the
                // request made by getPersonList.
                if (!TextUtils.isEmpty(taskChildId) && taskChildId.equals("1")) {
                    VolleyUtil.PostValues.put("tomorrow_flag", "1");
                }
                return VolleyUtil.PostValues.put("package_id", taskId);
            }
        });
    }

    /**
     * The context is cast to Activity, so it must be one. No extras are set, which opens the
     * recommendation mode.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, ListPreparationActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Opens the screen in task mode; taskChildId "1" also adds tomorrow_flag to the load and
     * submit requests.
     */
    public static void startIntent(Context context, String taskId, String taskChildId) {
        Intent intent = new Intent(context, ListPreparationActivity.class);
        intent.putExtra("taskId", taskId);
        intent.putExtra("taskChildId", taskChildId);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Called by the date dialog. It shows the picked day and reloads only the top list for it; the
     * selection is left as it is.
     */
    @Override
    public void onDateSet(Date date) {
        currentpage = 1;
        days = mFormatter.format(date);
        tvTime.setText(days);
        // 时间设置好后，发送post请求
        postHead(days);
    }

    /**
     * Receives view clicks from both adapters. Type 12 removes the entry at that position from the
     * selection. Any other type comes from the top list. In task mode, any such type moves the
     * customer into the selection. Without a task, only type 0 does, and it also posts a follow
     * request for that single customer.
     */
    @Override
    public void onViewClick(int postion, int type) {
        if (type == 12) {
            allList.remove(postion);
            acquisitionAllAdapter.refresh(allList);
        } else {//添加
            if (!TextUtils.isEmpty(taskId)) {

                boolean isHasAdd = false;
                for (int i = 0; i < allList.size(); i++) {
                    // A customer counts as already selected when a selected entry's id or
                    // customerId equals the tapped customer's customerId. Example: if the
                    // selection holds id "c7", tapping a top item with customerId "c7" shows the
                    // toast and nothing moves.
                    if (!TextUtils.isEmpty(allList.get(i).id) && allList.get(i).id.equals(list.get(postion).customerId) ||
                            !TextUtils.isEmpty(allList.get(i).customerId) && allList.get(i).customerId.equals(list.get(postion).customerId)) {
                        isHasAdd = true;
                    }
                }
                if (isHasAdd) {
                    ToastUtil.showCompletedToast(context, "已经添加过该用户了");
                    return;
                }
                // The item is copied into allList before it is removed from list, because the
                // removal shifts every later position.
                allList.add(list.get(postion));

                list.remove(postion);
                recyclerViewAll.setVisibility(View.VISIBLE);
                // The bottom adapter is rebuilt rather than refreshed, because it may not exist
                // yet when the selection started out empty.
                acquisitionAllAdapter = new AcquisitionAllAdapter(context);
                recyclerViewAll.setAdapter(acquisitionAllAdapter);
                acquisitionAllAdapter.refresh(allList);
                acquisitionAllAdapter.setOnItemClickListener(this);
                acquisitionAllAdapter.setOnItemViewClickListener(this);
                acquisitionHomeAdapter.notifyDataSetChanged();
            } else if (type == 0) {
                boolean isHasAdd = false;
                for (int i = 0; i < allList.size(); i++) {
                    if (!TextUtils.isEmpty(allList.get(i).id) && allList.get(i).id.equals(this.list.get(postion).customerId) ||
                            !TextUtils.isEmpty(allList.get(i).customerId) && allList.get(i).customerId.equals(this.list.get(postion).customerId)) {
                        isHasAdd = true;
                    }
                }
                if (isHasAdd) {
                    ToastUtil.showCompletedToast(context, "已经添加过该用户了");
                    return;
                }

                // The single customerId is wrapped in a list because the follow request takes an
                // array of ids.
                List<String> strings = new ArrayList<>();
                strings.add(this.list.get(postion).customerId);
                addAllFollow(strings);

                allList.add(this.list.get(postion));

                this.list.remove(postion);
                recyclerViewAll.setVisibility(View.VISIBLE);
                acquisitionAllAdapter = new AcquisitionAllAdapter(context);
                recyclerViewAll.setAdapter(acquisitionAllAdapter);
                acquisitionAllAdapter.refresh(allList);
                acquisitionAllAdapter.setOnItemClickListener(this);
                acquisitionAllAdapter.setOnItemViewClickListener(this);
                acquisitionHomeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Posts userId and customerIds; Gson writes the list as a JSON array, for example ["c7"]. A
     * code of "0" only shows a toast; the local list was already changed by the caller.
     */
    public void addAllFollow(List<String> strings) {
        String URL = "http://app-server.example:9001/jt/strategy/customer/batchAddUserFollow";
        Map<String, Object> mHashMapParams = new HashMap<String, Object>();
        mHashMapParams.put("userId", MyApplication.spUtil.get("account"));
        mHashMapParams.put("customerIds", strings);

        Gson gson = new Gson();
        String jsonStr = gson.toJson(mHashMapParams);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, URL, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                Gson gson = new Gson();
                TeamListInfo teamInfo = gson.fromJson(result.toString(), TeamListInfo.class);
                if (teamInfo.code.equals("0")) {
                    ToastUtil.showCompletedToast(context, "添加成功");
                }
            }
        });
    }

    /**
     * Item clicks on the bottom list are accepted but do nothing.
     */
    @Override
    public void onItemClick1(int position) {
    }

    /**
     * Loads the package's customers with a GET whose parameters sit in the query string; the JSON
     * body is built from an empty map, so it is {}. The tomorrow_flag=1 variant is used only for
     * taskChildId "1". allList is replaced only when customer_list is present, and the bottom list
     * is drawn only when that leaves it non-empty.
     */
    public void getPersonList(String taskId) {
        String url;
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(taskChildId) && taskChildId.equals("1")) {
            url = "http://marketing-server.example:8080/high_net_worth_marketing/market_recomend_customer?package_id=" + taskId + "&" + "user_id=" + MyApplication.spUtil.get("account") + "&tomorrow_flag=1";
        } else {
            url = "http://marketing-server.example:8080/high_net_worth_marketing/market_recomend_customer?package_id=" + taskId + "&" + "user_id=" + MyApplication.spUtil.get("account");
        }
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        LogUtil.i("tongguan===" + url);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.getJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                PracticeTemplateInfo templateInfo = gson.fromJson(result, PracticeTemplateInfo.class);
                if (templateInfo.customer_list != null) {
                    allList = templateInfo.customer_list;
                }
                if (allList != null && allList.size() > 0) {
                    settingAllItem(allList);
                }
            }
        });
    }

    /**
     * Logs a task step for the user and falls back to type "17" when type is empty. On code "0" it
     * broadcasts action "ref_Task" with id "3" so receivers elsewhere in the app can refresh.
     */
    public void postSaveTask(String taskChildId, String type) {
        DialogUtil.showLoading(context, true);
        String URL = "http://app-server.example:9001/jt/taskTrain/addUserTaskLog";
        Map<String, Object> mHashMapParams = new HashMap<>();
        mHashMapParams.put("userId", MyApplication.spUtil.get("account"));
        mHashMapParams.put("taskChildId", taskChildId);
        if (!TextUtils.isEmpty(type)) {
            mHashMapParams.put("type", type);
        } else {
            mHashMapParams.put("type", "17");
        }
        Gson gson = new Gson();
        String jsonStr = gson.toJson(mHashMapParams);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, URL, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                Gson gson = new Gson();
                ResponseBeanInfo info = gson.fromJson(result.toString(), ResponseBeanInfo.class);
                if (info.getCode().equals("0")) {
                    Intent intent = new Intent();//初始化
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "3");
                    context.sendBroadcast(intent);
                }
            }
        });
    }
}
