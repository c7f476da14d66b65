/*
 * A fragment that lists task templates in one of several modes, chosen by the "type" argument.
 * Mode "1" loads a flat category label row. Modes "2" and "3" load a two-level label hierarchy.
 * Any other non-empty value loads the user's history templates. In the label modes, the shared
 * fields id, taskType and strategyId are read by getTaskList to build its request, so label
 * clicks, radio changes and broadcasts all end in that one call. A second, paginated XRecyclerView
 * list of user-shared templates depends on orderType and currentpage and supports like toggling.
 * Every request turns a string map into JSON with Gson, posts it through VolleyUtil, and treats a
 * reply code of "0" as success.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.SaleTypeAdapter;
import com.ellavik.neiquan.company.adapter.SecondTypeAdapter;
import com.ellavik.neiquan.company.adapter.TaskTemplatAdapter;
import com.ellavik.neiquan.company.adapter.TaskTemplateCenterLabelAdapter;
import com.ellavik.neiquan.company.adapter.TaskTemplateLabelAdapter;
import com.ellavik.neiquan.company.adapter.TaskTemplateListAdapter;
import com.ellavik.neiquan.company.adapter.ThirdTypeAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.info.ClassRightInfo;
import com.ellavik.neiquan.company.info.InformationInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.info.TypeInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.RecyclerUtil;
import com.ellavik.neiquan.company.util.TextDrawableUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for every adapter it creates (sliding menu, template list, label rows, type
 * popup) and for XRecyclerView paging, so all user input returns to this class.
 */
