/*
 * Shows one performance-trace record. It reads plan, trace, user and contact ids from the
 * launching intent, posts a detail query, and fills labels and a line chart of trend values from
 * the reply. The personType and type extras decide which actions are visible or enabled. A title
 * icon opens a dimmed popup with edit and delete. Delete asks for confirmation, posts a delete
 * request and finishes with result 4. The end action posts an update and finishes with result 3. A
 * child screen that returns with request code 4 triggers a fresh query and passes result 4 back to
 * this screen's caller.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.CreatTraceListAdapter;
import com.ellavik.neiquan.company.chatim.ui.ChatActivity;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.info.UserBean;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TraceDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Held as a Context for inflating the popup, building dialogs, sending the network requests
     * and starting the create and edit screens.
     */
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_iv)
    ImageView complete;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.tv_linTitle)
    TextView tvLinTitle;
    @BindView(R.id.tv_title_btm)
    TextView tvBtm;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_title)
    TextView etTitle;
    @BindView(R.id.tv_time_ogo)
    TextView tvTimeOgo;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.tv_zxlt)
    TextView tvzxlt;
    @BindView(R.id.ll_liaotian)
    LinearLayout linZxlt;
    @BindView(R.id.iv_zxlt)
    ImageView ivzxlt;
    @BindView(R.id.iv_over)
    ImageView ivOver;
    @BindView(R.id.tv_over)
    TextView tvOver;
    @BindView(R.id.ll_creatprp)
    LinearLayout llCreatPrP;
    @BindView(R.id.ll_trace)
    LinearLayout llTrace;
    @BindView(R.id.ll_over_prp)
    LinearLayout llOverPRp;
    @BindView(R.id.iv_goutong_type)
    ImageView ivGouTongType;
    @BindView(R.id.ll_btm)
    LinearLayout llBtm;
    @BindView(R.id.rl_zhuizong)
    RelativeLayout rlZhuiZong;
    /**
     * One MM-dd label per trend point, indexed by chart x value. It is rebuilt on each successful
     * detail load and read by the x-axis formatter. A point whose time fails to parse keeps a null
     * label.
     */
    private String[] date;
    private boolean isChecke = true;
    /**
     * Copied from the detail reply's traceIndexId on each load.
     */
    private String traceIndexid;
    private String remind = "0";
    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    private CreatTraceListAdapter creatTraceListAdapter;
    private boolean isEdit = false;
    private String strTitle;
    private String content;
    private String time;
    private String number;
    /**
     * Plan id from the "id" extra. It is passed to the create-record and create-trace screens.
     */
    private String id;
    /**
     * Trace id from the "info" extra. It is sent as prpTraceId in the detail query and as id in
     * the end and delete requests.
     */
    private String infoId;
    /**
     * Sent as tsrUserId in the detail query and as userId in the delete request, and handed to the
     * edit screen.
     */
    private String tsrUserId;
    private boolean isTraceList = false;
    /**
     * Latest detail object. It is replaced on each successful load and left unchanged when the
     * reply code is not "0".
     */
    private TeamInfo.ResponseInfoBean info;
    /**
     * Recreated on every title-icon click. The edit and delete handlers dismiss it, and they can
     * only fire from views inside it.
     */
    private PopupWindow window;
    private TextView tvEdit;
    private TextView tvDelete;
    private View viewSubmit;
    private String userid;
    /**
     * When this is "2", the edit entry is hidden and the chat and end actions are greyed out and
     * disabled.
     */
    private String type;
    /**
     * Preferred chat target for non-TSR users. TLPhone is the fallback, and it is the only target
     * used for TSR users.
     */
    private String phone;
    private String TLPhone;
    /**
     * "TSR" selects the reduced layout with no create, trace or end actions and no popup trigger.
     */
    private String personType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_trace_details);
        ButterKnife.bind(this);
        // Extra keys must match the ones written in startIntent, or these fields stay null.
        id = getIntent().getStringExtra("id");
        infoId = getIntent().getStringExtra("info");
        tsrUserId = getIntent().getStringExtra("tsrId");
        type = getIntent().getStringExtra("type");
        phone = getIntent().getStringExtra("phone");
        personType = getIntent().getStringExtra("personType");
        TLPhone = getIntent().getStringExtra("TLPhone");
        // Runs only after binding, because initView touches the bound views right away.
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("绩效追踪");
        // The request is asynchronous. The views below are set now, and the text fields are filled
        // later in the reply callback.
        getInfo();
        tvLinTitle.setVisibility(View.VISIBLE);
        tvBtm.setVisibility(View.VISIBLE);
        llBtm.setVisibility(View.VISIBLE);
        // TSR users see only the chart. Everyone else also gets the trace row and the title icon,
        // which opens the edit/delete popup.
        if(!TextUtils.isEmpty(personType)&&personType.equals("TSR")){
            llOverPRp.setVisibility(View.GONE);
            llCreatPrP.setVisibility(View.GONE);
            lineChart.setVisibility(View.VISIBLE);
            llTrace.setVisibility(View.GONE);
        }else {
            lineChart.setVisibility(View.VISIBLE);
            rlZhuiZong.setVisibility(View.VISIBLE);
            complete.setVisibility(View.VISIBLE);
            complete.setImageDrawable(getResources().getDrawable(R.mipmap.nav_duoxuan));}
    }


    /**
     * The popup's tv_share and tv_delete views are not in the activity layout, so their clicks
     * reach this handler through the listeners set when the popup is built.
     */
    @OnClick({R.id.title_back, R.id.ll_liaotian, R.id.ll_creatprp, R.id.ll_trace, R.id.ll_over_prp, R.id.title_iv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_creatprp://创建拜访记录
                CreatRecordActivity.startIntent(context, id, null,personType);
                break;
            case R.id.title_iv://编辑 删除追踪 popu
                // The popup layout is inflated fresh on each click, so the edit, delete and
                // divider fields always point at the current popup.
                View inflate = LayoutInflater.from(context).inflate(R.layout.popup_prp_right, null);
                tvEdit = (TextView) inflate.findViewById(R.id.tv_share);
                tvDelete = (TextView) inflate.findViewById(R.id.tv_delete);
                viewSubmit = inflate.findViewById(R.id.view_submit);
                // For type "2" only delete is offered. The edit entry and its divider are hidden.
                if(!TextUtils.isEmpty(type)){
                    if(type.equals("2")){
                    tvEdit.setVisibility(View.GONE);
                    viewSubmit.setVisibility(View.GONE);
                }}
                tvEdit.setOnClickListener(this);
                tvDelete.setOnClickListener(this);
                // Passing focusable true lets the back key and outside touches close the popup.
                window = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                // A transparent background drawable, together with setOutsideTouchable, lets
                // touches outside the popup dismiss it.
                window.setBackgroundDrawable(new ColorDrawable(0x00000000));
                window.setOutsideTouchable(true);
                window.setTouchable(true);
                // Undoes the dimming applied after showing, restoring alpha to 1 and clearing
                // FLAG_DIM_BEHIND however the popup closes.
                window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams attributes = getWindow().getAttributes();
                        attributes.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(attributes);
                    }
                });
                window.showAsDropDown(complete, 0, 0);
                // Dims the activity window to 30% alpha while the popup is open.
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 0.3f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(attributes);
                break;
            // Edit entry: reopens the trace editor with the plan id, the trace id and the TSR user
            // id.
            case R.id.tv_share:
                window.dismiss();
                CreatTraceActivity.startIntent(context, id, infoId, tsrUserId);
                break;
            // Delete entry: the popup closes first, and the request is sent only after the user
            // confirms in the dialog.
            case R.id.tv_delete:
                window.dismiss();
                AlertDialog alertDialog = new AlertDialog.Builder(TraceDetailsActivity.this).setTitle("温馨提示").setMessage("确定要删除吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                       postDeleteTrace(infoId);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    // The negative button only closes the dialog.
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).create();
                alertDialog.show();
                break;
            // getInfo disables this row when type is "2". A disabled view does not deliver clicks,
            // so the end request cannot be sent then.
            case R.id.ll_over_prp://结束
                overPrp(infoId);
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_trace://创建追踪
                // A null trace id and an empty third argument open the editor for a new trace
                // rather than an edit.
                CreatTraceActivity.startIntent(context, id, null,"");
                break;
            case R.id.ll_liaotian://聊天
                Intent intent = new Intent(this, ChatActivity.class);
                // TSR users always open chat with TLPhone, even when it is empty. Others use
                // phone, then TLPhone, and nothing starts if both are empty.
                if(!TextUtils.isEmpty(personType)&&personType.equals("TSR")){
                    intent.putExtra("userId", TLPhone);
                    intent.putExtra("Attribute","PRP");
                    startActivity(intent);
                }else {
                    if(!TextUtils.isEmpty(phone)){
                        intent.putExtra("userId", phone);
                        intent.putExtra("Attribute","PRP");
                        startActivity(intent);
                    }else if(!TextUtils.isEmpty(TLPhone)){
                        intent.putExtra("userId", TLPhone);
                        intent.putExtra("Attribute","PRP");
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    /**
     * Any return with request code 4 reloads the details, whatever the result code, including
     * cancel. It also sets result 4 so the caller refreshes too.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4) {
            setResult(4);
            getInfo();
        }
    }

    /**
     * The context must be an Activity because of the cast. Request code 4 lets the caller tell
     * "ended" (result 3) from "changed or deleted" (result 4).
     */
    public static void startIntent(Context context, String planid, String infoId, String tsrId,String type,String phone,String personType,String TLPhone) {
        Intent intent = new Intent(context, TraceDetailsActivity.class);
        intent.putExtra("id", planid);
        intent.putExtra("info", infoId);
        intent.putExtra("tsrId", tsrId);
        intent.putExtra("type", type);
        intent.putExtra("phone", phone);
        intent.putExtra("personType", personType);
        intent.putExtra("TLPhone", TLPhone);
        ((Activity) context).startActivityForResult(intent, 4);
    }

    /**
     * Marks the trace ended by sending isExpire "2" with the stored account as userId. Only reply
     * code "0" closes the screen; any other code leaves it open.
     */
    public void overPrp(String infoId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("id", infoId);
        map.put("isExpire", "2");
        // The map goes through Gson and then into a JSONObject because the Volley helper takes a
        // JSONObject body. The result is stored in the shared myJsonObject field, which every
        // request builder overwrites.
        String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.company.example:8001/gx/prpAchievementTrace/updatePrpAchievement", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                // Only the code field of the TeamInfo reply is read here.
                TeamInfo teamInfo = new Gson().fromJson(result.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    setResult(3);
                    finish();
                }
            }
        });
    }

    /**
     * Queries the trace detail and, on reply code "0" with a non-null response, fills the text
     * views, applies enable/disable rules and redraws the chart. It is also called again after a
     * child screen returns.
     */
    public void getInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("tsrUserId", tsrUserId);
        map.put("prpTraceId", infoId);//追踪id
        String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.company.example:8001/gx/prpAchievementTrace/queryPrpAchievementDetail", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                LogUtil.i("post请求成功" + result);
                TeamInfo teamInfo = new Gson().fromJson(result.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    info = teamInfo.response;
                    if (info != null) {
                        // info.title must be non-null here, since toString is called on it.
                        etTitle.setText(info.title.toString());
                        if (!TextUtils.isEmpty(info.checkTime)) {
                            // checkTime and dtCreate are epoch milliseconds as strings. The "time
                            // ago" text is set only when checkTime is present.
                            tvTime.setText(TimeUtil.getTimeByymdHM(Long.valueOf(info.checkTime)));
                            tvTimeOgo.setText(TimeUtil.getTimeFormatText(new Date(Long.valueOf(teamInfo.response.dtCreate))));
                        }
                        // checkType "1" means online chat. Any other value, null included,
                        // highlights the interview icon and greys out and disables the chat row.
                        if (info.checkType != null && info.checkType.equals("1")) {
                            tvType.setText("在线聊天");
                        } else {
                            tvType.setText("绩效面谈");
                            ivGouTongType.setImageDrawable(getResources().getDrawable(R.mipmap.icon_jxmt_red));
                            ivzxlt.setImageDrawable(getResources().getDrawable(R.mipmap.icon_zxlt_gray));
                            tvzxlt.setTextColor(getResources().getColor(R.color.text_hui));
                            linZxlt.setEnabled(false);
                        }
                        // Runs after the checkType rules, so type "2" greys out chat in either
                        // case and also disables the end row.
                        if(!TextUtils.isEmpty(type)){
                            if(type.equals("2")){
                                ivzxlt.setImageDrawable(getResources().getDrawable(R.mipmap.icon_zxlt_gray));
                                tvzxlt.setTextColor(getResources().getColor(R.color.text_hui));
                                linZxlt.setEnabled(false);
                                ivOver.setImageDrawable(getResources().getDrawable(R.mipmap.icon_overprp_gray));
                                tvOver.setTextColor(getResources().getColor(R.color.text_hui));
                                llOverPRp.setEnabled(false);
                            }
                        }
                        // Remind codes "0" to "3" map to no reminder, 15 minutes, 30 minutes and 1
                        // hour ahead. Any other value leaves the label as it was.
                        if (!TextUtils.isEmpty(info.remind)) {
                            if (info.remind.equals("0")) {
                                tvTip.setText("不提醒");
                            } else if (info.remind.equals("1")) {
                                tvTip.setText("提前15分钟");
                            } else if (info.remind.equals("2")) {
                                tvTip.setText("提前30分钟 ");
                            } else if (info.remind.equals("3")) {
                                tvTip.setText("提前1小时");
                            }
                        }
                        traceIndexid = info.traceIndexId;
                        // The label array is sized to the trend list, so chart index i and date[i]
                        // always refer to the same point.
                        date = new String[teamInfo.response.trendList.size()];
                        ArrayList<Entry> values = new ArrayList<>();
                        List<Float> floats = new ArrayList<>();
                        for (int i = 0; i < teamInfo.response.trendList.size(); i++) {
                            DecimalFormat df = new DecimalFormat("###.00");
                            // Rounds each value to two decimals. For example, "3.14159" becomes
                            // 314.159, then 314, then 3.14. A non-numeric content throws
                            // NumberFormatException and stops the callback before the chart is
                            // drawn.
                            double y = Math.round(Float.valueOf(teamInfo.response.trendList.get(i).content) * 100);
                            // The x value is the list position, not a time, which is why the axis
                            // formatter needs the date array.
                            values.add(new Entry(i, (float) (y / 100)));
                            try {
                                // A failed time parse is caught, so the point is still plotted and
                                // only its label stays null.
                                date[i] = TimeUtil.getTimeByMMDD(Long.valueOf(teamInfo.response.trendList.get(i).createTime));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        tvLinTitle.setText(info.traceIndexTitle);
                        if (!TextUtils.isEmpty(info.prpAvgNum)) {
                            // prpAvgNum must parse as an integer. A negative value such as "-5"
                            // drops its first character and shows "5" with the "lower than" text;
                            // zero or positive values use the "higher than" text.
                            if (Integer.valueOf(info.prpAvgNum) < 0) {
                                tvBtm.setText("最新数据比PRP之前一周平均值低" + info.prpAvgNum.substring(1, info.prpAvgNum.length()));
                            } else {
                                tvBtm.setText("最新数据比PRP之前一周平均值高出" + info.prpAvgNum);
                            }
                        }
                        // Called after the date array is complete, because the axis formatter
                        // reads that array while drawing.
                        initLineChart(lineChart, values);
                    }
                }
            }
        });
    }

    /**
     * Deletes the trace, sending the TSR user id as userId. On reply code "0" it sets result 4 and
     * closes the screen.
     */
    public void postDeleteTrace(String prpTraceId) {

        Map<String, String> map = new HashMap<>();
        map.put("userId", tsrUserId);
        map.put("id", prpTraceId);
        String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.company.example:8001/gx/prpAchievementTrace/delPrpAchievement", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String result) {
                LogUtil.i("post请求成功" + result);
                // The reply is parsed as UserBean, and only its code is checked.
                UserBean userBean = new Gson().fromJson(result.toString(), UserBean.class);
                if (userBean.code.equals("0")) {
                    setResult(4);
                    finish();
                }

            }
        });
    }

    /**
     * Applies axis, legend and data-set styling, then either swaps new points into the existing
     * data set or builds the first one. It can run many times on the same chart as details reload.
     */
    private void initLineChart(LineChart mLineChart, ArrayList<Entry> yvalues) {
        Description description = new Description();
        description.setText("");
        description.setTextColor(0xff3b97fb);
        description.setTextSize(20);
        mLineChart.setDescription(description);
        mLineChart.setNoDataText("没有数据熬");
        mLineChart.setNoDataTextColor(0xff3b97fb);
        mLineChart.setDrawGridBackground(false);
        mLineChart.setDrawBorders(false);
        mLineChart.getScaleX();
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置x轴标签的个数
        xAxis.setLabelCount(10, false);
        // Starting the x-axis at 0 matches the first entry index.
        xAxis.setAxisMinimum(0f);
        xAxis.setLabelRotationAngle(1f);
        xAxis.setGridColor(Color.WHITE);
        // 设置最小间隔，防止当放大时，出现重复标签。
        xAxis.setGranularity(1f);
        // Turns an x position into its date label. Positions outside the array return null, so no
        // label is shown there.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value >= 0 && value < date.length) {
                    return date[(int) value];
                }
                return null;
            }
        });
        //右侧y轴不显示
        YAxis axisRight = mLineChart.getAxisRight();
        axisRight.setEnabled(false);
        YAxis axisLeft = mLineChart.getAxisLeft();
        axisLeft.setDrawGridLines(false);
        // Granularity 1 keeps left-axis steps at whole units even though values carry two
        // decimals.
        axisLeft.setGranularity(1f);
        axisLeft.setYOffset(0);
        axisLeft.setXOffset(0);
        Legend legend = mLineChart.getLegend();
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextSize(12f);
        // The legend is styled above but then disabled, so none of those settings show.
        legend.setEnabled(false);

        // On a reload the existing data set keeps the colours and formatter from the first build.
        // Only its points are replaced, and both the data and the chart are told they changed.
        if (mLineChart.getData() != null && mLineChart.getData().getDataSetCount() > 0) {
            LineDataSet dataSet1 = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
            dataSet1.setValues(yvalues);
            mLineChart.getData().notifyDataChanged();
            mLineChart.notifyDataSetChanged();
        } else {
            // The first build creates the single red data set with circles, a grey highlight and
            // hidden value labels.
            LineDataSet dataSet1 = new LineDataSet(yvalues, "");
            dataSet1.setColor(context.getResources().getColor(R.color.colorfc5d54));
            dataSet1.setCircleColor(context.getResources().getColor(R.color.colorfc5d54));
            dataSet1.setLineWidth(2f);
            dataSet1.setCircleRadius(4f);
            dataSet1.setCircleHoleRadius(3);
            dataSet1.setDrawCircleHole(false);
            dataSet1.setHighLightColor(context.getResources().getColor(R.color.color979797));
            dataSet1.setValueTextSize(9f);
            dataSet1.setDrawValues(false);
            //显示值的颜色
            dataSet1.setValueTextColor(context.getResources().getColor(R.color.colorfc5d54));
            // Formats any value labels with grouping and two decimals, for example 1234.5 becomes
            // "1,234.50". This only matters while setDrawValues is false if labels are turned back
            // on.
            final DecimalFormat mFormat = new DecimalFormat("###,###,##0.00");
            dataSet1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return mFormat.format(value);

                }
            });
            // On API 18 and above the gradient drawable is loaded through ContextCompat. Older
            // devices use the Resources call.
            if (Utils.getSDKInt() >= 18) {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_gradient);
                dataSet1.setFillDrawable(drawable);
            } else {
                dataSet1.setFillDrawable( getResources().getDrawable(R.drawable.shape_gradient));
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet1);
            LineData data = new LineData(dataSets);
            // setData replaces any previous data object on the chart.
            mLineChart.setData(data);
            mLineChart.invalidate();
        }
        // Redraws the chart after either branch, so reloaded points also appear without further
        // action.
        mLineChart.invalidate();

    }
}
