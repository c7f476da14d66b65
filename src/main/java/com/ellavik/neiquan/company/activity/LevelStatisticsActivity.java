/*
 * Shows a user's per-level study statistics for one mealId. onCreate reads the mealId extra, and
 * initView sets up the grid and the label list, then calls postDate. postDate posts mealId and the
 * stored account as JSON. A reply with code "0" fills the total-time text, the horizontal level
 * labels, the node progress view and the line chart. initLineChart updates the chart's first data
 * set in place when one already exists; otherwise it builds and styles a new one. The date label
 * array is assigned in the response handler and read later by the chart's X-axis formatter.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.LevelStatisticsAdapter;
import com.ellavik.neiquan.company.adapter.XLableAdapter;
import com.ellavik.neiquan.company.info.TrackBean;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ScreenUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.DrawView;
import com.ellavik.neiquan.company.widget.NodeProgressView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.PointValue;

import org.json.JSONException;
import org.json.JSONObject;

public class LevelStatisticsActivity extends BaseActivity
{
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.drawView)
    DrawView drawView;
    @BindView(R.id.node_progress)
    NodeProgressView nodeProgressView;

    @BindView( R.id.recyclerView_xlable )
    RecyclerView recyclerViewXlable;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Set from the "mealId" extra, which startIntent puts in; null if the activity is started
     * without it.
     */
    private String mealId;
    private Context context=this;
    private LevelStatisticsAdapter levelStatisticsAdapter;
    private XLableAdapter xLableAdapter;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_level_statistics);
        ButterKnife.bind(this);
        // Read after binding and before initView, because initView starts postDate, which sends
        // this value.
        mealId=getIntent().getStringExtra("mealId");
        initView();

    }

    @Override
    protected void initView()
    {
        super.initView();
        title.setText("关卡统计");
        // Level items are laid out five per row.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(context, 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        levelStatisticsAdapter=new LevelStatisticsAdapter(context);
        // The label list scrolls horizontally; its adapter is attached only once a successful
        // response supplies the labels.
        XRecyclerUtil.initRecyclerViewLinearNor( context, recyclerViewXlable, RecyclerView.HORIZONTAL );
        recyclerView.setAdapter(levelStatisticsAdapter);
        // Runs last so the views and adapters exist before the response callback writes into them.
        postDate();
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * Null until the first reply with code "0"; the X-axis formatter indexes into it, so labels
     * exist only after that reply.
     */
    private String[] date;



    /**
     * The context is cast to Activity, so callers must pass an Activity; any other Context throws
     * ClassCastException.
     */
    public static void startIntent(Context context, String mealId)
    {
        Intent intent=new Intent(context,LevelStatisticsActivity.class);
        intent.putExtra("mealId",mealId);
        ((Activity)context).startActivity(intent);
    }


    public void postDate() {
        // The map goes through Gson and then into a JSONObject; if that parse fails, the trace is
        // printed and myJsonObject keeps its previous value.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("mealId", mealId);
        // userId is whatever MyApplication.spUtil stores under "account".
        param.put("userId", MyApplication.spUtil.get("account"));
        String jsonString = new Gson().toJson(param);
        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis( context ,"http://service.example/telephone-operator/skillClockIn/index.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response)
                    {
                        LogUtil.i("请求成功"+response);
                        // Dismissed before parsing, so the loading dialog closes even when the
                        // code is not "0" or the JSON is malformed.
                        DialogUtil.dismissLoading();
                        TrackBean responseData;
                        try {
                            responseData=new Gson().fromJson(response.toString(), TrackBean.class);
                            // Any code other than "0" returns early and leaves every view
                            // unchanged.
                            if(!responseData.code.equals("0"))
                            {

                                return;
                            }

                            tvTime.setText(responseData.response.totalStudyTime+"小时");


                            // One ordinal label for each level from one to twenty; the entry at
                            // index i of passStudyTimeList is labelled date[i].
                            date=new String[]{"第一关","第二关",
                                    "第三关","第四关",
                                    "第五关","第六关",
                                    "第七关","第八关",
                                    "第九关","第十关",
                                    "第十一关","第十二关",
                                    "第十三关","第十四关","第十五关","第十六关",
                                    "第十七关","第十八关","第十九关","第二十关",
                            };
                            ArrayList<Entry> entries=new ArrayList<>();
                            List<String> xLable=new ArrayList<>();
                            // For a null or empty list only the total-time text changes; the
                            // labels, the progress view and the chart keep their earlier state.
                            if(responseData.response.passStudyTimeList!=null&&responseData.response.passStudyTimeList.size()>0)
                            {
                                for ( int i = 0; i <responseData.response.passStudyTimeList.size() ; i++)
                                {

                                    mAxisXValues.add(new AxisValue(i).setLabel( date[i] ));
                                    xLable.add( date[i] );
                                }

                            xLableAdapter=new XLableAdapter( context,xLable );
                            recyclerViewXlable.setAdapter( xLableAdapter );
                                // The progress view gets one node per level in the list.
                                nodeProgressView.setmNumber( responseData.response.passStudyTimeList.size() );

                                ViewGroup.LayoutParams layoutParams= nodeProgressView.getLayoutParams();
                                // width is a third of the screen width minus 7dp. The height uses
                                // integer division by four. With 7 levels, 7/4=1 is below 2, so
                                // the height is half the screen minus 30dp. With 12 levels it is
                                // 3*width+30dp.
                                int width=(( ScreenUtil.getScreenWidth( MyApplication.applicationContext )-Util.dip2px(MyApplication.applicationContext,7))/3);
                                if (( responseData.response.passStudyTimeList.size()/4 )<2)
                                {
                                layoutParams.height=ScreenUtil.getScreenHeight( context )/2-Util.dip2px(MyApplication.applicationContext,30);

                                }
                                else
                                {
                                    layoutParams.height=(responseData.response.passStudyTimeList.size()/4 )*width+Util.dip2px(MyApplication.applicationContext,30);
                                }
                                nodeProgressView.setLayoutParams(layoutParams);
                                // userPassNum goes through Double.valueOf and is truncated to an
                                // int, so 3.7 becomes node 3.
                                nodeProgressView.setCurentNode( Double.valueOf( responseData.response.userPassNum).intValue() );
                                // Redrawn only after the node count, size and current node are all
                                // set.
                                nodeProgressView.reDraw();

                            for(int i=0;i<responseData.response.passStudyTimeList.size();i++)
                            {

                                DecimalFormat decimalFormat=new DecimalFormat("###.00");
                                // Rounds to two decimals: 1.236 times 100 is 123.6, which rounds
                                // to 124, so the value is 1.24. The X position is the list index.
                                Entry entry=new Entry(i,(float)(Math.round(Float.valueOf(responseData.response.passStudyTimeList.get(i).totalTime)*100)/100.0));
                                entries.add(entry);
                                LogUtil.i("value==="+(float)(Math.round(Float.valueOf(responseData.response.passStudyTimeList.get(i).totalTime)*100)/100.0));
                                }
                                // The chart is built once, after every entry has been collected.
                                initLineChart( lineChart, entries );
                            }

                        } catch (JsonSyntaxException e) {
                            // Malformed JSON is only printed; the views are left as they were.
                            e.printStackTrace();
                        }

                    }

                });

    }

    /**
     * Applies axis, legend and touch styling on every call. Data is swapped into an existing first
     * data set, or a new one is created.
     */
    private void initLineChart(LineChart lineChart, ArrayList<Entry> entities)
    {
        Description description=new Description();
        description.setText("");
        description.setTextColor(0xFF3b97fb);
        description.setTextSize(20);
        lineChart.setDescription(description);
        lineChart.setNoDataText("没有数据熬");//没有数据时显示
        lineChart.setNoDataTextColor(0xFF3b97fb);
        lineChart.setDrawGridBackground( false );
        lineChart.setDrawBorders(false);

        // When the view's scaleX property is 1, the chart is zoomed to double width on X with Y
        // unchanged. Otherwise any fling is stopped and the zoom is reset to fit the screen.
        if (lineChart.getScaleX()==1f){
            lineChart.zoomToCenter(2f,1);

        }else {
            BarLineChartTouchListener barLineChartTouchListener=(BarLineChartTouchListener) lineChart.getOnTouchListener();
            barLineChartTouchListener.stopDeceleration();
            lineChart.fitScreen();
        }
        XAxis xAxis=lineChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels( true );
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Up to six labels, not forced; granularity 1 keeps labels on whole indices so they map to
        // date entries.
        xAxis.setLabelCount(6,false);
        xAxis.setAxisMinimum(0f);
        xAxis.setLabelRotationAngle(1f);
        xAxis.setGridColor(Color.WHITE);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Indices outside the array get a null label; a value such as 2.0 is cast to 2 and
                // shows date[2].
                if(value>=0&&value<date.length)
                {
                    return date[(int)value];
                }
                return null;
            }
        });

        YAxis rightAxis = lineChart.getAxisRight();
        // Only the left axis is shown: a light line starting at zero, with no labels or grid.
        rightAxis.setEnabled(false);
        YAxis leftAxis=lineChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setAxisLineColor(Color.parseColor("#dbeafc"));
        leftAxis.setDrawGridLines(false);
        leftAxis.setYOffset(0f);
        leftAxis.setXOffset(0f);
        leftAxis.setEnabled(true);

        Legend legend =lineChart.getLegend();
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextSize(12f);
        // The legend is styled above but then hidden.
        legend.setEnabled(false);
        // When data already exists, its values are replaced and both the data and the chart are
        // notified, so the new entries render without rebuilding the styling.
        if (lineChart.getData()!=null&&((LineData) lineChart.getData()).getDataSetCount() > 0)
        {
            LineDataSet lineDataSet = (LineDataSet)((LineData) lineChart.getData()).getDataSetByIndex(0);
            lineDataSet.setValues(entities);
            ((LineData)lineChart.getData()).notifyDataChanged();
            lineChart.notifyDataSetChanged();
        }
        else {
            LineDataSet lineDataSet = new LineDataSet(entities, ""); //创建数据集
            lineDataSet.setColor(context.getResources().getColor(R.color.color3b97fb));
            lineDataSet.setCircleColor(context.getResources().getColor(R.color.color3b97fb));
            lineDataSet.setLineWidth(2f);
            lineDataSet.setCircleRadius(5f);
            lineDataSet.setCircleHoleRadius(3f);
            lineDataSet.setDrawCircleHole(true);
            lineDataSet.setHighLightColor(context.getResources().getColor(R.color.divider));
            lineDataSet.setValueTextSize(9f);
            lineDataSet.setDrawValues(true);
            lineDataSet.setValueTextColor(context.getResources().getColor(R.color.color3b97fb));
            // Point values are drawn with grouping and two decimals, so 1234.5 shows as
            // "1,234.50".
            final DecimalFormat mFormat=new DecimalFormat("###,###,##0.00");
            lineDataSet.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return mFormat.format(value);
                }
            });
            // Both branches load the same gradient fill; API 18 and above uses ContextCompat.
            if (Utils.getSDKInt()>=18)
            {
                lineDataSet.setFillDrawable(ContextCompat.getDrawable(context,R.drawable.shape_gradient));


            }
            else{
                lineDataSet.setFillDrawable(getResources().getDrawable(R.drawable.shape_gradient));
            }

            ArrayList<ILineDataSet>iLineDataSets=new ArrayList<>();
            iLineDataSets.add(lineDataSet);
            LineData lineData=new LineData(iLineDataSets);
            lineChart.setData(lineData);
            lineChart.invalidate();
        }

        // While a finger is down, the ScrollView is told not to intercept, so drags pan the chart
        // instead of scrolling the page. Returning false lets the chart's own touch handling still
        // run.
        lineChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        scrollView.requestDisallowInterceptTouchEvent(true);// 请求父亲不要拦截了
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        scrollView.requestDisallowInterceptTouchEvent(false);// 允许父亲拦截
                        break;

                }

                return false;
            }
        });
        // The minimum is set again just before the final redraw.
        leftAxis.setAxisMinimum(0f);
        lineChart.invalidate();

    }

    /**
     * Each successful reply appends one axis value per level here without clearing earlier ones.
     */
    private List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();
    private List<PointValue> mPointValues = new ArrayList<PointValue>();
}
