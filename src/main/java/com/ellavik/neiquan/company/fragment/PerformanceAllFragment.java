/*
 * Loads a ranking table from the server and shows it in two non-scrolling lists inside one scroll
 * view, with day, yesterday, week and month tabs, a text search, a column picker popup and a
 * screenshot saved to the gallery. Each call to getPerformance posts the time code and sort key,
 * then on success rebuilds reportDataArray (a header row plus data rows), reportKeyArray, both
 * report adapters and the label list list1. The search, column-picker and sort handlers change
 * flags stored in the shared row maps and refresh the adapters rather than refetching; only
 * sorting and tab switches reload. The search and column-picker handlers need a completed response
 * first, because they read list1, the adapters and the key array.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.PerformanceLabelPositionAdapter;
import com.ellavik.neiquan.company.adapter.PerformanceReportAdapter;
import com.ellavik.neiquan.company.adapter.PerformanceReportAllBean;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.customview.FlowTagLayout;
import com.ellavik.neiquan.company.customview.OnTagClickListener;
import com.ellavik.neiquan.company.info.ClassInfoBean;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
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

/**
 * The fragment is its own click listener for the tabs and popup button, and its own row-click
 * listener, where a row click picks the sort column.
 */
public class PerformanceAllFragment extends BaseFragment implements View.OnClickListener, PerformanceReportAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView_yeji)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_yejitop)
    RecyclerView recyclerViewTop;


    private PerformanceReportAdapter performanceReportAdapter;
    private PerformanceReportAdapter performanceReportTopAdapter;
    private PerformanceLabelPositionAdapter performanceLabelPositionAdapter;
    private List<ClassInfoBean.ResponseInfoBean> list1;
    private FlowTagLayout recyclerViewPop;
    @BindView(R.id.tv_today)
    TextView tvToDay;
    @BindView(R.id.tv_yesTaday)
    TextView tvYesToDay;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.v_today)
    View vToday;
    @BindView(R.id.v_yesToday)
    View vYesToday;
    @BindView(R.id.v_week)
    View vWeek;
    @BindView(R.id.v_month)
    View vMonth;
    @BindView(R.id.search_edit)
    EditText editText;

    /**
     * Rows keyed by column key; getPerformance puts the header row at index 0 and adds the flag
     * keys "isCheck", "check", "paixu", and the search adds "isvib".
     */
    public List<Map<String, Object>> reportDataArray = new ArrayList<>();
    public List<String> reportKeyArray = new ArrayList<>();
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.scroll_layout)
    NestedScrollView scrollView;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    /**
     * The popup reference returned by PopupWindowUtil is kept so the submit button can dismiss the
     * same window.
     */
    private PopupWindow imgPop, taskPop;
    private View popView, popTaskView;
    private TextView tvSubment;
    /**
     * Query time code sent to the server: the tabs set "1" for today, "4" for yesterday, "2" for
     * week and "3" for month.
     */
    private String timeType = "1";
    /**
     * Column key the server sorts by; a row click replaces it with that column's key.
     */
    private String paixuType = "studyTime";
    /**
     * Copied into every row as "paixu" on each load, so the adapter can see which column is
     * sorted.
     */
    private String paixuTitle = "";
    /**
     * Comma-separated keys of the columns unticked in the popup, written into every row as
     * "check"; it survives reloads because getPerformance copies it into the new rows.
     */
    private String checks = "";


    @Override
    protected int getLayoutResource() {
        return R.layout.frg_performance_all;
    }

    /**
     * Sets up the lists, the search box and the popup, then starts the first load with the default
     * today code and "studyTime" sort.
     */
    @Override
    protected void initView() {
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerView, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerViewTop, LinearLayoutManager.VERTICAL);
        // Vertical scrolling is turned off on both lists so the outer NestedScrollView scrolls the
        // whole table as one, which also lets the screenshot draw every row.
        recyclerViewTop.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        editText.requestFocus();
        // Tapping the box while it is not the keyboard's input target drops focus instead of
        // keeping it.
        editText.setOnClickListener(view -> {
            if (!editText.isInputMethodTarget()) {
                editText.clearFocus();
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Shows the clear button only while the box has text.
            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    ivClose.setVisibility(View.VISIBLE);
                } else {
                    ivClose.setVisibility(View.GONE);
                }
            }
        });
        // A search only marks rows with the "isvib" flag and refreshes both adapters; it does not
        // filter the list or call the server.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Before the first response the adapters are null, so a search is ignored.
                    if (performanceReportAdapter == null || performanceReportTopAdapter == null) {
                        return false;
                    }
                    List<Map<String, Object>> listMap = new ArrayList<>();
                    // A non-empty query first clears "isvib" on every row, then sets it on rows
                    // whose first, second or third column text contains the query, e.g. "an" marks
                    // a row whose first column holds "Dana"; this needs at least three keys in
                    // reportKeyArray.
                    if (!TextUtils.isEmpty(editText.getText().toString())) {
                        for (int i1 = 0; i1 < reportDataArray.size(); i1++) {
                            reportDataArray.get(i1).put("isvib", false);
                        }
                        if (reportDataArray != null && reportDataArray.size() > 0) {
                            for (int j = 0; j < reportDataArray.size(); j++) {
                                if (reportDataArray.get(j).get(reportKeyArray.get(0)) != null && !TextUtils.isEmpty(reportDataArray.get(j).get(reportKeyArray.get(0)).toString())) {
                                    if (reportDataArray.get(j).get(reportKeyArray.get(0)).toString().contains(editText.getText().toString())) {
                                        reportDataArray.get(j).put("isvib", true);
                                    }
                                }
                                if (reportDataArray.get(j).get(reportKeyArray.get(1)) != null && !TextUtils.isEmpty(reportDataArray.get(j).get(reportKeyArray.get(1)).toString())) {
                                    if (reportDataArray.get(j).get(reportKeyArray.get(1)).toString().contains(editText.getText().toString())) {
                                        reportDataArray.get(j).put("isvib", true);
                                    }
                                }
                                if (reportDataArray.get(j).get(reportKeyArray.get(2)) != null && !TextUtils.isEmpty(reportDataArray.get(j).get(reportKeyArray.get(2)).toString())) {
                                    if (reportDataArray.get(j).get(reportKeyArray.get((2))).toString().contains(editText.getText().toString())) {
                                        reportDataArray.get(j).put("isvib", true);
                                    }
                                }
                            }
                        }
                        performanceReportAdapter.notifyDataSetChanged();
                        performanceReportTopAdapter.notifyDataSetChanged();
                    } else {
                        if (reportDataArray != null && reportDataArray.size() > 0) {
                            for (int i1 = 0; i1 < reportDataArray.size(); i1++) {
                                reportDataArray.get(i1).put("isvib", true);
                            }
                        }
                        performanceReportAdapter.notifyDataSetChanged();
                        performanceReportTopAdapter.notifyDataSetChanged();
                    }
                }
                // Returning false leaves the keyboard's own handling of the action in place.
                return false;
            }
        });
        initImgPopView();
        getPerformance(timeType, paixuType);
    }

    /**
     * The four tab cases differ only in which underline and bold label they show and which time
     * code they store before reloading with the current sort key.
     */
    @Override
    @OnClick({R.id.tv_today, R.id.tv_yesTaday, R.id.tv_week, R.id.tv_month, R.id.tv_edit, R.id.tv_subment, R.id.iv_close, R.id.iv_addImage})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_today:
                vYesToday.setVisibility(View.GONE);
                vToday.setVisibility(View.VISIBLE);
                vWeek.setVisibility(View.GONE);
                vMonth.setVisibility(View.GONE);
                tvYesToDay.setTypeface(Typeface.DEFAULT);
                tvToDay.setTypeface(Typeface.DEFAULT_BOLD);
                tvWeek.setTypeface(Typeface.DEFAULT);
                tvMonth.setTypeface(Typeface.DEFAULT);
                timeType = "1";
                getPerformance(timeType, paixuType);
                break;
            case R.id.tv_yesTaday:
                vYesToday.setVisibility(View.VISIBLE);
                vToday.setVisibility(View.GONE);
                vWeek.setVisibility(View.GONE);
                vMonth.setVisibility(View.GONE);
                tvYesToDay.setTypeface(Typeface.DEFAULT_BOLD);
                tvToDay.setTypeface(Typeface.DEFAULT);
                tvWeek.setTypeface(Typeface.DEFAULT);
                tvMonth.setTypeface(Typeface.DEFAULT);
                timeType = "4";
                getPerformance(timeType, paixuType);
                break;
            case R.id.tv_week:
                vYesToday.setVisibility(View.GONE);
                vToday.setVisibility(View.GONE);
                vWeek.setVisibility(View.VISIBLE);
                vMonth.setVisibility(View.GONE);
                tvYesToDay.setTypeface(Typeface.DEFAULT);
                tvToDay.setTypeface(Typeface.DEFAULT);
                tvWeek.setTypeface(Typeface.DEFAULT_BOLD);
                tvMonth.setTypeface(Typeface.DEFAULT);
                timeType = "2";
                getPerformance(timeType, paixuType);
                break;
            case R.id.tv_month:
                vYesToday.setVisibility(View.GONE);
                vToday.setVisibility(View.GONE);
                vWeek.setVisibility(View.GONE);
                vMonth.setVisibility(View.VISIBLE);
                tvYesToDay.setTypeface(Typeface.DEFAULT);
                tvToDay.setTypeface(Typeface.DEFAULT);
                tvWeek.setTypeface(Typeface.DEFAULT);
                tvMonth.setTypeface(Typeface.DEFAULT_BOLD);
                timeType = "3";
                getPerformance(timeType, paixuType);
                break;
            // Opens the column picker, anchored to the today tab.
            case R.id.tv_edit:
                imgPop = PopupWindowUtil.showPopImgBtmAnimation(getActivity(), popView, tvToDay, popLinear);
                break;
            case R.id.iv_close:
                editText.setText("");
                break;
            case R.id.iv_addImage:
                screenshot();
                break;
            // Builds the hidden-column list from unticked labels, e.g. keys [a, b, c] with b and c
            // unticked give "b,c"; this works because list1 and reportKeyArray were filled in the
            // same order from the same response.
            case R.id.tv_subment:
                checks = "";
                for (int i = 0; i < list1.size(); i++) {
                    if (!list1.get(i).isCheck) {
                        if (!TextUtils.isEmpty(checks)) {
                            checks = checks + "," + reportKeyArray.get(i);
                        } else {
                            checks = reportKeyArray.get(i);
                        }
                    }
                }
                // Every row gets the same string so the adapter can hide those columns in the
                // header and data rows alike.
                for (int j = 0; j < reportDataArray.size(); j++) {
                    reportDataArray.get(j).put("check", checks);
                }

                performanceReportAdapter.notifyDataSetChanged();
                PopupWindowUtil.dismiss(getActivity(), imgPop, popLinear);
                break;
            default:
                break;
        }
    }

    /**
     * Inflates the column-picker content once; its adapter is attached later, when each response
     * arrives.
     */
    private void initImgPopView() {
        popView = this.getLayoutInflater().inflate(
                R.layout.popup_peroformance_all_select, null);
        recyclerViewPop = (FlowTagLayout) popView.findViewById(R.id.recycleview_g2);
        tvSubment = popView.findViewById(R.id.tv_subment);
        // Tapping a label flips its tick; the change is applied to the table only when submit is
        // pressed.
        recyclerViewPop.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                if (list1.get(position).isCheck) {
                    list1.get(position).isCheck = false;
                } else {
                    list1.get(position).isCheck = true;
                }
                performanceLabelPositionAdapter.notifyDataSetChanged();
            }
        });
        // The submit button lives in the popup's own view, so its click is routed here by hand and
        // handled by the tv_subment case of onClick.
        tvSubment.setOnClickListener(this);
    }

    /**
     * Closes the given popup and restores full window brightness; a null popup does nothing.
     */
    public void dismiss(Context context, PopupWindow popupWindow) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            backgroundAlpha(1f);
        }
    }

    /**
     * Sets the host window's alpha, where 1f is fully opaque; this needs the fragment to be
     * attached, since getActivity() is used directly.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Parses text in year-month-day form; input that does not match makes SimpleDateFormat.parse
     * throw a ParseException.
     */
    public static Date ConverToDate(String strDate) throws Exception {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.parse(strDate);
    }

    /**
     * Posts the user and org read from spUtil with the time code and sort key, then rebuilds the
     * whole table from the reply.
     */
    public void getPerformance(String queryType, String sortKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("queryType", queryType);
        map.put("sortKey", sortKey);
        String json = new Gson().toJson(map);
        // The map is serialised with Gson and read back as a JSONObject because the Volley helper
        // takes a JSONObject body.
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9001/jt/training/queryTsrRanking", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                PerformanceReportAllBean allBean = new Gson().fromJson(json.toString(), PerformanceReportAllBean.class);
                ClassInfoBean classInfoBean = allBean.response;
                // A reply without a response object leaves the current table and adapters
                // untouched.
                if (classInfoBean != null) {
                    List<Map<String, Object>> listTitle = new ArrayList<>();
                    Map<String, Object> titleMap = new HashMap();
                    // Builds one header map from parallel arrays, e.g. keys [name, studyTime] and
                    // names [Name, Study] give {name=Name, studyTime=Study}; reportNameArray must
                    // be at least as long as reportKeyArray.
                    for (int i = 0; i < classInfoBean.reportKeyArray.size(); i++) {
                        titleMap.put(classInfoBean.reportKeyArray.get(i), classInfoBean.reportNameArray.get(i));
                        listTitle.add(titleMap);
                    }
                    // header row holding the column names
                    classInfoBean.reportDataArray.add(0, titleMap);

                    // From here the fields point at the reply's lists, so the flags written below
                    // and by later searches change the same maps the adapters show.
                    reportDataArray = classInfoBean.reportDataArray;
                    reportKeyArray = classInfoBean.reportKeyArray;

                    // The hint uses row 0, which is now the header row, so it shows the first
                    // column's display name.
                    if (classInfoBean.reportDataArray.size() > 0) {
                        editText.setHint("搜索" + classInfoBean.reportDataArray.get(0).get(classInfoBean.reportKeyArray.get(0)).toString());
                        for (int i = 0; i < classInfoBean.reportDataArray.size(); i++) {
                            classInfoBean.reportDataArray.get(i).put("isCheck", "true");
                        }
                    }
                    // Reapplies the current hidden columns and sort column to the fresh rows.
                    for (int i = 0; i < reportDataArray.size(); i++) {
                        reportDataArray.get(i).put("check", checks);
                        reportDataArray.get(i).put("paixu", paixuTitle);
                    }
                    // Both adapters are recreated on every load; the top one is built with the
                    // extra argument 1, and only the lower one gets the row-click listener.
                    setPerformanceItem();
                    performanceReportTopAdapter = new PerformanceReportAdapter(getActivity(), reportKeyArray, true, 1);
                    recyclerViewTop.setAdapter(performanceReportTopAdapter);
                    performanceReportTopAdapter.setDatas(reportDataArray);


                    // The labels are rebuilt all ticked on every load, in key order, so a label's
                    // index equals its column's index in reportKeyArray.
                    list1 = new ArrayList<>();
                    //初始化标签
                    for (int i = 0; i < classInfoBean.reportKeyArray.size(); i++) {
                        ClassInfoBean.ResponseInfoBean bean = new ClassInfoBean.ResponseInfoBean();
                        bean.title = classInfoBean.reportNameArray.get(i);
                        bean.isCheck = true;
                        list1.add(bean);
                    }
                    if (list1 != null && list1.size() > 0) {
                        performanceLabelPositionAdapter = new PerformanceLabelPositionAdapter(getActivity());
                        recyclerViewPop.setAdapter(performanceLabelPositionAdapter);
                        performanceLabelPositionAdapter.onlyAddAll(list1);
                    }
                }
            }
        });
    }

    /**
     * Creates the lower list's adapter over the current keys and rows and routes row clicks to
     * onItemClick.
     */
    private void setPerformanceItem() {
        performanceReportAdapter = new PerformanceReportAdapter(getActivity(), reportKeyArray, true);
        recyclerView.setAdapter(performanceReportAdapter);

        performanceReportAdapter.setDatas(reportDataArray);
        performanceReportAdapter.setOnItemClickListener(this);
    }

    /**
     * The bitmap height is the sum of the children's heights rather than the visible height, so
     * the image covers content scrolled out of view; e.g. a child 3000 px tall at 1080 px wide
     * gives an ARGB_8888 bitmap of 1080 × 3000 × 4 = 12,960,000 bytes. If nothing has been laid
     * out the height is 0 and Bitmap.createBitmap throws.
     */
    public Bitmap getScrollViewBitmap(NestedScrollView scrollView) {
        int h = 0;
        Bitmap bitmap = null;
        // 获取scrollView实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // A white background is set before drawing so areas without their own background are not
        // transparent in the saved image.
        scrollView.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * Renders the full scroll content and inserts it into the device's media store, then reports
     * success or failure with a toast.
     */
    private void screenshot() {
        NestedScrollView scrollView1 = scrollView;
        // 设置是否可以进行绘图缓存
        scrollView1.setDrawingCacheEnabled(true);
        // 构建绘图缓存
        scrollView1.buildDrawingCache();
        Bitmap bitmap = getScrollViewBitmap(scrollView1);
        // Bitmap.createBitmap with a bitmap argument returns an immutable bitmap with the same
        // pixels, which may be the source itself.
        bitmap = Bitmap.createBitmap(bitmap);
        if (null != bitmap) {
            try {
                // insertImage returns the new entry's URI as a string, or null when the insert
                // fails; any thrown exception is logged and shown as the same failure toast.
                String savedUri = MediaStore.Images.Media.insertImage(
                        getActivity().getContentResolver(), bitmap, "date",
                        "description");
                if (savedUri != null) {
                    ToastUtil.showCompletedToast(getActivity(), "截图成功,已经保存到相册，可以去分享啦~");
                } else {
                    Toast.makeText(getActivity(), "截图保存失败", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                LogUtil.i("e===" + e.getMessage());
                Toast.makeText(getActivity(), "截图保存失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Makes the clicked column, by its index in reportKeyArray, the sort column and reloads with
     * the current time code.
     */
    @Override
    public void onItemClick(int pos) {
        paixuTitle = reportKeyArray.get(pos);
        paixuType = reportKeyArray.get(pos);
        getPerformance(timeType, paixuType);
    }
}
