/*
 * Shows the result of a report analysis passed in as a JSON string and, for users whose stored
 * identity is not CCM, lets them tick meal entries and post them as a study task. initView parses
 * the response extra into two lists: messes fills strXrecycleView and meal fills the checkable
 * xrecyclerview. The create button collects the ids of checked meal entries into arrayList, and
 * postHead sends them with number, userid and the company type, closing the screen when the reply
 * code is "0". When a userid came in, the time from initView to onDestroy is appended to the
 * stored tracking record.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.StatementDetailsAdapter;
import com.ellavik.neiquan.company.adapter.StringSteamAdapter;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.info.SaleListInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StatementDetailsActivity extends BaseActivity implements StatementDetailsAdapter.OnItemClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.strXrecyclerView)
    RecyclerView strXrecycleView;
    @BindView(R.id.xrecyclerview)
    RecyclerView xrecyclerview;
    @BindView(R.id.btn_creatstudy)
    Button btnCreatStudy;
    private StringSteamAdapter stringSteamAdapter;

    private Context context = this;
    private List<SaleListInfo> list = new ArrayList<>();
    private List<SaleListInfo> saleListInfoList = new ArrayList<>();
    private StatementDetailsAdapter salePositionAdapter;
    /**
     * Ids of checked items, collected afresh on each button press. postHead copies this into a String[],
     * so every entry must be a String.
     */
    private List arrayList = new ArrayList();
    private String[] meal;
    private String mealId;
    private String number;
    private String userid;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.view)
    View view;
    /**
     * Raw JSON from startIntent. initView calls toString on it with no null check, so this extra
     * must be present.
     */
    private String response;
    /**
     * Start of the timed visit in epoch milliseconds. It stays 0 unless a userid was passed, and
     * onDestroy reads it only under that same condition.
     */
    private long bStartTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_statementdetails);
        ButterKnife.bind(this);

        initView();

    }

    @Override
    protected void initView() {
        super.initView();

        number = getIntent().getStringExtra("number");
        response = getIntent().getStringExtra("response");
        userid = getIntent().getStringExtra("userid");
        if (!TextUtils.isEmpty(userid)) {
            bStartTime = System.currentTimeMillis();
        }
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, strXrecycleView, 1);
        TeamInfo teamInfo = new Gson().fromJson(response.toString(), TeamInfo.class);

        list = teamInfo.response.messes;
        saleListInfoList = teamInfo.response.meal;
        // CCM users only view the analysis: the create button, tvTitle, tvContent and the view
        // field are hidden, and the meal list never gets an adapter. saleListInfoList still holds
        // the parsed meal entries.
        if (MyApplication.spUtil.get("identity").equals("CCM")) {
            btnCreatStudy.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            tvContent.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        } else {
            settingItem(saleListInfoList);
        }
        settingItemString(list);
        title.setText("报表分析结果");
    }

    private void settingItem(List<SaleListInfo> buyItemInfoList) {
        // Null or empty data hides the list. Otherwise the adapter receives the same list object
        // that onClick later scans for checked entries.
        if (buyItemInfoList == null || buyItemInfoList.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else if (buyItemInfoList != null && xrecyclerview != null) {
            xrecyclerview.setVisibility(View.VISIBLE);
            salePositionAdapter = new StatementDetailsAdapter(context, "1");
            xrecyclerview.setAdapter(salePositionAdapter);
            salePositionAdapter.setDatas(buyItemInfoList);
            // Taps report a position back to onItemClick, which reads saleListInfoList at that
            // index.
            salePositionAdapter.setOnItemClickListener(this);
        }
    }

    /**
     * The messes list is shown for every identity and gets no item click listener.
     */
    private void settingItemString(List<SaleListInfo> buyItemInfoList) {
        if (buyItemInfoList == null || buyItemInfoList.size() == 0) {
            strXrecycleView.setVisibility(View.GONE);
        } else if (buyItemInfoList != null && strXrecycleView != null) {
            strXrecycleView.setVisibility(View.VISIBLE);
            stringSteamAdapter = new StringSteamAdapter(context);
            strXrecycleView.setAdapter(stringSteamAdapter);
            stringSteamAdapter.setDatas(buyItemInfoList);
        }
    }

    @OnClick({R.id.title_back, R.id.btn_creatstudy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_creatstudy:
                // The id list is rebuilt on each press, so ids from an earlier press never carry
                // over. Example: with three meal entries and only the second checked, arrayList
                // holds that one id and postHead runs once.
                arrayList.clear();
                for (int i = 0; i < saleListInfoList.size(); i++) {
                    if (saleListInfoList.get(i).isCheck) {
                        arrayList.add(saleListInfoList.get(i).id);
                    }
                }
                // When nothing is checked, no request is made and a toast asks the user to pick an
                // entry.
                if (arrayList.size() > 0) {
                    postHead();
                } else {
                    ToastUtil.showTest(context, "请选择您要推荐的套餐");
                }

                break;
        }
    }


    /**
     * context must be an Activity, because it is cast before startActivity; any other Context type
     * throws ClassCastException.
     */
    public static void startIntent(Context context, String response, String number, String userid) {
        Intent intent = new Intent(context, StatementDetailsActivity.class);
        intent.putExtra("response", response);
        intent.putExtra("number", number);
        intent.putExtra("userid", userid);
        ((Activity) context).startActivity(intent);
    }

    public void postHead() {
        Map<String, Object> map = new HashMap<>();
        // The ids are passed as a String[] so that Gson writes mealId as a JSON array. The map
        // then goes to a JSON string and back into a JSONObject because the post helper takes a
        // JSONObject.
        map.put("mealId", (String[]) arrayList.toArray(new String[arrayList.size()]));
        map.put("number", number);
        map.put("tsrId", userid);
        map.put("type", MyApplication.spUtil.get("commpanyType"));
        String jsonStr = new Gson().toJson(map);

        // If parsing fails, the stack trace is printed and the request still goes out with
        // whatever myJsonObject already held.
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8085/telephone-operator/studySchedule/addStudyTask.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                TeamListInfo teamListInfo = gson.fromJson(response.toString(), TeamListInfo.class);


                // Only a code of "0" shows the confirmation and closes the screen. Any other code
                // leaves the screen open with no message.
                if (teamListInfo.code.equals("0")) {
                    ToastUtil.showTest(context, "推送成功");
                    finish();

                }

            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // Stores the id of the tapped meal entry. The position indexes saleListInfoList, the list
        // handed to the adapter.
        mealId = saleListInfoList.get(position).id;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Only visits opened with a userid are recorded, which matches the condition under which
        // bStartTime was set.
        if (!TextUtils.isEmpty(userid)) {
            long bStopTime = System.currentTimeMillis();
            BuriedPointInfo buriedPointInfo = null;

            // An existing stored record is extended. Otherwise a new record starts, stamped with
            // this visit's start time.
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);

            } else {
                buriedPointInfo = new BuriedPointInfo();
                buriedPointInfo.startTime = "" + bStartTime;

            }
            BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
            responseInfoBean.userId = MyApplication.spUtil.get("account");
            responseInfoBean.startTime = "" + bStartTime;
            responseInfoBean.endTime = "" + bStopTime;
            // Times are stored as decimal strings. Example: a start of 1000 and a stop of 4500
            // give useTime "3500".
            responseInfoBean.useTime = "" + (bStopTime - bStartTime);
            responseInfoBean.clickType = "" + 6;
            responseInfoBean.tsrId = userid;


            // The entry is appended to studyScheduleJson and the whole record is saved back under
            // the same key. Earlier entries are kept, because nothing here removes them.
            buriedPointInfo.studyScheduleJson.add(responseInfoBean);
            String jsonStr = new Gson().toJson(buriedPointInfo);
            MyApplication.spUtil.put("buriedpointinfo", jsonStr);
        }
    }
}
