/*
 * Shows the reminder push times for one task package and lets the user add, edit or delete them.
 * startIntent passes the package id as an intent extra. postHead sends that id with the stored
 * account and fills the RecyclerView through settingItem. One popup with hour and minute
 * NumberPickers serves both adding and editing. The position field tells onClick which case
 * applies, and -1 means a new reminder. After a successful add, edit or delete the list is fetched
 * again with postHead, so the rows shown always come from a fresh query.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.SupervisionSettingAdapter;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the ButterKnife-bound views, for the popup's own views and for
 * the adapter's row callbacks, so all of them meet in onClick or the adapter methods.
 */
public class SupervisionSettingActivity extends BaseActivity implements SupervisionSettingAdapter.IonSlidingViewClickListener, View.OnClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.setting_push)
    ImageView push;

    @BindView(R.id.title_iv)
    ImageView ivTitle;

    /**
     * The activity itself, kept under this name for the utility calls and the popup code that take
     * a Context.
     */
    private Context context = this;
    private SupervisionSettingAdapter messageListAdapter;
    /**
     * Holds the rows from the last successful query. The positions that the adapter reports are
     * indexes into this list, so it must match the data given to the adapter. postHead replaces it
     * rather than changing it.
     */
    private List<TeamListInfo.ResponseInfoBean> responseInfoBeanList = new ArrayList<>();
    private String id;
    private View imgView;
    private PopupWindow imgPop;
    private TextView cancel;
    private TextView config;
    private NumberPicker hour;
    private NumberPicker minte;
    private TextView tvLeft;
    private TextView tvCenter;
    private TextView tvRight;
    /**
     * Labels for the minute picker: picker value 1 shows "00" and value 2 shows "30".
     */
    private String[] numbers = {"00", "30"};
    /**
     * -1 means the next popup confirm creates a reminder. A value of 0 or more is the index of the
     * row being edited, set by onItemClick.
     */
    private int position = -1;
    private String taskPackageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_supervison_setting);
        ButterKnife.bind(this);
        // initImgPopView builds the popup view and its pickers, which onClick reads on confirm. It
        // must run before any popup click can arrive.
        initView();
        initImgPopView();
    }


    @Override
    protected void initView() {
        super.initView();
        title.setText("提醒");
        ivTitle.setImageDrawable(getResources().getDrawable(R.mipmap.icon_title_add));
        ivTitle.setVisibility(View.VISIBLE);
        // Read before postHead because every request from this screen sends it.
        taskPackageId = getIntent().getStringExtra("taskPackageId");
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        postHead();
    }

    @Override
    @OnClick({R.id.title_back, R.id.setting_push, R.id.title_iv, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_iv:
                // Resetting here makes confirm create a new reminder rather than edit the row last
                // tapped.
                position = -1;
                // The returned window is kept so the cancel and confirm branches can dismiss it.
                imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
                break;
            case R.id.setting_push:
                if (isPush) {
                    push.setImageResource(R.mipmap.push_check_no);
                } else {
                    push.setImageResource(R.mipmap.push_check_yes_blue);
                }
                break;
            case R.id.btn_next:
                finish();
                break;
            // pop_img_cancel, pop_config and the tv_ chips reach onClick through listeners set in
            // initImgPopView, not through ButterKnife.
            case R.id.pop_img_cancel:
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            case R.id.pop_config:
                String min = "";
                // Minute picker value 1 is sent as "0" and any other value as "30". For example,
                // hour 8 with minute value 2 gives "08:30", and hour 12 with minute value 1 gives
                // "12:0".
                if (minte.getValue() == 1) {
                    min = "0";
                } else {
                    min = "30";
                }
                String hcl = "";
                // Pads single-digit hours: 8 becomes "08", while 18 stays "18".
                if (hour.getValue() < 10) {
                    hcl = "0" + hour.getValue();
                } else {
                    hcl = "" + hour.getValue();
                }
                String time = hcl + ":" + min;
                // An edit sends the stored id of the selected row, and an add sends an empty id.
                // Both send status "1".
                if (position >= 0) {//编辑
                    postEdit(responseInfoBeanList.get(position).id, time, "1");
                } else {//新增
                    postEdit("", time, "1");
                }
                // The popup closes right after the request is sent; it does not wait for the
                // response.
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            // The three preset chips highlight the chosen chip, reset the other two and set the
            // hour to 8, 12 or 18. The minute picker is left as it is.
            case R.id.tv_left:
                tvLeft.setTextColor(getResources().getColor(R.color.color3b97fb));
                tvLeft.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_title_left_pre));
                tvCenter.setTextColor(getResources().getColor(R.color.color6A6A6A));
                tvCenter.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_title_center));
                tvRight.setTextColor(getResources().getColor(R.color.color6A6A6A));
                tvRight.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_title_right));
                hour.setValue(8);
                break;
            case R.id.tv_center:
                tvLeft.setTextColor(getResources().getColor(R.color.color6A6A6A));
                tvLeft.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_title_left));
                tvCenter.setTextColor(getResources().getColor(R.color.color3b97fb));
                tvCenter.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_title_center_pre));
                tvRight.setTextColor(getResources().getColor(R.color.color6A6A6A));
                tvRight.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_title_right));
                hour.setValue(12);
                break;
            case R.id.tv_right:
                tvLeft.setTextColor(getResources().getColor(R.color.color6A6A6A));
                tvLeft.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_title_left));
                tvCenter.setTextColor(getResources().getColor(R.color.color6A6A6A));
                tvCenter.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_title_center));
                tvRight.setTextColor(getResources().getColor(R.color.color3b97fb));
                tvRight.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_title_right_pre));
                hour.setValue(18);
                break;
        }
    }

    /**
     * The context is cast to Activity, so a non-Activity context here throws ClassCastException.
     */
    public static void startIntent(Context context, String taskPackageId) {
        Intent starter = new Intent(context, SupervisionSettingActivity.class);
        starter.putExtra("taskPackageId", taskPackageId);
        ((Activity) context).startActivity(starter);
    }

    /**
     * Builds a String map, turns it into JSON text with Gson and then into a JSONObject held in
     * the inherited myJsonObject field, and posts it. The reply is parsed as TeamListInfo. Only
     * code "0" with a non-null response replaces the list; any other reply leaves the screen as it
     * was.
     */
    public void postHead() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskPackageId", taskPackageId);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/workFlow/queryUserPackagePushList",  myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String string) {
                Log.i("aa", "post请求成功" + string);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                TeamListInfo info = gson.fromJson(string.toString(), TeamListInfo.class);
                if (info.code.equals("0")) {
                    if (info.response != null) {
                        // The list is replaced before the adapter is rebuilt, so later row
                        // positions index the new data.
                        responseInfoBeanList = info.response;
                        settingItem(responseInfoBeanList);
                    }
                }


            }
        });

    }

    private void settingItem(List<TeamListInfo.ResponseInfoBean> data) {
        // Null data returns early and leaves whatever adapter the RecyclerView already holds; an
        // empty list replaces the rows with none.
        if (recyclerView == null || data == null)
            return;
        if (null != recyclerView) {

            recyclerView.setVisibility(View.VISIBLE);
            // Each refresh creates a new adapter and registers this activity for row clicks and
            // delete clicks.
            messageListAdapter = new SupervisionSettingAdapter(context);
            recyclerView.setAdapter(messageListAdapter);
            messageListAdapter.setOnIonSlidingViewClickListener(this);
            messageListAdapter.setDatas(data);
        }
    }

    /**
     * Sends the account and the row id. A reply with code "0" reloads the list through postHead;
     * any other reply changes nothing on screen.
     */
    public void postDelete(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("id", id);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/workFlow/delPackagePushInfo",  myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String string) {
                Log.i("aa", "post请求成功" + string);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                TeamListInfo info = gson.fromJson(string.toString(), TeamListInfo.class);
                if (info.code.equals("0")) {
                    postHead();
                }


            }
        });

    }

    /*
 * 编辑参数
 * */
    public void postEdit(String id, String time, String status) {
        // The same request serves both cases, and only the id field tells an add (empty) from an
        // update. A reply with code "0" reloads the list.
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskPackageId", taskPackageId);
        map.put("pushTime", time);
        map.put("status", status);
        map.put("id", id);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/workFlow/addOrUpdatePackagePushInfo",  myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String string) {
                Log.i("aa", "post请求成功" + string);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                TeamListInfo info = gson.fromJson(string.toString(), TeamListInfo.class);
                if (info.code.equals("0")) {
                    postHead();
                }


            }
        });

    }

    //打开时间选择窗口编辑该条提醒
    @Override
    public void onItemClick(View view, int postion) {
        // Stores the tapped index so the confirm branch edits this row. The pickers are not filled
        // from the row; they keep their last values.
        position = postion;
        imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
    }

    @Override
    public void onDeleteBtnCilck(View view, final int postion) {
        (new AlertDialog.Builder(this))
                .setTitle("提示")
                .setMessage("您确定要删除这条提醒吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The id is looked up by index in the current list when the user confirms,
                        // not when the dialog opens.
                        postDelete(responseInfoBeanList.get(postion).id);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .create().show();
    }

    @Override
    public void onEditBtnCilck(View view, final int postion) {

    }


    /**
     * Passed to PopupWindowUtil both when showing and when dismissing the popup.
     */
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    /**
     * Read by the setting_push click to choose which image to show.
     */
    private boolean isPush = true;

    /**
     * Inflates the popup content once and sends all of its buttons to onClick. The same view and
     * pickers are reused every time the popup opens.
     */
    private void initImgPopView() {
        imgView = getLayoutInflater().inflate(R.layout.me_pop_supervision_setting, null);//窗口布局
        cancel = (TextView) imgView.findViewById(R.id.pop_img_cancel);
        config = (TextView) imgView.findViewById(R.id.pop_config);
        hour = (NumberPicker) imgView.findViewById(R.id.hour);
        minte = (NumberPicker) imgView.findViewById(R.id.minte);
        tvLeft = (TextView) imgView.findViewById(R.id.tv_left);
        tvCenter = (TextView) imgView.findViewById(R.id.tv_center);
        tvRight = (TextView) imgView.findViewById(R.id.tv_right);
        cancel.setOnClickListener(this);
        config.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        tvCenter.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        // Both pickers get the custom divider look before the popup is first shown.
        setNumberPickerDivider(hour, context);
        setNumberPickerDivider(minte, context);
        long tt = System.currentTimeMillis();
        SimpleDateFormat year = new SimpleDateFormat("yyyy");
        SimpleDateFormat month = new SimpleDateFormat("MM");
        SimpleDateFormat day = new SimpleDateFormat("dd");
        SimpleDateFormat hourF = new SimpleDateFormat("HH");
        SimpleDateFormat minsF = new SimpleDateFormat("mm");
        String y = year.format(tt);
        String m = month.format(tt);
        String d = day.format(tt);
        // "HH" gives the current hour of the day, which becomes the initial hour picker value.
        String h = hourF.format(tt);
        String mi = minsF.format(tt);
        // The hour picker covers 1 to 24, and onClick sends the chosen value unchanged apart from
        // zero padding.
        hour.setMaxValue(24);
        hour.setMinValue(1);
        hour.setValue(Integer.valueOf(h));
        minte.setDisplayedValues(numbers);
        // The maximum is numbers.length, which is 2, so picker values 1 and 2 map to the labels
        // "00" and "30".
        minte.setMaxValue(numbers.length);
        minte.setMinValue(1);
        minte.setValue(0);
        hour.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Log.d("tt", "onValueChange: hour-->" + newVal);
                hour.setValue(newVal);
                if (oldVal != newVal) {
                    // Integer.valueOf("00") is 0, so both branches pass 0 to the minute picker on
                    // every hour change.
                    minte.setValue(Integer.valueOf(numbers[0]));
                } else {
                    minte.setValue(Integer.valueOf(numbers[0]));
                }
            }
        });
        minte.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Log.d("tt", "onValueChange: minte-->" + newVal);
                if (newVal == 1) {
                    minte.setValue(0);
                } else {
                    minte.setValue(30);
                }
            }
        });
    }

    // 通过反射修改 NumberPicker 分割线的颜色和高度
    private void setNumberPickerDivider(NumberPicker numberPicker, Context context) {
        // Scans NumberPicker's own declared fields by name and writes them by reflection. If a
        // field with that name does not exist, nothing about it changes.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                // Replaces the divider drawable with a plain colour from R.color.layout_bg.
                ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(context, R.color.layout_bg));
                try {
                    pf.set(numberPicker, colorDrawable);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            // Sets the divider height to 5, and the break then ends the scan at this field.
            if (pf.getName().equals("mSelectionDividerHeight")) {
                pf.setAccessible(true);
                try {
                    pf.set(numberPicker, 5);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Runs once for each field checked before the break, so the picker redraws with the
            // new divider.
            numberPicker.invalidate();
        }
    }
}
