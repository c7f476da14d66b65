/*
 * Shows the analysis of one practice session. initView reads the id and type arguments and posts
 * the id as JSON to one of two endpoints. The success callback parses the reply into TeamInfo and
 * copies it into the bound views. The scene path (postHead) also turns a skill array into radar
 * points and label lists, which chartBanding and setData then draw. The AI path (postAiHead)
 * instead fills a foldable score header and an expandable content list. flowScoreLista,
 * flowContentList and isZhankai carry state from the AI reply to the two click handlers.
 */
package com.ellavik.neiquan.company.fragment;

import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.WordsAnalyedAdapter;
import com.ellavik.neiquan.company.adapter.WordsAnalyzedNewAdapter;
import com.ellavik.neiquan.company.adapter.WordsHeadAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 话术分析
 */
public class WordsAnalyzedFrigment extends BaseFragment implements View.OnClickListener, WordsAnalyzedNewAdapter.OnItemClickListener {
    /**
     * Lists the guidanceClassArray items from the scene reply, filled through settingItem.
     */
    @BindView(R.id.xrecyclerview)
    RecyclerView xrecyclerview;
    private WordsAnalyedAdapter wordsAnalyedAdapter;

    //图表轴
    @BindView(R.id.radarchart)
    RadarChart radarChart;
    /**
     * Holds the radar points, one per skill in paperSkillsContent. It is rebuilt on each
     * successful scene reply and read by setData, so it must be filled before chartBanding runs.
     */
    private ArrayList<RadarEntry> entries1;


