/*
 * Shows a list of exams or papers in an XRecyclerView, and the fragment arguments choose where the
 * data comes from. A non-empty "id" posts that id as menuId and shows the result. Otherwise, a
 * non-null "userid" shows a header with two dropdowns and loads a chain: postCompanyList selects
 * the first meal, postPassList selects that meal's first pass, and postPaperNumList loads papers
 * for the pair. Both dropdowns open one popup whose RecyclerView swaps between the meal and pass
 * adapters, and picking an item updates the selection and reloads the next list down. After the
 * fragment was visible in userid mode, onDestroyView appends a usage record to JSON stored under
 * "buriedpointinfo".
 */
package com.ellavik.neiquan.company.fragment;

import android.os.Bundle;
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
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.TestQuestionActivity;
import com.ellavik.neiquan.company.adapter.MealListAdapter;
import com.ellavik.neiquan.company.adapter.PassListAdapter;
import com.ellavik.neiquan.company.adapter.TestPositionAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.info.SaleInfo;
import com.ellavik.neiquan.company.info.SaleListInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExamListFrigment extends BaseFragment implements View.OnClickListener, TestPositionAdapter.OnItemClickListener,
        PassListAdapter.OnItemClickListener, MealListAdapter.OnItemClickListener {


    /**
     * id selects the menu mode and userid the header mode; both are read from the arguments in
     * initView.
     */
    private String id, userid;
    private TestPositionAdapter testPositionAdapter;
    /**
     * The list shown in xRecyclerView; onItemClick indexes into it, so it is replaced together
     * with each settingItem call.
     */
    private List<SaleListInfo> saleListInfoList = new ArrayList<>();
    /**
     * mealList and passList back the popup adapters; the entry with isCheck true is the current
     * selection.
     */
    private List<SaleListInfo> mealList = new ArrayList<>();
    private List<SaleListInfo> passList = new ArrayList<>();
    @BindView(R.id.xrecyclerview)
    XRecyclerView xRecyclerView;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.rl_title1)
    RelativeLayout rlTitle1;
    @BindView(R.id.iv_title1)
    ImageView ivTitle1;
    @BindView(R.id.rl_title2)
    RelativeLayout rlTitle2;
    @BindView(R.id.iv_title2)
    ImageView ivTitle2;
    @BindView(R.id.tv_mealName)
    TextView tvMealName;
    @BindView(R.id.tv_passname)
    TextView tvPassName;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    private PopupWindow imgPop;
    private View popView;
    private RecyclerView recyclerView;
    private PassListAdapter passListAdapter;
    private MealListAdapter mealListAdapter;

    /**
     * Current meal and pass selection, sent with the later requests in the chain.
     */
    private String mealId;
    private String passId;
    /**
     * Set to true the first time the fragment becomes visible and never reset; it gates the usage
     * record in onDestroyView.
     */
    private boolean isFragmentVisible;
    private long bStartTime = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.me_fragment_examlist;
    }

    /**
     * True until the first paper list arrives, and postPassList chains into postPaperNumList only
     * while it is true. After that, a meal change reloads passes without reloading papers.
     */
    private boolean isOne=true;
    @Override
    protected void initView() {
        // The popup view must exist before any request, because seeting2 attaches its adapter to
        // the popup RecyclerView.
        initImgPopView();
        bStartTime = System.currentTimeMillis();
        Bundle bundle = getArguments();
        id = bundle.getString("id");
        userid = bundle.getString("userid");
        XRecyclerUtil.initRecyclerViewLinear(getActivity(), xRecyclerView, 1);
        // Paging and pull-to-refresh are off, so only the requests below fill the list.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.noMoreLoading2();
        // id wins when both arguments are set: the header stays hidden and no meal or pass
        // requests are made. With an empty id and a null userid, nothing is loaded.
        if (!TextUtils.isEmpty(id)) {
            postHead();
        } else if (userid != null) {
            bStartTime = System.currentTimeMillis();
            // The meal and pass header is shown only in userid mode.
            llTitle.setVisibility(View.VISIBLE);
            postCompanyList();
        }
    }


    /**
     * 记录是否曾对用户可见
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only true is stored, so hiding the fragment later does not clear the flag.
        if (isVisibleToUser) {
            isFragmentVisible = isVisibleToUser;
        }
    }

    @OnClick({R.id.rl_title1, R.id.rl_title2})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_title1:
                // The tapped button turns white with an up arrow, and the other button goes back
                // to its rounded background and down arrow.
                rlTitle1.setBackgroundColor(getResources().getColor(R.color.white));
                rlTitle2.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_10));
                ivTitle1.setImageDrawable(getResources().getDrawable(R.mipmap.icon_shangla));
                ivTitle2.setImageDrawable(getResources().getDrawable(R.mipmap.icon_xiala));
                // mealListAdapter exists only after postCompanyList returned a non-empty list;
                // until then the popup keeps whichever adapter it already had.
                if (mealListAdapter != null && mealList != null) {
                    recyclerView.setAdapter(mealListAdapter);
                    mealListAdapter.setDatas(mealList);
                }
                imgPop = PopupWindowUtil.showPopImgBtm(getActivity(), popView, rlTitle1, popLinear);
                imgPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // When the popup closes, the tapped button gets back its unselected look.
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
                imgPop = PopupWindowUtil.showPopImgBtm(getActivity(), popView, rlTitle1, popLinear);
                // Swaps the shared popup RecyclerView to the pass adapter and refreshes it with
                // the current passList.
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
     * Shows a loading dialog, posts menuId, and on success stores and shows the returned list. The
     * dialog is dismissed only in the success callback.
     */
    public void postHead() {
        DialogUtil.showLoading(getActivity(), false);
        Map<String, String> map = new HashMap<>();
        map.put("menuId", id);
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://203.0.113.1:8085/telephone-operator/exam/examList.do", myJsonObject
                , new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String responseInfo) {
                        Log.i("aa", "post请求成功" + responseInfo);
                        DialogUtil.dismissLoading();
                        // The list is read from the response field, and a null list leaves
                        // xRecyclerView unchanged in settingItem.
                        SaleInfo saleInfo = new Gson().fromJson(responseInfo.toString(), SaleInfo.class);
                        saleListInfoList = saleInfo.response;
                        settingItem(saleInfo.response);
                    }
                });

    }

    /**
     * 考试列表
     */
    public void postExamList() {
        // Posts userId and handles the result as postHead does: it stores the list and shows it in
        // the main list.
        DialogUtil.showLoading(getActivity(), false);
        Map<String, String> map = new HashMap<>();
        map.put("userId", userid);
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://203.0.113.1:8085/telephone-operator/studySchedule/queryPaperList.do", myJsonObject
                , new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String responseInfo) {
                        Log.i("aa", "post请求成功" + responseInfo);
                        DialogUtil.dismissLoading();
                        SaleInfo saleInfo = new Gson().fromJson(responseInfo.toString(), SaleInfo.class);
                        saleListInfoList = saleInfo.response;
                        settingItem(saleInfo.response);
                    }
                });

    }

    /**
     * 题库的列表
     */
    public void postCompanyList() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userid);
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://203.0.113.1:8085/telephone-operator/studySchedule/queryCompanyByOrg.do", myJsonObject
                , new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String responseInfo) {
                        Log.i("aa", "post请求成功" + responseInfo);
                        DialogUtil.dismissLoading();
                        SaleInfo saleInfo = new Gson().fromJson(responseInfo.toString(), SaleInfo.class);
                        mealList = saleInfo.response;
                        // On an empty or null result, the header text and selection stay as they
                        // were and no pass list is requested.
                        if (mealList != null && mealList.size() > 0) {
                            tvMealName.setText(mealList.get(0).name);
                            // For meals [A, B], A is checked, tvMealName shows A's name, mealId
                            // becomes A's mealId, and then the passes for A are requested.
                            mealList.get(0).isCheck = true;
                            mealId = mealList.get(0).mealId;
                            seeting();
                            postPassList(mealList.get(0).mealId);
                        }

                    }
                });
    }

    /**
     * Creates the meal adapter with mode 1 and this as its listener. The adapter is attached to
     * the popup only when rl_title1 is tapped.
     */
    private void seeting() {
        mealListAdapter = new MealListAdapter(getActivity(), 1);
        mealListAdapter.setOnItemClickListener(this);
    }

    /**
     * 轮次列表
     */
    public void postPassList(String mealId) {
        // Posts userId and mealId; on success the first pass is preselected, as with meals in
        // postCompanyList.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userid);
        map.put("mealId", mealId);
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://203.0.113.1:8085/telephone-operator/studySchedule/queryPassByMealId.do", myJsonObject
                , new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String responseInfo) {
                        Log.i("aa", "post请求成功" + responseInfo);
                        DialogUtil.dismissLoading();
                        SaleInfo saleInfo = new Gson().fromJson(responseInfo.toString(), SaleInfo.class);
                        passList = saleInfo.response;
                        if (passList!=null&&passList.size()>0) {
                            tvPassName.setText(passList.get(0).name);
                            passList.get(0).isCheck = true;
                            passId = passList.get(0).passId;
                            seeting2();
                            if (isOne) {
                                // mealId here is the parameter, which shadows the field; both
                                // callers pass the current selection.
                                postPaperNumList(mealId, passList.get(0).passId);
                            }
                        }
                    }
                });

    }

    /**
     * Recreates the pass adapter on each pass load and attaches it to the popup at once, so the
     * popup shows passes until rl_title1 swaps the meal adapter back in.
     */
    private void seeting2() {
        passListAdapter = new PassListAdapter(getActivity(), 2);
        recyclerView.setAdapter(passListAdapter);
        passListAdapter.setDatas(passList);
        passListAdapter.setOnItemClickListener(this);
    }

    /**
     * 试卷列表
     */
    public void postPaperNumList(String mealId, String passId) {
        // Posts the user, meal and pass ids; on success it replaces saleListInfoList, clears isOne
        // and shows the papers.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userid);
        map.put("mealId", mealId);
        map.put("passId", passId);
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://203.0.113.1:8085/telephone-operator/studySchedule/queryPaperNumByPass.do", myJsonObject
                , new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String responseInfo) {
                        Log.i("aa", "post请求成功" + responseInfo);
                        DialogUtil.dismissLoading();
                        SaleInfo saleInfo = new Gson().fromJson(responseInfo.toString(), SaleInfo.class);
                        saleListInfoList = saleInfo.response;
                        isOne = false;
                        settingItem(saleInfo.response);
                    }
                });

    }

    /**
     * An empty list hides xRecyclerView. A non-null list shows it with a new TestPositionAdapter.
     * A null list, or a null xRecyclerView, changes nothing.
     */
    private void settingItem(List<SaleListInfo> list) {
        if (list != null && list.size() == 0) {
            xRecyclerView.setVisibility(View.GONE);
        } else if (xRecyclerView != null && list != null) {
            xRecyclerView.setVisibility(View.VISIBLE);
            testPositionAdapter = new TestPositionAdapter(getActivity());
            xRecyclerView.setAdapter(testPositionAdapter);
            testPositionAdapter.setDatas(list);
            testPositionAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(int position) {
        if (TextUtils.isEmpty(userid)) {
            MyApplication.getIntance().id = saleListInfoList.get(position).id;
            TestQuestionActivity.startIntent(getActivity(), saleListInfoList.get(position).id, "");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A record is written only if the fragment was visible at least once and userid is
        // non-empty.
        if (isFragmentVisible) {
            if (!TextUtils.isEmpty(userid)) {
                long bStopTime = System.currentTimeMillis();
                // With a start of 1000 and a stop of 61000, useTime becomes "60000" milliseconds.
                long btime = bStopTime - bStartTime;//使用时长
                String buried = MyApplication.spUtil.get("buriedpointinfo");
                BuriedPointInfo buriedPointInfo = null;
                // Reusing the stored JSON lets records pile up across visits; without it, a new
                // container starts at bStartTime.
                if (!TextUtils.isEmpty(buried)) {
                    buriedPointInfo = new Gson().fromJson(buried, BuriedPointInfo.class);
                } else {
                    buriedPointInfo = new BuriedPointInfo();
                    buriedPointInfo.startTime = "" + bStartTime;
                }
                BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
                responseInfoBean.userId = MyApplication.spUtil.get("account");
                responseInfoBean.startTime = "" + bStartTime;
                responseInfoBean.endTime = "" + bStopTime;
                responseInfoBean.useTime = "" + btime;
                responseInfoBean.clickType = "4";
                responseInfoBean.tsrId = userid;
                buriedPointInfo.studyScheduleJson.add(responseInfoBean);
                String json = new Gson().toJson(buriedPointInfo);
                LogUtil.i("info==" + json);
                // Writes the extended container back under the same key, replacing the previous
                // value.
                MyApplication.spUtil.put("buriedpointinfo", json);

            }
        }
    }

    private void initImgPopView() {
        // Inflated without a parent; its RecyclerView is shared by the meal and pass adapters.
        popView = getLayoutInflater().inflate(R.layout.popup_examlist, null);
        recyclerView = popView.findViewById(R.id.recyclerView);
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerView, 1);
    }

    @Override
    public void onItemClick(int position, int paperTotalNum) {
        for (int i = 0; i < passList.size(); i++) {
            passList.get(i).isCheck = false;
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

    @Override
    public void onItemClick(int position, String name) {
        for (int i = 0; i < mealList.size(); i++) {
            mealList.get(i).isCheck = false;
        }
        tvMealName.setText(mealList.get(position).name);
        mealList.get(position).isCheck = true;
        mealId = mealList.get(position).mealId;
        mealListAdapter.notifyDataSetChanged();
        postPassList(mealId);
    }
}
