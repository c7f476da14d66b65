/*
 * Shows a customer's strategy page: analysis text, workflow progress text, a grid of seven
 * shortcuts and a bottom button for adding a follow-up point. initView reads the customer id,
 * label names, progress text and node ids from the arguments, then starts two independent
 * requests. getInfoKq sends the label names to an analysis service, shows up to two returned texts
 * and saves each one back through postKq; getXz fetches the progress text. A "refush_followup"
 * broadcast repeats getXz. Shortcut taps and the bottom button launch other activities with the
 * customer id, and the button also reads nodeList, which postHead() fills.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.AddCustomPointActivity;
import com.ellavik.neiquan.company.activity.CreatBotActivity;
import com.ellavik.neiquan.company.activity.SalesSupportActivity;
import com.ellavik.neiquan.company.activity.SpeechPracticeReportActivity;
import com.ellavik.neiquan.company.activity.SupperSpeechActivity;
import com.ellavik.neiquan.company.adapter.ClassRightAdapter;
import com.ellavik.neiquan.company.adapter.CustomerStrageLabelAdapter;
import com.ellavik.neiquan.company.adapter.RankingAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.info.StringListInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ScreenUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.ExpandTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 客户打法传值的页面
 * <pre/>
 */

public class CustomerStrageFragment extends BaseFragment implements RankingAdapter.OnItemClickListener, CustomerStrageLabelAdapter.OnItemClickListener {

    @BindView(R.id.recycleview)
    RecyclerView xrecyclerview;

    private View view;

    private List<TeamInfo.Info> responseLableInfoBeanList = new ArrayList<TeamInfo.Info>();
    private ClassRightAdapter classRightAdapter;
    private CustomerStrageLabelAdapter customerStrageLabelAdapter;
    private Context context;
    /**
     * Label names from the "list" argument, sent as kyc_names by getInfoKq.
     */
    private List<String> list = new ArrayList<>();
    private String id;
    /**
     * Follow-up records assigned by postHead(); onClick reads only the first entry.
     */
    private List<TeamInfo.UserTarget> nodeList = new ArrayList<>();

    @BindView(R.id.recycleview_g)
    RecyclerView recyclerViewG;

    @BindView(R.id.tv_keqing)
    ExpandTextView tvKeqing;

    @BindView(R.id.tv_huashu)
    ExpandTextView tvHuashu;
    @BindView(R.id.tv_jinchenginfo)
    ExpandTextView tvJinchengInfo;

    @BindView(R.id.tv_jinchengtitle)
    TextView tvJinChengTitle;

    /**
     * Placeholder that settingItem shows when the class list is empty.
     */
    @BindView(R.id.ll_nortask)
    LinearLayout llNor;
    /**
     * nodeId and sId come from the arguments and are passed unchanged to AddCustomPointActivity.
     */
    private String nodeId;
    private String sId;

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_customer_strage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        view = inflater.inflate(getLayoutResource(), container, false);
        // Views have to be bound before initView, which configures them.
        ButterKnife.bind(this, view);
        initView();
        // Paired with the unregister call in onDestroy.
        registerBoradcastReceiver();

