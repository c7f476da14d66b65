/*
 * Shows a daily review for one date, lets the user fill or edit three free-text answers, and posts
 * them to the server. onCreate reads the "time" and "type" extras before initView runs, so every
 * request sees them. initView loads the saved review and KPI tiles through getInfo; with type
 * "new" it also loads the user's targets through getWeek, and submitting then creates a record
 * instead of updating one. Each edit to the three text fields is mirrored into
 * MyApplication.spUtil as a draft, which is restored on opening and cleared after a successful
 * submit. Tapping a KPI tile opens a bottom popup of proposals, and closing it appends the type
 * "1" proposals to the bad-job text.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.NewCheckingPoputStringAdapter;
import com.ellavik.neiquan.company.adapter.OldNewCheckingCheckAdapter;
import com.ellavik.neiquan.company.adapter.TSRDailyCheckingStringListAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the back, submit and popup-cancel views, and as the item
 * listener of the KPI tile adapter.
 */
public class NewCheckingActivity extends BaseActivity implements View.OnClickListener, TSRDailyCheckingStringListAdapter.OnItemClickListener {


    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;//标题
    @BindView(R.id.tv_badjobnum)
    TextView tvBadJobNum;
    @BindView(R.id.tv_goodjobnum)
    TextView tvGoodJobNum;
    @BindView(R.id.tv_improvenum)
    TextView tvImproeNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_kpi)
    RecyclerView recyclerViewKpi;
    @BindView(R.id.et_goodjob)
    EditText etGoodJob;
    @BindView(R.id.et_badjob)
    EditText etBadJob;
    @BindView(R.id.et_improve)
    EditText etImprove;

    /**
     * Record id from the getInfo response; it is null until that response arrives, and putInfo
     * sends it only in update mode.
     */
    private String id;
    //定义的数据
    private String time;
    private Context context = this;
    /**
     * Only the exact value "new" selects create mode; null or any other value means edit mode.
     */
    private String type;
    /**
     * Targets shown in recyclerView and sent as targetList. Both getWeek and getInfo replace the
     * whole list, not its contents.
     */
    private List<TeamListInfo.ResponseInfoBean> newList = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> checkList = new ArrayList<>();
    /**
     * KPI tiles from getInfo; onItemClick looks them up by the adapter position, so this must stay
     * the list given to the tile adapter.
     */
    private List<TeamListInfo.ResponseInfoBean> saleItemInfos = new ArrayList<>();
    /**
     * Proposals of the most recently tapped tile, read when the popup is cancelled.
     */
    private List<TeamListInfo.Type> childerList = new ArrayList<>();

    private OldNewCheckingCheckAdapter newCheckingCheckAdapter;
    private TSRDailyCheckingStringListAdapter dailyCheckingStringListAdapter;
    private NewCheckingPoputStringAdapter newCheckingPoputStringAdapter;
    /**
     * Working buffer for merging proposals into the bad-job text.
     */
    private String text = "";

    /*********************************底部滑动界面********************************************/
    //底部屏幕
    private LinearLayout llBtm;
    /**
     * Set only when a tapped tile has proposals; the cancel handler dismisses it.
     */
    private PopupWindow imgPop;
    /**
     * Inflated once in initPopView and reused for every popup, so its views keep the last tile's
     * content.
     */
    private View imgView;
    private TextView tvPopuCencle;
    private TextView tvPopupTitle;
    private TextView tvPoputContent;
    private RecyclerView recyclerViewPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_new_checking);
        // Binding has to happen before initView, because initView and the callbacks it starts use
        // the bound views.
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        time = getIntent().getStringExtra("time");
        initView();
        initPopView();
    }

    @Override
    protected void initView() {
        super.initView();
        // If parsing fails, the stack trace is printed and the title keeps its layout text.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        if (!TextUtils.isEmpty(time)) {
            Date date = null;
            try {
                date = format.parse(time);
                title.setText(TimeUtil.getTimeByMMEDDNOyhm(date.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewKpi, 0);
        // Only create mode fetches targets; edit mode gets its targets from getInfo's response.
        if (!TextUtils.isEmpty(type) && type.equals("new")) {
            getWeek(time);
        }

        getInfo();
        // On every change the full text is stored under "goodjob" and the counter shows its
        // length, for example 12 characters gives "12/500" and an empty field gives "0/500".
        etGoodJob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                MyApplication.spUtil.put("goodjob", etGoodJob.getText().toString());
                if (!TextUtils.isEmpty(etGoodJob.getText().toString())) {
                    tvGoodJobNum.setText(etGoodJob.getText().toString().length() + "/500");
                } else {
                    tvGoodJobNum.setText("0/500");
                }
            }
        });
        etBadJob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                MyApplication.spUtil.put("badjob", etBadJob.getText().toString());
                if (!TextUtils.isEmpty(etBadJob.getText().toString())) {
                    tvBadJobNum.setText(etBadJob.getText().toString().length() + "/500");
                } else {
                    tvBadJobNum.setText("0/500");
                }
            }
        });
        etImprove.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                MyApplication.spUtil.put("improve", etImprove.getText().toString());
                if (!TextUtils.isEmpty(etImprove.getText().toString())) {
                    tvImproeNum.setText(etImprove.getText().toString().length() + "/500");
                } else {
                    tvImproeNum.setText("0/500");
                }
            }
        });
        // Drafts are restored after the watchers are attached, so each setText also refreshes its
        // counter.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("improve"))) {
            etImprove.setText(MyApplication.spUtil.get("improve"));
        }
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("goodjob"))) {
            etGoodJob.setText(MyApplication.spUtil.get("goodjob"));
        }
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("badjob"))) {
            etBadJob.setText(MyApplication.spUtil.get("badjob"));
        }

        // Maps the stored role to the userType code: TL gives 2, TSR gives 1, and UM (or a
        // "studyTime" value of UM) gives 3. An empty or unknown identity keeps 1. The same mapping
        // is repeated in putInfo, getInfo and getWeek.
        String status = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                status = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                status = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                status = "3";
            }
        }
        // Any role other than code 1 gets team-oriented hints in place of the layout's defaults.
        if (!status.equals("1")) {
            // TL / UM
            etGoodJob.setHint("今天团队表现优秀，或取得成长和进步的点");
            etBadJob.setHint("今天团队成员的具体问题，影响业绩的因素分析");
            etImprove.setHint("结合销售职的每日复盘，从人员训练、团队管理、绩效追踪去思考，写出具体的改善举措");
        }

    }

    private void initPopView() {
        if (context != null) {
            imgView = LayoutInflater.from(context).inflate(R.layout.me_pop_checking_tsr, null, false);
            tvPopuCencle = (TextView) imgView.findViewById(R.id.pop_img_cancel);
            tvPopupTitle = (TextView) imgView.findViewById(R.id.tv_title);
            tvPoputContent = (TextView) imgView.findViewById(R.id.tv_content);
            tvPopuCencle.setOnClickListener(this);
            recyclerViewPop = (RecyclerView) imgView.findViewById(R.id.xrecyclerview);
            XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewPop, 1);
        }
    }

    @OnClick({R.id.title_back, R.id.btn_subment})
    @Override
    public void onClick(View v) {
        // Back and submit reach this through @OnClick, and the popup cancel reaches it through the
        // listener set in initPopView.
        switch (v.getId()) {
            case R.id.title_back://返回
                finish();
                break;
            case R.id.btn_subment://提交
                // Create mode submits right away. Edit mode first asks for confirmation, and the
                // negative button only closes the dialog.
                if (!TextUtils.isEmpty(type) && type.equals("new")) {
                    putInfo();
                } else {
                    new AlertDialog.Builder(this).setTitle("").setMessage("是否确认修改复盘内容？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            putInfo();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create().show();
                }
                break;
            case R.id.pop_img_cancel://取消
                // Starts from the current bad-job text and appends, one per line, each type "1"
                // proposal whose text is not already a substring of it. For example, text "A" with
                // proposals [type 1 "B", type 0 "C", type 1 "A"] becomes "A\nB". Entries with an
                // empty type are skipped.
                text = etBadJob.getText().toString();
                for (int i = 0; i < childerList.size(); i++) {
                    if (!TextUtils.isEmpty(childerList.get(i).type)) {
                        if (childerList.get(i).type.equals("1") && !text.contains(childerList.get(i).proposalInfo)) {
                            if (TextUtils.isEmpty(text)) {
                                text = childerList.get(i).proposalInfo;
                            } else {
                                text = text + "\n" + childerList.get(i).proposalInfo;
                            }
                        }
                    }
                }
                // setText fires the bad-job watcher, so the merged text is also saved as the
                // draft.
                etBadJob.setText(text);
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
        }
    }

    //启动界面
    public static void startIntent(Context mContext, String time, String type) {
        // The caller must be an Activity because of the cast. After a successful submit, putInfo's
        // setResult(1) is delivered to the caller under request code 1.
        Intent intent = new Intent(mContext, NewCheckingActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        ((Activity) mContext).startActivityForResult(intent, 1);
    }

    /**
     * Builds the submit payload from the role code, date, the three texts and newList, then posts
     * it to the create or update endpoint depending on type.
     */
    public void putInfo() {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", MyApplication.spUtil.get("account"));
        String url = null;
        String status = "1";


        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                status = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                status = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                status = "3";
            }
        }

        if (!TextUtils.isEmpty(type) && type.equals("new")) {
            url = "http://203.0.113.10:8004/jt/replay/createReplay";
        } else {
            url = "http://203.0.113.10:8004/jt/replay/updateReplay";
            // Only an update carries the record id obtained by getInfo.
            param.put("id", id);
        }
        param.put("userType", status);
        param.put("replayTime", time);
        param.put("goodJob", etGoodJob.getText().toString());
        param.put("badJob", etBadJob.getText().toString());
        param.put("improve", etImprove.getText().toString());
        // newList goes out as held, including the isFinish flags set by getWeek or the ids copied
        // by getInfo.
        param.put("targetList", newList);

        //集合转json
        Gson gson = new Gson();
        // The map is serialized with Gson and parsed back into a JSONObject, which turns the
        // nested target beans into JSON objects for the Volley request.
        String json = gson.toJson(param);
        //创建请求对象
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.i("json=" + json);
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                TeamListInfo getNewListBean = gson.fromJson(response.toString(), TeamListInfo.class);
                // Only code "0" counts as success. Then the drafts are cleared so the next open
                // starts empty, a refresh broadcast is sent, and the activity finishes with result
                // 1. Any other code leaves the screen and the drafts unchanged.
                if (getNewListBean.code.equals("0")) {

                    MyApplication.spUtil.put("goodjob", "");
                    MyApplication.spUtil.put("badjob", "");
                    MyApplication.spUtil.put("improve", "");

                    //发广播 刷新
                    Intent intent = new Intent();
                    intent.setAction("refush_performancetracking");
                    sendBroadcast(intent);
                    ToastUtil.showCompletedToast(context, "提交成功");
                    setResult(1);


                    finish();
                }
            }
        });
    }

    /**
     * Loads the saved review for the date and role, then fills the text fields, the target list
     * and the KPI tiles.
     */
    public void getInfo() {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", MyApplication.spUtil.get("account"));
        String status = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                status = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                status = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                status = "3";
            }
        }
        param.put("userType", status);
        param.put("replayTime", time);
        //集合转json
        Gson gson = new Gson();
        String json = gson.toJson(param);
        //创建请求对象
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8004/jt/replay/queryReplayUM", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                TeamInfo teamInfo = gson.fromJson(response.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    // Kept for a later update through putInfo.
                    id = teamInfo.response.id;
                    newList = teamInfo.response.targetList;
                    saleItemInfos = teamInfo.response.kpiRemarkList;
                    // Server text replaces a restored draft only when it is non-empty, and the
                    // watcher then stores the server text as the new draft.
                    if (!TextUtils.isEmpty(teamInfo.response.goodJob)) {
                        etGoodJob.setText(teamInfo.response.goodJob);
                    }
                    if (!TextUtils.isEmpty(teamInfo.response.badJob)) {
                        etBadJob.setText(teamInfo.response.badJob);
                    }
                    if (!TextUtils.isEmpty(teamInfo.response.improve)) {
                        etImprove.setText(teamInfo.response.improve);
                    }

                    // Each target's id is overwritten with its targetId before the list is shown
                    // and later submitted.
                    for (int i = 0; i < newList.size(); i++) {
                        newList.get(i).id = newList.get(i).targetId;
                    }
                    newCheckingCheckAdapter = new OldNewCheckingCheckAdapter(context, newList, "");
                    recyclerView.setAdapter(newCheckingCheckAdapter);
                    newCheckingCheckAdapter.notifyDataSetChanged();

                    // The code expects at least five tiles and relabels the first five in a fixed
                    // order with kpi1, kpi2, kpi3, kpi12 and kpi4. Only the last one gets a "%"
                    // suffix, so a kpi4 of 35 shows "35%".
                    saleItemInfos.get(0).title = "今日\n业绩目标";
                    saleItemInfos.get(0).name = teamInfo.response.kpi1 + "";
                    saleItemInfos.get(1).title = "实际成交\n业绩";
                    saleItemInfos.get(1).name = teamInfo.response.kpi2 + "";
                    saleItemInfos.get(2).title = "成交件数";
                    saleItemInfos.get(2).name = teamInfo.response.kpi3 + "";
                    saleItemInfos.get(3).title = "成交件均";
                    saleItemInfos.get(3).name = teamInfo.response.kpi12 + "";
                    saleItemInfos.get(4).title = "今日\n开单率";
                    saleItemInfos.get(4).name = teamInfo.response.kpi4 + "%";
                    // Only index 5 is removed, so six tiles become five, but seven tiles would
                    // still leave six.
                    if (saleItemInfos.size() > 5) {
                        saleItemInfos.remove(5);
                    }

                    seeting(saleItemInfos);

                }
            }
        });

    }

    /**
     * Loads the user's targets for the date in create mode and shows them in recyclerView.
     */
    public void getWeek(String targetTime) {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", MyApplication.spUtil.get("account"));
        param.put("targetTime", targetTime);

        String status = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                status = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                status = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                status = "3";
            }
        }
        param.put("userType", status);
        //集合转json
        Gson gson = new Gson();
        String json = gson.toJson(param);
        //创建请求对象
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8004/jt/jtTarget/queryUserTarget", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                TeamListInfo teamListInfo = gson.fromJson(response.toString(), TeamListInfo.class);
                if (teamListInfo.code.equals("0")) {
                    //显示目标列表
                    newList = teamListInfo.response;
                    for (int i = 0; i < newList.size(); i++) {
                        // Every fetched target is marked with isFinish "1" before it is shown and
                        // later submitted.
                        newList.get(i).isFinish = "1";
                    }
                    newCheckingCheckAdapter = new OldNewCheckingCheckAdapter(context, newList, "");
                    recyclerView.setAdapter(newCheckingCheckAdapter);
                    newCheckingCheckAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Builds a new tile adapter on each call and registers this activity for its item clicks.
     */
    private void seeting(List<TeamListInfo.ResponseInfoBean> kpiList) {
        dailyCheckingStringListAdapter = new TSRDailyCheckingStringListAdapter(context, kpiList);
        recyclerViewKpi.setAdapter(dailyCheckingStringListAdapter);
        dailyCheckingStringListAdapter.notifyDataSetChanged();

        dailyCheckingStringListAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(int position) {


        //填充内容
        tvPoputContent.setText(saleItemInfos.get(position).kpiName);
        String name = "";
        if (!TextUtils.isEmpty(saleItemInfos.get(position).name)) {
            name = saleItemInfos.get(position).name;
        } else {
            name = "0";
        }
        // Joins the title with its line breaks removed, five spaces and the value, for example
        // "成交件数" and "12" give "成交件数     12". An empty value shows "0".
        tvPopupTitle.setText(saleItemInfos.get(position).title.replaceAll("\n", "") + "     " + name);
        // childerList is replaced even when the tile has no proposals, but the popup only opens
        // when there is at least one.
        childerList = saleItemInfos.get(position).proposalList;
        if (childerList != null && childerList.size() > 0) {
            newCheckingPoputStringAdapter = new NewCheckingPoputStringAdapter(context, saleItemInfos.get(position).proposalList);
            recyclerViewPop.setAdapter(newCheckingPoputStringAdapter);
            newCheckingPoputStringAdapter.notifyDataSetChanged();

            imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
        }


    }

}
