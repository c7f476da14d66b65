/*
 * Shows a review screen for one date range, passed in as startTime and endTime extras, with a
 * product-type row, three premium summary figures and three customer lists. It fetches the type
 * list first, because every later request sends the chosen type as targetType. Once the first type
 * is chosen, intData fires four requests: the summary, new customers, the closed-deal list and
 * strategies. Strategies in turn select a node and fetch its follow list. Type taps, node taps and
 * the strategy picker change the type, nodeId and childrenList fields and re-request the sections
 * that depend on them.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.AcquisitionHomeAdapter;
import com.ellavik.neiquan.company.adapter.ReplayMarketingTypeAdapter;
import com.ellavik.neiquan.company.adapter.ReplayMarkingFllowListAdapter;
import com.ellavik.neiquan.company.adapter.ReplayMarkingIsPayListAdapter;
import com.ellavik.neiquan.company.adapter.ReplayMarkingTypeAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.AlertPickerNewSingle;
import com.ellavik.neiquan.company.util.LogUtil;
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
 * Gets clicks from three adapters: type tabs go to onItemClick, customer rows to onItemClick1, and
 * strategy node chips to onViewClick, each registered by passing this to the adapter.
 */
public class ReplayMarketingActivity  extends BaseActivity implements OnItemClickListener,AcquisitionHomeAdapter.OnItemClickListener, ReplayMarkingTypeAdapter.OnItemViewClickListener {


        /**
         * The activity itself, stored so the anonymous response callbacks and the adapters can use
         * it without qualifying this.
         */
        private Context context = this;
        /**
         * Product types from getReplyType. Positions match the type adapter's rows, and the
         * isCheck flag on each item marks the single selected type.
         */
        private List<TeamListInfo.ResponseInfoBean> saleItemInfos = new ArrayList<>();
        /**
         * Holds the pageNum of whichever list response arrived last, since postHead, getFllowList
         * and getIsPayList all assign it.
         */
        private int currentpage = 1;
        private ReplayMarketingTypeAdapter replayMarketingTypeAdapter;
        /**
         * The selected type's value, sent as targetType by every request except getReplyType. It
         * stays null until the type list loads with at least one entry.
         */
        private String type;
        private String startTime;
        /**
         * New-customer rows behind acquisitionHomeAdapter. onItemClick1 indexes into it, so it
         * must match what the adapter shows.
         */
        private List<TeamInfo.UserTarget> list = new ArrayList<>();
        /**
         * Rows for the selected strategy node. getFllowList replaces it with the response list,
         * and seetFllowList swaps in a fresh empty list when there are none.
         */
        private List<TeamInfo.UserTarget> fllowList = new ArrayList<>();
        /**
         * Closed-deal rows, replaced and emptied the same way as fllowList, by getIsPayList and
         * seetIsPayList.
         */
        private List<TeamInfo.UserTarget> isPayList = new ArrayList<>();

        private AcquisitionHomeAdapter acquisitionHomeAdapter;
        private  ReplayMarkingFllowListAdapter replayMarkingFllowListAdapter;
        private  ReplayMarkingIsPayListAdapter replayMarkingIsPayListAdapter;
        private  ReplayMarkingTypeAdapter markingStartTypeAdapter;

        @BindView(R.id.title_back)
        ImageView back;
        @BindView(R.id.title_title)
        TextView title;
        @BindView(R.id.recycleview_type)
        RecyclerView recyclerViewType;
        @BindView(R.id.recycleview_start_type)
        RecyclerView recyclerViewStartType;
        @BindView(R.id.recycleview_new)
        RecyclerView recyclerViewNew;
        @BindView(R.id.recycleview_fllowlist)
        RecyclerView recyclerViewFllowList;
        @BindView(R.id.recycleview_ispay)
        RecyclerView recyclerViewIspay;



        @BindView(R.id.tv_new_size)
        TextView tvNewSize;

