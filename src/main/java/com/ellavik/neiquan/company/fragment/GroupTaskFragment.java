/*
 * Loads one day's team member tasks and lists them. initView reads the optional "time" argument as
 * milliseconds into day, which otherwise stays at creation time. It posts that day as
 * year-month-day, with the account and company type from MyApplication.spUtil, to the team member
 * task endpoint. A successful reply replaces itemInfo and gets a new adapter. A tap then opens
 * that member's task directory, with the same day cut to year and month.
 */
package com.ellavik.neiquan.company.fragment;

import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.TaskDirectoryActivity;
import com.ellavik.neiquan.company.adapter.GroupTaskAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.TeamListInfo;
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

/**
 * 任务清单 page of the task tabs: the team members' tasks of the day given in the "time" argument
 * (milliseconds), as GroupTaskActivity shows them; a tap opens that member's task directory.
 */
public class GroupTaskFragment extends BaseFragment implements GroupTaskAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private GroupTaskAdapter groupTaskAdapter;
    /**
     * Holds the rows the adapter shows, so onItemClick positions index the same list. It stays
     * empty until a reply with code "0" arrives.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfo = new ArrayList<>();
    /**
     * Defaults to the moment the fragment is created, and a non-empty "time" argument replaces it.
     * Both the request and a tap read it.
     */
    private Date day = new Date();

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_group_task_list;
    }

    @Override
    protected void initView() {
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("time"))) {
            // The argument must be a decimal count of milliseconds, since Long.parseLong reads it.
            day = new Date(Long.parseLong(getArguments().getString("time")));
        }
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerView, 1);
        getTaskDetails(new SimpleDateFormat("yyyy-MM-dd").format(day));
    }

    public void getTaskDetails(String taskTime) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskTime", taskTime);
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        try {
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.company.example:9001/jt/task/getTeamMemberTask", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        TeamListInfo teamListInfo = new Gson().fromJson(response, TeamListInfo.class);
                        // Skips the reply unless code is "0" and a response list exists, and also
                        // when recyclerView is null.
                        if (teamListInfo.code.equals("0") && teamListInfo.response != null && recyclerView != null) {
                            itemInfo = teamListInfo.response;
                            groupTaskAdapter = new GroupTaskAdapter(getActivity());
                            recyclerView.setAdapter(groupTaskAdapter);
                            groupTaskAdapter.setDatas(itemInfo);
                            groupTaskAdapter.setOnItemClickListener(GroupTaskFragment.this);
                        }
                    }
                });
    }

    @Override
    public void onItemClick(int position) {
        // Formats the same day as year and month only, so the directory receives the month rather
        // than the day.
        TaskDirectoryActivity.startIntent(getActivity(), new SimpleDateFormat("yyyyMM").format(day), itemInfo.get(position).userId);
    }
}
