/*
 * Shows a performance screen with a ring chart of a premium ratio and two paged ranking lists, one
 * per tab, filled from three JSON POST requests. When the fragment first becomes visible with no
 * UM rows loaded, onFragmentVisibleChange sets up both lists' layout managers and fires
 * getUmAbove, getPerformanceUm and getPerformanceUmTeam, each building its body from the stored
 * companyType and account values. Responses are parsed with Gson, and only a code of "0" with a
 * non-null response drives any view update. The two tab labels toggle which list is visible, and
 * umNewPerformanceAnalysisAdapter is reassigned by whichever list is built last.
 */
package com.ellavik.neiquan.company.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.UmNewPerformanceAnalysisAdapter;
import com.ellavik.neiquan.company.adapter.UmPerformanceAnalysisAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.UmTeamInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.HolePieChartEntity;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.PageRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import org.json.JSONException;
import org.json.JSONObject;

public class UMPerformanceAnalysisFragment extends BaseFragment implements UmNewPerformanceAnalysisAdapter.OnItemViewClickListener {

    /**
     * Team ranking list, shown by the tv_team tab and paged by currentpageTeam.
     */
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerView;
    /**
     * UM ranking list, shown by the tv_um tab and paged by currentpage.
     */
    @BindView(R.id.recyclerviewUm)
    XRecyclerView recyclerViewUm;
    /**
     * Ring chart drawn from proformanceRatioValue in getUmAbove.
     */
    @BindView(R.id.mPieChart)
    PieChartView pieChartMonth;
    @BindView(R.id.tv_title_time)
    TextView tvTime;
    /**
     * Shows monthProformance from the centre ratio response.
     */
    @BindView(R.id.tv_baofei)
    TextView tvBaofeil;
    /**
     * Shows monthNumber from the centre ratio response.
     */
    @BindView(R.id.tv_jianshu1)
    TextView tvJianshu;
    @BindView(R.id.tv_um)
    TextView tvUm;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    /**
     * um绩效
     */
    private UmPerformanceAnalysisAdapter umPerformanceAnalysisAdapter;
    private PageRecyclerView.PageAdapter myAdapter = null;

    /**
     * UM ranking rows; while this is empty, each visibility change reloads everything. A
     * first-page response replaces the list object, while later pages are appended to it.
     */
    public List<TeamInfo.UserTarget> umPerformance = new ArrayList<>();
    /**
     * Team ranking rows, replaced by a first-page response and appended to by later pages.
     */
    public List<TeamInfo.UserTarget> umTeamPerformance = new ArrayList<>();

    /**
     * One adapter field for both lists: settingItem and settingItemUM each replace it with a new
     * instance bound to their own RecyclerView.
     */
    private UmNewPerformanceAnalysisAdapter umNewPerformanceAnalysisAdapter;
    /**
     * Page number for the UM list, overwritten with the server's currentPage after each successful
     * response.
     */
    private int currentpage = 1;
    /**
     * Page number for the team list, kept in step with the team response the same way.
     */
    private int currentpageTeam = 1;
    @Override
    protected int getLayoutResource() {
        // Layout for this screen; it must contain every id bound in the view binding class, since
        // those lookups are all required.
        return R.layout.frg_um_new_performance_analysis;
    }

