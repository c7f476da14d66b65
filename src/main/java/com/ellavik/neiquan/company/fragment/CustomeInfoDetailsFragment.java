/*
 * Shows one customer's personal details as labelled text lines and opens an editor for them.
 * initView registers a receiver for "refush_qcq" and, when the userId argument is non-empty, calls
 * getInfo. getInfo posts the customer id and, on code "0", copies the returned record into
 * infoBean and fills each TextView. The edit button passes infoBean to NewCustomerActivity, and
 * any "refush_qcq" broadcast, such as the one deleteInfo sends after removing a family member,
 * reloads the details.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.NewCustomerActivity;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户的个人信息
 */

public class CustomeInfoDetailsFragment extends BaseFragment {
    private String userId;
    /**
     * Starts as an empty record rather than null, so the edit button has something to pass before
     * the first response arrives.
     */
    private TeamInfo.ResponseInfoBean infoBean = new TeamInfo.ResponseInfoBean();
    private TeamInfo baseBean = new TeamInfo();
    /**
     * 布局
     */
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_brithday)
    TextView tvBrithday;
    @BindView(R.id.tv_nationality)
    TextView tvNationality;
    @BindView(R.id.tv_id_type)
    TextView tvIdType;
    @BindView(R.id.tv_id_time)
    TextView tvIdTime;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tv_marriage)
    TextView tvMarriage;

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_customel_person_info;
    }

    @Override
    protected void initView() {
        registerBoradcastReceiver();
        userId = getArguments().getString("userId");
        // With no customer id no request is sent and the labels keep their layout text, though the
        // receiver is still registered.
        if (!TextUtils.isEmpty(userId)) {
            getInfo();
        }
    }

    @OnClick(R.id.tv_edit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                if (infoBean != null)
                    NewCustomerActivity.startIntent(getActivity(), infoBean);
                break;

        }
    }

    /**
     * 获取信息
     */
    public void getInfo() {
        // Unlike the family list request, only customerId is sent.
        Map<String, String> postParam = new HashMap<>();
        postParam.put("customerId", userId);
        /*转化成json格式*/
        String json = new Gson().toJson(postParam);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:8001/gx/customer/queryCustomerInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                baseBean = new Gson().fromJson(response.toString(), TeamInfo.class);
                // Fields are filled only for code "0" with a non-null response; any other reply
                // leaves infoBean and the views unchanged.
                if (baseBean.code.equals("0")) {
                    if (baseBean.response != null) {
                        infoBean = baseBean.response;
                        tvAge.setText("年龄：" + infoBean.age);
                        // birthday and validity arrive as strings holding numbers; they are
                        // converted with Long.valueOf and formatted by TimeUtil, and are skipped
                        // when empty so their labels keep their earlier text.
                        if (!TextUtils.isEmpty(infoBean.birthday))
                            tvBrithday.setText("出生日期：" + TimeUtil.currentDateStrByDate(Long.valueOf(infoBean.birthday)));
                        tvEmail.setText("邮箱：" + infoBean.email);
                        tvId.setText("证件号：" + infoBean.certificateID);
                        if (!TextUtils.isEmpty(infoBean.validity))
                            tvIdTime.setText("证件有效期：" + TimeUtil.getTimeByMillSecondYYYY(Long.valueOf(infoBean.validity)));
                        tvNationality.setText("国籍：" + infoBean.nationality);
                        // sex, merried and certificateType share one rule: "0" picks the first
                        // label, any other non-empty value the second, and an empty value leaves
                        // the view unchanged.
                        if (!TextUtils.isEmpty(infoBean.sex) && infoBean.sex.equals("0") ) {
                            tvSex.setText("性别：" + "男");
                        }else if (!TextUtils.isEmpty(infoBean.sex)) {
                            tvSex.setText("性别：" + "女");
                        }
                        if (!TextUtils.isEmpty(infoBean.merried)) {
                            if (infoBean.merried.equals("0")) {
                                tvMarriage.setText("婚姻：" + "未婚");
                            } else {
                                tvMarriage.setText("婚姻：" + "已婚");
                            }
                        }
                        if (!TextUtils.isEmpty(infoBean.certificateType)) {
                            if (infoBean.certificateType.equals("0")) {
                                tvIdType.setText("证件：" + "身份证");
                            } else {
                                tvIdType.setText("证件：" + "护照");
                            }
                        }

                        // Plain fields such as address and phone are appended as they are, so a
                        // null value shows as the text null after the label.
                        tvAddress.setText("联系地址：" + infoBean.address);
                        tvPhone.setText("手机号：" + infoBean.phone);
                    }
                }
            }
        });
    }

    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("refush_qcq");
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in initView, so the receiver lives exactly as long as this
        // fragment's view.
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("refush_qcq")) {
                getInfo();
            }
        }
    };
}
