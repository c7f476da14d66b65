/*
 * Screen for creating a follow-up record for one customer: it collects a strategy and node, a
 * contact type, a product type, a visit time, an amount, a remark and an optional audio recording,
 * then posts them as JSON and broadcasts the saved record. On start it reads the customer and
 * optional record data from the intent. It loads strategy options either directly or after a
 * recommendation request, loads product types, and for an existing record id prefills remark,
 * amount and time. Picker dialogs store the chosen ids in fields that addFollow reads later, so
 * the lists they index (listAllLabel, childrenList, saleItemInfos) must stay parallel to the title
 * lists shown. Audio arrives through the add_tape broadcast or a chooser activity result and is
 * previewed through one MediaPlayer, with a Timer driving the seek bar through a main-looper
 * Handler. On save the audio is uploaded to Aliyun OSS first, unless its type is "2".
 */
package com.ellavik.neiquan.company.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.customview.AllNumberPickerDialogOnlyTimeMinYMD;
import com.ellavik.neiquan.company.info.PracticeTemplateInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.AlertPickerNewSingle;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.HeadImgUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.Tools;
import com.ellavik.neiquan.company.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.company.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.company.util.recoder.FileUtils;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for both the ButterKnife-bound views and the three popup rows, and
 * as the date callback for the time picker; its OnItemClickListener method is empty.
 */
