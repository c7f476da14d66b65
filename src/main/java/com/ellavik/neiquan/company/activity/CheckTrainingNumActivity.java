/*
 * Shows how many times one user has done each kind of training in a chosen time range, plus a
 * total. onCreate reads the range code and an optional user id from the launching Intent, and
 * initView sends the first request and wires the RadioGroup. Each later radio change stores a new
 * code in type and calls getNum again. getNum posts the range code and user id as JSON, then fills
 * seven per-category TextViews and adds their values into the total view.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe: 查看训练次数
 * FileName: CheckTrainingNumActivity
 */

public class CheckTrainingNumActivity extends BaseActivity{
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_topicnum)
    TextView tvTopicNum;//话术
    @BindView(R.id.tv_recordnum)
    TextView tvRecordNum;//录音
    @BindView(R.id.tv_topicrectitationnum)
    TextView tvTopicRectitationNum;//话术背诵
    @BindView(R.id.tv_recordchecknum)
    TextView tvRecordCheckNum;//录音抽查背诵
    @BindView(R.id.tv_improvmentnum)
    TextView tvImprovmentNum;//改进项
    @BindView(R.id.tv_papernum)
    TextView tvPaperNum;//试卷
    @BindView(R.id.tv_studyspeedcnum)
    TextView tvStudySpeedcNum;//学习过速
    @BindView(R.id.tv_znum)
    TextView tvZNum;//总次数
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.radio_thisday)
    RadioButton radioThisDay;
    @BindView(R.id.radio_thisweek)
    RadioButton radioThisWeek;
    @BindView(R.id.radio_thismonth)
    RadioButton radioThisMonth;
    @BindView(R.id.radio_alll)
    RadioButton radioAll;
    @BindView(R.id.radio_yestarday)
    RadioButton radioYestarday;
    /**
     * Range code sent as queryType; the radio mapping below uses "4" today, "1" yesterday, "2"
     * this week, "3" this month and "0" all. It may be null when the Intent carried no "type"
     * extra.
     */
    private String type;
    /**
     * User whose counts are queried; when empty, getNum falls back to the "account" value in
     * MyApplication.spUtil.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_checktrainingnum);
        ButterKnife.bind(this);
        // startIntent stores both extras under these same keys, so the names must stay in step
        // with it.
        type = getIntent().getStringExtra("type");
        userId = getIntent().getStringExtra("userid");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("查看销售职训练");
        // The first request goes out before the listener is attached, so the setChecked calls
        // below only mark the button and do not send a second request.
        getNum();
        // With no range code the RadioGroup keeps its layout visibility and no button is
        // pre-checked. An unknown code shows the group with nothing checked.
        if(!TextUtils.isEmpty(type)){
            radioGroup.setVisibility(View.VISIBLE);
            if (type.equals("4")){
                radioThisDay.setChecked(true);
            }else if (type.equals("2")){
                radioThisWeek.setChecked(true);
            }else if (type.equals("3")){
                radioThisMonth.setChecked(true);
            }else if (type.equals("0")){
                radioAll.setChecked(true);
            }else if (type.equals("1")){
                radioYestarday.setChecked(true);
            }
        }
        // Each branch overwrites the shared type field before calling getNum, because getNum reads
        // the field rather than taking a parameter.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.radio_thisday:
                        type ="4";
                        getNum();
                        break;
                    case R.id.radio_thisweek:
                        type = "2";
                        getNum();
                        break;
                    case R.id.radio_thismonth:
                        type = "3";
                        getNum();
                        break;
                    case R.id.radio_alll:
                        type = "0";
                        getNum();
                        break;
                    case R.id.radio_yestarday:
                        type ="1";
                        getNum();
                        break;
                }
            }
        });
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }


    /**
     * Context must be an Activity because it is cast for startActivity. A non-Activity context
     * throws ClassCastException.
     */
    public static void startIntent(Context context, String type,String userId) {
        Intent intent = new Intent(context, CheckTrainingNumActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("userid",userId);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Builds the request body by serialising a String map with Gson and re-parsing it into a
     * JSONObject. It then posts it through VolleyUtil.postJsonLis and updates the count views in
     * the success callback.
     */
    public void getNum() {
        Map<String, String> params = new HashMap<>();
        params.put("queryType", type);
        // An explicit user id wins; otherwise the logged-in account is queried.
        if (!TextUtils.isEmpty(userId)){
            params.put("userId", userId);
        }else {
            params.put("userId", MyApplication.spUtil.get("account"));
        }
        // The Gson round trip turns the map into the JSONObject form that postJsonLis expects. A
        // parse failure is only printed, and myJsonObject keeps whatever value it held before.
        String jsonString = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8004/jt/training/queryTlTrainingNum", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                TeamInfo info = new Gson().fromJson(json.toString(), TeamInfo.class);
                int zSum;
                // Only code "0" with a non-null response body updates the screen; any other reply
                // leaves the previous numbers shown.
                if (info.code.equals("0")) {
                    if (info.response != null) {
                        TeamInfo.ResponseInfoBean CountTeam = info.response;
                        // Blanks all seven category views first so a category missing from this
                        // reply does not keep the figure from an earlier range. Example: topicNum
                        // "3", recordNum "5", all others empty gives "3次", "5次", five blank views
                        // and a total of 8.
                        zSum =0;
                        tvTopicNum.setText("");
                        tvRecordNum.setText("");
                        tvRecordCheckNum.setText("");
                        tvPaperNum.setText("");
                        tvTopicRectitationNum.setText("");
                        tvImprovmentNum.setText("");
                        tvStudySpeedcNum.setText("");
                        // Each count must be a decimal integer string. An empty field is skipped,
                        // and its view is left blank.
                        if (!TextUtils.isEmpty(CountTeam.topicNum)) {
                            tvTopicNum.setText(CountTeam.topicNum+"次");//话术
                            zSum = zSum + Integer.valueOf(CountTeam.topicNum);
                        }
                        if (!TextUtils.isEmpty(CountTeam.recordNum)) {
                            tvRecordNum.setText(CountTeam.recordNum+"次");//录音
                            zSum = zSum + Integer.valueOf(CountTeam.recordNum);
                        }
                        if (!TextUtils.isEmpty(CountTeam.recordCheckNum)) {
                            tvRecordCheckNum.setText(CountTeam.recordCheckNum+"次");//录音抽查背诵
                            zSum = zSum + Integer.valueOf(CountTeam.recordCheckNum);
                        }
                        if (!TextUtils.isEmpty(CountTeam.paperNum)) {
                            tvPaperNum.setText(CountTeam.paperNum+"次");//试卷
                            zSum = zSum + Integer.valueOf(CountTeam.paperNum);
                        }
                        if (!TextUtils.isEmpty(CountTeam.topicRecitationNum)) {
                            tvTopicRectitationNum.setText(CountTeam.topicRecitationNum+"次");//话术背诵
                            zSum = zSum + Integer.valueOf(CountTeam.topicRecitationNum);
                        }
                        if (!TextUtils.isEmpty(CountTeam.improvementNum)) {
                            tvImprovmentNum.setText(CountTeam.improvementNum+"次");//改进项
                            zSum = zSum + Integer.valueOf(CountTeam.improvementNum);
                        }
                        if (!TextUtils.isEmpty(CountTeam.studySpeedNum)) {
                            tvStudySpeedcNum.setText(CountTeam.studySpeedNum+"次");//学习过速
                            zSum = zSum + Integer.valueOf(CountTeam.studySpeedNum);
                        }
                        // The total is always written, so a reply with every field empty shows
                        // "0次".
                        tvZNum.setText(zSum+"次");
                    }
                }
            }
        });
    }

}
