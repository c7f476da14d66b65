/*
 * Screen for managing the current account's scheduled reminders and push-notification switches. On
 * creation it sends three POSTs. Two load reminder lists: status "1" fills the main list, and any
 * other status (here "0") fills the second list shown with tvWeiQIyog. The third loads the
 * push-type switches into a third list. One PopupWindow, with hour and minute pickers and three
 * type chips, serves both adding and editing; the fields position, norPosition, isNor and
 * remindType carry the choice from the click that opened it to the confirm button. Every
 * successful edit, delete or switch change reloads both reminder lists.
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
import com.ellavik.neiquan.company.adapter.SupervisionPushListAdapter;
import com.ellavik.neiquan.company.adapter.SupervisionSettingAdapter;
import com.ellavik.neiquan.company.adapter.SupervisionSettingNorAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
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
 * Implements four click contracts. Its own onClick handles the header views and popup controls.
 * onItemClick(View,int) and onDeleteBtnCilck serve the main list adapter, onItemClick1 and
 * onDeleteBtnCilck1 serve the second list adapter, and onItemClick(int) serves the push list
 * adapter.
 */
public class HomeSupervisionSettingActivity extends BaseActivity implements SupervisionSettingAdapter.IonSlidingViewClickListener, View.OnClickListener, SupervisionPushListAdapter.OnItemClickListener, SupervisionSettingNorAdapter.IonSlidingViewClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_iv)
    ImageView ivTitle;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.recycleview_nor)
    RecyclerView recyclerViewNor;
    @BindView(R.id.recycleview_push)
    RecyclerView recyclerViewPush;
    @BindView(R.id.setting_push)
    ImageView push;
    @BindView(R.id.setting_jixiao_push)
    ImageView ivJxPush;
    @BindView(R.id.setting_replay_push)
    ImageView replayPush;
    @BindView(R.id.tv_weiqiyong)
    TextView tvWeiQIyog;

    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    /**
     * Built once in initImgPopView and reused; imgPop keeps the window returned by each show so
     * that the cancel and confirm paths can dismiss it.
     */
    private PopupWindow imgPop;
    private View imgView;
    private SupervisionSettingAdapter messageListAdapter;
    private SupervisionSettingNorAdapter messageListNorAdapter;
    private Context context = this;
    private SupervisionPushListAdapter supervisionPushListAdapter;
    private String taskPackageId;
    /**
     * Backing lists for the three RecyclerViews. The request callbacks replace them wholesale, and
     * click handlers index into them with adapter positions, so an index is resolved against
     * whichever list is current when it is used.
     */
    private List<TeamListInfo.ResponseInfoBean> responseInfoBeanList = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> responseInfoNorBeanList = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> responsePushList = new ArrayList<>();
    private TextView cancel, config, tvLeft, tvCenter, tvRight;
    private NumberPicker hour, minte;
    private String[] numbers = {"00", "30"};
    /**
     * Reminder type sent on confirm: "1", "2" or "3" for the left, center and right chips. It
     * defaults to "1", which agrees with the left chip being highlighted in initImgPopView.
     */
    private String remindType = "1";
    /**
     * Index into responseInfoBeanList of the item being edited; -1 means confirm sends an empty
     * id.
     */
    private int position = -1;
    /**
     * Index into responseInfoNorBeanList; read only when isNor is true.
     */
    private int norPosition = -1;
    private String id;
    /**
     * With this initial true value, the next header push icon tapped switches to the unchecked
     * image and sends status "0"; each tap flips the value.
     */
    private boolean isPush = true;
    /**
     * Chooses which list the confirm button edits. onItemClick1 sets it true,
     * onItemClick(View,int) sets it false, and it is checked before position.
     */
    private boolean isNor = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_home_supervison_setting);
        // Binding must run before initView, which writes to the bound title views and
        // RecyclerViews.
        ButterKnife.bind(this);
        initView();
        initImgPopView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("提醒设置");
        ivTitle.setImageDrawable(getResources().getDrawable(R.mipmap.icon_title_add));
        ivTitle.setVisibility(View.VISIBLE);
        taskPackageId = getIntent().getStringExtra("taskPackageId");
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewPush, 1);
        XRecyclerUtil.initRecyclerViewLinearNorScroll(context, recyclerViewNor, 1);
        // Three independent asynchronous requests. Status "0" fills responseInfoNorBeanList,
        // postGetHead fills the push switches and status "1" fills responseInfoBeanList; their
        // callbacks may arrive in any order.
        postHead("0");
        postGetHead();
        postHead("1");
    }


    /**
     * Handles the views bound by the annotation and also the popup's cancel, confirm and chip
     * views, which initImgPopView registers with setOnClickListener; that is why ids missing from
     * the annotation appear in the switch.
     */
    @Override
    @OnClick({R.id.setting_replay_push, R.id.setting_jixiao_push, R.id.setting_push, R.id.btn_next, R.id.title_back, R.id.title_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_iv:
                // Reset so that confirm sends an empty id rather than the id of the last tapped
                // main-list item.
                position = -1;
                isNor = false;
                imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
                break;
            case R.id.pop_img_cancel://取消弹窗
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            case R.id.pop_config://保存提醒时间
                String m="";
                String h="";
                // Builds the time as HH:mm with zero padding. For example, hour 9 and minute 5
                // give "09:05", and hour 14 and minute 30 give "14:30".
                if(minte.getValue()<10){
                    m="0"+minte.getValue();
                }else{
                    m=""+minte.getValue();
                }
                if(hour.getValue()<10){
                    h="0"+hour.getValue();
                }else{
                    h=""+hour.getValue();
                }
                String time = h+":"+m;
                // isNor is checked first, then a non-negative position; otherwise an empty id is
                // sent. Status is always "1", and remindType is the last chip chosen.
                if (isNor) {
                    postEdit(responseInfoNorBeanList.get(norPosition).id,time, "1",remindType);
                } else if (position >= 0) {
                    postEdit(responseInfoBeanList.get(position).id,time, "1",remindType);
                } else {
                    postEdit("", time, "1",remindType);
                }
                // Dismissed as soon as the request is queued; the lists refresh later from
                // postEdit's callback.
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            case R.id.btn_next:
                finish();
                break;
            case R.id.setting_push:
                // With isPush true, the icon shows unchecked and status "0" goes out with type
                // code "3". The two cases below follow the same pattern with codes "5" and "4".
                if(isPush){
                    push.setImageResource(R.mipmap.push_check_no);
                    postSettingHead("3","0");
                }else{
                    push.setImageResource(R.mipmap.push_check_yes_blue);
                    postSettingHead("3","1");
                }
                isPush = !isPush;
                break;
            case R.id.setting_jixiao_push:
                if(isPush){
                    ivJxPush.setImageResource(R.mipmap.push_check_no);
                    postSettingHead("5","0");
                }else{
                    ivJxPush.setImageResource(R.mipmap.push_check_yes_blue);
                    postSettingHead("5","1");
                }
                isPush = !isPush;
                break;
            case R.id.setting_replay_push:
                if(isPush){
                    replayPush.setImageResource(R.mipmap.push_check_no);
                    postSettingHead("4","0");
                }else{
                    replayPush.setImageResource(R.mipmap.push_check_yes_blue);
                    postSettingHead("4","1");
                }
                isPush = !isPush;
                break;
            case R.id.tv_left:
                // Each chip sets remindType and restyles all three chips, so only the chosen one
                // gets the highlight color and the pressed background.
                remindType="1";
                tvLeft.setTextColor(getResources().getColor(R.color.color3b97fb));
                tvLeft.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_title_left_pre));
                tvCenter.setTextColor(getResources().getColor(R.color.color6A6A6A));
                tvCenter.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_title_center));
                tvRight.setTextColor(getResources().getColor(R.color.color6A6A6A));
                tvRight.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_title_right));
                break;
            case R.id.tv_center:
                remindType="2";
                tvLeft.setTextColor(getResources().getColor(R.color.color6A6A6A));
                tvLeft.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_title_left));
                tvCenter.setTextColor(getResources().getColor(R.color.color3b97fb));
                tvCenter.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_title_center_pre));
                tvRight.setTextColor(getResources().getColor(R.color.color6A6A6A));
                tvRight.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_title_right));
                break;
            case R.id.tv_right:
                remindType="3";
                tvLeft.setTextColor(getResources().getColor(R.color.color6A6A6A));
                tvLeft.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_title_left));
                tvCenter.setTextColor(getResources().getColor(R.color.color6A6A6A));
                tvCenter.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_title_center));
                tvRight.setTextColor(getResources().getColor(R.color.color3b97fb));
                tvRight.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_title_right_pre));
                break;
            default:
                break;
        }
    }

    /**
     * 设置提醒
     * @param context
     * @param taskPackageId
     */
    public static void startIntent(Context context,String taskPackageId){
        // The context must be an Activity because it is cast before startActivity; initView reads
        // taskPackageId back under the same extra key.
        Intent intent = new Intent(context, HomeSupervisionSettingActivity.class);
        intent.putExtra("taskPackageId",taskPackageId);
        ((Activity)context).startActivity(intent);
    }

    /**
     * Loads one reminder list for the account with type "2". A status of "1" sends the reply to
     * the main list; any other value sends it to the second list.
     */
    public void postHead(final String status) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("type", "2");
        map.put("status", status);
        String jsonStr = new Gson().toJson(map);
        LogUtil.i("json==" + jsonStr);
        try {
            // Each request method overwrites the inherited myJsonObject just before sending, so
            // the body is always the one built in this call.
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/workFlow/queryUserPackagePushList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                DialogUtil.dismissLoading();
                // Hidden on every successful second-list reply; settingNorItem shows it again only
                // when the second list is non-empty.
                if (!status.equals("1")) {
                    tvWeiQIyog.setVisibility(View.GONE);
                }
                TeamListInfo feedBackInfo = new Gson().fromJson(json.toString(), TeamListInfo.class);
                // On a code other than "0", or a null response, the main list is cleared and
                // hidden when status "1" was requested.
                if (feedBackInfo.code.equals("0")) {
                    if (feedBackInfo.response != null) {
                        if (status.equals("1")) {
                            responseInfoBeanList = feedBackInfo.response;
                            settingItem(responseInfoBeanList);
                        } else {
                            responseInfoNorBeanList = feedBackInfo.response;
                            settingNorItem(responseInfoNorBeanList);
                        }
                    } else if (status.equals("1")) {
                        responseInfoBeanList = new ArrayList<>();
                        settingItem(responseInfoBeanList);
                    }
                } else if (status.equals("1")) {
                    responseInfoBeanList = new ArrayList<>();
                    settingItem(responseInfoBeanList);
                }

            }
        });
    }


    /**
     * Sends one push-type switch: type is the type code, and status is "0" or "1". On a "0" code
     * the push rows are redrawn, after onItemClick(int) flipped the status in responsePushList,
     * and both reminder lists are reloaded.
     */
    public void postSettingHead(final String type,String status){
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("status", status);
        map.put("type", type);
        String jsonStr = new Gson().toJson(map);
        LogUtil.i("json==" + jsonStr);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/workFlow/updatePushType", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                DialogUtil.dismissLoading();
                TeamInfo feedBackInfo = new Gson().fromJson(json.toString(), TeamInfo.class);
                if (feedBackInfo.code.equals("0")) {
                    // The adapter is created only in seetingPush, after postGetHead's reply
                    // arrives, so the rows are redrawn only once that load has completed.
                    if (supervisionPushListAdapter != null) {
                        supervisionPushListAdapter.notifyDataSetChanged();
                    }
                    postHead("0");
                    postHead("1");
                }
            }
        });
    }

    /**
     * Loads the push-type switches; the body carries only userId. The list is read from
     * response.pushList of a TeamInfo reply, and nothing changes when the code is not "0" or the
     * response is null.
     */
    public void postGetHead() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        String jsonStr = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/workFlow/queryPushStatusList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                DialogUtil.dismissLoading();
                TeamInfo feedBackInfo = new Gson().fromJson(json.toString(), TeamInfo.class);
                if (feedBackInfo.code.equals("0")) {
                    if (feedBackInfo.response != null) {
                        responsePushList = feedBackInfo.response.pushList;
                        seetingPush();
                    }
                }
            }
        });
    }

    /**
     * Builds a new adapter on every load and attaches this activity as its item listener, so taps
     * reach onItemClick(int).
     */
    private void seetingPush() {
        supervisionPushListAdapter = new SupervisionPushListAdapter(context);
        recyclerViewPush.setAdapter(supervisionPushListAdapter);
        supervisionPushListAdapter.refresh(responsePushList);
        supervisionPushListAdapter.setOnItemClickListener(this);

    }

    /**
     * 设置列表项
     *
     * @param responseList
     */
    private void settingItem(List<TeamListInfo.ResponseInfoBean> responseList) {
        // A null or empty list hides the main RecyclerView and leaves its previous adapter
        // attached. Otherwise a fresh adapter is built each time, with this activity receiving its
        // item and delete callbacks.
        if (recyclerView == null || responseList == null || responseList.size() <= 0 || recyclerView == null) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        messageListAdapter = new SupervisionSettingAdapter(context);
        recyclerView.setAdapter(messageListAdapter);
        messageListAdapter.setOnIonSlidingViewClickListener(this);
        messageListAdapter.setDatas(responseList);
    }

    private void settingNorItem(List<TeamListInfo.ResponseInfoBean> responseList) {
        // An empty or null list hides recyclerViewNor and leaves its previous adapter attached.
        // tvWeiQIyog stays hidden from postHead's callback.
        if (recyclerViewNor == null || responseList == null || responseList.size() <= 0 || recyclerViewNor == null) {
            if (recyclerViewNor != null) {
                recyclerViewNor.setVisibility(View.GONE);
            }
            return;
        }
        recyclerViewNor.setVisibility(View.VISIBLE);
        tvWeiQIyog.setVisibility(View.VISIBLE);
        messageListNorAdapter = new SupervisionSettingNorAdapter(context);
        recyclerViewNor.setAdapter(messageListNorAdapter);
        messageListNorAdapter.setOnIonSlidingViewClickListener(this);
        messageListNorAdapter.setDatas(responseList);
    }


    /**
     * Deletes one reminder by id and, on a "0" code, reloads both lists, since the id may come
     * from either.
     */
    public void postDelete(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("id", id);
        String jsonStr = new Gson().toJson(map);
        LogUtil.i("json==" + jsonStr);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/workFlow/delPackagePushInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                DialogUtil.dismissLoading();
                TeamListInfo feedBackInfo = new Gson().fromJson(json.toString(), TeamListInfo.class);
                if (feedBackInfo.code.equals("0")) {
                    postHead("0");
                    postHead("1");
                }
            }
        });
    }

    /**
     * Posts the reminder fields. type is fixed to "2", the same value postHead queries with, and
     * both lists are refreshed only when the reply code is "0".
     */
    public void postEdit(String id, final String pushTime, final String status, final String remindType) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pushTime", pushTime);
        map.put("status", status);
        map.put("id", id);
        map.put("type", "2");
        map.put("remindType", remindType);
        String jsonStr = new Gson().toJson(map);
        LogUtil.i("json==" + jsonStr);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/workFlow/addOrUpdatePackagePushInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                DialogUtil.dismissLoading();
                TeamListInfo feedBackInfo = new Gson().fromJson(json.toString(), TeamListInfo.class);
                if (feedBackInfo.code.equals("0")) {
                    postHead("0");
                    postHead("1");
                }
            }
        });
    }

    /**
     * Stores the tapped index for confirm and selects the chip whose number matches the item's
     * remindType, setting remindType. It then clears isNor so confirm edits the main list, and opens the
     * shared popup.
     */
    @Override
    public void onItemClick(View view, int position) {
        this.position = position;
        if (responseInfoBeanList.get(position).remindType.equals("1")) {
            onClick(tvLeft);
        } else if (responseInfoBeanList.get(position).remindType.equals("2")) {
            onClick(tvCenter);
        } else if (responseInfoBeanList.get(position).remindType.equals("3")) {
            onClick(tvRight);
        }

        isNor = false;
        imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
    }

    @Override
    public void onEditBtnCilck(View view, int position) {
    }

    /**
     * The id is looked up in responseInfoBeanList when 确定 is pressed, not when the dialog opens;
     * 取消 only closes the dialog.
     */
    @Override
    public void onDeleteBtnCilck(View view, final int position) {
        //删除数据
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您确定要删除这条提醒吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        postDelete(responseInfoBeanList.get(position).id);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
    }

    /**
     * Flips the tapped switch in place: "0" becomes "1", and any other value becomes "0", so "1"
     * becomes "0". The new value is then posted with the item's type.
     */
    @Override
    public void onItemClick(int position) {
        if(responsePushList.get(position).status.equals("0")){
            responsePushList.get(position).status="1";
        }else{
            responsePushList.get(position).status="0";
        }

        postSettingHead(responsePushList.get(position).type,responsePushList.get(position).status);
    }


    /**
     * Marks the popup as editing the second list. position is left as it is, because confirm
     * checks isNor first.
     */
    @Override
    public void onItemClick1(View view, int position) {
        norPosition = position;
        isNor = true;
        imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
    }

    /**
     * Same confirmation flow as onDeleteBtnCilck, but the id is read from responseInfoNorBeanList.
     */
    @Override
    public void onDeleteBtnCilck1(View view, final int position) {
        //删除数据
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您确定要删除这条提醒吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        postDelete(responseInfoNorBeanList.get(position).id);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
    }


    /**
     * 初始化弹窗
     */
    private void initImgPopView() {
        // The popup view and its children are inflated once and kept in fields, so chip styling
        // and picker values carry over between shows.
        imgView = getLayoutInflater().inflate(R.layout.me_pop_supervision_setting, null);
        cancel = imgView.findViewById(R.id.pop_img_cancel);
        config = imgView.findViewById(R.id.pop_config);
        hour = imgView.findViewById(R.id.hour);
        minte = imgView.findViewById(R.id.minte);
        tvLeft = imgView.findViewById(R.id.tv_left);
        tvCenter = imgView.findViewById(R.id.tv_center);
        tvRight = imgView.findViewById(R.id.tv_right);
        TextView tvTimeType = imgView.findViewById(R.id.tv_time_type);
        // The activity is the listener, so these ids are handled in onClick alongside the bound
        // views.
        cancel.setOnClickListener(this);
        config.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        tvCenter.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvLeft.setText("学习提醒");
        tvCenter.setText("营销提醒");
        tvRight.setText("绩效提醒");
        tvTimeType.setText("提醒类型");
        // The left chip starts highlighted, matching remindType's initial "1".
        tvLeft.setTextColor(getResources().getColor(R.color.color3b97fb));
        tvLeft.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_title_left_pre));
        setNumberPickerDivider(hour, context);
        setNumberPickerDivider(minte, context);
        // Of the formatted fields, only the hour feeds the picker; the popup opens on the current
        // hour with minute 0.
        long curTime = System.currentTimeMillis();
        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy");
        SimpleDateFormat formatter3 = new SimpleDateFormat("MM");
        SimpleDateFormat formatter4 = new SimpleDateFormat("dd");
        SimpleDateFormat formatter5 = new SimpleDateFormat("HH");
        SimpleDateFormat formatter6 = new SimpleDateFormat("mm");
        String date2 = formatter2.format(curTime);
        String date3 = formatter3.format(curTime);
        String date4 = formatter4.format(curTime);
        String date5 = formatter5.format(curTime);
        String date6 = formatter6.format(curTime);
        // Hour range is 0 to 23 and minute range is 0 to 59; confirm zero-pads any value below 10.
        hour.setMaxValue(23);
        hour.setMinValue(0);//设置最小值
        hour.setValue(Integer.valueOf(date5));//设置默认值
        minte.setMaxValue(59);
        minte.setMinValue(0);//设置最小值
        minte.setValue(0);//设置默认值
        // Both listeners log the new value, and the hour listener also writes it back to the
        // picker.
        hour.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Log.d("tt", "onValueChange: hour-->" + newVal);
                hour.setValue(newVal);
            }
        });

        minte.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Log.d("tt", "onValueChange: minte-->" + newVal);
            }
        });
    }

    /**
     * Uses reflection on NumberPicker's private fields to recolor the selection divider with
     * R.color.layout_bg and set its height to 5 pixels. Fields are matched by name, so nothing
     * changes when neither name is present.
     */
    private void setNumberPickerDivider(NumberPicker numberPicker, Context context) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(context, R.color.layout_bg));
                try {
                    pf.set(numberPicker, colorDrawable);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            // The loop breaks as soon as the height field is set, so later fields are not visited
            // and that pass skips the invalidate below.
            if (pf.getName().equals("mSelectionDividerHeight")) {
                pf.setAccessible(true);
                try {
                    pf.set(numberPicker, 5);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Runs once for each field visited before the break, requesting a redraw of the
            // picker.
            numberPicker.invalidate();
        }

    }

}
