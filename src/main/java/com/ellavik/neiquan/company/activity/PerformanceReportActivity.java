/*
 * Shows a performance report screen in one of three modes chosen from the launching intent: a
 * remote report fetched by id, a team study-completion report, or a team KPI report, the last two
 * decoded from a JSON string passed in the intent. In id mode getPerformance posts the id and
 * turns the reply's key and name arrays and row maps into a header row followed by data rows. It
 * then hands that one row list to two PerformanceReportAdapter instances. In the other modes
 * setStudyInfo or setKpiInfo fill the summary text views and give a ClassInfoBean list to a
 * TeamDataReportAdapter. Searching and the popup filters never remove rows: they rewrite an
 * "isvib" flag in the row maps, or the isvib field of the bean items, and then notify the
 * adapters, so these shared lists are the state the handlers work on. The share icon sends a
 * WeChat share request for the report id from a background thread.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.PerformanceReportAdapter;
import com.ellavik.neiquan.company.adapter.TeamDataReportAdapter;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.info.ClassInfoBean;
import com.ellavik.neiquan.company.info.PerformanceReportBean;
import com.ellavik.neiquan.company.info.StringBean;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so one onClick serves both the ButterKnife-bound views and the
 * popup options wired up in initImgPopView.
 */
public class PerformanceReportActivity extends BaseActivity implements View.OnClickListener {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.search_edit)
    EditText editText;
    @BindView(R.id.recyclerView_yeji)
    RecyclerView recyclerView;
    @BindView(R.id.title_iv)
    ImageView ivTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerViewReport;
    @BindView(R.id.recyclerView_yejitop)
    RecyclerView recyclerViewTop;
    @BindView(R.id.tv_title)
    TextView tvTeamTitle;
    /**
     * Intent extras read in onCreate. id selects the remote report, report carries a ClassInfoBean
     * as JSON, and type picks how it is shown: "0.0" for study ratios and "1.0" for KPI figures.
     */
    private String type, report, id;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;
    @BindView(R.id.tv_title5)
    TextView tvTitle5;
    @BindView(R.id.tv_btm1)
    TextView tvBtm1;
    @BindView(R.id.tv_btm2)
    TextView tvBtm2;
    @BindView(R.id.tv_btm3)
    TextView tvBtm3;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title6)
    TextView tvTitle6;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_top1)
    TextView tvTop1;
    @BindView(R.id.tv_top2)
    TextView tvTop2;
    @BindView(R.id.tv_top3)
    TextView tvTop3;

    private ClassInfo studyGroupList;
    private ClassInfo kpiGroupList;
    private TeamDataReportAdapter teamDataReportAdapter;

    /**
     * Decoded from the report extra in the study and KPI modes. The search and filter handlers
     * read its lists, and it stays null in id mode.
     */
    private ClassInfoBean baseBean;
    @BindView(R.id.search_button)
    TextView tvSearchButton;
    @BindView(R.id.tv_new)
    TextView tvNww;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    /**
     * Popup returned by PopupWindowUtil when the filter button is tapped; it is kept so that a
     * chosen option can dismiss it.
     */
    private PopupWindow imgPop;
    private View popView;
    private TextView tvNew, tvHot, tvAll;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private String titlestr;
    @BindView(R.id.ll_top_report)
    RelativeLayout llTopReport;

    @BindView(R.id.ll_object_title)
    LinearLayout linObjectTitle;
    /**
     * Rows of the remote report. After getPerformance, index 0 is a header row that maps each key
     * to its column name. Rows also carry "isvib" and possibly "istop" booleans set by this class.
     */
    public List<Map<String, Object>> reportDataArray = new ArrayList<>();
    /**
     * Column keys in display order. The search code reads positions 0 to 2 of this list.
     */
    public List<String> reportKeyArray = new ArrayList<>();
    private PerformanceReportAdapter performanceReportAdapter;

    /**
     * Copy of type, used by search to choose between the study list and the KPI list.
     */
    private String selectType;

    /**
     * Second adapter over the same row list as performanceReportAdapter. It is built with an extra
     * argument of 1 and shown in recyclerViewTop.
     */
    private PerformanceReportAdapter performanceReportTopAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_performance_report);
        ButterKnife.bind(this);

        // Any of these extras may be absent; initView treats null and empty the same way through
        // TextUtils.isEmpty.
        id = getIntent().getStringExtra("id");
        titlestr = getIntent().getStringExtra("title");
        report = getIntent().getStringExtra("report");
        type = getIntent().getStringExtra("type");
        selectType = type;
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // The popup is inflated first so that its option views already have click listeners before
        // the filter button can open it.
        initImgPopView();
        if (!TextUtils.isEmpty(titlestr)) {
            title.setText(titlestr);
        } else {
            title.setText("业绩报表");
        }
        ivTitle.setImageDrawable(getResources().getDrawable(R.mipmap.share_tabbar));
        // The share link is built from the report id, so the share icon is hidden in the two JSON
        // modes.
        ivTitle.setVisibility(TextUtils.isEmpty(id) ? View.GONE : View.VISIBLE);

        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewReport, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewTop, 1);
        // Replaces the manager that XRecyclerUtil set just above and turns off vertical scrolling
        // for this list; recyclerViewReport keeps the utility's manager.
        recyclerViewTop.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon follows the text. Tapping it empties the field, which hides the
                // icon again through this same callback.
                if (!TextUtils.isEmpty(editable.toString())) {
                    ivClose.setVisibility(View.VISIBLE);
                } else {
                    ivClose.setVisibility(View.GONE);
                }
            }
        });
        // Handles the keyboard's search action with the same flag rewriting as the search button.
        // In id mode, though, it matches against up to the first three columns and compares
        // case-sensitively, while the button matches only the first column and ignores case.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    List<ClassInfoBean.Info> list = new ArrayList<>();
                    if (!TextUtils.isEmpty(editText.getText().toString())) {
                        if (!TextUtils.isEmpty(id)) {
                            // Every row is cleared first so that only rows matched below end up
                            // visible. Row 0, the header, is tested like any other row.
                            for (int j = 0; j < reportDataArray.size(); j++) {
                                reportDataArray.get(j).put("isvib", false);
                            }

                            // highlight rows whose first three columns contain the search text
                            if (reportDataArray != null && reportDataArray.size() > 0) {
                                for (int j = 0; j < reportDataArray.size(); j++) {
                                    // A row is shown if any of its first three columns contains
                                    // the text; for example, the text "team" matches a first
                                    // column of "North team". The size checks on the second and
                                    // third tests keep reportKeyArray reads in range when the
                                    // report has fewer columns.
                                    if (reportDataArray.get(j).get(reportKeyArray.get(0)) != null&& !TextUtils.isEmpty(reportDataArray.get(j).get(reportKeyArray.get(0)).toString()) &&  reportDataArray.get(j).get(reportKeyArray.get(0)).toString().contains(editText.getText().toString())) {
                                        reportDataArray.get(j).put("isvib", true);
                                        LogUtil.i("name====" + reportDataArray.get(j).get(reportKeyArray.get(0)).toString());
                                    }if (reportKeyArray.size() > 1 && reportDataArray.get(j).get(reportKeyArray.get(1)) != null && !TextUtils.isEmpty(reportDataArray.get(j).get(reportKeyArray.get(1)).toString()) &&  reportDataArray.get(j).get(reportKeyArray.get(1)).toString().contains(editText.getText().toString())) {
                                        reportDataArray.get(j).put("isvib", true);
                                        LogUtil.i("name====" + reportDataArray.get(j).get(reportKeyArray.get(1)).toString());
                                    }if (reportKeyArray.size() > 2 && reportDataArray.get(j).get(reportKeyArray.get(2)) != null&& !TextUtils.isEmpty(reportDataArray.get(j).get(reportKeyArray.get(2)).toString()) &&  reportDataArray.get(j).get(reportKeyArray.get(2)).toString().contains(editText.getText().toString())) {
                                        reportDataArray.get(j).put("isvib", true);
                                        LogUtil.i("name====" + reportDataArray.get(j).get(reportKeyArray.get(2)).toString());
                                    }
                                }
                            }
                            // Both adapters are created together in getPerformance, so checking
                            // one covers both. Neither adapter exists until the response arrives.
                            if (performanceReportAdapter != null) {
                                performanceReportAdapter.notifyDataSetChanged();
                                performanceReportTopAdapter.notifyDataSetChanged();
                            }

                        } else {
                            // Outside id mode, the list searched depends on selectType: study
                            // items for "0.0", KPI items otherwise.
                            if (!TextUtils.isEmpty(selectType) && selectType.equals("0.0")) {
                                list = baseBean.teamTaskRatioInfo;
                            } else {
                                list = baseBean.kpiGroupList;
                            }

                            for (int j = 0; j < list.size(); j++) {
                                // The nickname match ignores case because both sides are
                                // upper-cased; for example, "team a" matches "Team A1".
                                if (!TextUtils.isEmpty(list.get(j).nickname.toUpperCase()) && !TextUtils.isEmpty(editText.getText().toString().toUpperCase()) && list.get(j).nickname.toUpperCase().contains(editText.getText().toString().toUpperCase())) {
                                    list.get(j).isvib = true;
                                } else {
                                    list.get(j).isvib = false;
                                }
                            }
                            teamDataReportAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty search makes every row visible again.
                        if (!TextUtils.isEmpty(id)) {
                            if (reportDataArray != null && reportDataArray.size() > 0) {
                                for (int j = 0; j < reportDataArray.size(); j++) {
                                    reportDataArray.get(j).put("isvib", true);
                                }
                            }
                            performanceReportAdapter.notifyDataSetChanged();
                            performanceReportTopAdapter.notifyDataSetChanged();
                        } else {
                            if (!TextUtils.isEmpty(selectType) && selectType.equals("0.0")) {
                                list = baseBean.teamTaskRatioInfo;
                            } else {
                                list = baseBean.kpiGroupList;
                            }
                            for (int j = 0; j < list.size(); j++) {
                                list.get(j).isvib = true;
                            }
                            teamDataReportAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // Returning false lets the system still apply its default handling of the action.
                return false;
            }
        });
        // Mode selection: an id takes priority over a report extra. With neither, or with a type
        // other than "0.0" or "1.0", nothing is loaded and only the title shows.
        if (!TextUtils.isEmpty(id)) {
            tvNww.setVisibility(View.GONE);
            ivRight.setVisibility(View.GONE);
            getPerformance(id);
        } else if (!TextUtils.isEmpty(report) && !TextUtils.isEmpty(type) && type.equals("0.0")) {
            tvNww.setVisibility(View.GONE);
            ivRight.setVisibility(View.GONE);

            // Invalid JSON, or a missing value that setStudyInfo reads, ends the screen instead of
            // leaving it half filled.
            try {
                baseBean = new Gson().fromJson(report, ClassInfoBean.class);
                llTopReport.setVisibility(View.VISIBLE);
                linObjectTitle.setVisibility(View.VISIBLE);
                setStudyInfo(baseBean);
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        } else if (!TextUtils.isEmpty(report) && !TextUtils.isEmpty(type) && type.equals("1.0")) {
            // Unlike the study branch, this branch leaves the filter button and the right arrow
            // visible.
            try {
                baseBean = new Gson().fromJson(report, ClassInfoBean.class);
                llTopReport.setVisibility(View.VISIBLE);
                linObjectTitle.setVisibility(View.VISIBLE);
                setKpiInfo(baseBean);
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }

        }


    }

    /**
     * One handler for the bound title, search, clear, filter and share views, and for the three
     * popup options registered in initImgPopView.
     */
    @OnClick({R.id.title_back, R.id.search_button, R.id.iv_close, R.id.tv_new, R.id.title_iv})
    @Override
    public void onClick(View view) {
        List<ClassInfoBean.Info> list = new ArrayList<>();
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_close:
                editText.setText("");
                break;
            case R.id.search_button:
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    if (!TextUtils.isEmpty(id)) {

                        if (reportDataArray != null && reportDataArray.size() > 0) {
                            for (int j = 0; j < reportDataArray.size(); j++) {
                                // Header row 0 is tested too, so it stays visible only when the
                                // first column's name itself matches.
                                if (reportDataArray.get(j).get(reportKeyArray.get(0)) != null&& !TextUtils.isEmpty(reportDataArray.get(j).get(reportKeyArray.get(0)).toString()) && reportDataArray.get(j).get(reportKeyArray.get(0)).toString().toUpperCase().contains(editText.getText().toString().toUpperCase())) {
                                    reportDataArray.get(j).put("isvib", true);
                                } else {
                                    reportDataArray.get(j).put("isvib", false);
                                }
                            }
                        }
                        performanceReportAdapter.notifyDataSetChanged();
                        performanceReportTopAdapter.notifyDataSetChanged();

                    } else {
                        if (!TextUtils.isEmpty(selectType) && selectType.equals("0.0")) {
                            list = baseBean.teamTaskRatioInfo;
                        } else {
                            list = baseBean.kpiGroupList;
                        }
                        for (int j = 0; j < list.size(); j++) {
                            if (!TextUtils.isEmpty(list.get(j).nickname.toUpperCase()) && !TextUtils.isEmpty(editText.getText().toString().toUpperCase()) && list.get(j).nickname.toUpperCase().contains(editText.getText().toString().toUpperCase())) {
                                list.get(j).isvib = true;
                            } else {
                                list.get(j).isvib = false;
                            }
                        }
                        teamDataReportAdapter.notifyDataSetChanged();
                    }

                } else {
                    if (!TextUtils.isEmpty(id)) {
                        if (reportDataArray != null && reportDataArray.size() > 0) {
                            for (int j = 0; j < reportDataArray.size(); j++) {
                                reportDataArray.get(j).put("isvib", true);
                            }
                        }
                        performanceReportAdapter.notifyDataSetChanged();
                        performanceReportTopAdapter.notifyDataSetChanged();
                    } else {
                        if (!TextUtils.isEmpty(selectType) && selectType.equals("0.0")) {
                            list = baseBean.teamTaskRatioInfo;
                        } else {
                            list = baseBean.kpiGroupList;
                        }
                        for (int j = 0; j < list.size(); j++) {
                            list.get(j).isvib = true;
                        }
                        teamDataReportAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.title_iv:
                // The share link appends the report id. The current title text becomes the message
                // title, and the description is empty.
                shareWx("http://report.example/share/index.html?msgCustomId=" + id, title.getText().toString(), "");
                break;
            case R.id.tv_new:
                // Shows the filter popup anchored to the filter button. The returned window is
                // kept in imgPop so the option cases can dismiss it.
                imgPop = PopupWindowUtil.showPopImgBtmAnimation(context, popView, tvNww, popLinear);
                break;
            case R.id.tv_no:
                // show only rows with at least one value below 100%
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                    // In id mode, each row is hidden first and then shown if any of its cells is
                    // not the exact string "100%"; cells missing from a row are skipped. The
                    // header row, which holds column names, is therefore shown unless every name
                    // reads "100%".
                    if (reportDataArray != null && reportDataArray.size() > 0) {
                        for (int j = 0; j < reportDataArray.size(); j++) {
                            reportDataArray.get(j).put("isvib", false);
                            for (int k = 0; k < reportKeyArray.size(); k++) {
                                if (reportDataArray.get(j).get(reportKeyArray.get(k)) != null &&!reportDataArray.get(j).get(reportKeyArray.get(k)).toString().equals("100%")) {
                                    reportDataArray.get(j).put("isvib", true);
                                }
                            }
                        }
                        performanceReportAdapter.notifyDataSetChanged();
                    }else{
                        // Without remote rows, this filter works on the study list only, even in
                        // KPI mode, and it relies on baseBean having been set.
                        List<ClassInfoBean.Info> list1 =  baseBean.teamTaskRatioInfo;
                       if(list1 != null && list1.size() > 0){
for(int j = 0 ; j < list1.size(); j++){
    list1.get(j).isvib = false;
    // Ratios given as fractions become whole percentages before the comparison. "1" gives "100%",
    // "0.5" gives "50%", and "0.999" rounds to "100%". Values that already contain a percent sign
    // are compared as they are.
    String task = list1.get(j).studyStatusRatio.contains("%")? list1.get(j).studyStatusRatio :df2.format(Float.valueOf(list1.get(j).studyStatusRatio) * 100)+"%";
    if(!task.equals("100%")){

        list1.get(j).isvib = true;
    }
    String work = list1.get(j).waitTodoStatusRatio.contains("%")? list1.get(j).waitTodoStatusRatio :df2.format(Float.valueOf(list1.get(j).waitTodoStatusRatio) * 100)+"%";
    if(!work.equals("100%")){

        list1.get(j).isvib = true;
    }
    String train = list1.get(j).trainStatusRatio.contains("%")? list1.get(j).trainStatusRatio :df2.format(Float.valueOf(list1.get(j).trainStatusRatio) * 100)+"%";
    if(!train.equals("100%")){

        list1.get(j).isvib = true;
    }
}
                           teamDataReportAdapter.notifyDataSetChanged();
                       }
                    }
                break;
            case R.id.tv_ok:
                // show only rows with at least one value at 100%
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                // This mirrors the previous case: a row is shown when any of its cells is exactly
                // "100%". In id mode the header row is therefore hidden unless one of its names
                // reads that.
                if (reportDataArray != null && reportDataArray.size() > 0) {
                    for (int j = 0; j < reportDataArray.size(); j++) {
                        reportDataArray.get(j).put("isvib", false);
                        for (int k = 0; k < reportKeyArray.size(); k++) {
                            if (reportDataArray.get(j).get(reportKeyArray.get(k)) != null &&    reportDataArray.get(j).get(reportKeyArray.get(k)).toString().equals("100%")) {
                                reportDataArray.get(j).put("isvib", true);
                            }
                        }
                    }
                    performanceReportAdapter.notifyDataSetChanged();
                }else{

                    // Study-list path: an item passes when any of its three ratios, converted as
                    // in the previous case, equals "100%".
                    List<ClassInfoBean.Info> list1 =  baseBean.teamTaskRatioInfo;
                    if(list1 != null && list1.size() > 0){
                        for(int j = 0 ; j < list1.size(); j++){
                            list1.get(j).isvib = false;
                            String task = list1.get(j).studyStatusRatio.contains("%")? list1.get(j).studyStatusRatio :df2.format(Float.valueOf(list1.get(j).studyStatusRatio) * 100)+"%";
                            if(task.equals("100%")){

                                list1.get(j).isvib = true;
                            }
                            String work = list1.get(j).waitTodoStatusRatio.contains("%")? list1.get(j).waitTodoStatusRatio :df2.format(Float.valueOf(list1.get(j).waitTodoStatusRatio) * 100)+"%";
                            if(work.equals("100%")){

                                list1.get(j).isvib = true;
                            }
                            String train = list1.get(j).trainStatusRatio.contains("%")? list1.get(j).trainStatusRatio :df2.format(Float.valueOf(list1.get(j).trainStatusRatio) * 100)+"%";
                            if(train.equals("100%")){

                                list1.get(j).isvib = true;
                            }
                        }
                        teamDataReportAdapter.notifyDataSetChanged();
                    }

                }                break;
            // Shows every remote row, or every study item when there are no remote rows.
            case R.id.tv_type_all:
                PopupWindowUtil.dismiss(context, imgPop, popLinear);

                if (reportDataArray != null && reportDataArray.size() > 0) {
                    for (int j = 0; j < reportDataArray.size(); j++) {
                        reportDataArray.get(j).put("isvib", true);
                    }
                    performanceReportAdapter.notifyDataSetChanged();
                }else{

                    List<ClassInfoBean.Info> list1 =  baseBean.teamTaskRatioInfo;
                    if(list1 != null && list1.size() > 0){
                        for(int j = 0 ; j < list1.size(); j++){
                            list1.get(j).isvib = true;
                        }
                        teamDataReportAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts the signed-in account and the report id, then builds the table in the callback. The
     * reply comes in two shapes. When the body has no inline response object, response is a string
     * holding JSON whose customData is parsed again; otherwise the whole body maps to
     * PerformanceReportBean. Both shapes lead to the same table-building steps, which replace
     * reportDataArray and reportKeyArray and create both adapters.
     */
    public void getPerformance(String msgCustomId) {
        Map<String, Object> params = new HashMap();
        // userId is the value stored under "account" in the app's shared preference helper.
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("msgCustomId", msgCustomId);
        LogUtil.i("id===" + msgCustomId);
        Gson gson = new Gson();
        // The map goes through Gson and then into a JSONObject to produce the JSONObject body that
        // the post call below is given.
        String content = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://report.example:9001/jt/push/queryMsgLogAndroid", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                Gson gson = new Gson();
                // This text check tells the two reply shapes apart. A body containing an inline
                // response object goes to the code after this block; anything else, including an
                // empty body, is handled here and then returns.
                if (TextUtils.isEmpty(json) || !json.contains("response\":{")) {
                    StringBean stringBean = TextUtils.isEmpty(json) ? null : gson.fromJson(json, StringBean.class);
                    // Only code "0" is processed; any other code, an empty body or a failed parse
                    // leaves the screen unchanged.
                    if (stringBean != null && "0".equals(stringBean.code)) {
                        try {
                            HashMap<String, Object> hashMap = gson.fromJson(stringBean.response, HashMap.class);
                            if (hashMap != null && hashMap.get("customData") != null) {
                                // customData is parsed again, from the string form of the value
                                // Gson produced for it in the map.
                                ClassInfoBean data = gson.fromJson(hashMap.get("customData").toString(), ClassInfoBean.class);
                                if (data != null) {
                                    List<Map<String, Object>> idDatas = new ArrayList<>();
                                    // the first row holds the column names
                                    Map<String, Object> map = new HashMap<>();
                                    // Keys and names are paired by index, so reportNameArray must
                                    // be at least as long as reportKeyArray. For keys [a, b] and
                                    // names [Name, Score], the header row is {a=Name, b=Score}.
                                    for (int j = 0; j < data.reportKeyArray.size(); j++) {
                                        map.put(data.reportKeyArray.get(j), data.reportNameArray.get(j));
                                        idDatas.add(map);
                                    }
                                    data.reportDataArray.add(0, map);
                                    // The fields now point at the bean's own lists, which the
                                    // adapters also receive, so later flag changes reach the
                                    // adapters once they are notified.
                                    reportDataArray = data.reportDataArray;
                                    reportKeyArray = data.reportKeyArray;


                                    // mark the first tenth of the rows (at least one) as top rows
                                    if (reportDataArray != null && reportDataArray.size() > 1) {
                                        // The count includes the header row. 25 rows give 25 / 10
                                        // = 2, which marks the header and the first data row; 5
                                        // rows give 0, raised to 1, which marks only the header.
                                        // Every row starts visible. When there is only the header
                                        // row, neither flag is set.
                                        int num = data.reportDataArray.size() / 10;
                                        num = num == 0 ? 1 : num;
                                        if (reportDataArray != null && reportDataArray.size() > 0) {
                                            for (int j = 0; j < reportDataArray.size(); j++) {
                                                if (j < num) {
                                                    data.reportDataArray.get(j).put("istop", true);
                                                }
                                                reportDataArray.get(j).put("isvib", true);
                                            }
                                        }
                                    }

                                    if (data.reportDataArray.size() > 0) {
                                        // Row 0 is the header, so the hint is the search prefix
                                        // followed by the name of the first column.
                                        editText.setHint("搜索" + data.reportDataArray.get(0).get(data.reportKeyArray.get(0)).toString());
                                    }

                                    // Both adapters get the same key list and the same row list;
                                    // the top adapter differs only by the extra argument 1.
                                    performanceReportAdapter = new PerformanceReportAdapter(context, data.reportKeyArray, true);
                                    recyclerView.setAdapter(performanceReportAdapter);
                                    performanceReportAdapter.setDatas(data.reportDataArray);

                                    performanceReportTopAdapter = new PerformanceReportAdapter(context, data.reportKeyArray, true, 1);
                                    recyclerViewTop.setAdapter(performanceReportTopAdapter);
                                    performanceReportTopAdapter.setDatas(data.reportDataArray);
                                    Log.e("custom=====", gson.toJson(hashMap.get("customData")));
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            // A malformed response string is logged, and the screen stays empty.
                            TUIChatLog.e("tag", " getCustomJsonMap error ");
                        }

                    }
                    return;

                }
                // Inline-object shape: the table comes straight from response.customData. From
                // here on the steps match the string-shape branch above, including the header row
                // and the top marking.
                ClassInfoBean data = gson.fromJson(json.toString(), PerformanceReportBean.class).response.customData;
                if (data != null) {
                    List<Map<String, Object>> idDatas = new ArrayList<>();
                    // the first row holds the column names
                    Map<String, Object> map = new HashMap<>();
                    for (int j = 0; j < data.reportKeyArray.size(); j++) {
                        map.put(data.reportKeyArray.get(j), data.reportNameArray.get(j));
                        idDatas.add(map);
                    }
                    data.reportDataArray.add(0, map);
                    reportDataArray = data.reportDataArray;
                    reportKeyArray = data.reportKeyArray;

                    // mark the first tenth of the rows (at least one) as top rows
                    if (reportDataArray != null && reportDataArray.size() > 1) {
                        int num = data.reportDataArray.size() / 10;
                        num = num == 0 ? 1 : num;
                        if (reportDataArray != null && reportDataArray.size() > 0) {
                            for (int j = 0; j < reportDataArray.size(); j++) {
                                if (j < num) {
                                    data.reportDataArray.get(j).put("istop", true);
                                }
                                reportDataArray.get(j).put("isvib", true);
                            }
                        }
                    }

                    if (data.reportDataArray.size() > 0) {
                        editText.setHint("搜索" + data.reportDataArray.get(0).get(data.reportKeyArray.get(0)).toString());
                    }
                    performanceReportAdapter = new PerformanceReportAdapter(context, data.reportKeyArray, true);
                    recyclerView.setAdapter(performanceReportAdapter);
                    performanceReportAdapter.setDatas(data.reportDataArray);

                    performanceReportTopAdapter = new PerformanceReportAdapter(context, data.reportKeyArray, true, 1);
                    recyclerViewTop.setAdapter(performanceReportTopAdapter);
                    performanceReportTopAdapter.setDatas(data.reportDataArray);
                }
            }
        });
    }


    /**
     * Starts the screen with no extras, so no mode matches in initView: only the default title
     * shows, the share icon is hidden and no data loads. The context must be an Activity because
     * of the cast.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, PerformanceReportActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * The pattern has no decimal places, so formatted values are whole numbers rounded with
     * DecimalFormat's default half-even mode; for example, 0.456 * 100 becomes "46".
     */
    private DecimalFormat df2 = new DecimalFormat("######0");
    /**
     * Study items from the last setStudyInfo call; the list starts empty.
     */
    private List<ClassInfoBean.Info> teamTaskRatioInfo = new ArrayList<>();

    /**
     * Fills the summary row for study mode with attendance from factSize and three completion
     * ratios, each a fraction shown as a whole percentage, such as "0.85" becoming "85%". It then
     * marks the top tenth of the member list and shows the list with a TeamDataReportAdapter. A
     * missing teamTaskRatio, or a factSize that is not a number, throws an exception that initView
     * catches by closing the screen.
     */
    private void setStudyInfo(ClassInfoBean teamInfo) {
        ClassInfoBean.Info teamTaskRatio = teamInfo.teamTaskRatio;
        tvTeamTitle.setText("出勤人数：" + df2.format(Float.valueOf(teamTaskRatio.factSize)) + "人");
        tvTime.setText("");
        tvTitle1.setText("事项完成率");
        tvTitle6.setText("训练完成率");
        tvTitle3.setVisibility(View.GONE);
        tvTitle4.setVisibility(View.GONE);
        tvTitle5.setVisibility(View.GONE);
        tvTitle2.setText("学习完成率");
        // An empty ratio leaves whatever text the layout already had.
        if (!TextUtils.isEmpty(teamTaskRatio.waitTodoStatusRatio)) {
            tvBtm1.setText(df2.format(Float.valueOf(teamTaskRatio.waitTodoStatusRatio) * 100) + "%");
        }
        if (!TextUtils.isEmpty(teamTaskRatio.studyStatusRatio)) {
            tvBtm2.setText(df2.format(Float.valueOf(teamTaskRatio.studyStatusRatio) * 100) + "%");
        }
        if (!TextUtils.isEmpty(teamTaskRatio.trainStatusRatio)) {
            tvBtm3.setText(df2.format(Float.valueOf(teamTaskRatio.trainStatusRatio) * 100) + "%");
        }
        if (teamInfo != null && teamInfo.teamTaskRatioInfo != null) {
            teamTaskRatioInfo = teamInfo.teamTaskRatioInfo;
            // The top count is a tenth of the list, with a minimum of one: 9 items give 1 and 30
            // give 3. An empty list marks nothing, because the loop does not run.
            int num = 1;
            if (teamTaskRatioInfo != null && teamTaskRatioInfo.size() > 0) {
                num = teamTaskRatioInfo.size() / 10;
                if (num == 0) {
                    num = 1;
                }
            }
            for (int j = 0; j < teamTaskRatioInfo.size(); j++) {
                if (j < num) {
                    teamInfo.teamTaskRatioInfo.get(j).isTop = true;
                }
            }
            teamDataReportAdapter = new TeamDataReportAdapter(context, "2", 3);
            recyclerViewReport.setAdapter(teamDataReportAdapter);
            teamDataReportAdapter.setDatas(teamInfo.teamTaskRatioInfo);
        }
    }

    /**
     * Fills the summary row for KPI mode: six column titles, three rate labels, attendance from
     * factSize, and the kpi8Ratio, kpi9Ratio and kpi5Ratio rates shown as whole percentages. It
     * then marks the top items of kpiGroupList and shows the list with a TeamDataReportAdapter.
     */
    private void setKpiInfo(ClassInfoBean kpiInfo) {
        tvTitle1.setText("外呼量");
        tvTitle2.setText("有效外呼");
        tvTitle3.setText("邀约成功");
        tvTitle4.setText("当日面谈");
        tvTitle3.setVisibility(View.VISIBLE);
        tvTitle4.setVisibility(View.VISIBLE);
        tvTitle5.setVisibility(View.VISIBLE);
        tvTitle5.setText("成交件数");
        tvTitle6.setText("成交业绩");
        tvTop1.setText("邀约成功达标率");
        tvTop2.setText("当日面谈达标率");
        tvTop3.setText("成交件数达标率");
        ClassInfoBean.Info kpiGroupInfo = kpiInfo.kpiGroupInfo;
        tvTeamTitle.setText("出勤人数：" + df2.format(Float.valueOf(kpiGroupInfo.factSize)) + "人");
        tvTime.setText("");
        if (!TextUtils.isEmpty(kpiGroupInfo.kpi8Ratio)) {
            tvBtm1.setText(df2.format(Float.valueOf(kpiGroupInfo.kpi8Ratio) * 100) + "%");
        }
        if (!TextUtils.isEmpty(kpiGroupInfo.kpi9Ratio)) {
            tvBtm2.setText(df2.format(Float.valueOf(kpiGroupInfo.kpi9Ratio) * 100) + "%");
        }
        if (!TextUtils.isEmpty(kpiGroupInfo.kpi5Ratio)) {
            tvBtm3.setText(df2.format(Float.valueOf(kpiGroupInfo.kpi5Ratio) * 100) + "%");
        }
        if (kpiInfo != null && kpiInfo.kpiGroupList != null) {
            // Marking differs from study mode here. A list of one item gets no top mark, lists of
            // 2 to 19 items get one, and longer lists get a tenth; for example, 25 items give 2.
            if (kpiInfo.kpiGroupList.size() > 1) {
                int num = 1;
                if (kpiInfo.kpiGroupList.size() > 10) {
                    num = kpiInfo.kpiGroupList.size() / 10;
                }
                num = num == 0 ? 1 : num;
                for (int j = 0; j < kpiInfo.kpiGroupList.size(); j++) {
                    if (j < num) {
                        kpiInfo.kpiGroupList.get(j).isTop = true;
                    }
                }
            }
            teamDataReportAdapter = new TeamDataReportAdapter(context, "1", 5);
            recyclerViewReport.setAdapter(teamDataReportAdapter);
            teamDataReportAdapter.setDatas(kpiInfo.kpiGroupList);
        }
    }

    /**
     * Inflates the filter popup once and routes its three options to onClick: tv_ok shows rows at
     * 100%, tv_no shows rows below 100%, and tv_type_all shows everything.
     */
    private void initImgPopView() {
        popView = getLayoutInflater().inflate(R.layout.popup_peroformance_select, null);
        tvNew = popView.findViewById(R.id.tv_ok);
        tvHot = popView.findViewById(R.id.tv_no);
        tvAll = popView.findViewById(R.id.tv_type_all);
        tvNew.setOnClickListener(this);
        tvHot.setOnClickListener(this);
        tvAll.setOnClickListener(this);
    }

    /**
     * Downloads the thumbnail and sends the share request off the main thread, because Android
     * does not allow network access on the main thread. The conten parameter becomes the message
     * description.
     */
    private void shareWx(String shareUrl, String title, String conten) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                String imgurl = "http://assets.example/tempimage/2021_11_08_18_29_01_420_img_9a68d279-7009-477d-a78b-e8e09ce68347.png";
                try {
                    URL url = new URL(imgurl);
                    // try-with-resources closes the connection's stream after decoding. An IO
                    // failure leaves bitmap null, so the fallback below applies.
                    try (InputStream inputStream = url.openConnection().getInputStream()) {
                        BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                        bitmap = BitmapFactory.decodeStream(bufferedInputStream);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // If the download failed or the bytes did not decode, a bundled icon is used
                    // instead, so a failed download still produces a share request.
                    if (bitmap == null) {
                        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_person, null);
                    }

                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = shareUrl;
                    final WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = title;
                    msg.description = conten;
                    Bitmap thumb = bitmap;
                    msg.setThumbImage(thumb);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.message = msg;
                    // WXSceneSession sends the page to a chat session.
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    // The request is sent through the api instance held by MyApplication, from
                    // this background thread.
                    MyApplication.api.sendReq(req);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }
}