        @BindView(R.id.tv_radio)
        TextView tvRadio;
        @BindView(R.id.tv_radio_jian)
        TextView tvRadioJian;
        @BindView(R.id.tv_radio_yeji)
        TextView tvRadioYeji;
        @BindView(R.id.tv_tuijin_size)
        TextView tvTuijinSize;
        @BindView(R.id.tv_ispay)
        TextView tvIspay;
        @BindView(R.id.iv_celue_right)
        ImageView ivCelueRight;



        @BindView(R.id.ll_nor_top)
        LinearLayout llNorTop;
        @BindView(R.id.ll_btm_top)
        LinearLayout llNorBtm;
        @BindView(R.id.ll_center_top)
        LinearLayout llCenterTop;


        private String strategyId;
        /**
         * Strategies from getAllLabel. The picker's selectIndex indexes straight into this list,
         * so it must stay in step with stringGroups.
         */
        private List<TeamListInfo.ResponseInfoBean>listAllLabel=new ArrayList<>();
        /**
         * Nodes of the selected strategy. Positions match markingStartTypeAdapter's rows, and
         * isCheck marks the chosen node.
         */
        private List<TeamListInfo.ResponseInfoBean> childrenList=new ArrayList<>();

        /**
         * Node sent by getFllowList. It is set to the first node by seetItemAll and changed by
         * onViewClick.
         */
        private String nodeId;
        /**
         * Strategy titles shown in the picker, built in the same order as listAllLabel so a picked
         * index maps to the same strategy.
         */
        private ArrayList<String> stringGroups = new ArrayList<>();
        private String endTime;
        private String id;

    @BindView(R.id.tv_celue)
    TextView tvStrage;

