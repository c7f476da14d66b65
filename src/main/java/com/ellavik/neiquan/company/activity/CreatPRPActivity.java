/*
 * Creates a new PRP plan or edits an existing one, depending on whether an id extra is present.
 * initView reads the extras and, in edit mode, fills the title, time, type and reminder labels.
 * initImgPopView then builds one popup whose list is switched between the type options and the
 * reminder options before each showing. Picking a date, a type or a reminder updates the time,
 * type and remind fields that postSave sends to the add or update endpoint. A save answered with
 * code "0" returns result 4 to the caller and closes the screen.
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
import android.view.View;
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
import com.ellavik.neiquan.company.adapter.CreatPrpTipAdapter;
import com.ellavik.neiquan.company.adapter.CreatPrpTypeAdapter;
import com.ellavik.neiquan.company.customview.AllNumberPickerDialogOnlyTimeMinYMD;
import com.ellavik.neiquan.company.customview.ContainsEmojiEditText;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.UserBean;
import com.ellavik.neiquan.company.util.LogUtil;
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

public class CreatPRPActivity extends BaseActivity implements AllNumberPickerDialogOnlyTimeMinYMD.MyOnDateSetListener, View.OnClickListener,
        CreatPrpTypeAdapter.OnItemClickListener, CreatPrpTipAdapter.OnItemClickListener{

    private Context context = this;
    private String time;
    /**
     * Overwritten from the intent in initView and, for a new plan, reset to "1" in initImgPopView.
     */
    private String type = "1";//类型(1在线聊天 2绩效面谈)
    /**
     * Overwritten from the intent in initView and, for a new plan, reset to "0" in initImgPopView.
     */
    private String remind = "0";//提醒设置(0不提醒，1提前15分钟，2提前30分钟，3提前1小时)
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_title)
    ContainsEmojiEditText etTitle;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_type)
    TextView tvType;
    private AllNumberPickerDialogOnlyTimeMinYMD dateTimeDialogOnlyYMD;
    /**
     * Formats only the date part; onDateSet appends the hours and minutes separately.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    private String strTitle;
    private PopupWindow imgPop;
    private TextView cancel;
    private View imgView;
    private TextView album,takephoto;
    private RecyclerView recyclerView;
    /**
     * Holds the four reminder options that are fed to creatPrpTipAdapter; their positions 0 to 3
     * double as remind codes.
     */
    private List<TeamInfo.TeamTarget> itemInfos = new ArrayList<>();
    /**
     * Holds the two type options that are fed to creatPrpTypeAdapter; each position plus one gives
     * the type code.
     */
    private List<TeamInfo.TeamTarget> tipList = new ArrayList<>();
    private CreatPrpTypeAdapter creatPrpTypeAdapter;
    private CreatPrpTipAdapter creatPrpTipAdapter;
    private String userid;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_creatprp);
        ButterKnife.bind(this);
        initView();
        // Must run after initView, because it checks the id read there to decide whether to reset
        // type and remind.
        initImgPopView();
    }

    @Override
    protected void initView() {
        super.initView();
        time = getIntent().getStringExtra("time");

        type = getIntent().getStringExtra("type");
        strTitle = getIntent().getStringExtra("title");
        remind = getIntent().getStringExtra("remind");
        id = getIntent().getStringExtra("id");
        userid = getIntent().getStringExtra("userid");

        title.setText("新建PRP计划");
        complete.setText("保存");
        complete.setVisibility(View.VISIBLE);
        // A non-empty id means editing, so the labels are filled from the extras; for a new plan
        // they keep the layout's defaults.
        if (!TextUtils.isEmpty(id)){
            etTitle.setText(strTitle);//标题
            if (!TextUtils.isEmpty(time)){
                // time carries epoch milliseconds as a string, and a non-numeric value throws
                // here.
                tvTime.setText(TimeUtil.getTimeByymdHM(Long.valueOf(time)));//时间
            }
            // Any type other than "1", including null, is shown as a performance interview.
            if (type != null && type.equals("1")){
                tvType.setText("在线聊天");
            }else {
                tvType.setText("绩效面谈");
            }
            // A remind value outside "0" to "3" leaves the label untouched.
            if (!TextUtils.isEmpty(remind)){
                if (remind.equals("0")){
                    tvTip.setText("不提醒");
                }else if (remind.equals("1")){
                    tvTip.setText("提前15分钟");
                }else if (remind.equals("2")){
                    tvTip.setText("提前30分钟 ");
                }else if (remind.equals("3")){
                    tvTip.setText("提前1小时");
                }
            }


        }

        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Only recolours the save button; an empty title does not block saving.
                if (!TextUtils.isEmpty(s.toString())) {
                    complete.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    complete.setTextColor(context.getResources().getColor(R.color.text_hui));
                }
            }
        });

        dateTimeDialogOnlyYMD = new AllNumberPickerDialogOnlyTimeMinYMD(CreatPRPActivity.this,this,
                true, true,true);
    }

    @OnClick({R.id.title_back,R.id.title_complete,R.id.rl_time,R.id.rl_type,R.id.rl_tip})
    @Override
    public void onClick(View view) {
        List<String> strings = new ArrayList<>();
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete://保存
                // Saves only when Util.isFastClick2 returns true. Both branches call postSave,
                // which picks add or update from id on its own.
                if (Util.isFastClick2()) {
                    if (!TextUtils.isEmpty(id)){
                        postSave();
                    }else {
                        postSave();
                    }
                }
                break;
            case R.id.rl_type://选择类型
                // The same popup view serves both choices, and its adapter is swapped before the
                // popup is shown.
                recyclerView.setAdapter(creatPrpTypeAdapter);
                imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
                break;
            case R.id.rl_time://选择时间

                // The picker reports the chosen date back through onDateSet.
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            case R.id.rl_tip://提醒时间
                recyclerView.setAdapter(creatPrpTipAdapter);
                imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
                break;
            // The cancel button lives in the popup, so it reaches onClick through
            // setOnClickListener(this) in initImgPopView rather than through the annotation.
            case R.id.pop_img_cancel:
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
        }
    }

    /**
     * Uses request code 1, and the context must be an Activity or the cast throws. The caller
     * receives result 4 after a successful save.
     */
    public static void startIntent(Context context,String userid,String time,String type,String title,String remind,String id) {
        Intent intent = new Intent(context, CreatPRPActivity.class);
        intent.putExtra("time",time)
                .putExtra("type",type)
        .putExtra("title",title)
        .putExtra("remind",remind)
                .putExtra("userid", userid)
        .putExtra("id",id);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * 保存编辑
     */
    public void postSave() {
        String url = "";
        Map<String, Object> map = new HashMap<>();
        // userId is the logged-in account, and tsrUserId is the userid extra.
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("tsrUserId", userid);
        map.put("time", time);
        // An empty or null type falls back to "1".
        if (!TextUtils.isEmpty(type))
            map.put("type", type);
        else
            map.put("type","1");
        map.put("remind", remind);
        map.put("prpTitle", etTitle.getText().toString());

        // An id selects the update endpoint and is sent along; without one, the plan is added as
        // new.
        if(!TextUtils.isEmpty(id)){
            url = "http://prp.example:8001/gx/prp/updatePrp";
            map.put("id", id);
        }else{
            url = "http://prp.example:8001/gx/prp/addPrp";
        }

        String jsonParams = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,url , myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                LogUtil.i("post请求成功" + response);
                UserBean answers = new Gson().fromJson(response.toString(), UserBean.class);
                // Any other code keeps the screen open and shows no message.
                if (answers.code.equals("0")) {
                    ToastUtil.showTest(context,"保存成功");
                    setResult(4);
                    finish();
                    complete.setEnabled(true);
                }
            }

        });
    }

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
        //提示词
        TeamInfo.TeamTarget teamTarget1 = new TeamInfo.TeamTarget();
        // For a new plan, remind is forced to "0" so it matches the checked first option. When
        // editing, the extra is kept, while the list still marks the first option.
        if (TextUtils.isEmpty(id)){
            remind = "0";
        }
        teamTarget1.name = "不提醒";
        teamTarget1.isCheck = true;
        itemInfos.add(teamTarget1);

        TeamInfo.TeamTarget teamTarget2 = new TeamInfo.TeamTarget();
        teamTarget2.name = "提前15分钟 ";
        teamTarget2.isCheck = false;
        itemInfos.add(teamTarget2);

        TeamInfo.TeamTarget teamTarget3 = new TeamInfo.TeamTarget();
        teamTarget3.name = "提前30分钟 ";
        teamTarget3.isCheck = false;
        itemInfos.add(teamTarget3);

        TeamInfo.TeamTarget teamTarget4 = new TeamInfo.TeamTarget();
        teamTarget4.name = "提前1小时";
        teamTarget4.isCheck = false;
        itemInfos.add(teamTarget4);

        //类型
        TeamInfo.TeamTarget teamTarget5 = new TeamInfo.TeamTarget();
        // For a new plan, type is forced to "1" so it matches the checked first option.
        if (TextUtils.isEmpty(id)){
            type = "1";
        }
        teamTarget5.name = "在线聊天";
        teamTarget5.isCheck = true;
        tipList.add(teamTarget5);

        TeamInfo.TeamTarget teamTarget6 = new TeamInfo.TeamTarget();
        teamTarget6.name = "绩效面谈 ";
        teamTarget6.isCheck = false;
        tipList.add(teamTarget6);


        creatPrpTipAdapter.refresh(itemInfos);
        creatPrpTypeAdapter.refresh(tipList);
        creatPrpTypeAdapter.setOnItemClickListener(this);
        creatPrpTipAdapter.setOnItemClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onDateSet(Date date, int mHour, int mMinute) {
        // If the parse below throws, time stays at the picked date's own milliseconds.
        time = date.getTime() + "";
        String mHour_s,mMinute_s;

        if (mHour < 10){
            mHour_s = "0"+mHour;
        }else {
            mHour_s = "" + mHour;
        }

        if (mMinute < 10){
            mMinute_s = "0"+mMinute;
        }else {
            mMinute_s = "" + mMinute;
        }


        try {
            // The parsed string uses unpadded numbers while the label uses padded ones: 9 h 5 min
            // is parsed as "9:5" and shown as "09:05".
            time = TimeUtil.ConverToDateYMDHM(mFormatter.format(date)+"  "+mHour+":"+mMinute).getTime()+"";
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvTime.setText(mFormatter.format(date)+"  "+mHour_s+":"+mMinute_s);
    }

    @Override
    public void onItemClick1(int position) {
        // Position 0 gives type "1" and position 1 gives "2", matching the order in which tipList
        // was filled.
        type = (position+1)+"";
        // Unchecks every option and then checks the chosen one, so exactly one stays marked.
        for (int i = 0;i < tipList.size();i++){
            tipList.get(i).isCheck = false;
        }
        tipList.get(position).isCheck = true;
        tvType.setText(tipList.get(position).name);
        creatPrpTypeAdapter.notifyDataSetChanged();
        PopupWindowUtil.dismiss(context, imgPop, popLinear);
    }

    @Override
    public void onItemClick(int position) {
        // The position is the remind code itself, from 0 for no reminder up to 3 for one hour
        // ahead.
        remind = position+"";
        for (int i = 0;i < itemInfos.size();i++){
            itemInfos.get(i).isCheck = false;
        }
        itemInfos.get(position).isCheck = true;
        tvTip.setText(itemInfos.get(position).name);
        creatPrpTipAdapter.notifyDataSetChanged();
        PopupWindowUtil.dismiss(context, imgPop, popLinear);
    }
}