        return view;
    }


    @Override
    protected void initView() {


        if (getArguments() != null) {
            list = getArguments().getStringArrayList("list");
            id = getArguments().getString("id");
            // Initial progress text; getXz shows it when the server sends none.
            info = getArguments().getString("info");
            nodeId = getArguments().getString("nodeId");
            sId = getArguments().getString("sId");
            LogUtil.i("json11===" + list);
        }

        XRecyclerUtil.initRecyclerViewLinearNor(context, xrecyclerview, LinearLayoutManager.VERTICAL);

        // Three-column grid for the seven shortcut labels.
        recyclerViewG.setLayoutManager(new StaggeredGridLayoutManager(3, LinearLayoutManager.VERTICAL));

        // Each expandable text is laid out to the screen width minus 30dp and starts collapsed to
        // two lines.
        tvKeqing.initWidth(ScreenUtil.getScreenWidth(context) - Util.dip2px(context, 30));
        tvKeqing.setMaxLines(2);

        tvHuashu.initWidth(ScreenUtil.getScreenWidth(context) - Util.dip2px(context, 30));
        tvHuashu.setMaxLines(2);

        tvJinchengInfo.initWidth(ScreenUtil.getScreenWidth(context) - Util.dip2px(context, 30));
        tvJinchengInfo.setMaxLines(2);


        // getInfoKq and getXz run asynchronously, so their callbacks can arrive in either order;
        // each one updates different views.
        getInfoKq(list);

        getXz();

        // strings is set by a field initializer, so it already holds its values here even though
        // it is declared further down.
        customerStrageLabelAdapter = new CustomerStrageLabelAdapter(context, strings);
        recyclerViewG.setAdapter(customerStrageLabelAdapter);
        customerStrageLabelAdapter.notifyDataSetChanged();
        customerStrageLabelAdapter.setOnItemClickListener(this);


    }

    /**
     * Shortcut labels in grid order; onItemClick maps positions 0 to 6 to these entries.
     */
    private String[] strings = {"沟通预演练", "实战录音", "营销原理", "实战训练", "能量包", "话术推荐", "成功案例"};

    public void refush(List<String> list) {
        LogUtil.i("json===" + list);

    }

    /**
     * Progress text, first set from the "info" argument and overwritten by getXz when the server
     * returns a non-empty value.
     */
    private String info;

    //获取客户分析
    public void getInfoKq(List<String> list) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("kyc_names", list);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            // On a JSONException the error is only printed, and the post uses whatever
            // myJsonObject last held.
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://analysis.example:8001/customer-analysis";

        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {

                Log.i("aa", "post请求成功" + response);

                Gson gson = new Gson();
                StringListInfo info = gson.fromJson(response.toString(), StringListInfo.class);


                // Element 0 fills tvKeqing and is saved with type "1"; element 1 fills tvHuashu
                // and is saved with type "2". A one-element response shows and saves only type
                // "1", and elements after index 1 are ignored.
                if (info.response != null && info.response.size() > 0) {

                    tvKeqing.setCloseText(info.response.get(0));
                    postKq("客情分析", info.response.get(0), "1");

                    if (info.response.size() > 1) {
                        tvHuashu.setCloseText(info.response.get(1));
                        postKq("推荐话术", info.response.get(1), "2");
                    }

                }


            }
        });
    }

    /**
     * Stores one analysis text for this customer and user, with the type code telling the two
     * texts apart. The success callback dismisses the loading dialog and takes no other action.
     */
    public void postKq(String title, String content, String type) {
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("title", title);
        map.put("content", content);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("customerId", id);
        map.put("type", type);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://crm.example:9001/jt/customer/addCustomerAnalysis";

        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);

                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                ClassInfo info = gson.fromJson(response.toString(), ClassInfo.class);
                if (info.code.equals("0")) {

                }
            }
        });
    }


    /**
     * Loads one page of ten class entries. With loadingMore the page is appended and the existing
     * classRightAdapter is refreshed, so an earlier call with loadingMore false must have built
     * that adapter through settingItem; without it the list is replaced and settingItem rebuilds
     * the view. Example: pageNum 2 with loadingMore true turns a 10-item list into one of up to
     * 20.
     */
    public void postHead(boolean loadingMore, int pageNum) {
        DialogUtil.showLoading(context, false);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("customerId", id);
        map.put("labelClassType", "1");
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "10");
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://crm.example:9001/jt/customer/queryClassList";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);

                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                ClassInfo info = gson.fromJson(response.toString(), ClassInfo.class);
                if (info.code.equals("0")) {
                    if (info.response != null) {
                        boolean hasNextPage = info.response.hasNextPage;
                        if (loadingMore) {
                            responseLableInfoBeanList.addAll(info.response.list);
                            classRightAdapter.refresh(responseLableInfoBeanList);
                        } else {

                            responseLableInfoBeanList = info.response.list;

                            settingItem(responseLableInfoBeanList);
                        }
                    }
                }
            }
        });
    }


    /**
     * Fetches the workflow node text for this customer; the success path also dismisses any
     * loading dialog.
     */
    public void getXz() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("customerId", id);
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://crm.example:9001/jt/workFlow/queryNodeTopicInfo";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);

                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                ClassInfo info = gson.fromJson(response.toString(), ClassInfo.class);
                if (info.code.equals("0")) {
                    if (info.response != null) {
                        // An empty server value keeps the argument text, so the title and text
                        // appear whenever either source has content. This callback only ever makes
                        // them visible and never hides them.
                        if (!TextUtils.isEmpty(info.response.info)) {
                            CustomerStrageFragment.this.info = info.response.info;
                        }

                        if (!TextUtils.isEmpty(CustomerStrageFragment.this.info)) {

                            tvJinchengInfo.setCloseText(CustomerStrageFragment.this.info);
                            tvJinchengInfo.setVisibility(View.VISIBLE);
                            tvJinChengTitle.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

        });
    }

    /**
     * With data, shows the list through a new adapter; with a null or empty list it shows the
     * placeholder and leaves the recycler view as it was.
     */
    private void settingItem(List<TeamInfo.Info> responseLableInfoBeanList) {
        if (xrecyclerview != null && responseLableInfoBeanList != null
                && xrecyclerview != null && responseLableInfoBeanList.size() > 0) {
            xrecyclerview.setVisibility(View.VISIBLE);
            classRightAdapter = new ClassRightAdapter(context, id);
            xrecyclerview.setAdapter(classRightAdapter);
            classRightAdapter.setDatas(responseLableInfoBeanList);
        } else {
            llNor.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     */
    public void callPhone1(String phone) {

        Intent intent1 = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent1.setData(data);
        startActivity(intent1);


    }

    @Override
    public void onItemClick(int position) {

    }

    /**
     * Positions follow the strings array: 0 opens CreatBotActivity; 1, 2, 5 and 6 open
     * SupperSpeechActivity with modes "3", "4", "1" and "2"; 3 opens SpeechPracticeReportActivity
     * with type "1" and the customer id as cusid; 4 opens SalesSupportActivity. Any other position
     * does nothing.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (position == 0) {
            CreatBotActivity.startIntent(context);
        } else if (position == 1) {
            SupperSpeechActivity.startIntent(context, id, "3");
        } else if (position == 2) {
            SupperSpeechActivity.startIntent(context, id, "4");
        } else if (position == 3) {
            Intent intent = new Intent(getActivity(), SpeechPracticeReportActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("cusid", id);
            getActivity().startActivity(intent);
        } else if (position == 4) {
            SalesSupportActivity.startIntent(context, id);
        } else if (position == 5) {

            SupperSpeechActivity.startIntent(context, id, "1");
        } else if (position == 6) {
            SupperSpeechActivity.startIntent(context, id, "2");
        }
    }


    @OnClick({R.id.rl_btm, R.id.tv_server_all})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.rl_btm:
                // Only the first follow-up record is used, in this order of priority: its id if
                // set, otherwise its amount with its remark, otherwise its remark with an empty
                // amount, otherwise the same launch as an empty list, carrying just the customer
                // id, sId and nodeId.
                if (nodeList != null && nodeList.size() > 0) {

                    if (!TextUtils.isEmpty(nodeList.get(0).id)) {
                        AddCustomPointActivity.startIntent(context, id, nodeList.get(0).id, sId, nodeId);
                    } else {
                        if (!TextUtils.isEmpty(nodeList.get(0).amount)) {
                            AddCustomPointActivity.startIntent(context, id, nodeList.get(0).amount, nodeList.get(0).remark, sId, nodeId);
                        } else {

                            if (!TextUtils.isEmpty(nodeList.get(0).remark)) {
                                AddCustomPointActivity.startIntent(context, id, "", nodeList.get(0).remark, sId, nodeId);

                            } else {
                                AddCustomPointActivity.startIntent(context, id, sId, nodeId);
                            }
                        }
                    }

                } else {
                    AddCustomPointActivity.startIntent(context, id, sId, nodeId);
                }
                break;
            case R.id.tv_server_all:
                // Same launch as the shortcut at position 5.
                SupperSpeechActivity.startIntent(context, id, "1");
                break;
        }
    }


    //记录
    public void postHead() {
        // Fetches the first page of ten follow-up records from the last 30 days with sortType "1".
        // On code "0" it replaces nodeList with the response list, which the bottom button then
        // reads.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("customerId", id);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", "1");
        map.put("pageSize", "10");
        map.put("sortType", "1");
        map.put("days", "30");
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://crm.example:9001/jt/strategy/customer/queryFollowList";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);


                Gson gson = new Gson();
                TeamInfo info = gson.fromJson(response.toString(), TeamInfo.class);
                if (info.code.equals("0")) {


                    nodeList = info.response.list;


                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreateView.
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // A follow-up change reloads the progress text through getXz.
            if (action.equals("refush_followup")) {
                getXz();
            }

        }
    };

    //注册广播
    public void registerBoradcastReceiver() {
        // Filter for the two refresh actions that CustomerKycFragment also registers.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("refush_qcq");
        myIntentFilter.addAction("refush_followup");
        //注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }


}