    @BindView(R.id.tv_topictitle)
    TextView tvTopicTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_teachName)
    TextView tvTeachName;
    @BindView(R.id.tv_pingyu)
    TextView tvPingYu;
    @BindView(R.id.tv_mentorcomment)
    TextView tvMentorComment;

    @BindView(R.id.recycle_head)
    RecyclerView recyclerViewHead;
    @BindView(R.id.tv_zhankai)
    TextView tvZhankai;
    @BindView(R.id.iv_zhankai)
    ImageView ivZhankai;
    @BindView(R.id.ll_open)
    LinearLayout llOpen;

    private WordsHeadAdapter wordsHeadAdapter;

    private boolean isOpen = false;
    private String id;
    /**
     * Header rows from the AI reply. The field is replaced wholesale by each reply and can become
     * null if the reply has no flowScoreList.
     */
    private List<TeamInfo.Info> flowScoreLista = new ArrayList<>();
    /**
     * This is the same list object handed to WordsAnalyzedNewAdapter, so flipping isOpen on an
     * element in onItemClick changes what that adapter renders.
     */
    private List<TeamInfo.Info> flowContentList = new ArrayList<>();
    private List<String> xAxisValue = new ArrayList<>();
    /**
     * True while the header shows every row of flowScoreLista, and false while it shows two.
     */
    private boolean isZhankai = false;

    /**
     * mActivities and skillCore are parallel lists that postHead appends to, one entry per skill.
     * Index i holds skill i's titleCore and skillsScore, and the axis formatter reads both at the
     * same index.
     */
    private List<String> mActivities = new ArrayList<>();
    ;
    private List<String> skillCore = new ArrayList<>();
    ;

    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView_list;

    private WordsAnalyzedNewAdapter wordsAnalyzedNewAdapter;

    private String type; //1线下支持2线上AI

    @Override
    protected int getLayoutResource() {
        return R.layout.me_fragment_wordsanalyzed;
    }

    @Override
    protected void initView() {
        // getArguments() must be non-null here. The id is sent as userTopicId in either request
        // body.
        id = getArguments().getString("id");
        type = getArguments().getString("type");

        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), xrecyclerview, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerViewHead, 1);

        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerView_list, 1);
        recyclerView_list.setNestedScrollingEnabled(false);


        // Only the exact string "2" selects the AI endpoint. A null, empty, "1" or any other type
        // falls through to postHead.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("2")) {
                postAiHead();
            } else {
                postHead();
            }
        } else {
            postHead();
        }

    }

    public void postHead() {
        // The body is built as a map, turned into a JSON string by Gson, and reparsed into an
        // org.json object, for example {"userTopicId":"42"}. If that reparse throws, myJsonObject
        // is not assigned and keeps whatever value it held before.
        Map params = new HashMap();
        params.put("userTopicId", id);
        Gson gson = new Gson();
        final String jsonString = gson.toJson(params);

        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example/telephone-operator/aiUserTopic/sceneTopicAnalysis.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // The loading dialog is dismissed only in the success callback. Only code "0"
                // fills the views; any other code leaves them as they were. A reply that comes
                // after the fragment has left its screen fills nothing.
                DialogUtil.dismissLoading();
                if (!isAdded()) return;
                // The response is already a String, so toString returns it unchanged before Gson
                // maps it onto TeamInfo.
                TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (info.code.equals("0")) //0为正常
                {
                    //填充
                    tvName.setText(info.response.practiceName);
                    tvTime.setText(info.response.submitTime);
                    tvTeachName.setText(info.response.mentorName);
                    tvTopicTitle.setText(info.response.stageTitle);
                    tvPingYu.setText(info.response.mentorComment);

                    settingItem(info.response.guidanceClassArray);

                    // paperSkillsContent is itself a JSON array string. Each element becomes one
                    // radar corner and one entry in mActivities and skillCore. For example,
                    // skillsScore "3" becomes a RadarEntry of value 3.0 carrying "3分". A
                    // non-numeric score makes Float.valueOf throw inside the callback.
                    JSONArray array = JSONArray.parseArray(info.response.paperSkillsContent);

                    entries1 = new ArrayList<>();
                    for (Object obj1 : array) {
                        TeamInfo.Info info1 = new TeamInfo.Info();
                        com.alibaba.fastjson.JSONObject o1 = (com.alibaba.fastjson.JSONObject) obj1;
                        info1.title = o1.getString("title");
                        info1.titleCore = o1.getString("titleCore");
                        info1.skillsScore = o1.getString("skillsScore");
                        mActivities.add(o1.getString("titleCore"));
                        skillCore.add(o1.getString("skillsScore"));
                        entries1.add(new RadarEntry(Float.valueOf(o1.getString("skillsScore")), o1.getString("skillsScore") + "分"));
                    }

                    if (!(info.response.lastQuestionContent == null)) {
                        String lastQuestionContent = info.response.lastQuestionContent;
                        com.alibaba.fastjson.JSONObject contentTitle = com.alibaba.fastjson.JSONObject.parseObject(lastQuestionContent);
                        TeamInfo.Info info1 = new TeamInfo.Info();
                        JSONArray array_content = contentTitle.getJSONArray("contents");

                        List<TeamInfo.Info> list = new ArrayList<>();
                        for (Object obj : array_content) {
                            TeamInfo.Info info2 = new TeamInfo.Info();
                            com.alibaba.fastjson.JSONObject o2 = (com.alibaba.fastjson.JSONObject) obj;

                            info2.isSelect = o2.getString("isSelect");
                            info2.option = o2.getString("option");
                            list.add(info2);
                        }

                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isSelect.equals("1")) {
                            }
                        }
                    }

                    //图表的公共设置
                    chartBanding();
                }
            }
        });
    }

    /**
     * Sends the same body as postHead to a second endpoint. The reply fills the text views, the
     * score header and the expandable content list, but it does not touch the radar chart.
     */
    public void postAiHead() {
        Map params = new HashMap();
        params.put("userTopicId", id);
        Gson gson = new Gson();
        final String jsonString = gson.toJson(params);

        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example/telephone-operator/analogTopic/queryScoreDetails.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                LogUtil.i("post请求成功" + response);
                DialogUtil.dismissLoading();
                TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (info.code.equals("0")) //0为正常
                {
                    // An empty practiceName leaves all six text views as they were, while the
                    // header and content lists below are still updated. tvMentorComment shows
                    // systemScore on this path only.
                    if (!TextUtils.isEmpty(info.response.practiceName)) {
                        //填充
                        tvName.setText(info.response.practiceName);
                        tvTime.setText(info.response.submitTime);
                        tvTeachName.setText(info.response.mentorName);
                        tvTopicTitle.setText(info.response.stageTitle);
                        tvPingYu.setText(info.response.mentorComment);
                        tvMentorComment.setText(info.response.systemScore);
                    }

                    flowScoreLista = info.response.flowScoreList;
                    flowContentList = info.response.flowContentList;
                    //情景分析
                    if (flowScoreLista != null && flowScoreLista.size() > 2) {
                        wordsHeadAdapter = new WordsHeadAdapter(getActivity(), flowScoreLista, 2);
                        recyclerViewHead.setAdapter(wordsHeadAdapter);
                    } else if (flowScoreLista != null && flowScoreLista.size() > 0) {
                        wordsHeadAdapter = new WordsHeadAdapter(getActivity(), flowScoreLista, flowScoreLista.size());
                        recyclerViewHead.setAdapter(wordsHeadAdapter);
                        llOpen.setVisibility(View.GONE);
                    }

                    settingItemNew(flowContentList);

                }
            }
        });
    }


    /**
     * An empty list hides the guidance list. Otherwise the list gets a fresh adapter and is
     * refreshed with the items.
     */
    private void settingItem(List<TeamInfo.Info> list) {
        if (list.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (null != xrecyclerview) {
                xrecyclerview.setVisibility(View.VISIBLE);
                wordsAnalyedAdapter = new WordsAnalyedAdapter(getActivity());
                xrecyclerview.setAdapter(wordsAnalyedAdapter);
                wordsAnalyedAdapter.refresh(list);

            }
        }
    }

    /**
     * A null or empty list leaves recyclerView_list and any earlier adapter untouched. Otherwise a
     * new adapter receives the list, and this fragment is registered as its row-click listener.
     */
    private void settingItemNew(List<TeamInfo.Info> list) {
        if (list != null && list.size() != 0) {
            if (null != recyclerView_list) {
                if (list != null) {
                    wordsAnalyzedNewAdapter = new WordsAnalyzedNewAdapter(getActivity(), list);
                    recyclerView_list.setAdapter(wordsAnalyzedNewAdapter);
                    wordsAnalyzedNewAdapter.refresh(list);
                    wordsAnalyzedNewAdapter.setOnItemClickListener(this);
                }
            }
        }

    }


    /**
     * Styles the radar web and then calls setData before configuring the axes. It relies on
     * entries1 and mActivities already being filled by postHead. mActivities must be non-empty
     * when labels are drawn, because the label formatter takes the value modulo its size.
     */
    private void chartBanding() {

        radarChart.getDescription().setEnabled(false);

        radarChart.setWebLineWidth(1f);//蜘蛛网从中心到边
        radarChart.setWebColor(getResources().getColor(R.color.wordsred));
        radarChart.setWebLineWidthInner(1f);
        radarChart.setWebColorInner(getResources().getColor(R.color.wordsred));
        radarChart.setWebAlpha(100);

        // The extra offsets are, in order, left 20, top 30, right 10 and bottom 80 around the web.
        radarChart.setExtraOffsets(20, 30, 10, 80);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        radarChart.setLayoutParams(layoutParams);

        radarChart.setRotationEnabled(false);
        // create a data object with values
        setData();

        //设置六边下标字体颜色
        XAxis xAxis = radarChart.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setYOffset(0f);
        xAxis.setXOffset(0f);
        xAxis.setAxisMinValue(1f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.newred33));
        xAxis.setAxisLineWidth(0.5f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is wrapped by the list size. With six skills, a value of 7 maps
                // to index 1 and yields "<titleCore[1]>\r\n<skillsScore[1]>分". The builder is
                // returned through toString, so the label is a plain String.
                String str = mActivities.get((int) value % mActivities.size()) + "\r\n" + skillCore.get((int) value % mActivities.size()) + "分";
                SpannableStringBuilder builder = new SpannableStringBuilder(str);

                if ((int) value % mActivities.size() == 3) {
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                    builder.setSpan(redSpan, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return builder.toString();
            }
        });
        xAxis.setTextColor(getResources().getColor(R.color.text_hui));

        YAxis yAxis = radarChart.getYAxis();
        yAxis.setLabelCount(5, false);
        yAxis.setTextSize(12f);
        yAxis.setAxisMinimum(0f);
        // The radial scale is fixed from 0 to 4 whatever the scores are, so a score of 2 sits
        // halfway to the outer ring. Its labels are hidden.
        yAxis.setAxisMaximum(4);
        yAxis.setDrawLabels(false);
        yAxis.setAxisLineColor(getResources().getColor(R.color.wordsred));
        yAxis.setAxisLineWidth(0.5f);


        Legend legend = radarChart.getLegend();
        legend.setEnabled(false);
    }

    /**
     * Wraps entries1 in a single filled dataset and attaches it to the chart.
     */
    private void setData() {
        ArrayList<RadarEntry> entries2 = new ArrayList<>();
        RadarDataSet dataSet1 = new RadarDataSet(entries1, "");
        dataSet1.setColor(getResources().getColor(R.color.newred));
        dataSet1.setFillDrawable(getResources().getDrawable(R.drawable.shape_gradient));

        dataSet1.setDrawFilled(true);
        dataSet1.setFillAlpha(200);
        dataSet1.setLineWidth(0.5f);
        dataSet1.setDrawHighlightCircleEnabled(true);
        dataSet1.setDrawHighlightIndicators(false);

        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        sets.add(dataSet1);

        RadarData data = new RadarData(sets);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(12f);
        data.setDrawValues(false);
        data.setValueTextColor(Color.RED);

        // This formatter replaces the PercentFormatter set above. Casting to int truncates, so 3.7
        // becomes "3分".
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                int a = 0;
                a = (int) value;
                return a + "分";
            }
        });


        radarChart.setData(data);

        // Clears any highlighted point and forces a redraw with the new data.
        radarChart.highlightValues(null);
        radarChart.invalidate();
    }

    /**
     * Toggles the score header. When folded it refreshes with the full row count; when unfolded it
     * refreshes with 2, then swaps the icon and text. The null check covers replies that produced
     * no header adapter.
     */
    @Override
    @OnClick(R.id.ll_open)
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_open:
                if (wordsHeadAdapter != null) {
                    if (!isZhankai) {
                        wordsHeadAdapter.refresh(flowScoreLista, flowScoreLista.size());
                        isZhankai = true;
                        ivZhankai.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.icon_shouqi));
                        tvZhankai.setText("点击收起");
                    } else { //收起
                        wordsHeadAdapter.refresh(flowScoreLista, 2);
                        ivZhankai.setImageDrawable(getActivity().getResources().getDrawable(R.mipmap.icon_zhankai));
                        tvZhankai.setText("点击展开");
                        isZhankai = false;
                    }
                }
                break;

        }
    }

    /**
     * Flips the tapped row's isOpen flag and redraws the whole list. position must fall within
     * flowContentList, which holds because the adapter was built on that same list.
     */
    @Override
    public void onItemClick(int position) {
        if (flowContentList.get(position).isOpen) {
            flowContentList.get(position).isOpen = false;
            wordsAnalyzedNewAdapter.notifyDataSetChanged();
        } else {
            flowContentList.get(position).isOpen = true;
            wordsAnalyzedNewAdapter.notifyDataSetChanged();

        }
    }
}
