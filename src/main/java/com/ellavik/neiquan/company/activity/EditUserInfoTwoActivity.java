/*
 * Second page of a two-step profile editor: it reads a UserFindInfo.Respon and a type string from
 * the launching intent and builds tag lists for position, rank and professional title from fixed
 * string arrays. It pre-checks the entries that match the stored profile, and lets the user pick a
 * work-year range from a picker. Choices are held in the IntentInfo isCheck flags plus
 * strPosition, rank and strTitle, and postHead merges them with fields carried over from the
 * incoming profile into one JSON body. A popup lists the same titleInfos objects as the title
 * state, and the window dimmed when it opens is restored on every dismissal. Submitting or
 * skipping removes the first-page activity and closes this one.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.LvMajorAdapter;
import com.ellavik.neiquan.company.adapter.TagRankAdapter;
import com.ellavik.neiquan.company.customview.FlowTagLayout;
import com.ellavik.neiquan.company.customview.OnTagClickListener;
import com.ellavik.neiquan.company.info.IntentInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.info.UserFindInfo;
import com.ellavik.neiquan.company.util.AlertPickerNewSingle;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements LvMajorAdapter.OnItemClickListener so that taps in the title popup arrive at
 * onItemClick1; View.OnClickListener is the single handler the binding class routes all six
 * clickable ids to.
 */
