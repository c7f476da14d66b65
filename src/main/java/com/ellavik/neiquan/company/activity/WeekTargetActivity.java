/*
 * Loads the signed-in user's month target summary and weekly target list from a server, shows
 * them, and posts the weekly list back on submit. initView calls getInfo. On a "0" response code,
 * getInfo fills the summary text views. It then stamps each weekly entry with the stored account
 * and a user-type code derived from the stored identity, and shows the list through
 * WeekTargetAdapter. The submit button calls putInfo, which sends the same infoList with the
 * account. On a "0" code, putInfo restarts the performance tracking home screen and closes this
 * one. infoList is the state shared between loading and submitting.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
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
import com.ellavik.neiquan.company.adapter.WeekTargetAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WeekTargetActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_monthtarget)
    TextView tvMonthTarget;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_makecall)
    TextView tvMakeCall;
    @BindView(R.id.tv_sucessmakecall)
    TextView tvSucessMakeCall;
    @BindView(R.id.tv_sucessfulTradeNumber)
    TextView tvSucessfulTradeNumber;
    @BindView(R.id.tv_eachPiece)
    TextView tvEachPiece;
    private Context context = this;
    /**
     * Starts empty, so a submit before the load succeeds sends an empty weekTargetList.
     */
    private List<TeamInfo.Info> infoList = new ArrayList<TeamInfo.Info>();
    private WeekTargetAdapter weekTargetAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_weektarget);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("周目标分解概览");
        XRecyclerUtil.initRecyclerViewLinearNor(context,recyclerView,1);
        getInfo();
    }

    @OnClick({R.id.title_back,R.id.btn_subment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
               finish();
               break;
            case R.id.btn_subment:
                putInfo();
                break;
        }
    }

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, WeekTargetActivity.class);
        ((Activity) context).startActivity(intent);
    }


    public void getInfo() {
        Map<String, String> map = new HashMap<>();
        // The map is turned into JSON by Gson and then reparsed into a JSONObject because
        // postJsonLis takes a JSONObject. If the parse fails, myJsonObject keeps whatever it held
        // before.
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("userId", MyApplication.spUtil.get("account"));
        String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the success callback is handled here. A reply with any code other than "0" leaves
        // the screen unchanged.
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8004/jt/replayTarget/queryMonthTargetInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                TeamInfo teamInfo = new Gson().fromJson(json.toString(), TeamInfo.class);
                String code = teamInfo.code;
                if (code.equals("0")) {
                    TeamInfo.Info monthTargetInfo = teamInfo.response.monthTargetInfo;
                    tvDays.setText(monthTargetInfo.workDayNumber);
                    tvMonthTarget.setText(monthTargetInfo.achievement);
                    tvSucessMakeCall.setText(monthTargetInfo.successMakeCall);
                    tvMakeCall.setText(monthTargetInfo.makeCall);
                    tvEachPiece.setText(monthTargetInfo.eachPiece);
                    tvSucessfulTradeNumber.setText(monthTargetInfo.successfulTradeNumber);

                    // When the list is null, infoList keeps its previous contents and no adapter
                    // is attached.
                    if (teamInfo.response.weekTargetList != null) {
                        infoList = teamInfo.response.weekTargetList;
                        // The adapter wraps the same list object that the loop below edits, so
                        // those edits are visible once it is attached at the end.
                        weekTargetAdapter = new WeekTargetAdapter(context, infoList);
                        for (int i = 0; i < infoList.size(); i++) {
                            infoList.get(i).userId = MyApplication.spUtil.get("account");
                            // Traced per entry: an identity of "TL" gives "2", "TSR" gives "1",
                            // and "UM" gives "3". An empty identity keeps the default "1". Any
                            // other identity gives "3" only when studyTime equals "UM", and "1"
                            // otherwise.
                            String x = "1";
                            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                                if (MyApplication.spUtil.get("identity").equals("TL")) {
                                    x = "2";
                                } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                                    x = "1";
                                } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                                    x = "3";
                                }
                            }
                            infoList.get(i).userType = "" + x;
                            // An entry with empty workDayInfo falls back to its notSelectTime
                            // value.
                            if (TextUtils.isEmpty(infoList.get(i).workDayInfo)) {
                                infoList.get(i).workDayInfo = infoList.get(i).notSelectTime;
                            }

                        }
                        recyclerView.setAdapter(weekTargetAdapter);
                    }
                }
            }
        });
    }


    public void putInfo() {
        Map<String, Object> map = new HashMap<>();
        // Sends infoList as it stands, including the userId and userType values stamped during
        // loading.
        map.put("weekTargetList", infoList);
        map.put("userId", MyApplication.spUtil.get("account"));
        String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8004/jt/replayTarget/saveOrUpdateWeekTarget", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                TeamInfo teamInfo = new Gson().fromJson(json.toString(), TeamInfo.class);
                String code = teamInfo.code;
                if (code.equals("0")) {
                    // Passes the home screen's simple class name to MyApplication.delete, then
                    // starts that screen anew and finishes this one.
                    MyApplication.delete(PerformanceTrackingHomeActivity.class.getSimpleName());
                    PerformanceTrackingHomeActivity.startIntent(context);
                    finish();
                }

            }

        });
    }
}
