/*
 * Shows one of two lists in a single RecyclerView, choosing the mode from the fragment arguments.
 * When the "position" argument is "map", it hides the two sort tabs and loads a knowledge category
 * list. Otherwise it loads a strategy list for the "id" argument, and the tv_new and tv_hot tabs
 * reload it with sort "0" or "1". Each request turns a string map into JSON through Gson, stores
 * the result in the inherited myJsonObject field and posts it through VolleyUtil. On response code
 * "0" the returned list replaces the held list and a new adapter is installed. Item clicks open
 * QAActivity only in strategy mode.
 */
package com.ellavik.neiquan.company.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.QAActivity;
import com.ellavik.neiquan.company.adapter.FlowPathDetialsListAdapter;
import com.ellavik.neiquan.company.adapter.KnowledgeMapListAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class KongFragment extends BaseFragment implements FlowPathDetialsListAdapter.OnItemClickListener,KnowledgeMapListAdapter.OnItemClickListener {

    /**
     * Holds the "position" argument. "map" selects knowledge mode; any other value, including
     * null, selects strategy mode and is also sent as the request's "type".
     */
    private String type;
    private static String TAG = "AcquisitionHomeFragment";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    /**
     * Replaced as a whole on each successful strategy load. onItemClick1 indexes into it, so a
     * click position must refer to the list last given to the adapter.
     */
    public List<TeamInfo.UserTarget> flowList = new ArrayList<>();
    public List<TeamListInfo.ResponseInfoBean> mapList = new ArrayList<>();
    private FlowPathDetialsListAdapter flowPathDetialsListAdapter;
    private KnowledgeMapListAdapter knowledgeMapListAdapter;
    private String id;
    private String sortType = "0";

    @Override
    protected void initView() {
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerView, 1);
        recyclerView.setNestedScrollingEnabled(false);
        // Without arguments nothing is loaded, and id and type stay null.
        if (getArguments() != null) {
            id = getArguments().getString("id");
            type = getArguments().getString("position");
            // isEmpty runs first, so a null type never reaches equals.
            if (!TextUtils.isEmpty(type) && type.equals("map")){
                tvHot.setVisibility(View.GONE);
                tvNew.setVisibility(View.GONE);
                getKnowledgeList();
            }else {
                // The first load uses sort "0", the same value the tv_new tab sends, so the
                // default text colours in the layout should match the "new" tab.
                getflowList(id,"0",type);
            }

        }
    }


    /**
     * Each tab highlights itself, greys the other and reloads the strategy list. tv_new sends sort
     * "0" and tv_hot sends "1". In map mode both tabs are hidden, so neither can be clicked.
     */
    @OnClick({R.id.tv_new, R.id.tv_hot})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_new:
                tvNew.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                tvHot.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                getflowList(id,"0",type);
                break;
            case R.id.tv_hot:
                tvHot.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                tvNew.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                getflowList(id,"1",type);
                break;
        }

    }

    @Override
    public void onItemClick1(int position) {
        // Uses the same mode test as initView. In map mode the knowledge adapter also reports
        // clicks here, but nothing happens, because flowList does not describe that list.
        if (TextUtils.isEmpty(type) || !type.equals("map")){
            QAActivity.startIntent(getActivity(), flowList.get(position));
        }

    }

    /**
     * Fetches only page 1 with pageSize 100, so at most the first hundred strategies are
     * requested. The id and type parameters hide the fields of the same name.
     */
    public void getflowList(String id,String sort,String type) {
        Map<String, String> map = new HashMap<>();
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("flowId", id);
        map.put("sortType", sort);
        map.put("type", type);
        map.put("pageSize", "100");
        map.put("pageNum", "1");
        map.put("userId", MyApplication.spUtil.get("account"));
        String json = new Gson().toJson(map);
        try {
            // VolleyUtil takes a JSONObject, so the Gson string is parsed again. myJsonObject is
            // shared by both request methods, and each one overwrites it.
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://portal.example:9001/jt/studyMap/queryStrategyList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                TeamInfo teamInfo = new Gson().fromJson(json.toString(), TeamInfo.class);
                // Any code other than "0", or a null response, leaves the current list and adapter
                // unchanged.
                if (teamInfo.code.equals("0")) {
                    if (teamInfo.response != null) {
                        // A null list becomes an empty list, so the adapter is rebuilt with no
                        // rows instead of keeping old data.
                        flowList = teamInfo.response.list != null ? teamInfo.response.list : new ArrayList<TeamInfo.UserTarget>();
                        seeting();
                    }

                }
            }
        });
    }


    /**
     * Builds a new adapter on every load instead of refreshing the old one. It then registers this
     * fragment as the click listener.
     */
    private void seeting() {
        flowPathDetialsListAdapter = new FlowPathDetialsListAdapter(getActivity());
        recyclerView.setAdapter(flowPathDetialsListAdapter);
        flowPathDetialsListAdapter.refresh(flowList);
        flowPathDetialsListAdapter.setOnItemClickListener(this);
    }

    /**
     * Sends only the org code, the id argument and the user account; this request has no sort or
     * paging.
     */
    public void getKnowledgeList() {
        Map<String, String> map = new HashMap<>();
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("id", id);
        map.put("userId", MyApplication.spUtil.get("account"));
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://portal.example:9001/jt/task/knowledge/twoCategoryList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                TeamListInfo teamInfo = new Gson().fromJson(json.toString(), TeamListInfo.class);
                if (teamInfo.code.equals("0")) {
                    if (teamInfo.response != null) {
                        // An empty response replaces mapList but skips seetingMapList, so any
                        // adapter already shown stays in place.
                        mapList = teamInfo.response;
                        if (mapList != null && mapList.size() > 0) {
                            seetingMapList();
                        }
                    }

                }
            }
        });
    }
    /**
     * Same pattern as seeting: new adapter, fill, then register this fragment for clicks.
     */
    private void seetingMapList() {
        knowledgeMapListAdapter = new KnowledgeMapListAdapter(getActivity());
        recyclerView.setAdapter(knowledgeMapListAdapter);
        knowledgeMapListAdapter.refresh(mapList);
        knowledgeMapListAdapter.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.me_act_kong;
    }


}
