/*
 * Shows and submits per-node daily figures for a chosen strategy. On create, the screen requests
 * the strategy list, makes the first strategy the default, and fetches today's node records for
 * it. Those records fill the RecyclerView through NewActualDealAdapter, whose edit callback writes
 * each typed number back into nodeList. Tapping the title opens a picker that switches strategy
 * and fetches again. Submitting posts nodeList with today's date and strategyId, then logs the
 * task and broadcasts a refresh. Requests run asynchronously through VolleyUtil and each one
 * overwrites myJsonObject before it posts, so every follow-up step starts from the previous
 * request's success callback.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.NewActualDealAdapter;
import com.ellavik.neiquan.company.info.ResponseBeanInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.AlertPickerNewSingle;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter's SaveEditListener so edits made in list rows come back through saveEdit.
 */
public class NewActualDealActivity extends BaseActivity implements NewActualDealAdapter.SaveEditListener {


    private Context context = this;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.title_complete)
    TextView tvTitleComplete;

    @BindView(R.id.title_title)
    TextView title;

    @BindView(R.id.title_back)
    ImageView back;
    private String type,time;
    private NewActualDealAdapter newActualDealAdapter;
    private DecimalFormat df2 = new DecimalFormat("######0.0");

    public List<TeamListInfo.ResponseInfoBean> reportFormsData = new ArrayList<>();
    /**
     * Rows shown in the list and sent on submit. getNumber replaces this list with the server's
     * response, and saveEdit mutates its entries in place.
     */
    public List<TeamListInfo.ResponseInfoBean> nodeList = new ArrayList<>();


    private List<TeamListInfo.ResponseInfoBean> listAllLabel = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> childrenList = new ArrayList<>();
    /**
     * Created in initView before getAllLabel runs, so it is ready before any callback or submit
     * formats today's date as yyyy-MM-dd.
     */
    private SimpleDateFormat format;
    /**
     * Starts null and is set from the first strategy once the label list loads; the picker changes
     * it, and putNumber sends it.
     */
    private String strategyId;
    private String userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_actual_deal_new);
        ButterKnife.bind(this);
        // These extras are written by startIntent under the same keys.
        type = getIntent().getStringExtra("type");
        time = getIntent().getStringExtra("time");
        initView();
    }


    @Override
    protected void initView() {
        super.initView();
        title.setText("每日指标核查");
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        format = new SimpleDateFormat("yyyy-MM-dd");
        // Starts the load chain; getNumber runs only from this request's success callback, so the
        // list stays empty until both requests succeed.
        getAllLabel();
    }


    @OnClick({
            R.id.btn_subment,
            R.id.title_back,
            R.id.title_title,
    })
    public void onClick(View view) {
        switch (view.getId()) {
//            提交
            case R.id.btn_subment:
                putNumber();
                break;
//            返回
            case R.id.title_back:
                finish();
                break;
//            营销策略
            case R.id.title_title:
                // Offers the titles collected by getAllLabel; if the tap comes before that request
                // succeeds, the picker's list is empty.
                showStrategyView(stringGroups);
                break;
        }
    }

    private String userId;

    /**
     * Casts context to Activity and starts with request code 1, so callers must pass an Activity
     * to receive a result.
     */
    public static void startIntent(Context context, String time, String type) {
        Intent intent = new Intent(context, NewActualDealActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * 提交
     */
    public void putNumber() {
        Map map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("kpiTime", format.format(System.currentTimeMillis()));
        map.put("strategyId", strategyId);
        // Gson serialises the node objects, so any number entered through saveEdit is included in
        // the submitted body.
        map.put("userNodeKpis", nodeList);

        Gson gson = new Gson();
        // The map goes through Gson to a string and then into a JSONObject, because postJsonLis
        // takes a JSONObject rather than a map.
        String s = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.server.example:9001/jt/strategy/customer/updateUserActivityData", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                Gson gson = new Gson();
                TeamInfo baseObject = gson.fromJson(json.toString(), TeamInfo.class);
                // Only a code of "0" counts as success; it then records task completion with type
                // "8" and shows the toast.
                if (baseObject.code.equals("0")) {
                    postSaveTask("8");
                    ToastUtil.showCompletedToast(context, "提交成功");
                }
            }
        });
    }


    /**
     * Both callers pass today's formatted date as start and end, so the query covers a single day
     * for strategy s.
     */
    public void getNumber(String startDate, String endDate, String s) {
        Map map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("visitEndTime", endDate);
        map.put("visitStartTime", startDate);
        map.put("strategyId", s);
        Gson gson = new Gson();
        String str = gson.toJson(map);
        //实例化JSONObject并将Map集合传进去
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.server.example:9001/jt/strategy/customer/queryUserActivityDataTotal", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                Gson gson = new Gson();
                TeamListInfo baseObject = gson.fromJson(s.toString(), TeamListInfo.class);
                if (baseObject.code.equals("0")) {
                    if (baseObject.response != null) {
                        // The list is replaced only when the response is non-null; otherwise the
                        // current rows stay on screen.
                        nodeList = baseObject.response;
                        setinitem();
                    }
                }
            }
        });
    }

    private void setinitem() {
        // A new adapter is built on every fetch so it wraps the new nodeList instance, and the
        // edit listener is registered again on that adapter.
        newActualDealAdapter = new NewActualDealAdapter(context, nodeList);
        recyclerView.setAdapter(newActualDealAdapter);
        newActualDealAdapter.notifyDataSetChanged();
        newActualDealAdapter.setOnSaveEditListener(NewActualDealActivity.this);
    }

    @Override
    public void saveEdit(EditText editText, int position, String number, String nodeId) {
        // position indexes nodeList, which is the list handed to the adapter in setinitem, so the
        // row and the stored entry match; the value is kept as the raw typed string.
        nodeList.get(position).number = number;
    }

    /**
     * 获取成交各项环节名称
     */

    public void getAllLabel() {
        Map map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String str = gson.toJson(map);
        //实例化JSONObject并将Map集合传进去
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.server.example:9001/jt/strategy/customer/searchConditionList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                Gson gson = new Gson();
                TeamInfo baseObject = gson.fromJson(s.toString(), TeamInfo.class);
                if (baseObject.code.equals("0")) {
                    if (baseObject.response != null) {
                        listAllLabel = baseObject.response.strategyNodeList;
                        // With a null or empty list, nothing further happens: the title stays
                        // unchanged, strategyId stays null and no node data is requested.
                        if (listAllLabel != null && listAllLabel.size() > 0) {
                            title.setText(listAllLabel.get(0).title);
                            childrenList = listAllLabel.get(0).children;
                            strategyId = listAllLabel.get(0).dataId;
                            for (int i = 0; i < listAllLabel.size(); i++) {
                                // stringGroups is built in the same order as listAllLabel, so a
                                // picker position maps straight back to a strategy.
                                stringGroups.add(listAllLabel.get(i).title);
                            }
                            getNumber(format.format(System.currentTimeMillis())
                                    , format.format(System.currentTimeMillis())
                                    , strategyId);
                        }
                    }
                }
            }
        });
    }

    /**
     * Picker titles, one per entry in listAllLabel, filled once the labels load.
     */
    private ArrayList<String> stringGroups = new ArrayList<>();

    /**
     * 弹框init
     *
     * @param lists
     */
    private void showStrategyView(ArrayList<String> lists) {
        new AlertPickerNewSingle.Builder(this)
                .setData(lists)
                .setCancelable(true)
                .setTitle("营销策略")
                .setOnItemSelectListener(new AlertPickerNewSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerNewSingle alertPickerNewSingle, boolean flags, int pos, String data) {
                        // pos indexes listAllLabel through the shared order; choosing the second
                        // entry gives pos 1, so strategyId becomes listAllLabel.get(1).dataId
                        // before today's data is fetched again.
                        strategyId = listAllLabel.get(pos).dataId;
                        title.setText(listAllLabel.get(pos).title);
                        childrenList = listAllLabel.get(pos).children;
                        getNumber(format.format(System.currentTimeMillis())
                                , format.format(System.currentTimeMillis())
                                , strategyId);
                    }
                }).show();
    }

    /**
     * 记录任务完成情况
     */
    public void postSaveTask(String type) {
        Map map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskChildId", MyApplication.getIntance().taskId);
        map.put("type", type);
        Gson gson = new Gson();
        String str = gson.toJson(map);
        //实例化JSONObject并将Map集合传进去
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.server.example:9001/jt/taskTrain/addUserTaskLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                Gson gson = new Gson();
                ResponseBeanInfo baseObject = gson.fromJson(s.toString(), ResponseBeanInfo.class);
                if (baseObject.getCode().equals("0")) {
                    Intent intent = new Intent();
                    // On success, broadcasts action "ref_Task" with id "3" so that any registered
                    // receiver can refresh its task state.
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "3");
                    context.sendBroadcast(intent);
                }
            }
        });
    }

}
