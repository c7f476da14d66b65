/*
 * Shows a two-tab report screen: a per-team task completion ratio list and a list of people, each
 * loaded by its own JSON POST request. onCreate reads the launch extras, then initView shows one
 * loading dialog and starts both requests. Each success callback closes the dialog, parses the
 * reply with Gson and installs a new adapter on its RecyclerView. selectType records the active
 * tab, and the search field and button use it to choose which list's items get their isvib flag
 * set by a case-insensitive substring match. A toolbar action draws the whole scroll view into a
 * bitmap and saves it to the gallery, asking for storage permission first below Android Q.
 */
package com.ellavik.neiquan.company.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.PerformanceTrackingUserAdapter;
import com.ellavik.neiquan.company.adapter.TeamDataReportAdapter;
import com.ellavik.neiquan.company.info.ClassInfo;
import com.ellavik.neiquan.company.info.PerformanceTrackingListInfo;
import com.ellavik.neiquan.company.info.TeamDataAndStudyListInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.util.CustomLinearLayoutManager;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 管理职任务报告
 */
public class TeacherDataAndStudyReportActivity extends BaseActivity implements PerformanceTrackingUserAdapter.OnItemClickListener {


    /**
     * Set by a field initializer, which runs once the superclass constructor has finished, so it
     * refers to this activity; adapters, dialogs and requests all take it as their Context.
     */
    private Context context = this;
    @BindView(R.id.search_edit)
    EditText editText;
    @BindView(R.id.search_button)
    TextView tvSearchButton;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_to)
    RecyclerView recyclerViewTo;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title6)
    TextView tvTitle6;
    @BindView(R.id.tv_study)
    TextView tvStudy;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.ll_to)
    LinearLayout llTo;
    @BindView(R.id.line)
    LinearLayout linearLayout;
    @BindView(R.id.rl_search_team)
    RelativeLayout rlSearTeam;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    private List<ClassInfo.Info> itemInfo = new ArrayList<>();


    /**
     * The person whose customer list is queried; when the extra is absent or empty, getCCMTlWeek
     * falls back to the stored account.
     */
    private String userId;

    private String time;
    private String teamName;
    /**
     * The "" default is replaced in onCreate by the "type" extra, which is null when the caller
     * did not supply it.
     */
    private String type = "";
    /**
     * Filled in initView with the four header text views, in the order name, title1, title2,
     * title6.
     */
    List<TextView> textViewList = new ArrayList<>();
    private TeamDataReportAdapter teamDataReportAdapter;

    private List<String> stringList = new ArrayList<>();
    private DecimalFormat df2 = new DecimalFormat("######0");


    private String taskChildId;
    private String taskType;
    /**
     * "study" marks the team ratio tab (linearLayout visible) and "date" marks the people tab
     * (llTo visible); search reads it to decide which list to filter.
     */
    private String selectType = "study";//   study   date
    private ClassInfo kpiGroupList;
    private ClassInfo studyGroupList;
    /**
     * Replaced wholesale by each successful ratio response; search sets isvib on the items of this
     * list and then notifies teamDataReportAdapter.
     */
    public List<ClassInfo.Info> teamTaskRatioInfo = new ArrayList<>();
    /**
     * Tracks whether rlSearch is showing; each tap on rl_search_team flips both the flag and the
     * visibility, so false means the next tap shows it.
     */
    private boolean searchTeamIsVib = false;
    /**
     * Replaced by the people response; Gson leaves it null when the reply has no response field,
     * which is why search checks it for null.
     */
    public List<TeamListInfo.Type> tllistData = new ArrayList<>();
    private PerformanceTrackingUserAdapter performanceTrackingAdapter;


    /**
     * Extras are read before initView because initView sends the requests, and getCCMTlWeek reads
     * userId and the ratio query reads time as they stand then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_teacher_data_study);
        ButterKnife.bind(this);
        time = getIntent().getStringExtra("time");
        teamName = getIntent().getStringExtra("title");
        userId = getIntent().getStringExtra("userId");
        type = getIntent().getStringExtra("type");
        // The default "study" is overridden only when the caller passes this extra; startIntent
        // never does.
        String extraSelectType = getIntent().getStringExtra("selectType");
        if (extraSelectType != null) {
            selectType = extraSelectType;
        }
        taskType = getIntent().getStringExtra("taskType");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("管理职任务报告");
        textViewList.add(tvName);
        textViewList.add(tvTitle1);
        textViewList.add(tvTitle2);
        textViewList.add(tvTitle6);
        // Nested scrolling is turned off below so this list scrolls together with the enclosing
        // NestedScrollView instead of on its own.
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewTo, RecyclerView.VERTICAL);
        // One loading dialog serves both requests; each success callback dismisses it, so the
        // first reply to arrive closes it.
        DialogUtil.showLoading(context, true);
        getCCMTeamTaskStudyDetails(time);
        // An empty keyword asks the server for the unfiltered people list.
        getCCMTlWeek("");

        // Keyboard "search" action; it runs the same filter as the search button.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    /**
                     *  按关键字筛选列表
                     */
                    if (selectType.equals("study")) {
                        List<ClassInfo.Info> interFile = new ArrayList<>();
                        // interFile is only an alias, so the flags below are written onto the
                        // items of teamTaskRatioInfo itself.
                        interFile = teamTaskRatioInfo;
                        if (!TextUtils.isEmpty(editText.getText().toString())) {
                            for (int i = 0; i < interFile.size(); i++) {
                                // Both strings are upper-cased before contains, so the query "lab"
                                // matches a team named "Alpha Lab" ("ALPHA LAB" contains "LAB"),
                                // while the query "xyz" hides it.
                                if (!TextUtils.isEmpty(interFile.get(i).teamName.toUpperCase()) && !TextUtils.isEmpty(editText.getText().toString().toUpperCase()) && interFile.get(i).teamName.toUpperCase().contains(editText.getText().toString().toUpperCase())) {
                                    interFile.get(i).isvib = true;
                                } else {
                                    interFile.get(i).isvib = false;
                                }
                            }
                        } else {
                            // An empty query makes every item visible again.
                            for (int i = 0; i < interFile.size(); i++) {
                                interFile.get(i).isvib = true;
                            }
                        }
                        teamDataReportAdapter.notifyDataSetChanged();
                    } else if (tllistData != null) {
                        if (!TextUtils.isEmpty(editText.getText().toString())) {
                            for (int i = 0; i < tllistData.size(); i++) {
                                if (!TextUtils.isEmpty(tllistData.get(i).nickname.toUpperCase()) && !TextUtils.isEmpty(editText.getText().toString().toUpperCase()) && tllistData.get(i).nickname.toUpperCase().contains(editText.getText().toString().toUpperCase())) {
                                    tllistData.get(i).isvib = true;
                                } else {
                                    tllistData.get(i).isvib = false;
                                }
                            }
                        } else {
                            for (int i = 0; i < tllistData.size(); i++) {
                                tllistData.get(i).isvib = true;
                            }
                        }
                        if (performanceTrackingAdapter != null) {
                            performanceTrackingAdapter.notifyDataSetChanged();
                        }
                    }

                }
                // Returning false leaves the action to the framework's default handling after
                // filtering.
                return false;
            }
        });
        // Only toggles the clear icon; typing does not filter until a search action or button
        // press.
        editText.addTextChangedListener(new TextWatcher() {   //添加TextWatcher

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    ivClose.setVisibility(View.VISIBLE);
                } else {
                    ivClose.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * A single handler for tab switching, search, clearing, going back and taking a screenshot.
     */
    @OnClick({R.id.tv_study, R.id.search_button, R.id.tv_data, R.id.title_back, R.id.rl_search_team, R.id.iv_close,
            R.id.iv_addImage
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_search_team:
                if (searchTeamIsVib) {
                    rlSearch.setVisibility(View.GONE);
                    searchTeamIsVib = false;
                } else {
                    rlSearch.setVisibility(View.VISIBLE);
                    searchTeamIsVib = true;
                }
                break;
            // Clearing the text fires afterTextChanged, which hides this icon; item flags keep
            // their last values until the next search.
            case R.id.iv_close:
                editText.setText("");
                break;
            // Both lists are already loaded, so switching tabs only changes text colours and which
            // container is visible, with no new request.
            case R.id.tv_study:
                selectType = "study";
                tvStudy.setTextColor(getResources().getColor(R.color.color3b97fb));
                tvData.setTextColor(getResources().getColor(R.color.color2a2a2a));
                llTo.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_data:
                selectType = "date";
                tvData.setTextColor(getResources().getColor(R.color.color3b97fb));
                tvStudy.setTextColor(getResources().getColor(R.color.color2a2a2a));
                llTo.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.GONE);
                break;
            case R.id.title_back:
                finish();
                break;
            // Same filter as the keyboard action, with the study adapter null-checked in case the
            // ratio request has not yet succeeded.
            case R.id.search_button:
                if (selectType.equals("study")) {
                    List<ClassInfo.Info> interFile = new ArrayList<>();
                    interFile = teamTaskRatioInfo;
                    if (!TextUtils.isEmpty(editText.getText().toString())) {
                        for (int i = 0; i < interFile.size(); i++) {
                            if (!TextUtils.isEmpty(interFile.get(i).teamName.toUpperCase()) && !TextUtils.isEmpty(editText.getText().toString().toUpperCase()) && interFile.get(i).teamName.toUpperCase().contains(editText.getText().toString().toUpperCase())) {
                                interFile.get(i).isvib = true;
                            } else {
                                interFile.get(i).isvib = false;
                            }
                        }
                    } else {
                        for (int i = 0; i < interFile.size(); i++) {
                            interFile.get(i).isvib = true;
                        }
                    }
                    if (teamDataReportAdapter != null) {
                        teamDataReportAdapter.notifyDataSetChanged();
                    }
                } else if (tllistData != null) {
                    if (!TextUtils.isEmpty(editText.getText().toString())) {
                        for (int i = 0; i < tllistData.size(); i++) {
                            if (!TextUtils.isEmpty(tllistData.get(i).nickname.toUpperCase()) && !TextUtils.isEmpty(editText.getText().toString().toUpperCase()) && tllistData.get(i).nickname.toUpperCase().contains(editText.getText().toString().toUpperCase())) {
                                tllistData.get(i).isvib = true;
                            } else {
                                tllistData.get(i).isvib = false;
                            }
                        }
                    } else {
                        for (int i = 0; i < tllistData.size(); i++) {
                            tllistData.get(i).isvib = true;
                        }
                    }
                    if (performanceTrackingAdapter != null) {
                        performanceTrackingAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.iv_addImage:
                screenshot();
                break;
        }
    }


    /**
     * Passes only time, title and userId, so type, selectType and taskType stay null in the
     * started activity and it opens on the study tab.
     */
    public static void startIntent(Context context, String time, String title, String userId) {
        Intent intent = new Intent(context, TeacherDataAndStudyReportActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("title", title);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /***
     * 团队任务完成率
     * @param dayTime
     */
    public void getCCMTeamTaskStudyDetails(String dayTime) {
        // Unlike getCCMTlWeek, this query always uses the stored account as userId, together with
        // the given day and the stored company type.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("dayTime", dayTime);
        params.put("orgCode", MyApplication.spUtil.get("companyType"));
        // The map is serialised with Gson and re-parsed into the JSONObject that the request
        // sends; a parse failure is only printed.
        String mJsonObject = new Gson().toJson(params);
        LogUtil.i("json==" + mJsonObject);
        try {
            myJsonObject = new JSONObject(mJsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/taskTrainCCM/queryTlDayFinishRatio", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aaTEAMKPIGROUPREPORT", "post请求成功" + response);
                DialogUtil.dismissLoading();
                TeamDataAndStudyListInfo teamDataAndStudyListInfo = new Gson().fromJson(response.toString(), TeamDataAndStudyListInfo.class);
                // Nothing is rebuilt when code is not "0", but the loading dialog has already been
                // dismissed above.
                if (teamDataAndStudyListInfo.code.equals("0")) {
                    if (teamDataAndStudyListInfo.response != null) {
                        teamTaskRatioInfo = teamDataAndStudyListInfo.response;
                        // A fresh adapter is created for each successful reply and given the new
                        // list.
                        teamDataReportAdapter = new TeamDataReportAdapter(context, "2", 5);
                        recyclerView.setAdapter(teamDataReportAdapter);
                        teamDataReportAdapter.setDatas(teamTaskRatioInfo);
                    } else {
                        // A reply with code "0" and no list still installs an adapter, but an
                        // empty one.
                        seeting(null, "2", 4);
                    }
                }
            }
        });
    }

    /**
     * Always creates a new adapter with the given arguments; a null or empty list is swapped for a
     * new empty list, so the adapter is never handed null.
     */
    private void seeting(List<ClassInfo.Info> list, String type, int typeInt) {
        if (list == null || list.size() <= 0) {
            List<ClassInfo.Info> list1 = new ArrayList<>();
            teamDataReportAdapter = new TeamDataReportAdapter(context, type, typeInt);
            recyclerView.setAdapter(teamDataReportAdapter);
            teamDataReportAdapter.setDatas(list1);
        } else {
            teamDataReportAdapter = new TeamDataReportAdapter(context, type, typeInt);
            recyclerView.setAdapter(teamDataReportAdapter);
            teamDataReportAdapter.setDatas(list);
        }
    }

    public void getCCMTlWeek(String name) {
        Map<String, Object> params = new HashMap<>();
        // The person passed in the intent takes priority; otherwise the logged-in account is
        // queried.
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        } else {
            params.put("userId", MyApplication.spUtil.get("account"));
        }
        params.put("keyword", name);
        params.put("orgCode", MyApplication.spUtil.get("companyType"));
        String mJsonObject = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(mJsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/replay/queryTlCustomerList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                DialogUtil.dismissLoading();
                Log.i("aa", "post请求成功" + response);
                // No code check is made here: whatever response field the reply carries, possibly
                // null, replaces tllistData.
                PerformanceTrackingListInfo PerformanceTrackingListInfo = new Gson().fromJson(response.toString(), PerformanceTrackingListInfo.class);
                tllistData = PerformanceTrackingListInfo.response;
                seetingTl();
            }
        });
    }

    private void seetingTl() {
        // With a null or empty list no adapter is set, so recyclerViewTo keeps whatever adapter it
        // had before.
        if (tllistData != null && tllistData.size() > 0) {
            performanceTrackingAdapter = new PerformanceTrackingUserAdapter(context, tllistData, "tl");
            recyclerViewTo.setAdapter(performanceTrackingAdapter);
            performanceTrackingAdapter.notifyDataSetChanged();
            performanceTrackingAdapter.setOnItemClickListener(this);
        }
    }

    /**
     * Taps on the people list arrive here; the body does nothing with them.
     */
    @Override
    public void onItemClick(int position) {
    }



    /**
     * 截屏
     */
    private void screenshot() {
        // From Android Q on, MediaStore inserts need no storage permission; earlier versions must
        // hold WRITE_EXTERNAL_STORAGE, otherwise it is requested and onRequestPermissionsResult
        // calls this method again.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WEITER_FILE);
            return;
        }
        scrollView.setDrawingCacheEnabled(true);
        scrollView.buildDrawingCache();
        // The bitmap drawn from the scroll view is copied with createBitmap before saving.
        Bitmap bitmap = Bitmap.createBitmap(getScrollViewBitmap(scrollView));
        if (bitmap != null) {
            try {
                // 保存图片
                String savedUrl = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "date", "description");
                // insertImage returns the new image's URI as a string, or null when the insert
                // fails, which selects the failure toast; exceptions are only logged.
                if (savedUrl != null) {
                    ToastUtil.showCompletedToast(context, "截图成功,已经保存到相册，可以去分享啦~");
                } else {
                    Toast.makeText(context, "截图保存失败", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                LogUtil.i("e===" + e.getMessage());
            }
        }
    }


    /**
     * 提示用户开启存储权限
     */
    private void showDialogTipUserRequestWeiterPermission() {
        // A non-cancelable prompt: the positive button asks for the storage permission again under
        // request code 12, and the negative button closes the activity.
        new AlertDialog.Builder(this)
                .setTitle("存储不可用")
                .setMessage("需要读取存储权限才能选择照片")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(TeacherDataAndStudyReportActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WEITER_FILE);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TeacherDataAndStudyReportActivity.this.finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Request code shared by the permission request and the switch in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_WEITER_FILE = 12;

    /**
     * 获取权限后的方法回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WEITER_FILE:
                // The current permission state is checked instead of grantResults, so an empty
                // result (the request was interrupted) also ends in the toast.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "请开启存储权限",
                            Toast.LENGTH_SHORT).show();
                } else {
                    screenshot();
                }
                break;
        }
    }


    /**
     * Captures the full scrollable content, not just the visible part: the height is the sum of
     * the children's heights and the width is the scroll view's own width.
     */
    public Bitmap getScrollViewBitmap(NestedScrollView scrollView) {
        int h = 0;
        Bitmap bitmap = null;
        // 获取ScrollView实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            // For example, a 1080-pixel-wide view whose child is 3500 pixels tall gives a 1080 by
            // 3500 ARGB_8888 bitmap, 4 bytes per pixel, or 15,120,000 bytes.
            h += scrollView.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // A white background is set before drawing so areas without their own background come out
        // white in the image; the scroll view keeps this background afterwards.
        scrollView.setBackgroundColor(getResources().getColor(R.color.white));
        scrollView.draw(canvas);
        return bitmap;
    }
}
