/*
 * Shows a team or member service report in a RecyclerView, narrowed by search text and by a time
 * range chosen from tabs or a calendar popup. initView picks the mode from the stored identity,
 * wires the search box, builds the popup and loads the default range. Each tab click or picked day
 * calls getPerformance, which posts the account, organisation, query type and optional date range
 * as JSON to one of two endpoints; on success it replaces itemList and rebuilds the adapter. A
 * search only flips each item's isvib flag in place and refreshes the adapter. selectId,
 * formatStart and formatEnd hold the current range so that a row click can pass it on to
 * AllocatingServerTaskActivity.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.AllocatingServerTaskActivity;
import com.ellavik.neiquan.company.adapter.TeamServerDataReportAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.customview.FlowTagLayout;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.PopupWindowUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the handler for the bound tabs and icons, and as the adapter's listener for row
 * and row-view clicks.
 */
public class PerformanceAllMyServerFragment extends BaseFragment implements View.OnClickListener, TeamServerDataReportAdapter.OnItemClickListener,TeamServerDataReportAdapter.OnItemViewClickListener {
    @BindView(R.id.search_edit)
    EditText editText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.v_yesToday)
    View vYesToday;
    @BindView(R.id.tv_yesTaday)
    TextView tvYesToDay;
    @BindView(R.id.v_today)
    View vToday;
    @BindView(R.id.tv_today)
    TextView tvToDay;
    @BindView(R.id.v_week)
    View vWeek;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.v_month)
    View vMonth;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.v_allDay)
    View vAllToday;
    @BindView(R.id.tv_allDay)
    TextView tvAllToDay;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    /**
     * Recreated by setPerformanceItem on every successful load, so it is null until the first
     * response arrives; the search code checks for that.
     */
    private TeamServerDataReportAdapter performanceReportAdapter;
    public List<Map<String, Object>> reportDataArray = new ArrayList<>();//表格数据
    public List<String> reportKeyArray = new ArrayList<>();//表格表头key
    /**
     * Set when tv_edit opens the calendar popup, and closed through dismiss after a day is picked.
     */
    private PopupWindow imgPop;
    private PopupWindow taskPop;
    private View popTaskView;
    private FlowTagLayout recyclerViewPop;
    private MaterialCalendarView materialCalendarView;
    private TextView tvStartTime, tvEndTime;
    /**
     * Picked day as yyyy-MM-dd strings; one day fills both ends, and null means no custom range,
     * which getPerformance sends as an empty string.
     */
    private String formatStart, formatEnd;
    private List<TeamListInfo.ResponseInfoBean> itemList = new ArrayList<>();
    /**
     * Used only for the first load in initView; tab clicks pass their own query types directly and
     * do not update it.
     */
    private String timeType = "1";
    private String paixuType = "studyTime";
    private String paixuTitle = "";
    private String checks = "";
    /**
     * Set once in initView to ccm or tl; it chooses the endpoint in getPerformance and what a row
     * click passes on.
     */
    private String type = "";
    /**
     * Query type of the current range as last requested: 1 today, 4 yesterday, 2 week, 3 month, 0
     * all or a picked day; it starts at 1 to match the first load.
     */
    private String selectId="1";

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_performance_server_all;
    }

    @Override
    protected void initView() {
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerView, 1);

        // A stored identity of CCM or isSuperCCM lists teams; any other identity lists members,
        // with the label and hint changed to match.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("CCM")||MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
            type = "ccm";
            tvName.setText("小组");
            editText.setHint("搜索小组名称");
        } else {
            type = "tl";
            tvName.setText("姓名");
            editText.setHint("搜索成员名称");
        }

        editText.requestFocus();

        // Tapping the box while it is not the keyboard's input target drops its focus.
        editText.setOnClickListener(view -> {
            if (!editText.isInputMethodTarget()) {
                editText.clearFocus();
            }
        });

        //搜索框的监听
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // The clear icon is shown only while the box holds text.
            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    ivClose.setVisibility(View.VISIBLE);
                } else {
                    ivClose.setVisibility(View.GONE);
                }
            }
        });
        //搜索建
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Filtering runs only on the keyboard's search action, not on each keystroke;
                // returning false leaves the action unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    List<TeamListInfo.ResponseInfoBean> items = new ArrayList<>();
                    // An empty query marks every item visible again.
                    if (TextUtils.isEmpty(editText.getText().toString())) {
                        //搜索为空时全部显示
                        if (itemList != null && itemList.size() > 0) {
                            for (int i = 0; i < itemList.size(); i++) {
                                itemList.get(i).isvib = true;
                            }
                        }
                        if (performanceReportAdapter != null) performanceReportAdapter.notifyDataSetChanged();
                    } else {
                        //所有数据都不显示
                        for (int i = 0; i < itemList.size(); i++) {
                            itemList.get(i).isvib = false;
                        }
                        if (itemList != null && itemList.size() > 0) {
                            for (int i = 0; i < itemList.size(); i++) {
                                //动态搜索
                                if (itemList.get(i).teamName != null && itemList.get(i).teamName.toString().contains(editText.getText().toString())) {
                                    itemList.get(i).isvib = true;
                                } else if (itemList.get(i).nickname != null && itemList.get(i).nickname.toString().contains(editText.getText().toString())) {
                                    itemList.get(i).isvib = true;
                                }

                            }
                        }
                        if (performanceReportAdapter != null) performanceReportAdapter.notifyDataSetChanged();
                    }
                }
                return false;
            }
        });


        // The popup content must exist before tv_edit can open it, because onClick passes popView
        // to the popup helper.
        initImgPopView();

        // The first load uses query type 1 (today), matching selectId's starting value.
        getPerformance(timeType, paixuType);

    }

    /**
     * Serves every bound click: tab clicks restyle the tabs and reload, iv_close clears the
     * search, and tv_edit opens the calendar popup.
     */
    @OnClick({R.id.iv_addImage, R.id.iv_close, R.id.tv_yesTaday, R.id.tv_today, R.id.tv_week, R.id.tv_month, R.id.tv_edit, R.id.tv_allDay})
    @Override
    public void onClick(View v) {
        // Any tab click discards a picked day, so its request carries an empty range; close, edit
        // and add clicks keep the day.
        if (v.getId() != R.id.iv_close && v.getId() != R.id.tv_edit && v.getId() != R.id.iv_addImage) {
            formatStart = formatEnd = null;
        }
        // Each tab case shows its own underline view and bolds its own label, resets the other
        // four, then loads with its query type and records that type in selectId.
        switch (v.getId()) {
            case R.id.tv_yesTaday:
                vYesToday.setVisibility(View.VISIBLE);
                vToday.setVisibility(View.GONE);
                vWeek.setVisibility(View.GONE);
                vMonth.setVisibility(View.GONE);
                vAllToday.setVisibility(View.GONE);
                tvYesToDay.setTypeface(Typeface.DEFAULT_BOLD);
                tvToDay.setTypeface(Typeface.DEFAULT);
                tvWeek.setTypeface(Typeface.DEFAULT);
                tvMonth.setTypeface(Typeface.DEFAULT);
                tvAllToDay.setTypeface(Typeface.DEFAULT);

                getPerformance("4", paixuType);
                selectId = "4";
                break;
            case R.id.tv_today:
                vYesToday.setVisibility(View.GONE);
                vToday.setVisibility(View.VISIBLE);
                vWeek.setVisibility(View.GONE);
                vMonth.setVisibility(View.GONE);
                vAllToday.setVisibility(View.GONE);
                tvYesToDay.setTypeface(Typeface.DEFAULT);
                tvToDay.setTypeface(Typeface.DEFAULT_BOLD);
                tvWeek.setTypeface(Typeface.DEFAULT);
                tvMonth.setTypeface(Typeface.DEFAULT);
                tvAllToDay.setTypeface(Typeface.DEFAULT);

                selectId = "1";
                getPerformance("1", paixuType);
                break;
            case R.id.tv_week:
                vYesToday.setVisibility(View.GONE);
                vToday.setVisibility(View.GONE);
                vWeek.setVisibility(View.VISIBLE);
                vMonth.setVisibility(View.GONE);
                vAllToday.setVisibility(View.GONE);
                tvYesToDay.setTypeface(Typeface.DEFAULT);
                tvToDay.setTypeface(Typeface.DEFAULT);
                tvWeek.setTypeface(Typeface.DEFAULT_BOLD);
                tvMonth.setTypeface(Typeface.DEFAULT);
                tvAllToDay.setTypeface(Typeface.DEFAULT);

                getPerformance("2", paixuType);
                selectId = "2";
                break;
            case R.id.tv_month:
                vYesToday.setVisibility(View.GONE);
                vToday.setVisibility(View.GONE);
                vWeek.setVisibility(View.GONE);
                vAllToday.setVisibility(View.GONE);
                vMonth.setVisibility(View.VISIBLE);
                tvYesToDay.setTypeface(Typeface.DEFAULT);
                tvToDay.setTypeface(Typeface.DEFAULT);
                tvWeek.setTypeface(Typeface.DEFAULT);
                tvMonth.setTypeface(Typeface.DEFAULT_BOLD);
                tvAllToDay.setTypeface(Typeface.DEFAULT);

                getPerformance("3", paixuType);
                selectId = "3";
                break;
            case R.id.tv_allDay:
                vYesToday.setVisibility(View.GONE);
                vToday.setVisibility(View.GONE);
                vWeek.setVisibility(View.GONE);
                vMonth.setVisibility(View.GONE);
                vAllToday.setVisibility(View.VISIBLE);
                tvYesToDay.setTypeface(Typeface.DEFAULT);
                tvToDay.setTypeface(Typeface.DEFAULT);
                tvWeek.setTypeface(Typeface.DEFAULT);
                tvMonth.setTypeface(Typeface.DEFAULT);
                tvAllToDay.setTypeface(Typeface.DEFAULT_BOLD);

                getPerformance("0", paixuType);
                selectId = "0";
                break;
            case R.id.iv_close:
                // The TextWatcher hides the icon once the text is cleared, but the isvib flags
                // stay as they were until the next search action.
                editText.setText("");
                break;
            case R.id.tv_edit:
                // The returned window is kept in imgPop so the calendar listener can close it
                // after a pick.
                imgPop = PopupWindowUtil.showPopImgBtmAnimation(getActivity(), popView, tvToDay, popLinear);
                break;
        }

    }


    private View popView;


    /**
     * popWindow
     */
    private void initImgPopView() {
        // The content is inflated once with no parent because it is shown in a PopupWindow rather
        // than attached to this layout.
        LayoutInflater inflater = getLayoutInflater();
        View popContentView = inflater.inflate(R.layout.popup_peroformance_all_server_select, null);
        popView = popContentView;
        tvStartTime = (TextView) popContentView.findViewById(R.id.tv_startTime);
        tvEndTime = (TextView) popContentView.findViewById(R.id.tv_endTime);
        materialCalendarView = (MaterialCalendarView) popContentView.findViewById(R.id.calendarView_month_mode);
        materialCalendarView.setSelectionColor(getResources().getColor(R.color.color3b97fb));
        // The calendar opens on the current month.
        materialCalendarView.setCurrentDate(new Date(System.currentTimeMillis()));

        materialCalendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {

            }
        });
        materialCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                // Only a selection triggers a load; a deselect event is ignored.
                if (selected) {
                    // The single picked day fills both labels and both range fields, e.g. one day
                    // yields the same yyyy-MM-dd string for formatStart and formatEnd.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    tvStartTime.setText("" + simpleDateFormat.format(Long.valueOf(date.getDate().getTime())));//获取选中的日期，单选
                    tvEndTime.setText("" + simpleDateFormat.format(Long.valueOf(date.getDate().getTime())));//获取选中的日期，单选
                    formatStart = simpleDateFormat.format(Long.valueOf(date.getDate().getTime()));
                    formatEnd = formatStart;

                    // The popup closes before the request, and query type 0 is sent with the
                    // picked range filled in; the tab styling is left unchanged.
                    dismiss(getActivity(), imgPop);
                    getPerformance("0", paixuType);
                    selectId = "0";

                }
            }
        });


    }


    /**
     * Closes the given popup and restores full window opacity; a null popup leaves the window
     * untouched.
     */
    public void dismiss(Context activity, PopupWindow popWindow) {
        if (popWindow != null) {
            popWindow.dismiss();
            backgroundAlpha(1f);
        }

    }

    /**
     * Changes the alpha of the hosting activity's whole window, so the fragment must be attached
     * when this runs.
     */
    public void backgroundAlpha(float f) {
        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
        attributes.alpha = f;  //0.0-1.0
        getActivity().getWindow().setAttributes(attributes);
    }


    /**
     * Parses a yyyy-MM-dd string with a new formatter on each call; text that does not match makes
     * parse throw ParseException.
     */
    public static Date ConverToDate(String strDate) throws Exception {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.parse(strDate);
    }

    //获取数据
    public void getPerformance(String timetype, String paixutype) {
        // The request body takes the account and companyType from stored settings plus the query
        // type; empty range strings mean no custom day.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("queryType", timetype);
        map.put("formatStart", formatStart == null ? "" : formatStart);
        map.put("formatEnd", formatEnd == null ? "" : formatEnd);

        // The map is turned into Gson JSON and parsed again into a JSONObject, because
        // VolleyUtil.postJsonLis is given a JSONObject.
        String json = new Gson().toJson(map);

        String url = "";
        // Team mode and member mode read from different endpoints, but both replies are parsed as
        // TeamListInfo.
        if (type.equals("ccm")) {
            url = "http://api.example:9001/jt/taskTrainManage/teamCustomerPackageList";
        } else {
            url = "http://api.example:9001/jt/taskTrainManage/queryMemberCustomerTaskList";
        }

        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply arrives asynchronously and only success is handled; each reply replaces
        // itemList outright, so isvib flags set on the earlier list do not carry over.
        VolleyUtil.postJsonLis(getActivity(), url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);

                TeamListInfo teamListInfo = new Gson().fromJson(result.toString(), TeamListInfo.class);
                itemList = teamListInfo.response;

                setPerformanceItem();


            }
        });
    }

    /**
     * A fresh adapter is built for every reply rather than updating the old one, then this
     * fragment is registered for row and row-view clicks.
     */
    private void setPerformanceItem() {
        performanceReportAdapter = new TeamServerDataReportAdapter(getActivity());
        recyclerView.setAdapter(performanceReportAdapter);
        performanceReportAdapter.refresh(itemList);
        performanceReportAdapter.setOnItemClickListener(this);
        performanceReportAdapter.setOnItemViewClickListener(this);

    }

    /**
     * Renders all of the scroll content, not only the visible part. The bitmap's width is the
     * view's width and its height is the sum of its children's heights, e.g. one child 2400 px
     * tall gives a 2400 px bitmap. The view must be laid out, since a zero width or height makes
     * Bitmap.createBitmap throw. The background is set to white before drawing, and it stays white
     * afterwards.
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
        scrollView.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        scrollView.draw(canvas);

        return bitmap;
    }


    /**
     * In team mode the row's userId is sent with code 2; in member mode code 1 is sent with an
     * empty id. Both pass selectId and the picked range, so the next screen uses the same period.
     */
    @Override
    public void onItemClick(int position) {
        if (type.equals("ccm")) {
            AllocatingServerTaskActivity.startIntent(getActivity(), "2",itemList.get(position).userId,selectId,formatStart,formatEnd);
        }else{
            AllocatingServerTaskActivity.startIntent(getActivity(), "1","",selectId,formatStart,formatEnd);
        }

    }

    /**
     * Clicks on views inside a row are received but trigger nothing.
     */
    @Override
    public void onViewClick(int position, int viewId) {

    }
}
