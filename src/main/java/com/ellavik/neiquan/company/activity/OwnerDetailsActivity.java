/*
 * Shows one expert's profile page, with the expert id and an optional chat id arriving as intent
 * extras. initView starts two POST requests. getProductInfo loads the profile text, avatar, up to
 * three category tags and three lists, then setItem hands productList and classList to their
 * adapters. getTaskList separately loads task templates into recyclerViewMeal. onClick switches
 * among three tabs, each showing one RecyclerView plus the llNor placeholder when its list is
 * empty, and it also opens chat, a web form or other screens. The network callbacks replace the
 * list fields wholesale, so a tab chosen before a response arrives judges emptiness from the
 * initial empty lists.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.OwnaerProductlAdapter;
import com.ellavik.neiquan.company.adapter.OwnerMealListAdapter;
import com.ellavik.neiquan.company.adapter.ProductListAllAdapter;
import com.ellavik.neiquan.company.adapter.TaskTemplateListAdapter;
import com.ellavik.neiquan.company.info.TeamInfo;
import com.ellavik.neiquan.company.info.TeamListInfo;
import com.ellavik.neiquan.company.info.TopicInfo;
import com.ellavik.neiquan.company.util.DialogUtil;
import com.ellavik.neiquan.company.util.GlideUtil;
import com.ellavik.neiquan.company.util.ScreenUtil;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;
import com.ellavik.neiquan.company.widget.ExpandTextView;
import com.tencent.qcloud.tuicore.TUICore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OwnerDetailsActivity extends BaseActivity implements ProductListAllAdapter.OnItemClickListener {

    private Context context = this;
    @BindView(R.id.recycleview_class)
    RecyclerView recyclerViewClass;
    @BindView(R.id.recycleview_meal)
    RecyclerView recyclerViewMeal;
    @BindView(R.id.recycleview_product)
    RecyclerView recyclerViewProduct;
    /**
     * Replaced, not filled, by getProductInfo's response. Gson leaves a field null when the
     * response omits it, which is why every use checks for null before size().
     */
    public List<TeamInfo.Info> productList = new ArrayList<>();
    public List<TeamInfo.Info> mealList = new ArrayList<>();
    public List<TeamInfo.Info> classList = new ArrayList<>();
    /**
     * Task templates from getTaskList; these, not mealList, are what recyclerViewMeal displays.
     */
    public List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private ProductListAllAdapter productListAllAdapter;
    private OwnaerProductlAdapter ownaerProductlAdapter;
    private OwnerMealListAdapter ownerMealListAdapter;
    private TaskTemplateListAdapter taskTemplateListAdapter;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_owner_title)
    TextView tvOwnerTitle;
    @BindView(R.id.tv_owner_info)
    TextView tvOwnerInfo;
    @BindView(R.id.head)
    ImageView ivHead;
    @BindView(R.id.tv_nengli)
    TextView tvNengli;
    @BindView(R.id.v_nengli)
    View vNengli;
    @BindView(R.id.tv_shizhan)
    TextView tvSshizhan;
    @BindView(R.id.v_shizhan)
    View vSshizhan;
    @BindView(R.id.tv_dayi)
    TextView tvDayi;
    @BindView(R.id.v_dayi)
    View vDayi;
    @BindView(R.id.iv_1)
    TextView iv1;
    @BindView(R.id.iv_2)
    TextView iv2;
    @BindView(R.id.iv_3)
    TextView iv3;
    @BindView(R.id.tv_content)
    ExpandTextView tvContent;
    @BindView(R.id.tv_zixun)
    TextView tvZiXun;
    @BindView(R.id.ll_bg)
    LinearLayout llNor;
    /**
     * Expert id from the "id" extra, sent as teacherId by both requests.
     */
    private String id;
    private boolean isTrue = true;
    /**
     * Chat id from the "tuiId" extra. It is null when the one-argument startIntent was used, which
     * sends the consult button to the web form instead of chat.
     */
    private String tuiId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_owner_details);
        // Binding must follow setContentView because the lookups search the window's decor view.
        // initView then relies on every bound field being set.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("专家详情");
        id = getIntent().getStringExtra("id");
        tuiId = getIntent().getStringExtra("tuiId");
        // Gives the expandable text its available width: the screen width less what Util.dip2px
        // returns for 30. With setMaxLines(2) the intro is held to two lines.
        tvContent.initWidth(ScreenUtil.getScreenWidth(context) - Util.dip2px(context, 30));
        tvContent.setMaxLines(2);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewMeal, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewClass, 1);
        // Products lay out in two vertical staggered columns, so items of different heights each
        // take the next free column.
        recyclerViewProduct.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Nested scrolling is turned off on all three lists so they don't run nested scrolling
        // themselves.
        recyclerViewMeal.setNestedScrollingEnabled(false);
        recyclerViewClass.setNestedScrollingEnabled(false);
        recyclerViewProduct.setNestedScrollingEnabled(false);
        // Both requests start back to back and their callbacks may arrive in either order. Each
        // one fills different views, and both dismiss the loading dialog.
        getProductInfo();
        getTaskList();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Every bound clickable view lands here. R.id.head matches no case, so a tap on it changes
     * nothing.
     */
    @OnClick({R.id.title_back, R.id.tv_nengli, R.id.tv_shizhan, R.id.tv_dayi, R.id.tv_zixun, R.id.head, R.id.tv_peitan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // The three tab cases share one pattern: bold the chosen label, show only its
            // underline and its RecyclerView, and show llNor when that tab's list is null or
            // empty.
            case R.id.tv_nengli:
                tvNengli.setTypeface(Typeface.DEFAULT_BOLD);
                tvSshizhan.setTypeface(Typeface.DEFAULT);
                tvDayi.setTypeface(Typeface.DEFAULT);
                vNengli.setVisibility(View.VISIBLE);
                vSshizhan.setVisibility(View.GONE);
                vDayi.setVisibility(View.GONE);
                if (productList != null && productList.size() > 0) {
                    llNor.setVisibility(View.GONE);
                } else {
                    llNor.setVisibility(View.VISIBLE);
                }
                recyclerViewClass.setVisibility(View.GONE);
                recyclerViewMeal.setVisibility(View.GONE);
                recyclerViewProduct.setVisibility(View.VISIBLE);

                break;
            // Opens OwnerGoOnlineActivity with the fixed argument "1".
            case R.id.tv_peitan:
                OwnerGoOnlineActivity.startIntent(context, "1");
                break;
            case R.id.tv_shizhan:
                tvNengli.setTypeface(Typeface.DEFAULT);
                tvSshizhan.setTypeface(Typeface.DEFAULT_BOLD);
                tvDayi.setTypeface(Typeface.DEFAULT);
                vNengli.setVisibility(View.GONE);
                vSshizhan.setVisibility(View.VISIBLE);
                vDayi.setVisibility(View.GONE);
                // This placeholder follows mealList from getProductInfo, while recyclerViewMeal
                // shows itemInfos from getTaskList, so each is decided by a different request.
                if (mealList != null && mealList.size() > 0) {
                    llNor.setVisibility(View.GONE);
                } else {
                    llNor.setVisibility(View.VISIBLE);
                }
                recyclerViewClass.setVisibility(View.GONE);
                recyclerViewMeal.setVisibility(View.VISIBLE);
                recyclerViewProduct.setVisibility(View.GONE);
                break;
            case R.id.tv_dayi:
                tvNengli.setTypeface(Typeface.DEFAULT);
                tvSshizhan.setTypeface(Typeface.DEFAULT);
                tvDayi.setTypeface(Typeface.DEFAULT_BOLD);
                vNengli.setVisibility(View.GONE);
                vSshizhan.setVisibility(View.GONE);
                vDayi.setVisibility(View.VISIBLE);
                if (classList != null && classList.size() > 0) {
                    llNor.setVisibility(View.GONE);
                } else {
                    llNor.setVisibility(View.VISIBLE);
                }
                recyclerViewClass.setVisibility(View.VISIBLE);
                recyclerViewMeal.setVisibility(View.GONE);
                recyclerViewProduct.setVisibility(View.GONE);
                break;
            case R.id.tv_zixun:
                // A non-empty tuiId opens a one-to-one chat through TUICore. The chat title is
                // whatever tvOwnerTitle holds at tap time, which is the expert name once
                // getProductInfo has filled it.
                if (!TextUtils.isEmpty(tuiId)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("chatType", 1);
                    bundle.putString("chatId", tuiId);
                    bundle.putString("chatName", tvOwnerTitle.getText().toString());
                    TUICore.startActivity("TUIC2CChatActivity", bundle);
                } else {
                    // No chat id: open the consultation form in a web page instead
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://www.wjx.top/vm/YhnQsx2.aspx#"));
                        HtmlActivity.startIntent(context, "", "咨询", "https://www.wjx.top/vm/YhnQsx2.aspx#");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * The cast requires an Activity context; any other Context throws ClassCastException. No tuiId
     * extra is set, so tuiId reads back as null.
     */
    public static void startIntent(Context context, String id) {
        Intent intent = new Intent(context, OwnerDetailsActivity.class);
        intent.putExtra("id", id);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Same as the one-argument form, but also passes the chat id that the consult button uses.
     */
    public static void startIntent(Context context, String id, String tuiId) {
        Intent intent = new Intent(context, OwnerDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("tuiId", tuiId);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Posts userId (the stored "account") and teacherId to the teacher-info endpoint. On code "0"
     * with a response, it refreshes the lists, profile views and adapters.
     */
    public void getProductInfo() {
        Map paramsMap = new HashMap<>(); //拼接参数
        paramsMap.put("userId", MyApplication.spUtil.get("account"));
        paramsMap.put("teacherId", id);
        // The map goes through Gson to a string and then into a JSONObject, the type postJsonLis
        // takes. If parsing fails, myJsonObject keeps whatever it held before.
        String paramJson = new Gson().toJson(paramsMap);

        try {
            myJsonObject = new JSONObject(paramJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // myJsonObject is read when this call is made, so getTaskList reassigning it afterwards
        // does not change what this request sends.
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/channel/product/queryTeacherInfo",
                myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {

                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        DialogUtil.dismissLoading();
                        TopicInfo info = new Gson().fromJson(json.toString(), TopicInfo.class);
                        // Any other code leaves every field and view as it was, and the loading
                        // dialog is dismissed either way.
                        if (info.code.equals("0")) {
                            if (info.response != null) {
                                productList = info.response.productList;
                                mealList = info.response.mealList;
                                classList = info.response.classList;
                                // Only the product tab's placeholder is refreshed here; the other
                                // tabs set theirs when selected.
                                if (productList != null && productList.size() > 0) {
                                    llNor.setVisibility(View.GONE);
                                } else {
                                    llNor.setVisibility(View.VISIBLE);
                                }
                                tvContent.setCloseText(info.response.teacherInfo.info);
                                tvOwnerTitle.setText(info.response.teacherInfo.name);
                                GlideUtil.glideImgRound(context, info.response.teacherInfo.headPic, ivHead);
                                // categoryArray is split on commas and the first three parts go to
                                // iv1, iv2 and iv3. For example, "A,B" sets iv1 to A and iv2 to B
                                // and leaves iv3 as it was. Parts past the third are dropped, and
                                // tags are only ever made visible here, never hidden.
                                if (!TextUtils.isEmpty(info.response.teacherInfo.categoryArray)) {
                                    String[] ab = info.response.teacherInfo.categoryArray.split(",");
                                    if (ab.length > 0) {
                                        iv1.setText(ab[0]);
                                        iv1.setVisibility(View.VISIBLE);
                                    }
                                    if (ab.length > 1) {
                                        iv2.setText(ab[1]);
                                        iv2.setVisibility(View.VISIBLE);
                                    }
                                    if (ab.length > 2) {
                                        iv3.setText(ab[2]);
                                        iv3.setVisibility(View.VISIBLE);
                                    }

                                }
                                // The adapters are rebuilt from the new lists each time a
                                // successful response arrives.
                                setItem();

                            }
                        }
                    }

                });
    }
    /**
     * Posts userId, plus teacherId only when id is non-empty, to the system-template endpoint, and
     * shows the returned templates in recyclerViewMeal.
     */
    public void getTaskList() {
        Map paramsMap = new HashMap<>(); //拼接参数
        paramsMap.put("userId", MyApplication.spUtil.get("account"));
        if(!TextUtils.isEmpty(id)) {
            paramsMap.put("teacherId", id);
        }
        String paramJson = new Gson().toJson(paramsMap);

        try {
            myJsonObject = new JSONObject(paramJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/taskTrainManage/systemTemplate",
                myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {

                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        DialogUtil.dismissLoading();
                        TeamListInfo info = new Gson().fromJson(json.toString(), TeamListInfo.class);
                        if (info.code.equals("0")) {
                            itemInfos = info.response;
                            // A new adapter is created for each response and attached before
                            // setDatas supplies itemInfos.
                            taskTemplateListAdapter = new TaskTemplateListAdapter(context, false,false);
                            recyclerViewMeal.setAdapter(taskTemplateListAdapter);
                            taskTemplateListAdapter.setDatas(itemInfos);


                        }
                    }

                });
    }

    /**
     * productList backs the product grid and classList the class list. Only the product adapter
     * reports item clicks, to onItemClick, and mealList gets no adapter here.
     */
    private void setItem() {
        productListAllAdapter = new ProductListAllAdapter(context);
        productListAllAdapter.refresh(productList);
        recyclerViewProduct.setAdapter(productListAllAdapter);
        productListAllAdapter.setOnItemClickListener(this);

        ownaerProductlAdapter = new OwnaerProductlAdapter(context);
        ownaerProductlAdapter.refresh(classList);
        recyclerViewClass.setAdapter(ownaerProductlAdapter);


    }

    @Override
    public void onItemClick(int adapterPosition) {
        // adapterPosition indexes productList, the same list given to the product adapter in
        // setItem, so both stay aligned as long as they come from the same response.
        ProductDetailsActivity.startIntent(context, productList.get(adapterPosition).id);
    }


}
