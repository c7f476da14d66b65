/*
 * Shows a paged, filterable list of analysis items that the user can pull to refresh, extend with
 * load-more, delete by swiping, and open. Each load goes through one of two POST endpoints:
 * postHead when the "type" extra is "um", otherwise netAnalysis. Both share the queryType filter
 * and the currentpage cursor, and both write their results into saleItemInfos, which item clicks
 * and deletes then index into. onCreate must bind views and read the extras before any request is
 * made. The EventBus registration made there is undone in onDestroy, which also stores a
 * usage-time record in preferences.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.util.NetUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.AnalysisAdapter;
import com.ellavik.neiquan.company.info.BaseInfo;
import com.ellavik.neiquan.company.info.BuriedPointInfo;
import com.ellavik.neiquan.company.info.SaleItemInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.RecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

/**
 * Acts as the list's loading listener, as the adapter's click and delete callback, and as the
 * click handler for both the bound views and the popup's views.
 */
public class AnalysisActivity extends BaseActivity implements XRecyclerView.LoadingListener, AnalysisAdapter.IonSlidingViewClickListener, View.OnClickListener {
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.worklog_data)
    TextView add;
    @BindView(R.id.title_back)
    ImageView back;
    /**
     * Kept as a separate reference to this activity so that the anonymous callbacks below can pass
     * it to utilities, dialogs and intents.
     */
    private Context context = this;

    /**
     * Replaced on every first-page load and appended to on load-more. Item clicks and deletes
     * index into it by adapter position, so it must stay in step with the list the adapter shows.
     */
    private List<SaleItemInfo> saleItemInfos;
    private AnalysisAdapter analysisAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Last page reported by the server. Refresh, filter changes and the EventBus event reset it to
     * 1, and load-more requests currentpage + 1.
     */
    private int currentpage = 1;
    @BindView(R.id.worklog_addworklog)
    TextView bottom;
    @BindView(R.id.tv_retry)
    TextView tvTry;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.ll_bg)
    LinearLayout llNor;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * These values come from the launching intent. type "um" switches every request to postHead.
     * userid, when present, is sent as the account. passListId is sent as typeNumber. queryType is
     * the period filter.
     */
    private String type, passListId, queryType, userid;
    @BindView(R.id.radio_alll)
    RadioButton radioAll;
    @BindView(R.id.radio_thismonth)
    RadioButton radioThisMonth;
    @BindView(R.id.radio_thisday)
    RadioButton radioThisDay;
    @BindView(R.id.radio_thisweek)
    RadioButton radioThisWeek;
    private TextView album, takephoto, cancel;
    private View imgView;
    private PopupWindow imgPop;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.radio_yestarday)
    RadioButton radioYestarDay;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;

    /**
     * Extra keys read by TempletReportActivity for an item's title and URL.
     */
    private static final String REPORT_ID = "reportId";
    private static final String REPORT_URL = "report_url";
    /**
     * Set in onCreate and subtracted from the end time in onDestroy to give the usage duration.
     */
    private long bStartTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_worklog);
        ButterKnife.bind(this);
        // All four extras may be null. Every later check goes through TextUtils.isEmpty, or
        // compares after that check, so a missing extra never triggers a comparison on null.
        type = getIntent().getStringExtra("type");
        userid = getIntent().getStringExtra("userid");
        passListId = getIntent().getStringExtra("passListId");
        queryType = getIntent().getStringExtra("queryType");
        EventBus.getDefault().register(context);
        // When there is no network, the empty-state panel and the retry button are shown. The
        // requests started below still go out anyway.
        if (NetUtils.hasNetwork(context)) {
            llNor.setVisibility(View.GONE);
        } else {
            tvContent.setText("网络请求失败");
            llNor.setVisibility(View.VISIBLE);
            tvTry.setVisibility(View.VISIBLE);
        }
        // Both branches record the same timestamp, so the start time does not depend on userid.
        if (!TextUtils.isEmpty(userid))
            bStartTime = System.currentTimeMillis();
        else bStartTime = System.currentTimeMillis();
        initView();
        initImgPopView();
        // Pre-selects the radio button that matches the incoming filter code. This runs before the
        // change listener is attached, so setChecked here does not start a request. An
        // unrecognised code leaves the group visible with nothing checked.
        if (!TextUtils.isEmpty(queryType)) {
            radioGroup.setVisibility(View.VISIBLE);
            if (queryType.equals("4"))
                radioThisDay.setChecked(true);
            else if (queryType.equals("2"))
                radioThisWeek.setChecked(true);
            else if (queryType.equals("3"))
                radioThisMonth.setChecked(true);
            else if (queryType.equals("0"))
                radioAll.setChecked(true);
            else if (queryType.equals("1"))
                radioYestarDay.setChecked(true);
        }
        // Each choice stores its filter code ("0" all, "1" yesterday, "2" week, "3" month, "4"
        // day), re-enables load-more, and reloads from page 1. The reload goes through the
        // endpoint picked by type, and the new code is read when the request builds its
        // parameters.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radio_alll:
                        queryType = "0";
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = 1;
                        if (!TextUtils.isEmpty(type) && type.equals("um")) {
                            postHead(false, currentpage);
                        } else {
                            netAnalysis(false, currentpage);
                        }
                        break;
                    case R.id.radio_thisweek:
                        queryType = "2";
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = 1;
                        if (!TextUtils.isEmpty(type) && type.equals("um")) {
                            postHead(false, currentpage);
                        } else {
                            netAnalysis(false, currentpage);
                        }
                        break;
                    case R.id.radio_thismonth:
                        queryType = "3";
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = 1;
                        if (!TextUtils.isEmpty(type) && type.equals("um")) {
                            postHead(false, currentpage);
                        } else {
                            netAnalysis(false, currentpage);
                        }
                        break;
                    case R.id.radio_thisday:
                        queryType = "4";
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = 1;
                        if (!TextUtils.isEmpty(type) && type.equals("um")) {
                            postHead(false, currentpage);
                        } else {
                            netAnalysis(false, currentpage);
                        }
                        break;
                    case R.id.radio_yestarday:
                        queryType = "1";
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = 1;
                        if (!TextUtils.isEmpty(type) && type.equals("um")) {
                            postHead(false, currentpage);
                        } else {
                            netAnalysis(false, currentpage);
                        }
                        break;
                }
            }
        });
    }


    @Override
    protected void onResume() {
        // Reloads page 1 every time the screen comes back into view, including right after
        // onCreate. currentpage is not reset here, but the success callback overwrites it with the
        // server's page.
        super.onResume();
        // Load-more has to be turned back on, because an earlier last-page response may have
        // switched it off.
        xrecyclerview.setLoadingMoreEnabled(true);
        if (!TextUtils.isEmpty(type) && type.equals("um")) {
            postHead(false, 1);
        } else {
            netAnalysis(false, 1);
        }
    }

    /**
     * Reloads whichever page currentpage currently points to. The retry button uses it.
     */
    private void settingContent() {
        if (!TextUtils.isEmpty(type) && type.equals("um")) {
            postHead(false, currentpage);
        } else {
            netAnalysis(false, currentpage);
        }

    }

    /**
     * When isLoading is true, the page is appended to saleItemInfos and the existing adapter is
     * refreshed. When it is false, the list is replaced and the adapter is rebuilt through
     * settingItem. No failure listener is passed, so only successful responses update the screen.
     */
    private void netAnalysis(final boolean isLoading, int page) {
        VolleyUtil.post(
                context,
                "http://203.0.113.10:8085/telephone-operator/question/listNewTSR.do",
                new VolleyUtil.OnSuccessListener() {
                    private String relevanceRecordingId;

                    @Override
                    public void OnSuccess(BaseInfo baseInfo) {
                        // Both the load-more and the pull-to-refresh indicators are closed,
                        // because this callback serves either kind of request.
                        DialogUtil.dismissLoading();
                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();
                        // currentpage is taken from the response rather than from the requested
                        // page. For example, if load-more asks for page 3 and the server reports
                        // 3, the next load-more asks for 4.
                        currentpage = baseInfo.getCurrentPage();
                        relevanceRecordingId = baseInfo.getRelevanceRecordingId();
                        if (isLoading) {
                            saleItemInfos.addAll(baseInfo.getList());
                            analysisAdapter.refresh(saleItemInfos);
                        } else {
                            saleItemInfos = baseInfo.getList();
                            settingItem(saleItemInfos);
                        }
                        // When the server reports no further page, load-more is disabled until a
                        // refresh, a filter change, onResume, or the EventBus event turns it back
                        // on.
                        if (!baseInfo.isHasNext()) {
                            xrecyclerview.noMoreLoading();
                            xrecyclerview.setLoadingMoreEnabled(false);
                        }

                    }
                },
                new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        // Pages are fixed at 10 rows. The viewed user's id is sent as the account
                        // when userid was passed; otherwise the logged-in account from preferences
                        // is used. queryType is added only when it is non-empty.
                        VolleyUtil.PostValues.put("pageSize", 10 + "");
                        if (!TextUtils.isEmpty(userid)) {
                            VolleyUtil.PostValues.put("account", userid);
                        } else {
                            VolleyUtil.PostValues.put("account", MyApplication.spUtil.get("account"));
                        }
                        if (!TextUtils.isEmpty(queryType)) {
                            VolleyUtil.PostValues.put("queryType", queryType);
                        }
                        return VolleyUtil.PostValues.put("pageIndex", page + "");

                    }
                }
        );
    }

    /**
     * Follows the same success and paging logic as netAnalysis. It always sends the logged-in
     * account and adds passListId as typeNumber.
     */
    public void postHead(final boolean isLoading, int page) {
        VolleyUtil.post(context, "http://203.0.113.10:8085/telephone-operator/question/listUM.do",
                new VolleyUtil.OnSuccessListener() {
                    private String relevanceRecordingId;

                    @Override
                    public void OnSuccess(BaseInfo baseInfo) {
                        DialogUtil.dismissLoading();
                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();
                        currentpage = baseInfo.getCurrentPage();
                        relevanceRecordingId = baseInfo.getRelevanceRecordingId();
                        if (isLoading) {
                            saleItemInfos.addAll(baseInfo.getList());
                            analysisAdapter.refresh(saleItemInfos);
                        } else {
                            saleItemInfos = baseInfo.getList();
                            settingItem(saleItemInfos);
                        }
                        if (!baseInfo.isHasNext()) {
                            xrecyclerview.noMoreLoading();
                            xrecyclerview.setLoadingMoreEnabled(false);
                        }

                    }
                }, new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        VolleyUtil.PostValues.put("pageSize", 10 + "");
                        VolleyUtil.PostValues.put("account", MyApplication.spUtil.get("account"));
                        VolleyUtil.PostValues.put("typeNumber", passListId);
                        if (!TextUtils.isEmpty(queryType)) {
                            VolleyUtil.PostValues.put("queryType", queryType);
                        }
                        return VolleyUtil.PostValues.put("pageIndex", page + "");
                    }
                });
    }

    /**
     * For an empty list, "um" mode shows llNothing and other modes show llNor, and the list itself
     * is hidden. For a non-empty list, both panels are hidden and a new adapter is built. Its
     * third argument is false when userid is set or type is "um", and true otherwise.
     */
    private void settingItem(List<SaleItemInfo> list) {
        if (list.size() == 0) {
            if (!TextUtils.isEmpty(type) && type.equals("um"))
                llNothing.setVisibility(View.VISIBLE);
            else
                llNor.setVisibility(View.VISIBLE);
            xrecyclerview.setVisibility(View.GONE);
        } else {
            llNor.setVisibility(View.GONE);
            llNothing.setVisibility(View.GONE);
            xrecyclerview.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(userid))
                analysisAdapter = new AnalysisAdapter(context, list, false);
            else if (!TextUtils.isEmpty(type) && type.equals("um"))
                analysisAdapter = new AnalysisAdapter(context, list, false);
            else
                analysisAdapter = new AnalysisAdapter(context, list, true);
            xrecyclerview.setAdapter(analysisAdapter);
        }
    }


    @Override
    protected void initView() {
        super.initView();
        // RecyclerUtil sets up the list with a vertical, non-reversed layout manager. This
        // activity then receives the refresh and load-more callbacks.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        RecyclerUtil.initRecyclerView(context, xrecyclerview, layoutManager);
        xrecyclerview.setLoadingListener(this);
        if (!MyApplication.spUtil.get("identity").equals("CCM")) {
            title.setText("组长录音核查");
        } else {
            title.setText("录音核查");
        }
        title.setText("录音核查");
        // The top-right text view is always hidden. The bottom "start analysis" button and the
        // retry button are hidden when another user's list is being viewed or when in "um" mode.
        add.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(userid)) {
            bottom.setVisibility(View.GONE);
            tvTry.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(type) && type.equals("um")) {
            bottom.setVisibility(View.GONE);
            tvTry.setVisibility(View.GONE);
        }
        bottom.setText("开始分析");
    }

    /**
     * Navigation depends on the item's isShelves flag. "1" opens TempletNoStartActivity and passes
     * dataId as both of its first two ids. "0" opens the report screen in share mode. Any other
     * value does nothing.
     */
    @Override
    public void onItemClick(View view, int position) {
        if ("1".equals(saleItemInfos.get(position).getIsShelves())) {
            TempletNoStartActivity.startIntent(context, saleItemInfos.get(position).getDataId(), saleItemInfos.get(position).getDataId(), passListId, saleItemInfos.get(position).getIsValid(), type);
        } else if ("0".equals(saleItemInfos.get(position).getIsShelves())) {
            Intent intent = new Intent(context, TempletReportActivity.class);
            intent.putExtra(REPORT_ID, saleItemInfos.get(position).getTitle());
            intent.putExtra(REPORT_URL, saleItemInfos.get(position).getUrl());
            intent.putExtra("passListId", saleItemInfos.get(position).getDataId());
            intent.putExtra("type", "share");
            intent.putExtra("userid", userid);
            ((Activity) context).startActivity(intent);
        }
    }

    @Override
    public void onDeleteBtnCilck(View view, final int position) {
        // The swipe-menu delete goes straight to the server request, with no confirmation step.
        netDeleteAnalysis(position);
    }

    /**
     * position is captured when the delete is requested, and getPostParams reads that item's
     * dataId before the request is sent. The item is removed from saleItemInfos only after the
     * server succeeds, so the index still points at the right row when the parameters are built.
     */
    private void netDeleteAnalysis(final int position) {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(
                context,
                "http://203.0.113.10:8085/telephone-operator/question/delete.do",
                new VolleyUtil.OnSuccessListener() {

                    @Override
                    public void OnSuccess(BaseInfo baseInfo) {
                        DialogUtil.dismissLoading();
                        // Closes the open swipe menu before the row under it is removed.
                        analysisAdapter.closeMenu();
                        xrecyclerview.setLoadingMoreEnabled(true);
                        saleItemInfos.remove(position);
                        analysisAdapter.refresh(saleItemInfos);
                        // Deleting the last row shows llNor, even in "um" mode, where settingItem
                        // would have used llNothing.
                        if (saleItemInfos.size() == 0) {
                            llNor.setVisibility(View.VISIBLE);
                            xrecyclerview.setVisibility(View.GONE);
                        }
                    }
                },
                new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        return VolleyUtil.PostValues.put("dataId", saleItemInfos.get(position).getDataId());
                    }
                }
        );
    }

    @Override
    public void onRefresh() {
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        if (!TextUtils.isEmpty(type) && type.equals("um")) {
            postHead(false, currentpage);
        } else {
            netAnalysis(false, currentpage);
        }
    }

    @Override
    public void onLoadMore() {
        if (!TextUtils.isEmpty(type) && type.equals("um")) {
            postHead(true, currentpage + 1);
        } else {
            netAnalysis(true, currentpage + 1);
        }
    }

    /**
     * context must be an Activity, because it is cast before startActivity. Only type and
     * passListId are passed, so userid and queryType arrive null, and the screen opens in the
     * logged-in user's own, unfiltered view.
     */
    public static void startIntent(Context context, String type, String passListId) {
        Intent intent = new Intent(context, AnalysisActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("passListId", passListId);
        ((Activity) context).startActivity(intent);
    }

    /** The task messages' form; the target id has no reader here. */
    public static void startIntent(Context context, String type, String passListId, String targetId) {
        startIntent(context, type, passListId);
    }


    /**
     * ButterKnife binds only the three listed ids. The pop_img_* cases are reached through the
     * listeners that initImgPopView attaches to the popup's own views.
     */
    @OnClick({R.id.title_back, R.id.worklog_addworklog, R.id.tv_retry})
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this, ChooseTapeHintActivity.class);
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.pop_img_album:
                ChooseTapeActivity.startIntent(this, type, passListId, "false");
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            // When online, retry reloads the current page. When still offline, it opens the same
            // analysis-choice popup as the bottom button.
            case R.id.tv_retry:
                if (NetUtils.hasNetwork(context)) {
                    settingContent();
                } else {
                    imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
                }
                break;
            case R.id.worklog_addworklog:
                // The returned window is kept in imgPop so that the popup's album, take-photo and
                // cancel actions can dismiss it through PopupWindowUtil.
                imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
                break;
            case R.id.pop_img_cancel:
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            case R.id.pop_img_takephoto:
                TempletActivity.startIntent(context, "", type, passListId);
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
        }
    }

    /**
     * Posted by other screens after an analysis is added. On the main thread, it resets paging and
     * reloads page 1, so the new item appears. Any other string event is ignored.
     */
    public void onEventMainThread(String event) {
        if ("add_analysis_after".equals(event)) {
            xrecyclerview.setLoadingMoreEnabled(true);
            currentpage = 1;
            if (!TextUtils.isEmpty(type) && type.equals("um")) {
                postHead(false, currentpage);
            } else {
                netAnalysis(false, currentpage);
            }
        }
    }

    /**
     * Inflates the choice popup once and wires its three options to onClick. The popup must exist
     * before the bottom button or retry tries to show it.
     */
    private void initImgPopView() {
        imgView = getLayoutInflater()
                .inflate(R.layout.me_pop_img, null);
        album = (TextView) imgView.findViewById(R.id.pop_img_album);
        takephoto = (TextView) imgView.findViewById(R.id.pop_img_takephoto);
        cancel = (TextView) imgView.findViewById(R.id.pop_img_cancel);
        album.setText("调取销售录音进行分析");
        takephoto.setText("直接分析录音");
        album.setOnClickListener(this);
        takephoto.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus to match the register call in onCreate.
        super.onDestroy();
        EventBus.getDefault().unregister(context);
        long bEndTime = System.currentTimeMillis();
        // A visit counts as viewing another user only when userid is non-empty and differs from
        // the logged-in account. That case is logged with clickType "2" and the viewed id as
        // tsrId. All other visits are logged with clickType "9".
        if (!TextUtils.isEmpty(userid) && !MyApplication.spUtil.get("account").equals(userid)) {
            BuriedPointInfo buriedPointInfo;
            // Any record already stored is parsed and appended to. A new record is created only
            // when nothing is stored, and it takes this visit's start time as its own start time.
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))){
                buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
            } else {
                buriedPointInfo = new BuriedPointInfo();
                buriedPointInfo.startTime = bStartTime+"";
            }
            BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
            responseInfoBean.userId = MyApplication.spUtil.get("account");
            responseInfoBean.startTime = bStartTime+"";
            responseInfoBean.endTime = bEndTime+"";
            // Duration is end minus start, in milliseconds, stored as text. For example, with a
            // start of 1000 and an end of 61000, useTime is "60000".
            responseInfoBean.useTime = (bEndTime - bStartTime)+"";
            responseInfoBean.clickType = "2";
            responseInfoBean.tsrId = userid;
            // Visits to another user's list go into studyScheduleJson. The record is serialised
            // back to JSON and stored under the same preference key.
            buriedPointInfo.studyScheduleJson.add(responseInfoBean);
            String pointInfo = new Gson().toJson(buriedPointInfo);
            MyApplication.spUtil.put("buriedpointinfo",pointInfo);
        } else {
            BuriedPointInfo buriedPointInfo;
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))){
                buriedPointInfo = new Gson().fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
            } else {
                buriedPointInfo = new BuriedPointInfo();
                buriedPointInfo.startTime = bStartTime+"";
            }
            BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();
            responseInfoBean.userId = MyApplication.spUtil.get("account");
            responseInfoBean.startTime = bStartTime+"";
            responseInfoBean.endTime = bEndTime+"";
            responseInfoBean.useTime = (bEndTime - bStartTime)+"";
            responseInfoBean.clickType = "9";
            // Own-list visits go into modularJson instead, and no tsrId is set on this branch.
            buriedPointInfo.modularJson.add(responseInfoBean);
            String pointInfo = new Gson().toJson(buriedPointInfo);
            MyApplication.spUtil.put("buriedpointinfo",pointInfo);
        }
    }
}
