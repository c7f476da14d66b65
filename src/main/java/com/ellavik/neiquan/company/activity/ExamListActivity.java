/*
 * Shows a list of exam papers in one of two modes, chosen by the extras of the launching intent.
 * With a non-empty "id" extra it posts that id as menuId, lists the returned papers, and tapping a
 * row opens TestQuestionActivity. Otherwise, with a "userid" extra, it shows a score view: the
 * company request picks the first meal, that meal's pass request picks the first pass, and the
 * paper-number request fills the list. Two header boxes open one popup whose list switches between
 * the meal and pass pickers. On destroy, score mode appends a timing record to the JSON saved
 * under "buriedpointinfo".
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.MealListAdapter;
import com.ellavik.neiquan.company.adapter.PassListAdapter;
import com.ellavik.neiquan.company.adapter.TestPositionAdapter;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.info.SaleInfo;
import com.ellavik.neiquan.company.info.SaleListInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives three kinds of item clicks: onItemClick(int) for rows of the main list,
 * onItemClick(int, int) for the pass picker and onItemClick(int, String) for the meal picker.
 */
public class ExamListActivity extends BaseActivity implements View.OnClickListener, TestPositionAdapter.OnItemClickListener, PassListAdapter.OnItemClickListener, MealListAdapter.OnItemClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xRecyclerView;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.rl_title1)
    RelativeLayout rlTitle1;
    @BindView(R.id.rl_title2)
    RelativeLayout rlTitle2;
    @BindView(R.id.iv_title1)
    ImageView ivTitle1;
    @BindView(R.id.iv_title2)
    ImageView ivTitle2;
    @BindView(R.id.tv_mealName)
    TextView tvMealName;
    @BindView(R.id.tv_passname)
    TextView tvPassName;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    /**
     * Refers to this activity and is passed wherever a Context is needed, including inside request
     * callbacks.
     */
    private Context context = this;
    private TestPositionAdapter testPositionAdapter;
    /**
     * Rows currently shown in the main list; onItemClick(int) indexes into it, so it is replaced
     * each time new rows are passed to settingItem.
     */
    private List<SaleListInfo> saleListInfoList = new ArrayList<>();
    /**
     * A non-empty id selects paper-list mode; otherwise a non-null userid selects score mode.
     */
    private String id, userid;
    /**
     * Current meal and pass selections; the pass click handler sends mealId together with the
     * chosen pass.
     */
    private String passId, mealId;
    /**
     * Popup from the latest header click; it is replaced on every click and closed by the pass
     * click handler.
     */
    private PopupWindow imgPop;
    private View popView;
    /**
     * List inside popView that both pickers share, with the meal or pass adapter swapped in as
     * needed.
     */
    private RecyclerView recyclerView;
    private MealListAdapter mealListAdapter;
    private List<SaleListInfo> mealList = new ArrayList<>();
    private List<SaleListInfo> passList = new ArrayList<>();
    private PassListAdapter passListAdapter;
    /**
     * Set only when score mode starts, and read only by onDestroy in score mode.
     */
    private long bStartTime = 0;
    /**
     * Stays true until the first paper-number response, so the first pass's papers load
     * automatically once; later meal changes do not reload papers until a pass is picked.
     */
    private boolean isOne = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_examlist);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
        // Creates the popup list that postPassList's response attaches its adapter to.
        initImgPopView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("试卷列表");
        id = getIntent().getStringExtra("id");
        userid = getIntent().getStringExtra("userid");
        // Pull-to-refresh and load-more are both off, so each response replaces the whole list.
        XRecyclerUtil.initRecyclerViewLinear(context, xRecyclerView, 1);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.noMoreLoading2();
        // id wins when both extras are present; an empty but non-null userid still enters score
        // mode.
        if (!TextUtils.isEmpty(id)) {
            postHead();
        } else if (userid != null) {
            // Start of the visit that onDestroy records.
            bStartTime = System.currentTimeMillis();
            title.setText("考试成绩");
            llTitle.setVisibility(View.VISIBLE);
            // Starts the company, then pass, then paper-number chain.
            postCompanyList();
        }
    }

    @OnClick({R.id.rl_title1, R.id.title_back, R.id.rl_title2})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rl_title1:
                // Highlights box 1, resets box 2 to its rounded background and flips the arrow
                // icons.
                rlTitle1.setBackgroundColor(getResources().getColor(R.color.white));
                rlTitle2.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_10));
                ivTitle1.setImageDrawable(getResources().getDrawable(R.mipmap.icon_shangla));
                ivTitle2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_xiala));
                // The meal adapter exists only after the company response, so until then the popup
                // shows whatever adapter was set last.
                if (mealListAdapter != null && mealList != null) {
                    recyclerView.setAdapter(mealListAdapter);
                    mealListAdapter.setDatas(mealList);
                }
                imgPop = PopupWindowUtil.showPopImgBtm(context, popView, rlTitle1, popLinear);
                imgPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // When the popup closes, box 1 goes back to its normal background and down
                        // arrow.
                        if (!imgPop.isShowing()) {
                            rlTitle1.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_10));
                            ivTitle1.setImageDrawable(getResources().getDrawable(R.mipmap.icon_xiala));
                        }
                    }
                });
                break;
            case R.id.rl_title2:
                rlTitle2.setBackgroundColor(getResources().getColor(R.color.white));
                rlTitle1.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_10));
                ivTitle2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_shangla));
                ivTitle1.setImageDrawable(getResources().getDrawable(R.mipmap.icon_xiala));
                // The popup is shown before the pass adapter is swapped in; both happen before the
                // next frame draws.
                imgPop = PopupWindowUtil.showPopImgBtm(context, popView, rlTitle1, popLinear);
                if (passListAdapter != null && passList != null) {
                    recyclerView.setAdapter(passListAdapter);
                    passListAdapter.setDatas(passList);
                }
                imgPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (!imgPop.isShowing()) {
                            rlTitle2.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_10));
                            ivTitle2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_xiala));
                        }
                    }
                });
                break;
        }
    }

    /**
     * Paper-list request: posts {"menuId": id}, then stores and shows the response list.
     */
    public void postHead() {
        DialogUtil.showLoading(context, false);
        Map<String, String> map = new HashMap<>();
        map.put("menuId", id);
        // The map is turned into JSON text and then into a JSONObject; if parsing fails, the
        // previous myJsonObject is sent instead.
        final String taskMymess = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(taskMymess);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/exam/examList.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                // A missing response list leaves saleListInfoList null, and settingItem then
                // changes nothing.
                SaleInfo saleInfo = new Gson().fromJson(response.toString(), SaleInfo.class);
                saleListInfoList = saleInfo.response;
                settingItem(saleInfo.response);
            }
        });
    }

    /**
     * Same flow as postHead, but posts {"userId": userid} to the paper-list endpoint.
     */
    public void postExamList() {
        DialogUtil.showLoading(context, false);
        Map<String, String> map = new HashMap<>();
        map.put("userId", userid);
        final String taskMymess = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(taskMymess);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/studySchedule/queryPaperList.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                SaleInfo saleInfo = new Gson().fromJson(response.toString(), SaleInfo.class);
                saleListInfoList = saleInfo.response;
                settingItem(saleInfo.response);
            }
        });
    }

    /**
     * First step of score mode. It selects the first meal, creates the meal adapter (its rows are
     * bound only when box 1 is clicked) and asks for that meal's passes. An empty or missing list
     * stops the chain and leaves the header blank.
     */
    public void postCompanyList() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userid);
        final String taskMymess = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(taskMymess);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/studySchedule/queryCompanyByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                final SaleInfo saleInfo = new Gson().fromJson(response.toString(), SaleInfo.class);
                mealList = saleInfo.response;
                if (mealList != null && mealList.size() > 0) {
                    tvMealName.setText(mealList.get(0).name);
                    mealList.get(0).isCheck = true;
                    mealId = mealList.get(0).mealId;
                    mealListAdapter = new MealListAdapter(context, 1);
                    mealListAdapter.setOnItemClickListener(ExamListActivity.this);
                    postPassList(mealList.get(0).mealId);
                }
            }
        });
    }

    /**
     * The mealId parameter hides the field of the same name, so the field is not updated here.
     */
    public void postPassList(final String mealId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userid);
        map.put("mealId", mealId);
        final String taskMymess = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(taskMymess);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/studySchedule/queryPassByMealId.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                SaleInfo saleInfo = new Gson().fromJson(response.toString(), SaleInfo.class);
                passList = saleInfo.response;
                if (passList != null && passList.size() > 0) {
                    tvPassName.setText(passList.get(0).name);
                    passList.get(0).isCheck = true;
                    passId = passList.get(0).passId;
                    // A new pass adapter is built for each response and attached to the popup list
                    // right away.
                    passListAdapter = new PassListAdapter(context, 2);
                    recyclerView.setAdapter(passListAdapter);
                    passListAdapter.setDatas(passList);
                    passListAdapter.setOnItemClickListener(ExamListActivity.this);
                    // Only the first pass load chains to the paper request.
                    if (isOne) {
                        postPaperNumList(mealId, passList.get(0).passId);
                    }
                }
            }
        });
    }

    /**
     * Last step of score mode: posts userId, mealId and passId, shows the returned papers and
     * clears isOne.
     */
    public void postPaperNumList(String mealId, String passID) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userid);
        map.put("mealId", mealId);
        map.put("passId", passID);
        final String taskMymess = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(taskMymess);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/studySchedule/queryPaperNumByPass.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                SaleInfo saleInfo = new Gson().fromJson(response.toString(), SaleInfo.class);
                saleListInfoList = saleInfo.response;
                isOne = false;
                settingItem(saleInfo.response);
            }
        });
    }

    /**
     * The context must be an Activity, because the cast fails for any other Context.
     */
    public static void startIntent(Context context, String id, String userid) {
        Intent intent = new Intent(context, ExamListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("userid", userid);
        ((Activity) context).startActivity(intent);
    }

    /**
     * An empty list hides the main list and a null list changes nothing. Any other list gets a new
     * TestPositionAdapter. For example, 0 rows sets the list to GONE, and 3 rows makes it visible
     * with three items.
     */
    private void settingItem(List<SaleListInfo> posts) {
        if (posts != null && posts.size() == 0) {
            xRecyclerView.setVisibility(View.GONE);
        } else if (xRecyclerView != null && posts != null) {
            xRecyclerView.setVisibility(View.VISIBLE);
            testPositionAdapter = new TestPositionAdapter(context);
            xRecyclerView.setAdapter(testPositionAdapter);
            testPositionAdapter.setDatas(posts);
            testPositionAdapter.setOnItemClickListener(this);
        }

    }

    /**
     * Acts only in paper-list mode: it stores the row's id on the application object and opens the
     * question screen with an empty second argument.
     */
    @Override
    public void onItemClick(int position) {
        if (!TextUtils.isEmpty(id)) {
            MyApplication.getIntance().id = saleListInfoList.get(position).id;
            TestQuestionActivity.startIntent(context, saleListInfoList.get(position).id, "");
        }
    }

    /**
     * In score mode only, appends one entry to the saved record. For example, bStartTime 1000 and
     * an end time of 61000 give useTime "60000".
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (TextUtils.isEmpty(id) && !TextUtils.isEmpty(userid)) {
            long scheduleEndTime=System.currentTimeMillis();
            BuriedPointInfo buriedPointInfo;
            // An existing record is extended; otherwise a new one is created.
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                 buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
            } else {
                 buriedPointInfo = new BuriedPointInfo();
                 // A record's startTime is set only when the record is created, so later visits
                 // keep the first value.
                 buriedPointInfo.startTime=  bStartTime+"";
            }
            BuriedPointInfo.ResponseInfoBean scheduleByPlayBackBean = new BuriedPointInfo.ResponseInfoBean();
            scheduleByPlayBackBean.userId=MyApplication.spUtil.get("account");
            scheduleByPlayBackBean.startTime=bStartTime+"";
            scheduleByPlayBackBean.endTime = scheduleEndTime+"";
            scheduleByPlayBackBean.useTime=(scheduleEndTime - bStartTime)+"";
            scheduleByPlayBackBean.clickType="4";
            scheduleByPlayBackBean.tsrId=userid;
            buriedPointInfo.studyScheduleJson.add(scheduleByPlayBackBean);
            String s = new Gson().toJson(buriedPointInfo);
            MyApplication.spUtil.put("buriedpointinfo", s);
        }
    }

    private void initImgPopView() {
        popView = getLayoutInflater().inflate(R.layout.popup_examlist, null);
        recyclerView = (RecyclerView) popView.findViewById(R.id.recyclerView);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
    }

    /**
     * Pass picker click: marks the chosen pass as the only checked one, requests its papers under
     * the current meal, then closes the popup and hides popLinear.
     */
    @Override
    public void onItemClick(int position, int sub) {
        // Clearing every flag first keeps exactly one pass checked.
        for (int j = 0; j < passList.size(); j++) {
            passList.get(j).isCheck = false;
        }
        tvPassName.setText(passList.get(position).name);
        passList.get(position).isCheck = true;
        passId = passList.get(position).passId;
        passListAdapter.notifyDataSetChanged();
        postPaperNumList(mealId, passId);
        if (imgPop != null && imgPop.isShowing()) {
            imgPop.dismiss();
            popLinear.setVisibility(View.GONE);
        }
    }

    /**
     * Meal picker click: marks the chosen meal as the only checked one and reloads the passes,
     * which reselects the first pass. The popup stays open, and because isOne is already false the
     * papers are not reloaded.
     */
    @Override
    public void onItemClick(int position, String string) {
        for (int j = 0; j < mealList.size(); j++) {
            mealList.get(j).isCheck = false;
        }
        tvMealName.setText(mealList.get(position).name);
        mealList.get(position).isCheck = true;
        mealId = mealList.get(position).mealId;
        mealListAdapter.notifyDataSetChanged();
        postPassList(mealId);
    }
}
