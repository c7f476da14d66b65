/*
 * Shows one meeting record, lets the user create, edit or delete it, and sends the result to a
 * JSON web service. initView reads the Intent extras and fills the form. The meeting comes from
 * one passed entry, from a list of entries keyed by meeting type, or from a server lookup started
 * by getInfo. The type buttons run setContent and then initContent, which store the form under the
 * old type and load the entry for the new one. Saving and deleting post JSON through VolleyUtil.
 * On success they broadcast "ref_meeting" and finish. The form state lives in shared fields: type,
 * remind, meetingMode, newMeetingId, time, hours and mins.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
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
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.CreatPrpTipAdapter;
import com.ellavik.neiquan.company.adapter.CreatPrpTypeAdapter;
import com.ellavik.neiquan.company.customview.AllDateTimeDialogOnlyYMD;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.AlertPickerSingleTime;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click handler for ButterKnife-bound views, the date dialog listener, and the item
 * listener for both popup adapters.
 */
public class MeetingDetailsActivity extends BaseActivity implements AllDateTimeDialogOnlyYMD.MyOnDateSetListener, View.OnClickListener
        , CreatPrpTypeAdapter.OnItemClickListener, CreatPrpTipAdapter.OnItemClickListener {

    @BindView(R.id.title_back)
    ImageView           back;
    /**
     * Holds the activity itself, so the inner listeners and helpers can use it as their Context.
     */
    private Context     context = this;
    @BindView(R.id.title_title)
    TextView            title;
    @BindView(R.id.title_complete)
    TextView            tvComplete;
    @BindView(R.id.title_complete2)
    TextView            tvComplete2;
    @BindView(R.id.meeting_et)
    EditText            editText;
    @BindView(R.id.meeting_et_title)
    EditText            etTitle;
    @BindView(R.id.tv_tvsize)
    TextView            tvTvSize;
    @BindView(R.id.tv_zaohui)
    TextView            tvZaoHui;
    @BindView(R.id.tv_wuhui)
    TextView            tvWuHui;
    @BindView(R.id.tv_xihui)
    TextView            tvXiHui;
    @BindView(R.id.meeting_time)
    TextView            tvTime;
    @BindView(R.id.meeting_tim_sf)
    TextView            tvTimeSf;
    @BindView(R.id.meeting_type)
    TextView            tvMeetingType;
    @BindView(R.id.meeting_tip)
    TextView            tvMeetingTip;
    /**
     * Holds the meeting type code "1", "2" or "3", which picks one of the three type buttons and
     * keys the entries in list.
     */
    private String      type   = "";
    /**
     * Starts as the raw "period" extra and is replaced by a month-day label, with a weekday suffix
     * for the title.
     */
    private String      period = "";
    private String      id     = "";
    private String      number;
    private String      content = "";
    private String      dtCreat = "";
    private String      userid  ;
    /**
     * Holds the epoch-millisecond string of a loaded meeting's time, sent as-is when no new date
     * and hour are known.
     */
    private String      meetingTime;
    /**
     * Holds the meeting mode: "1" means online chat and any other value shows the offline label;
     * onItemClick1 sets it to "1" or "2".
     */
    private String      meetingMode;
    /**
     * Holds the remind code "0" to "3", the same as the index of the chosen option in itemInfos.
     */
    private String  remind;
    @BindView(R.id.rl_time)
    RelativeLayout      rlTime;
    @BindView(R.id.iv_moban)
    ImageView           ivMoban;
    @BindView(R.id.rl_sf)
    RelativeLayout      rlSf;
    @BindView(R.id.rl_type)
    RelativeLayout      rlType;
    @BindView(R.id.rl_tip)
    RelativeLayout      rlTip;
    /**
     * Keeps the raw "period" extra unchanged; setContent stores it as conferenceDate on new
     * entries.
     */
    private String  postTime;
    /**
     * Holds the entries passed under the "id" extra; exactly one entry means edit mode, and any
     * other count becomes list.
     */
    private List<TeamListInfo.ResponseInfoBean>     meetingId;
    /**
     * Holds the id of the meeting being edited; when it is non-empty, postHead calls the update
     * endpoint, and deletMeeting uses it as the target.
     */
    private String  newMeetingId;
    private TextView cancel,album, takephoto;
    private PopupWindow imgPop;
    @BindView(R.id.pop_linear)
    LinearLayout    popLinear;
    private View    imgView;
    /**
     * One RecyclerView inside the popup; the mode and remind choices take turns on it by swapping
     * adapters.
     */
    private RecyclerView             recyclerView;
    private CreatPrpTypeAdapter      creatPrpTypeAdapter;
    private CreatPrpTipAdapter       creatPrpTipAdapter;
    /**
     * Weekday number from 1 to 7 for the title suffix; any other value adds no suffix.
     */
    private int ji                 = 0;
    /**
     * Entries per meeting type; setContent writes the form into it, and initContent reads the
     * entry whose meetingType equals type.
     */
    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    /**
     * hours and mins come from the time picker or a loaded time; mins is zero-padded and hours is
     * not, e.g. "9" and "05".
     */
    private String hours;
    private String mins;
    /**
     * mFormatter gives the month-day display text; mFormatter1 gives the date part that postHead
     * joins with hours and mins.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("MM月dd日");
    private SimpleDateFormat mFormatter1 = new SimpleDateFormat("yyyy-MM-dd");
    private AllDateTimeDialogOnlyYMD                dateTimeDialogOnlyYMD;
    /**
     * Epoch-millisecond string of the chosen date, set from the parsed period or from onDateSet.
     */
    private String time;
    /**
     * itemInfos lists the four remind options, whose index is the remind code; tipList lists the
     * two mode options, whose index plus one is the mode code.
     */
    private List<TeamInfo.TeamTarget> itemInfos = new ArrayList<>();
    private List<TeamInfo.TeamTarget> tipList   = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_meetingdetails);
        ButterKnife.bind(this);
        // initView must run first, so that initImgPopView fills in default remind and meetingMode
        // values only when initView left them empty.
        initView();
        initImgPopView();
    }

    @Override
    protected void initView()
    {
        super.initView();
        type = getIntent().getStringExtra("type");
        period = getIntent().getStringExtra("period");
        number = getIntent().getStringExtra("number");
        userid = getIntent().getStringExtra("userid");
        ji = getIntent().getIntExtra("ji", 0);
        meetingId = (List<TeamListInfo.ResponseInfoBean>) getIntent().getSerializableExtra("id");
        newMeetingId = getIntent().getStringExtra("meetingId");

        if (period!= null)
        {
            // A non-empty period shorter than two characters is swapped for TimeUtil.getTime()
            // before parsing.
            if (!TextUtils.isEmpty(period) && period.length() < 2)
            {
                period = TimeUtil.getTime();
            }
            // Reads the extra again, so postTime keeps the raw value even when the line above
            // replaced period.
            postTime = getIntent().getStringExtra("period");

            Date d = null;
            try {
                d = TimeUtil.ConverToDate(period);
            } catch (Exception e) {
                e.printStackTrace();
            }

            SimpleDateFormat aa = new SimpleDateFormat("MM月dd日");
            // Keeps the date in milliseconds for postHead, which later joins it with the picked
            // hour and minute.
            time = d.getTime()+"";
            period = aa.format(d);
            // tvTime gets the bare month-day label before the weekday is added; only the title
            // gets the suffix.
            tvTime.setText(period);
            // For example, ji 3 turns a label "03月05日" into "03月05日  星期三" for the title.
            if (ji == 1)
            {
                period += "  星期一";
            }
            else if (ji == 2)
            {
                period += "  星期二";
            }
            else if (ji == 3)
            {
                period += "  星期三";
            }
            else if (ji == 4)
            {
                period += "  星期四";
            }
            else if (ji == 5)
            {
                period += "  星期五";
            }
            else if (ji == 6)
            {
                period += "  星期六";
            }
            else if (ji == 7)
            {
                period += "  星期日";

            }
            title.setText(period);
        }
            // && binds tighter than ||. The form is read-only when userid is non-empty and equals
            // the stored account, or when the stored identity is "TSR". Read-only mode disables
            // every input and hides the template button; otherwise the save button is labelled and
            // shown.
            if (!TextUtils.isEmpty(userid) && userid.equals(MyApplication.spUtil.get("account")) || !TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TSR"))
            {
              etTitle.setEnabled(false);
              editText.setEnabled(false);
              rlSf.setEnabled(false);
              rlTip.setEnabled(false);
              rlType.setEnabled(false);
              tvTimeSf.setEnabled(false);
              ivMoban.setVisibility(View.GONE);
            }else
            {
                tvComplete.setText("保存");
                tvComplete.setVisibility(View.VISIBLE);
            }

        if (TextUtils.isEmpty(type))
        {

        }
        else
        {
            // A type passed in highlights its button and disables the other two, so the type can't
            // be switched on this screen.
            if (type.equals("2"))
            {
                tvWuHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                tvWuHui.setTextColor(context.getResources().getColor(R.color.white));
                tvZaoHui.setEnabled(false);
                tvXiHui.setEnabled(false);
            }
            else if (type.equals("3"))
            {
                tvXiHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                tvXiHui.setTextColor(context.getResources().getColor(R.color.white));
                tvZaoHui.setEnabled(false);
                tvWuHui.setEnabled(false);
            }
            else if (type.equals("1"))
            {
                tvZaoHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                tvZaoHui.setTextColor(context.getResources().getColor(R.color.white));
                tvXiHui.setEnabled(false);
                tvWuHui.setEnabled(false);
            }
        }
        if (MyApplication.spUtil.get("identity").equals("CCM") || MyApplication.spUtil.get("identity").equals("isSuperCCM"))
        {
            tvComplete.setVisibility(View.GONE);
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current character count of the content field after each
                // edit.
                tvTvSize.setText(s.length() + "");
            }
        });

        if (!TextUtils.isEmpty(newMeetingId))
        {
            // The lookup is asynchronous; its callback fills list and the form later, after
            // initView has returned.
            getInfo(newMeetingId);
        }
        if (meetingId != null)
        {
            // One entry means edit mode: the form is filled straight from it, newMeetingId is
            // taken from it, and the delete button appears. Any other count (zero or several)
            // becomes list, and initContent picks the entry for the current type.
            if (meetingId.size()==1)
            {
                TeamListInfo.ResponseInfoBean responseInfoBean = meetingId.get(0);
                if (!TextUtils.isEmpty(responseInfoBean.meetingTime))
                {
                    meetingTime = responseInfoBean.meetingTime;
                    tvTime.setText(TimeUtil.getTimeByMD(Long.valueOf(meetingTime)));
                    tvTimeSf.setText(TimeUtil.getTimeByMMDDmaohao(Long.valueOf(meetingTime)));

                   // Splitting the formatted time on ":" gives the hour and minute, which assumes
                   // the text has a colon between them.
                   String []  strs =  tvTimeSf.getText().toString().split(":");
                    hours = strs[0];
                    mins = strs[1];
                    LogUtil.i("strs===="+tvTimeSf.getText().toString()+"hour="+hours+"mins=="+mins);
                }
                meetingMode = responseInfoBean.meetingMode;
                // A null mode or any value other than "1" shows the offline label.
                if (meetingMode != null && meetingMode.equals("1"))
                {
                    tvMeetingType.setText("在线聊天");
                }
                else
                {
                    tvMeetingType.setText("线下会议");
                }
                if (!TextUtils.isEmpty(responseInfoBean.title))
                {
                    etTitle.setText(responseInfoBean.title);
                }
                if (!TextUtils.isEmpty(responseInfoBean.meetingContent))
                {
                    editText.setText(responseInfoBean.meetingContent);
                }

                if (!TextUtils.isEmpty(responseInfoBean.remind))
                {
                    remind = responseInfoBean.remind;
                    // Codes 0 to 3 map to no reminder, 15, 30 and 60 minutes before; any other
                    // code leaves the label as it was.
                    if (responseInfoBean.remind.equals("0"))
                    {
                        tvMeetingTip.setText("不提醒");
                    }
                    else if (responseInfoBean.remind.equals("1"))
                    {
                        tvMeetingTip.setText("提前15分钟");
                    }
                    else if (responseInfoBean.remind.equals("2"))
                    {
                        tvMeetingTip.setText("提前30分钟 ");
                    }
                    else if (responseInfoBean.remind.equals("3"))
                    {
                        tvMeetingTip.setText("提前1小时");
                    }
                }
                newMeetingId = responseInfoBean.id;
                tvComplete2.setVisibility(View.VISIBLE);
                tvComplete2.setText("删除");
            }
            else
            {
                list = meetingId;
                initContent();
            }

        }
        // Passes this activity as the listener, so picked dates arrive in onDateSet.
        dateTimeDialogOnlyYMD = new AllDateTimeDialogOnlyYMD(MeetingDetailsActivity.this,MeetingDetailsActivity.this,true,true,false);

    }
    /**
     * Formats an epoch-millisecond string as a full year-month-day label; Long.valueOf throws
     * NumberFormatException for non-numeric input.
     */
    public static String times(String time)
    {
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy年MM月dd日");
        Long sd = Long.valueOf(time);
        String st = timeFormat.format(new Date(sd));
        return st;
    }

    /**
     * Also handles the popup's cancel view, which initImgPopView registers by hand because it
     * isn't in the bound layout.
     */
    @OnClick({R.id.title_back, R.id.tv_zaohui, R.id.tv_wuhui, R.id.tv_xihui, R.id.title_complete, R.id.title_complete2, R.id.rl_type, R.id.pop_img_cancel,R.id.rl_tip, R.id.meeting_tim_sf,R.id.rl_sf,R.id.iv_moban})
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_zaohui:
                // setContent must run before type changes, so the current form is stored under the
                // old type. initContent then loads or clears the form for the new type; swapping
                // the order would store the edits under the wrong type.
                setContent();
                tvZaoHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                tvZaoHui.setTextColor(context.getResources().getColor(R.color.white));
                tvXiHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray_50_hui));
                tvXiHui.setTextColor(context.getResources().getColor(R.color.clockin_text));
                tvWuHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray_50_hui));
                tvWuHui.setTextColor(context.getResources().getColor(R.color.clockin_text));
                type = "1";
                initContent();

                break;
            case R.id.tv_wuhui:
                setContent();
                tvWuHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                tvWuHui.setTextColor(context.getResources().getColor(R.color.white));
                tvXiHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray_50_hui));
                tvXiHui.setTextColor(context.getResources().getColor(R.color.clockin_text));
                tvZaoHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray_50_hui));
                tvZaoHui.setTextColor(context.getResources().getColor(R.color.clockin_text));
                type = "2";
                initContent();
                break;
            case R.id.tv_xihui:
                setContent();
                tvXiHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                tvXiHui.setTextColor(context.getResources().getColor(R.color.white));
                tvWuHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray_50_hui));
                tvWuHui.setTextColor(context.getResources().getColor(R.color.clockin_text));
                tvZaoHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray_50_hui));
                tvZaoHui.setTextColor(context.getResources().getColor(R.color.clockin_text));
                type = "3";
                initContent();

                break;
            case R.id.rl_type:
                // Both popups share one RecyclerView, so the mode adapter is set on it before the
                // popup is shown.
                recyclerView.setAdapter(creatPrpTypeAdapter);
                imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
                break;
            case R.id.rl_tip:
                recyclerView.setAdapter(creatPrpTipAdapter);
                imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
                break;
            case R.id.title_back:
                this.finish();
                break;
            case R.id.title_complete:
                // The checks run in this order: mode, remind, title, content, type. Only the first
                // missing item shows a toast, and postHead runs only when all are present. Mode
                // and remind get defaults in initImgPopView, but initContent can overwrite them
                // with empty values from a loaded entry.
                if (!TextUtils.isEmpty(meetingMode))
                {
                    if (!TextUtils.isEmpty(remind))
                    {
                        if (!TextUtils.isEmpty(etTitle.getText().toString()))
                        {
                            if (!TextUtils.isEmpty(editText.getText().toString()))
                            {
                                if (!TextUtils.isEmpty(type))
                                {
                                    postHead();
                                }
                                else
                                {
                                    ToastUtil.showCompletedToast(context, "请选择会议类型");
                                }
                            }
                            else
                            {
                                ToastUtil.showCompletedToast(context, "请填写会议内容");
                            }
                        }
                        else
                        {
                            ToastUtil.showCompletedToast(context, "请填写会议标题");
                        }
                    }
                    else
                    {
                        ToastUtil.showCompletedToast(context, "请选择会议提醒");
                    }
                }
                else
                {
                    ToastUtil.showCompletedToast(context, "请选择会议方式");
                }

                break;
            case R.id.title_complete2:
                // Only the positive button deletes; the negative button's empty handler just lets
                // the dialog close.
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("确定要删除吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deletMeeting();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .create();
                dialog.show();
                break;
            case R.id.pop_img_cancel:
                PopupWindowUtil.dismiss(context, imgPop, popLinear);

                break;
            case R.id.meeting_tim_sf:
            case R.id.rl_sf:
                // The listener fires on each change, so hours and mins track the wheel. For
                // example, 9:05 sets hours "9", mins "05" and the label "9:05".
                new AlertPickerSingleTime.Builder(this)
                        .setTimePickVivb(true).setCancelable(true).setOnTimeSelectListener(new TimePicker.OnTimeChangedListener(){
                            @Override
                            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                                hours = hourOfDay+"";
                                if (minute < 10)
                                {
                                    mins = ("0"+minute);
                                }
                                else
                                {
                                    mins =  minute +"";
                                }
                                tvTimeSf.setText(hourOfDay + ":" + mins);

                            }
                        }).show();


                break;
            case R.id.iv_moban:
                // The template screen returns its pick through onActivityResult, which expects
                // request and result codes of 1.
                MeetingTemplateActivity.startIntent(context);
                break;
        }
    }

    /**
     * Builds the extras that initView reads; the context must be an Activity because of the cast.
     * No "meetingId" extra is set here, so this path relies on the passed list.
     */
    public static void startIntent(Context context, String type, String period, String number, String userid,int ji,List<TeamListInfo.ResponseInfoBean> meetingId) {
        Intent i = new Intent(context,MeetingDetailsActivity.class);
        i.putExtra("type",type);
        i.putExtra("period",period);
        i.putExtra("number",number);
        i.putExtra("userid",userid);
        i.putExtra("ji",ji);
        i.putExtra("id",(Serializable)meetingId);
        ((Activity) context).startActivity(i);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the request and result codes match and are 1 with data present, then
        // copies the template's title and content into the form.
        if (requestCode == resultCode)
        {
            if (requestCode ==1 && data != null)
            {
                TeamListInfo.Type type = (TeamListInfo.Type) data.getSerializableExtra("info");
                etTitle.setText(type.title);
                editText.setText(type.content);
            }
        }
    }

    public void postHead(){
        final Map<String, String> map = new HashMap<String, String>();
        // Sends the passed userid when there is one, otherwise the account stored in spUtil;
        // getInfo and deletMeeting do the same.
        if (!TextUtils.isEmpty(userid))
        {
            map.put("userId",userid);
        }else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        map.put("remind",remind);
        map.put("meetingMode",meetingMode);
        map.put("meetingType", type);
        map.put("meetingContent", editText.getText().toString());
        map.put("title", etTitle.getText().toString());
        String url  ;
        // A known meeting id turns the request into an update and adds the id; without one the
        // same fields create a meeting.
        if (!TextUtils.isEmpty(newMeetingId))
        {
            map.put("id",newMeetingId);
            url =  "http://service.example:8001/gx/meeting/updateMeeting";
        }else
        {
            url = "http://service.example:8001/gx/meeting/addMeeting";
        }
        // With a date and an hour, the request time is built as mFormatter1's "yyyy-MM-dd", two
        // spaces, then hours:mins, e.g. "<date>  9:05", and parsed to milliseconds. If parsing
        // throws, dateStr keeps the date-only milliseconds in time. Without both values, the
        // loaded meetingTime is sent instead.
        if (!TextUtils.isEmpty(time) && !TextUtils.isEmpty(hours))
        {
            String dateStr = time;
            try {
                String dateTimeStr = mFormatter1.format(Long.valueOf(time))+"  "+ hours+":"+ mins;
                Date parse1 = TimeUtil.ConverToDateYMDHM(dateTimeStr);
                dateStr = parse1.getTime()+"";
            } catch (Exception e) {
                e.printStackTrace();
            }

            map.put("meetingTime",dateStr);
        }
        else
        {
            map.put("meetingTime",meetingTime);
        }
        // The map goes through Gson and then into a JSONObject, because VolleyUtil.postJsonLis
        // takes a JSONObject body.
        Gson gson = new Gson();
        String s = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,url,
                myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {

                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        Gson gson = new Gson();
                        TeamListInfo info = gson.fromJson(json.toString(), TeamListInfo.class);
                        // Code "0" means success. The "ref_meeting" broadcast lets any registered
                        // receiver reload its meetings before this screen closes; any other code
                        // shows the server's errorMessage.
                        if (info.code.equals("0"))
                        {
                            Intent intent = new Intent();
                            intent.setAction("ref_meeting");
                            sendBroadcast(intent);
                            finish();
                        }else
                        {
                            ToastUtil.showCompletedToast(context,info.errorMessage);
                        }
                    }
                });
    }
    /**
     * Fetches one meeting by id. The reply is parsed as a ResponseInfoBean whose nested response
     * holds the meeting.
     */
    public void getInfo(String id1){
        final Map<String, String> map = new HashMap<String, String>();
        if (!TextUtils.isEmpty(userid))
        {
            map.put("userId",userid);
        }else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }

        map.put("meetingId",id1);
        Gson gson = new Gson();
        String s = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,"http://service.example:8001/gx/meeting/queryMeetingDetail",
                myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {

                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        Gson gson = new Gson();
                        TeamListInfo.ResponseInfoBean info = gson.fromJson(json.toString(), TeamListInfo.ResponseInfoBean.class);
                        // On code "0" the fetched meeting is appended to list and becomes the
                        // current type and id. Its type button is locked as in initView, and
                        // initContent then fills the form from list. Any other code is silently
                        // ignored.
                        if (info.code.equals("0"))
                        {
                            list.add(info.response);
                            type = info.response.meetingType;
                            newMeetingId = info.response.id;
                        if (!TextUtils.isEmpty(type))
                        {
                            if (type.equals("2"))
                            {
                                tvWuHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                                tvWuHui.setTextColor(context.getResources().getColor(R.color.white));
                                tvZaoHui.setEnabled(false);
                                tvXiHui.setEnabled(false);
                            }
                            else if (type.equals("3"))
                            {
                                tvXiHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                                tvXiHui.setTextColor(context.getResources().getColor(R.color.white));
                                tvZaoHui.setEnabled(false);
                                tvWuHui.setEnabled(false);
                            }
                            else if (type.equals("1"))
                            {
                                tvZaoHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                                tvZaoHui.setTextColor(context.getResources().getColor(R.color.white));
                                tvXiHui.setEnabled(false);
                                tvWuHui.setEnabled(false);
                            }
                        }
                            tvComplete2.setVisibility(View.VISIBLE);
                            tvComplete2.setText("删除");
                            initContent();
                        }
                    }
                });
    }
    /**
     * Asks the server to delete the meeting in newMeetingId; success handling matches postHead.
     */
    public void deletMeeting(){
        final Map<String, String> map = new HashMap<String, String>();
        if (!TextUtils.isEmpty(userid))
        {
            map.put("userId",userid);
        }else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        map.put("meetingId",newMeetingId);
        Gson gson = new Gson();
        String s = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,"http://service.example:8001/gx/meeting/delMeeting",
                myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {

                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        Gson gson = new Gson();
                        TeamListInfo info = gson.fromJson(json.toString(), TeamListInfo.class);
                        if (info.code.equals("0"))
                        {
                            Intent intent = new Intent();
                            intent.setAction("ref_meeting");
                            sendBroadcast(intent);
                            finish();
                        }else
                        {
                            ToastUtil.showCompletedToast(context,info.errorMessage);
                        }
                    }
                });
    }

    private void setContent() {
        // Nothing is stored while the title is blank after trimming, so switching type with an
        // empty title drops the typed content.
        if (!TextUtils.isEmpty(etTitle.getText().toString().trim()))
        {
            boolean isType = false;
            for (int i = 0; i < list.size(); i++) {

                // The first entry with the current type is updated in place: title, and the
                // content copied into both meetingRecord and meetingContent.
                if (list.get(i).meetingType != null && list.get(i).meetingType.equals(type)) {
                    list.get(i).title = etTitle.getText().toString();
                    list.get(i).meetingRecord = editText.getText().toString();
                    list.get(i).meetingContent = editText.getText().toString();
                  isType = true;
                    break;
                }
            }
            // With no entry for this type yet, a new bean is added with the stored account, the
            // raw postTime, and the time label as conferenceDateTime.
            if (!isType) {
                TeamListInfo.ResponseInfoBean bean = new TeamListInfo.ResponseInfoBean();
                bean.type = type;
                bean.title = etTitle.getText().toString();
                bean.userId = MyApplication.spUtil.get("account");
                bean.conferenceDate = postTime;
                bean.conferenceDateTime = tvTimeSf.getText().toString();
                bean.meetingType = type;
                bean.meetingRecord = editText.getText().toString();
                bean.meetingContent = editText.getText().toString();
                list.add(bean);
            }
        }

    }

    /**
     * Loads the list entry matching type into the fields and labels; with no match it resets the
     * time to now and may clear the form.
     */
    private void initContent() {
        // Formats times as "HH:mm" in the device time zone.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        boolean isType = false;
        if (list != null && list.size() >0)
        {
            for (int i = 0; i < list.size(); i++)
            {

                // The loop doesn't break, so when several entries share a type, the last one's
                // values are the ones left in the form.
                if (list.get(i).meetingType != null && list.get(i).meetingType.equals(type)) {
                    isType = true;
                    id = list.get(i).id;
                    content = list.get(i).meetingContent;
                    meetingMode = list.get(i).meetingMode;

                    if (!TextUtils.isEmpty(content))
                    {
                        editText.setText(content);
                    }
                    if (!TextUtils.isEmpty(list.get(i).title))
                    {
                        etTitle.setText(list.get(i).title);
                    }
                    if (!TextUtils.isEmpty(list.get(i).meetingTime))
                    {
                        meetingTime = list.get(i).meetingTime;
                        tvTime.setText(TimeUtil.getTimeByMD(Long.valueOf(meetingTime)));
                        tvTimeSf.setText(format.format(Long.valueOf(list.get(i).meetingTime)));
                        String []str = format.format(Long.valueOf(list.get(i).meetingTime)).split(":");
                        hours = str[0];
                        mins = str[1];
                    }

                        // Copied even when empty, which can undo the "0" default from
                        // initImgPopView; the label below changes only for a non-empty code.
                        remind = list.get(i).remind;

                    if (list.get(i).meetingMode != null && list.get(i).meetingMode.equals("1"))
                    {
                       meetingMode = list.get(i).meetingMode;
                        tvMeetingType.setText("在线聊天");
                    }
                    else
                    {
                        tvMeetingType.setText("线下会议");
                    }
                    if (!TextUtils.isEmpty(list.get(i).remind))
                    {
                        remind = list.get(i).remind;
                        if (list.get(i).remind.equals("0"))
                        {
                            tvMeetingTip.setText("不提醒");
                        }
                        else if (list.get(i).remind.equals("1"))
                        {
                            tvMeetingTip.setText("提前15分钟");
                        }
                        else if (list.get(i).remind.equals("2"))
                        {
                            tvMeetingTip.setText("提前30分钟 ");
                        }
                        else if (list.get(i).remind.equals("3"))
                        {
                            tvMeetingTip.setText("提前1小时");
                        }
                    }
                    // Edits to a matched entry go to the update endpoint under its id.
                    newMeetingId = list.get(i).id;
                }

            }
        }

        // With no entry for this type, the time is reset to now, e.g. 14:07 gives hours "14" and
        // mins "07". When list has more than one entry, the fields and newMeetingId are also
        // cleared, so saving creates a new meeting.
        if (!isType)
        {
            if (list != null && list.size()>1)
            {
                editText.setText("");
                etTitle.setText("");
                newMeetingId = "";
            }
            tvTimeSf.setText(format.format(new Date()));
            String []str = tvTimeSf.getText().toString().split(":");
            hours = str[0];
            mins = str[1];
        }
    }

    @Override
    public void onDateSet(Date date) {
        try {
            // Stores the picked date in milliseconds; postHead joins it with hours and mins.
            time = date.getTime() + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvTime.setText(mFormatter.format(date));

    }
    /**
     * 选择会议方式和提醒的PopupWindow
     */
    private void initImgPopView() {
        // Reuses a shared popup layout with its two extra buttons hidden. The mode and remind
        // options go into separate adapters on one RecyclerView.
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

        TeamInfo.TeamTarget teamTarget = new TeamInfo.TeamTarget();
        // Defaults apply only when initView left the value empty. The first option in each list
        // starts checked whatever code was loaded.
        if (TextUtils.isEmpty(remind))
        {
            remind = "0";
        }
        teamTarget.name = "不提醒";
        teamTarget.isCheck = true;
        itemInfos.add(teamTarget);
        TeamInfo.TeamTarget teamTarget1 = new TeamInfo.TeamTarget();
        teamTarget1.name = "提前15分钟 ";
        teamTarget1.isCheck = false;
        itemInfos.add(teamTarget1);
        TeamInfo.TeamTarget teamTarget2 = new TeamInfo.TeamTarget();
        teamTarget2.name = "提前30分钟 ";
        teamTarget2.isCheck = false;
        itemInfos.add(teamTarget2);
        TeamInfo.TeamTarget teamTarget3 = new TeamInfo.TeamTarget();
        teamTarget3.name = "提前1小时";
        teamTarget3.isCheck = false;
        itemInfos.add(teamTarget3);
        TeamInfo.TeamTarget teamTarget4 = new TeamInfo.TeamTarget();
        if (TextUtils.isEmpty(meetingMode))
        {
            meetingMode = "1";
        }
        teamTarget4.name = "在线聊天";
        teamTarget4.isCheck = true;
        tipList.add(teamTarget4);
        TeamInfo.TeamTarget teamTarget5 = new TeamInfo.TeamTarget();
        teamTarget5.name = "线下会议 ";
        teamTarget5.isCheck = false;
        tipList.add(teamTarget5);

        // The tip adapter shows the four remind options and the type adapter shows the two mode
        // options.
        creatPrpTipAdapter.refresh(itemInfos);
        creatPrpTypeAdapter.refresh(tipList);
        creatPrpTypeAdapter.setOnItemClickListener(this);
        creatPrpTipAdapter.setOnItemClickListener(this);
        cancel.setOnClickListener(this);

    }
    @Override
    public void onItemClick(int position) {
            // Handles the remind list: the position becomes the code, e.g. position 2 gives remind
            // "2", the 30-minute option. Only the clicked option stays checked, its name becomes
            // the label, and the popup closes.
            remind = position+"";
            for (int i = 0; i < itemInfos.size(); i++)
            {
                itemInfos.get(i).isCheck =  false;
            }
             itemInfos.get(position).isCheck =  true;
             tvMeetingTip.setText(itemInfos.get(position).name);
            creatPrpTipAdapter.notifyDataSetChanged();
            PopupWindowUtil.dismiss(context, imgPop, popLinear);
    }

    @Override
    public void onItemClick1(int position) {
        // Handles the mode list: the position plus one becomes the code, so position 0 gives "1"
        // (online chat) and position 1 gives "2" (offline).
        meetingMode = (position+1)+"";
        for (int i = 0; i < tipList.size(); i++)
        {
            tipList.get(i).isCheck =  false;
        }
        tipList.get(position).isCheck =  true;
        tvMeetingType.setText(tipList.get(position).name);
        creatPrpTypeAdapter.notifyDataSetChanged();
        PopupWindowUtil.dismiss(context, imgPop, popLinear);
    }
}