public class AddCustomPointActivity extends BaseActivity implements View.OnClickListener, AllNumberPickerDialogOnlyTimeMinYMD.MyOnDateSetListener, OnItemClickListener {
    /**
     * Request code for the storage permission asked before choosing a recording;
     * onRequestPermissionsResult matches on it.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 12;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_pay_type)
    TextView tvTitlePayType;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.iv_jiandou)
    ImageView ivJian;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_tvsize)
    TextView tvtxSize;
    @BindView(R.id.tv_strategy)
    TextView tvStrategy;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_follow_money)
    EditText etFollowMoney;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.rl_record)
    RelativeLayout rlRecord;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.current)
    TextView current;
    @BindView(R.id.total)
    TextView total;

    /**
     * Creation time in epoch milliseconds as a string, set once in initView to one minute after
     * the current time and sent as createTime.
     */
    private String time;
    /**
     * Popup content inflated once in initImgPopView; imgPop is the window currently shown, and
     * each popup row dismisses it.
     */
    private View imgView;
    private PopupWindow imgPop;
    private TextView album, takephoto, cancel;
    /**
     * Alias of this activity used for dialogs, requests and broadcasts.
     */
    private Context context = this;
    /**
     * True until playback has been started; while true the play control calls play(), otherwise it
     * toggles pause and resume. Only the completion listener sets it back to true.
     */
    private boolean isFirst = true;
    /**
     * Strategies from getAllLabel; stringGroups holds their titles at the same indexes, and
     * showView maps a picked index back into this list.
     */
    private List<TeamListInfo.ResponseInfoBean> listAllLabel = new ArrayList<>();
    /**
     * Nodes of the currently shown strategy; strings holds their titles at the same indexes for
     * showPointView.
     */
    private List<TeamListInfo.ResponseInfoBean> childrenList = new ArrayList<>();
    private ArrayList<String> strings = new ArrayList<>();
    private ArrayList<String> stringGroups = new ArrayList<>();
    /**
     * Contact types shown by showTypeView; the picked index plus one becomes communication.
     */
    private ArrayList<String> stringType = new ArrayList<>();
    /**
     * Product type titles, index-aligned with saleItemInfos.
     */
    private ArrayList<String> stringPayType = new ArrayList<>();
    private String id;
    private String userId;
    /**
     * Selected node id. It is first read from the intent, then may be overwritten by the
     * recommendation, the strategy list or the pickers, and addFollow sends it as both followStep
     * and nodeId.
     */
    private String nodeId;
    private String strategyId;
    /**
     * Contact type code sent as communicateType; "1" matches the first entry of stringType until
     * the user picks another.
     */
    private String communication = "1";
    /**
     * Sent unchanged as buyWish, and positionPosition as followLevel; nothing on this screen
     * changes either.
     */
    private String pay = "1";
    private String positionPosition = "1";
    private AllNumberPickerDialogOnlyTimeMinYMD allNumberPickerDialogOnlyTimeMinYMD;
    /**
     * Visit time in epoch milliseconds as a string, sent as visitTime; it starts at now plus one
     * minute and is replaced by onDateSet.
     */
    private String followTime;
    private SimpleDateFormat mFormatterFM = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    private String groupPosition;
    /**
     * Type of the chosen product, defaulted to the first item by getReplyType and sent as
     * productType; it stays null if that list never loads.
     */
    private String proType;
    private List<TeamListInfo.ResponseInfoBean> saleItemInfos = new ArrayList<>();
    private String amount;
    private String remark;
    private Timer timer;
    private String url;
    /**
     * Type extra of the last add_tape broadcast; the value "2" makes save send localUrl directly
     * instead of uploading it.
     */
    private String urlType;
    /**
     * Taken from the add_tape broadcast and sent as audioType together with the recording.
     */
    private String telempType;
    /**
     * Formatted length of the chosen recording, set from the duration extra and set again from the
     * prepared player's real duration.
     */
    private String timeLength = "";
    private String textTime = "";
    /**
     * Path or URL of the selected recording; empty or null means the record is saved without
     * audio.
     */
    private String localUrl;
    private MediaPlayer player = null;
    /**
     * Created during construction on the calling thread's looper, which for an activity is the
     * main thread, so MyTimerTask messages update the seek bar on the UI thread.
     */
    MyHandler handler = new MyHandler(Looper.myLooper(), this);
    private String audioUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_add_customer_point);
        ButterKnife.bind(this);
        // The receiver is registered and the extras are read before initView, because initView
        // decides which requests to make from nodeId, id, amount and remark.
        registerBoradcastReceiver();
        // Extras not supplied by the startIntent overload that was used stay null.
        userId = getIntent().getStringExtra("userId");
        id = getIntent().getStringExtra("id");
        amount = getIntent().getStringExtra("amount");
        remark = getIntent().getStringExtra("remark");
        nodeId = getIntent().getStringExtra("nodeId");
        strategyId = getIntent().getStringExtra("strategyId");
        initView();
        initImgPopView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("新建营销记录");
        // Example: at 1700000000000 ms, both time and followTime become "1700000060000", while the
        // label below shows the current minute rather than that value.
        time = System.currentTimeMillis() + 1000 * 60 + "";
        followTime = System.currentTimeMillis() + 1000 * 60 + "";
        tvSelectTime.setText(mFormatterFM.format(System.currentTimeMillis()));
        ivJian.setColorFilter(ContextCompat.getColor(context, R.color.color3b97fb));
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counter shows the current length against 10000; for example 25 characters give
                // "25/10000", and an emptied field gives "0/10000".
                if (!TextUtils.isEmpty(etRemark.getText().toString())) {
                    tvtxSize.setText(etRemark.getText().toString().length() + "/" + 10000);
                } else {
                    tvtxSize.setText("0" + "/" + 10000);
                }

            }
        });
        // Order matters: index i here becomes communication code i+1, so the first entry maps to
        // "1".
        stringType.add("电话");
        stringType.add("微信");
        stringType.add("短信");
        // With a node id from the caller, the strategy list loads directly. Otherwise the
        // recommendation service fills strategyId and nodeId first and then loads the list, so the
        // matching in getAllLabel uses the recommended ids.
        if (!TextUtils.isEmpty(nodeId)) {
            getAllLabel();
        } else {
            getStrage();
        }

        getReplyType();

        // Only an existing record id triggers the detail fetch that prefills remark, amount and
        // visit time.
        if (!TextUtils.isEmpty(id)) {
            getFollowLastId();
        }

        if (amount != null) {
            etFollowMoney.setText(amount);
        }

        if (remark != null) {
            etRemark.setText(remark);
        }
        // The picker is built once and reused; tv_select_time toggles it and the selection comes
        // back through onDateSet.
        allNumberPickerDialogOnlyTimeMinYMD = new AllNumberPickerDialogOnlyTimeMinYMD(this, this, true, true, true);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick({R.id.tv_select_luyin, R.id.title_back, R.id.tv_select_time,
            R.id.tv_select_type, R.id.tv_strategy, R.id.title_pay_type,
            R.id.tv_point, R.id.play, R.id.rl_record,
            R.id.btn_save})
    @Override
    public void onClick(View view1) {
        List<Double> yNumberPickerDialogOnlyTimeMinList = new ArrayList<>();
        switch (view1.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_select_time:
                allNumberPickerDialogOnlyTimeMinYMD.hideOrShow();
                break;
            case R.id.tv_select_type:
                showTypeView(stringType);
                break;
            case R.id.rl_record:
                imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
                break;
            // Save path: with no recording the record posts immediately; a type "2" recording
            // posts its localUrl as is; any other recording is uploaded first and addFollow runs
            // from the upload callback.
            case R.id.btn_save:
                if (!TextUtils.isEmpty(localUrl)) {
                    if (!TextUtils.isEmpty(urlType) && urlType.equals("2")) {
                        addFollow(localUrl);
                    }else {
                        netSoundtoAliyun(localUrl);
                    }

                } else {
                    addFollow("");
                }
                break;
            case R.id.tv_select_luyin:
                // Without storage permission, the permission request is made and the result
                // handler opens ChooseTapeActivity; when permission is already granted,
                // AiSelectTapeActivity opens instead.
                if (ContextCompat.checkSelfPermission(AddCustomPointActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(AddCustomPointActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_CALL_PHONE);
                } else {
                    AiSelectTapeActivity.startIntent(context);
                }
                break;
            case R.id.tv_strategy:
                // The strategy picker opens only after getAllLabel has filled the list, since
                // showView indexes listAllLabel by the picked position.
                if (listAllLabel != null && listAllLabel.size() > 0) {
                    showView(stringGroups);
                }
                break;
            case R.id.tv_point:
                showPointView(strings);
                break;
            case R.id.title_pay_type:
                showPayTypeView(stringPayType);
                break;
            case R.id.play:

                // With a recording, the first tap calls play() from the seek bar position, which
                // prepares and starts asynchronously. Later taps pause or resume the existing
                // player. A cancelled Timer cannot be scheduled again, so resume creates a new
                // one.
                if (isFirst) {
                    isFirst = false;
                    play.setImageResource(R.mipmap.addsoundspeech_ing);
                    if (!TextUtils.isEmpty(localUrl)) {
                        play(seekbar.getProgress());
                    } else {
                        player.start();
                    }
                } else {
                    if (player.isPlaying()) {
                        player.pause();
                        play.setImageResource(R.mipmap.icon_play);
                        timer.cancel();
                    } else {
                        play.setImageResource(R.mipmap.addsoundspeech_ing);
                        player.seekTo(seekbar.getProgress());
                        player.start();
                        timer = new Timer();
                        timer.schedule(new MyTimerTask(), 0, 1000);

                    }
                }
                break;
            // The first popup row repeats the play toggle and then closes the popup.
            case R.id.pop_img_album:
                if (isFirst) {
                    isFirst = false;
                    play.setImageResource(R.mipmap.addsoundspeech_ing);
                    if (!TextUtils.isEmpty(localUrl)) {
                        play(seekbar.getProgress());
                    } else {
                        player.start();
                    }
                } else {
                    if (player.isPlaying()) {
                        player.pause();
                        play.setImageResource(R.mipmap.icon_play);
                        timer.cancel();
                    } else {
                        play.setImageResource(R.mipmap.addsoundspeech_ing);
                        player.seekTo(seekbar.getProgress());
                        player.start();
                        timer = new Timer();
                        timer.schedule(new MyTimerTask(), 0, 1000);

                    }
                }
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            // The second popup row discards the recording: it clears localUrl so save sends no
            // audio, hides the player row, stops the timer and releases the player.
            case R.id.pop_img_takephoto:
                localUrl = "";
                rlRecord.setVisibility(View.GONE);
                if (timer != null) {
                    timer.cancel();
                }
                if (player != null) {
                    player.release();
                    player = null;
                }
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            case R.id.pop_img_cancel:
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
        }
    }

    /**
     * All three overloads start this screen with request code 4 and cast context to Activity, so a
     * non-Activity context throws ClassCastException. This one passes no record id, amount or
     * remark.
     */
    public static void startIntent(Context context, String userId, String strategyId, String nodeId) {
        Intent intent = new Intent(context, AddCustomPointActivity.class);
        intent.putExtra("userId", userId).putExtra("strategyId", strategyId).putExtra("nodeId", nodeId);
        ((Activity) context).startActivityForResult(intent, 4);
    }

    /**
     * Passes a record id, which makes initView fetch that record's details.
     */
    public static void startIntent(Context context, String userId, String id, String strategyId, String nodeId) {
        Intent intent = new Intent(context, AddCustomPointActivity.class);
        intent.putExtra("userId", userId).putExtra("id", id).putExtra("strategyId", strategyId).putExtra("nodeId", nodeId);
        ((Activity) context).startActivityForResult(intent, 4);
    }

    /**
     * Passes an amount and a remark that prefill the two text fields.
     */
    public static void startIntent(Context context, String userId, String amount, String remark, String strategyId, String nodeId) {
        Intent intent = new Intent(context, AddCustomPointActivity.class);
        intent.putExtra("userId", userId).putExtra("amount", amount).putExtra("remark", remark).putExtra("strategyId", strategyId).putExtra("nodeId", nodeId);
        ((Activity) context).startActivityForResult(intent, 4);
    }

    /**
     * Posts the logged-in account and builds the strategy picker from response.strategyNodeList.
     * The strategy whose dataId equals strategyId is shown along with its node titles. Within it,
     * the node equal to nodeId is kept, otherwise its first node is used. Example: strategyId "s2"
     * among s1, s2 and s3, with a nodeId not under s2, selects s2 and s2's first node.
     */
    public void getAllLabel() {
        Map<String, String> params = new HashMap();
        params.put("userId", MyApplication.spUtil.get("account"));

        String json = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://crm.service.example:9001/jt/strategy/customer/searchConditionList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                TeamInfo allLabelInfo = new Gson().fromJson(json.toString(), TeamInfo.class);
                // Only code "0" with a response body changes anything; other responses leave the
                // labels as they were.
                if (allLabelInfo.code.equals("0") && allLabelInfo.response != null) {
                    listAllLabel = allLabelInfo.response.strategyNodeList;
                    if (listAllLabel != null && listAllLabel.size() > 0) {
                        for (int i = 0; i < listAllLabel.size(); i++) {
                            stringGroups.add(listAllLabel.get(i).title);
                        }
                        boolean isHave = false;
                        for (int i = 0; i < listAllLabel.size(); i++) {
                            if (!TextUtils.isEmpty(strategyId) && listAllLabel.get(i).dataId.equals(strategyId)) {
                                tvStrategy.setText(listAllLabel.get(i).title);
                                childrenList = listAllLabel.get(i).children;
                                if (childrenList != null && childrenList.size() > 0) {
                                    for (int k = 0; k < childrenList.size(); k++) {
                                        strings.add(childrenList.get(k).title);
                                    }
                                    boolean isHaveNode = false;
                                    for (int j = 0; j < childrenList.size(); j++) {
                                        if (!TextUtils.isEmpty(nodeId) && childrenList.get(j).dataId.equals(nodeId)) {
                                            nodeId = childrenList.get(j).dataId;
                                            tvPoint.setText(childrenList.get(j).title);
                                            isHaveNode = true;
                                        }
                                    }
                                    if (!isHaveNode) {
                                        nodeId = childrenList.get(0).dataId;
                                        tvPoint.setText(childrenList.get(0).title);
                                    }
                                }
                                isHave = true;
                            }
                        }
                        // Fallback used when strategyId is empty or matches no strategy: the first
                        // strategy and its first node are shown.
                        if (!isHave) {
                            tvStrategy.setText(listAllLabel.get(0).title);
                            childrenList = listAllLabel.get(0).children;
                            if (childrenList != null && childrenList.size() > 0) {
                                nodeId = childrenList.get(0).dataId;
                                tvPoint.setText(childrenList.get(0).title);
                                for (int k = 0; k < childrenList.size(); k++) {
                                    strings.add(childrenList.get(k).title);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Picking a strategy replaces strategyId, rebuilds the node titles and selects that strategy's
     * first node. If the picked strategy has no nodes, strings stays empty, and nodeId and the
     * node label keep their previous values.
     */
    private void showView(final ArrayList<String> list) {
        new AlertPickerNewSingle.Builder(this)
                .setData(list)
                .setCancelable(true)
                .setTitle("营销策略")
                .setOnItemSelectListener(new AlertPickerNewSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerNewSingle alertPickerNewSingle, boolean dateType, int i, String s) {
                        strategyId = listAllLabel.get(i).dataId;
                        tvStrategy.setText(listAllLabel.get(i).title);
                        childrenList = listAllLabel.get(i).children;
                        strings.clear();

                        if (childrenList != null && childrenList.size() > 0) {
                            for (int k = 0; k < childrenList.size(); k++) {
                                strings.add(childrenList.get(k).title);
                            }

                            nodeId = childrenList.get(0).dataId;
                            tvPoint.setText(childrenList.get(0).title);
                        }
                    }
                })
                .show();
    }


    /**
     * The picked index is read from childrenList, which relies on strings having been built from
     * that same list in the same order.
     */
    private void showPointView(final ArrayList<String> strings) {
        new AlertPickerNewSingle.Builder(this)
                .setData(strings)
                .setCancelable(true)
                .setTitle("节点")
                .setOnItemSelectListener(new AlertPickerNewSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerNewSingle alertPickerNewSingle, boolean dateType, int i, String s) {
                        nodeId = childrenList.get(i).dataId;
                        tvPoint.setText(childrenList.get(i).title);
                    }
                })
                .show();
    }

    /**
     * Example: picking the third entry (i = 2) sets communication to "3".
     */
    private void showTypeView(final ArrayList<String> strings) {
        new AlertPickerNewSingle.Builder(this)
                .setData(strings)
                .setCancelable(true)
                .setTitle("回访方式")
                .setOnItemSelectListener(new AlertPickerNewSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerNewSingle alertPickerNewSingle, boolean dateType, int i, String s) {
                        communication = (i + 1) + "";
                        tvSelectType.setText(stringType.get(i));
                    }
                })
                .show();
    }

    /**
     * The picked index maps into saleItemInfos, which getReplyType filled in the same order as
     * stringPayType.
     */
    private void showPayTypeView(final ArrayList<String> strings) {
        new AlertPickerNewSingle.Builder(this)
                .setData(strings)
                .setCancelable(true)
                .setTitle("金额类型")
                .setOnItemSelectListener(new AlertPickerNewSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerNewSingle alertPickerNewSingle, boolean dateType, int i, String s) {
                        proType = saleItemInfos.get(i).type;
                        tvTitlePayType.setText(saleItemInfos.get(i).title);
                    }
                })
                .show();
    }


    /**
     * Stops the timer and frees the player so neither outlives the screen. It also unregisters the
     * add_tape receiver registered in onCreate and clears the selected-image list held by
     * HeadImgUtil.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if (player != null) {
            player.release();
            player = null;
        }
        unregisterReceiver(mBroadcastReceiver);
        HeadImgUtil.getSelectImgInfos().clear();
    }

    /**
     * The date part comes from playTime and the time from hour and minute. followTime first holds
     * playTime's own milliseconds, then is replaced by the parsed date plus time when TimeUtil
     * succeeds; on failure the first value remains. The label pads single digits, so hour 9 and
     * minute 5 show as "09:05".
     */
    @Override
    public void onDateSet(Date playTime, int hour, int minute) {
        followTime = playTime.getTime() + "";
        tvSelectTime.setText("" + mFormatter.format(playTime));
        String hourString = hour < 10 ? "0" + hour : hour + "";
        String minuteString = minute < 10 ? "0" + minute : minute + "";

        try {
            followTime = TimeUtil.ConverToDateYMDHM(mFormatter.format(playTime) + "  " + hour + ":" + minute).getTime() + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvSelectTime.setText(mFormatter.format(playTime) + "  " + hourString + ":" + minuteString);
    }


    /**
     * post 请求
     */
    public void addFollow(String localUrl) {
        // Builds the record from field state: ids from the pickers, the two millisecond times, the
        // current remark and amount text, and proType. Audio fields are added only for a non-empty
        // localUrl argument, with telempType as audioType.
        Map<String, String> params = new HashMap();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("communicateType", communication);
        params.put("followStep", nodeId);
        params.put("followLevel", positionPosition);
        params.put("strategyId", strategyId);
        if (!TextUtils.isEmpty(localUrl)) {
            params.put("audioUrl", localUrl);
            params.put("audioType",telempType);
        }

        params.put("nodeId", nodeId);
        params.put("buyWish", pay);
        params.put("visitTime", followTime);
        params.put("createTime", time);
        params.put("remark", etRemark.getText().toString());
        params.put("amount", etFollowMoney.getText().toString());
        params.put("customerId", userId);
        params.put("productType", proType);

        String json = new Gson().toJson(params);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://crm.service.example:9001/jt/follow/addFollowRecord", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                // Closes any wait dialog opened by netSoundtoAliyun before parsing the reply.
                Tools.dismissWaitDialog();
                TeamInfo cusAllInfo = new Gson().fromJson(json.toString(), TeamInfo.class);
                // On success, listeners of refush_followup receive the new record, built from
                // local values plus the server's id and amount, and then the screen finishes.
                // finish() does not return early, so the ref_Task broadcast with id "3" is still
                // sent afterwards.
                if (cusAllInfo.code.equals("0")) {
                    Intent intent = new Intent();
                    intent.setAction("refush_followup");
                    TeamListInfo.ResponseInfoBean follow = new TeamListInfo.ResponseInfoBean();
                    follow.followStep = nodeId;
                    follow.visitTime = followTime;
                    follow.followLevel = positionPosition;
                    follow.remark = etRemark.getText().toString();
                    follow.id = cusAllInfo.response.id;
                    follow.amount =cusAllInfo.response.amount;
                    intent.putExtra("info", follow);
                    sendBroadcast(intent);
                    finish();
                    Intent intentr = new Intent();
                    intentr.setAction("ref_Task");
                    intentr.putExtra("id", "3");
                    context.sendBroadcast(intentr);
                }
            }
        });
    }

    /**
     * 获取产品类型列表
     */
    public void getReplyType() {
        // Loads product types. The first one is marked checked, becomes proType and is shown, and
        // all titles feed the amount-type picker. An empty or missing list leaves proType null and
        // the picker empty.
        Map<String, String> params = new HashMap();
        params.put("userId", MyApplication.spUtil.get("account"));

        String json = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://crm.service.example:9001/jt/BankPremiumTotal/queryProductTypeList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                TeamListInfo teamInfo = new Gson().fromJson(json.toString(), TeamListInfo.class);
                if (teamInfo.response != null && teamInfo.response.size() > 0) {
                    saleItemInfos = teamInfo.response;
                    saleItemInfos.get(0).isCheck = true;
                    proType = saleItemInfos.get(0).type;
                    tvTitlePayType.setText(saleItemInfos.get(0).title);
                    for (int i = 0; i < saleItemInfos.size(); i++) {
                        stringPayType.add(saleItemInfos.get(i).title);
                    }
                }
            }
        });
    }


    /**
     * 获取跟进记录详情
     */
    public void getFollowLastId() {
        // Prefills remark, amount and the time label from an existing record. visitTime must be a
        // numeric millisecond string, since Long.valueOf throws otherwise. Only the label changes;
        // followTime keeps its own value.
        Map<String, String> params = new HashMap();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("id", id);

        String json = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://crm.service.example:9001/jt/follow/queryFollowRecordInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                TeamInfo teamInfo = new Gson().fromJson(json.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    etRemark.setText(teamInfo.response.remark);
                    etFollowMoney.setText(teamInfo.response.amount);
                    tvSelectTime.setText(mFormatterFM.format(Long.valueOf(teamInfo.response.visitTime)));
                }
            }
        });
    }


    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles the storage request from tv_select_luyin. The value 2 passed on matches the only
        // case in onActivityResult. A denial, or an empty result array as for an interrupted
        // dialog, shows a toast.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) { //判断是否有权限
                    ChooseTapeActivity.startIntent(AddCustomPointActivity.this, "", "", "true", 2);
                } else {
                    Toast.makeText(context, "请打开存储权限", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when resultCode equals requestCode, so the chooser must return 2 as its result
        // code. The duration extra must be a numeric millisecond string; a null or non-numeric
        // value makes Long.valueOf throw NumberFormatException.
        if (resultCode == requestCode) {
            switch (requestCode) {
                case 2:
                    localUrl = data.getStringExtra("file");
                    String str = data.getStringExtra("title");
                    String duration = data.getStringExtra("duration");
                    timeLength = TimeUtil.getTimeByMillSecond(Long.valueOf(duration));
                    textTime = TimeUtil.getTimeByMillSecond(Long.valueOf(duration));
                    rlRecord.setVisibility(View.VISIBLE);
                    initTotal(localUrl);
                    break;

            }

        }
    }

    /**
     * Replaces any previous player, then sets the data source and starts asynchronous preparation
     * on a worker thread. When FileUtils lists any wav files, the source is set even for an empty
     * url; otherwise only a non-empty url is used. Failures on that thread are only logged, which
     * leaves the player unprepared.
     */
    private void initTotal(String url) {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        player = new MediaPlayer();
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    if (FileUtils.getWavFiles().size() != 0) {
                        player.setDataSource(url);
                        player.prepareAsync();
                    } else {
                        if (!TextUtils.isEmpty(url)) {
                            player.setDataSource(url);
                            player.prepareAsync();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.i(e.getMessage());
                }

            }
        }.start();

        // Once prepared, the seek bar range becomes the duration in milliseconds. The total label
        // is generateTime's text after a leading slash, with each "m" turned into ":" and each "s"
        // removed. A zero or negative duration shows a toast instead.
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                LogUtil.i("durcation  " + player.getDuration());
                seekbar.setMax(player.getDuration());
                if (player.getDuration() > 0) {
                    timeLength = TimeUtil.getTimeByMillSecond(Long.valueOf(player.getDuration()));
                    total.setText("/" + TimeUtil.generateTime(player.getDuration()).replace("m", ":").replace("s", ""));
                } else {
                    ToastUtil.showCompletedToast(context, "该录音不可用，请重新选择或重新录制");
                }
            }
        });
    }

    /**
     * Shows a wait dialog and uploads the file under the audio/ prefix. Success saves the record
     * with the returned path joined to the returned type. Failure only closes the dialog and logs,
     * so nothing is saved.
     */
    private void netSoundtoAliyun(final String url) {
        Tools.showWaitDialog(AddCustomPointActivity.this, "录音正在云存储,需要几分钟\n请耐心等待");
        AliyunUploadUtils.getInstance(this).uploadSound(url, "audio/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String imgsound, String audioUrl, String telemType) {
                LogUtil.i("RootPathimgsound     " + imgsound + telemType);
                addFollow(imgsound + telemType);
            }

            @Override
            public void onFailure(String imgsound, OSSException e) {

                LogUtil.i("RootPathimgsound   fail " + e.toString());
                Tools.dismissWaitDialog();

            }
        });

    }

    /**
     * 播放本地音频
     */
    public void play(final int currentProgress) {

        // Reuses the current player or creates one, since completion releases it and sets it to
        // null. reset returns it to the idle state so a new data source can be set.
        if (player == null) {

            player = new MediaPlayer();
        }
        player.reset();
        // Preparation runs on a worker thread with prepareAsync; the same wav-file check as in
        // initTotal decides whether an empty localUrl is still passed.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {

                    if (FileUtils.getWavFiles().size() != 0) {
                        player.setDataSource(localUrl);
                        player.prepareAsync();
                    } else {
                        if (!TextUtils.isEmpty(localUrl)) {
                            player.setDataSource(localUrl);
                            player.prepareAsync();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        }.start();

        // When ready, playback jumps to currentProgress and starts, and a Timer first ticks after
        // 100 ms and then every second to move the seek bar.
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                LogUtil.i("durcation  " + player.getDuration());
                seekbar.setMax(player.getDuration());
                player.seekTo(currentProgress);
                mediaPlayer.start();
                timer = new Timer();
                timer.schedule(new MyTimerTask(), 100, 1000);
            }
        });

        try {
            // At the end, the player is released and set to null, the timer stopped, the icon and
            // seek bar reset and isFirst set back, so the next tap prepares the file from scratch.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    player.release();
                    player = null;
                    timer.cancel();
                    play.setImageResource(R.mipmap.icon_play);
                    isFirst = true;
                    seekbar.setProgress(0);

                }
            });
        } catch (Exception e) {
            LogUtil.i("播放失败");
        }

    }


    /**
     * 推荐策略入口
     */
    public void getStrage() {
        // Asks the recommendation service for a strategy for this customer, by GET with the
        // customer id in the query and an empty JSON object. The response sets the strategy label
        // and strategyId and, when it lists nodes, the first node. getAllLabel then runs, so its
        // matching starts from these ids.
        HashMap<String, String> params = new HashMap<>();
        String url = "http://nlp.service.example:8080/strategy_recommend?customer_id=" + userId;
        String json = new Gson().toJson(params);
        LogUtil.i("tongguan===" + url);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.getJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                DialogUtil.dismissLoading();
                PracticeTemplateInfo practiceTemplateInfo = new Gson().fromJson(json, PracticeTemplateInfo.class);
                tvStrategy.setText(practiceTemplateInfo.strategyTitle);
                strategyId = practiceTemplateInfo.strategyId;
                if (practiceTemplateInfo.node_list != null && practiceTemplateInfo.node_list.size() > 0) {
                    nodeId = practiceTemplateInfo.node_list.get(0).nodeId;
                    tvPoint.setText(practiceTemplateInfo.node_list.get(0).nodeTitle);
                }

                getAllLabel();

            }
        });

    }


    /**
     * Listens only for add_tape and, being not exported, receives it only from this app; onDestroy
     * unregisters it.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("add_tape");
        registerReceiver(mBroadcastReceiver, myIntentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * An add_tape broadcast supplies the recording's url, type and telempType. It shows the player
     * row and prepares the new file, replacing any earlier selection.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "add_tape":
                    if (intent != null) {
                        localUrl = intent.getStringExtra("url");
                        urlType = intent.getStringExtra("type");
                        telempType = intent.getStringExtra("telempType");
                        rlRecord.setVisibility(View.VISIBLE);
                        initTotal(localUrl);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Inflates the popup shown from rl_record once; its three rows route to onClick through this
     * listener.
     */
    private void initImgPopView() {
        imgView = getLayoutInflater().inflate(R.layout.me_pop_recdle, null);
        album = (TextView) imgView.findViewById(R.id.pop_img_album);
        takephoto = (TextView) imgView.findViewById(R.id.pop_img_takephoto);
        cancel = (TextView) imgView.findViewById(R.id.pop_img_cancel);
        album.setOnClickListener(this);
        takephoto.setOnClickListener(this);
        cancel.setOnClickListener(this);

    }


    /**
     * Runs on the Timer's background thread, so it only posts message 1 to handler instead of
     * touching views.
     */
    class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            Message msg = Message.obtain();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    /**
     * Holds the activity weakly and stops handling once the activity has been collected.
     */
    class MyHandler extends Handler {

        WeakReference<AddCustomPointActivity> mactivity;

        public MyHandler(Looper looper, AddCustomPointActivity activity) {
            super(looper);
            mactivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AddCustomPointActivity activity = mactivity.get();
            if (activity == null) {
                return;
            }


            switch (msg.what) {
                case 1:
                    try {

                        // Moves the seek bar to the current playback position; any exception, such
                        // as when the player has been released and set to null, is caught and
                        // printed.
                        seekbar.setProgress(player.getCurrentPosition());
                        // The label formats the position after subtracting the default time zone's
                        // raw offset.
                        current.setText(TimeUtil.getTimeByMillSecond(player.getCurrentPosition() - TimeZone.getDefault().getRawOffset()));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }
    }

}
