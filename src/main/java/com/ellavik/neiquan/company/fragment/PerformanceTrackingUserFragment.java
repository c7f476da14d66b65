/*
 * Shows a performance report for a chosen strategy node and time range, and can save the whole
 * scrolling report to the photo gallery as an image. initView reads the fragment arguments, wires
 * up the search box and two radio groups, and then requests the strategy list. That list's reply
 * selects the first node and triggers the first KPI request. Every later change of node, metric
 * group or time range sends the request again, using the shared fields tlPersonStrageId,
 * tlPersonStrageType and queryType. It calls getPerformance when type is "ccm" and
 * getPerformanceTl otherwise, while getPerformance's reply replaces reportDataArray and rebuilds
 * the report adapter that the search and click handlers read by index.
 */
package com.ellavik.neiquan.company.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.activity.AcquisitionMangerActivity;
import com.ellavik.neiquan.company.activity.PerformanceTrackingUserActivity;
import com.ellavik.neiquan.company.adapter.PerformanceReportAdapter;
import com.ellavik.neiquan.company.adapter.PerformanceReportAllBean;
import com.ellavik.neiquan.company.adapter.PerformanceTrackingUserAdapter;
import com.ellavik.neiquan.company.adapter.PersonDataStrageAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.ClassInfoBean;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.TimeUtil;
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
 * Serves as the click listener for the strategy list adapter and for the report adapter.
 * setStrageList and setPerformanceItem register this instance on each new adapter they create.
 */
public class PerformanceTrackingUserFragment extends BaseFragment implements PerformanceTrackingUserAdapter.OnItemClickListener, PersonDataStrageAdapter.OnItemClickListener,PerformanceReportAdapter.OnItemViewClickListener {

