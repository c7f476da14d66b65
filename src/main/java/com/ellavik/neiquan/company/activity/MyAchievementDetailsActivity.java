/*
 * Shows the record for one achievement category and a paged list of its detail entries.
 * startIntent puts title, type, time and content into the intent; onCreate reads title, time and
 * content, and initView reads type, styles the header by type code and asks for page 1.
 * getTimeList posts userId, pageIndex, type and a page size of 10 as JSON. On the first load its
 * callback builds the adapter from response.list; on later loads it appends
 * response.normalList.list to itemInfos and refreshes. onLoadMore advances currentpage, and a
 * response with hasNext false turns load-more off; pull-to-refresh is disabled, so onRefresh is
 * empty.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.MyAchievementDetailsAdapter;
import com.ellavik.neiquan.company.info.InformationInfo;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用来查看各个种类下成就的明细
 * */

public class MyAchievementDetailsActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_back)
    ImageView back;

    @BindView(R.id.tv_time_title)
    TextView tvStudyTitle;

    @BindView(R.id.tv_time_title2)
    TextView tvStudyContent;

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    @BindView(R.id.tv_time_num)
    TextView tvStydyTime;
    @BindView(R.id.tv_danwei)
    TextView tvDanWei;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_content)
    ImageView ivContent;

    private MyAchievementDetailsAdapter myAchievementDetailsAdapter;
    private Context context = this;
    //the title

    private String strTitle;
    /**
     * Starts at 1. onLoadMore raises it before each request, and after a load-more response it is
     * overwritten with the server's currentPage.
     */
    private int currentpage=1;
    private String type;
    private String time;
    private String content;
    /**
     * Collects rows across pages. The first page's adapter is built from response.list directly,
     * while later pages are appended here and passed through refresh(itemInfos).
     */
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_my_achievment_details);
        ButterKnife.bind(this);

        // These keys match the extras written by startIntent.
        strTitle = getIntent().getStringExtra("title");
         time = getIntent().getStringExtra("time");
         content = getIntent().getStringExtra("content");
        initView();
    }


    @Override
    protected void initView() {
        super.initView();
        title.setText(strTitle);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        recyclerView.setLoadingListener(this);
        // Only load-more paging is used, so the empty onRefresh is never reached from a pull
        // gesture.
        recyclerView.setPullRefreshEnabled(false);
        // type is read here rather than in onCreate, and it must be set before getTimeList below
        // because the request body and the header styling both use it.
        type= getIntent().getStringExtra("type");

        // For example, content "本周" shows as "本周达成最高记录".
        tvStudyContent.setText(content+"达成最高记录");
        tvStydyTime.setText(time);
        // Type codes: "2" sets the blue training style with unit 个, "4" green with 件, "3" red with
        // 元, "5" yellow with 周. Any other value keeps the layout's defaults. The unit text set
        // here is later handed to the adapter.
        if(type.equals("2")){
            tvStudyTitle.setText("周训练活动量");
            tvDanWei.setText("个");
            tvDanWei.setTextColor(context.getResources().getColor(R.color.achiece_blue));
            tvStydyTime.setTextColor(context.getResources().getColor(R.color.achiece_blue));
            ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.tabbar_img_huashu));
            rlTop.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_chengjiu_blue));

        }else if(type.equals("4")){
            tvStudyTitle.setText("净承保件数");
            tvDanWei.setText("件");
            tvDanWei.setTextColor(context.getResources().getColor(R.color.colorAccent));
            tvStydyTime.setTextColor(context.getResources().getColor(R.color.colorAccent));
            ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.tabbar_img_jianshu));
            rlTop.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_chengjiu_green));
        }
        // These are separate ifs rather than else-ifs, but since the codes differ at most one
        // branch runs.
        if(type.equals("3")){
            tvStudyTitle.setText("净承保保费");
            tvDanWei.setText("元");
            tvDanWei.setTextColor(context.getResources().getColor(R.color.newred));
            tvStydyTime.setTextColor(context.getResources().getColor(R.color.newred));
            ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.tabbar_img_baofei));
            rlTop.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_chengjiu_red));
        }
        if(type.equals("5")){
            tvStudyTitle.setText("持续出单周数");
            tvDanWei.setText("周");
            tvDanWei.setTextColor(context.getResources().getColor(R.color.achiecement_yellow));
            tvStydyTime.setTextColor(context.getResources().getColor(R.color.achiecement_yellow));
            ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.tabbar_img_zhoushu));
            rlTop.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_chengjiu_yellow));
        }

        // isLoading false marks the first load, which creates and attaches the adapter.
        getTimeList(false, currentpage);
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        // Only the back button is wired to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
    /**
     * Activity跳转
     */
    public static void startIntent(Context context,String strTitle,String type,String time,String content){
        // The context is cast to Activity when starting, so callers must pass an Activity.
        Intent intent = new Intent(context, MyAchievementDetailsActivity.class);
        intent.putExtra("title",strTitle);
        intent.putExtra("type",type);
        intent.putExtra("time",time);
        intent.putExtra("content",content);
        ((Activity)context).startActivity(intent);
    }



    // 上拉加载
    @Override
    public void onLoadMore() {
        // The page is raised before the request. After page 1, for example, the next call asks for
        // page 2.
        currentpage += 1;
        getTimeList(true, currentpage);
    }



    // 刷新
    @Override
    public void onRefresh() {

    }

    /**
     * 获取各个品类的成就明细
     */
    public void getTimeList(final boolean isLoading, int pageIndex) {
        // Every value is sent as a string. Page 2 becomes "2", the page size is always "10", and
        // the user id comes from the stored "account" entry.
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageIndex",pageIndex+"");
        map.put("type",type+"");
        map.put("pageSize","10");

        // The map is turned into JSON with Gson and then parsed back into a JSONObject, because
        // postJsonLis takes a JSONObject. The result is kept in the inherited myJsonObject field.
        String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/achievement/info.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);

                // Both loading indicators are closed before parsing. The null check covers the
                // case where unbind has already cleared the views.
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }
                Gson gson = new Gson();
                InformationInfo info = gson.fromJson(result.toString(), InformationInfo.class);
                // Only code "0" is handled, so any other code leaves the list and footer
                // unchanged.
                if (info.code.equals("0")) {
                    if (info.response != null ) {
                        if (isLoading) {
                            // A load-more response is read from normalList.list, while the first
                            // load reads response.list, so the two calls expect differently shaped
                            // responses.
                            currentpage = info.response.currentPage;
                            itemInfos.addAll(info.response.normalList.list);
                            myAchievementDetailsAdapter.refresh(itemInfos);
                        } else {
                            //初始加载
                            if (info.response != null && info.response.list.size() > 0) {
                                itemInfos.addAll(info.response.list);
                                // The adapter gets the unit text and the type code so that each
                                // row can show the category's unit.
                                myAchievementDetailsAdapter = new MyAchievementDetailsAdapter(context, info.response.list,tvDanWei.getText().toString(),type);
                                recyclerView.setAdapter(myAchievementDetailsAdapter);
                                myAchievementDetailsAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    //没有更多了
                    if (info.response != null && !info.response.hasNext) {
                        if(recyclerView != null){
                            recyclerView.noMoreLoading();
                            recyclerView.setLoadingMoreEnabled(false);//不再加载更多

                        }
                    }
                }
            }
        });
    }


}
