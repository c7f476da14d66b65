/*
 * Shows one customer's insurance policy records in a paged list and lets the user change a
 * record's state from a bottom popup. initView builds the popup, registers a receiver for the
 * "refush_policy" broadcast and loads page one through postHead. Its success callback either
 * replaces listCourst and rebuilds the adapter in settingItem, or appends the new page. Tapping a
 * row's view calls onViewClick, which stores position and pre-checks the radio for the row's
 * current state. The radio listener then sets type, and the confirm button passes both to
 * editList. The receiver registered in initView is removed in onDestroyView.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.AddNewPolicyActivity;
import com.ellavik.neiquan.company.activity.PolicyDetailsActivity;
import com.ellavik.neiquan.company.adapter.PolicyHomeAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.customview.AllDateTimeDialogOnlyYMD;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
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
 * 投保记录
 **/

public class PolicyInfomatonFragment extends BaseFragment implements PolicyHomeAdapter.OnItemClickListener, PolicyHomeAdapter.OnItemViewClickListener, View.OnClickListener, AllDateTimeDialogOnlyYMD.MyOnDateSetListener {
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    /**
     * Popup returned by PopupWindowUtil each time onViewClick shows popType; the confirm and
     * cancel buttons dismiss it.
     */
    private PopupWindow typePop;
    private View popType;
    private RadioButton radioChengbao, radioShouLi, radioShixiao, radioQuxiao;
    private TextView tvConfirmType;
    private TextView tvCancel;
    private TextView tvInsTime;
    private RelativeLayout rlSelectTime;
    /**
     * Index into listCourst of the row whose popup is open; onViewClick writes it and confirm
     * reads it, so confirm acts on the row opened last.
     */
    private int position;
    private RadioGroup radioTimeType;
    private String userId;
    private PolicyHomeAdapter policyInfomatonAdapter;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    /**
     * State code chosen in the popup, "1" to "4". Only the radioTimeType listener writes it, and
     * editList sends it.
     */
    private String type;
    /**
     * Milliseconds of the picked insurance date. It is cleared each time the status popup opens.
     */
    private Long time;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    /**
     * Rows now on screen. A full load replaces the list and a load-more appends to it, and the
     * click callbacks index into it by adapter position.
     */
    private List<TeamInfo.UserTarget> listCourst = new ArrayList<>();
    /**
     * Page number last reported by the server as response.currentPage, and also the page that the
     * broadcast reload asks for.
     */
    private int currentpage = 1;
    private AllDateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;
    /**
     * Formats the picked date for tvInsTime in the popup.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy/MM/dd");

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_policyinfomaton;
    }

    @Override
    protected void initView() {
        initImgPopView();
        registerBoradcastReceiver();
        // The "userId" argument is the customer whose records are listed; it is sent as
        // customerId, while the account stored in spUtil is sent as userId.
        userId = getArguments().getString("userId");
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), xrecyclerview, LinearLayoutManager.VERTICAL);
        postHead(false, currentpage);
        // Created after the first request is sent, with this fragment as its listener, so picked
        // dates arrive in onDateSet.
        dateTimeDialogOnlyYMD = new AllDateTimeDialogOnlyYMD(getActivity(), this, true, true, true);
    }

    @OnClick(R.id.tv_addnew)
    @Override
    public void onClick(View v) {
        // ButterKnife routes tv_addnew here, and initImgPopView sets this fragment as the click
        // listener for the other three ids.
        switch (v.getId()) {
            case R.id.tv_addnew:
                AddNewPolicyActivity.startIntent(getActivity());
                break;
            case R.id.tv_confirm:
                // Sends the state held in type for the row at position and closes the popup at
                // once. The row changes only when the server answers with code "0".
                editList(listCourst.get(position).id, type, position);
                PopupWindowUtil.dismiss(getActivity(), typePop, popLinear);
                break;
            case R.id.tv_cancel:
                PopupWindowUtil.dismiss(getActivity(), typePop, popLinear);
                break;
            case R.id.rl_time:
                // Toggles the date dialog; the picked date is stored by onDateSet.
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
        }
    }

    /**
     * Requests one page of ten records; isLoading true appends the page to listCourst and false
     * replaces the list. For example, postHead(false, 1) posts userId, customerId, pageNum "1" and
     * pageSize "10", all as strings.
     */
    public void postHead(final boolean isLoading, int pageNum) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("customerId", userId);
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "10");
        // Gson turns the map into a JSON string, which is then parsed into the shared myJsonObject
        // used as the request body.
        String str = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://personal.backend.example:8001/gx/insurance/userList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                TeamInfo info = new Gson().fromJson(s.toString(), TeamInfo.class);
                if (info.code.equals("0")) {
                    // The null checks keep the callback from touching the list view if the bound
                    // field has been cleared before the response arrives.
                    if (null != xrecyclerview) {
                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();
                    }
                    if (isLoading) {
                        // The append path uses policyInfomatonAdapter, so it needs an earlier full
                        // load with at least one row to have created the adapter in settingItem.
                        currentpage = info.response.currentPage;
                        listCourst.addAll(info.response.list);
                        policyInfomatonAdapter.refresh(listCourst);
                    } else {
                        if (null != xrecyclerview) {
                            // Load-more is turned back on here because an earlier last page may
                            // have turned it off below.
                            xrecyclerview.setLoadingMoreEnabled(true);
                        }

                        currentpage = info.response.currentPage;
                        listCourst = info.response.list;
                        settingItem(listCourst);
                    }

                    // When the server reports no further page, the list shows its end state and
                    // stops offering pull-up loading.
                    if (!info.response.hasNext) {
                        if (null != xrecyclerview) {
                            xrecyclerview.noMoreLoading();
                            xrecyclerview.setLoadingMoreEnabled(false);  //到底后，屏蔽上拉加载
                        }
                    }
                }
            }
        });

    }

    /**
     * An empty list only hides the list view and keeps any old adapter. A non-empty list gets a
     * new PolicyHomeAdapter, with this fragment set as both its item and item-view click listener.
     */
    private void settingItem(List<TeamInfo.UserTarget> list) {
        if (list.size() == 0) {
            if (null != xrecyclerview) {
                xrecyclerview.setVisibility(View.GONE);
            }
        } else {
            if (null != xrecyclerview) {
                xrecyclerview.setVisibility(View.VISIBLE);
                policyInfomatonAdapter = new PolicyHomeAdapter(getActivity(), list);
                xrecyclerview.setAdapter(policyInfomatonAdapter);
                policyInfomatonAdapter.refresh(list);
                policyInfomatonAdapter.setOnItemClickListener(this);
                policyInfomatonAdapter.setOnItemViewClickListener(this);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with registerBoradcastReceiver in initView, so the receiver does not outlive the
        // fragment's view.
        getActivity().unregisterReceiver(mBroadcastReceiver);
        super.onDestroyView();
    }

    /**
     * 注册广播
     */
    public void registerBoradcastReceiver() {
        //创建意图过滤器，在其中添加此广播要接受的广播类型
        IntentFilter myIntentFilter = new IntentFilter();
        //添加广播类型
        myIntentFilter.addAction("refush_policy");
        //注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    //定义广播
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //判断接受到的广播类型
            if (intent.getAction().equals("refush_policy")) {
                // Reloads the page number held in currentpage as a full load, so listCourst is
                // replaced by that page's records.
                postHead(false, currentpage);
            }
        }
    };

    @Override
    public void onItemClick1(int position) {
        // Opens the details screen for the tapped row's id.
        PolicyDetailsActivity.startIntent(getActivity(), listCourst.get(position).id);
    }

    @Override
    public void onViewClick(int position, int view) {
        // Clearing time and the shown date keeps a date picked for an earlier row from being sent
        // for this one.
        this.position = position;
        time = null;
        tvInsTime.setText("");
        TeamInfo.UserTarget userTarget = listCourst.get(position);
        // Checks the radio that matches the row's insuranceState: "1" radioShouLi, "2"
        // radioChengbao, "3" radioQuxiao and "4" radioShixiao. Any other value leaves the previous
        // checks as they were.
        if (userTarget.insuranceState.equals("1")) {
            radioShouLi.setChecked(true);
            radioQuxiao.setChecked(false);
            radioChengbao.setChecked(false);
            radioShixiao.setChecked(false);
        } else if (userTarget.insuranceState.equals("2")) {
            radioShouLi.setChecked(false);
            radioQuxiao.setChecked(false);
            radioChengbao.setChecked(true);
            radioShixiao.setChecked(false);
        } else if (userTarget.insuranceState.equals("3")) {
            radioShouLi.setChecked(false);
            radioQuxiao.setChecked(true);
            radioChengbao.setChecked(false);
            radioShixiao.setChecked(false);
        } else if (userTarget.insuranceState.equals("4")) {
            radioShouLi.setChecked(false);
            radioQuxiao.setChecked(false);
            radioChengbao.setChecked(false);
            radioShixiao.setChecked(true);
        }
        // Shows the shared popType view as a bottom popup over rlTop and keeps the returned window
        // so the buttons can dismiss it.
        typePop = PopupWindowUtil.showPopImgBtmAnimation(getActivity(), popType, rlTop, popLinear);
    }


    /**
     * Inflates the status popup once and reuses it for every row; its cancel, confirm and time
     * views all report to onClick.
     */
    private void initImgPopView() {
        popType = getLayoutInflater().inflate(R.layout.popup_policyhome_type, null);
        radioShouLi = popType.findViewById(R.id.radio_shouli);
        radioQuxiao = popType.findViewById(R.id.radio_quxiao);
        radioChengbao = popType.findViewById(R.id.radio_chengbao);
        radioShixiao = popType.findViewById(R.id.radio_shixiao);
        radioTimeType = popType.findViewById(R.id.radio_time_type);
        tvCancel = popType.findViewById(R.id.tv_cancel);
        tvConfirmType = popType.findViewById(R.id.tv_confirm);
        rlSelectTime = popType.findViewById(R.id.rl_time);
        tvInsTime = popType.findViewById(R.id.tv_insurance_time);
        tvCancel.setOnClickListener(this);
        tvConfirmType.setOnClickListener(this);
        rlSelectTime.setOnClickListener(this);

        // Maps the checked button to type. The date row is shown only for "2" and "4", the states
        // for which editList sends time.
        radioTimeType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                group.getCheckedRadioButtonId();
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radio_shouli:
                        type = "1";
                        rlSelectTime.setVisibility(View.GONE);
                        break;
                    case R.id.radio_quxiao:
                        rlSelectTime.setVisibility(View.GONE);
                        type = "3";
                        break;
                    case R.id.radio_chengbao:
                        rlSelectTime.setVisibility(View.VISIBLE);
                        type = "2";
                        break;
                    case R.id.radio_shixiao:
                        rlSelectTime.setVisibility(View.VISIBLE);
                        type = "4";
                        break;
                }
            }
        });
    }

    /**
     * States "1" and "3" send an empty insuranceDate, and the others send time, which stays null
     * unless a date was picked since the popup opened. On code "0" only the local row's
     * insuranceState changes and the adapter redraws, without reloading the page.
     */
    public void editList(String id, final String insuranceState, final int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("insuranceState", insuranceState);
        if (insuranceState.equals("1") || insuranceState.equals("3")) {
            map.put("insuranceDate", "");
        } else {
            map.put("insuranceDate", time);
        }
        String str = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://personal.backend.example:8001/gx/insurance/updateInsuranceState", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                TeamInfo info = new Gson().fromJson(s.toString(), TeamInfo.class);
                if (info.code.equals("0")) {
                    listCourst.get(position).insuranceState = insuranceState;
                    policyInfomatonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onDateSet(Date date) {
        // Stores the date as epoch milliseconds for editList and shows it as yyyy/MM/dd in the
        // popup.
        time = date.getTime();
        tvInsTime.setText(mFormatter.format(date) + "");
    }
}
