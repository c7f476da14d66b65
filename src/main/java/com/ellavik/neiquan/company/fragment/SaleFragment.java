/*
 * Shows a team's premium figures and a per-member list, and opens report screens from them.
 * onCreateView inflates and binds the layout, then initView reads type and number from the
 * arguments, sets up the bottom bar and calls postHead. postHead posts type, number and the stored
 * account, and its callback fills the three summary labels, the two report flags and the member
 * lists before settingItem builds the adapter. Taps on the bottom links and on list rows read the
 * flags and lists left by the last response and start ReportActivity with report kind 1, 2 or 0.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.ReportActivity;
import com.ellavik.neiquan.company.adapter.StatementPositionAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SaleFragment extends BaseFragment implements OnItemClickListener, StatementPositionAdapter.OnItemClickListener, View.OnClickListener {
    @BindView(R.id.xrecyclerview)
    RecyclerView xrecyclerview;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.tv_leijipoling)
    TextView tvLeijiPoLing;
    @BindView(R.id.tv_yipoling)
    TextView tvYiPoLing;
    @BindView(R.id.tv_weipoling)
    TextView tvWeiPoLing;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_zhoubao)
    TextView tvZhouBao;
    @BindView(R.id.ll_report)
    LinearLayout llReport;
    @BindView(R.id.ll_btm)
    LinearLayout llBtm;
    private StatementPositionAdapter statementAdapter;
    /**
     * Rows shown in the list. The response callback replaces this reference with premiumList, so
     * adapter positions index into it.
     */
    private List<TeamListInfo.ResponseInfoBean> responseInfoBeanList = new ArrayList();
    private List<TeamListInfo.ResponseInfoBean> studyList = new ArrayList();

    private View view;
    private Context context;
    private String type;
    private TeamInfo baseBean;
    /**
     * Selects which list onItemClick reads the member id from; it starts true, which chooses
     * responseInfoBeanList.
     */
    private boolean isYji = true;
    private String number;
    /**
     * Both flags start true and are overwritten by each successful response, so taps made before
     * the first reply still open the report screen.
     */
    private boolean isWeekReport = true;
    private boolean isMonthReport = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        context = getActivity();
        view = inflater.inflate(R.layout.frag_sale, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            type = getArguments().getString("type");
            number = getArguments().getString("number");
        }
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerview.setLayoutManager(manager);
        // Users whose stored identity is TSR never see the bottom report links; nothing in this
        // class makes that bar visible again.
        if (MyApplication.spUtil.get("identity").equals("TSR")) {
            llBtm.setVisibility(View.GONE);
        }
        // Types 1 and 2 each give the report link its own title, and any other type, including a
        // missing argument, hides the bottom bar.
        if ("1".equals(type)) {
            tvZhouBao.setText("团队新人周报");
        } else if ("2".equals(type)) {
            tvZhouBao.setText("团队中产周报");
        } else {
            llBtm.setVisibility(View.GONE);
        }
        // The request runs only after the views are bound and the arguments are read, because its
        // body and its callback use both.
        postHead();
    }

    @Override
    @OnClick({R.id.ll_report, R.id.ll_Weekreport})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_report:
                // Report kind 1 opens only if isWeekReport from the last response allows it;
                // otherwise a toast is shown.
                if (isWeekReport) {
                    ReportActivity.startIntent(context, "1", "", number, type);
                } else {
                    ToastUtil.showMust(context, "周报未生成");
                }
                break;
            case R.id.ll_Weekreport:
                // This link sends report kind 2 and is gated by isMonthReport instead.
                if (isMonthReport) {
                    ReportActivity.startIntent(context, "2", "", number, type);
                } else {
                    ToastUtil.showMust(context, "这个月还没有报告");
                }
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.item_sale_linear:
                // Only rows with id item_sale_linear react, showing the position as text; for
                // example, 3 becomes "3".
                ToastUtil.showTest(context, position + "");
                break;
        }
    }

    public void postHead() {
        Map<String, String> datamap = new HashMap<>();
        datamap.put("type", type);
        datamap.put("number", number);
        datamap.put("userId", MyApplication.spUtil.get("account"));
        final Gson gson = new Gson();
        // The map is serialized with Gson and reparsed into the inherited myJsonObject field. If
        // parsing fails, the stack trace is printed and whatever myJsonObject already held is
        // sent.
        String s = gson.toJson(datamap);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        String url = "http://app.example/telephone-operator/achievements/index.do";
        VolleyUtil.postJsonLis(getActivity(), url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                baseBean = gson.fromJson(response.toString(), TeamInfo.class);
                // Only code "0" counts as success. Any other code hides the bottom bar and shows
                // the empty background, while a success with a null response changes nothing.
                if (baseBean.code.equals("0")) {
                    if (baseBean.response != null) {
                        isMonthReport = baseBean.response.isMonthReport;
                        isWeekReport = baseBean.response.isWeekReport;
                        if (responseInfoBeanList != null) {
                            // clear empties the old list object before the reference is replaced
                            // by premiumList below.
                            responseInfoBeanList.clear();
                        }
                        tvLeijiPoLing.setText(baseBean.response.yesPremiumRetio.retio);
                        tvYiPoLing.setText(baseBean.response.yesPremiumRetio.yesPremiumTsr);
                        tvWeiPoLing.setText(baseBean.response.yesPremiumRetio.noPremiumTsr);
                        responseInfoBeanList = baseBean.response.premiumList;
                        // studyList is read by onItemClick only when isYji is false.
                        studyList = baseBean.response.studyList;
                        settingItem(responseInfoBeanList);
                    }
                } else {
                    llBtm.setVisibility(View.GONE);
                    llBg.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void settingItem(List<TeamListInfo.ResponseInfoBean> tSales) {
        // An empty list hides both the list and the bottom bar and shows the empty background.
        if (tSales.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
            llBg.setVisibility(View.VISIBLE);
            llBtm.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {
                llBg.setVisibility(View.GONE);
                xrecyclerview.setVisibility(View.VISIBLE);
                // A new adapter is created and attached on each successful response, replacing the
                // previous one, and refresh (with flag "1") and setDatas both receive the same
                // list.
                statementAdapter = new StatementPositionAdapter(context);
                xrecyclerview.setAdapter(statementAdapter);
                statementAdapter.refresh(tSales, "1");
                statementAdapter.setDatas(tSales);
                statementAdapter.setOnItemClickListener(this);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // A member whose quadrantValue is "0" gets a toast instead of a report. Any other value
        // opens ReportActivity with report kind 0, that member's userId, and this screen's number
        // and type.
        if (!(responseInfoBeanList.get(position).quadrantValue).equals("0")) {
            if (isYji) {
                ReportActivity.startIntent(context, "0", responseInfoBeanList.get(position).userId, number, type);
            } else {
                ReportActivity.startIntent(context, "0", studyList.get(position).userId, number, type);
            }
        } else {
            ToastUtil.showMust(context, "该组员周报未生成");
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_sale;
    }
}
