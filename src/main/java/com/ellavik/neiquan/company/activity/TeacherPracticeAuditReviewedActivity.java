/*
 * Shows a practice report for one user topic, using the type, id, title and userId extras from the
 * launching intent. On create it posts a report lookup, and the audit status in the reply decides
 * the pager: a single records fragment, or a records tab plus a words-analysis tab. The title-bar
 * right icon either opens the share screen directly (type "101") or shows a dimmed popup whose
 * share, submit and delete rows route back through the same onClick. Submit and delete post the
 * topic id with the stored account, and a successful delete closes the screen and broadcasts
 * "ref_topic_practice".
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.easeui.domain.DesInfo;
import com.hyphenate.easeui.domain.EaseUser;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.FragmentAdapter;
import com.ellavik.neiquan.company.chatim.ui.NewForwardMessageActivity;
import com.ellavik.neiquan.company.fragment.ReportRecordsFrigment;
import com.ellavik.neiquan.company.fragment.WordsAnalyzedFrigment;
import com.ellavik.neiquan.company.info.PracticeTemplateInfo;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.LogUtil;
import com.ellavik.neiquan.company.util.ToastUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.AlertDialog;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so the popup rows, which are inflated at click time rather than
 * bound by annotation, can share the annotated onClick with the title-bar views.
 */
public class TeacherPracticeAuditReviewedActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_iv)
    ImageView TitleRightIv;

    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;


    /**
     * Kept as a field so the anonymous listeners and request callbacks below can reach the
     * activity, where a bare this would mean the listener.
     */
    private Context context=this;
    /**
     * Re-assigned from a freshly inflated popup layout on every tap of the title icon that is not
     * a forward.
     */
    private TextView tvShare,tvSubmit,tvDelete;
    private View viewSubmit;
    /**
     * Holds the most recently shown popup; the share, submit and delete branches dismiss it first,
     * and those rows only exist inside it.
     */
    private PopupWindow window;

    /**
     * Compared against "101" and "102" in onClick and init methods, and copied into the shared
     * DesInfo as its data type.
     */
    private String type;  //  101转发
    private String id;
    private String strTitle;
    /**
     * When non-empty, the report lookup is made for this user instead of the stored account, and
     * the title icon shows the share image.
     */
    private String userId;


    private PopupWindow sharePop;
    private ReportRecordsFrigment speechPracticeReportFrigment;  //    练习记录
    private WordsAnalyzedFrigment speechPracticeReportFrigment2;  //    话术分析

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate( savedInstanceState );


        // The layout and bindings must exist and the extras must be read before initView, because
        // initView starts the report request that reads id and userId.
        setContentView(R.layout.me_act_teacher_practiceaudit );
        ButterKnife.bind( this );
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        strTitle = getIntent().getStringExtra("title");
        userId = getIntent().getStringExtra("userId");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // The page title is set here; the pager itself is only built later, in the report request
        // callback.
        title.setText("练习报告");
        initViewParge();
    }

    /**
     * Single dispatcher: the binding class routes title_back and title_iv here, while tv_delete,
     * tv_submit and tv_share reach it through setOnClickListener(this) in the popup branch.
     */
    @Override
    @OnClick({R.id.title_back, R.id.title_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_delete:
                window.dismiss();
                // Deletion needs confirmation: only the positive button calls postDelete, and the
                // negative listener does nothing.
                new AlertDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage("确定要删除练习记录吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                postDelete();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create().show();


                break;
            case R.id.title_back:
                this.finish();
                break;
            case R.id.tv_submit:
                window.dismiss();
                postHead();
                break;
            case R.id.title_iv:
                // Forward case: builds an EaseUser with id "1" whose DesInfo carries the topic id,
                // the type, an empty name, account type "101" and a title of the stored nickname
                // plus "分享的" plus the intent title, then serialises it with Gson.
                if (type.equals("101")){//转发消息
                    Intent intent = new Intent(context, NewForwardMessageActivity.class);
                    DesInfo desInfo=new DesInfo();
                    EaseUser easeUser=new EaseUser("1");
                    desInfo.setDataId(id);
                    desInfo.setDataType(type);
                    desInfo.setName("");
                    easeUser.setDetails(desInfo);
                    desInfo.setAccountType("101");
                    if (type.equals("1")) {
                        desInfo.setTitle(MyApplication.spUtil.get("nickname")+"分享的"+strTitle);
                    }else {
                        desInfo.setTitle(MyApplication.spUtil.get("nickname")+"分享的"+strTitle);
                    }
                    String s = new Gson().toJson(easeUser, EaseUser.class);
                    intent.putExtra("forward_msg_id", s);
                    // The serialised JSON string is what ShareActivity receives; the local intent
                    // only gets it as an extra.
                    ShareActivity.startIntent(context,s);


                }else {  //  非转发消息
                    // Non-forward case: inflates the popup, keeps its rows in fields and points
                    // each row at this onClick.
                    View contentView2 = LayoutInflater.from(context).inflate(R.layout.popup_share, null);
                    tvShare = (TextView) contentView2.findViewById(R.id.tv_share);
                    tvSubmit = (TextView) contentView2.findViewById(R.id.tv_submit);
                    tvDelete = (TextView) contentView2.findViewById(R.id.tv_delete);
                    viewSubmit=contentView2.findViewById(R.id.view_submit);
                    tvShare.setOnClickListener(this);
                    tvSubmit.setOnClickListener(this);
                    tvDelete.setOnClickListener(this);
                    // The final true makes the popup focusable, so it takes touches ahead of the
                    // activity underneath.
                    window = new PopupWindow(contentView2, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

                    // A background drawable is set so that touches outside the popup can dismiss
                    // it.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    window.setOutsideTouchable(true);
                    window.setTouchable(true);
                    // Undoes the dimming applied just after showing (alpha 0.3 plus
                    // FLAG_DIM_BEHIND), however the popup is dismissed.
                    window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            WindowManager.LayoutParams params = getWindow().getAttributes();
                            params.alpha = 1f;
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            getWindow().setAttributes(params);
                        }
                    });
                    // Anchored directly below the title-bar icon with no offset.
                    window.showAsDropDown(TitleRightIv, 0, 0);

                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.alpha = 0.3f;
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(params);

                    // The submit row and its divider end up hidden whatever the type.
                    if (type.equals("102")) {
                        tvSubmit.setVisibility(View.GONE);
                        viewSubmit.setVisibility(View.GONE);
                    } else {
                        tvSubmit.setVisibility(View.GONE);
                        viewSubmit.setVisibility(View.GONE);
                    }
                    // The delete row is hidden when the stored identity is "CCM" or "isSuperCCM";
                    // an empty identity leaves it visible.
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                        if (MyApplication.spUtil.get("identity").equals("CCM")||MyApplication.spUtil.get("identity").equals("isSuperCCM")||MyApplication.spUtil.get("identity").equals("isSuperCCM")) {  //CCM
                            tvDelete.setVisibility(View.GONE);
                        }
                    }

                }
                break;
            // Sharing from the popup builds and passes the same EaseUser JSON as the forward case
            // above.
            case R.id.tv_share:
                window.dismiss();
                Intent shareIntent = new Intent(context, NewForwardMessageActivity.class);
                DesInfo shareDesInfo=new DesInfo();
                EaseUser shareEaseUser=new EaseUser("1");
                shareDesInfo.setDataId(id);
                shareDesInfo.setDataType(type);
                shareDesInfo.setName("");
                shareEaseUser.setDetails(shareDesInfo);
                shareDesInfo.setAccountType("101");
                if (type.equals("1")) {
                    shareDesInfo.setTitle(MyApplication.spUtil.get("nickname")+"分享的"+strTitle);
                }else {
                    shareDesInfo.setTitle(MyApplication.spUtil.get("nickname")+"分享的"+strTitle);
                }
                String shareJson = new Gson().toJson(shareEaseUser, EaseUser.class);
                shareIntent.putExtra("forward_msg_id", shareJson);
                ShareActivity.startIntent(context,shareJson);
                break;
        }
    }

    /**
     * Only starts the report request; init1 or init2 runs from its success callback once the audit
     * status is known.
     */
    private void initViewParge() {
        //请求练习报告
        postReportRecord();

    }

    /**
     * Single-page layout: only the records fragment, with id and userId but no type argument, and
     * the tab strip hidden.
     */
    private void init1() {
        // The share icon appears for forwards or when a userId was given; otherwise the
        // multi-select icon is used.
        if (type.equals("101")) {       //  消息转发中练习报告的显示 只需要显示练习记录
            TitleRightIv.setImageDrawable(getResources().getDrawable(R.mipmap.nav_icon_share));
        } else {
            if (!TextUtils.isEmpty(userId)) {
                TitleRightIv.setImageDrawable(getResources().getDrawable(R.mipmap.nav_icon_share));
            }else {
                TitleRightIv.setImageDrawable(getResources().getDrawable(R.mipmap.nav_duoxuan));
            }
        }

        TitleRightIv.setVisibility(View.VISIBLE);
        mTabLayout.setVisibility(View.GONE);//隐藏
        //设置缓存页数
        mViewpager.setOffscreenPageLimit(1);
        mViewpager.setCurrentItem(0);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        speechPracticeReportFrigment = new ReportRecordsFrigment();
        Bundle speechPracticeReportFrigmentBundle=new Bundle();
        speechPracticeReportFrigmentBundle.putString("id",id);
        speechPracticeReportFrigmentBundle.putString("userId",userId);
        speechPracticeReportFrigment.setArguments(speechPracticeReportFrigmentBundle);

        //添加tab
        adapter.addFragment(speechPracticeReportFrigment, "练习记录");

        mViewpager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewpager);
    }

    /**
     * The parameter shadows the field: the icon choice uses this.type from the intent, while the
     * parameter ("1" or "2") goes into both fragments' arguments.
     */
    private void init2(String type) {
        if (this.type.equals("101")) {
            TitleRightIv.setImageDrawable(getResources().getDrawable(R.mipmap.nav_icon_share));
        } else {
            if (!TextUtils.isEmpty(userId)) {
                TitleRightIv.setImageDrawable(getResources().getDrawable(R.mipmap.nav_icon_share));
            }else {
                TitleRightIv.setImageDrawable(getResources().getDrawable(R.mipmap.nav_duoxuan));
            }
        }
        // Unlike init1, the tab strip is left visible, so both tabs can be switched.
        TitleRightIv.setVisibility(View.VISIBLE);
        //设置缓存页数
        mViewpager.setOffscreenPageLimit(1);
        mViewpager.setCurrentItem(0);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        speechPracticeReportFrigment = new ReportRecordsFrigment();
        speechPracticeReportFrigment2 = new WordsAnalyzedFrigment();
        Bundle speechPracticeReportFrigmentBundle=new Bundle();
        speechPracticeReportFrigmentBundle.putString("id",id);
        speechPracticeReportFrigmentBundle.putString("type",type);
        speechPracticeReportFrigmentBundle.putString("userId",userId);
        speechPracticeReportFrigment.setArguments(speechPracticeReportFrigmentBundle);
        Bundle speechPracticeReportFrigment2Bundle=new Bundle();
        speechPracticeReportFrigment2Bundle.putString("id",id);
        speechPracticeReportFrigment2Bundle.putString("type",type);
        speechPracticeReportFrigment2Bundle.putString("userId",userId);
        speechPracticeReportFrigment2.setArguments(speechPracticeReportFrigment2Bundle);

        //添加tab
        adapter.addFragment(speechPracticeReportFrigment, "练习记录");
        adapter.addFragment(speechPracticeReportFrigment2, "话术分析");
        mViewpager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewpager);
    }


    /**
     * Packs the four strings under the keys onCreate reads; context is cast to Activity, so
     * passing any other Context throws ClassCastException.
     */
    public static void startIntent(Context context, String type, String id, String title, String userId) {
        Intent intent = new Intent(context, TeacherPracticeAuditReviewedActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("userId", userId);
        ((Activity) context).startActivity(intent);

    }

    /**
     * Posts the stored account and topic id to the update-status endpoint; the loading dialog is
     * only dismissed inside the success callback, and the toast needs a reply code of "0".
     */
    public void postHead() {

        DialogUtil.showLoading(context, false);
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("userTopicId", id);
        // The map goes to a JSON string and then into the myJsonObject field, which the request
        // reads on the next line.
        String s = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/aiUserTopic/updateAudioStatus.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                LogUtil.i("post请求成功" + result);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                PracticeTemplateInfo info = gson.fromJson(result, PracticeTemplateInfo.class);
                if (info.code.equals("0")) {
                    ToastUtil.showCompletedToast(context, "提交成功");
                }

            }
        });


    }
    /**
     * Same request shape as postHead but to the delete endpoint; on code "0" it toasts, finishes,
     * and broadcasts "ref_topic_practice" for receivers to refresh.
     */
    public void postDelete() {

        DialogUtil.showLoading(context, false);
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("userTopicId", id);
        String s = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/aiUserTopic/deleteAudioStatus.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                LogUtil.i("post请求成功" + result);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                PracticeTemplateInfo info = gson.fromJson(result, PracticeTemplateInfo.class);
                if (info.code.equals("0")) {
                    ToastUtil.showCompletedToast(context, "删除成功");
                    TeacherPracticeAuditReviewedActivity.this.finish();
                    //删除成功发送广播
                    Intent intent=new Intent();
                    intent.setAction("ref_topic_practice");
                    sendBroadcast(intent);
                }

            }
        });


    }
    /**
     * Fetches the topic report for the intent userId when one is given, otherwise for the stored
     * account.
     */
    public void postReportRecord() {

        DialogUtil.showLoading(context, false);
        Map<String, Object> params = new HashMap<>();

        params.put("userTopicId", id);
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }else {
            params.put("userId", MyApplication.spUtil.get("account"));
        }
        String s = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.example/telephone-operator/aiUserTopic/sceneToppicContentInfo.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {

                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                TeamInfo info = gson.fromJson(result.toString(), TeamInfo.class);
                if (info.code.equals("0")) {

                        // Audit status picks the layout: "11" resets the title and calls
                        // init2("2"); "3" calls init2("1"); any other value, or an empty one,
                        // calls init1. For example, "3" gives two tabs whose fragments receive
                        // type "1".
                        if (!TextUtils.isEmpty(info.response.userTopicInfo.auditStatus)) {    //  有无audiostatus
                            if (info.response.userTopicInfo.auditStatus.equals("11")) {
                                title.setText("练习报告");
                                init2("2");
                            } else if (info.response.userTopicInfo.auditStatus.equals("3")) {
                                init2("1");
                            } else {
                                init1();
                            }
                        } else {  //  没有audiostatus
                            init1();
                        }

                }

            }
        });


    }

}
