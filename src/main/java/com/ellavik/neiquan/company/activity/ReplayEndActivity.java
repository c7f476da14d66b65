/*
 * Shows a replay summary screen built from a review service and submits the user's closing notes.
 * On creation and on every resume, getReview fetches suggestions for the current account and fills
 * two lists, recommended study packages and marketing customers, showing each section only when it
 * has data and otherwise writing a fallback message. Item callbacks from the two adapters remove
 * entries, a study package only after the server confirms its cancellation. The submit button
 * sends the remaining customer ids with addFollow and the written improvements with putInfo; a
 * successful putInfo may log a task step, closes two other replay screens by name, broadcasts a
 * refresh and finishes.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.AcquisitionAllAdapter;
import com.ellavik.neiquan.company.adapter.HomeRecommendServeListAdapter;
import com.ellavik.neiquan.company.info.PracticeTemplateInfo;
import com.ellavik.neiquan.company.info.ResponseBeanInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplayEndActivity extends BaseActivity implements AcquisitionAllAdapter.OnItemClickListener, AcquisitionAllAdapter.OnItemViewClickListener, HomeRecommendServeListAdapter.OnItemViewClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_study)
    TextView tvStudy;

    // 营销进展
    @BindView(R.id.rl_custom)
    RelativeLayout rlCustom;
    @BindView(R.id.recyclerview_custom)
    RecyclerView recyclerViewCustom;

    // 学习推荐
    @BindView(R.id.recyclerview_study)
    RecyclerView recyclerViewStudy;


    @BindView(R.id.tv1)
    TextView tvTv1;

    private Context context = this;
    /**
     * Customers in the marketing list: replaced by each review response, trimmed by onViewClick,
     * and read by the submit button to collect ids.
     */
    private List<TeamInfo.UserTarget> allList = new ArrayList<>();
    /**
     * Recommended study packages; onViewClick and deleteTask index into it by adapter position, so
     * it must stay in step with the rows shown.
     */
    private List<TeamInfo.Info> recommendServerList = new ArrayList<>();
    private AcquisitionAllAdapter acquisitionAllAdapter;
    private HomeRecommendServeListAdapter homeRecommendServeListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_replay_end);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("复盘总结");

        //初始化recyclerview
        XRecyclerUtil.initRecyclerViewLinearNorScroll(context, recyclerViewStudy, 1);
        XRecyclerUtil.initRecyclerViewLinearNorScroll(context, recyclerViewCustom, 1);

        getReview();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android calls this right after onCreate too, so opening the screen requests the review
        // from initView and again here; every later return reloads both lists and builds new
        // adapters.
        getReview();
    }

    /**
     * The time range, period ids and type come from the extras set in startIntent, and improve
     * from the text box. Gson leaves out null map values by default, so an extra the launcher did
     * not supply is simply absent from the JSON body. myJsonObject is shared with the other
     * request methods and is overwritten here just before sending.
     */
    public void putInfo() {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("type", getIntent().getStringExtra("type"));
        map.put("dayStartTime", getIntent().getStringExtra("time"));
        map.put("dayEndTime", getIntent().getStringExtra("endTime"));
        map.put("dayId", getIntent().getStringExtra("dayId"));
        map.put("weekId", getIntent().getStringExtra("weekId"));
        map.put("monthId", getIntent().getStringExtra("monthId"));
        map.put("improve", etInput.getText().toString());
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://personal.company.example:9001/jt/bankReplay/addReplay", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo teamInfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                // Only code "0" is treated as success; with any other code nothing happens and the
                // screen stays open.
                if (teamInfo.code.equals("0")) {
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("taskType"))) {
                        // Logged only when the launcher passed a non-empty taskType.
                        postSaveTask("44");
                    }
                    // Closes the two earlier replay screens by name, broadcasts
                    // refush_replay_home, then finishes this one.
                    MyApplication.delete("ReplayStudyAndTraceActivity");
                    MyApplication.delete("ReplayMarketingActivity");
                    Intent intent = new Intent();
                    intent.setAction("refush_replay_home");
                    sendBroadcast(intent);
                    finish();
                }
            }
        });
    }


    /***
     * 保存任务信息
     */
    public void postSaveTask(String type) {
        // Logs a task step for the signed-in user with the given type; the child task id and the
        // title in the toast are read from the application singleton at call time. On code "0" it
        // shows the toast and broadcasts ref_Task with id "3".
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskChildId", MyApplication.getIntance().taskId);
        map.put("type", type);

        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://personal.company.example:9001/jt/taskTrain/addUserTaskLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                ResponseBeanInfo responseBeanInfo = new Gson().fromJson(response.toString(), ResponseBeanInfo.class);
                if (responseBeanInfo.getCode().equals("0")) {
                    ToastUtil.showCompletedToast_Task(context, "任务已完成\n" + MyApplication.getIntance().taskTitle);
                    Intent intent = new Intent();
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "3");
                    context.sendBroadcast(intent);

                }
            }
        });
    }


    /**
     * Back and btn_top both just finish; tv_editcustom opens the preparation list for the package
     * group id held by the application singleton.
     */
    @OnClick({R.id.title_back, R.id.tv_editcustom, R.id.btn_subment,R.id.btn_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_top:
                finish();
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_editcustom:
                ListPreparationActivity.startIntent(context, MyApplication.getIntance().taskAcqubookGroupId, "1");
                break;
            case R.id.btn_subment:
                // One id per remaining customer, preferring id and falling back to customerId; a
                // customer with both empty is skipped. Example: [{id "7"}, {customerId "9"}, {}]
                // gives ["7", "9"].
                List<String> ids = new ArrayList<>();
                for (int i=0;i<allList.size();i++){
                    if (!TextUtils.isEmpty(allList.get(i).id)){
                        ids.add(allList.get(i).id);
                    }else if(!TextUtils.isEmpty(allList.get(i).customerId)){

                        ids.add(allList.get(i).customerId);
                    }
                }

                // The two requests are sent back to back and complete independently; only
                // putInfo's success closes the screen.
                addFollow(ids);

                putInfo();

                break;
        }
    }

    /**
     * Each argument goes into an extra of the same name, except time and endTime, which putInfo
     * reads as the day start and end. The context is cast to Activity, so any other Context throws
     * ClassCastException.
     */
    public static void startIntent(Context context, String time, String endTime, String dayId, String weekId, String monthId, String type, String taskType) {
        Intent intent = new Intent(context, ReplayEndActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("endTime", endTime);
        intent.putExtra("dayId", dayId);
        intent.putExtra("weekId", weekId);
        intent.putExtra("monthId", monthId);
        intent.putExtra("type", type);
        intent.putExtra("taskType", taskType);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Requests suggestions for the signed-in account, passed as the user_id query parameter; the
     * body is an empty map serialized as {}.
     */
    public void getReview() {
        HashMap map = new HashMap<String, String>();
        String path = "http://nlp.company.example:8080/review_optimize?user_id=" + MyApplication.spUtil.get("account");
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("tongguan===" + path);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.getJsonLis(context, path, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();

                PracticeTemplateInfo practiceTemplateInfo = new Gson().fromJson(response, PracticeTemplateInfo.class);
                // Both sections start hidden and are shown only when their data is present, so a
                // reload without data hides a section shown earlier.
                tvStudy.setVisibility(View.GONE);
                rlCustom.setVisibility(View.GONE);

                //推荐学习
                if (practiceTemplateInfo.ability != null && practiceTemplateInfo.ability.status != null && practiceTemplateInfo.ability.status.equals("1")) {
                    tvStudy.setVisibility(View.VISIBLE);
                    recommendServerList = practiceTemplateInfo.ability.package_info;
                    settingCommendServerItem(recommendServerList);
                } else {
                    tvTv1.setText("暂时还没学习数据，无法生成复盘推荐，快去学习吧~~");
                }

                //营销客户
                if (practiceTemplateInfo.marketing != null && practiceTemplateInfo.marketing.customer_list != null && practiceTemplateInfo.marketing.customer_list.size() > 0) {
                    rlCustom.setVisibility(View.VISIBLE);
                    // The response's own list becomes allList, so later removals in onViewClick
                    // act on the list handed to the adapter here.
                    allList = practiceTemplateInfo.marketing.customer_list;
                    setCusomItem(practiceTemplateInfo.marketing.customer_list);
                } else {
                    // Fallback text: with study data but no customers it is only the no-marketing
                    // message; with neither, the no-study message is followed by the no-marketing
                    // message on a second line; with both it is not changed.
                    tvTv1.setText(tvStudy.getVisibility() == View.VISIBLE ? "暂时还没营销数据" : tvTv1.getText() + "\n暂时还没营销数据");
                }
            }
        });
    }

    /**
     * 初始化营销客户item
     *
     * @param customerBeanList
     */
    private void setCusomItem(List<TeamInfo.UserTarget> customerBeanList) {
        //创建适配器
        acquisitionAllAdapter = new AcquisitionAllAdapter(context, "1");
        // A new adapter is built on every reload, and this activity registers for both item and
        // view clicks; view clicks return through onViewClick.
        recyclerViewCustom.setAdapter(acquisitionAllAdapter);
        acquisitionAllAdapter.refresh(customerBeanList);
        acquisitionAllAdapter.setOnItemClickListener(this);
        acquisitionAllAdapter.setOnItemViewClickListener(this);
    }

    /**
     * 初始化推荐服务项
     *
     * @param customers
     */
    private void settingCommendServerItem(List<TeamInfo.Info> customers) {

        // For a null or empty list nothing changes, so any adapter from an earlier load stays
        // attached.
        if (customers != null && customers.size() > 0) {
            homeRecommendServeListAdapter = new HomeRecommendServeListAdapter(context, "replay");
            recyclerViewStudy.setAdapter(homeRecommendServeListAdapter);
            homeRecommendServeListAdapter.refresh(customers);
            homeRecommendServeListAdapter.setOnItemViewClickListener(this);
        }
    }

    @Override
    public void onItemClick1(int position) {

    }

    @Override
    public void onViewClick(int position, int type) {
        // Type 14 is handled as a study-package removal through the server; any other type drops
        // the customer at that position and redraws the list.
        if (type == 14) {
            deleteTask(recommendServerList.get(position).task_package_id, position);
        } else {
            allList.remove(position);
            acquisitionAllAdapter.refresh(allList);
        }
    }


    /**
     * 营销客户包接口
     */
    private void addFollow(List<String> idList) {
        // Joins ids with commas, e.g. ["7", "9"] becomes "7,9"; an empty list gives an empty
        // string, which is still sent.
        String ids = "";
        for (int i=0;i<idList.size();i++){
            if (TextUtils.isEmpty(ids)){
                ids=idList.get(i);
            }else{
                ids=ids+","+idList.get(i);
            }
        }
        LogUtil.i("ids==="+ids);
        // An effectively final copy is required because ids is reassigned in the loop and the
        // anonymous listener below captures it.
        String finalIds = ids;
        VolleyUtil.postNor(context, "http://nlp.company.example:8080/high_net_worth_marketing/customer_submit", new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                TeamListInfo teamListInfo = new Gson().fromJson(response.toString(), TeamListInfo.class);
                // The success toast appears only when updateTaskNum is present and not "-1".
                if (!TextUtils.isEmpty(teamListInfo.updateTaskNum) && !teamListInfo.updateTaskNum.equals("-1")) {
                    ToastUtil.showCompletedToast(context, "添加成功");
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // Parameters go into VolleyUtil's static PostValues map; tomorrow_flag is fixed at
                // "1" and package_id is the same group id that tv_editcustom opens.
                VolleyUtil.PostValues.put("user_id",  MyApplication.spUtil.get("account"));
                VolleyUtil.PostValues.put("customer_id", finalIds);
                VolleyUtil.PostValues.put("tomorrow_flag", "1");
                return VolleyUtil.PostValues.put("package_id",  MyApplication.getIntance().taskAcqubookGroupId);
            }
        });
    }

    /**
     * 删除任务
     *
     * @param task_package_id
     * @param pos
     */
    public void deleteTask(String task_package_id, int pos) {
        HashMap map = new HashMap<String, String>();
        // Cancels the package named in the query string, with the same empty body and shared
        // myJsonObject as getReview.
        String path = "http://nlp.company.example:8080/cancel_apply_ability_package?package_id=" + task_package_id;
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("tongguan===" + path);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.getJsonLis(context, path, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();

                PracticeTemplateInfo practiceTemplateInfo = new Gson().fromJson(response, PracticeTemplateInfo.class);
                // pos was captured at click time; the entry is removed once any response arrives,
                // without checking its content, and the adapter is then told to redraw.
                recommendServerList.remove(pos);
                homeRecommendServeListAdapter.notifyDataSetChanged();
            }
        });
    }


}
