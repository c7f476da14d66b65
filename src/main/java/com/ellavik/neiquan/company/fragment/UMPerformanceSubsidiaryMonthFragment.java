/*
 * Shows a per-week performance table for one number, with a popup for choosing the week. On the
 * first visible pass, onVisible reads the "number" argument, loads this month's weeks from
 * TimeUtil, titles the screen from the week whose id is "1", builds the popup and requests data
 * for the current time. On code "0", getTimeList appends a header row, blank separators and five
 * response sections to umPerformanceSubsidiaries, then attaches a new adapter. Picking a week
 * rewrites the ids as selection flags, updates the title, clears the rows and requests that week's
 * start date.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.LvAdapter;
import com.ellavik.neiquan.company.adapter.UmPersonMonthAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UMPerformanceSubsidiaryMonthFragment extends BaseFragment implements View.OnClickListener,LvAdapter.OnItemClickListener {
    /**
     * Main table of performance rows.
     */
    @BindView(R.id.xrecyclerview)
    RecyclerView xRecyclerView;
    /**
     * Tapping this area opens the week popup.
     */
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    /**
     * Passed to PopupWindowUtil along with the popup when it is shown and dismissed.
     */
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.item_title)
    TextView tvTitle;

    private Context context = getActivity();
    /**
     * Set from the fragment arguments in onVisible and sent with every request.
     */
    private String number = "";
    /**
     * Popup content built in initShareView, holding the week list, its adapter and the cancel
     * text.
     */
    private View shareView;
    private RecyclerView recyclerView;
    private LvAdapter lvAdapter;
    /**
     * The popup returned by the last show; it is dismissed by cancel or by a week choice.
     */
    private PopupWindow timePop;
    private TextView tvQuen;
    private UmPersonMonthAdapter umPersonMonthAdapter;
    /**
     * Rows fed to the table. getTimeList only appends to it, so it must be emptied before a new
     * request, as onItemClick1 does.
     */
    private List<TeamInfo.UmPerformanceSubsidiary> umPerformanceSubsidiaries = new ArrayList<>();
    /**
     * Weeks of the current month. Entry ids start as TimeUtil sets them and become "true"/"false"
     * selection flags after a pick.
     */
    private List<TeamInfo.TeamTarget> list = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_performancesubsidiary_month;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if(isVisible){
            onVisible();
        }
    }

    /**
     * Runs only while there are no rows. That covers the first display, and also any visibility
     * change after a week pick has cleared the rows but before the reply arrives, in which case
     * the week list and title are rebuilt from TimeUtil. getArguments() must be non-null.
     */
    protected void onVisible() {
        if(umPerformanceSubsidiaries == null || umPerformanceSubsidiaries.size() <= 0){
            number = getArguments().getString("number");
            list = TimeUtil.getThisMonthWeekDate();
            // Each week whose id is "1" sets the title, so if several match the last one wins;
            // entries with empty ids are skipped.
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).id)) {
                    if (list.get(i).id.equals("1")) {
                        tvTitle.setText(list.get(i).name + " " + list.get(i).start + "至" + list.get(i).stop);
                    }
                }
            }
            // The popup is built after list is loaded, because initShareView hands list to its
            // adapter.
            initShareView();
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // The layout manager is set before getTimeList, so the adapter attached in the reply
            // can lay out rows.
            xRecyclerView.setLayoutManager(mLayoutManager);
            getTimeList(TimeUtil.getTime()+"");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Bound to rl_time through ButterKnife and to the popup's cancel text through initShareView;
     * other ids are ignored.
     */
    @OnClick(R.id.rl_time)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.quxiao:
                PopupWindowUtil.dismiss(getActivity(), timePop, popLinear);
                break;
            case R.id.rl_time:
                timePop = PopupWindowUtil.showPopImg(getActivity(), shareView, popLinear);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * timeQj is sent as "date"; rows from the reply are appended to whatever the list already
     * holds.
     */
    public void getTimeList(String timeQj) {
        Map<String, Object> params = new HashMap<>();
        params.put("companyIdentifier", MyApplication.spUtil.get("companyType"));
        params.put("number", number);
        params.put("date", timeQj);
        params.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String jsonString = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://203.0.113.10:8085/telephone-operator/share/monthProformanceUM.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                TeamInfo teamInfo = new Gson().fromJson(s.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    // Header row whose four columns hold the labels shown above the data.
                    TeamInfo.UmPerformanceSubsidiary umPerformanceSubsidiaryTitle = new TeamInfo.UmPerformanceSubsidiary();
                    umPerformanceSubsidiaryTitle.intermediate = "中产";
                    umPerformanceSubsidiaryTitle.senior = "绩优";
                    umPerformanceSubsidiaryTitle.totai = "小计";
                    umPerformanceSubsidiaryTitle.primary = "新人";
                    // One blank row object is added several times as the separator, so a change to
                    // it would show in every gap.
                    TeamInfo.UmPerformanceSubsidiary umPerformanceSubsidiaryNull = new TeamInfo.UmPerformanceSubsidiary();
                    umPerformanceSubsidiaryNull.intermediate = "";
                    umPerformanceSubsidiaryNull.senior = "";
                    umPerformanceSubsidiaryNull.totai = "";
                    umPerformanceSubsidiaryNull.primary = "";
                    umPerformanceSubsidiaries.add(umPerformanceSubsidiaryTitle);
                    umPerformanceSubsidiaries.add(umPerformanceSubsidiaryNull);
                    // Sections follow in a fixed order: proformance, productivity,
                    // continuedPolicy, customerConversion, underwrite. Each must be non-null for
                    // addAll.
                    umPerformanceSubsidiaries.addAll(teamInfo.response.proformance);
                    umPerformanceSubsidiaries.add(umPerformanceSubsidiaryNull);
                    umPerformanceSubsidiaries.addAll(teamInfo.response.productivity);
                    umPerformanceSubsidiaries.add(umPerformanceSubsidiaryNull);
                    umPerformanceSubsidiaries.addAll(teamInfo.response.continuedPolicy);
                    umPerformanceSubsidiaries.add(umPerformanceSubsidiaryNull);
                    umPerformanceSubsidiaries.addAll(teamInfo.response.customerConversion);
                    umPerformanceSubsidiaries.add(umPerformanceSubsidiaryNull);
                    umPerformanceSubsidiaries.addAll(teamInfo.response.underwrite);
                    //adpter  数据
                    umPersonMonthAdapter = new UmPersonMonthAdapter(getActivity());
                    xRecyclerView.setAdapter(umPersonMonthAdapter);
                    umPersonMonthAdapter.refresh(umPerformanceSubsidiaries);
                }
            }
        });
    }

    private void initShareView(){
        shareView = LayoutInflater.from(getActivity()).inflate(R.layout.me_pop_lv, null);
        recyclerView = (RecyclerView) shareView.findViewById(R.id.pop_recycleview);
        tvQuen = (TextView) shareView.findViewById(R.id.quxiao);
        XRecyclerUtil.initRecyclerViewLinear(getActivity(),recyclerView,1);
        tvQuen.setOnClickListener(this);
        // The popup rows are backed by list, so the week names and dates shown come from
        // TimeUtil's data.
        lvAdapter = new LvAdapter(getActivity());
        lvAdapter.setDatas(list);
        recyclerView.setAdapter(lvAdapter);
        lvAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick1(int position) {
        // Sets every week to "false" and the picked one to "true", so only one entry is flagged.
        // position must be a valid index into list.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).id = "false";
        }

        list.get(position).id = "true";
        lvAdapter.notifyDataSetChanged();
        tvTitle.setText(list.get(position).name + " " + list.get(position).start + "至" + list.get(position).stop);
        // The chosen week's start value becomes the date for the new request.
        String timeQj = list.get(position).start;
        PopupWindowUtil.dismiss(context, timePop, popLinear);
        // Rows are cleared and the old adapter notified first, so the previous week's table
        // disappears and the reply's rows are not appended after it.
        if(umPerformanceSubsidiaries != null){
            umPerformanceSubsidiaries.clear();
            if(umPersonMonthAdapter != null){
                umPersonMonthAdapter.notifyDataSetChanged();
            }
        }
        getTimeList(timeQj);
    }
}
