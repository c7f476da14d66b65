/*
 * Shows the detail screen for one knowledge point: a horizontal strip of items with a detail list
 * below it, and a grouped bar chart with three series of scores. onCreate reads the knowid and
 * taskPackId extras, then initView sets up both RecyclerViews and posts the list request. That
 * response fills positionList, and seetingItem selects the first item. Tapping either tab bolds
 * it, shows its underline and posts the chart request with type "1" or "2". The four score fields
 * of up to three response rows become chart series through setTwoBarChart and setTwoBarChartData,
 * and only the list response fills positionList, which onItemClick1 works on.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.DataBoardCourseListDetailsAdapter;
import com.ellavik.neiquan.company.adapter.MasteryDetailsBtmAdapter;
import com.ellavik.neiquan.company.adapter.MasteryDetailsHAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 知识点详情
 */
public class MasteryKnowledgeDetailsActivity extends BaseActivity implements MasteryDetailsHAdapter.OnItemClickListener{

    @BindView(R.id.title_back)
    ImageView back;

    @BindView(R.id.title_title)
    TextView title;

    @BindView(R.id.recycleview)
    RecyclerView xrecyclerview;

    @BindView(R.id.recycleview_h)
    RecyclerView recyclerViewH;

    @BindView(R.id.bar_chart)
    BarChart barChart;

    @BindView(R.id.tv_comment)
    TextView tvComent;//评论

    @BindView(R.id.tv_class)
    TextView tvClass;//课堂

    @BindView(R.id.v_comment)
    View viewComment;

