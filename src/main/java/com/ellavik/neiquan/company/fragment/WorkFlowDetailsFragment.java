/*
 * Shows the user's task packages as two lists, unfinished and finished, with a list of recommended
 * packages below them. initView sets up three linear recycler views and calls getMySever. Its
 * success callback splits the returned packages by comparing finishNum with totalNum, renders both
 * lists, and then calls getRecommendSever, so the recommendation request starts only after the
 * first response arrives. The unfinished and recommended adapters both report clicks to
 * onViewClick, where the type code decides which list a position indexes. postSever sends a
 * recommendation status update and reloads the recommendations when it succeeds.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.CreatTaskActivity;
import com.ellavik.neiquan.company.activity.MessgeDetailsActivity;
import com.ellavik.neiquan.company.adapter.HomeMyServeListAdapter;
import com.ellavik.neiquan.company.adapter.HomeRecommendServeListAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.info.ClassInfoList;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkFlowDetailsFragment extends BaseFragment implements HomeMyServeListAdapter.OnItemViewClickListener,
        HomeRecommendServeListAdapter.OnItemViewClickListener{
    private View view;
    @BindView(R.id.tv_myserver_text)
    TextView tvMyServerText;
    @BindView(R.id.recycleview_sever)
    RecyclerView recyclerViewSever;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.recycleview_recommend_server)
    RecyclerView recyclerViewRecommendServer;
    @BindView(R.id.recycleview_sever_ok)
    RecyclerView recyclerViewServerY;
    @BindView(R.id.tv_studyOver)
    TextView tvStudyOver;
    @BindView(R.id.iv_clearAll)
    ImageView ivClearAll;

    private Context context;
    /**
     * Unfinished packages. Each getMySever response replaces this reference with the server's
     * list, and finished items are then removed from that same list in place.
     */
    private List<TeamInfo.Info> responseLableInfoBeanList=new ArrayList<>();
    /**
     * Finished packages. It is cleared before each split so that repeated loads do not pile up
     * entries.
     */
    private List<TeamInfo.Info> responseLableInfoBeanListY=new ArrayList<>();
    /**
     * Recommended packages. onViewClick reads positions for types 13 to 15 from this list, so it
     * must be the list last given to the recommend adapter.
     */
    private List<TeamInfo.Info> recommendServerList=new ArrayList<>();
    private HomeMyServeListAdapter homeMyServeListAdapter;
    private HomeRecommendServeListAdapter homeRecommendServeListAdapter;
    private HomeMyServeListAdapter homeMyServeListAdapterY;

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_workflow_details_left;
    }

    @Override
    protected void initView() {
        context = getActivity();
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewSever, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewRecommendServer, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewServerY, 1);
        getMySever();
        ivClearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llRecommend.setVisibility(View.GONE);

            }
        });

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
    //获取我的任务
    public void getMySever() {
        Map<String, String> param = new HashMap<>();
        // The user id is read from shared preferences under the "account" key. Every request in
        // this class sends it the same way.
        param.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String data = gson.toJson(param);
        try {
            // The map is serialized with Gson and parsed back into the shared myJsonObject field,
            // which every request in this class overwrites before sending.
            myJsonObject = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/taskTrain/indexTaskFlowDetail", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                ClassInfo info = gson.fromJson(response.toString(), ClassInfo.class);
                // Only code "0" updates the lists. getRecommendSever below sits outside this
                // check, so it runs for any parsed response.
                if (info.code.equals("0")) {
                    if (info.response != null) {
                        responseLableInfoBeanList = info.response.studyTrainPackageList;

                        responseLableInfoBeanListY.clear();
                        if(responseLableInfoBeanList!=null && responseLableInfoBeanList.size()>0){
                            for (int i = 0; i < responseLableInfoBeanList.size(); i++) {
                                // An item counts as finished only when both counts are non-empty
                                // and finishNum >= totalNum. For example, "3"/"3" moves the item,
                                // while "2"/"3" or an empty finishNum leaves it. A non-numeric
                                // count makes Integer.valueOf throw NumberFormatException.
                                if(!TextUtils.isEmpty(responseLableInfoBeanList.get(i).finishNum)
                                        && !TextUtils.isEmpty(responseLableInfoBeanList.get(i).totalNum)
                                        && Integer.valueOf(responseLableInfoBeanList.get(i).finishNum)>=Integer.valueOf(responseLableInfoBeanList.get(i).totalNum)){
                                    responseLableInfoBeanListY.add(responseLableInfoBeanList.get(i));
                                    // remove(i) shifts the next element down into slot i, and i--
                                    // makes the loop check that slot again. For [A, B] with A
                                    // finished: A is removed at i=0, i becomes -1 and then 0, so B
                                    // is checked rather than skipped.
                                    responseLableInfoBeanList.remove(i);
                                    i--;
                                }
                            }
                        }

                        settingItem(responseLableInfoBeanList);
                        settingItemY(responseLableInfoBeanListY);
                    } else {
                        // A null response hides only the unfinished list; the finished list's
                        // views keep their previous state.
                        recyclerViewSever.setVisibility(View.GONE);
                        tvMyServerText.setVisibility(View.VISIBLE);
                    }
                }
                getRecommendSever();
            }
        });
    }

    /**
     * Builds a new adapter on each call and registers this fragment as its listener. Type 12
     * clicks from it are resolved against responseLableInfoBeanList in onViewClick. A null or
     * empty list shows the placeholder text instead.
     */
    private void settingItem(List<TeamInfo.Info> responseLableInfoBeanList) {
        if (responseLableInfoBeanList != null && responseLableInfoBeanList.size() > 0) {
            tvMyServerText.setVisibility(View.GONE);
            recyclerViewSever.setVisibility(View.VISIBLE);
            homeMyServeListAdapter = new HomeMyServeListAdapter(context,"work");
            recyclerViewSever.setAdapter(homeMyServeListAdapter);
            homeMyServeListAdapter.refresh(responseLableInfoBeanList);
            homeMyServeListAdapter.setOnItemViewClickListener(this);
        } else {
            recyclerViewSever.setVisibility(View.GONE);
            tvMyServerText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The finished list gets its own anonymous listener, so its positions are looked up in
     * responseLableInfoBeanListY and not in the unfinished list. Only type 12 is handled there.
     */
    private void settingItemY(List<TeamInfo.Info> responseLableInfoBeanList) {
        if (responseLableInfoBeanList != null && responseLableInfoBeanList.size() > 0) {
            recyclerViewServerY.setVisibility(View.VISIBLE);
            tvStudyOver.setVisibility(View.VISIBLE);//已学完的
            homeMyServeListAdapterY = new HomeMyServeListAdapter(context,"work");
            recyclerViewServerY.setAdapter(homeMyServeListAdapterY);
            homeMyServeListAdapterY.refresh(responseLableInfoBeanList);
            homeMyServeListAdapterY.setOnItemViewClickListener(new HomeMyServeListAdapter.OnItemViewClickListener() {
                @Override
                public void onViewClick(int position, int type) {
                    if (type == 12) {
                        MessgeDetailsActivity.startIntent(context, responseLableInfoBeanListY.get(position).taskPackageId, responseLableInfoBeanListY.get(position).dayTime);
                    }
                }
            });
        } else {
            tvStudyOver.setVisibility(View.GONE);
            recyclerViewServerY.setVisibility(View.GONE);
        }
    }
    //工作流项目 获取推荐任务
    public void getRecommendSever() {
        Map<String, String> param = new HashMap<>();
        param.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String data = gson.toJson(param);
        try {
            myJsonObject = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Recommendations are loaded with the same userId-only body as getMySever.
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/workFlow/queryRecommendList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                ClassInfoList info = gson.fromJson(response.toString(), ClassInfoList.class);
                String code=MyApplication.spUtil.get("new_code");
                // A non-"0" code or a null response hides the whole recommendation block.
                if (info.code.equals("0")) {
                    if (info.response != null) {
                        recommendServerList = info.response;
                        settingCommendServerItem(recommendServerList);
                    }else {
                        llRecommend.setVisibility(View.GONE);
                    }
                }else {
                    llRecommend.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * A non-empty list shows the block with a new adapter that reports clicks to onViewClick.
     * Otherwise the block is hidden.
     */
    private void settingCommendServerItem(List<TeamInfo.Info> recommendServerList) {
        if (recommendServerList != null && recommendServerList.size() > 0) {
            llRecommend.setVisibility(View.VISIBLE);
            homeRecommendServeListAdapter = new HomeRecommendServeListAdapter(context);
            recyclerViewRecommendServer.setAdapter(homeRecommendServeListAdapter);
            homeRecommendServeListAdapter.refresh(recommendServerList);
            homeRecommendServeListAdapter.setOnItemViewClickListener(this);
        } else {
            if (responseLableInfoBeanList.size() <= 0 && recommendServerList.size() <= 0 && !TextUtils.isEmpty(MyApplication.spUtil.get("new_code"))) {
            }

            llRecommend.setVisibility(View.GONE);

        }
    }


    //工作流项目 更新推荐状态
    public void postSever(String serverID,final String type,String taskPackageId) {
        // The loading dialog is shown here and dismissed in the success callback.
        DialogUtil.showLoading(context, false);
        Map<String, String> param = new HashMap<>();
        param.put("userId", MyApplication.spUtil.get("account"));
        param.put("recommendId", serverID);
        // type is declared final because the anonymous callback below reads it.
        param.put("type", type);
        Gson gson = new Gson();
        String data = gson.toJson(param);
        try {
            myJsonObject = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/workFlow/updateRecommendStatus", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                ClassInfo info = gson.fromJson(response.toString(), ClassInfo.class);
                if (info.code.equals("0")) {
                    if(type.equals("2")){
                    }
                    // On success the recommendation list is fetched again so that the updated
                    // status is shown.
                    getRecommendSever();
                }
            }
        });
    }



    @Override
    public void onViewClick(int position, int type) {
        if(type==12){
            MessgeDetailsActivity.startIntent(context, responseLableInfoBeanList.get(position).taskPackageId,responseLableInfoBeanList.get(position).dayTime);
        }else if(type==13){
            CreatTaskActivity.startIntent(context, recommendServerList.get(position).taskPackageId,"2");
        }else if(type==14){
            postSever(recommendServerList.get(position).recommendId,"1",recommendServerList.get(position).taskPackageId);
        }else if(type==15){
            CreatTaskActivity.startIntent(context, recommendServerList.get(position).taskPackageId,"2");

        }
    }
}
