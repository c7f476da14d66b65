/*
 * Shows a paged, pull-to-refresh list of knowledge packages fetched from the server, with rows
 * that expand. Above it is a date-range line, filled either from a calendar picker or from a
 * shortcut that sets the last 30 days. onCreateView binds the views, initView wires the list and
 * calendar callbacks, and settingContent requests page 1. postHead(boolean, int) loads one page:
 * the first page replaces responseLableInfoBeanList and builds a new adapter through settingItem,
 * while later pages are appended; onRefresh and onLoadMore drive it through currentpage.
 * postHead(String, int) fetches the entries of one package and attaches them to an existing row,
 * opening it.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.MasteryKnowledgeDetailsActivity;
import com.ellavik.neiquan.company.adapter.MasteryKnowledgeOfAdapter;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.rich.library.CalendarSelectView;
import com.rich.library.ConfirmSelectDateCallback;
import com.rich.library.DayTimeEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MasteryKnowledgeOfFragment extends Fragment implements XRecyclerView.LoadingListener, MasteryKnowledgeOfAdapter.OnItemClickListener, MasteryKnowledgeOfAdapter.OnItemViewClickListener {
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    private View view;
    private Unbinder unbinder;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.calendar_select)
    CalendarSelectView calendarSelectView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_thismonth)
    TextView tvThisMonth;
    private Context context;
    private MasteryKnowledgeOfAdapter masteryKnowledgeOfAdapter;
    /**
     * Page number last requested: starts at 1, is reset by onRefresh and is advanced by onLoadMore
     * before each further request.
     */
    private int currentpage = 1;
    /**
     * Rows currently shown; indexed by the positions the adapter reports in the click callbacks.
     */
    private List<TeamInfo.Info> responseLableInfoBeanList = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> positionList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        view = inflater.inflate(R.layout.me_frag_mastery_knowledge, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        settingContent();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void initView() {
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, 1);
        xrecyclerview.setLoadingListener(this);
        calendarSelectView.setConfirmCallback(new ConfirmSelectDateCallback() {
            @Override
            public void selectSingleDate(DayTimeEntity selectedDay) {

            }

            @Override
            public void selectMultDate(DayTimeEntity dayTimeStart, DayTimeEntity dayTimeEnd) {
                // Shows the chosen range as start month/day-end month/day, hides the picker and
                // resets the shortcut label colour that onClick set.
                tvTime.setText(dayTimeStart.month + "/" + dayTimeStart.day + "-" + dayTimeEnd.month + "/" + dayTimeEnd.day);
                calendarSelectView.setVisibility(View.GONE);
                tvThisMonth.setTextColor(context.getResources().getColor(R.color.black));
            }
        });
    }

    @OnClick({R.id.tv_thismonth, R.id.ll_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_thismonth:
                tvThisMonth.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
                long timeStamp = System.currentTimeMillis();
                // 30L keeps the arithmetic in long: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms,
                // which is above the int maximum of 2,147,483,647, so int math would overflow. The
                // text is the day 30 days ago and today, each as MM/dd.
                tvTime.setText(sdf.format(timeStamp - 30L * 24 * 60 * 60 * 1000) + "-" + sdf.format(timeStamp));
                break;
            case R.id.ll_time:
                calendarSelectView.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void settingContent() {
        postHead(false, currentpage);
    }

    public JSONObject myJsonObject;

    /**
     * The request body is built as a map, serialised with Gson and parsed back into the JSONObject
     * that VolleyUtil.postJsonLis takes; pageNum and pageSize go as strings, 10 rows per page.
     */
    public void postHead(boolean isONLoadMore, int posotion) {
        DialogUtil.showLoading(context, false);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", posotion + "");
        map.put("pageSize", "10");
        String json = new Gson().toJson(map);  //将map转为json
        try {
            myJsonObject = new JSONObject(json);    //将json字符串转为json对象
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://api.knowledge.example:9001/jt/workFlow/queryPackageDataList";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                // The reply arrives asynchronously, so the list is checked before its load-more
                // and refresh spinners are stopped.
                if (xrecyclerview != null) {
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                }
                ClassInfo info = new Gson().fromJson(response.toString(), ClassInfo.class);
                if (isONLoadMore && (!info.code.equals("0") || info.response == null)) {
                    currentpage--;
                }
                // Rows change only when code is "0" and a response body is present; any other
                // reply leaves the list as it was.
                if (info.code.equals("0")) {
                    if (info.response != null) {
                        // Later pages are appended and pushed to the adapter that a first-page
                        // load created; a first page replaces the list and goes through
                        // settingItem, which builds a fresh adapter.
                        if (isONLoadMore) {
                            responseLableInfoBeanList.addAll(info.response.list);
                            masteryKnowledgeOfAdapter.refresh(responseLableInfoBeanList);
                        } else {
                            responseLableInfoBeanList = info.response.list;
                            settingItem(responseLableInfoBeanList);
                        }
                        // On the last page load-more is switched off; onRefresh switches it back
                        // on.
                        if (!info.response.hasNextPage) {
                            if (xrecyclerview != null) {
                                xrecyclerview.noMoreLoading();
                                xrecyclerview.setLoadingMoreEnabled(false);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds a new adapter on every first-page load, sets it on the list and registers this
     * fragment for row and inner-view clicks; a null list or a destroyed view leaves the previous
     * adapter in place.
     */
    private void settingItem(List<TeamInfo.Info> responseLableInfoBeanList) {
        if (responseLableInfoBeanList != null && xrecyclerview != null) {
            masteryKnowledgeOfAdapter = new MasteryKnowledgeOfAdapter(context);
            xrecyclerview.setAdapter(masteryKnowledgeOfAdapter);
            masteryKnowledgeOfAdapter.refresh(responseLableInfoBeanList);
            masteryKnowledgeOfAdapter.setOnItemClickListener(this);
            masteryKnowledgeOfAdapter.setOnItemViewClickListener(this);
        }
    }

    /**
     * s is sent as taskPackageId. On success the returned entries are stored on the row at
     * position, the row is marked open and the whole list redraws, so position must still index
     * responseLableInfoBeanList when the reply arrives.
     */
    public void postHead(String s, int position) {
        DialogUtil.showLoading(context, false);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskPackageId", s);
        String json = new Gson().toJson(map);  //将map转为json
        try {
            myJsonObject = new JSONObject(json);    //将json字符串转为json对象
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://api.knowledge.example:9001/jt/workFlow/queryKnowledgeInfoList";
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                TeamListInfo info = new Gson().fromJson(response.toString(), TeamListInfo.class);
                if (info.code.equals("0")) {
                    if (info.response != null) {
                        positionList = info.response;
                        responseLableInfoBeanList.get(position).position = positionList;
                        responseLableInfoBeanList.get(position).isOpen = true;
                        masteryKnowledgeOfAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        currentpage = 1;
        xrecyclerview.setLoadingMoreEnabled(true);
        postHead(false, 1);
    }

    /**
     * currentpage is incremented before the request, so the first load-more asks for page 2.
     */
    @Override
    public void onLoadMore() {
        currentpage++;
        postHead(true, currentpage);
    }

    /**
     * Toggles the expanded flag of the tapped row and redraws every row.
     */
    @Override
    public void onItemClick(int positon) {
        if (responseLableInfoBeanList.get(positon).isOpen) {
            responseLableInfoBeanList.get(positon).isOpen = false;
            masteryKnowledgeOfAdapter.notifyDataSetChanged();
        } else {
            responseLableInfoBeanList.get(positon).isOpen = true;
            masteryKnowledgeOfAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the detail screen with the knowledgeId and taskPackageId of the outer row bigPosition;
     * the inner position and type do not change what opens.
     */
    @Override
    public void onViewClick(int bigPosition, int poistion, int type) {
        MasteryKnowledgeDetailsActivity.startIntent(context, responseLableInfoBeanList.get(bigPosition).knowledgeId, responseLableInfoBeanList.get(bigPosition).taskPackageId);
    }
}