    @BindView(R.id.v_class)
    View viewClass;
    /**
     * These three are looked up with findViewById in initView rather than through ButterKnife, so
     * the view binding class never assigns or clears them.
     */
    private TextView tvStudyClass;
    private TextView tvStucyNum;
    private TextView tvStudyTime;
    /**
     * Read from the "taskPackId" extra and sent as taskPackageId in both requests.
     */
    private String taskPackId;
    /**
     * Read from the "knowid" extra and sent as knowledgeId, only in the chart request.
     */
    private String knowid;//知识点id
    private Context context = this;
    private List<TeamInfo.UserTarget> listCourst = new ArrayList<>();
    private int currentpage = 1;//当前为第几页
    /**
     * Created only by settingItem, which puts it on the same xrecyclerview that
     * masteryDetailsBtmAdapter also uses, so whichever was set last is the one displayed.
     */
    private DataBoardCourseListDetailsAdapter masteryKnowledgeOfAdapter;
    /**
     * Rebuilt by seetingItem on every list response; onItemClick1 calls notifyDataSetChanged on it
     * and relies on it having been set.
     */
    private MasteryDetailsHAdapter masteryDetailsHAdapter;
    /**
     * Stays null when the first item has no infoList; onItemClick1 then creates it the first time
     * a non-empty item is tapped.
     */
    private MasteryDetailsBtmAdapter masteryDetailsBtmAdapter;
    /**
     * Filled by the list response and read by the click handler. Each list response replaces the
     * whole list, and the isCheck flags on its entries mark the selected horizontal item.
     */
    private List<TeamListInfo.ResponseInfoBean> positionList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_mastery_knowledge_details);
        // Binding must follow setContentView so the IDs resolve, and must precede initView, which
        // writes to title.
        ButterKnife.bind(this);
        // The extras are read before initView because initView immediately posts a request using
        // taskPackId.
        knowid = getIntent().getStringExtra("knowid");
        taskPackId = getIntent().getStringExtra("taskPackId");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("知识点详情");
        tvStudyClass = (TextView) findViewById(R.id.tv_study_class);
        tvStucyNum = (TextView) findViewById(R.id.tv_study_duca);
        tvStudyTime = (TextView) findViewById(R.id.tv_study_time);
        // Both lists go through the same helper and differ only in the last argument, 1 for the
        // bottom list and 0 for recyclerViewH.
        XRecyclerUtil.initRecyclerViewLinearNor(context,xrecyclerview,1);
        XRecyclerUtil.initRecyclerViewLinearNor(context,recyclerViewH,0);
        // Only the list request runs at start; the chart is first filled when a tab is tapped.
        postHead(taskPackId,0);//请求知识点列表
    }

    @OnClick({R.id.title_back,R.id.tv_class,R.id.tv_comment})
    public void onClick(View view){
        // The view binding class calls this through a debouncing listener, so rapid repeat taps
        // are dropped before they reach the switch.
        switch (view.getId()){
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_comment:
                // Each tab shows its own underline view, hides the other's, bolds its own label
                // and requests the chart with its type code: "1" for tv_comment and "2" for
                // tv_class.
                viewComment.setVisibility(View.VISIBLE);
                viewClass.setVisibility(View.GONE);
                tvComent.setTypeface(Typeface.DEFAULT_BOLD);
                tvClass.setTypeface(Typeface.DEFAULT);
                postHead("1");
                break;
            case R.id.tv_class:
                viewComment.setVisibility(View.GONE);
                viewClass.setVisibility(View.VISIBLE);
                tvComent.setTypeface(Typeface.DEFAULT);
                tvClass.setTypeface(Typeface.DEFAULT_BOLD);
                postHead("2");
                break;
        }
    }

    /**
     * Posts userId and taskPackageId as JSON to the knowledge list endpoint. The map is built
     * first, serialized with Gson and parsed back into a JSONObject held in the inherited
     * myJsonObject field, because VolleyUtil.postJsonLis takes a JSONObject.
     */
    public void postHead(String  taskPackageId,int flag) {
        // The loading dialog is dismissed inside OnSuccess once a response arrives.
        DialogUtil.showLoading(context,false);
        Map<String, Object> map = new HashMap<>();
        // userId is whatever spUtil holds under the "account" key.
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskPackageId", taskPackageId);
        Gson gson = new Gson();
        String temp = gson.toJson(map);
        // A JSONException is only logged, so myJsonObject keeps its previous value for the post
        // below.
        try {
            myJsonObject = new JSONObject(temp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/workFlow/queryKnowledgeInfoList",myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa","post请求成功"+response);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                // Gson throws on text that is not valid JSON, so only well-formed responses get
                // past this line.
                TeamListInfo teamListInfo = gson.fromJson(response.toString(), TeamListInfo.class);
                // Only code "0" with a non-null response changes the screen; any other code leaves
                // the lists as they were.
                if (teamListInfo.code.equals("0")) {
                     if (teamListInfo.response!=null){
                         // This replaces the shared list, so later item clicks index into these
                         // rows.
                         positionList=teamListInfo.response;
                         seetingItem();
                     }
                }
            }
        });
    }

    /**
     * Selects the first item by default: it sets that item's isCheck, builds a new horizontal
     * adapter with this activity as click listener, and loads the item's infoList into the bottom
     * list. An empty or null positionList leaves both RecyclerViews unchanged.
     */
    private void seetingItem() {
        if (positionList!=null && positionList.size()>0){
            positionList.get(0).isCheck=true;
            masteryDetailsHAdapter = new MasteryDetailsHAdapter(context);
            recyclerViewH.setAdapter(masteryDetailsHAdapter);
            masteryDetailsHAdapter.refresh(positionList);
            masteryDetailsHAdapter.setOnItemClickListener(this);
            // If the first item has no infoList, no bottom adapter is created here.
            if (positionList.get(0).infoList!=null&&positionList.get(0).infoList.size()>0){
                masteryDetailsBtmAdapter = new MasteryDetailsBtmAdapter(context);
                xrecyclerview.setAdapter(masteryDetailsBtmAdapter);
                masteryDetailsBtmAdapter.refresh(positionList.get(0).infoList);
            }
        }
    }

    /**
     * Requests chart rows for the current knowledge point and tab type and turns them into three
     * series. Rows are read by position: row 0 feeds datas1, labelled "最高", row 1 feeds datas2,
     * "平均", and row 2 feeds datas3, "自己".
     */
    public void postHead(String type) {
        DialogUtil.showLoading(context,false);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskPackageId", taskPackId);
        map.put("knowledgeId", knowid);
        map.put("type", type);
        Gson gson = new Gson();
        String temp = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(temp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The response has the same TeamListInfo shape as the list request, but only the four
        // score fields of each row are read.
        VolleyUtil.postJsonLis(context, "http://server.example:9001/jt/workFlow/queryKnowledgeChart",myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa","post请求成功"+response);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                TeamListInfo teamListInfo = gson.fromJson(response.toString(), TeamListInfo.class);
                if (teamListInfo.code.equals("0")) {
                      if (teamListInfo.response!=null){
                          // A local list, so the shared positionList that onItemClick1 reads
                          // keeps the knowledge items.
                          List<TeamListInfo.ResponseInfoBean> positionList =teamListInfo.response;
                          if (positionList!=null && positionList.size()>0){
                              List<String> xList = new ArrayList<>();
                              List<Float> datas1 = new ArrayList<>();
                              List<Float> datas2 = new ArrayList<>();
                              List<Float> datas3 = new ArrayList<>();
                              // Each pass adds one category label and one value per series, in the
                              // order knowScore, skilledScore, applyScore, convertScore, so all
                              // four lists end with exactly four entries. A null score or an
                              // absent row gives 0; for example, a response with two rows leaves
                              // datas3 as [0, 0, 0, 0]. Scores arrive as strings and go through
                              // Float.parseFloat, which throws on non-numeric text.
                              for (int i = 0; i < 4; i++) {
                                  if (i==0){
                                      xList.add("知道");
                                      if (positionList.get(0).knowScore!=null){
                                          datas1.add(Float.parseFloat(positionList.get(0).knowScore));
                                      }else {
                                          datas1.add(0f);
                                      }
                                      // The size checks keep a short response from indexing past
                                      // its end. Row 0 needs no check because the enclosing size >
                                      // 0 test already guarantees it.
                                      if (positionList.size()>1 && positionList.get(1).knowScore!=null){
                                          datas2.add(Float.parseFloat(positionList.get(1).knowScore));
                                      }else {
                                          datas2.add(0f);
                                      }
                                      if (positionList.size()>2 && positionList.get(2).knowScore!=null){
                                          datas3.add(Float.parseFloat(positionList.get(2).knowScore));
                                      }else {
                                          datas3.add(0f);
                                      }
                                  }else if (i==1){
                                      xList.add("熟练");
                                      if (positionList.get(0).skilledScore!=null){
                                          datas1.add(Float.parseFloat(positionList.get(0).skilledScore));
                                      }else {
                                          datas1.add(0f);
                                      }
                                      if (positionList.size()>1 && positionList.get(1).skilledScore!=null){
                                          datas2.add(Float.parseFloat(positionList.get(1).skilledScore));
                                      }else {
                                          datas2.add(0f);
                                      }
                                      if (positionList.size()>2 && positionList.get(2).skilledScore!=null){
                                          datas3.add(Float.parseFloat(positionList.get(2).skilledScore));
                                      }else {
                                          datas3.add(0f);
                                      }
                                  }else if (i==2){
                                      xList.add("运用");
                                      if (positionList.get(0).ApplyScore!=null){
                                          datas1.add(Float.parseFloat(positionList.get(0).ApplyScore));
                                      }else {
                                          datas1.add(0f);
                                      }
                                      if (positionList.size()>1 && positionList.get(1).ApplyScore!=null){
                                          datas2.add(Float.parseFloat(positionList.get(1).ApplyScore));
                                      }else {
                                          datas2.add(0f);
                                      }
                                      if (positionList.size()>2 && positionList.get(2).ApplyScore!=null){
                                          datas3.add(Float.parseFloat(positionList.get(2).ApplyScore));
                                      }else {
                                          datas3.add(0f);
                                      }
                                  }else if (i==3){
                                      xList.add("转换");
                                      if (positionList.get(0).convertScore!=null){
                                          datas1.add(Float.parseFloat(positionList.get(0).convertScore));
                                      }else {
                                          datas1.add(0f);
                                      }
                                      if (positionList.size()>1 && positionList.get(1).convertScore!=null){
                                          datas2.add(Float.parseFloat(positionList.get(1).convertScore));
                                      }else {
                                          datas2.add(0f);
                                      }
                                      if (positionList.size()>2 && positionList.get(2).convertScore!=null){
                                          datas3.add(Float.parseFloat(positionList.get(2).convertScore));
                                      }else {
                                          datas3.add(0f);
                                      }
                                  }
                              }
                              // The series titles and colors take effect only when the chart
                              // builds its data sets for the first time; later calls reuse the
                              // existing sets.
                              setTwoBarChart(barChart, xList, datas1, datas2, datas3,"最高","平均","自己");
                          }
                      }
                }
            }
        });
    }

    /**
     * Hides the bottom list for null or empty input. Otherwise it shows the list with a new
     * DataBoardCourseListDetailsAdapter that replaces whatever adapter it had.
     */
    private void settingItem(List<TeamInfo.UserTarget> userTargets) {
        if (userTargets==null||userTargets.size()==0){
            xrecyclerview.setVisibility(View.GONE);
        }else {
            if (xrecyclerview!=null){
                xrecyclerview.setVisibility(View.VISIBLE);
                masteryKnowledgeOfAdapter = new DataBoardCourseListDetailsAdapter(context);
                xrecyclerview.setAdapter(masteryKnowledgeOfAdapter);
                masteryKnowledgeOfAdapter.refresh(userTargets);
            }
        }

    }

    /**
     * The context is cast to Activity, so it must be an Activity or the cast throws
     * ClassCastException. The extra keys match the ones onCreate reads back.
     */
    public static void startIntent(Context context, String knowId,String taskPackId) {
        Intent intent = new Intent(context, MasteryKnowledgeDetailsActivity.class);
        intent.putExtra("knowid", knowId);
        intent.putExtra("taskPackId", taskPackId);
        ((Activity) context).startActivity(intent);
    }

    /**
     * 设置三组柱状图的UI信息
     * @param barChart
     * @param xList
     * @param datas1
     * @param datas2
     * @param datas3
     */
    public void setTwoBarChart(BarChart barChart, List<String> xList,
                               List<Float> datas1, List<Float> datas2, List<Float> datas3,
                               String s1,String s2,String s3) {
        // Configures the description, axes and legend, then fills the data, starts a 1500 ms X
        // animation and invalidates so the new data is redrawn.
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(true);
        barChart.setExtraBottomOffset(10);//给底部添加偏移量
        barChart.setExtraTopOffset(30);

        XAxis xAxis = barChart.getXAxis(); //获取x轴坐标实例
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //将X坐标轴放置在底部，默认是在顶部。
        xAxis.setDrawGridLines(false); // 是否绘制X轴上的网格线（背景里面的竖线）
        xAxis.setDrawLabels(true); // 是否显示X坐标轴上的刻度，默认是true
        xAxis.setGranularity(1f); // 设置坐标间隔
        // One label per category, so four labels for the chart request's four categories.
        xAxis.setLabelCount(xList.size()); //设置x轴上的坐标数
        xAxis.setCenterAxisLabels(true); //使x轴坐标显示在两个点的中间
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xList));

        /**设置左边的Y轴*/
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(false); //是否绘制Y轴上的网格线（背景里面的横线）
        leftAxis.setDrawLabels(false); //是否显示Y坐标轴上的刻度，默认是true
        leftAxis.setDrawAxisLine(false);//Y轴线不显示

        //按前两组数据确定Y轴范围
        Float firstMax = Collections.max(datas1);
        // Collections.max and min need non-empty lists; the caller always passes four values.
        Float secondMax = Collections.max(datas2);
        Float firstMin = Collections.min(datas1);
        Float secondMin = Collections.min(datas2);
        // For example, datas1 [80, 60, 70, 50] and datas2 [65, 55, 40, 45] give a max of 80 and a
        // min of 40, so the axis runs from 4.0 to 88.0. The minimum is scaled by 0.1 rather than
        // having a margin subtracted, so all-zero data puts both bounds at 0.
        Float min = firstMin < secondMin ? firstMin : secondMin;
        Float minFloat = Float.valueOf((float) (min * 0.1));
        Float max = firstMax > secondMax ? firstMax : secondMax;
        Float maxFloat = Float.valueOf((float) (max * 1.1));
        // 设置Y轴的最大值
        leftAxis.setAxisMaximum(maxFloat);
        // 设置Y轴的最小值
        leftAxis.setAxisMinimum(minFloat);

        /**右边的Y轴*/
        YAxis rightAxis = barChart.getAxisRight();
        // Only the left axis carries the scale, and its labels are hidden too.
        rightAxis.setEnabled(false);

        // The legend sits centred under the chart, outside the plot area, with one square swatch
        // per series.
        Legend legend = barChart.getLegend();
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER); //设置图例在X坐标轴中间显示
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setTextSize(12f);

        setTwoBarChartData(barChart, xList, datas1, datas2, datas3, s1,s2,s3);
        barChart.animateX(1500);//设置动画效果
        barChart.invalidate();
    }


    /**
     * 三组柱状图的数据填充
     *
     * @param barChart
     * @param xList
     * @param datas1
     * @param datas2
     * @param datas3
     */
    public void setTwoBarChartData(BarChart barChart, List<String> xList,
                                   List<Float> datas1, List<Float> datas2, List<Float> datas3,
                                   String s1,String s2,String s3) {
        //给三组柱状图分别设置值和颜色
        ArrayList<BarEntry> yValues1 = new ArrayList<>();
        // After filling the data, the method sets bar width to 0.35, group space to 0.14 and bar
        // space to 0.03. One group then spans 3 × (0.35 + 0.03) + 0.14 = 1.28 units, and four
        // categories give an X maximum of 5.12. groupBars starting at 0 must run after the width
        // and the axis bounds are set so that the groups fill exactly that range.
        ArrayList<BarEntry> yValues2 = new ArrayList<>();
        ArrayList<BarEntry> yValues3 = new ArrayList<>();
        // Each category becomes one BarEntry at x = index per series, so datas2 and datas3 must be
        // at least as long as datas1.
        for (int i = 0; i < datas1.size(); i++) {
            yValues1.add(new BarEntry(i, (float) datas1.get(i)));
            yValues2.add(new BarEntry(i, (float) datas2.get(i)));
            yValues3.add(new BarEntry(i, (float) datas3.get(i)));
        }


        // When the chart already has data, as on the second and later tab taps, the data sets at
        // indices 0 to 2 receive the new values and keep their labels and colors.
        // notifyDataChanged and then notifyDataSetChanged recompute the data bounds and the chart
        // layout. Otherwise three new coloured data sets are built.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            BarDataSet yVals1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            BarDataSet yVals2 = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            BarDataSet yVals3 = (BarDataSet) barChart.getData().getDataSetByIndex(2);
            yVals1.setValues(yValues1);
            yVals2.setValues(yValues2);
            yVals3.setValues(yValues3);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet barDataSet1, barDataSet2,barDataSet3;
            barDataSet1 = new BarDataSet(yValues1, s1);//最高
            barDataSet1.setColor(getResources().getColor(R.color.color3b97fb));//蓝色
            barDataSet2 = new BarDataSet(yValues2,s2);//平均
            barDataSet2.setColor(getResources().getColor(R.color.newred));//红色
            barDataSet3 = new BarDataSet(yValues3, s3);//自己
            barDataSet3.setColor(getResources().getColor(R.color.achiecement_yellow));//黄色
            ArrayList<IBarDataSet> barDataSets = new ArrayList<>();
            barDataSets.add(barDataSet1);
            barDataSets.add(barDataSet2);
            barDataSets.add(barDataSet3);

            BarData data = new BarData(barDataSets);
            data.setValueTextSize(10f);//设置柱状图值的字体大小
            // This width is overridden to 0.35 on every call by the grouping steps that follow.
            data.setBarWidth(0.9f);//设置柱状图的宽度
            barChart.setData(data);
        }


        /** 下面这几个方法按照顺序调用 */
        //设置柱状图的宽度
        barChart.getBarData().setBarWidth(0.35f);
        //X轴坐标最小值为0
        barChart.getXAxis().setAxisMinimum(0f);
        //X轴最大值为组宽度乘以组数
        barChart.getXAxis().setAxisMaximum(0f + barChart.getBarData().getGroupWidth(0.14f, 0.03f) * xList.size());
        //设置柱状图组的开始坐标，组之间的间隙，柱子之间的间隙
        barChart.groupBars(0f, 0.14f, 0.03f);
    }


    /**
     * 切换选中项并刷新下方列表
     * @param position
     * @param tag
     */

    @Override
    public void onItemClick1(int position, String tag) {
        // Clears every isCheck and then sets the tapped one, so exactly one item is selected;
        // notifyDataSetChanged redraws the horizontal strip.
        for (int i = 0; i < positionList.size(); i++) {
            positionList.get(i).isCheck=false;
        }
        positionList.get(position).isCheck=true;
        masteryDetailsHAdapter.notifyDataSetChanged();
        // An item with no infoList leaves the bottom list showing the previous item's entries.
        if (positionList.get(position).infoList!=null && positionList.get(position).infoList.size()>0){
            if (masteryDetailsBtmAdapter == null) {
                masteryDetailsBtmAdapter = new MasteryDetailsBtmAdapter(context);
                xrecyclerview.setAdapter(masteryDetailsBtmAdapter);
            }
            masteryDetailsBtmAdapter.refresh(positionList.get(position).infoList);
        }

    }
}