    /**
     * Left empty; list setup happens lazily in onFragmentVisibleChange instead.
     */
    @Override
    protected void initView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow inflation: it fills the @BindView fields and the tab click handler
        // that onClick and the request callbacks rely on.
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Tab switch: the tapped label gets the red rounded background and white text, the other loses
     * its background and turns dark, and only the matching list stays visible, the other being
     * GONE so it takes no space.
     */
    @OnClick({R.id.tv_um, R.id.tv_team})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_um:
                tvTeam.setBackground(null);
                tvUm.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                tvTeam.setTextColor(getActivity().getResources().getColor(R.color.dark_black));
                tvUm.setTextColor(getActivity().getResources().getColor(R.color.white));
                recyclerViewUm.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                break;
            case R.id.tv_team:
                tvUm.setBackground(null);
                tvTeam.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                tvUm.setTextColor(getActivity().getResources().getColor(R.color.dark_black));
                tvTeam.setTextColor(getActivity().getResources().getColor(R.color.white));
                recyclerView.setVisibility(View.VISIBLE);
                recyclerViewUm.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // Runs only when the fragment is attached and the UM list is empty, so coming back
            // after rows arrived does not reload; if the UM call returns an empty list, setup and
            // all three requests repeat on the next visibility change.
            if (isAdded() && (umPerformance == null || umPerformance.size() <= 0)) {
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setNestedScrollingEnabled(false);

                LinearLayoutManager mUmLayoutManager = new LinearLayoutManager(getActivity());
                mUmLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerViewUm.setLayoutManager(mUmLayoutManager);
                recyclerViewUm.setNestedScrollingEnabled(false);

                // Only getUmAbove shows the loading dialog; the ranking requests start from
                // currentpage and currentpageTeam, both 1 on first load.
                getUmAbove();
                getPerformanceUm(false, currentpage);
                getPerformanceUmTeam(false, currentpageTeam);
            }
        }

    }

    /**
     * Posts one page of 80 rows of the UM ranking. With stateravlor true the page is appended to
     * umPerformance and the adapter refreshed; with false the list is replaced and settingItemUM
     * rebuilds the adapter. Example: a load-more call that returns currentPage 2 and 80 rows grows
     * the list from 80 to 160.
     */
    public void getPerformanceUm(final boolean stateravlor, int currentpage) {
        Map<String, Object> paper = new HashMap<String, Object>();
        paper.put("orgCode", MyApplication.spUtil.get("companyType"));
        paper.put("userId", MyApplication.spUtil.get("account"));
        // Page values are sent as strings, so page 2 becomes "2".
        paper.put("pageNum", currentpage + "");
        paper.put("pageSize", "80");
        Gson gson = new Gson();
        // The map goes through Gson to a string and then into a JSONObject because the post helper
        // takes a JSONObject.
        String jsonpaper = gson.toJson(paper);
        try {
            myJsonObject = new JSONObject(jsonpaper);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(getActivity(), "http://app.example/telephone-operator/umAbove/umPremiumRanking.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TeamInfo umPerformanceInfo = new Gson().fromJson(result.toString(), TeamInfo.class);
                // Only code "0" counts as success; any other code leaves the list and page number
                // unchanged.
                if (umPerformanceInfo.code.equals("0")) {
                    if (umPerformanceInfo.response != null) {
                        if (stateravlor) {
                            // The server's currentPage, not the page that was requested, becomes
                            // the base for the next page.
                            UMPerformanceAnalysisFragment.this.currentpage = umPerformanceInfo.response.currentPage;
                            UMPerformanceAnalysisFragment.this.umPerformance.addAll(umPerformanceInfo.response.list);
                            umNewPerformanceAnalysisAdapter.refresh(umPerformance);
                        } else {
                            UMPerformanceAnalysisFragment.this.currentpage = umPerformanceInfo.response.currentPage;
                            UMPerformanceAnalysisFragment.this.umPerformance = umPerformanceInfo.response.list;
                            settingItemUM();
                        }

                        // When the server reports no further page, load-more is switched off on
                        // the UM list; the null check covers a callback arriving after unbind has
                        // cleared the views.
                        if (!umPerformanceInfo.response.hasNext) {
                            if (recyclerViewUm != null) {
                                recyclerViewUm.noMoreLoading();
                                recyclerViewUm.setLoadingMoreEnabled(false);
                            }
                        }
                    }
                }
            }
        });
    }
    /**
     * Same flow as getPerformanceUm against the team ranking endpoint, feeding umTeamPerformance,
     * currentpageTeam, settingItem and recyclerView.
     */
    public void getPerformanceUmTeam(final boolean stateravlor, int currentpage) {
        Map<String, Object> paper = new HashMap<String, Object>();
        paper.put("orgCode", MyApplication.spUtil.get("companyType"));
        paper.put("userId", MyApplication.spUtil.get("account"));
        paper.put("pageNum", currentpage + "");
        paper.put("pageSize", "80");
        Gson gson = new Gson();
        String jsonpaper = gson.toJson(paper);
        try {
            myJsonObject = new JSONObject(jsonpaper);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(getActivity(), "http://app.example/telephone-operator/umAbove/teamPremiumRanking.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TeamInfo umTeamInfo = new Gson().fromJson(result.toString(), TeamInfo.class);
                if (umTeamInfo.code.equals("0")) {
                    if (umTeamInfo.response != null) {
                        if (stateravlor) {
                            UMPerformanceAnalysisFragment.this.currentpageTeam = umTeamInfo.response.currentPage;
                            UMPerformanceAnalysisFragment.this.umTeamPerformance.addAll(umTeamInfo.response.list);
                            umNewPerformanceAnalysisAdapter.refresh(umTeamPerformance);
                        } else {
                            UMPerformanceAnalysisFragment.this.currentpageTeam = umTeamInfo.response.currentPage;
                            UMPerformanceAnalysisFragment.this.umTeamPerformance = umTeamInfo.response.list;
                            settingItem();
                        }

                        // Ends paging on the team list only, leaving the UM list's load-more as it
                        // was.
                        if (!umTeamInfo.response.hasNext) {
                            if (recyclerView != null) {
                                recyclerView.noMoreLoading();
                                recyclerView.setLoadingMoreEnabled(false);
                            }
                        }
                    }
                }
            }
        });
    }
    /**
     * Loads centre totals and the premium ratio, then fills the month figures, the date line and
     * the ring chart. The loading dialog is dismissed in the success callback before the code is
     * checked, so it closes even for a non-zero code.
     */
    public void getUmAbove() {
        DialogUtil.showLoading(getActivity(), false);

        Map<String, Object> paper = new HashMap<String, Object>();
        paper.put("orgCode", MyApplication.spUtil.get("companyType"));
        paper.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String jsonpaper = gson.toJson(paper);
        try {
            myJsonObject = new JSONObject(jsonpaper);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(getActivity(), "http://app.example/telephone-operator/umAbove/centerPremiumRatio.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                UmTeamInfo umTeamInfo = new Gson().fromJson(result.toString(), UmTeamInfo.class);

                if (umTeamInfo.code.equals("0") && umTeamInfo.response != null) {

                    // Stops if the fragment is detached, since the colours below are read through
                    // the activity's resources.
                    if(getActivity()==null){
                        return;
                    }
                    // Pattern with no fraction digits; DecimalFormat rounds half-even by default,
                    // so "37.5" gives "38" and "36.5" gives "36".
                    DecimalFormat df = new DecimalFormat("######0");
                    // colors[0] marks the achieved part of the ring and colors[1] the remaining
                    // part.
                    int colors[] = new int[2];
                    colors[0] = getActivity().getResources().getColor(R.color.newred);
                    colors[1] = getResources().getColor(R.color.layout_bg);
                    tvBaofeil.setText(umTeamInfo.response.monthProformance);
                    tvJianshu.setText(umTeamInfo.response.monthNumber);
                    // Without both ratio fields the month figures stay shown, but the chart and
                    // date line are not updated.
                    if (umTeamInfo.response.proformanceRatio == null || umTeamInfo.response.proformanceRatioValue == null) {
                        return;
                    }
                    List<PieEntry> listValue = new ArrayList<>();
                    int current;
                    try {
                        // The value text is parsed to a double, rounded and read back as an int,
                        // so "72.4" gives 72; text that is not a number ends the update here.
                        current = Integer.valueOf(df.format(Double.valueOf(umTeamInfo.response.proformanceRatioValue)));
                    } catch (NumberFormatException e) {
                        return;
                    }
                    listValue.add(new PieEntry(current, ""));
                    listValue.add(new PieEntry(100 - current, ""));
                    List<SliceValue> list = new ArrayList<>();
                    // Slices always sum to 100: a value of 0 or less draws a full remaining-colour
                    // ring, 100 or more a full achieved-colour ring, and 72 gives slices of 72 and
                    // 28.
                    if (current <= 0) {
                        list.add(new SliceValue(100, colors[1]));
                    } else if (current >= 100) {
                        list.add(new SliceValue(100, colors[0]));
                    } else {
                        SliceValue up = new SliceValue(current, colors[0]);
                        SliceValue down = new SliceValue(100 - current, colors[1]);
                        list.add(up);
                        list.add(down);
                    }
                    String currentTime = umTeamInfo.response.dateTime;
                    // The date is also kept in the application object's dateTime field.
                    MyApplication.getIntance().dateTime = umTeamInfo.response.dateTime;
                    tvTime.setText(currentTime);
                    // The chart gets the slices, and its centre text is set to the ratio text in
                    // the achieved colour.
                    HolePieChartEntity holePieChartEntity = new HolePieChartEntity(pieChartMonth, list, umTeamInfo.response.proformanceRatio, colors[0]);
                    holePieChartEntity.setCenterText(umTeamInfo.response.proformanceRatio, colors[0]);
                }
            }
        });
    }

    /**
     * Builds a fresh adapter for the team list and registers this fragment for item clicks; with a
     * null or empty list no adapter is set, so the list keeps whatever adapter it had.
     */
    private void settingItem() {

        if (umTeamPerformance != null && umTeamPerformance.size() > 0) {
            umNewPerformanceAnalysisAdapter = new UmNewPerformanceAnalysisAdapter(getActivity());
            recyclerView.setAdapter(umNewPerformanceAnalysisAdapter);
            umNewPerformanceAnalysisAdapter.refresh(umTeamPerformance);
            umNewPerformanceAnalysisAdapter.setOnItemViewClickListener(this);
        }
    }

    /**
     * UM-list counterpart of settingItem, binding to recyclerViewUm.
     */
    private void settingItemUM() {

        if (umPerformance != null && umPerformance.size() > 0) {
            umNewPerformanceAnalysisAdapter = new UmNewPerformanceAnalysisAdapter(getActivity());
            recyclerViewUm.setAdapter(umNewPerformanceAnalysisAdapter);
            umNewPerformanceAnalysisAdapter.refresh(umPerformance);
            umNewPerformanceAnalysisAdapter.setOnItemViewClickListener(this);
        }
    }

    /**
     * Item taps from the adapter arrive here; the body is empty, so they have no effect.
     */
    @Override
    public void onViewClick(int group, int position) {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }




}