public class TaskTemplateFrigment extends BaseFragment  implements TaskTemplateListAdapter.IonSlidingViewClickListener,View.OnClickListener,TaskTemplatAdapter.OnItemClickListener,XRecyclerView.LoadingListener,TaskTemplatAdapter.OnItemViewClickListener, OnItemClickListener, TaskTemplateLabelAdapter.OnItemClickListener, TaskTemplateCenterLabelAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    /**
     * History templates shown in recyclerView for types "3" and "4". Deletion removes entries by
     * adapter position, so this list and the adapter must stay in the same order.
     */
    private List<TeamListInfo.ResponseInfoBean> myItemInfos = new ArrayList<>();
    /**
     * Replaced wholesale by each successful getTaskList reply and handed to a freshly created
     * adapter.
     */
    public List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    /**
     * Shared templates shown in xrecyclerview. A first page replaces it and a load-more page
     * appends to it. onViewClick indexes it by the adapter position, so the two must match.
     */
    public List<TopicInfo.ListInfo> userListItemInfos = new ArrayList<>();
    private TaskTemplatAdapter taskTemplatAdapter;
    private TaskTemplateListAdapter myTaskTemplateListAdapter;
    /**
     * Mode from the fragment arguments. setMyTemplateAdapter and settingItem call equals on it
     * directly, so they expect the argument to be present.
     */
    private String type;
    private TaskTemplateListAdapter taskTemplateListAdapter;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_new)
    TextView tvNew;
    private View shareView;
    private PopupWindow sharePop;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    private TextView tvSend;
    private TextView tvDiss;
    private String strtitle;
    private EditText etContent;
    /**
     * One-based page for the shared list. It is reset to 1 on refresh or sort change, incremented
     * before load more, then overwritten by the server's pageNum on success.
     */
    private int currentpage=1;
    /**
     * Sort key sent with the shared-list request. tv_new sets "0" and tv_hot sets "1".
     */
    private String orderType="0";
    @BindView(R.id.recycleview_type)
    RecyclerView typeRecycleview;
    private List<TypeInfo> typeInfos;
    private SaleTypeAdapter saleTypeAdapter;
    private View popView;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    /**
     * Code of the leaf chosen in the type popup, either a childless second-level entry or a
     * third-level entry. It is cleared when the first-level "全部" entry at position 0 is chosen.
     */
    private String typeId="";
    private RecyclerView secondRecycler;
    private RecyclerView thirdRecycler;
    private PopupWindow typePop;

    @BindView(R.id.recycleview_label)
    RecyclerView recyclerViewLabel;
    @BindView(R.id.ll_top)
    LinearLayout llTop;


    private SecondTypeAdapter secondTypeAdapter;
    private ThirdTypeAdapter thirdTypeAdapter;
    /**
     * Sent as strategyId only when non-empty. It is set from the arguments and replaced by the
     * "id" extra of a refush_kitactivity broadcast.
     */
    private String strategyId="";


    private List<TypeInfo> secondTypeInfos;
    private List<TypeInfo> thirdTypeInfos;
    /**
     * Codes of the last picked second- and third-level entries. They restore the check marks when
     * the popup lists are rebuilt for another first-level entry.
     */
    private String secondCode="";
    private String thirdCode="";
    /**
     * Period filter sent as "type" by getTaskList. It is empty until a radio button fires, then
     * "0", "1" or "2" as set in the radio listener.
     */
    private String taskType="";
    /**
     * Label row driving id. In mode "1" it is the whole flat list. In modes "2" and "3" it holds
     * the children of the checked top-level entry. The child-click branch of onItemClick1 indexes
     * it by position.
     */
    private List<TeamInfo.Info> labelList=new ArrayList<>();
    /**
     * Top-level labels for modes "2" and "3". Index 0 is always a synthetic "全部" entry with an
     * empty id.
     */
    private List<TeamInfo.Info> cebterLabelList=new ArrayList<>();
    private TaskTemplateLabelAdapter taskTemplateLabelAdapter;
    private TaskTemplateCenterLabelAdapter taskTemplateCenterLabelAdapter;
    /**
     * secondC is the last clicked second-level index, and firstPosition is the last clicked
     * first-level index. map links each first-level index to the second-level index last clicked
     * under it; settingSecondType reads it to decide which third-level list to show.
     */
    private int secondC=0;
    private int firstPosition=0;
    private Map<Integer,Integer> map=new HashMap<>();
    /**
     * Currently selected label id. getTaskList sends it as categoryId in mode "1", as enumIds in
     * other modes, and leaves it out when it is empty.
     */
    private String id;

    @Override
    protected void initView() {
        // The arguments are read first because the loading branch below depends on type. Without
        // arguments, type stays null and no initial request is made.
        if(getArguments()!=null){
            type=getArguments().getString("type");
            strategyId=getArguments().getString("strategyId");
        }
        // Registered before any request, so a refresh broadcast during the first load is still
        // received. onDestroyView unregisters it.
        registerBoradcastReceiver();
        XRecyclerUtil.initRecyclerViewLinear(getContext(), recyclerView,1);
        XRecyclerUtil.initRecyclerViewLinear(getContext(), xrecyclerview,1);
        XRecyclerUtil.initRecyclerViewLinearNor(getContext(), recyclerViewLabel,0);
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), typeRecycleview,0);
        xrecyclerview.setLoadingListener(this);
        // Both popup views are inflated once here and reused. onEditBtnCilck and the type popup
        // handlers depend on these fields being set.
        initAddView();
        initPopView();
        // Example: type "2" calls getCenterLabel("2"), whose success builds both label rows and
        // then calls getTaskList. Type "3" also takes the label route, so getMyTaskList runs here
        // only for values other than "1", "2" and "3".
        if(!TextUtils.isEmpty(type)){
            if(type.equals("1")){
                if((TextUtils.isEmpty(MyApplication.spUtil.get("identity"))||!MyApplication.spUtil.get("identity").equals("TSR"))
                        &&!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))){
                    MyApplication.spUtil.get("identity").equals("NEW");
                }
                getLabel();
            }else if(type.equals("2")){
                getCenterLabel("2");
            }else if(type.equals("3")){
                getCenterLabel("3");
            }else {
                getMyTaskList();
            }

        }

        // Each radio choice stores its period code and reloads with the current id and strategyId.
        // A choice that matches no case leaves taskType unchanged and makes no request.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.radio_thisday:// 今日
                        taskType="0";
                        getTaskList();
                        break;
                    case R.id.radio_thisweek:// 本周;
                        taskType="2";
                        getTaskList();
                        break;
                    case R.id.radio_yestarday:// 昨日;
                        taskType="1";
                        getTaskList();
                        break;

                }
            }
        });

    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_task_template;
    }


    @Override
    public void onItemClick(int position) {


    }
    /**
     * The sliding menu is closed before the dialog opens. The position captured here is the one
     * deleted if the user confirms, so the list must not change while the dialog is shown.
     */
    @Override
    public void onDeleteBtnCilck(View view, int position) {
        myTaskTemplateListAdapter.closeMenu();
        new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("您确定要删除吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        deletTaskTem(myItemInfos.get(position).taskPackageId, position);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).create().show();
    }

    /**
     * Shows the share popup built in initAddView. Its tv_diss and tv_send buttons both just
     * dismiss it in onClick.
     */
    @Override
    public void onEditBtnCilck(View view, int position) {
        sharePop = PopupWindowUtil.showPopImg3(getActivity(), shareView, popLinear);
    }

    /**
     * Builds the template query from the shared state. Example: type "1" with id "12" sends
     * categoryId "12". Type "2" with id "7" sends enumIds "7". An empty id sends neither, and
     * systemType always carries type. Each success creates a new list adapter.
     */
    public void getTaskList() {
        final Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("orgCode",MyApplication.spUtil.get("companyType"));
        map.put("type",taskType);
        if(!TextUtils.isEmpty(id)&&!TextUtils.isEmpty(type)&&type.equals("1")){
            map.put("categoryId", id);
        }else {
            if(!TextUtils.isEmpty(id)){
                map.put("enumIds", id);
            }

        }
        if(!TextUtils.isEmpty(strategyId)){
            map.put("strategyId", strategyId);
        }
        map.put("systemType", type);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("json=="+json);
        // The string map is turned into JSON text by Gson and then parsed into myJsonObject. If
        // parsing failed, the trace is printed and whatever myJsonObject already held would be
        // posted.
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.company.example:9001/jt/taskTrainManage/systemTemplate", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonString) {
                Log.i("aa", "post请求成功" + jsonString);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                TeamListInfo teamListInfo = gson.fromJson(jsonString.toString(), TeamListInfo.class);
                // An empty list or a non-zero code both show the llBg placeholder. llBg is hidden
                // only when rows arrive.
                if (teamListInfo.code.equals("0")) {
                    itemInfos=teamListInfo.response;
                    if(itemInfos!=null&&itemInfos.size()>0){
                        llBg.setVisibility(View.GONE);
                        taskTemplateListAdapter = new TaskTemplateListAdapter(getActivity(),false,false);
                        recyclerView.setAdapter(taskTemplateListAdapter);
                        taskTemplateListAdapter.setDatas(itemInfos);
                    }else{
                        llBg.setVisibility(View.VISIBLE);
                        tvContent.setText("暂无数据，等待填充");
                    }


                } else {
                    llBg.setVisibility(View.VISIBLE);
                    tvContent.setText("暂无数据，等待填充");
                }
            }
        });
    }

    /**
     * Sends only userId. setMyTemplateAdapter renders the reply when type is "4", which loads it at
     * start, or "3", which this method reaches through the final branch of the ref_TaskList
     * broadcast.
     */
    public void getMyTaskList() {
        final Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.company.example:9001/jt/taskTrainManage/historyTemplate", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonString) {
                Log.i("aa", "post请求成功" + jsonString);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                TeamListInfo teamListInfo = gson.fromJson(jsonString.toString(), TeamListInfo.class);
                if (teamListInfo.code.equals("0")) {
                    myItemInfos=teamListInfo.response;
                    setMyTemplateAdapter();
                } else {
                    if(type.equals("2")){
                        tvContent.setText("还没有用户分享模板");
                    }
                    llBg.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * refash true means load more: the page is appended and the existing taskTemplatAdapter is
     * refreshed, so an earlier first page with rows must already have created it. refash false
     * replaces the list and rebuilds the adapter through settingItem.
     */
    public void getUserListTaskList(final boolean refash, int pageNum) {
        final Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum",pageNum+"");
        map.put("pageSize","20");
        map.put("orgCode",MyApplication.spUtil.get("companyType"));
        map.put("orderType",orderType);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.company.example:9001/jt/taskTrainManage/queryUserTaskTempList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonString) {
                Log.i("aa", "post请求成功" + jsonString);
                DialogUtil.dismissLoading();
                // Both the load-more and refresh indicators are stopped whichever one started the
                // call, and before parsing, so neither stays spinning on a failed code.
                if(xrecyclerview!=null){
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                }
                Gson gson = new Gson();
                InformationInfo tembtopicInfo = gson.fromJson(jsonString.toString(), InformationInfo.class);
                if (tembtopicInfo.code.equals("0")) {
                    if (refash) {
                        currentpage=tembtopicInfo.response.pageNum;
                        userListItemInfos.addAll(tembtopicInfo.response.list);
                        taskTemplatAdapter.refresh(userListItemInfos);
                    } else {
                        currentpage=tembtopicInfo.response.pageNum;
                        userListItemInfos =tembtopicInfo.response.list;
                        settingItem(userListItemInfos);
                    }
                    // After the last page, load more is switched off. onRefresh and the
                    // ref_TaskList broadcast switch it back on.
                    if (!tembtopicInfo.response.hasNextPage) {
                        if (xrecyclerview != null) {
                            xrecyclerview.noMoreLoading();
                            xrecyclerview.setLoadingMoreEnabled(false);
                        }
                    }
                }else {
                    tvContent.setText("还没有用户分享模板");
                    llBg.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Renders only for type "3" or "4" with a non-empty list. Otherwise the current adapter stays.
     * The sliding listener routes delete and edit taps back to this fragment.
     */
    private void setMyTemplateAdapter(){
        if(type.equals("3") || type.equals("4")){
            if(myItemInfos!=null&&myItemInfos.size()>0){
                myTaskTemplateListAdapter = new TaskTemplateListAdapter( getActivity(),false,false,type);
                recyclerView.setAdapter(myTaskTemplateListAdapter);
                myTaskTemplateListAdapter.setDatas(myItemInfos);
                myTaskTemplateListAdapter.setOnIonSlidingViewClickListener(this);
            }
        }
    }


    /**
     * A new adapter is built for every first page, and both click listeners are attached again. An
     * empty page shows the placeholder, with the "no shared templates" text only for type "2".
     */
    public void settingItem(List<TopicInfo.ListInfo> teambeanList) {
        if (teambeanList != null && teambeanList.size() > 0) {
            llBg.setVisibility(View.GONE);
            taskTemplatAdapter = new TaskTemplatAdapter(getActivity());
            xrecyclerview.setAdapter(taskTemplatAdapter);
            taskTemplatAdapter.setDatas(teambeanList);
            taskTemplatAdapter.notifyDataSetChanged();
            taskTemplatAdapter.setOnItemClickListener(this);
            taskTemplatAdapter.setOnItemViewClickListener(this);
        }else{
            if(taskTemplatAdapter!=null){
                taskTemplatAdapter.refresh(new ArrayList<TopicInfo.ListInfo>());
            }
            if(type.equals("2")){
                tvContent.setText("还没有用户分享模板");
            }
            llBg.setVisibility(View.VISIBLE);
        }

    }
    /**
     * On success, the entry is removed by index and the whole adapter is notified. The position
     * must still point to the same template when the reply arrives.
     */
    public void deletTaskTem(final String  taskPackageId, final int position) {
        final Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskPackageId",taskPackageId);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.company.example:9001/jt/taskTrainManage/deleteHistoryTemplate", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonString) {
                Log.i("aa", "post请求成功" + jsonString);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                ClassInfo responseInfoBean = gson.fromJson(jsonString.toString(), ClassInfo.class);
                if (responseInfoBean.code.equals("0")) {
                    myItemInfos.remove(position);
                    myTaskTemplateListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    /**
     * Inflated without a parent because it is shown later inside a popup. Both buttons send their
     * clicks to this fragment's onClick.
     */
    private void initAddView() {

        shareView = LayoutInflater.from(getActivity()).inflate(R.layout.me_pop_share_template, null);
        tvDiss = shareView.findViewById(R.id.tv_diss);
        tvSend = shareView.findViewById(R.id.tv_send);
        etContent = shareView.findViewById(R.id.et_content);
        tvDiss.setOnClickListener(this);
        tvSend.setOnClickListener(this);

    }

    /**
     * Handles two sources: the ButterKnife-bound sort tabs and the manually wired popup buttons.
     * The sort tabs act only when Util.isFastClick() returns true. Example: tapping tv_hot colours
     * it, sets orderType "1", resets the page to 1 and replaces the list with page 1.
     */
    @Override
    @OnClick({R.id.tv_new, R.id.tv_hot})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_diss:
                PopupWindowUtil.dismiss(getActivity(), sharePop, popLinear);
                break;
            case R.id.tv_send:
                PopupWindowUtil.dismiss(getActivity(), sharePop, popLinear);
                break;
            case R.id.tv_new:
                if (Util.isFastClick()) {
                    tvNew.setTextColor(getActivity().getResources().getColor(R.color.newred));
                    tvHot.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                    orderType="0";
                    currentpage=1;
                    getUserListTaskList(false, 1);
                }
                break;
            case R.id.tv_hot:
                if (Util.isFastClick()) {
                    tvHot.setTextColor(getActivity().getResources().getColor(R.color.newred));
                    tvNew.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                    orderType="1";
                    currentpage=1;
                    getUserListTaskList(false, 1);
                }
                break;

        }
    }



    /**
     * Load more is switched back on because reaching the last page may have disabled it. Then page
     * 1 is fetched in replace mode.
     */
    @Override
    public void onRefresh() {
        if(xrecyclerview!=null){
            xrecyclerview.setLoadingMoreEnabled(true);
            currentpage=1;
            getUserListTaskList(false, 1);
        }

    }

    /**
     * Example: with currentpage 3, page 4 is requested and appended. On success currentpage takes
     * the server's pageNum, so a failed request still leaves it incremented.
     */
    @Override
    public void onLoadMore() {
        currentpage++;
        getUserListTaskList(true, currentpage);

    }

    /**
     * Registered on the host activity rather than the fragment. Every registration here needs the
     * matching unregister in onDestroyView.
     */
    public void registerBoradcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ref_TaskList");
        filter.addAction("refush_kitactivity");
        getActivity().registerReceiver(mBroadcastReceiver, filter);
    }

    /**
     * ref_TaskList resets paging and reloads by mode. Type "1" reloads templates, type "2" shows
     * llTop and reloads shared page 1, and any other type reloads history. refush_kitactivity
     * takes the "id" extra as the new strategyId and reloads templates with the current label.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(action.equals("ref_TaskList")){
                if(xrecyclerview!=null){
                    xrecyclerview.setLoadingMoreEnabled(true);
                    currentpage=1;
                    if(!TextUtils.isEmpty(type)){
                        if(type.equals("1")){
                            getTaskList();
                        }else if(type.equals("2")){
                            llTop.setVisibility(View.VISIBLE);
                            getUserListTaskList(false, currentpage);
                        }else {
                            getMyTaskList();
                        }
                    }

                }

            }else if(action.equals("refush_kitactivity")){
                strategyId=intent.getStringExtra("id");
                getTaskList();
            }
        }
    };

    /**
     * Balances the registration made in initView. The activity outlives this view, so the receiver
     * must be removed here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * whichView 0 is the like control. isFab "0" means not yet liked, so it likes; any other
     * non-empty value unlikes. An empty isFab is ignored.
     */
    @Override
    public void onViewClick(int position, int whichView, TextView tvZanLive) {
        switch (whichView) {
            case 0:// 点赞
                if (Util.isFastClick()) {
                    if(!TextUtils.isEmpty(userListItemInfos.get(position).isFab)){
                        if (userListItemInfos.get(position).isFab.equals("0")) {// 点赞
                            FadHead(userListItemInfos.get(position).taskPackageId, tvZanLive, position);
                        } else {
                            canFadHead(userListItemInfos.get(position).taskPackageId, tvZanLive, position);//取消点赞；
                        }
                    }

                }
                break;
        }
    }

    /**
     * On success, marks the item liked, swaps the icon, and increments the count parsed from the
     * TextView text, so "5" becomes "6". The text must be a plain integer or Integer.valueOf
     * throws.
     */
    public void FadHead(final String  taskPackageId, final TextView tvZanLive, final int position) {
        final Map<String, String> map = new HashMap<>();
        map.put("taskPackageId", taskPackageId);
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.company.example:9001/jt/taskTrainManage/saveUserZan", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonString) {
                Log.i("aa", "post请求成功" + jsonString);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                InformationInfo bhInfo = gson.fromJson(jsonString.toString(), InformationInfo.class);
                if (bhInfo.code.equals("0")) {
                    userListItemInfos.get(position).isFab = "1";
                    TextDrawableUtil.settingTextDrawableTwo(getActivity(), tvZanLive, getResources().getDrawable(R.mipmap.zan2_pl), 1);
                    int fadheadNum = Integer.valueOf(tvZanLive.getText().toString());
                    tvZanLive.setText((fadheadNum + 1) + "");
                }
            }
        });

    }

    //取消点赞
    public void canFadHead(final String  taskPackageId, final TextView tvZanLive, final int position) {
        final Map<String, String> map = new HashMap<>();
        map.put("taskPackageId", taskPackageId);
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.company.example:9001/jt/taskTrainManage/cancelZan", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonString) {
                Log.i("aa", "post请求成功" + jsonString);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                InformationInfo bhInfo = gson.fromJson(jsonString.toString(), InformationInfo.class);
                if (bhInfo.code.equals("0")) {
                    userListItemInfos.get(position).isFab = "0";
                    TextDrawableUtil.settingTextDrawableTwo(getActivity(), tvZanLive, getResources().getDrawable(R.mipmap.zan1_pl), 1);
                    int fadheadNum = Integer.valueOf(tvZanLive.getText().toString());
                    tvZanLive.setText((fadheadNum - 1) + "");
                }
            }
        });

    }

    /**
     * Fetches the flat labels for mode "1" with the fixed type "4". A leading "全部" entry is added
     * and checked, its id becomes the filter, the row is rendered and templates are loaded. An
     * empty or null reply makes no template request.
     */
    public void getLabel() {
        final Map<String, String> map = new HashMap<>();
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("type", "4");
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.company.example:9001/jt/channel/product/queryTeacherCategory", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonString) {
                Log.i("aa", "post请求成功" + jsonString);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                ClassRightInfo classRightInfo = gson.fromJson(jsonString.toString(), ClassRightInfo.class);
                if (classRightInfo.code.equals("0")) {
                    if (classRightInfo.response != null) {
                        labelList = classRightInfo.response;
                        if (labelList != null && labelList.size() > 0) {
                            TeamInfo.Info info=new TeamInfo.Info();
                            info.name="全部";
                            labelList.add(0,info);
                            id=labelList.get(0).id;
                            labelList.get(0).isCheck=true;
                            setingType();
                            getTaskList();
                        }
                    }
                }
            }
        });
    }


    /**
     * The parameter shadows the field and is sent as systemType. A "全部" entry with an empty id is
     * always added first, so the size check passes whenever the reply has a list.
     */
    public void getCenterLabel(String type) {
        final Map<String, String> map = new HashMap<>();
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("systemType", type);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("json=="+json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.company.example:9001/jt/taskTrainManage/queryPackageEnums", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonString) {
                Log.i("aa", "post请求成功" + jsonString);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                ClassRightInfo classRightInfo = gson.fromJson(jsonString.toString(), ClassRightInfo.class);
                if (classRightInfo.code.equals("0")) {
                    if (classRightInfo.response != null) {
                        cebterLabelList = classRightInfo.response;
                        TeamInfo.Info info=new TeamInfo.Info();
                        info.title="全部";
                        info.id="";
                        cebterLabelList.add(0,info);
                        // The checked top entry's children become the second row. If they exist,
                        // the first child's id replaces the empty id. Either way getTaskList runs,
                        // so "全部" without children loads with no enumIds.
                        if (cebterLabelList != null && cebterLabelList.size() > 0) {
                            labelList = cebterLabelList.get(0).childs;
                            cebterLabelList.get(0).isCheck=true;
                            id= cebterLabelList.get(0).id;
                            settGroupItem();
                            if (labelList != null && labelList.size() > 0) {
                                id=labelList.get(0).id;
                                labelList.get(0).isCheck=true;
                                setingPositionType();
                            }
                            getTaskList();
                        }
                    }
                }
            }
        });
    }



    /**
     * Renders the top-level labels into recyclerViewLabel. Its clicks reach onItemClick1.
     */
    private void settGroupItem() {
        taskTemplateCenterLabelAdapter = new TaskTemplateCenterLabelAdapter(getActivity());
        recyclerViewLabel.setAdapter(taskTemplateCenterLabelAdapter);
        taskTemplateCenterLabelAdapter.refresh(cebterLabelList);
        taskTemplateCenterLabelAdapter.setOnItemClickListener(this);

    }
    /**
     * Renders the child labels into typeRecycleview, below the top row used in modes "2" and "3".
     */
    private void setingPositionType(){
        taskTemplateLabelAdapter = new TaskTemplateLabelAdapter(getActivity());
        typeRecycleview.setAdapter(taskTemplateLabelAdapter);
        taskTemplateLabelAdapter.refresh(labelList);
        taskTemplateLabelAdapter.setOnItemClickListener(this);
    }

    /**
     * Used by mode "1": the flat labels go into recyclerViewLabel, the same row that holds the top
     * level in the other modes.
     */
    private void setingType(){
        taskTemplateLabelAdapter = new TaskTemplateLabelAdapter(getActivity());
        recyclerViewLabel.setAdapter(taskTemplateLabelAdapter);
        taskTemplateLabelAdapter.refresh(labelList);
        taskTemplateLabelAdapter.setOnItemClickListener(this);
    }
    /**
     * A flag of "2" marks a top-level click: the clicked entry becomes the only checked one, its
     * children become labelList, and the first child is selected. Children missing or empty leave
     * an empty row and id "". Any other flag is a child click, which single-selects within
     * labelList and uses that id.
     */
    @Override
    public void onItemClick1(int position,String flag) {
        if(!TextUtils.isEmpty(flag)&&flag.equals("2")){
            labelList=cebterLabelList.get(position).childs;
            for(int i=0;i<cebterLabelList.size();i++){
                cebterLabelList.get(i).isCheck=false;
            }
            cebterLabelList.get(position).isCheck=true;
            taskTemplateCenterLabelAdapter.notifyDataSetChanged();
            if (labelList != null && labelList.size() > 0) {
                for(int i=0;i<labelList.size();i++){
                    labelList.get(i).isCheck=false;
                }
                id=labelList.get(0).id;
                labelList.get(0).isCheck=true;
                // The child adapter is reused if it exists and is created otherwise. A top-level
                // click can come before any child row has been built.
                if(taskTemplateLabelAdapter!=null){
                    taskTemplateLabelAdapter.refresh(labelList);
                }else {
                    taskTemplateLabelAdapter = new TaskTemplateLabelAdapter(getActivity());
                    typeRecycleview.setAdapter(taskTemplateLabelAdapter);
                    taskTemplateLabelAdapter.refresh(labelList);
                    taskTemplateLabelAdapter.setOnItemClickListener(this);
                }

            }else {
                labelList=new ArrayList<>();
                id="";
                if(taskTemplateLabelAdapter!=null){
                    taskTemplateLabelAdapter.refresh(labelList);
                }else {
                    taskTemplateLabelAdapter = new TaskTemplateLabelAdapter(getActivity());
                    typeRecycleview.setAdapter(taskTemplateLabelAdapter);
                    taskTemplateLabelAdapter.refresh(labelList);
                    taskTemplateLabelAdapter.setOnItemClickListener(this);
                }


            }
            getTaskList();
        }else {
            id=labelList.get(position).id;
            for(int i=0;i<labelList.size();i++){
                labelList.get(i).isCheck=false;
            }
            labelList.get(position).isCheck=true;
            taskTemplateLabelAdapter.notifyDataSetChanged();
            getTaskList();
        }

    }


    private void settingType(List<TypeInfo> types) {
        types.add(0, new TypeInfo("全部", true));
        types.get(0).setCheck(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        typeRecycleview.setLayoutManager(manager);
        saleTypeAdapter = new SaleTypeAdapter(getActivity(), types);
        typeRecycleview.setAdapter(saleTypeAdapter);
        saleTypeAdapter.setOnItemClickListener(this);
    }


    /**
     * Handles the three levels of the type popup, each kept single-select by clearing every other
     * check flag. First-level 0 ("全部") clears typeId without a popup. Another first-level entry
     * records firstPosition and opens the popup with its second level, showing the third level of
     * whichever second entry is checked.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.type:
                //点击一级分类
                if (position == 0) {
                    typeId="";
                    xrecyclerview.setLoadingMoreEnabled(true);
                    for (int i = 0; i < typeInfos.size(); i++) {
                        if (position == i) {
                            typeInfos.get(i).setCheck(true);
                        } else {
                            typeInfos.get(i).setCheck(false);
                        }
                    }
                    saleTypeAdapter.notifyDataSetChanged();
                } else {
                    if (position != firstPosition) {
                        firstPosition = position;
                    }
                    secondTypeInfos = typeInfos.get(position).getNodes();
                    if (secondTypeInfos != null && secondTypeInfos.size() != 0) {
                        settingSecondType(secondTypeInfos);
                        typePop = PopupWindowUtil.showPopAlpa(getActivity(), popView, typeRecycleview, popLinear);
                        for (int i = 0; i < secondTypeInfos.size(); i++) {
                            if (secondTypeInfos.get(i).isCheck()) {
                                thirdTypeInfos = secondTypeInfos.get(i).getNodes();
                                if (thirdTypeInfos != null && thirdTypeInfos.size() != 0) {
                                    settingThirdType(thirdTypeInfos);
                                }
                            }
                        }
                    } else {
                       xrecyclerview.setLoadingMoreEnabled(true);
                    }
                    for (int i = 0; i < typeInfos.size(); i++) {
                        if (position == i) {
                            xrecyclerview.setLoadingMoreEnabled(true);
                            typeInfos.get(i).setCheck(true);
                        } else {
                            typeInfos.get(i).setCheck(false);
                        }
                    }
                    saleTypeAdapter.notifyDataSetChanged();
                }
                break;
            // Records the second-level index under the current first-level index so reopening
            // restores it. A childless entry becomes the selected typeId and closes the popup. An
            // entry with children shows them instead.
            case R.id.second_type:
                //点击二级分类
                secondC=position;
                map.put(firstPosition,secondC);
                secondCode = secondTypeInfos.get(position).getCode();
                thirdTypeInfos = secondTypeInfos.get(position).getNodes();
                if (thirdTypeInfos != null && thirdTypeInfos.size() != 0) {
                    settingThirdType(thirdTypeInfos);
                } else {
                    xrecyclerview.setLoadingMoreEnabled(true);
                    typeId = secondTypeInfos.get(position).getCode();
                    if (typePop != null) {
                        typePop.dismiss();
                    }

                }
                for (int i = 0; i < secondTypeInfos.size(); i++) {
                    if (position == i) {
                        secondTypeInfos.get(i).setCheck(true);
                    } else {
                        secondTypeInfos.get(i).setCheck(false);
                    }
                }
                secondTypeAdapter.notifyDataSetChanged();
                break;
            // A third-level pick is always a leaf. Its code is stored as both typeId and
            // thirdCode, so the check mark is restored the next time the list is rebuilt.
            case R.id.third_type:
                //点击三级分类
                for (int i = 0; i < thirdTypeInfos.size(); i++) {
                    if (position == i) {
                        thirdTypeInfos.get(i).setCheck(true);
                    } else {
                        thirdTypeInfos.get(i).setCheck(false);
                    }
                }
                thirdTypeAdapter.notifyDataSetChanged();
                xrecyclerview.setLoadingMoreEnabled(true);
                typeId = thirdTypeInfos.get(position).getCode();
                thirdCode=typeId;
                if (typePop != null) {
                    typePop.dismiss();
                }
                break;
        }

    }

    /**
     * Gives both popup lists vertical layout managers. These must exist before settingSecondType
     * and settingThirdType attach adapters.
     */
    private void initPopView() {
        popView = LayoutInflater.from(getActivity()).inflate(R.layout.me_pop_type, null);
        secondRecycler = popView.findViewById(R.id.pop_type_secondtype);
        thirdRecycler = popView.findViewById(R.id.pop_type_thirdtype);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        secondRecycler.setLayoutManager(manager);
        RecyclerUtil.initRecyclerView(getActivity(), thirdRecycler, manager1);
    }


    /**
     * Re-marks the entry whose code equals secondCode, rebuilds the adapter, then chooses whose
     * third level to show. With no remembered secondCode, it uses index 0.
     */
    private void settingSecondType(List<TypeInfo> types) {
        if (types != null && types.size() != 0) {
            for (int i = 0; i < types.size(); i++) {
                if (secondCode.equals(types.get(i).getCode())) {
                    types.get(i).setCheck(true);
                } else {
                    types.get(i).setCheck(false);
                }
            }

            secondTypeAdapter = new SecondTypeAdapter(getActivity(), types);
            secondRecycler.setAdapter(secondTypeAdapter);
            secondTypeAdapter.setOnItemClickListener(this);
            if(!TextUtils.isEmpty(secondCode)){
                // last selected second-level index for this first-level entry; falls back to the first one
                Integer code=map.get(firstPosition);
                // map.get returns null for a first-level index never clicked under, and unboxing
                // it throws. That exception, or an index past the list end, falls back to entry 0.
                // Example: firstPosition 2 with no record shows types.get(0)'s nodes.
                try {
                    thirdTypeInfos = types.get(code).getNodes();
                }catch (Exception e){
                    thirdTypeInfos = types.get(0).getNodes();
                }

            }else {
                thirdTypeInfos = types.get(0).getNodes();
            }
            settingThirdType(thirdTypeInfos);
        }
    }

    /**
     * Re-marks the entry matching thirdCode. The recycler is shown in either case, and the adapter
     * is rebuilt even for a null or empty list.
     */
    private void settingThirdType(List<TypeInfo> types) {
        if (types != null && types.size() != 0) {
            thirdRecycler.setVisibility(View.VISIBLE);
            for (int i = 0; i < types.size(); i++) {
                if (thirdCode.equals(types.get(i).getCode())) {
                    types.get(i).setCheck(true);
                } else {
                    types.get(i).setCheck(false);
                }
            }

        } else {
            thirdRecycler.setVisibility(View.VISIBLE);
        }
        thirdTypeAdapter = new ThirdTypeAdapter(getActivity(), types);
        thirdRecycler.setAdapter(thirdTypeAdapter);
        thirdTypeAdapter.setOnItemClickListener(this);
    }

}
