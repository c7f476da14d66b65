/*
 * Shows the details of one package ("meal") loaded from the server as four tabs. onCreate binds
 * the views, registers the activity with MyApplication and reads the extras. initView then reads
 * type and id and calls postHead. postHead posts mealId, userId and type as JSON. On a reply with
 * code "0" and a non-null mealInfo, it stores status and content, sets the name, takes the class,
 * music and topic lists from menuMap, and builds the tabs in initViewParge. The tracer row opens
 * NewTrainingActivity and is hidden unless isTrack is "0". A result code of 4 for request 1
 * triggers a reload.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.FragmentAdapter;
import com.ellavik.neiquan.company.adapter.MealDetailsTwoAdapter;
import com.ellavik.neiquan.company.fragment.MealDetailsFrigment;
import com.ellavik.neiquan.company.info.BuyMealInfo;
import com.ellavik.neiquan.company.info.PayMealInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.tablayout.SlidingTabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  套餐的详情
 */
public class MealDetailsActivity extends BaseActivity implements View.OnClickListener{
    private Context context = this;

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.mealdetails_iv)
    ImageView mImageView;
    @BindView(R.id.mealdetails_title)
    TextView tvTitle;
    @BindView(R.id.mrelativelayout4)
    LinearLayout rlTracer;
    private MealDetailsFrigment mealDetailsFrigment,mealDetailsFrigmentClass,mealDetailsFrigmentLuyin,mealDetailsFrigmentType;
    private MealDetailsTwoAdapter mealDetailsAdapter;


    private String strTitle;
    private String type = "";
    private String id = "";
    /**
     * Filled from the server reply and passed as the "content" argument of the first tab.
     */
    private String content;
    /**
     * Start empty and are replaced by the lists from the reply before initViewParge reads them.
     */
    private List<BuyMealInfo> saleListInfoList = new ArrayList<>();
    private List<BuyMealInfo> saleListInfoListMucis = new ArrayList<>();
    private List<BuyMealInfo> saleListInfoListTopic = new ArrayList<>();
    private String status = "";
    private boolean isSetMeal;

    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;

    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mealdetails);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        // The "title" extra is kept here, but the heading shown comes from the server reply in
        // postHead.
        strTitle = getIntent().getStringExtra("title");
        initView();
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        id = intent.getStringExtra("id");
        // The title bar stays blank; the package name from the reply is shown in tvTitle instead.
        title.setText("");
        postHead();
    }

    @Override
    @OnClick({R.id.title_back,R.id.mrelativelayout4})
    public void onClick(View view) {
         switch (view.getId()) {
            case R.id.title_back:
                   finish();
                 break;


            case R.id.mrelativelayout4:
                // Passes the package id and the name currently shown, so before the reply arrives
                // the name is whatever text tvTitle started with.
                NewTrainingActivity.startIntent(context, id, tvTitle.getText().toString());
                break;

        }
    }


    /**
     * Called from initView and again from onActivityResult, so each reload rebuilds the tabs with
     * fresh data.
     */
    public void postHead() {
        DialogUtil.showLoading(context, false);
         Map<String, Object> map = new HashMap<String, Object>();
         map.put("mealId", id);
         // The user id is the value saved under "account" in MyApplication.spUtil.
         map.put("userId", MyApplication.spUtil.get("account"));
         map.put("type", type);
         // The map goes through Gson into a string and then into a JSONObject because the Volley
         // helper takes a JSONObject body.
         String strEntity = new Gson().toJson(map);
         try {
             myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://203.0.113.10:8085/telephone-operator/meal/mealInfo.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                // The dialog is dismissed on every successful reply, including ones whose code is
                // not "0". In those cases the screen is left as it was.
                DialogUtil.dismissLoading();
                try {
                    PayMealInfo homeInfo = new Gson().fromJson(json.toString(), PayMealInfo.class);
                    if (homeInfo.code.equals("0")) {
                        if (homeInfo.response.mealInfo != null) {
                            status = homeInfo.response.mealInfo.status;
                            content = homeInfo.response.mealInfo.content;
                            // Any isTrack value other than "0" hides the tracer row; "0" leaves it
                            // as laid out.
                            if(!homeInfo.response.isTrack.equals("0")){
                                rlTracer.setVisibility(View.GONE);
                            }

                            tvTitle.setText(homeInfo.response.mealInfo.name);
                            saleListInfoList = homeInfo.response.menuMap.mealClass;
                            saleListInfoListMucis = homeInfo.response.menuMap.music;
                            saleListInfoListTopic = homeInfo.response.menuMap.topic;
                            initViewParge();

                        }

                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * type may be null when reached through the three-argument overload. The context is cast to
     * Activity, so a non-Activity context fails with ClassCastException.
     */
    public static void startIntent(Context context, String type, String id, String title) {
        Intent intent = new Intent(context, MealDetailsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        ((Activity) context).startActivity(intent);

    }

    public static void startIntent(Context context, String id, String title) {
        startIntent(context, null, id, title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 4 reloads the details; every other result is
        // ignored here.
        if (requestCode == 1)
            if (resultCode == 4) {
                postHead();
            }
    }

    //添加字符串下划线及颜色
    public String getZz(String content) {
        String orderstr = content;
        //将找到的编号全部取出来
        Set<String> demo = new HashSet<>();
        // Matches exactly two capital letters followed by three digits, so each match is five
        // characters and substring(0, 5) returns the whole match.
        String zz = "[A-Z]{2}[0-9]{3}";
        Matcher matcher = Pattern.compile(zz).matcher(content);//设置正则模板
        // The Set removes repeats. For "AB123 x AB123 CD456" it holds AB123 and CD456, and
        // String.replace then rewrites every occurrence of each code in a single pass.
        while (matcher.find()) {
            demo.add(matcher.group(0).substring(0, 5));
        }
        //把每个编号替换成红色链接
        for (String str : demo) {
            orderstr = orderstr.replace(str, "<a href='http://app.example:16243/telephone-operator@@@" + str + "' style='color:red'>" + str + "</a>");
        }
        return orderstr;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initViewParge() {
        // With four pages, a limit of four keeps every tab's fragment alive instead of recreating
        // it when the user swipes away.
        mViewpager.setOffscreenPageLimit(4);
        mViewpager.setCurrentItem(0);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        mealDetailsFrigment = new MealDetailsFrigment();
        mealDetailsFrigmentClass = new MealDetailsFrigment();
        mealDetailsFrigmentLuyin = new MealDetailsFrigment();
        mealDetailsFrigmentType = new MealDetailsFrigment();

        Bundle args = new Bundle();
        args.putString("content",content);
        args.putString("type",type);
        // Tab order follows the order of addFragment calls: introduction, class list, recordings,
        // topics.
        adapter.addFragment(mealDetailsFrigment, "套餐介绍");
        // Arguments are set before the adapter is attached to the pager at the end, so each
        // fragment has them when it is first created.
        mealDetailsFrigment.setArguments(args);

        Bundle args1 = new Bundle();
        // The cast requires the list from the reply to implement Serializable; each tab also
        // receives the same "type".
        args1.putSerializable("ClassList", (Serializable) saleListInfoList);
        args1.putString("type",type);
        adapter.addFragment(mealDetailsFrigmentClass,"课程");
        mealDetailsFrigmentClass.setArguments(args1);


        Bundle args2 = new Bundle();
        args2.putSerializable("MucisList", (Serializable) saleListInfoListMucis);
        args2.putString("type",type);
        adapter.addFragment(mealDetailsFrigmentLuyin,"录音");
        mealDetailsFrigmentLuyin.setArguments(args2);


        Bundle args3 = new Bundle();
        args3.putSerializable("TopicList", (Serializable) saleListInfoListTopic);
        args3.putString("type",type);
        adapter.addFragment(mealDetailsFrigmentType,"话术");
        mealDetailsFrigmentType.setArguments(args3);

        mViewpager.setAdapter(adapter);
        // The tab strip reads its titles and page count from the pager adapter, so it is linked
        // only after setAdapter.
        mTabLayout.setViewPager(mViewpager);
    }

}