    @BindView(R.id.recycleview_strage)
    RecyclerView recyclerViewStrage;
    @BindView(R.id.recycleview_tlPersonList)
    RecyclerView recyclerViewTlPersonList;
    @BindView(R.id.search_edit)
    EditText editText;
    @BindView(R.id.search_button)
    TextView tvSearchButton;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.radiogroup_tlperson)
    RadioGroup radioTime;
    @BindView(R.id.scroll_layout)
    NestedScrollView scrollView;

    /**
     * The search handler refreshes it after name filtering, and the null check there covers the
     * case where it has not been set.
     */
    private PerformanceTrackingUserAdapter performanceTrackingAdapter;
    /**
     * The member lists read by onItemClick(int): tllistData when queryType is "2" and tsrlistData
     * otherwise, so pos must be a valid index into whichever one is chosen.
     */
    public List<TeamListInfo.Type> listData = new ArrayList<>();
    public List<TeamListInfo.Type> tsrlistData = new ArrayList<>();
    public List<TeamListInfo.Type> tllistData = new ArrayList<>();
    private PersonDataStrageAdapter personDataStrageAdapter;
    private PerformanceReportAdapter performanceReportAdapter;
    /**
     * Metric group, either "1" or "2", set by radioGroup. getPerformance sends it under the key
     * "type", and both click handlers use it to decide which list or key to read.
     */
    private String queryType = "1";
    /**
     * Strategy nodes from the server. Exactly one node carries isCheck true: the first one after
     * loading, then whichever one was last tapped.
     */
    public List<TeamListInfo.ResponseInfoBean> strageList = new ArrayList<>();

    /**
     * Report rows, one map per row keyed by reportKeyArray. After getPerformance, index 0 is the
     * header row built from the titles. Each row also carries "isCheck", and the search adds
     * "isvib".
     */
    public List<Map<String,Object>> reportDataArray = new ArrayList<>();
    /**
     * Column keys in server order. The search action reads entries 0, 1 and 2, so the server must
     * send at least three keys.
     */
    public List<String> reportKeyArray = new ArrayList<>();

    /**
     * Stays empty until the strategy list reply arrives, then holds the dataId of the selected
     * node and is sent as "strategyId".
     */
    private String tlPersonStrageId = "";
    /**
     * Time range code set by radioTime, from "0" to "4". It starts at "1", the same value the day
     * option sets.
     */
    private String tlPersonStrageType = "1";
    private String type;
    private String userId;
    private String userType;
    private String name;
    public String number;
    /**
     * Monday of the current week, formatted as yyyy-MM-dd using TimeUtil.getThisWeekMonday on the
     * current time.
     */
    public String nowTime;
    /**
     * Request code that onRequestPermissionsResult matches in order to resume the screenshot.
     */
    private static final int MY_PERMISSIONS_REQUEST_WEITER_FILE = 12;

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_performancetracking_user;
    }

    @Override
    protected void initView() {
        // Registered first, and paired with the unregister call in onDestroyView.
        registerBoradcastReceiver();
        // Assumes the fragment was created with an arguments bundle. getArguments() returning null
        // would throw here.
        type = getArguments().getString("type");
        userId = getArguments().getString("userId");
        userType = getArguments().getString("userType");
        name = getArguments().getString("name");
        number = getArguments().getString("number");
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerViewStrage,0);
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerViewTlPersonList,1);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        nowTime = formatter.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis())));
        // The search row and the metric radio group are shown only for "ccm". Otherwise they keep
        // their visibility from the layout.
        if (!TextUtils.isEmpty(type)&&type.equals("ccm")){
            rlSearch.setVisibility(View.VISIBLE);
            radioGroup.setVisibility(View.VISIBLE);
        }
        //获取对应的战略列表
        getStratagList();
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // On the keyboard's search action, rows are marked by whether any of the first
                // three key columns contains the typed text. For example, "Li" marks a row whose
                // first column is "Li Wei". Empty text marks every row.
                switch (id) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        List<TeamListInfo.Type> searchList = new ArrayList<>();
                        if (!TextUtils.isEmpty(editText.getText().toString())) {
                            // Every mark is cleared first, so a row that matched an earlier search
                            // keeps its mark only if it matches again.
                            for (int i = 0; i < reportDataArray.size(); i++) {
                                reportDataArray.get(i).put("isvib",false);
                            }
                            if (reportDataArray!=null&&reportDataArray.size()>0){
                                for (int i = 0; i < reportDataArray.size(); i++) {
                                    // The header row at index 0 is tested too. Its values are the
                                    // column titles, so a title that contains the text marks it.
                                    if (reportDataArray.get(i).get(reportKeyArray.get(0))!=null&&!TextUtils.isEmpty(reportDataArray.get(i).get(reportKeyArray.get(0)).toString())&&reportDataArray.get(i).get(reportKeyArray.get(0)).toString().contains(editText.getText().toString())) {
                                        reportDataArray.get(i).put("isvib",true);
                                    }
                                    if (reportDataArray.get(i).get(reportKeyArray.get(1))!=null&&!TextUtils.isEmpty(reportDataArray.get(i).get(reportKeyArray.get(1)).toString())&&reportDataArray.get(i).get(reportKeyArray.get(1)).toString().contains(editText.getText().toString())) {
                                        reportDataArray.get(i).put("isvib",true);
                                    }
                                    if (reportDataArray.get(i).get(reportKeyArray.get(2))!=null&&!TextUtils.isEmpty(reportDataArray.get(i).get(reportKeyArray.get(2)).toString())&&reportDataArray.get(i).get(reportKeyArray.get(2)).toString().contains(editText.getText().toString())) {
                                        reportDataArray.get(i).put("isvib",true);
                                    }
                                }
                            }
                            // Assumes performanceReportAdapter already exists, which is only the
                            // case once a getPerformance reply has arrived.
                            performanceReportAdapter.notifyDataSetChanged();

                        }else {
                            if (reportDataArray!=null&&reportDataArray.size()>0){
                                for (int i = 0; i < reportDataArray.size(); i++) {
                                    reportDataArray.get(i).put("isvib",true);

                                }
                            }

                            performanceReportAdapter.notifyDataSetChanged();
                        }

                        break;
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs.
                return false;
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The close icon is shown only while the box holds text.
                if (!TextUtils.isEmpty(editable.toString())) {
                    ivClose.setVisibility(View.VISIBLE);
                }else {
                    ivClose.setVisibility(View.GONE);
                }
            }
        });
        //设置监听
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) { // 获取变更后的选中项的ID
                // radio_guanli sets queryType to "2" and radio_xiaoshou sets it to "1". Either way
                // the report is then requested again with the current node and time range.
                switch (checkedId) {
                    case R.id.radio_guanli:
                        queryType = "2";
                        if (!TextUtils.isEmpty(type)&&type.equals("ccm")){
                            getPerformance(tlPersonStrageId,tlPersonStrageType);
                        }else {
                            getPerformanceTl(tlPersonStrageId,tlPersonStrageType);
                        }
                        break;
                    case R.id.radio_xiaoshou:
                        queryType = "1";
                        if (!TextUtils.isEmpty(type)&&type.equals("ccm")){
                            getPerformance(tlPersonStrageId,tlPersonStrageType);
                        }else {
                            getPerformanceTl(tlPersonStrageId,tlPersonStrageType);
                        }
                        break;
                }
            }
        });
        radioTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) { // 获取变更后的选中项的ID
                // Codes by radio id: thisday "1", thisweek "2", thismonth "3", alll "0", yestarday
                // "4". Each choice requests the report again right away.
                switch (checkedId) {
                    case R.id.radio_tlthisday:
                        tlPersonStrageType = "1";
                        if (!TextUtils.isEmpty(type)&&type.equals("ccm")){
                            getPerformance(tlPersonStrageId,tlPersonStrageType);
                        }else {
                            getPerformanceTl(tlPersonStrageId,tlPersonStrageType);
                        }
                        break;
                    case R.id.radio_tlthisweek:
                        tlPersonStrageType = "2";
                        if (!TextUtils.isEmpty(type)&&type.equals("ccm")){
                            getPerformance(tlPersonStrageId,tlPersonStrageType);
                        }else {
                            getPerformanceTl(tlPersonStrageId,tlPersonStrageType);
                        }
                        break;
                    case R.id.radio_tlthismonth:
                        tlPersonStrageType = "3";
                        if (!TextUtils.isEmpty(type)&&type.equals("ccm")){
                            getPerformance(tlPersonStrageId,tlPersonStrageType);
                        }else {
                            getPerformanceTl(tlPersonStrageId,tlPersonStrageType);
                        }
                        break;
                    case R.id.radio_tlalll:
                        tlPersonStrageType = "0";
                        if (!TextUtils.isEmpty(type)&&type.equals("ccm")){
                            getPerformance(tlPersonStrageId,tlPersonStrageType);
                        }else {
                            getPerformanceTl(tlPersonStrageId,tlPersonStrageType);
                        }
                        break;
                    case R.id.radio_tlyestarday:
                        tlPersonStrageType = "4";
                        if (!TextUtils.isEmpty(type)&&type.equals("ccm")){
                            getPerformance(tlPersonStrageId,tlPersonStrageType);
                        }else {
                            getPerformanceTl(tlPersonStrageId,tlPersonStrageType);
                        }
                        break;
                }
            }
        });
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("refush_performancetracking")){
            }
        }
    };

    /**
     * Registers on the host activity rather than on the fragment, which is why onDestroyView
     * unregisters it from the activity.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("refush_performancetracking");
        //注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, and needs the fragment to still be attached so that getActivity() is
        // not null.
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void onItemClick(int pos) {
        // When queryType is "2", both paths open the acquisition screen for a member of
        // tllistData. Otherwise the member comes from tsrlistData, and "ccm" opens the member's
        // own tracking screen with the team name.
        if (queryType.equals("2")) {
            AcquisitionMangerActivity.startIntent(getActivity(), tllistData.get(pos).userId,"","");

        } else {
            if (!TextUtils.isEmpty(type)&&type.equals("ccm")){
                PerformanceTrackingUserActivity.startIntent(getActivity(), tsrlistData.get(pos).userId,tsrlistData.get(pos).teamName);
            }else {
                AcquisitionMangerActivity.startIntent(getActivity(), tsrlistData.get(pos).userId,"","");
            }
        }
    }

    @OnClick({R.id.search_button, R.id.iv_close,R.id.iv_addImage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_button:

                if (queryType.equals("1")) {
                    TextUtils.isEmpty(editText.getText().toString());
                } else {
                    // For queryType "2", filters tllistData by nickname without regard to case.
                    // Both sides are upper-cased, so "an" matches "Anna" because "ANNA" contains
                    // "AN". Empty text marks everyone.
                    if (TextUtils.isEmpty(editText.getText().toString())) {
                        for (int i = 0; i < tllistData.size(); i++) {
                            tllistData.get(i).isvib =true;
                        }
                    } else {
                        for (int i = 0; i < tllistData.size(); i++) {
                            // Every nickname must be non-null, because toUpperCase is called
                            // before the emptiness check.
                            if (!TextUtils.isEmpty(tllistData.get(i).nickname.toUpperCase()) && !TextUtils.isEmpty(editText.getText().toString().toUpperCase())
                                    && tllistData.get(i).nickname.toUpperCase().contains(editText.getText().toString().toUpperCase())) {
                                tllistData.get(i).isvib =true;
                            }else {
                                tllistData.get(i).isvib =false;
                            }
                        }
                    }
                    if (performanceTrackingAdapter != null) {
                        performanceTrackingAdapter.notifyDataSetChanged();
                    }

                }
                break;
            case R.id.iv_close:
                // Clearing the text fires afterTextChanged, which hides the close icon. The search
                // is not run again.
                editText.setText("");
                break;
            case R.id.iv_addImage:
                // If write access is already granted, the screenshot is taken at once. Otherwise
                // the explanatory dialog comes first, and onRequestPermissionsResult resumes the
                // screenshot.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {//已有权限
                    screenshot();
                }else {//申请授权
                    showDialogTipUserRequestWeiterPermission();
                }
                break;
        }
    }




    /**
     * Renders the full scroll content into a bitmap, copies it, and inserts it into the gallery
     * through MediaStore. A null result or an exception each lead to the failure toast.
     */
    private void screenshot() {
        scrollView.setDrawingCacheEnabled(true);
        scrollView.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(getScrollViewBitmap(scrollView));
        if(bitmap!=null){
            try{
                // insertImage returns the new image's URI as a string, or null when the insert
                // fails. "date" is passed as the image title.
                String savedUri = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, "date" , "description");
                if (savedUri != null) {
                    ToastUtil.showCompletedToast(getActivity(),"截图成功,已经保存到相册，可以去分享啦~");
                } else {
                    Toast.makeText(getActivity(), "截图保存失败", Toast.LENGTH_SHORT).show();
                }
            }catch (Exception e){
                LogUtil.i("e==="+e.getMessage());
                Toast.makeText(getActivity(), "截图保存失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must choose. The positive button asks for write
     * access using MY_PERMISSIONS_REQUEST_WEITER_FILE. The negative button only closes the dialog.
     */
    private void showDialogTipUserRequestWeiterPermission(){

        new AlertDialog.Builder(getActivity())
                .setTitle("存储不可用")
                .setMessage("需要读取存储权限才能选择照片")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                MY_PERMISSIONS_REQUEST_WEITER_FILE);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the current permission state instead of reading grantResults, so any result
        // carrying this code leads either to a screenshot or to the hint toast.
        if (requestCode == MY_PERMISSIONS_REQUEST_WEITER_FILE) {//存储

            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), "请开启存储权限", Toast.LENGTH_SHORT).show();
            } else {
                screenshot();
            }

        }
    }

    /**
     * The bitmap is as wide as the scroll view and as tall as the sum of its children's heights.
     * For example, one 2400 px child in a 1080 px view gives 1080×2400 ARGB_8888, which is about
     * 10.4 MB. A zero width or height makes createBitmap throw.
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
        // Makes the view white before drawing, so transparent areas come out white in the image.
        // The background stays white on screen afterwards.
        scrollView.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        // The canvas covers the full content height, so the part scrolled out of view is drawn as
        // well.
        scrollView.draw(canvas);
        return bitmap;
    }

    //获取战略列表
    public void getStratagList() {

        // Requests the strategy nodes for the account stored under "account". The reply comes back
        // asynchronously through OnSuccess.
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String json = gson.toJson(maps);

        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.server.example:9001/jt/strategy/customer/searchConditionList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);

                TeamInfo stratagConditionData4 = new Gson().fromJson(response.toString(), TeamInfo.class);
                // Only code "0" is handled, and code must be present. Any other code, a null
                // response or an empty list leaves the node unselected and sends no KPI request.
                if (stratagConditionData4.code.equals("0")) {
                    if (stratagConditionData4.response != null) {
                        strageList = stratagConditionData4.response.strategyNodeList;
                        if (strageList != null && strageList.size() > 0) {
                            // Selects the first node before any tap, and sends the KPI request
                            // before the strategy adapter is built.
                            tlPersonStrageId = strageList.get(0).dataId;
                            strageList.get(0).isCheck = true;
                            if (!TextUtils.isEmpty(type)&&type.equals("ccm")){
                                getPerformance(tlPersonStrageId,tlPersonStrageType);
                            }else {
                                getPerformanceTl(tlPersonStrageId,tlPersonStrageType);
                            }
                            setStrageList();
                        }
                    }
                }
            }
        });
    }

    /**
     * Creates a new adapter on each call. This instance is registered as its listener after it is
     * filled.
     */
    private void setStrageList() {
        personDataStrageAdapter = new PersonDataStrageAdapter(getActivity());
        recyclerViewStrage.setAdapter(personDataStrageAdapter);
        personDataStrageAdapter.refresh(strageList);
        personDataStrageAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(int i, int position) {
        // Moves the single selection: every flag is cleared, then node i is marked, its id becomes
        // current, and the report is requested again.
        for (int j = 0; j < strageList.size(); j++) {
            strageList.get(j).isCheck = false;
        }
        tlPersonStrageId = strageList.get(i).dataId;
        strageList.get(i).isCheck = true;
        if (!TextUtils.isEmpty(type)&&type.equals("ccm")){
            getPerformance(tlPersonStrageId,tlPersonStrageType);
        }else {
            getPerformanceTl(tlPersonStrageId,tlPersonStrageType);
        }
        personDataStrageAdapter.notifyDataSetChanged();
    }

    //获取绩效
    public void getPerformance(String tlPersonStrageId,String tlPersonStrageType) {
        // Sends the account, the company code, the node id, queryType under "type", and the time
        // range code under "queryType".
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("userId", MyApplication.spUtil.get("account"));
        maps.put("orgCode", MyApplication.spUtil.get("companyType"));
        maps.put("strategyId", tlPersonStrageId);
        maps.put("type", queryType);
        maps.put("queryType", tlPersonStrageType);
        Gson gson = new Gson();
        String json = gson.toJson(maps);

        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.server.example:9001/jt/strategy/customer/queryTeamTotalNodeKPI", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);

                PerformanceReportAllBean performanceData = new Gson().fromJson(response.toString(), PerformanceReportAllBean.class);
                if (performanceData.response != null) {
                    ClassInfoBean classInfoBean = performanceData.response;
                    List<Map<String,Object>> lists = new ArrayList<>();
                    Map<String,Object> itemObject = new HashMap<>();
                    // 表头行：key对应标题
                    for (int i = 0; i < classInfoBean.keys.size(); i++) {
                        // Builds one header map from key to title. For example, keys [name, sales]
                        // and titles [Name, Sales] give {name: Name, sales: Sales}. titles must
                        // have at least as many entries as keys.
                        itemObject.put(classInfoBean.keys.get(i),classInfoBean.titles.get(i));
                        lists.add(itemObject);
                    }
                    // The header row is inserted at index 0 of the server's rows. Every row index
                    // used by the search and by onViewClick therefore counts the header too.
                    classInfoBean.nodeKPIs.add(0,itemObject);
                    // Replaces the previous rows and keys entirely, rather than merging with them.
                    reportDataArray = classInfoBean.nodeKPIs;
                    reportKeyArray = classInfoBean.keys;
                    if (reportDataArray.size()>0){
                        for (int i = 0; i < reportDataArray.size(); i++) {
                            // Every row, the header included, gets the string "true" under
                            // "isCheck" before the adapter sees them.
                            reportDataArray.get(i).put("isCheck","true");
                        }
                    }
                    setPerformanceItem();
                }
            }
        });
    }
    private void setPerformanceItem(){
        //设置listitem
        performanceReportAdapter = new PerformanceReportAdapter(getActivity(), reportKeyArray,true);
        recyclerViewTlPersonList.setAdapter(performanceReportAdapter);
        performanceReportAdapter.setDatas(reportDataArray);
        performanceReportAdapter.setOnItemViewClickListener(this);
    }


    public void getPerformanceTl(String tlPersonStrageId,String tlPersonStrageType) {
        Map<String, Object> maps = new HashMap<String, Object>();
        // The user passed in the arguments takes priority over the logged-in account. Unlike
        // getPerformance, this request sends no "type".
        if (!TextUtils.isEmpty(userId)) {
            maps.put("userId", userId);
        } else {
            maps.put("userId", MyApplication.spUtil.get("account"));
        }
        maps.put("orgCode", MyApplication.spUtil.get("companyType"));
        maps.put("strategyId", tlPersonStrageId);
        maps.put("queryType", tlPersonStrageType);
        Gson gson = new Gson();
        String json = gson.toJson(maps);

        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.server.example:9001/jt/strategy/customer/queryTeamNodeKPI", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);

                PerformanceReportAllBean performanceData = new Gson().fromJson(response.toString(), PerformanceReportAllBean.class);
                // On a non-null response, the rows already held in reportDataArray are marked
                // again with "isCheck". The rows and the adapter are left as they were.
                if (performanceData.response != null) {
                    List<String> lists = new ArrayList<>();
                    if (reportDataArray.size()>0){
                        for (int i = 0; i < reportDataArray.size(); i++) {
                            reportDataArray.get(i).put("isCheck","true");
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onViewClick(int i, int position) {
        // i indexes reportDataArray, where row 0 is the header. The chosen row must hold "userId",
        // or "tlUserId" for "ccm" with queryType "1", or toString will throw on null.
        if (queryType.equals("2")) {
            AcquisitionMangerActivity.startIntent(getActivity(), reportDataArray.get(i).get("userId").toString(),"","");

        } else {
            if (!TextUtils.isEmpty(type)&&type.equals("ccm")){
                // For "ccm" with queryType "1", opens the tracking screen with an empty team name
                // instead of the acquisition screen.
                PerformanceTrackingUserActivity.startIntent(getActivity(), reportDataArray.get(i).get("tlUserId").toString(),"");
            }else {
                AcquisitionMangerActivity.startIntent(getActivity(), reportDataArray.get(i).get("userId").toString(),"","");
            }
        }
    }
}