public class EditUserInfoTwoActivity extends BaseActivity implements View.OnClickListener, LvMajorAdapter.OnItemClickListener {
    /**
     * Held as a field so the anonymous listeners and adapters below can use the activity as their
     * Context.
     */
    private Context context = this;
    private RecyclerView recyclerView;
    private TagRankAdapter tagRankAdapter;
    private TagRankAdapter jobRankAdapter;
    /**
     * Title of the last tapped position tag; it is assigned only inside the position tag click
     * listener, so it stays null until the user taps one.
     */
    private String strPosition;
    /**
     * Set either from the stored professionalTitle when it matches a titleList entry, or from a
     * popup pick in onItemClick1; postHead sends it as professionalTitle.
     */
    private String strTitle;
    private View shareView;
    private TextView tvQuen;
    private TextView tvOk;
    private LvMajorAdapter lvAdapter;
    private PopupWindow popupWindow;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_pagesize)
    TextView tvPageSize;
    @BindView(R.id.recycle_zhiwu)
    FlowTagLayout flowZhiWu;
    @BindView(R.id.recycle_zhiji)
    FlowTagLayout flowRank;
    @BindView(R.id.tv_jobtitle)
    TextView tvJobTitle;
    @BindView(R.id.tv_jobtime)
    TextView tvJobTime;
    @BindView(R.id.et_certificate)
    EditText etCertificate;
    @BindView(R.id.et_major)
    EditText etMajor;
    /**
     * Filled from exactly one of banList, insureList or majorList according to
     * intentInfo.userType; it stays empty for any other user type.
     */
    private List<IntentInfo> jogInfos = new ArrayList<>();
    private List<IntentInfo> rankInfos = new ArrayList<>();
    private List<IntentInfo> titleInfos = new ArrayList<>();
    /**
     * Entries are matched against the stored position with exact equals, so a stored value is
     * pre-checked only if it matches character for character, including the trailing space some
     * entries carry.
     */
    private String[] banList = new String[]{"理财经理", "网点负责人(银行网点行长) ", "支行负责人(银行支行行长) ",
            "分行负责人(银行分行行长)", "柜员", "对公客户经理", "大堂经理", "个贷客户经理"};
    private String[] insureList = new String[]{"客户经理（保险公司客户经理）", "营销主管（保险公司销售总监）", "总监（保险公司渠道总）"};
    private String[] majorList = new String[]{"律师", "培训师", "风险合规岗", "内训师"};
    private String[] rankList = new String[]{"一般理财", "贵宾理财", "私银理财"};
    private String[] titleList = new String[]{"基金从业", "AFP金融理财师", "CFP国际金融理财师", "经济师中级", "经济师高级", "CPA", "CFA", "FRR金融风险与管理"};
    /**
     * Offered by the work-year picker; the chosen string goes into tvJobTime, whose text postHead
     * sends under two keys.
     */
    private String[] jobTimeList = new String[]{"1年以下", "1-3年", "3-5年", "5-8年", "8-10年", "10年以上"};
    /**
     * Replaced in onCreate by the "info" extra; this default instance exists only until then.
     */
    private UserFindInfo.Respon intentInfo = new UserFindInfo.Respon();
    private String type;
    private String rank;
    private List<TeamInfo.TeamTarget> teamTargetList = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> newlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_edit_user_info_two);
        ButterKnife.bind(this);
        // Must run before initView, which reads userType, position, rank and the other profile
        // fields from this object.
        intentInfo = (UserFindInfo.Respon) getIntent().getSerializableExtra("info");
        type = getIntent().getStringExtra("type");
        initView();
        // Runs after initView because the popup adapter is given titleInfos, which initView fills.
        initShareView();
    }

    @Override
    protected void initView() {
        super.initView();
        // Shows "2/2" with the first character enlarged 1.5 times and colored, marking this as
        // page two of two.
        SpannableString str = new SpannableString("2/2");
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
        str.setSpan(sizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan pinkSpan = new ForegroundColorSpan(getResources().getColor(R.color.color3b97fb));
        str.setSpan(pinkSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPageSize.setText(str);
        // When userType is null, every list stays empty, nothing is pre-checked or pre-filled, and
        // flowZhiWu gets no adapter or listener; only the empty rank adapter is set below.
        if (intentInfo.userType != null) {
            if (intentInfo.userType.equals("银行")) {
                for (int i = 0; i < banList.length; i++) {
                    IntentInfo info = new IntentInfo();
                    info.title = banList[i];
                    jogInfos.add(info);
                }
            } else if (intentInfo.userType.equals("保险公司")) {
                for (int i = 0; i < insureList.length; i++) {
                    IntentInfo info = new IntentInfo();
                    info.title = insureList[i];
                    jogInfos.add(info);
                }
            } else if (intentInfo.userType.equals("专业服务")) {
                for (int i = 0; i < majorList.length; i++) {
                    IntentInfo info = new IntentInfo();
                    info.title = majorList[i];
                    jogInfos.add(info);
                }
            }

            // Rank and title lists are built for every non-null user type, unlike the position
            // list.
            for (int i = 0; i < rankList.length; i++) {
                IntentInfo info = new IntentInfo();
                info.title = rankList[i];
                rankInfos.add(info);
            }

            for (int i = 0; i < titleList.length; i++) {
                IntentInfo info = new IntentInfo();
                info.title = titleList[i];
                titleInfos.add(info);
            }
            if (intentInfo != null) {
                // Pre-checks by exact title match; for example a stored position equal to the
                // second insureList entry checks index 1, and a value matching nothing leaves all
                // entries unchecked.
                if (!TextUtils.isEmpty(intentInfo.position)) {
                    for (int i = 0; i < jogInfos.size(); i++) {
                        if (jogInfos.get(i).title.equals(intentInfo.position)) {
                            jogInfos.get(i).isCheck = true;
                        }
                    }
                }

                if (!TextUtils.isEmpty(intentInfo.rank)) {
                    for (int i = 0; i < rankInfos.size(); i++) {
                        if (rankInfos.get(i).title.equals(intentInfo.rank)) {
                            rankInfos.get(i).isCheck = true;
                        }
                    }
                }

                // Only a matching title also fills tvJobTitle and strTitle, so a stored title
                // outside titleList is neither shown nor resent unless the user picks again.
                if (!TextUtils.isEmpty(intentInfo.professionalTitle)) {
                    for (int i = 0; i < titleInfos.size(); i++) {
                        if (titleInfos.get(i).title.equals(intentInfo.professionalTitle)) {
                            titleInfos.get(i).isCheck = true;
                            tvJobTitle.setText(intentInfo.professionalTitle);
                            strTitle = intentInfo.professionalTitle;
                        }
                    }
                }

                // These three values are copied into the views as they are, with no matching
                // against jobTimeList.
                tvJobTime.setText(intentInfo.companyYearsInPosition);
                etMajor.setText(intentInfo.major);
                etCertificate.setText(intentInfo.certificates);
            }

            // The adapter is attached before onlyAddAll, so the pre-checked jogInfos are what the
            // layout draws first.
            jobRankAdapter = new TagRankAdapter(context, "");
            flowZhiWu.setAdapter(jobRankAdapter);
            jobRankAdapter.onlyAddAll(jogInfos);
            flowZhiWu.setOnTagClickListener(new OnTagClickListener() {
                @Override
                public void onItemClick(FlowTagLayout parent, View view, int position) {
                    // Single selection: every flag is cleared before the tapped one is set, so
                    // tapping index 2 after index 0 leaves only index 2 checked.
                    for (int i = 0; i < jogInfos.size(); i++) {
                        jogInfos.get(i).isCheck = false;
                    }
                    jogInfos.get(position).isCheck = true;
                    strPosition = jogInfos.get(position).title;
                    jobRankAdapter.notifyDataSetChanged();
                }
            });
        }


        // Built even when userType is null, in which case rankInfos is empty and no rank tag can
        // be tapped.
        tagRankAdapter = new TagRankAdapter(context, "");
        flowRank.setAdapter(tagRankAdapter);
        tagRankAdapter.onlyAddAll(rankInfos);
        flowRank.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // Same single-selection pattern as the position tags; rank is only assigned by a
                // tap, not from the stored rank.
                for (int i = 0; i < rankInfos.size(); i++) {
                    rankInfos.get(i).isCheck = false;
                }
                rankInfos.get(position).isCheck = true;
                rank = rankInfos.get(position).title;
                tagRankAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * The popup is created once in onCreate and then toggled by the rl_selecttime click; it is
     * never rebuilt.
     */
    private void initShareView() {
        shareView = LayoutInflater.from(context).inflate(R.layout.me_pop_major, null);
        recyclerView = (RecyclerView) shareView.findViewById(R.id.pop_recycleview);
        tvQuen = (TextView) shareView.findViewById(R.id.quxiao);
        tvOk = (TextView) shareView.findViewById(R.id.tv_ok);
        // Spans the full width and wraps its content height.
        popupWindow = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        // Outside touches and focus let a tap outside the popup or the back key close it, which
        // triggers the dismiss listener below.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        //pop退出监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Routing every close through dismiss guarantees the window alpha returns to 1.0
                // however the popup was closed.
                dismiss(context, popupWindow);
            }
        });

        // Any touch that reaches the popup root closes it; returning false leaves the event
        // unconsumed.
        shareView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss(context, popupWindow);
                return false;
            }
        });
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerView, OrientationHelper.VERTICAL);
        tvQuen.setOnClickListener(this);
        tvOk.setOnClickListener(this);

        // The adapter is given titleInfos itself, so isCheck changes made in onItemClick1 appear
        // after notifyDataSetChanged.
        lvAdapter = new LvMajorAdapter(context);
        lvAdapter.setDatas(titleInfos);
        recyclerView.setAdapter(lvAdapter);
        lvAdapter.setOnItemClickListener(this);
    }


    // 消失
    public void dismiss(Context context, PopupWindow popupWindow) {
        // Closing the popup and restoring full alpha always happen together, undoing the 0.7
        // dimming applied when it was shown.
        if (popupWindow != null) {
            popupWindow.dismiss();
            backgroundAlpha(1.0f);
        }
    }

    /**
     * view设置背景alpha
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.7 while the popup is open, 1.0 after
        // it closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onItemClick1(int position) {
        // Single selection over titleInfos; the chosen title updates the label, strTitle and the
        // popup list, then the popup closes.
        for (int i = 0; i < titleInfos.size(); i++) {
            titleInfos.get(i).isCheck = false;
        }
        tvJobTitle.setText(titleInfos.get(position).title);
        titleInfos.get(position).isCheck = true;
        strTitle = titleInfos.get(position).title;
        lvAdapter.notifyDataSetChanged();
        dismiss(context, popupWindow);
    }

    @Override
    @OnClick({R.id.title_back, R.id.rl_selecttime, R.id.btn_back, R.id.btn_subment, R.id.rl_selectjobtime, R.id.title_complete})
    public void onClick(View view) {
        // All six ids bound in the ViewBinding class arrive here; title_back closes with no result
        // code set.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_back:
                Intent intent = new Intent();
                intent.putExtra("info", intentInfo);
                // Result code 4 is also what postHead sets on success, so the caller receives the
                // same code either way.
                setResult(4, intent);
                finish();
                break;
            case R.id.rl_selecttime:
                // Toggles the popup: a second tap closes it, otherwise it drops down below the
                // title view and dims the window.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    //显示窗口
                    popupWindow.showAsDropDown(title);
                    backgroundAlpha(0.7f);
                }
                break;
            case R.id.rl_selectjobtime:
                // The picker takes a List, so the array is copied into one in order.
                ArrayList<String> strings = new ArrayList<>();
                String[] list = jobTimeList;
                for (int i = 0; i < list.length; i++) {
                    strings.add(list[i]);
                }

                new AlertPickerNewSingle.Builder(this)
                        .setData(strings)
                        .setCancelable(true)
                        .setTitle("工作年限")
                        .setOnItemSelectListener(new AlertPickerNewSingle.OnItemSelectListener() {
                            @Override
                            public void endSelect(AlertPickerNewSingle buider, boolean b, int position, String str) {
                                // Only the label changes; postHead reads the chosen range back
                                // from tvJobTime's text.
                                tvJobTime.setText(str);
                            }
                        }).show();


                break;
            case R.id.btn_subment:
                postHead();
                break;
            case R.id.quxiao:
            case R.id.tv_ok:
                dismiss(context, popupWindow);
                break;
            case R.id.title_complete:
                // Skip confirmation: confirming removes the first-page activity, opens
                // MainActivity only when type is "login", stores "no" under userinfo and closes;
                // cancel does nothing.
                new AlertDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage("完善信息填写能帮助您获得更多定制的方案内容推荐，您是否确认跳过？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                MyApplication.delete("EditUserInfoOneActivity");
                                if (!TextUtils.isEmpty(type) && type.equals("login")) {
                                    MainActivity.startIntent(context);
                                }
                                MyApplication.spUtil.put("userinfo", "no");
                                finish();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        })
                        .create().show();
                break;

        }
    }

    /**
     * Builds the request body from three sources: sex, userType, location and age copied from the
     * incoming profile; position, rank and title from the tag selections; and certificates, major
     * and work years read from the views at submit time.
     */
    public void postHead() {
        MyApplication.getQueue();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("sex", intentInfo.sex);
        map.put("userType", intentInfo.userType);
        map.put("position", strPosition);
        map.put("rank", rank);
        map.put("location", intentInfo.location);
        map.put("certificates", etCertificate.getText().toString());
        map.put("age", intentInfo.age);
        map.put("professionalTitle", strTitle);
        map.put("major", etMajor.getText().toString());
        map.put("companyYearsInPosition", tvJobTime.getText().toString());
        // The same picker text is sent as both companyYearsInPosition and workYears.
        map.put("workYears", tvJobTime.getText().toString());

        Gson gson = new Gson();
        // The map goes through Gson to a JSON string and then into JSONObject, the form
        // VolleyUtil.postJsonLis accepts.
        String json = gson.toJson(map);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "http://service.example:9001/jt/team_login/addOrUpdateUserInfo";
        // Only a success callback is supplied; on success it stores the profile flag, sets result
        // 4, stores "2" under userTaskType for any non-empty user type other than the one that
        // selects banList, removes the first page and closes.
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                MyApplication.spUtil.put("userinfo", "ture");
                setResult(4);
                if (!TextUtils.isEmpty(intentInfo.userType) && !intentInfo.userType.equals("银行")) {
                    MyApplication.spUtil.put("userTaskType", "2");

                }

                MyApplication.delete("EditUserInfoOneActivity");
                finish();
            }
        });

    }

    /**
     * Casts context to Activity, so the caller must pass an Activity; any other Context throws
     * ClassCastException.
     */
    public static void startIntent(Context context, UserFindInfo.Respon info, String type) {
        Intent intent = new Intent(context, EditUserInfoTwoActivity.class);
        intent.putExtra("info", info);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

}
