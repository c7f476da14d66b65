/*
 * Fetches the user's training report for the current time from TimeUtil and lists it as cards: the
 * total report first, then each day report. The list and its adapter are set up in onViewCreated
 * rather than initView. Each successful reply rebuilds itemInfo and a new adapter. Tapping a card
 * opens its task report with the same taskTime, but only when the card is marked as having tasks;
 * otherwise a toast says there is none.
 */
package com.ellavik.neiquan.company.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.TaskReportActivity;
import com.ellavik.neiquan.company.adapter.StatisticaReportAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 进度详情 / 学习报告: the day's task report of the user, the total first and then each day report,
 * as StatisticaReportAdapter cards. A card with tasks opens its TaskReportActivity.
 */
public class StatisticalReportFragment extends BaseFragment implements StatisticaReportAdapter.OnItemClickListener {
    private RecyclerView recyclerView;
    /**
     * Built from the last successful reply. onItemClick indexes it, so its order has to match the
     * adapter's.
     */
    private List<ClassInfo.Info> itemInfo = new ArrayList<>();
    /**
     * Kept from onViewCreated, so the task report opened later uses the same time as the request.
     */
    private String taskTime;

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_statistical_report;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerView, 1);
        taskTime = TimeUtil.getTime();
        getTaskDetails(taskTime);
    }

    public void getTaskDetails(String taskDate) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("trainDate", taskDate);
        // Account and company type come from MyApplication.spUtil, and the time goes as trainDate.
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://server.example:9001/jt/taskTrainManage/tsrReport", jsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                ClassInfo classInfo = new Gson().fromJson(response, ClassInfo.class);
                // Only a code of "0" with a response updates the page, and only while the list
                // view exists.
                if ("0".equals(classInfo.code) && classInfo.response != null && recyclerView != null) {
                    itemInfo = new ArrayList<>();
                    // Example: a total report and three day reports give four cards, with the
                    // total at position 0. Without a total, the first day report takes position 0.
                    if (classInfo.response.userTotalReport != null) {
                        itemInfo.add(classInfo.response.userTotalReport);
                    }
                    if (classInfo.response.userDayReportList != null) {
                        itemInfo.addAll(classInfo.response.userDayReportList);
                    }
                    StatisticaReportAdapter adapter = new StatisticaReportAdapter(getActivity());
                    recyclerView.setAdapter(adapter);
                    adapter.setDatas(itemInfo);
                    adapter.setOnItemClickListener(StatisticalReportFragment.this);
                }
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        ClassInfo.Info info = itemInfo.get(position);
        // isTaskToNull "1" marks a day that has tasks, as in the team task report.
        if (!TextUtils.isEmpty(info.isTaskToNull) && info.isTaskToNull.equals("1")) {
            TaskReportActivity.startIntent(getActivity(), info.taskPackageId, info.taskDayId, taskTime, info.userId, info.leaveType, info.nickname);
        } else {
            ToastUtil.showCompletedToast(getActivity(), "今日无任务");
        }
    }
}