    /**
     * Views are bound before initView because initView writes to them. The date extras are read
     * first because every request body sends them.
     */
    @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.me_act_replay_marketing);
            // Registers this screen in the application's registry under its class name.
            MyApplication.add(ProjectUtil.getClassName(context), context);
            ButterKnife.bind(this);
            startTime = getIntent().getStringExtra("startTime");
            endTime = getIntent().getStringExtra("endTime");
            initView();
        }
        /**
         * Sets the title, tints the strategy arrow and sets up the five lists. It then starts the
         * load chain with getReplyType. No other data is requested until that response arrives.
         */
        protected void initView() {
            super.initView();
            title.setText("营销进程复盘");
            ivCelueRight.setColorFilter(getResources().getColor(R.color.color7468ff));
            XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewType, 0);
            XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewStartType, 0);

            XRecyclerUtil.initRecyclerViewLinearNorScroll(context, recyclerViewNew, 1);
            XRecyclerUtil.initRecyclerViewLinearNorScroll(context, recyclerViewFllowList, 1);
            XRecyclerUtil.initRecyclerViewLinearNorScroll(context, recyclerViewIspay, 1);

            getReplyType();

        }





        /**
         * Reloads every section that depends on type. The four requests run independently, so
         * their responses may arrive and render in any order.
         */
        private void intData() {
            getWeek(startTime, type);

            getIsPayList();
            postHead(false, currentpage);
            getAllLabel();
        }



        /**
         * Posts only the account id and receives the product types. A non-empty answer selects the
         * first type and triggers the full data load.
         */
        public void getReplyType() {
            Map<String, Object> bean = new HashMap<String, Object>();
            bean.put("userId", MyApplication.spUtil.get("account"));
            Gson gson = new Gson();
            String josn = gson.toJson(bean);
            try {
                // Every request shares the inherited myJsonObject field. If parsing failed, the
                // previous body would be sent unchanged.
                myJsonObject = new JSONObject(josn);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/BankPremiumTotal/queryProductTypeList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                @Override
                public void OnSuccess(String response) {
                    Log.i("aa", "post请求成功" + response);
                    TeamListInfo singleInfo = new Gson().fromJson(response.toString(), TeamListInfo.class);
                    replayMarketingTypeAdapter = new ReplayMarketingTypeAdapter(context);
                    // With a null or empty response nothing more happens: type stays null and no
                    // section is requested.
                    if (singleInfo.response != null && singleInfo.response.size() > 0) {
                        saleItemInfos = singleInfo.response;
                        // Pre-selects the first type so the list highlights it and its value
                        // becomes targetType.
                        saleItemInfos.get(0).isCheck = true;
                        type = saleItemInfos.get(0).type;
                        typeItem();
                        intData();
                    }
                }
            });
        }



        /**
         * With exactly one type the row is hidden but still gets its adapter and data, so the
         * selection state stays consistent.
         */
        private void typeItem() {
            if (saleItemInfos.size()==1){
                recyclerViewType.setVisibility(View.GONE);
            }
            recyclerViewType.setAdapter(replayMarketingTypeAdapter);
            replayMarketingTypeAdapter.refresh(saleItemInfos);
            replayMarketingTypeAdapter.setOnItemClickListener(this);
        }

        /**
         * Keeps a single selection. For example, tapping position 2 of three types clears items 0
         * and 1, checks item 2, takes its type and reloads all sections for it.
         */
        @Override
        public void onItemClick(View view, int position) {
            type = saleItemInfos.get(position).type;
            for (int i = 0; i < saleItemInfos.size(); i++) {
                saleItemInfos.get(i).isCheck = false;
            }
            saleItemInfos.get(position).isCheck = true;
            intData();
            replayMarketingTypeAdapter.notifyDataSetChanged();
        }



        /**
         * Sends the date range and target type. When code is "0" it fills the three summary texts
         * from the response. Any other code leaves the previous values on screen.
         */
        public void getWeek(String time, String type) {
            Map<String, Object> bean = new HashMap<String, Object>();
            bean.put("userId", MyApplication.spUtil.get("account"));
            bean.put("dayStartTime", startTime);
            bean.put("dayEndTime", endTime);
            bean.put("targetType", type);
            Gson gson = new Gson();
            String josn = gson.toJson(bean);
            try {
                myJsonObject = new JSONObject(josn);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/bankReplay/queryPremiumInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                @Override
                public void OnSuccess(String response) {
                    Log.i("aa", "post请求成功" + response);
                    TeamInfo singleInfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                    if (singleInfo.code.equals("0")) {
                        tvRadio.setText(singleInfo.response.targetPremium);
                        tvRadioJian.setText(singleInfo.response.targetSize);
                        tvRadioYeji.setText(singleInfo.response.rateName);

                    }
                }
            });
        }

        /**
         * Fetches a page of new customers, ten per page, with the page number sent as a string;
         * index 1 is sent as "1". isloadMore decides whether the rows are appended or replace the
         * list.
         */
        public void postHead(boolean isloadMore, int index) {
            Map<String, Object> bean = new HashMap<String, Object>();
            bean.put("userId", MyApplication.spUtil.get("account"));
            bean.put("dayStartTime", startTime);
            bean.put("dayEndTime", endTime);
            bean.put("targetType", type);
            bean.put("pageNum", index + "");
            bean.put("pageSize", "10");
            Gson gson = new Gson();
            String josn = gson.toJson(bean);
            LogUtil.i("days==" + startTime + "josn==" + josn);
            try {
                myJsonObject = new JSONObject(josn);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/bankReplay/queryInsertCustomers", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                @Override
                public void OnSuccess(String response) {
                    Log.i("aa", "post请求成功" + response);
                    TeamInfo singleInfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                    if (singleInfo.code.equals("0")) {
                        // Appending refreshes the existing adapter, so it needs settingItem to
                        // have created that adapter on an earlier first-page load.
                        if (isloadMore) {
                            currentpage = singleInfo.response.pageNum;
                            list.addAll(singleInfo.response.list);
                            acquisitionHomeAdapter.refresh(list);
                        } else {
                            currentpage = singleInfo.response.pageNum;
                            list = singleInfo.response.list;
                            settingItem(list,false);
                        }

                        boolean hasNextPage = singleInfo.response.hasNextPage;
                    } else {
                        // The null checks cover a failure before any successful first page, when
                        // no adapter exists yet.
                        if (list!=null&&acquisitionHomeAdapter!=null){
                            list.clear();
                            acquisitionHomeAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
        /**
         * Rebuilds the new-customer adapter on each call. An empty list shows the llNorTop
         * placeholder and a label with no count. Otherwise the placeholder is hidden and the label
         * ends with the count; three rows give a label ending in 3个.
         */
        private void settingItem(List<TeamInfo.UserTarget> list,boolean isEnd) {
            if (list.size()==0){
                recyclerViewNew.setVisibility(View.GONE);
                llNorTop.setVisibility(View.VISIBLE);
                tvNewSize.setText("新增客户"+"      ");
                if (recyclerViewNew!=null){
                    recyclerViewNew.setVisibility(View.VISIBLE);
                    acquisitionHomeAdapter = new AcquisitionHomeAdapter(context);
                    recyclerViewNew.setAdapter(acquisitionHomeAdapter);
                    acquisitionHomeAdapter.refresh(list);
                    acquisitionHomeAdapter.setOnItemClickListener(this);
                }
            }else{
                llNorTop.setVisibility(View.GONE);
                tvNewSize.setText("新增客户"+"      "+list.size()+"个");
                if (recyclerViewNew!=null){
                    recyclerViewNew.setVisibility(View.VISIBLE);
                    acquisitionHomeAdapter = new AcquisitionHomeAdapter(context);
                    recyclerViewNew.setAdapter(acquisitionHomeAdapter);
                    acquisitionHomeAdapter.refresh(list);
                    acquisitionHomeAdapter.setOnItemClickListener(this);
                }
            }

        }

        /**
         * Loads the strategies for the current type and pre-selects the first one: its title, its
         * nodes and its id. An empty answer clears the nodes, nodeId and picker titles. Either way
         * seetItemAll then redraws the node row.
         */
        public void getAllLabel() {
            Map<String, Object> bean = new HashMap<String, Object>();
            bean.put("userId", MyApplication.spUtil.get("account"));
            bean.put("dayStartTime", startTime);
            bean.put("dayEndTime", endTime);
            bean.put("targetType", type);
            Gson gson = new Gson();
            String josn = gson.toJson(bean);
            try {
                myJsonObject = new JSONObject(josn);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/bankReplay/queryStrategyNodeList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                @Override
                public void OnSuccess(String response) {
                    Log.i("aa", "post请求成功" + response);
                    TeamInfo singleInfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                    if (singleInfo.code.equals("0")) {
                        if (singleInfo.response!=null){
                            listAllLabel=singleInfo.response.reportFormsData;
                            if (listAllLabel!=null&&listAllLabel.size()>0){
                                tvStrage.setText(listAllLabel.get(0).strategyTitle);
                                childrenList =listAllLabel.get(0).nodeList;
                                strategyId=listAllLabel.get(0).strategyId;
                                // Cleared before rebuilding, so reloading after a type change does
                                // not append duplicate titles.
                                stringGroups.clear();
                                for (int i = 0; i <listAllLabel.size() ; i++) {
                                    stringGroups.add(listAllLabel.get(i).strategyTitle);
                                }
                            } else {
                                childrenList = null;
                                nodeId = null;
                                stringGroups.clear();
                            }
                            seetItemAll();

                        }
                    }
                }
            });
        }
        /**
         * Fetches the first ten rows for the selected node within the date range and type. On a
         * non-zero code it clears the list and redraws the empty state.
         */
        public void getFllowList() {
            Map<String, Object> bean = new HashMap<String, Object>();
            bean.put("userId", MyApplication.spUtil.get("account"));
            bean.put("dayStartTime", startTime);
            bean.put("dayEndTime",endTime);
            bean.put("nodeId", nodeId);
            bean.put("pageNum", 1+"");
            bean.put("targetType", type);
            bean.put("pageSize", "10");
            Gson gson = new Gson();
            String josn = gson.toJson(bean);
            try {
                myJsonObject = new JSONObject(josn);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/bankReplay/queryFollowList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                @Override
                public void OnSuccess(String response) {
                    Log.i("aa", "post请求成功" + response);
                    TeamInfo singleInfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                    if (singleInfo.code.equals("0")) {
                            currentpage = singleInfo.response.pageNum;
                            fllowList = singleInfo.response.list;
                            seetFllowList();
                        boolean hasNextPage = singleInfo.response.hasNextPage;
                    } else {
                        fllowList.clear();
                        seetFllowList();
                    }
                }
            });
        }
        /**
         * Fetches the first ten closed-deal rows for the date range and type. It renders the same
         * way as the follow list, with a cleared list on a non-zero code.
         */
        public void getIsPayList() {
            Map<String, Object> bean = new HashMap<String, Object>();
            bean.put("userId", MyApplication.spUtil.get("account"));
            bean.put("dayStartTime", startTime);
            bean.put("dayEndTime", endTime);
            bean.put("targetType", type);
            bean.put("pageNum", 1+"");
            bean.put("pageSize", "10");
            Gson gson = new Gson();
            String josn = gson.toJson(bean);
            try {
                myJsonObject = new JSONObject(josn);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/bankReplay/queryLastFollowList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                @Override
                public void OnSuccess(String response) {
                    Log.i("aa", "post请求成功" + response);
                    TeamInfo singleInfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                    if (singleInfo.code.equals("0")) {
                            currentpage = singleInfo.response.pageNum;
                            isPayList = singleInfo.response.list;
                            seetIsPayList();
                        boolean hasNextPage = singleInfo.response.hasNextPage;
                    } else {
                        isPayList.clear();
                        seetIsPayList();
                    }
                }
            });
        }
        /**
         * A non-empty list hides the llNorBtm placeholder and shows the count in the label. An
         * empty or null list shows the placeholder and installs a fresh empty list, so later clear
         * calls have an object to work on.
         */
        private void seetIsPayList() {
            if (isPayList!=null&&isPayList.size()>0){
                tvIspay.setText("成交客户"+"      "+this.isPayList.size()+"个");
                replayMarkingIsPayListAdapter=new ReplayMarkingIsPayListAdapter(context);
                recyclerViewIspay.setAdapter(replayMarkingIsPayListAdapter);
                replayMarkingIsPayListAdapter.setDatas(isPayList);
                llNorBtm.setVisibility(View.GONE);
            }else{
                llNorBtm.setVisibility(View.VISIBLE);
                isPayList=new ArrayList<>();
                tvIspay.setText("成交客户"+"      ");
                replayMarkingIsPayListAdapter=new ReplayMarkingIsPayListAdapter(context);
                recyclerViewIspay.setAdapter(replayMarkingIsPayListAdapter);
                replayMarkingIsPayListAdapter.setDatas(isPayList);
            }

        }

        /**
         * Same rendering rule as seetIsPayList for the follow list, using llCenterTop as the
         * placeholder and tvTuijinSize as the label.
         */
        private void seetFllowList() {
            if (fllowList!=null&&fllowList.size()>0){
                tvTuijinSize.setText("销售推进"+"      "+this.fllowList.size()+"个");
                replayMarkingFllowListAdapter=new ReplayMarkingFllowListAdapter(context);
                recyclerViewFllowList.setAdapter(replayMarkingFllowListAdapter);
                replayMarkingFllowListAdapter.setDatas(fllowList);
                llCenterTop.setVisibility(View.GONE);
            }else{
                llCenterTop.setVisibility(View.VISIBLE);
                fllowList=new ArrayList<>();
                tvTuijinSize.setText("销售推进"+"      ");
                replayMarkingFllowListAdapter=new ReplayMarkingFllowListAdapter(context);
                recyclerViewFllowList.setAdapter(replayMarkingFllowListAdapter);
                replayMarkingFllowListAdapter.setDatas(fllowList);
            }

        }
        /**
         * When the strategy has nodes, the first is checked and becomes nodeId, its follow list is
         * requested and the node row gets a new adapter. Without nodes the follow list is emptied
         * and the node row hidden. The follow label and placeholder are left as they were.
         */
        private void seetItemAll() {
            if (childrenList!=null&&childrenList.size()>0){
                    childrenList.get(0).isCheck=true;
                    nodeId =childrenList.get(0).nodeId;
                    getFllowList();
                    markingStartTypeAdapter=new ReplayMarkingTypeAdapter(context);
                    recyclerViewStartType.setAdapter(markingStartTypeAdapter);
                    markingStartTypeAdapter.setDatas(childrenList);
                    markingStartTypeAdapter.setOnItemViewClickListener(this);
                    recyclerViewStartType.setVisibility(View.VISIBLE);
                }else{
                    fllowList.clear();
                    replayMarkingFllowListAdapter=new ReplayMarkingFllowListAdapter(context);
                    recyclerViewFllowList.setAdapter(replayMarkingFllowListAdapter);
                    replayMarkingFllowListAdapter.setDatas(fllowList);
                    recyclerViewStartType.setVisibility(View.GONE);
            }
        }

        /**
         * Opens a single-choice picker of strategy titles. The picked index is applied to
         * listAllLabel, and seetItemAll reselects that strategy's first node and reloads its
         * follow list.
         */
        private void showView(final ArrayList<String> type) {
            new AlertPickerNewSingle.Builder(this)
                    .setData(type)
                    .setCancelable(true)
                    .setTitle("营销策略")
                    .setOnItemSelectListener(new AlertPickerNewSingle.OnItemSelectListener() {
                        @Override
                        public void endSelect(AlertPickerNewSingle alertPicker, boolean isRightResult, int selectIndex, String result) {
                            strategyId=listAllLabel.get(selectIndex).strategyId;
                            tvStrage.setText(listAllLabel.get(selectIndex).strategyTitle);
                            childrenList=listAllLabel.get(selectIndex).nodeList;
                            seetItemAll();
                        }
                    })
                    .show();
        }

        /**
         * Opens the customer detail screen for the tapped new-customer row, using the same
         * position in list.
         */
        @Override
        public void onItemClick1(int position) {
            CustomerDetailsActivity.startIntent(context,list.get(position).customerId);
        }

        /**
         * Moves the single check to the tapped node, refreshes the chips and reloads the follow
         * list for the new nodeId.
         */
        @Override
        public void onViewClick(int position, String first, String second) {
                for (int i = 0; i <childrenList.size() ; i++) {
                    childrenList.get(i).isCheck=false;
                }
            childrenList.get(position).isCheck=true;
            nodeId=childrenList.get(position).nodeId;
            markingStartTypeAdapter.notifyDataSetChanged();
            getFllowList();
        }

        /**
         * btn_next passes on all seven extras this screen was started with, so the next screen
         * gets the same range and ids. rl_celue opens the strategy picker.
         */
        @OnClick({R.id.btn_next,R.id.title_back,  R.id.rl_celue})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.title_back:
                    finish();
                    break;
                case R.id.btn_next:
                   ReplayStudyAndTraceActivity.startIntent(context,getIntent().getStringExtra("startTime"),
                           getIntent().getStringExtra("endTime"),getIntent().getStringExtra("dayId"),getIntent().getStringExtra("weekId"),
                           getIntent().getStringExtra("monthId"),getIntent().getStringExtra("type"),getIntent().getStringExtra("taskType"));
                    break;
                case R.id.rl_celue:
                    showView(stringGroups);
                    break;
            }
        }
        /**
         * Puts each argument in the extra that onCreate and onClick read back. The cast means the
         * caller must pass an Activity. The result comes back to the caller with request code 4.
         */
        public static void startIntent(Context context, String startTime,String endTime,
                                       String dayId,String weekId,String monthId,String type,String task_type) {
            Intent intent = new Intent(context, ReplayMarketingActivity.class);
            intent.putExtra("startTime",startTime);
            intent.putExtra("endTime",endTime);
            intent.putExtra("dayId",dayId);
            intent.putExtra("weekId",weekId);
            intent.putExtra("monthId",monthId);
            intent.putExtra("type",type);
            intent.putExtra("taskType", task_type);
            ((Activity)context).startActivityForResult(intent,4);
        }

}
