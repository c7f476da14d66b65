/*
 * Drives the screen that creates a new follow-up record for one customer, whose id arrives as the
 * "userId" extra. After the views are bound, initView wires the two radio groups and the two date
 * dialogs, then calls getFollowLast, whose server reply feeds seeting to build the five-step,
 * three-level list shown in the RecyclerView. Taps on that list go to onViewClick, and the two
 * dialogs report back through the overloaded onDateSet methods, which the isCreat flag routes to
 * the right field. The add button checks that a step, a follow-up time and a visit date are all
 * set, then addFollow posts the record, broadcasts "refush_followup" and closes the screen.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.NewFollowUpAdapter;
import com.ellavik.neiquan.company.customview.AllDateTimeDialogOnlyYMD;
import com.ellavik.neiquan.company.customview.AllNumberPickerDialogOnlyTimeMinYMD;
import com.ellavik.neiquan.company.info.NewFollowUpInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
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
 * Acts as the callback for both date dialogs and for item clicks in the step list, so the dialog
 * results and the list selection all land in this activity's fields.
 */
public class NewFollowUpActivity extends BaseActivity implements AllDateTimeDialogOnlyYMD.MyOnDateSetListener, NewFollowUpAdapter.OnItemViewClickListener, AllNumberPickerDialogOnlyTimeMinYMD.MyOnDateSetListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_follow_time)
    TextView tvFollowTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.radio_goutong)
    RadioGroup radioGouTong;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.radio_pay)
    RadioGroup radioPay;
    @BindView(R.id.rl_creattime)
    RelativeLayout rlCreatTime;
    private AllDateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;
    private AllNumberPickerDialogOnlyTimeMinYMD allNumberPickerDialogOnlyTimeMinYMD;
    /**
     * Points at the activity itself and is passed wherever a Context is needed: toasts, the
     * adapter and the Volley calls.
     */
    private Context context = this;
    private String userId;
    private String type;
    /**
     * Date-only pattern: for the visit date label and for the date half that onDateSet(Date, int,
     * int) re-parses.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat mFormatterFM = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Sent as communicateType; holds "1", "2" or "3" from the radio group and stays "1" until the
     * user checks another button.
     */
    private String communication = "1";
    /**
     * Sent as buyWish with the same "1" to "3" coding as communication.
     */
    private String pay = "1";
    private List<NewFollowUpInfo.ResponseInfoBean> list = new ArrayList<>();
    private NewFollowUpAdapter newFollowUpAdapter;
    private String followStep;
    private String followTime;
    /**
     * Both hold 1-based numbers as strings, set together by onViewClick; while either is null the
     * add button refuses to submit.
     */
    private String groupPosition;
    private String positionPosition;
    /**
     * Epoch milliseconds as a string for the follow-up time, set only by the minute picker's
     * onDateSet; sent as createTime.
     */
    private String time;
    /**
     * True while the minute picker is the dialog opened last, false for the date-only dialog;
     * onDateSet(Date) reads it to pick which label to update.
     */
    private boolean isCreat = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_newfollow_up);
        ButterKnife.bind(this);
        // The extra is the customer's id and goes out as customerId; the request's own userId
        // comes from the stored account.
        userId = getIntent().getStringExtra("userId");
        type = getIntent().getStringExtra("type");

        initView();

    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("新建跟进记录");
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, OrientationHelper.VERTICAL);
        // Both dialogs are built once here and then only toggled with hideOrShow, so a picked
        // value survives closing and reopening.
        dateTimeDialogOnlyYMD = new AllDateTimeDialogOnlyYMD(this, this, true, true, true);
        allNumberPickerDialogOnlyTimeMinYMD = new AllNumberPickerDialogOnlyTimeMinYMD(this, this, true, true, true);

        radioGouTong.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Rereads the checked id from the group, so the switch uses the button that is
                // checked now.
                checkedId = group.getCheckedRadioButtonId();
                switch (checkedId) {
                    case R.id.tv_phone:
                        communication = "1";
                        break;
                    case R.id.tv_weixin:
                        communication = "2";

                        break;
                    case R.id.tv_ems:
                        communication = "3";

                        break;
                }
            }
        });

        radioPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                checkedId = group.getCheckedRadioButtonId();
                switch (checkedId) {
                    case R.id.tv_height:
                        pay = "1";
                        break;
                    case R.id.tv_center:
                        pay = "2";

                        break;
                    case R.id.tv_low:
                        pay = "3";

                        break;
                }
            }
        });

        // Called last, after the RecyclerView has its layout manager, because the reply calls
        // seeting, which attaches the adapter.
        getFollowLast();
    }

    @OnClick({R.id.title_back, R.id.tv_follow_time, R.id.btn_add, R.id.rl_creattime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_follow_time:
                // The flag must be set before the dialog opens, since the shared onDateSet(Date)
                // callback reads it later.
                isCreat = false;
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            case R.id.btn_add:
                // Checks run in order (sales step, then follow-up time, then visit date), and only
                // the first missing value gets a toast.
                if (TextUtils.isEmpty(groupPosition) || TextUtils.isEmpty(positionPosition)) {
                    ToastUtil.showCompletedToast(context, "请选择销售进程");

                } else {
                    if (TextUtils.isEmpty(time)) {
                        ToastUtil.showCompletedToast(context, "请选择跟进时间");

                    } else {
                        if (TextUtils.isEmpty(followTime)) {
                            ToastUtil.showCompletedToast(context, "请选择约定回访时间");

                        } else {
                            addFollow();
                        }
                    }
                }
                break;
            case R.id.rl_creattime:
                isCreat = true;
                allNumberPickerDialogOnlyTimeMinYMD.hideOrShow();
                break;
        }
    }

    /**
     * The context is cast to Activity, so passing any other kind of Context throws
     * ClassCastException.
     */
    public static void startIntent(Context context, String userId, String type) {
        Intent intent = new Intent(context, NewFollowUpActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    public void addFollow() {
        Map<String, Object> map = new HashMap<>();
        // The logged-in account goes out as userId, while the customer id from the launch extra
        // goes out as customerId.
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("communicateType", communication);
        map.put("followStep", groupPosition);
        map.put("followLevel", positionPosition);
        map.put("buyWish", pay);
        map.put("visitTime", followTime);
        map.put("createTime", time);
        map.put("remark", etRemark.getText().toString());
        map.put("customerId", userId);
        // The map goes through Gson to a JSON string and then into a JSONObject, because
        // postJsonLis takes a JSONObject.
        Gson gast = new Gson();
        String json = gast.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.server.example:8001/gx/follow/addFollowRecord", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo teamInfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                // Only code "0" counts as success; any other code leaves the screen open with no
                // message.
                if (teamInfo.code.equals("0")) {
                    Intent intent = new Intent();
                    // Other screens that listen for this action can reload their follow-up lists
                    // before this one finishes.
                    intent.setAction("refush_followup");
                    sendBroadcast(intent);
                    finish();
                }

            }
        });


    }

    public void getFollowLast() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("customerId", userId);
        Gson gast = new Gson();
        String json = gast.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.server.example:8001/gx/follow/queryLastStep", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo teamInfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    // The last recorded step number, such as "3", decides which steps stay
                    // selectable.
                    seeting(teamInfo.response.followStep);

                } else {
                    // A non-zero code is handled like having no history: every step is enabled.
                    seeting("");
                }

            }
        });


    }

    // Builds the five sales steps, each with high/medium/low levels; steps before the last recorded one are disabled
    private void seeting(String followStep) {
        // followStep "3" gives position 2, so steps 0 and 1 are disabled and steps 2 to 4 stay
        // enabled; an empty value leaves position at -1 and enables all five.
        int position = -1;
        if (!TextUtils.isEmpty(followStep)) {
            position = Integer.valueOf(followStep) - 1;
        }

        for (int i = 0; i < 5; i++) {
            NewFollowUpInfo.ResponseInfoBean info1 = new NewFollowUpInfo.ResponseInfoBean();
            if (i == 0) {
                info1.title = "待介绍";
            } else if (i == 1) {
                info1.title = "需求分析";
            } else if (i == 2) {
                info1.title = "待促成";
            } else if (i == 3) {
                info1.title = "待转介绍";
            } else if (i == 4) {
                info1.title = "待加保";
            }
            if (position != -1) {
                if (i < position) {
                    info1.isEnble = false;
                } else {
                    info1.isEnble = true;
                }

            } else {
                info1.isEnble = true;
            }
            // Every step gets the same three level children (high, medium, low), all unchecked, so
            // onViewClick can index any group with positions 0 to 2.
            for (int j = 0; j < 3; j++) {
                NewFollowUpInfo.ResponseInfoBean info2 = new NewFollowUpInfo.ResponseInfoBean();
                if (j == 0) {
                    info2.title = "高";
                    info2.isCheck = false;
                } else if (j == 1) {
                    info2.title = "中";
                    info2.isCheck = false;
                } else if (j == 2) {
                    info2.title = "低";
                    info2.isCheck = false;
                }
                info1.list.add(info2);
            }

            list.add(info1);
        }
        // The adapter is created only after the list is filled, and this activity is registered as
        // its item listener, so clicks reach onViewClick.
        newFollowUpAdapter = new NewFollowUpAdapter(context);
        recyclerView.setAdapter(newFollowUpAdapter);
        newFollowUpAdapter.refresh(list);
        newFollowUpAdapter.setOnItemViewClickListener(this);
    }

    @Override
    public void onDateSet(Date date) {
        // The YMD dialog can report for either label; with isCreat set it only updates tvTime's
        // text and leaves the time field as it was.
        if (isCreat) {
            tvTime.setText(mFormatterFM.format(date));

        } else {
            // Stores the visit date as epoch milliseconds, while the label shows only yyyy-MM-dd.
            followTime = date.getTime() + "";
            tvFollowTime.setText(mFormatter.format(date) + "");
        }


    }

    @Override
    public void onViewClick(int group, int position) {
        // Clears every step and level first, so only one level in the whole list is ever checked.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isCheck = false;
            for (int j = 0; j < list.get(i).list.size(); j++) {
                list.get(i).list.get(j).isCheck = false;
            }
        }

        list.get(group).isCheck = true;
        // Converts 0-based indexes to the 1-based codes the server takes: group 2, position 0
        // gives followStep "3" and followLevel "1".
        groupPosition = group + 1 + "";
        positionPosition = position + 1 + "";
        list.get(group).list.get(position).isCheck = true;
        newFollowUpAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDateSet(Date date, int hour, int mins) {
        // Sets the label and time from the date alone first, so both still hold a value if the
        // re-parse below throws.
        tvTime.setText(mFormatterFM.format(date));
        time = date.getTime() + "";
        String Shour = "";
        String Smins = "";
        // Pads to two digits for display: hour 9 and mins 5 give "09:05".
        if (hour < 10) {
            Shour = "0" + hour;
        } else {
            Shour = hour + "";
        }

        if (mins < 10) {
            Smins = "0" + mins;
        } else {
            Smins = "" + mins;
        }
        try {
            // Joins the picked day with the hour and minute and parses the result, so time carries
            // the chosen clock time and not just the date.
            Date date1 = TimeUtil.ConverToDateYMDHM(mFormatter.format(date) + "  " + hour + ":" + mins);
            time = date1.getTime() + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvTime.setText(mFormatter.format(date) + "  " + Shour + ":" + Smins);

    }

}
