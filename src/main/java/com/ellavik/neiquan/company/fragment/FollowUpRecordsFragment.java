/*
 * Shows a customer's follow-up records in a paged XRecyclerView and lets the user filter them by
 * contact type, pick or clear a next-visit date, add a record or open booking history. initView
 * reads the customer id from the fragment arguments, loads page 1 through postHead and fetches the
 * saved visit time through getTime. Pull-to-refresh, load-more, the filter popup and the
 * "refush_followup" broadcast all go back into postHead through the shared currentpage and
 * recordType fields. Choosing or clearing a date calls uptateTime, whose success reloads page 1
 * and broadcasts "refush_qcq". Each request posts JSON through VolleyUtil and parses the reply
 * into TeamInfo, treating code "0" as success.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.BookingHistoryActivity;
import com.ellavik.neiquan.company.activity.NewFollowUpActivity;
import com.ellavik.neiquan.company.adapter.FollowUpRecprdsAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.customview.AllDateTimeDialogOnlyYMD;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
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

public class FollowUpRecordsFragment extends BaseFragment implements XRecyclerView.LoadingListener, AllDateTimeDialogOnlyYMD.MyOnDateSetListener, View.OnClickListener {
    /**
     * The customer id from the arguments. It is sent as customerId, while the logged-in account
     * from spUtil goes out as userId.
     */
    private String userId;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.tv_filt)
    TextView tvFilt;
    private AllDateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;
    private String type;
    /**
     * The 1-based page number last requested. onLoadMore raises it before sending, and a
     * successful reply overwrites it with the server's currentPage.
     */
    private int currentpage = 1;
    /**
     * The rows shown so far. A replacing load swaps in a new list, and load-more appends to it.
     */
    private List<TeamInfo.UserTarget> list = new ArrayList<>();
    private FollowUpRecprdsAdapter followUpRecprdsAdapter;
    /**
     * The next-visit time sent by uptateTime, stored as epoch milliseconds in a string, or "0"
     * once the user clears it.
     */
    private String visitTime;
    private PopupWindow imgPop;
    private View popView;
    private TextView tvSms, tvPhone, tvWx, tvAll;
    /**
     * Formats the picked date for tvTime as year/month/day separated by slashes.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy/MM/dd");

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_followup_records;
    }

    @Override
    protected void initView() {
        // The receiver is registered here and unregistered in onDestroyView, so the two calls must
        // stay paired.
        registerBoradcastReceiver();
        // The arguments must carry "userId". If the fragment has no arguments at all, this line
        // throws a NullPointerException.
        userId = getArguments().getString("userId");

        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), xrecyclerview, RecyclerView.VERTICAL);
        xrecyclerview.setLoadingListener(this);

        dateTimeDialogOnlyYMD = new AllDateTimeDialogOnlyYMD(getActivity(), this, true, true, true);
        // Requests page 1 with no type filter, replacing the list.
        postHead(false, currentpage);
        initImgPopView();
        getTime();

    }

    /**
     * The contact-type filter. An empty value means no communicateType is sent; the popup sets "1"
     * for tv_phone, "2" for tv_wx and "3" for tv_sms.
     */
    private String recordType = "";

    @OnClick({R.id.rl_add, R.id.tv_mate_olde, R.id.tv_time, R.id.iv_closr, R.id.tv_filt})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time:

                dateTimeDialogOnlyYMD.hideOrShow();
                break;

            // Each filter choice resets to page 1 so the new type replaces the list instead of
            // being appended, then closes the popup.
            case R.id.tv_phone:
                recordType = "1";
                currentpage = 1;
                postHead(false, currentpage);
                PopupWindowUtil.dismiss(getActivity(), imgPop, popLinear);
                break;

            // Clearing stores "0", shows the same placeholder text that getTime uses when no time
            // is set, and saves the change through uptateTime.
            case R.id.iv_closr:

                visitTime = "0";
                tvTime.setText("暂未定制");
                uptateTime(fllowId);

                break;
            case R.id.tv_mate_olde:
                BookingHistoryActivity.startIntent(getActivity(), userId);
                break;
            case R.id.tv_filt:
                // The returned PopupWindow is kept so the filter cases can dismiss it.
                imgPop = PopupWindowUtil.showPopImgBtmAnimation(getActivity(), popView, tvFilt, popLinear);
                break;
            case R.id.rl_add:

                NewFollowUpActivity.startIntent(getActivity(), userId, type);
                break;
            case R.id.tv_sms:
                recordType = "3";
                currentpage = 1;
                postHead(false, currentpage);
                PopupWindowUtil.dismiss(getActivity(), imgPop, popLinear);
                break;

            case R.id.tv_wx:
                recordType = "2";
                currentpage = 1;
                postHead(false, currentpage);
                PopupWindowUtil.dismiss(getActivity(), imgPop, popLinear);
                break;
            case R.id.tv_all:
                recordType = "";
                currentpage = 1;
                postHead(false, currentpage);
                PopupWindowUtil.dismiss(getActivity(), imgPop, popLinear);
                break;
        }
    }

    /**
     * The is flag selects the mode: false replaces the list with page c (refresh or filter), and
     * true appends page c (load-more). Example: after page 1, onLoadMore sets currentpage to 2 and
     * calls postHead(true, 2). A reply with code "0" appends its rows and sets currentpage from
     * the server.
     */
    public void postHead(final boolean is, int c) {

        Map<String, Object> map = new HashMap<>();
        map.put("customerId", userId);
        // The "all types" filter is expressed by leaving the key out, not by sending an empty
        // value.
        if (!TextUtils.isEmpty(recordType)) {
            map.put("communicateType", recordType);
        }
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", "" + c);
        map.put("pageSize", "10");
        map.put("sortType", "1");
        map.put("days", "30");
        // The map is round-tripped through Gson to build the inherited myJsonObject field. getTime
        // and uptateTime overwrite the same field.
        String jsonString = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://crm-service.example:8001/gx/follow/queryFollowRecord", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo bean = new Gson().fromJson(response.toString(), TeamInfo.class);
                // Only code "0" updates the list; any other response to a load-more steps the page
                // back.
                if (xrecyclerview != null) {
                    // Both spinners stop before the code is checked, so a failed reply does not
                    // leave the list stuck loading. The null check covers a reply that arrives
                    // after unbind has cleared the view.
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                }
                if (bean.code.equals("0")) {
                    if (is) {
                        currentpage = bean.response.currentPage;

                        list.addAll(bean.response.list);
                        followUpRecprdsAdapter.refresh(list);
                    } else {
                        // A replacing load re-enables load-more, which an earlier last page may
                        // have switched off.
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = bean.response.currentPage;
                        list = bean.response.list;
                        // settingItem builds a fresh adapter, and the append branch then reuses it
                        // through followUpRecprdsAdapter.
                        settingItem(list);
                    }

                    // When the server reports no next page, load-more stays off until the next
                    // replacing load turns it back on.
                    if (bean.response.hasNext == false) {
                        if (xrecyclerview != null) {
                            xrecyclerview.noMoreLoading();
                            xrecyclerview.setLoadingMoreEnabled(false);
                        }
                    }

                } else if (is) {
                    currentpage--;
                }

            }
        });
    }

    /**
     * The id of the visit-time record. getTime's reply fills it in, and uptateTime sends it as
     * "id".
     */
    private String fllowId = "";

    /**
     * Saves visitTime for the given record id. On code "0" it reloads page 1 of the records and
     * broadcasts "refush_qcq"; on any other code it does nothing.
     */
    public void uptateTime(String fllowId) {
        Map<String, String> map = new HashMap<>();
        map.put("id", fllowId);
        map.put("visitTime", visitTime);
        LogUtil.i("visitime==" + visitTime);
        String jsonString = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://crm-service.example:8001/gx/follow/updateLastStepTime", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo bean = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (bean.code.equals("0")) {
                    currentpage = 1;
                    postHead(false, currentpage);
                    Intent intent = new Intent();
                    intent.setAction("refush_qcq");
                    getActivity().sendBroadcast(intent);
                }
            }

        });
    }

    /**
     * Loads the customer's saved visit time into tvTime and stores the record id that uptateTime
     * needs later.
     */
    public void getTime() {

        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("customerId", userId);
        String jsonString = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://crm-service.example:8001/gx/follow/queryVisitTime", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo bean = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (bean.code.equals("0")) {

                    // Only a visitTime above 0 is shown as a date, so the "0" stored by clearing
                    // reads back as the placeholder text.
                    if (bean.response != null && "" + bean.response.visitTime != null && bean.response.visitTime > 0) {
                        tvTime.setText(TimeUtil.ConverToDateLong(bean.response.visitTime));
                        fllowId = bean.response.id;
                    } else {
                        tvTime.setText("暂未定制");
                        // The record id is kept even when no time is set, so a date picked later
                        // updates the same record.
                        if (bean.response != null) {
                            fllowId = bean.response.id;
                        }
                    }
                }

            }

        });
    }

    /**
     * An empty result hides the list. Otherwise the header shows the row count of this reply and a
     * new adapter is bound. Example: a first page of 7 rows displays the count 7.
     */
    private void settingItem(List<TeamInfo.UserTarget> list) {
        if (list.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            rlTop.setVisibility(View.VISIBLE);
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                tvSize.setText("全部记录（" + list.size() + ")");
                followUpRecprdsAdapter = new FollowUpRecprdsAdapter(getActivity());
                xrecyclerview.setAdapter(followUpRecprdsAdapter);
                followUpRecprdsAdapter.refresh(list);
            }

        }

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from page 1 and replaces the list.
        currentpage = 1;
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request so that postHead asks for the next page. The
        // reply's currentPage then becomes the stored value.
        currentpage++;
        postHead(true, currentpage);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Reloads both the first page of records and the visit-time label.
            if (action.equals("refush_followup")) {
                currentpage = 1;
                postHead(false, currentpage);
                getTime();
            }
        }
    };

    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("refush_followup");
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);

    }

    /**
     * 选中时间
     */
    @Override
    public void onDateSet(Date date) {


        // Epoch milliseconds of the picked date, stored as a string for uptateTime.
        visitTime = "" + date.getTime();

        tvTime.setText("" + mFormatter.format(date));

        // The label changes before the server replies, so it shows the choice whether or not the
        // save succeeds.
        uptateTime(fllowId);
    }

    @Override
    public void onDestroyView() {
        // Pairs with registerBoradcastReceiver in initView, so each view creation registers the
        // receiver once and each destruction unregisters it once.
        getActivity().unregisterReceiver(mBroadcastReceiver);
        super.onDestroyView();
    }

    private void initImgPopView() {
        // Inflated without a parent and shown later through PopupWindowUtil. Its four items all
        // route to onClick.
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
