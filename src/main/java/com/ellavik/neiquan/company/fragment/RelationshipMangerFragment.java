/*
 * Lists the follow-up records for one customer. The "userId" argument is the customer id, and the
 * optional "uUserId" argument replaces the logged-in account as the requester and hides the add
 * button. postHead posts the customer, requester and a role code derived from the stored identity,
 * and a reply with code "0" is shown through settingItem. A popup offers four choices, each of
 * which sets recordType, re-runs postHead and closes the popup. A "refush_followup" broadcast also
 * re-runs the request, and onDestroyView removes the receiver.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.BookingHistoryActivity;
import com.ellavik.neiquan.company.activity.NewRelationshipMangerActivity;
import com.ellavik.neiquan.company.adapter.RelationshipMangerAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RelationshipMangerFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Despite its name this is a plain RecyclerView.
     */
    @BindView(R.id.xrecyclerview)
    RecyclerView xrecyclerview;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.tv_filt)
    TextView tvFilt;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    private RelationshipMangerAdapter followUpRecprdsAdapter;
    /**
     * Reset to 1 whenever a refresh broadcast arrives.
     */
    private int mcurrentpage = 1;
    private String userId;
    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    /**
     * The filter choice: "3", "1", "2" or "" for the sms, phone, wx and all items of the popup.
     */
    private String recordType = "";
    private String fllowId = "";

    /**
     * The popup content, inflated once in initView and reused every time the filter opens.
     */
    private View popView;
    private PopupWindow imgPop;  //筛选

    private TextView tvSms, tvPhone, tvWx, tvAll;

    /**
     * When non-empty, the request is made for this user instead of the logged-in account.
     */
    private String uUserId;//用户id***


    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_relationship_manger;
    }

    @Override
    protected void initView() {
        registerBoradcastReceiver();
        // getArguments() must not be null here, so the fragment has to be created with a bundle
        // holding "userId" and, optionally, "uUserId".
        userId = getArguments().getString("userId");
        uUserId = getArguments().getString("uUserId");
        if (!TextUtils.isEmpty(uUserId)) {
            rlAdd.setVisibility(View.GONE);
        }
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), xrecyclerview, 1);
        postHead();

        // The popup's four items use this fragment as their listener, so their clicks arrive in
        // onClick alongside the annotated views.
        initImgPopView();

    }


    /**
     * ButterKnife binds only the three ids listed here; the popup items reach this method through
     * setOnClickListener in initImgPopView.
     */
    @OnClick({R.id.rl_add, R.id.tv_filt, R.id.tv_mate_olde})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_add://新增关系***
                NewRelationshipMangerActivity.startIntent(getActivity(), userId);
                break;
            case R.id.tv_mate_olde:
                BookingHistoryActivity.startIntent(getActivity(), userId);
                break;
            case R.id.tv_filt:
                //筛选***
                imgPop = PopupWindowUtil.showPopImgBtmAnimation(getActivity(), popView, tvFilt, popLinear);
                break;
            // Each filter case sets recordType, reloads and then closes the popup.
            case R.id.tv_sms://筛选***
                recordType = "3";
                postHead();
                PopupWindowUtil.dismiss(getActivity(), imgPop, popLinear);
                break;
            case R.id.tv_phone://筛选***
                recordType = "1";
                postHead();
                PopupWindowUtil.dismiss(getActivity(), imgPop, popLinear);
                break;
            case R.id.tv_wx://筛选***
                recordType = "2";
                postHead();
                PopupWindowUtil.dismiss(getActivity(), imgPop, popLinear);
                break;
            case R.id.tv_all://筛选***
                recordType = "";
                postHead();
                PopupWindowUtil.dismiss(getActivity(), imgPop, popLinear);
                break;
        }

    }

    public void postHead() {
        Map<String, String> map = new HashMap<>();
        map.put("customerId", userId);
        // The requester is uUserId when it is non-empty and the stored account otherwise.
        if (!TextUtils.isEmpty(uUserId)) {
            map.put("userId", uUserId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }

        // The role code defaults to "1". Identity "TL" gives "2", "TSR" gives "1", and "UM" gives
        // "3". Another identity such as "X" also gives "3" when studyTime is "UM". An empty
        // identity keeps "1" without checking studyTime.
        String userType = "1";
        //1-员工，2-TL，3-UM
        if (!TextUtils.isEmpty((CharSequence) MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                userType = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                userType = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                userType = "3";
            }
        }
        map.put("userType", userType);
        if (!TextUtils.isEmpty(recordType)) {
            map.put("communicateType", recordType);
        }
        // The body carries customerId, userId and userType, plus communicateType when a filter is chosen.
        String json = new Gson().toJson(map);
        LogUtil.i("json==" + json);

        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(getActivity(), "http://server.example:9001/jt/customer/getCustomerRemark", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                //将json字符串转换为 TeamListInfo类***
                TeamListInfo teamListInfo = new Gson().fromJson(response.toString(), TeamListInfo.class);
                if (teamListInfo.code.equals("0")) {
                    // The reply's list replaces the field and is passed straight to settingItem.
                    list = teamListInfo.response;
                    settingItem(list);
                }
            }
        });
    }

    private void settingItem(List<TeamListInfo.ResponseInfoBean> list) {

        // An empty list hides the record list and leaves rlTop as it was.
        if (list.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            rlTop.setVisibility(View.VISIBLE);
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                // The count label reads 全部记录（n), so four records show 全部记录（4); the adapter is
                // rebuilt on every non-empty reply.
                tvSize.setText("全部记录（" + list.size() + ")");
                followUpRecprdsAdapter = new RelationshipMangerAdapter(getActivity());
                xrecyclerview.setAdapter(followUpRecprdsAdapter);
                followUpRecprdsAdapter.refresh(list);
            }
        }
    }


    //刷新列表
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("refush_followup")) {
                // Resets the page and reloads with the current recordType still in place.
                mcurrentpage = 1;
                postHead();
            }
        }
    };

    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("refush_followup");
        //注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter, Context.RECEIVER_NOT_EXPORTED);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //注销广播
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    private void initImgPopView() {
        // Inflated without a parent; the view is handed to PopupWindowUtil each time the filter
        // opens.
        popView = getLayoutInflater().inflate(R.layout.popup_fllow_type, null);
        tvSms = (TextView) popView.findViewById(R.id.tv_sms);
        tvPhone = (TextView) popView.findViewById(R.id.tv_phone);
        tvWx = (TextView) popView.findViewById(R.id.tv_wx);
        tvAll = (TextView) popView.findViewById(R.id.tv_all);

        tvSms.setOnClickListener(this);
        tvPhone.setOnClickListener(this);
        tvWx.setOnClickListener(this);
        tvAll.setOnClickListener(this);
    }


}
