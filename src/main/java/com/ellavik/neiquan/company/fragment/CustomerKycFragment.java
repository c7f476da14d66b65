/*
 * Loads a customer's label tree from the server and shows only the labels whose ids appear in the
 * list passed in the arguments, grouped by title. onCreateView binds the views, runs initView,
 * which reads the arguments and starts getLabel, and registers a broadcast receiver that
 * onDestroyView removes. getLabel's callback filters the response into Vislist, and seetItem hands
 * that list to a freshly built adapter. refushLabel lets the host supply a new id list and
 * customer bean and repeat the request. The bottom button opens NewCustomerActivity in its label
 * mode.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.NewCustomerActivity;
import com.ellavik.neiquan.company.adapter.CustomerLabelListAdapter;
import com.ellavik.neiquan.company.adapter.CustomerStrageLabelAdapter;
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

/**
 * <pre>
 *     desc   : Kyc客情页面
 * <pre/>
 */

public class CustomerKycFragment extends BaseFragment

{

    /**
     * Set by CustomerKycFragment_ViewBinding during onCreateView and set back to null when
     * onDestroyView unbinds.
     */
    @BindView(R.id.recycleview)
    RecyclerView xrecyclerview;
    private View view;
    private CustomerLabelListAdapter labelListAdapter;

    private List<TeamInfo.Info> responseLableInfoBeanList = new ArrayList<TeamInfo.Info>();
    private CustomerStrageLabelAdapter customerStrageLabelAdapter;
    private Context context;
    /**
     * Ids of the labels to show; getLabel keeps only server labels whose dataId equals one of
     * these. Replaced by the "list" argument and by refushLabel, so it can be null if that
     * argument is absent.
     */
    private List<String> userLabelList = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    /**
     * Filtered groups for display, rebuilt on each successful getLabel; stays empty when
     * userLabelList is null or empty.
     */
    private List<TeamListInfo.ResponseInfoBean> Vislist = new ArrayList<>();
    private String id;
    /**
     * Customer bean forwarded to NewCustomerActivity; replaced by the "info" argument and by
     * refushLabel.
     */
    private TeamInfo.ResponseInfoBean infoBean=new TeamInfo.ResponseInfoBean();
    /**
     * Handle returned by ButterKnife.bind, released in onDestroyView and then nulled so it is not
     * released twice.
     */
    private Unbinder unbinder;

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_customer_kyc;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Taken before initView because the layout manager setup and the request in getLabel both
        // use context.
        context = getActivity();
        view = inflater.inflate(getLayoutResource(), container, false);
        // Binding has to come before initView, which configures xrecyclerview.
        unbinder = ButterKnife.bind(this, view);
        initView();
        // Paired with the unregister call in onDestroyView, so each created view holds one
        // registration.
        registerBoradcastReceiver();

        return view;
    }

    @Override
    protected void initView() {
        // Without arguments the fields keep their defaults: an empty label list, a null id and an
        // empty bean.
        if (getArguments() != null) {
            userLabelList = getArguments().getStringArrayList("list");
            id = getArguments().getString("id");
            infoBean= (TeamInfo.ResponseInfoBean) getArguments().getSerializable("info");
        }

        // Vertical list; its adapter is attached later in seetItem, once data arrives.
        XRecyclerUtil.initRecyclerViewLinearNor(context, xrecyclerview, LinearLayoutManager.VERTICAL);

        getLabel();
    }

    /**
     * Takes new label ids and a new customer bean, keeps the existing customer id, and reruns
     * getLabel so the list is rebuilt from a fresh response.
     */
    public void refushLabel(List<String> userLabelList,TeamInfo.ResponseInfoBean infoBean) {
        this.userLabelList = userLabelList;
        this.infoBean=infoBean;
        getLabel();


    }

    @Override
    public void onDestroyView() {
        // Removes the receiver registered in onCreateView before the view is torn down.
        getActivity().unregisterReceiver(mBroadcastReceiver);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @OnClick({R.id.rl_btm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_btm:
                    // Either branch opens NewCustomerActivity with the current infoBean, an empty
                    // string and the "label" mode.
                    if (userLabelList != null && userLabelList.size() > 0) {
                        NewCustomerActivity.startIntent(context,infoBean,"","label");
                    } else {
                        NewCustomerActivity.startIntent(context,infoBean,"","label");

                    }

                break;


        }

    }


    /**
     * Posts the user's account and, when known, the customer id, then filters the returned label
     * tree in the success callback. Nothing is shown until a response arrives with code "0" and a
     * non-null response list.
     */
    public void getLabel() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        if (!TextUtils.isEmpty(id)) {
            map.put("customerId", id);
        }

        map.put("age", "");
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            // If parsing fails the exception is only printed, and the request goes out with
            // whatever myJsonObject already held.
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://crm.example:9001/jt/customer/queryUserLabelList";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);

                Gson gson = new Gson();
                TeamListInfo info = gson.fromJson(response.toString(), TeamListInfo.class);

                if (info.code.equals("0")) {
                    if (info.response != null) {
                        list = info.response;
                        Vislist = new ArrayList<TeamListInfo.ResponseInfoBean>();

                        // First pass: each child whose server-side isSelect is "1" is marked
                        // checked.
                        for (int i = 0; i < list.size(); i++) {
                            for (int j = 0; j < list.get(i).children.size(); j++) {
                                if (!TextUtils.isEmpty(list.get(i).children.get(j).isSelect)) {
                                    if ("1".equals(list.get(i).children.get(j).isSelect)) {
                                        list.get(i).children.get(j).isCheck = true;
                                    }
                                }
                            }
                        }

                        // Second pass, run only with a non-empty id list. Each group is copied
                        // into a new bean holding its title and just the children whose dataId
                        // matches an id, and matched children are forced to isSelect "1" and
                        // unchecked. Example: ids ["7"] against group "A" with children 5 and 7
                        // give a bean "A" holding only child 7; a group with no match is dropped.
                        // A duplicate id adds the same child twice.
                        if (userLabelList != null && userLabelList.size() > 0) {

                            for (int i = 0; i < list.size(); i++) {
                                TeamListInfo.ResponseInfoBean infoBean = new TeamListInfo.ResponseInfoBean();
                                infoBean.children = new ArrayList<>();

                                for (int j = 0; j < list.get(i).children.size(); j++) {
                                    List<String> selectedIds = new ArrayList<>();
                                    for (int k = 0; k < userLabelList.size(); k++) {
                                        if (userLabelList.get(k).equals(list.get(i).children.get(j).dataId)) {
                                            list.get(i).children.get(j).isSelect = "1";
                                            list.get(i).children.get(j).isCheck = false;
                                            infoBean.title = list.get(i).title;
                                            infoBean.children.add(list.get(i).children.get(j));

                                        }
                                    }
                                }
                                if (infoBean.children != null && infoBean.children.size() > 0) {
                                    Vislist.add(infoBean);
                                }
                            }


                        }
                        // Runs even when Vislist is empty, in which case the list shows no rows.
                        seetItem();
                    }
                }
            }
        });
    }

    /**
     * Builds a new adapter on every call instead of reusing one, then fills it with Vislist.
     */
    private void seetItem() {
        labelListAdapter = new CustomerLabelListAdapter(context);
        xrecyclerview.setAdapter(labelListAdapter);

        labelListAdapter.refresh(Vislist);
    }


    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals("refush_qcq")) {
            }

        }
    };

    //注册广播
    public void registerBoradcastReceiver() {
        // The same two actions that CustomerStrageFragment's filter registers.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("refush_qcq");
        myIntentFilter.addAction("refush_followup");
        //注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }


}
