/*
 * Shows one PRP entry loaded from the server by user id and PRP id: its title, time, type,
 * reminder and two lists, trace entries and record entries. From here the user can edit, delete,
 * chat, or add and open records and traces. initView reads the launch extras and calls getInfo;
 * its success callback stores the parsed response in baseBean, fills the header, filters the
 * record list for the "TSR" type, and seeting builds fresh adapters over both lists. Header and
 * popup taps go through onClick, row taps from both adapters arrive in onViewClick, and results
 * from child screens reach onActivityResult, which reloads the data and usually sets result 4 for
 * this screen's own caller.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.ellavik.neiquan.company.adapter.PrpDetailsRecordAdapter;
import com.ellavik.neiquan.company.adapter.PrpDetailsTraceAdapter;
import com.ellavik.neiquan.company.chatim.ui.ChatActivity;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.UserBean;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance handles item and item-view clicks from both list adapters, and taps on the popup's
 * two text views.
 */
public class PRPDetailsActivity extends BaseActivity implements
        PrpDetailsTraceAdapter.OnItemClickListener,
        PrpDetailsTraceAdapter.OnItemViewClickListener,
        PrpDetailsRecordAdapter.OnItemClickListener,
        PrpDetailsRecordAdapter.OnItemViewClickListener, View.OnClickListener {

    @BindView(R.id.xrecyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_iv)
    ImageView complete;
    @BindView(R.id.et_title)
    TextView etTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_time_ogo)
    TextView tvTimeOgo;
    @BindView(R.id.recyclerView_trace)
    RecyclerView recyclerViewTrace;
    @BindView(R.id.iv_goutong_type)
    ImageView ivGouTongType;
    @BindView(R.id.iv_zxlt)
    ImageView ivzxlt;
    @BindView(R.id.tv_zxlt)
    TextView tvzxlt;
    @BindView(R.id.ll_liaotian)
    LinearLayout linZxlt;
    @BindView(R.id.ll_creatprp)
    LinearLayout linCretatPRp;
    @BindView(R.id.ll_trace)
    LinearLayout llTrace;
    /**
     * A new popup is built on every tap of the title icon; the tv_share and tv_delete cases
     * dismiss it, so they depend on it having been shown first.
     */
    private PopupWindow window;
    private PrpDetailsRecordAdapter prpDetailsRecordAdapter;
    private PrpDetailsTraceAdapter prpDetailsTraceAdapter;
    private TextView tvEdit;
    private TextView tvDelete;
    private View viewSubmit;
    /**
     * Last parsed detail response. It is null until the first query returns, and the edit, chat
     * and trace-detail paths read it later.
     */
    private UserBean baseBean;
    /**
     * The same object as this, kept so the anonymous listeners can pass the activity where a
     * Context is needed.
     */
    private Context context = PRPDetailsActivity.this;
    private String userid;
    /**
     * PRP id from the launch intent, sent with the query and the PRP delete and passed to the
     * child screens.
     */
    private String id;
    private boolean isEdit = false;
    /**
     * Each successful query replaces both lists. The position-based deletes index into whichever
     * lists are current.
     */
    private List<UserBean.Info> prpRecordList = new ArrayList<>();
    private List<UserBean.Info> prpTraceList = new ArrayList<>();
    /**
     * Launch extra. "TSR" hides the trace and create-record buttons, filters out hidden records
     * and changes the chat partner.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and the views bound before initView, because initView writes to
        // the bound views and starts the query.
        setContentView(R.layout.me_act_prpdetails);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        userid = getIntent().getStringExtra("userid");
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        // The isEmpty check keeps a missing extra from reaching equals on null. For "TSR" the
        // title icon keeps its layout visibility. Otherwise it is shown so the edit/delete popup
        // can be opened.
        if (!TextUtils.isEmpty(type) && type.equals("TSR")) {
            llTrace.setVisibility(View.GONE);
            linCretatPRp.setVisibility(View.GONE);
        } else {
            complete.setVisibility(View.VISIBLE);
        }
        title.setText("PRP详情");
        complete.setImageDrawable(getResources().getDrawable(R.mipmap.nav_duoxuan));
        // Placeholder time until the query returns the stored timestamp.
        tvTime.setText(Util.getThisTime());
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewTrace, 1);
        // Starts the detail request. The views above keep this initial state until its callback
        // runs.
        getInfo();
    }

    @Override
    @OnClick({R.id.title_back, R.id.title_iv, R.id.ll_liaotian, R.id.ll_creatprp, R.id.ll_trace})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_iv:
                // This activity is set as the click listener of the popup's two text views, so
                // their taps come back into this same switch as tv_share and tv_delete.
                View schoolView = LayoutInflater.from(context).inflate(R.layout.popup_prp_right, null);
                tvEdit = (TextView) schoolView.findViewById(R.id.tv_share);
                tvDelete = (TextView) schoolView.findViewById(R.id.tv_delete);
                viewSubmit = schoolView.findViewById(R.id.view_submit);
                tvEdit.setOnClickListener(this);
                tvDelete.setOnClickListener(this);
                window = new PopupWindow(schoolView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
                // A fully transparent background, so nothing is drawn around the popup's own
                // content.
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setOutsideTouchable(true);
                window.setTouchable(true);
                // Restores full opacity and clears the dim flag, undoing the change made right
                // after showing, however the popup is closed.
                window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
                window.showAsDropDown(complete, 0, 0);
                // 弹窗显示期间调暗背景
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // 0.3 stays in effect until the dismiss listener above sets it back to 1.0.
                lp.alpha = 0.3f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
                break;
            case R.id.tv_share:
                window.dismiss();
                // Editing needs loaded data. Before the first response the popup simply closes.
                if (baseBean == null) {
                    break;
                }
                // Passes the loaded values and this PRP id, so the create screen can be prefilled
                // to edit this entry.
                CreatPRPActivity.startIntent(context, baseBean.response.tsrUserId, baseBean.response.time
                        , baseBean.response.type, baseBean.response.prpTitle, baseBean.response.remind, id);
                break;
            case R.id.tv_delete:
                window.dismiss();
                // Only the positive button deletes; the negative button just closes the dialog.
                new AlertDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage("确定要删除吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                delePrp(id);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
                break;
            case R.id.ll_liaotian:
                Intent intent = new Intent(this, ChatActivity.class);
                // The chat partner comes from the last loaded baseBean: TlPhone for "TSR", phone
                // otherwise. getInfo disables this row when the type is not "1".
                if (!TextUtils.isEmpty(type) && type.equals("TSR")) {
                    intent.putExtra("userId", baseBean.response.TlPhone);
                } else {
                    intent.putExtra("userId", baseBean.response.phone);
                }
                intent.putExtra("Attribute", "PRP");
                startActivity(intent);
                break;
            case R.id.ll_creatprp:
                // A null record opens the record screen empty. onViewClick passes an existing
                // record here to edit it instead.
                CreatRecordActivity.startIntent(context, id, null, type);
                break;
            case R.id.ll_trace:
                // Null and an empty string open the trace screen without an existing trace.
                CreatTraceActivity.startIntent(context, id, null, "");
                break;

        }
    }


    /**
     * The context is cast to Activity to start for a result with request code 1, so it must be an
     * Activity. Result 4, set here on deletion or after child screens, reaches the caller's
     * onActivityResult.
     */
    public static void startIntent(Context context, String userid, String id, String type) {
        Intent intent = new Intent(context, PRPDetailsActivity.class);
        intent.putExtra("userid", userid);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Deletes the whole PRP as the logged-in account stored under "account", not the userid extra.
     * On code "0" it sets result 4 and closes. Any other code leaves the screen open with no
     * message.
     */
    public void delePrp(String id) {
        // 定义一个Map存入请求附带的参数
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("prpId", id);
        // The map goes through Gson and back into a JSONObject so it can be posted as a JSON body.
        // myJsonObject is an inherited field that every request here overwrites.
        String strEntity = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8001/gx/prp/delPrp", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        TeamInfo userBean = new Gson().fromJson(
                                response.toString(), TeamInfo.class);
                        if (userBean.code.equals("0")) {
                            setResult(4);
                            finish();
                        }
                    }
                });
    }

    /**
     * Every handled branch reloads the detail. Request 4 with result 4 only reloads. Request 4
     * with any other result, and requests 3 and 1, also set result 4 so this screen's caller
     * reloads too. Example: a child started with code 3 that returns any result leads to
     * setResult(4) and then getInfo(). Other request codes do nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == resultCode && requestCode == 4) {
            getInfo();
        } else if (requestCode == 4) {
            setResult(4);
            getInfo();
        } else if (requestCode == 3) {
            setResult(4);
            getInfo();
        } else if (requestCode == 1) {
            setResult(4);
            getInfo();
        }

    }

    /**
     * Item clicks from both adapters land here and are ignored.
     */
    @Override
    public void onItemClick1(int pos) {

    }

    /**
     * Posts userid and id, then parses the response into baseBean. baseBean is replaced even when
     * the code is not "0", while the views keep their previous content. On "0" the header and both
     * lists are rebuilt.
     */
    public void getInfo() {
        // 定义一个Map存入请求附带的参数
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userid);
        map.put("prpId", id);
        String strEntity = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8001/gx/prp/queryPrpDetail", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        LogUtil.i("post请求成功" + response);
                        baseBean = new Gson().fromJson(
                                response.toString(), UserBean.class);
                        if (baseBean.code.equals("0")) {
                            etTitle.setText(baseBean.response.prpTitle);
                            // Only time is checked for emptiness, yet createTime is parsed too.
                            // Date treats createTime as epoch milliseconds for the relative text
                            // in tvTimeOgo.
                            if (!TextUtils.isEmpty(baseBean.response.time)) {
                                tvTime.setText(TimeUtil.getTimeByymdHM(Long.valueOf(baseBean.response.time)));
                                tvTimeOgo.setText(TimeUtil.
                                        getTimeFormatText(new Date((Long.valueOf(baseBean.response.createTime)))));
                            }
                            // Type "1" leaves the chat row enabled. Any other value, null
                            // included, switches the icons and colour to the interview style and
                            // disables the chat row so its taps are not handled.
                            if (baseBean.response.type != null && baseBean.response.type.equals("1")) {
                                tvType.setText("在线聊天");
                            } else {
                                tvType.setText("绩效面谈");
                                ivGouTongType.setImageDrawable(getResources().getDrawable(R.mipmap.icon_jxmt_red));
                                ivzxlt.setImageDrawable(getResources().getDrawable(R.mipmap.icon_zxlt_gray));
                                tvzxlt.setTextColor(getResources().getColor(R.color.text_hui));
                                linZxlt.setEnabled(false);
                            }
                            // Remind codes "0" to "3" mean no reminder, 15 minutes, 30 minutes and
                            // 1 hour ahead. Any other value leaves tvTip unchanged.
                            if (!TextUtils.isEmpty(baseBean.response.remind)) {
                                if (baseBean.response.remind.equals("0")) {
                                    tvTip.setText("不提醒");
                                } else if (baseBean.response.remind.equals("1")) {
                                    tvTip.setText("提前15分钟");
                                } else if (baseBean.response.remind.equals("2")) {
                                    tvTip.setText("提前30分钟 ");
                                } else if (baseBean.response.remind.equals("3")) {
                                    tvTip.setText("提前1小时");
                                }
                            }
                            // The lists are the response's own objects, so the filtering below and
                            // later deletes change the parsed response itself.
                            prpTraceList = baseBean.response.prpTraceList;
                            prpRecordList = baseBean.response.prpRecordList;
                            // TSR 不显示 isShow 为 "0" 的记录
                            if (!TextUtils.isEmpty(type) && type.equals("TSR")) {
                                // Iterator.remove lets items be dropped while walking the list. An
                                // item with a null isShow is kept.
                                Iterator<UserBean.Info> it = prpRecordList.iterator();
                                while (it.hasNext()) {
                                    UserBean.Info info = it.next();
                                    if (info.isShow != null) {
                                        if (info.isShow.equals("0")) {
                                            it.remove();
                                        }
                                    }
                                }
                            }
                            // Adapters are rebuilt on every successful load so they hold the newly
                            // assigned lists.
                            seeting();
                        }
                    }
                });
    }

    /**
     * Creates both adapters with the current type, attaches them, hands them the current lists and
     * registers this activity for their clicks. It must run after the lists are assigned.
     */
    private void seeting() {
        prpDetailsTraceAdapter = new PrpDetailsTraceAdapter(context, type);
        recyclerViewTrace.setAdapter(prpDetailsTraceAdapter);
        prpDetailsTraceAdapter.refresh(prpTraceList);
        prpDetailsTraceAdapter.setOnItemClickListener(this);
        prpDetailsTraceAdapter.setOnItemViewClickListener(this);

        prpDetailsRecordAdapter = new PrpDetailsRecordAdapter(context, type);
        recyclerView.setAdapter(prpDetailsRecordAdapter);
        prpDetailsRecordAdapter.refresh(prpRecordList);
        prpDetailsRecordAdapter.setOnItemClickListener(this);
        prpDetailsRecordAdapter.setOnItemViewClickListener(this);
    }

    @Override
    public void onViewClick(final int position, final int index) {
        if (index == 0) {
            new AlertDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setMessage("确定要删除吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            postDeleteTrace(prpTraceList.get(position).prpTraceId, position);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).create().show();
        } else if (index == 1) {
            new AlertDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setMessage("确定要删除吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            postDeleteRecord(prpRecordList.get(position).prpRecordId, position);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).create().show();
        } else if (index == 11) {
            // Editing opens only when a stored identity exists and is none of "TSR", "CCM" or
            // "isSuperCCM". An empty identity also blocks it.
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && !MyApplication.spUtil.get("identity").equals("TSR")
                    && !MyApplication.spUtil.get("identity").equals("CCM")
                    && !MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
                CreatRecordActivity.startIntent(context, id, prpRecordList.get(position), type);
            }

        } else if (index == 22) {
            // Both phone values and the tsr user id come from the last loaded baseBean, along with
            // the trace's own id and isExpire flag.
            TraceDetailsActivity.startIntent(context, id, prpTraceList.get(position).prpTraceId, baseBean.response.tsrUserId,
                    prpTraceList.get(position).isExpire, baseBean.response.phone, type, baseBean.response.TlPhone);
        }
    }

    /**
     * Deletes one record by its id. On code "0" it removes the row at position and redraws the
     * list without reloading, so position must still match the record's index when the response
     * arrives.
     */
    public void postDeleteRecord(String recordId, final int position) {
        // 定义一个Map存入请求附带的参数
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userid);
        map.put("id", recordId);
        String strEntity = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8001/gx/prpRecord/delPrpRecord", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        LogUtil.i("post请求成功" + response);
                        // This local shadows the baseBean field, so the loaded detail is kept.
                        UserBean baseBean = new Gson().fromJson(
                                response.toString(), UserBean.class);
                        if (baseBean.code.equals("0")) {
                            prpRecordList.remove(position);
                            prpDetailsRecordAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Same request shape as postDeleteRecord, sent to the trace endpoint. On code "0" the row at
     * position is removed from prpTraceList and the trace list is redrawn.
     */
    public void postDeleteTrace(String recordId, final int position) {
        // 定义一个Map存入请求附带的参数
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userid);
        map.put("id", recordId);
        String strEntity = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8001/gx/prpAchievementTrace/delPrpAchievement", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        LogUtil.i("post请求成功" + response);
                        UserBean baseBean = new Gson().fromJson(
                                response.toString(), UserBean.class);
                        if (baseBean.code.equals("0")) {
                            prpTraceList.remove(position);
                            prpDetailsTraceAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

}
