/*
 * Lets the user fill in one task item (title, content, item type, start and stop time) and returns
 * it to the launching screen as a TeamInfo.Info result rather than storing it itself. onCreate
 * binds the views and reads the launch extras, which carry an existing item when editing. It then
 * builds a pop-up list and posts a request whose reply fills that list with item types. The type
 * comes from the list callbacks or from SelectTaskTypeActivity via onActivityResult. Times come
 * from one picker through onDateSet, where isStart decides which field is written. Saving checks
 * the title, the type and both times, then calls setResult and finishes.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.CreatPrpTipAdapter;
import com.ellavik.neiquan.company.adapter.CreatTaskItemAdapter;
import com.ellavik.neiquan.company.customview.AllNumberPickerDialogOnlyTimeMinYMD;
import com.ellavik.neiquan.company.customview.ContainsEmojiEditText;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.Util;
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
 * 营销任务添加进程事项 和新建任务事项
 */

public class CreatTaskItemActivity extends BaseActivity implements AllNumberPickerDialogOnlyTimeMinYMD.MyOnDateSetListener, View.OnClickListener, CreatTaskItemAdapter.OnItemClickListener, CreatPrpTipAdapter.OnItemClickListener {
    private Context context = this;
    /**
     * Bound in onCreate by ButterKnife; back, complete and the rl_* rows also send their clicks to
     * onClick.
     */
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.et_title)
    ContainsEmojiEditText etTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_stoptime)
    TextView tvStopTime;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_goodjob)
    EditText etContent;
    /**
     * time and stopTime hold "HH:mm" strings set by onDateSet or copied from the edited item, and
     * both must be non-empty to save; id is only read, in initImgPopView, so its new-item defaults
     * always apply.
     */
    private String id, time, stopTime, userid, tastType;//是否选择进程： tastType = 1 个人进程；tastType = 2 体系 ；tastType = 3 个人绩效事项
    private boolean isEdit = false;
    /**
     * Set by the rl_time and rl_stoptime clicks just before the shared picker opens; onDateSet
     * reads it to know which time the chosen value belongs to.
     */
    private boolean isStart = true;
    /**
     * onItemClick1 overwrites this with the list position plus one; it is not put into the
     * returned item.
     */
    private String type = "1";//提醒间隔日期type  1 = 不提醒；2 = 时；3 日；4 周；5月
    /**
     * onItemClick stores the tapped position here as a string.
     */
    private String remind = "0";//首次提醒时间
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Read only by onItemClick, which clears every isCheck flag and then marks the tapped entry.
     */
    private List<TeamInfo.TeamTarget> itemInfos = new ArrayList<>();//任务类型
    /**
     * Dismissed through PopupWindowUtil together with popLinear, from the cancel button and from
     * both list callbacks.
     */
    private PopupWindow imgPop;//pop指标对象
    private View imgView;
    private TextView cancel;
    private RecyclerView recyclerView;
    private TextView album, takephoto;
    private CreatTaskItemAdapter creatPrpTypeAdapter;
    /**
     * Created once in initView and reused for both times; hideOrShow toggles it and the choice
     * comes back through onDateSet.
     */
    private AllNumberPickerDialogOnlyTimeMinYMD dateTimeDialogOnlyYMD;
    private String strTitle;
    private String ident;
    /**
     * Non-null only when opened through the edit startIntent; it also decides whether
     * groupPosition is sent back on save.
     */
    private TeamInfo.Info info;
    /**
     * Both default to 0 when the launch extras are absent.
     */
    private int position, groupPosition;
    /**
     * Must be non-empty to save; filled from the edited item, from onItemClick1, or from the
     * SelectTaskTypeActivity result.
     */
    private String tipType = ""; //事项类型 存id进去

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_creat_task_item);
        ButterKnife.bind(this);
        // initView must run first: it reads ident and tastType, which postHead puts into the
        // request, and initImgPopView creates the recyclerView that the reply's adapter is
        // attached to.
        initView();
        initImgPopView();
        postHead();
    }

    @Override
    protected void initView() {
        super.initView();
        // The add variant of startIntent passes no info, so this is null for a new item and the
        // prefill block below is skipped.
        info = (TeamInfo.Info) getIntent().getSerializableExtra("info");
        position = getIntent().getIntExtra("position", 0);
        groupPosition = getIntent().getIntExtra("groupPosition", 0);
        ident = getIntent().getStringExtra("ident");//头是1 事项是2

        tastType = getIntent().getStringExtra("type");//是否选择进程： tastType = 1 个人进程；tastType = 2 体系 ；tastType = 3 个人绩效事项
        // "2" selects the first heading and any other non-empty value the second. A missing type
        // gives the third heading; this includes edit launches, which send no "type" extra.
        if (!TextUtils.isEmpty(tastType)) {
            if (tastType.equals("2")) {
                title.setText("营销进程事项夹");
            } else {
                title.setText("绩效改善事项夹");
            }
        } else {
            title.setText("过程管理事项夹");
        }


        complete.setText("保存");

        if (info != null) {
            time = info.startTime;
            stopTime = info.endTime;
            tipType = info.type;
            etTitle.setText(info.taskDetailsTitle);
            etContent.setText(info.taskDetailsInfo);
            tvTime.setText(time);
            tvStopTime.setText(stopTime);
            // Only type "8" gets the first label; any other value, null included, shows the
            // second.
            if (tipType != null && tipType.equals("8")) {
                tvType.setText("指标管理");

            } else {
                tvType.setText("综合复盘");
            }

        }

        // The save button turns red while the title has text and grey when it is empty; this only
        // changes its colour, and onClick still checks the title itself.
        etTitle.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                if (!TextUtils.isEmpty(arg0.toString())) {
                    complete.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    complete.setTextColor(context.getResources().getColor(R.color.text_hui));
                }
            }
        });

        dateTimeDialogOnlyYMD = new AllNumberPickerDialogOnlyTimeMinYMD(this, this, false, false, false);


    }

    @Override
    @OnClick({R.id.title_back, R.id.title_complete, R.id.rl_type, R.id.rl_time, R.id.rl_stoptime, R.id.btn_next})
    public void onClick(View v) {
        List<String>ors = new ArrayList<>();
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            // The title-bar save and the next button share the same checks.
            case R.id.title_complete:
            case R.id.btn_next:
                // Proceeds only when Util.isFastClick2() returns true; otherwise the tap does
                // nothing and shows no message.
                if (Util.isFastClick2()) {
                    // Checks run in the order title, type, then times, and only the first failing
                    // one shows a toast.
                    if (!TextUtils.isEmpty(etTitle.getText().toString())) {
                        if (!TextUtils.isEmpty(tipType)) {
                            if (!TextUtils.isEmpty(time) && !TextUtils.isEmpty(stopTime)) {
                                // A fresh Info is built, so fields of an edited item that are not
                                // copied here are not carried back.
                                TeamInfo.Info info = new TeamInfo.Info();
                                info.startTime = time;
                                info.endTime = stopTime;
                                info.taskDetailsTitle = etTitle.getText().toString();
                                info.taskDetailsInfo = etContent.getText().toString();
                                info.type = tipType;
                                if (!TextUtils.isEmpty(info.type)) {
                                    // Type ids 27 to 31 also get standardNum "1"; for other types
                                    // it stays unset.
                                    if ((info.type.equals("27") || info.type.equals("28") || info.type.equals("29") || info.type.equals("30") || info.type.equals("31"))) {
                                        info.standardNum = "1";
                                    }
                                }
                                Intent intent = new Intent();
                                intent.putExtra("info", info);
                                intent.putExtra("position", position);
                                intent.putExtra("type", tastType);
                                // this.info is the item passed in for editing, shadowed here by
                                // the local; groupPosition is returned only when editing, and as a
                                // String although it arrived as an int.
                                if (this.info != null) {
                                    intent.putExtra("groupPosition", "" + groupPosition);
                                }
                                // Result code 0 equals request code 0, which both startIntent
                                // methods use.
                                setResult(0, intent);
                                finish();
                            } else {
                                ToastUtil.showCompletedToast(context, "请选择任务开始时间或结束时间");
                            }
                        } else {
                            ToastUtil.showCompletedToast(context, "请选择事项类型");
                        }

                    } else {
                        ToastUtil.showCompletedToast(context, "请填写标题");
                    }

                }
                break;
            // pop_img_cancel is not in @OnClick; it reaches this method because initImgPopView
            // registers the activity as its click listener.
            case R.id.pop_img_cancel:
                PopupWindowUtil.dismiss(this, imgPop, popLinear);

                break;
            case R.id.rl_time://开始
                // isStart is set before the picker opens so that onDateSet fills the right field.
                isStart = true;
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            case R.id.rl_stoptime://结束
                isStart = false;
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            case R.id.rl_type:
                // The chosen type is read back in onActivityResult.
                SelectTaskTypeActivity.startIntent(context, tipList);
                break;

        }
    }


    /**
     * Add variant: the context must be an Activity, because it is cast to start this screen for a
     * result with request code 0.
     */
    public static void startIntent(Context context, int position, String ident, String type) {//新增
        Intent intent = new Intent(context, CreatTaskItemActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("ident", ident);
        intent.putExtra("type", type);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    /**
     * Edit variant: passes the existing Info and groupPosition but no "type" extra, so tastType is
     * null and the returned "type" extra is null too.
     */
    public static void startIntent(Context context, int position, int groupPosition, TeamInfo.Info info, String ident) {//编辑
        Intent intent = new Intent(context, CreatTaskItemActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("groupPosition", groupPosition);
        intent.putExtra("info", info);
        intent.putExtra("ident", ident);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    /**
     * Builds the pop-up content; the album and photo entries of the shared layout are hidden,
     * leaving only the list and cancel.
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

        // For a new item, where id is empty, remind and type are reset to their no-reminder
        // defaults.
        if (TextUtils.isEmpty(id)) {//新建
            remind = "0";//default 不提醒
        }
        if (TextUtils.isEmpty(id)) {//新建
            type = "1";//default 1 不提醒
        }

        cancel.setOnClickListener(this);
    }

    @Override
    public void onDateSet(Date date, int hour, int minute) {
        String strHour, strminute;
        if (hour < 10) {
            strHour = 0 + "" + hour;
        } else {
            strHour = "" + hour;
        }
        if (minute < 10) {
            strminute = 0 + "" + minute;
        } else {
            strminute = "" + minute;

        }
        if (isStart) {
            try {

                if (!TextUtils.isEmpty(stopTime)) {
                    long start = TimeUtil.toTimeByMillHHSecond(strHour + ":" + strminute);
                    long stop = TimeUtil.toTimeByMillHHSecond(stopTime);
                    if (stop < start) {
                        ToastUtil.showCompletedToast(context, "请选择小于结束时间的时间");
                        return;
                    }
                }
                time = strHour + ":" + strminute;
                tvTime.setText(strHour + ":" + strminute);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // The stop time is compared with the start only when a start exists. Equal times
                // pass, because only stop < start is rejected. A rejected choice leaves stopTime
                // and its label unchanged.
                if (!TextUtils.isEmpty(time)) {
                    long start = TimeUtil.toTimeByMillHHSecond(time);
                    long stop = TimeUtil.toTimeByMillHHSecond(strHour + ":" + strminute);
                    if (stop < start) {
                        ToastUtil.showCompletedToast(context, "请选择大于开始时间的时间");
                        return;
                    }
                }

                stopTime = strHour + ":" + strminute;
                tvStopTime.setText(strHour + ":" + strminute);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onItemClick1(int position) {
        type = "" + (position + 1);
        for (int i = 0; i < tipList.size(); i++) {
            tipList.get(i).isCheck = false;
        }
        tipType = tipList.get(position).type;
        tipList.get(position).isCheck=true;
        tvType.setText(tipList.get(position).name);
        etTitle.setText(tipList.get(position).name);
        creatPrpTypeAdapter.notifyDataSetChanged();
        PopupWindowUtil.dismiss(this, imgPop, popLinear);
    }

    @Override
    public void onItemClick(int position) {
        remind = "" + position;
        for (int i = 0; i < itemInfos.size(); i++) {
            itemInfos.get(i).isCheck = false;
        }
        itemInfos.get(position).isCheck = true;
        tvType.setText(itemInfos.get(position).name);
        PopupWindowUtil.dismiss(this, imgPop, popLinear);
    }
    /**
     * Replaced as a whole by the server reply in postHead; it is also passed to
     * SelectTaskTypeActivity, so before the reply it is the initial empty list.
     */
    private List<TeamListInfo.ResponseInfoBean> tipList = new ArrayList<>();

    public void postHead() {
        // "type" is sent only for ident "2". categoryNewType is "2" for tastType "3" and "1" for
        // tastType "2", and is left out otherwise.
        Map<String, Object> maps = new HashMap<>();
        maps.put("number", MyApplication.spUtil.get("number"));
        if (!TextUtils.isEmpty(ident) && ident.equals("2")) {//事项
            maps.put("type", ident);
        }
        if (!TextUtils.isEmpty(tastType) && tastType.equals("3")) {//个人绩效
            maps.put("categoryNewType", "2");
        } else if (!TextUtils.isEmpty(tastType) && tastType.equals("2")) {//体系
            maps.put("categoryNewType", "1");
        }
        Gson gson = new Gson();
        String json = gson.toJson(maps);
        // The map goes through Gson into a JSONObject; if that fails the exception is only
        // printed, and myJsonObject keeps whatever it held before.
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/taskTrainManage/queryWaitTodoType", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                Gson gson = new Gson();
                TeamListInfo info = gson.fromJson(s.toString(), TeamListInfo.class);
                // Only a reply with code "0" replaces tipList and rebuilds the adapter; other
                // codes are ignored without a message.
                if (info.code.equals("0")) {
                    tipList = info.response;
                    settingItem(tipList);
                }
            }
        });

    }

    private void settingItem(List<TeamListInfo.ResponseInfoBean> tipList) {
        // A new adapter is made on every call, and this activity is set as its item listener after
        // the list is loaded.
        creatPrpTypeAdapter = new CreatTaskItemAdapter(context);
        recyclerView.setAdapter(creatPrpTypeAdapter);
        creatPrpTypeAdapter.refresh(tipList);
        creatPrpTypeAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result whose request code equals its result code and carries data is taken: "type"
        // becomes tipType, and "title" fills both the type label and the title field.
        if (requestCode == resultCode && data != null) {
            tipType = data.getStringExtra("type");
            tvType.setText(data.getStringExtra("title"));
            etTitle.setText(data.getStringExtra("title"));
        }
    }
}
