/*
 * Shows and edits one team target, in two modes chosen by the "position" extra. On creation it
 * posts the user account, "number" and target id to the query endpoint, and the reply fills the
 * start and stop date labels and the list of per-person target rows, which goes to a newly built
 * adapter. In mode 0 the title button checks or unchecks every editable row, tapping a date label
 * opens a date picker, the edit button posts the target's dates, and the yes/no buttons post the
 * ids of the checked rows and then reload. In any other mode only deletion is offered. A save or
 * delete that the server accepts closes the screen with result code 5.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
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
import com.ellavik.neiquan.company.adapter.PersonCaculationListAdapter;
import com.ellavik.neiquan.company.calendar.LvActivity;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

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
 * 目标制定
 */

public class CalculationActivity extends BaseActivity implements PersonCaculationListAdapter.OnItemViewClickListener, PersonCaculationListAdapter.OnItemClickListener {


    /**
     * Each bound field below is filled by ButterKnife.bind in onCreate through the generated
     * binding class, and is set to null again by its unbind.
     */
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_starttime)
    TextView tvStartTime;
    @BindView(R.id.tv_stopTime)
    TextView tvStopTime;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.tv_no)
    TextView tvNo;


    /**
     * The activity itself, used as the Context for dialogs, the adapter, toasts and Volley
     * requests.
     */
    private Context context = this;
    /**
     * start and stop hold the yyyy-MM-dd strings returned by the date picker, kept only to show
     * them in the labels.
     */
    private String start;
    private String stop;
    /**
     * startTime and stopTime hold epoch milliseconds as decimal strings, taken either from the
     * query reply or from getTime(start/stop) after picking, and postSave sends them as numbers.
     */
    private String startTime;
    private String stopTime;
    private String id;
    private String number;
    private PersonCaculationListAdapter personCaculationListAdapter;
    private boolean isSave = false;
    /**
     * Rows shown by the adapter. Each successful getInfo replaces the list, and a null reply list
     * becomes an empty list so the click handlers can always iterate it; the isEdit and isCheck
     * flags on each row are changed in place.
     */
    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    /**
     * 0 selects the editable mode and any other value the delete-only mode; a missing extra reads
     * as 0.
     */
    private int position;
    /**
     * True only while every editable row is checked; it chooses the label and the action of the
     * title button.
     */
    private boolean isAll = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_caculation);
        // Binding has to happen before initView, because initView writes to the bound views.
        ButterKnife.bind(this);
        initView();
    }


    @Override
    protected void initView() {
        super.initView();
        // These extras are the ones written by startIntent; "id" is sent as "id" on save and as
        // "teamTargetId" on query and delete.
        number = getIntent().getStringExtra("number");
        id = getIntent().getStringExtra("id");
        position = getIntent().getIntExtra("position", 0);
        title.setText("目标制定");

        tvComplete.setVisibility(View.VISIBLE);
        tvComplete.setTextColor(getResources().getColor(R.color.color2a2a2a));
        if (position == 0) {
            tvComplete.setText("全选");
        } else {
            tvComplete.setText("删除");
            // Delete-only mode hides the edit, yes and no buttons, so only back and the title
            // button act.
            tvEdit.setVisibility(View.GONE);
            tvYes.setVisibility(View.GONE);
            tvNo.setVisibility(View.GONE);
        }

        // The layout manager is set up before getInfo, whose reply attaches the adapter.
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        getInfo();
    }

    @OnClick({R.id.title_back, R.id.tv_starttime, R.id.title_complete, R.id.tv_edit, R.id.tv_yes, R.id.tv_no, R.id.tv_stopTime})
    public void onClick(View view) {
        // This local list of ids hides the field, so the field is reached as this.list in the
        // cases below.
        List<String> list = new ArrayList<>();
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // Select-all changes isCheck only on rows whose isEdit is true. With an empty list
                // nothing happens and the label stays the same.
                if (position == 0) {
                    if (this.list != null && this.list.size() > 0) {
                        if (isAll) {
                            isAll = false;
                            tvComplete.setText("全选");
                            for (int i = 0; i < this.list.size(); i++) {
                                if (this.list.get(i).isEdit) {
                                    this.list.get(i).isCheck = false;
                                }
                            }
                            personCaculationListAdapter.notifyDataSetChanged();
                        } else {
                            isAll = true;
                            tvComplete.setText("取消全选");
                            for (int i = 0; i < this.list.size(); i++) {
                                if (this.list.get(i).isEdit) {
                                    this.list.get(i).isCheck = true;
                                }
                            }
                            personCaculationListAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // In delete mode the title button asks for confirmation first, and only the
                    // positive button calls postDelete.
                    new AlertDialog.Builder(this).setTitle("提示").setMessage("确定删除吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            postDelete();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create().show();
                }

                break;
            // Collects the ids of the checked rows in list order and sends them with targetType
            // "1"; the no button below does the same with "0". If no row is checked, an empty
            // array is sent.
            case R.id.tv_yes:
                for (int i = 0; i < this.list.size(); i++) {
                    if (this.list.get(i).isCheck) {
                        list.add(this.list.get(i).id);
                    }
                }
                updateInfo(list,"1");
                break;
            case R.id.tv_no:
                for (int i = 0; i < this.list.size(); i++) {
                    if (this.list.get(i).isCheck) {
                        list.add(this.list.get(i).id);
                    }
                }
                updateInfo(list,"0");
                break;
            case R.id.tv_starttime:
            case R.id.tv_stopTime:
                // Both date labels open the same picker under request code 1, and only in mode 0.
                // The picked dates come back in onActivityResult with result code 4.
                if (position == 0) {
                    startActivityForResult(new Intent(context, LvActivity.class), 1);
                }
                break;
            case R.id.tv_edit:
                new AlertDialog.Builder(this).setTitle("提示").setMessage("确定要修改吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        postSave();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create().show();


                break;
        }
    }

    /**
     * The context must be an Activity because of the cast. The caller's onActivityResult receives
     * request code 1, and result code 5 after a successful save or delete; yearPlanSatrturl is
     * stored as the "id" extra.
     */
    public static void startIntent(Context context, String number, String yearPlanSatrturl, int position) {
        Intent intent = new Intent(context, CalculationActivity.class);
        intent.putExtra("number", number);
        intent.putExtra("id", yearPlanSatrturl);
        intent.putExtra("position", position);
        ((Activity) context).startActivityForResult(intent, 1);
    }


    /**
     * Builds the body as a map, serializes it with Gson and parses it again into myJsonObject,
     * which is then posted. Start and stop are left out while they are null, and Long.valueOf
     * makes them JSON numbers instead of strings.
     */
    public void postSave() {
        String url = "http://backend.example:8001/gx/target/updateTeamTarget";
        Map<String, Object> map = new HashMap<String, Object>();
        if (startTime != null) {
            map.put("startTime", Long.valueOf(startTime));
        }
        if (stopTime != null) {
            map.put("stopTime", Long.valueOf(stopTime));
        }
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("number", number);
        map.put("id", id);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String string) {
                        Log.i("aa", "post请求成功" + string);
                        TeamInfo channelInfo = new Gson().fromJson(string.toString(), TeamInfo.class);
                        // Only code "0" counts as success. Any other code leaves the screen open
                        // and shows nothing.
                        if (channelInfo.code.equals("0")) {
                            ToastUtil.showCompletedToast(context, "保存成功");
                            isSave = true;
                            Intent intent2 = new Intent();
                            // Result code 5 tells the screen that launched this one that the data
                            // changed. This class reloads in the same way when a child returns 5.
                            setResult(5, intent2);
                            finish();
                        }
                    }
                }
        );
    }

    /**
     * Same request pattern as postSave, but the target id goes under the key "teamTargetId".
     */
    public void postDelete() {
        String url = "http://backend.example:8001/gx/target/deleteTeamTarget";
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("number", number);
        map.put("teamTargetId", id);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String string) {
                        Log.i("aa", "post请求成功" + string);
                        TeamInfo channelInfo = new Gson().fromJson(string.toString(), TeamInfo.class);
                        if (channelInfo.code.equals("0")) {
                            ToastUtil.showCompletedToast(context, "删除成功");
                            isSave = true;
                            Intent intent2 = new Intent();
                            setResult(5, intent2);
                            finish();
                        }
                    }
                }
        );
    }

    /**
     * Loads the target header and rows. It runs on creation, after a batch update, and after a
     * child screen returns 5.
     */
    public void getInfo() {
        String url = "http://backend.example:8001/gx/target/queryTargetInfo";
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("number", number);
        map.put("teamTargetId", id);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String string) {
                        Log.i("aa", "post请求成功" + string);
                        TeamInfo channelInfo = new Gson().fromJson(string.toString(), TeamInfo.class);
                        if (channelInfo.code.equals("0")) {
                            // The dates and labels change only when the reply has topInfo with a
                            // startTime; otherwise the earlier values stay. stopTime is read in
                            // the same branch.
                            if (channelInfo.response.topInfo != null) {
                                if (channelInfo.response.topInfo.startTime != null) {
                                    startTime = channelInfo.response.topInfo.startTime;
                                    stopTime = channelInfo.response.topInfo.stopTime;
                                    tvStartTime.setText(TimeUtil.getTimeByYMD(Long.valueOf(startTime)));
                                    tvStopTime.setText(TimeUtil.getTimeByYMD(Long.valueOf(stopTime)));
                                }
                            }
                            // The field is replaced by the reply's list, so rows checked before
                            // the reload are dropped with the old objects.
                            list = channelInfo.response.tsrTargetInfoList;
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            // A new adapter is built for every successful load.
                            seetinte();
                        }
                    }
                }
        );
    }

    /**
     * list holds the checked row ids and targetType is "1" or "0" from the yes or no button. On
     * success the select-all state is reset before getInfo replaces the rows.
     */
    public void updateInfo(List<String> list, String targetType) {
        String url = "http://backend.example:8001/gx/target/batchUpdateTsrTarget";
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("tsrTargetArr", list);
        map.put("targetType", targetType);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String string) {
                        Log.i("aa", "post请求成功" + string);
                        TeamInfo channelInfo = new Gson().fromJson(string.toString(), TeamInfo.class);
                        if (channelInfo.code.equals("0")) {
                            isAll = false;
                            tvComplete.setText("全选");
                            getInfo();
                        }
                    }
                }
        );
    }


    /**
     * Builds a new adapter, attaches it, gives it the current rows and registers this activity for
     * both row callbacks. personCaculationListAdapter stays null until the first successful load,
     * and the select-all branch never reaches it before then because the list is still empty.
     */
    private void seetinte() {
        personCaculationListAdapter = new PersonCaculationListAdapter(context);
        recyclerView.setAdapter(personCaculationListAdapter);
        personCaculationListAdapter.refresh(list);
        personCaculationListAdapter.setOnItemViewClickListener(this);
        personCaculationListAdapter.setOnItemClickListener(this);
    }

    /**
     * Request code 1 is shared. Result 4 carries the picker's "start" and "stop" strings, and
     * result 5 from a child screen triggers a reload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 4) {
            start = data.getStringExtra("start");
            stop = data.getStringExtra("stop");
            // The picked strings are turned into millisecond strings so postSave can send them.
            startTime = getTime(start);
            stopTime = getTime(stop);
            tvStartTime.setText(start);
            tvStopTime.setText(stop);
            // Only the start label gets the darker text colour here.
            tvStartTime.setTextColor(getResources().getColor(R.color.color2a2a2a));
        } else if (requestCode == 1 && resultCode == 5) {
            getInfo();
        }
    }

    /**
     * 时间字符串转时间戳
     */
    public static String getTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String times = null;
        try {
            Date date = sdf.parse(time); //将字符串转换为date类型
            times = String.valueOf(date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return times;
    }

    /**
     * 将时间格式化为日期字符串
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String time = format.format(date);
        return time;
    }

    /**
     * column is not used. Tapping a row with isEdit false does nothing. Otherwise isCheck is
     * flipped and the select-all state is worked out again from all editable rows. For example,
     * with three editable rows of which two are checked, tapping the third leaves none unchecked,
     * so result stays false and the label switches to cancel-all.
     */
    @Override
    public void onViewClick(int index, int column) {
        if (list.get(index).isEdit) {
            if (list.get(index).isCheck) {
                list.get(index).isCheck = false;
            } else {
                list.get(index).isCheck = true;
            }
            personCaculationListAdapter.notifyDataSetChanged();
            boolean result = false;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isEdit) {
                    if (!list.get(i).isCheck) {
                        result = true;
                    }
                }
            }
            if (result) {
                tvComplete.setText("全选");
                isAll = false;
            } else {
                tvComplete.setText("取消全选");
                isAll = true;
            }
        }
    }

    /**
     * Opens the per-person editor with the row's id, and only in mode 0.
     */
    @Override
    public void onItemClick1(int index) {
        if (position == 0) {
            EditPersonCalculationActivity.startIntent(context, list.get(index).id);
        }
    }


}
