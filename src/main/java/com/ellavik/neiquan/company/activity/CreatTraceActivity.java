/*
 * Collects a performance trace for a PRP (a title, check time, check type, reminder and traced
 * index) and posts it to the server, either as a new record or as an update of an existing one.
 * onCreate reads the extras. When an "info" id is present, the screen first loads the saved detail
 * and fills the views, and only then builds the shared popup; otherwise it builds the popup at
 * once. That popup holds one RecyclerView whose adapter is swapped between the check-type,
 * reminder and trace-index lists. The item callbacks store the picks in type, remind and
 * traceIndexid, which postSave sends.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.CreatPrpTipAdapter;
import com.ellavik.neiquan.company.adapter.CreatPrpTypeAdapter;
import com.ellavik.neiquan.company.adapter.CreatTraceListAdapter;
import com.ellavik.neiquan.company.customview.AllNumberPickerDialogOnlyTimeMinYMD;
import com.ellavik.neiquan.company.customview.ContainsEmojiEditText;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.info.UserBean;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CreatTraceActivity extends BaseActivity implements AllNumberPickerDialogOnlyTimeMinYMD.MyOnDateSetListener, View.OnClickListener, CreatPrpTypeAdapter.OnItemClickListener, CreatPrpTipAdapter.OnItemClickListener, CreatTraceListAdapter.OnItemClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView tvComplete;

    @BindView(R.id.et_title)
    ContainsEmojiEditText etTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_trace_title)
    TextView tvTraceTitle;
    /**
     * Alias of the activity, so anonymous listeners and callbacks can pass a Context without
     * qualifying this.
     */
    private Context context = this;
    private boolean isChecke = true;
    private boolean isEdit = false;
    /**
     * Month-day labels, one per trend point, filled in getInfo at the same index as the chart
     * entries.
     */
    private String[] date;
    private String strTitle;
    private String tsrUserId;
    private String id;
    private String infoId;
    /**
     * Check time as an epoch-millisecond string, set only by onDateSet; postSave sends it as it
     * stands, so it is null until a date has been picked.
     */
    private String time;
    private RecyclerView recyclerView;
    private AllNumberPickerDialogOnlyTimeMinYMD dateTimeDialogOnlyYMD;
    /**
     * Popup currently on screen; each show replaces it, and item clicks and cancel dismiss
     * whichever one is stored here.
     */
    private PopupWindow imgPop;
    /**
     * Inflated popup content, shared by all three lists; null until initImgPopView runs.
     */
    private View imgView;
    private TextView cancel;
    private TextView album;
    private TextView takephoto;
    private CreatPrpTypeAdapter creatPrpTypeAdapter;
    private CreatPrpTipAdapter creatPrpTipAdapter;
    /**
     * Check-type code: "1" for online chat, "2" for performance interview, derived as list
     * position + 1.
     */
    private String type = "1";
    /**
     * Reminder code, equal to the position in itemInfos: "0" none, "1" 15 minutes, "2" 30 minutes,
     * "3" one hour.
     */
    private String remind = "0";
    private String userid;
    /**
     * Saved detail of an existing trace; when non-null, postSave updates record info.id instead of
     * adding a new one.
     */
    private TeamInfo.ResponseInfoBean info;
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The four reminder options, shown by creatPrpTipAdapter; at most one item is checked.
     */
    private List<TeamInfo.TeamTarget> itemInfos = new ArrayList<>();
    /**
     * The two check-type options, shown by creatPrpTypeAdapter.
     */
    private List<TeamInfo.TeamTarget> tipList = new ArrayList<>();
    private CreatTraceListAdapter creatTraceListAdapter;
    /**
     * Trace indexes returned by getList, shown by creatTraceListAdapter.
     */
    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    /**
     * Index being traced; saving is refused while it is empty.
     */
    private String traceIndexid;
    private String number;
    /**
     * Set when the trace-index list is shown, so onItemClick knows which list a tap came from.
     */
    private boolean isTraceList = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_creatprp_trace);
        ButterKnife.bind(this);
        // "id" is sent as prpId, "info" is the id of an existing trace, and "tsrId" is only used
        // to load that trace.
        id = getIntent().getStringExtra("id");
        infoId = getIntent().getStringExtra("info");
        tsrUserId = getIntent().getStringExtra("tsrId");
        initView();


    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("绩效追踪");
        tvComplete.setText("保存");
        tvComplete.setTextColor(context.getResources().getColor(R.color.text_hui));
        tvComplete.setVisibility(View.VISIBLE);

        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    tvComplete.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    tvComplete.setTextColor(context.getResources().getColor(R.color.text_hui));
                }
            }
        });

        dateTimeDialogOnlyYMD = new AllNumberPickerDialogOnlyTimeMinYMD(this,
                this, true, true, true);


        // Edit mode defers building the popup until the detail has arrived, so the options are
        // preselected from the saved values. If the detail request does not return code "0", the
        // popup is never built and the type and reminder rows stay inert.
        if (!TextUtils.isEmpty(infoId)) {
            getInfo();
        } else {
            initImgPopView();
        }
        // Runs in both modes. The trace index row does nothing until this response creates
        // creatTraceListAdapter and the popup view has been built.
        getList();
    }

    @OnClick({R.id.title_complete, R.id.title_back, R.id.rl_type, R.id.rl_time, R.id.rl_tip, R.id.rl_trace_title})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_complete:
                // Saving needs both Util.isFastClick2() to return true and a chosen index; a
                // non-empty title alone is not enough.
                if (Util.isFastClick2()) {
                    if (!TextUtils.isEmpty(traceIndexid)) {
                        postSave();
                    } else {
                        ToastUtil.showCompletedToast(context, "请选择要追踪的指标");
                    }
                }
                break;
            case R.id.title_back:
                finish();
                break;
            // The adapter is only non-null after initImgPopView, so taps before that are ignored.
            case R.id.rl_tip:
                if (creatPrpTipAdapter != null) {
                    isTraceList = false;
                    recyclerView.setAdapter(creatPrpTipAdapter);
                    imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
                }
                break;
            case R.id.rl_time:
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            case R.id.rl_type:
                if (creatPrpTypeAdapter != null) {
                    isTraceList = false;
                    recyclerView.setAdapter(creatPrpTypeAdapter);
                    imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
                }
                break;
            case R.id.rl_trace_title:
                // recyclerView is checked too, because getList can answer before the popup exists
                // while the detail is still loading.
                if (creatTraceListAdapter != null && recyclerView != null) {
                    isTraceList = true;
                    recyclerView.setAdapter(creatTraceListAdapter);
                    imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
                }
                break;

            // The popup's cancel view reaches this switch through the listener set in
            // initImgPopView, not through @OnClick.
            case R.id.pop_img_cancel:
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
        }
    }

    /**
     * The context must be an Activity because it is cast to one; a successful save returns result
     * code 4, the same value as the request code.
     */
    public static void startIntent(Context context, String id, String info, String tsrUserId) {
        Intent intent = new Intent(context, CreatTraceActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("info", info);
        intent.putExtra("tsrId", tsrUserId);
        ((Activity) context).startActivityForResult(intent, 4);
    }

    /**
     * Posts the current selections. type and remind already hold defaults from the field
     * initialisers and initImgPopView, so only traceIndexid is checked beforehand.
     */
    public void postSave() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("checkTime", time);
        map.put("checkType", type);
        map.put("remind", remind);
        map.put("prpId", id);
        map.put("traceIndexId", traceIndexid);
        map.put("title", etTitle.getText().toString());

        String url;
        // Having a loaded detail is what makes this an update; the record id is then added to the
        // body.
        if (info != null) {
            url = "http://api.example:8001/gx/prpAchievementTrace/updatePrpAchievement";
            map.put("id", info.id);
        } else {
            url = "http://api.example:8001/gx/prpAchievementTrace/addPrpAchievement";
        }
        // The map is turned into JSON by Gson and then parsed into the inherited myJsonObject,
        // which each request rebuilds just before posting.
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                LogUtil.i("post请求成功" + response);
                UserBean info = new Gson().fromJson(response.toString(), UserBean.class);
                // Only code "0" counts as success; any other code leaves the screen open with no
                // message.
                if (info.code.equals("0")) {
                    ToastUtil.showTest(context, "保存成功");
                    setResult(4);
                    finish();
                    tvComplete.setEnabled(true);
                }
            }
        });
    }

    /**
     * Marks the trace with this id as expired (isExpire "2") and closes with result code 3 when
     * the server returns code "0".
     */
    public void overPrp(String prpId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("id", prpId);
        map.put("isExpire", "2");
        String url;
        url = "http://api.example:8001/gx/prpAchievementTrace/updatePrpAchievement";
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (info.code.equals("0")) {
                    setResult(3);
                    finish();
                }
            }
        });

    }

    /**
     * Loads the saved trace by tsrUserId and prpTraceId, copies its fields into the views and
     * selection state, then builds the popup and the trend data.
     */
    public void getInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("tsrUserId", tsrUserId);
        map.put("prpTraceId", infoId);
        LogUtil.i("infoid==" +
                "tsrUserId==" + tsrUserId);
        String url;
        url = "http://api.example:8001/gx/prpAchievementTrace/queryPrpAchievementDetail";
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                LogUtil.i("post请求成功" + response);
                TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (info.code.equals("0")) {
                    CreatTraceActivity.this.info = info.response;
                    if (CreatTraceActivity.this.info != null) {
                        etTitle.setText(CreatTraceActivity.this.info.title.toString());
                        // checkTime is parsed as epoch milliseconds; an empty value leaves the
                        // time label unchanged.
                        if (!TextUtils.isEmpty(CreatTraceActivity.this.info.checkTime)) {
                            tvTime.setText(TimeUtil.getTimeByymdHM(Long.valueOf(CreatTraceActivity.this.info.checkTime)));
                        }
                        // Only "1" shows online chat; a null or any other value shows performance
                        // interview.
                        if (CreatTraceActivity.this.info.checkType != null && CreatTraceActivity.this.info.checkType.equals("1")) {
                            tvType.setText("在线聊天");
                        } else {
                            tvType.setText("绩效面谈");
                        }
                        // Codes outside 0 to 3 leave the reminder label as it was in the layout.
                        if (!TextUtils.isEmpty(CreatTraceActivity.this.info.remind)) {
                            if (CreatTraceActivity.this.info.remind.equals("0")) {
                                tvTip.setText("不提醒");
                            } else if (CreatTraceActivity.this.info.remind.equals("1")) {
                                tvTip.setText("提前15分钟");
                            } else if (CreatTraceActivity.this.info.remind.equals("2")) {
                                tvTip.setText("提前30分钟 ");
                            } else if (CreatTraceActivity.this.info.remind.equals("3")) {
                                tvTip.setText("提前1小时");
                            }
                        }
                        tvTraceTitle.setText(CreatTraceActivity.this.info.traceIndexTitle);
                        // Restoring the saved index means the record can be saved again without
                        // picking an index anew.
                        traceIndexid = CreatTraceActivity.this.info.traceIndexId;

                        // Must run after info is assigned, because initImgPopView reads
                        // info.remind and info.checkType to preselect options.
                        initImgPopView();
                        date = new String[info.response.trendList.size()];
                        List<Entry> lis = new ArrayList<>();
                        List<String> yValue = new ArrayList<>();
                        for (int i = 0; i < info.response.trendList.size(); i++) {

                            DecimalFormat decimalFormat = new DecimalFormat("###.00");//格式化小数
                            // Rounds to two decimals: content "3.14159" gives 314.159, rounded to
                            // 314, then divided to 3.14. Content that is not a number throws, as
                            // only the date conversion is inside the try.
                            double v = Math.round(Float.valueOf(info.response.trendList.get(i).content) * 100);
                            v = v / 100;
                            lis.add(new Entry(i, (float) v));
                            try {
                                // A createTime that fails to convert leaves that label null; the
                                // loop keeps going.
                                date[i] = TimeUtil.getTimeByMMDD(Long.valueOf(info.response.trendList.get(i).createTime));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches the trace indexes available to the logged-in account and builds their adapter; it
     * runs in both create and edit mode.
     */
    public void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8001/gx/prpAchievementTrace/queryTraceIndexList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                LogUtil.i("post请求成功" + response);
                TeamListInfo info = new Gson().fromJson(response.toString(), TeamListInfo.class);
                if (info.code.equals("0")) {
                    // The returned list replaces the field, and onItemClick indexes into that
                    // list.
                    list = info.response;
                    seeting();
                }
            }
        });

    }

    private void seeting() {
        // A new adapter is built for each response, and this activity is its click listener.
        creatTraceListAdapter = new CreatTraceListAdapter(context);
        creatTraceListAdapter.setOnItemClickListener(this);
        creatTraceListAdapter.refresh(list);
    }

    /**
     * Builds the shared popup and the reminder and type options, then checks the ones that match
     * info (or the defaults). Both option lists are appended to, not cleared, so this relies on
     * running once per screen.
     */
    private void initImgPopView() {

        imgView = getLayoutInflater().inflate(R.layout.me_pop_img, null);
        cancel = (TextView) imgView.findViewById(R.id.pop_img_cancel);
        recyclerView = (RecyclerView) imgView.findViewById(R.id.xrecyclerview);
        album = (TextView) imgView.findViewById(R.id.pop_img_album);
        takephoto = (TextView) imgView.findViewById(R.id.pop_img_takephoto);
        album.setVisibility(View.GONE);
        takephoto.setVisibility(View.GONE);

        XRecyclerUtil.initRecyclerViewLinear(context, recyclerView, 1);
        creatPrpTypeAdapter = new CreatPrpTypeAdapter(context);
        creatPrpTipAdapter = new CreatPrpTipAdapter(context);
        recyclerView.setAdapter(creatPrpTypeAdapter);
        TeamInfo.TeamTarget tip = new TeamInfo.TeamTarget();
        tip.name = "不提醒";
        tip.isCheck = true;

        TeamInfo.TeamTarget tip1 = new TeamInfo.TeamTarget();
        tip1.name = "提前15分钟 ";
        tip1.isCheck = false;

        TeamInfo.TeamTarget tip2 = new TeamInfo.TeamTarget();
        tip2.name = "提前30分钟 ";
        tip2.isCheck = false;

        TeamInfo.TeamTarget tip3 = new TeamInfo.TeamTarget();
        tip3.name = "提前1小时";
        tip3.isCheck = false;

        // tip starts checked; a saved reminder of 1 to 3 moves the check to that option, and
        // remind is synced so that an unchanged save keeps the stored code.
        if (info != null && !TextUtils.isEmpty(info.remind)) {
            if (info.remind.equals("0")) {
                remind = "0";
                tip.isCheck = true;
            } else if (info.remind.equals("1")) {
                remind = "1";
                tip1.isCheck = true;
                tip.isCheck = false;
            } else if (info.remind.equals("2")) {
                remind = "2";
                tip2.isCheck = true;
                tip.isCheck = false;
            } else if (info.remind.equals("3")) {
                remind = "3";
                tip3.isCheck = true;
                tip.isCheck = false;
            }
        } else {
            remind = "0";
        }
        itemInfos.add(tip);
        itemInfos.add(tip1);
        itemInfos.add(tip2);
        itemInfos.add(tip3);

        TeamInfo.TeamTarget type1 = new TeamInfo.TeamTarget();
        type1.name = "在线聊天";
        type1.isCheck = true;

        TeamInfo.TeamTarget type2 = new TeamInfo.TeamTarget();
        type2.name = "绩效面谈 ";
        type2.isCheck = false;

        // Any non-null checkType other than "1" is treated as the interview type, code "2".
        if (info != null && info.checkType != null) {
            if (info.checkType.equals("1")) {
                type = "1";
                type1.isCheck = true;
            } else {
                type = "2";
                type1.isCheck = false;
                type2.isCheck = true;
            }
        } else {
            type = "1";
        }
        tipList.add(type1);
        tipList.add(type2);

        // creatPrpTipAdapter gets the reminder options and creatPrpTypeAdapter the check types,
        // which match the rl_tip and rl_type rows.
        creatPrpTipAdapter.refresh(itemInfos);
        creatPrpTypeAdapter.refresh(tipList);
        creatPrpTypeAdapter.setOnItemClickListener(this);
        creatPrpTipAdapter.setOnItemClickListener(this);
        cancel.setOnClickListener(this);

    }


    @Override
    public void onDateSet(Date date, int hour, int minute) {
        time = date.getTime() + "";
        try {
            // Hour and minute are not zero-padded: hour 9, minute 5 gives "  9:5", both in the
            // string that is parsed and in the label.
            time = TimeUtil.ConverToDateYMDHM(mFormatter.format(date) + "  " + hour + ":" + minute).getTime() + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvTime.setText(mFormatter.format(date) + "  " + hour + ":" + minute);
    }

    @Override
    public void onItemClick1(int position) {
        // Position 0 gives type "1" (chat); position 1 gives "2" (interview).
        type = position + 1 + "";
        for (int i = 0; i < tipList.size(); i++) {
            tipList.get(i).isCheck = false;
        }
        tipList.get(position).isCheck = true;
        tvType.setText(tipList.get(position).name);
        creatPrpTypeAdapter.notifyDataSetChanged();
        PopupWindowUtil.dismiss(context, imgPop, popLinear);
    }

    @Override
    public void onItemClick(int position) {
        // Shared by the trace index list and the reminder list
        if (isTraceList) {
            // The id comes from the index list's traceIndexid, which is sent as traceIndexId on
            // save.
            traceIndexid = list.get(position).traceIndexid;
            tvTraceTitle.setText(list.get(position).traceIndexTitle);

            for (int i = 0; i < list.size(); i++) {
                list.get(i).isCheck = false;
            }
            list.get(position).isCheck = true;
            creatTraceListAdapter.notifyDataSetChanged();
            PopupWindowUtil.dismiss(context, imgPop, popLinear);
        } else {
            // The position is the reminder code: tapping position 2 ("提前30分钟") sets remind to "2".
            remind = position + "";
            for (int i = 0; i < itemInfos.size(); i++) {
                itemInfos.get(i).isCheck = false;
            }
            itemInfos.get(position).isCheck = true;
            tvTip.setText(itemInfos.get(position).name);
            creatPrpTipAdapter.notifyDataSetChanged();
            PopupWindowUtil.dismiss(context, imgPop, popLinear);
        }

    }
}
