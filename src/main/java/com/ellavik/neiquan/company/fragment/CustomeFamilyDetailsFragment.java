/*
 * Shows a customer's family members in a list and lets the user select, edit, add or delete them.
 * initView registers a receiver for the "refush_qcq" action, reads the customer id from the
 * arguments and calls getInfo. getInfo posts the ids and, on a success code, replaces list and
 * rebuilds the adapter through seeting. The edit toggle flips isEdit and each item's isEdit flag,
 * and the adapter's callbacks then open an item for editing, toggle its selection or delete it. A
 * successful delete sends "refush_qcq", which makes this fragment's own receiver call getInfo
 * again.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.NewFamilyCustomerActivity;
import com.ellavik.neiquan.company.adapter.CustomeFamilyDetailsAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.CustomerFiamilyListInfo;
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
 * 客户的家庭信息
 */

public class CustomeFamilyDetailsFragment extends BaseFragment implements CustomeFamilyDetailsAdapter.OnItemViewClickListener, CustomeFamilyDetailsAdapter.OnItemClickListener {
    /**
     * Backing data for the adapter; getInfo replaces the whole list object, while edits, selection
     * and deletes change it in place.
     */
    public List<TeamInfo.ResponseInfoBean> list = new ArrayList<>();
    private CustomeFamilyDetailsAdapter customeFamilyDetailsAdapter;
    /**
     * 布局
     */
    @BindView(R.id.xrecyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    private String userId;
    /**
     * Screen-wide edit mode, kept in step with each item's own isEdit flag by the tv_edit toggle.
     */
    private boolean isEdit = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_customel_fiamly_info;
    }

    @Override
    protected void initView() {
        registerBoradcastReceiver();
        userId = getArguments().getString("userId");
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerView, 1);
        getInfo();
    }

    @OnClick({R.id.tv_edit, R.id.tv_addnew, R.id.iv_add_new_customer})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edit:
                // Toggling sets the label and every item's flag together, then redraws; the
                // adapter is still null if no successful response has arrived yet.
                if (isEdit) {
                    isEdit = false;
                    tvEdit.setText("编辑");
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).isEdit = false;
                    }
                    if (customeFamilyDetailsAdapter != null) {
                        customeFamilyDetailsAdapter.notifyDataSetChanged();
                    }
                } else {
                    isEdit = true;
                    tvEdit.setText("完成");
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).isEdit = true;
                    }
                    if (customeFamilyDetailsAdapter != null) {
                        customeFamilyDetailsAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.iv_add_new_customer:
            case R.id.tv_addnew:
                // Both add buttons share this branch and open NewFamilyCustomerActivity with the
                // customer id taken from the arguments.
                Intent intent = new Intent(getActivity(), NewFamilyCustomerActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("userName", userId);
                getActivity().startActivity(intent);
                break;

        }
    }

    /**
     * 获取信息
     */
    public void getInfo() {
        Map<String, Object> postParam = new HashMap<>();
        // The stored account goes under "userId", while this fragment's userId argument is sent as
        // "customerId".
        postParam.put("userId", MyApplication.spUtil.get("account"));
        postParam.put("customerId", userId);
        /*转化成json格式*/
        String json = new Gson().toJson(postParam);
        try {
            // Gson turns the map into JSON text and JSONObject parses it back; the result goes
            // into the inherited myJsonObject, which each request overwrites.
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:8001/gx/customer/queryCustomerFamilyInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                CustomerFiamilyListInfo myTeamInfo = new Gson().fromJson(response.toString(), CustomerFiamilyListInfo.class);
                // Only code "0" with a non-null response replaces the list; any other reply leaves
                // the list and adapter as they were.
                if (myTeamInfo.code.equals("0")) {
                    if (myTeamInfo.response != null) {
                        list = myTeamInfo.response;
                        seeting();
                    }
                }
            }
        });
    }


    /**
     * 删除客户信息
     */
    public void deleteInfo(String id, final int position) {
        Map<String, Object> postParam = new HashMap<>();
        postParam.put("userId", MyApplication.spUtil.get("account"));
        postParam.put("customerId", id);
        /*转化成json格式*/
        String json = new Gson().toJson(postParam);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:8001/gx/customer/deleteCustomerInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamListInfo myTeamInfo = new Gson().fromJson(response.toString(), TeamListInfo.class);
                if (myTeamInfo.code.equals("0")) {
                    // position is the index the adapter reported when delete was tapped; the item
                    // is removed locally, then the broadcast makes getInfo fetch the list again.
                    list.remove(position);
                    Intent intent = new Intent();
                    intent.setAction("refush_qcq");
                    if (getActivity() != null) {
                        getActivity().sendBroadcast(intent);
                    }
                    customeFamilyDetailsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Builds a fresh adapter on every call, so each successful getInfo replaces the adapter and
     * registers this fragment again as both of its click listeners.
     */
    public void seeting() {
        //设置适配器
        customeFamilyDetailsAdapter = new CustomeFamilyDetailsAdapter(getActivity());
        recyclerView.setAdapter(customeFamilyDetailsAdapter);
        customeFamilyDetailsAdapter.refresh(list);
        customeFamilyDetailsAdapter.setOnItemClickListener(this);
        customeFamilyDetailsAdapter.setOnItemViewClickListener(this);
    }

    @Override
    public void onViewClick(int position, int viewType) {
        // viewType 4 is the delete action; every other view type goes through the edit or
        // selection logic below.
        if (viewType == 4) {
            deleteInfo(list.get(position).id, position);
        } else {
            if (isEdit) {
                //编辑状态
                if (list.get(position) != null) {
                    NewFamilyCustomerActivity.startIntent(getActivity(), list.get(position));
                }
                return;
            } else {
                //非编辑状态记录点击的位置
                boolean isRt = false;
                // Keeps at most one item checked and lets a second tap on the checked item clear
                // it. With item 1 checked, tapping 1 clears item 0, finds item 1 checked at the
                // tapped position, clears it and stops, so nothing stays checked; tapping 2
                // instead clears items 0 to 2 and then checks item 2.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isCheck && i == position) {
                        list.get(i).isCheck = false;
                        isRt = true;
                        break;
                    }
                    list.get(i).isCheck = false;
                }
                if (!isRt) {
                    list.get(position).isCheck = true;
                }
                customeFamilyDetailsAdapter.notifyDataSetChanged();
            }
        }
    }

    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("refush_qcq");
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView, so every created view adds the receiver once
        // and its destruction removes it.
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Any "refush_qcq" broadcast, including the one sent by deleteInfo, reloads the list
            // from the server.
            if (action.equals("refush_qcq")) {
                getInfo();
            }
        }
    };

    @Override
    public void onItemClick(int position) {
        // Row clicks only matter in edit mode, where they open the item in
        // NewFamilyCustomerActivity; otherwise they do nothing here.
        if (isEdit) {
            //编辑状态
            if (list.get(position) != null) {
                NewFamilyCustomerActivity.startIntent(getActivity(), list.get(position));
            }
            return;
        }
    }
}
