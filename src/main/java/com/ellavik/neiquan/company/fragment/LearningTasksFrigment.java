/*
 * Shows a user's learning tasks, or a list of sale positions, chosen from the fragment arguments
 * and a stored identity, and logs how long the screen was open. initView reads "number" and
 * "userid", sets both recycler views to fixed lists with pull refresh and load more off, and then
 * calls either postHead or postHeadUM. postHead fills the main list into xrecyclerview and the
 * vice list into xrecyclerview2, and shows or hides each list's header. postHeadUM fills only
 * xrecyclerview with a SalePositionAdapter, and its item clicks open NewTrainingActivity.
 * onDestroyView adds a timing record to the JSON stored under "buriedpointinfo", but only if the
 * fragment was ever shown as visible.
 */
package com.ellavik.neiquan.company.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.NewTrainingActivity;
import com.ellavik.neiquan.company.adapter.LearningTaskAdapter;
import com.ellavik.neiquan.company.adapter.SalePositionAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.info.SaleInfo;
import com.ellavik.neiquan.company.info.SaleListInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the SalePositionAdapter click listener, so onItemClick receives positions from the
 * list built in settingItemUM.
 */
public class LearningTasksFrigment extends BaseFragment implements SalePositionAdapter.OnItemClickListener {
    @BindView(R.id.tv_training)
    TextView tvTraining;
    @BindView(R.id.tv_special)
    TextView tvSpecial;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.xrecyclerview2)
    XRecyclerView xrecyclerview2;
    /**
     * Adapter for the main list in xrecyclerview; learningTaskAdapterFu below serves the vice list
     * in xrecyclerview2.
     */
    private LearningTaskAdapter learningTaskAdapter;
    private LearningTaskAdapter learningTaskAdapterFu;
    private SalePositionAdapter salePositionAdapter;
    private String userId;
    private List<TeamListInfo.ResponseInfoBean> responseInfoBeanList = new ArrayList<>();
    /**
     * onItemClick indexes this list, so it must be the same list that was handed to
     * salePositionAdapter.setDatas.
     */
    private List<SaleListInfo> saleListInfoList = new ArrayList<>();
    private String number;
    /**
     * Only ever set to true, never cleared, so one visible moment is enough to make onDestroyView
     * log the visit.
     */
    private boolean isFragmentVisible;
    /**
     * Taken in initView and used as the start of the logged visit.
     */
    private long bStartTime = 0;//启动时间

    @Override
    protected int getLayoutResource() {
        return R.layout.me_fragment_learningtask;
    }

    @Override
    protected void initView() {
        bStartTime = System.currentTimeMillis();
        // Needs an arguments Bundle; either key may be absent, which leaves the field null.
        number = getArguments().getString("number");
        userId = getArguments().getString("userid");
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), xrecyclerview, 1);
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.noMoreLoading2();
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), xrecyclerview2, 1);
        xrecyclerview2.setPullRefreshEnabled(false);
        xrecyclerview2.setLoadingMoreEnabled(false);
        xrecyclerview2.noMoreLoading2();
        // The order of checks sets priority: a non-empty userid always leads to postHead, even for
        // the isSuperCCM identity, and number "um" only counts when neither of the first two
        // conditions matches.
        if (!TextUtils.isEmpty(userId)) {
            postHead();
        } else if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
            // The headers are hidden because the UM request fills only one list, with no main and
            // vice split.
            tvTraining.setVisibility(View.GONE);
            tvSpecial.setVisibility(View.GONE);
            postHeadUM();//发起post请求
        } else if (!TextUtils.isEmpty(number) && number.equals("um")) {
            tvTraining.setVisibility(View.GONE);
            tvSpecial.setVisibility(View.GONE);
            postHeadUM();//发起post请求
        } else {
            postHead();
        }
    }

    //fragment可见判断
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A false hint does not reset the flag.
        if (isVisibleToUser) {
            isFragmentVisible = isVisibleToUser;
        }
    }

    public void postHead() {
        // The request body is built as a map, turned into JSON text by Gson and then parsed into
        // the JSONObject that is sent.
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("userId", userId);
        requestMap.put("number", number);
        Gson gson = new Gson();
        String describe = gson.toJson(requestMap);
        try {
            // If parsing throws, the exception is only printed and the request still goes out with
            // whatever myJsonObject holds.
            myJsonObject = new JSONObject(describe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://203.0.113.1:8085/telephone-operator/studySchedule/queryStudyByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                LogUtil.i("post请求成功" + response);
                Gson gson = new Gson();
                TeamInfo info = gson.fromJson(response.toString(), TeamInfo.class);
                // Only a code of "0" changes the views; any other code leaves them as they were.
                if (info.code.equals("0")) {
                    // The field is replaced even when mainList is null, but settingItem is only
                    // called for a non-empty list.
                    responseInfoBeanList = info.response.mainList;
                    if (info.response.mainList != null && info.response.mainList.size() > 0) {
                        settingItem(responseInfoBeanList);
                        tvTraining.setVisibility(View.VISIBLE);
                    } else {
                        tvTraining.setVisibility(View.GONE);
                    }
                    // The vice list is handled on its own: for example, an empty mainList and a
                    // viceList of 2 items hide tvTraining and show tvSpecial with two rows.
                    if (info.response.viceList != null && info.response.viceList.size() > 0) {
                        settingItemFu(info.response.viceList);
                        tvSpecial.setVisibility(View.VISIBLE);
                    } else {
                        tvSpecial.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    public void postHeadUM() {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("userId", userId);
        // menuId is always "1"; orgCode, read from the stored "companyType", is sent only for the
        // isSuperCCM identity.
        requestMap.put("menuId", "1");
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
            requestMap.put("orgCode", MyApplication.spUtil.get("companyType"));
        }
        Gson gson = new Gson();
        String describe = gson.toJson(requestMap);
        try {
            myJsonObject = new JSONObject(describe);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://203.0.113.1:8085/telephone-operator/meal/mealListUM.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                LogUtil.i("post请求成功" + response);
                Gson gson = new Gson();
                SaleInfo info = gson.fromJson(response.toString(), SaleInfo.class);
                if (info.code.equals("0")) {
                    // The field is replaced before the adapter is filled, so click positions map
                    // onto this response's items.
                    saleListInfoList = info.response;
                    settingItemUM(saleListInfoList);
                }
            }
        });
    }

    private void settingItemUM(List<SaleListInfo> info) {
        // An empty list hides the view; the null check on xrecyclerview only guards the non-empty
        // branch.
        if (info.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else if (xrecyclerview != null) {
            xrecyclerview.setVisibility(View.VISIBLE);
            // A new adapter is made for each response and this fragment is registered as its click
            // listener.
            salePositionAdapter = new SalePositionAdapter(getActivity(), "0");
            xrecyclerview.setAdapter(salePositionAdapter);
            salePositionAdapter.setDatas(info);
            salePositionAdapter.setOnItemClickListener(this);
        }
    }

    private void settingItem(List<TeamListInfo.ResponseInfoBean> info) {
        if (info.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else if (xrecyclerview != null) {
            xrecyclerview.setVisibility(View.VISIBLE);
            // The first adapter flag is true only when the requested userId equals the stored
            // "account"; the second flag is true here for the main list and false in
            // settingItemFu.
            if (TextUtils.equals(userId, MyApplication.spUtil.get("account"))) {
                learningTaskAdapter = new LearningTaskAdapter(getActivity(), true, true);
            } else {
                learningTaskAdapter = new LearningTaskAdapter(getActivity(), false, true);
            }
            xrecyclerview.setAdapter(learningTaskAdapter);
            learningTaskAdapter.setDatas(info);
        }
    }

    private void settingItemFu(List<TeamListInfo.ResponseInfoBean> info) {
        if (info.size() == 0) {
            xrecyclerview2.setVisibility(View.GONE);
        } else if (xrecyclerview2 != null) {
            xrecyclerview2.setVisibility(View.VISIBLE);
            // Same account check as settingItem, but with the second flag false, which marks the
            // vice list.
            if (TextUtils.equals(userId, MyApplication.spUtil.get("account"))) {
                learningTaskAdapterFu = new LearningTaskAdapter(getActivity(), true, false);
            } else {
                learningTaskAdapterFu = new LearningTaskAdapter(getActivity(), false, false);
            }
            xrecyclerview2.setAdapter(learningTaskAdapterFu);
            learningTaskAdapterFu.setDatas(info);
        }
    }

    //接口回调
    @Override
    public void onItemClick(int position) {
        // Opens the training screen with the id and name of the clicked item, taken from
        // saleListInfoList.
        NewTrainingActivity.startIntent(getActivity(), saleListInfoList.get(position).id, saleListInfoList.get(position).name);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BuriedPointInfo info;
        long bEndTime = System.currentTimeMillis();//结束时间
        // A visit is recorded only if the fragment was visible at some point; the stored record is
        // loaded and appended to, or a new one is started whose startTime is this visit's start.
        if (isFragmentVisible) {
            if (!TextUtils.isEmpty(userId)) {
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                    info = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
                } else {
                    info = new BuriedPointInfo();
                    info.startTime = bStartTime + "";
                }
                BuriedPointInfo.ResponseInfoBean infos = new BuriedPointInfo.ResponseInfoBean();
                infos.userId = MyApplication.spUtil.get("account");
                infos.startTime = bStartTime + "";
                infos.endTime = bEndTime + "";
                // Elapsed milliseconds as text: for example, a start of 1000 and an end of 4500
                // give "3500".
                infos.useTime = (bEndTime - bStartTime) + "";
                // With a userid, the entry is type "9", carries the viewed user as tsrId, and goes
                // into studyScheduleJson.
                infos.clickType = "9";
                infos.tsrId = userId;
                info.studyScheduleJson.add(infos);
                String informationResponse = new Gson().toJson(info);
                // The whole record is written back so the next visit loads it and appends to it.
                MyApplication.spUtil.put("buriedpointinfo", informationResponse);
                LogUtil.i("info==" + informationResponse);
            } else {
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                    info = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
                } else {
                    info = new BuriedPointInfo();
                    info.startTime = bStartTime + "";
                }
                //添加模块
                BuriedPointInfo.ResponseInfoBean infos = new BuriedPointInfo.ResponseInfoBean();
                infos.userId = MyApplication.spUtil.get("account");
                infos.startTime = bStartTime + "";
                infos.endTime = bEndTime + "";
                infos.useTime = (bEndTime - bStartTime) + "";
                // Without a userid, the entry is type "3", has no tsrId, and goes into
                // modularJson.
                infos.clickType = "3";  //模块
                info.modularJson.add(infos);//添加模块详情
                String informationResponse = new Gson().toJson(info);
                // Unlike the userid branch, this one saves without logging the JSON.
                MyApplication.spUtil.put("buriedpointinfo", informationResponse);
            }
        }
    }
}
