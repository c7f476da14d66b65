/*
 * Shows an expert's detail page with three tabs, each backed by its own RecyclerView: a two-column
 * staggered product grid, a task-template list and a class list. initView reads the "id" extra and
 * starts two POST requests. The product request fills productList, mealList and classList, and
 * then setItem attaches the product and class adapters. The task request fills itemInfos and gives
 * the meal RecyclerView its adapter. onClick switches tabs: it bolds one label, shows that tab's
 * underline and RecyclerView, and shows llNor only when that tab's list is empty.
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
import com.ellavik.neiquan.company.util.XRecyclerUtil;
import com.ellavik.neiquan.company.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专家详情
 */
public class OwneCenterDetailsActivity extends BaseActivity implements ProductListAllAdapter.OnItemClickListener {
    /**
     * Holds the activity itself so the anonymous response listeners and the helper calls can pass
     * it wherever a Context is expected.
     */
    private Context context = this;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.recycleview_class)
    RecyclerView recyclerViewClass;
    @BindView(R.id.recycleview_meal)
    RecyclerView recyclerViewMeal;
    @BindView(R.id.recycleview_product)
    RecyclerView recyclerViewProduct;

    private OwnerMealListAdapter ownerMealListAdapter;
    private ProductListAllAdapter productListAllAdapter;
    private OwnaerProductlAdapter ownaerProductlAdapter;
    private TaskTemplateListAdapter taskTemplateListAdapter;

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
    @BindView(R.id.tv_zixun)
    TextView tvZiXun;
    @BindView(R.id.ll_bg)
    LinearLayout llNor;
    /**
     * These four lists start empty and are replaced by whatever the responses hold, which may be
     * null; that is why onClick checks for null before checking the size.
     */
    public List<TeamInfo.Info> productList=new ArrayList<>();
    public List<TeamInfo.Info> mealList=new ArrayList<>();
    public List<TeamInfo.Info> classList=new ArrayList<>();
    public List<TeamListInfo.ResponseInfoBean> itemInfos=new ArrayList<>();
    /**
     * Teacher id taken from the launching intent; both requests send it as "teacherId".
     */
    private String id;
    private  String type;
    private boolean isTrue =true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_owner_center_details);
        // Binding must happen before initView, because initView sets the title and configures the
        // bound RecyclerViews.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("专家详情");
        // Read before the requests start, because both request bodies are built from it.
        id =getIntent().getStringExtra("id");
        type =getIntent().getStringExtra("type");

        // The meal and class lists get a linear layout through the helper, while the product list
        // gets a two-span vertical staggered grid.
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewMeal, 1);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewClass, 1);
        recyclerViewProduct.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        // Nested scrolling is turned off on all three lists so they do not take part in nested
        // scrolling with a parent.
        recyclerViewMeal.setNestedScrollingEnabled(false);
        recyclerViewClass.setNestedScrollingEnabled(false);
        recyclerViewProduct.setNestedScrollingEnabled(false);
        // Both requests run asynchronously, so their responses can arrive in either order. Each
        // response writes only its own lists and adapters.
        getProductInfo();
        getTaskList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Four bound views switch tabs and one opens the consultation page; each tab branch sets
     * fonts, underlines, the empty-state view and RecyclerView visibility together.
     */
    @OnClick({R.id.title_back, R.id.tv_nengli, R.id.tv_shizhan, R.id.tv_dayi, R.id.tv_zixun})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_nengli:
                tvNengli.setTypeface(Typeface.DEFAULT_BOLD);
                tvSshizhan.setTypeface(Typeface.DEFAULT);
                tvDayi.setTypeface(Typeface.DEFAULT);

                vNengli.setVisibility(View.VISIBLE);
                vSshizhan.setVisibility(View.GONE);
                vDayi.setVisibility(View.GONE);

                // llNor is the empty-state view. For example, if productList is null or holds 0
                // items, llNor becomes VISIBLE; with 3 items it becomes GONE.
                if (productList != null && productList.size() > 0)
                {
                    llNor.setVisibility(View.GONE);
                }else
                {
                    llNor.setVisibility(View.VISIBLE);
                }

                recyclerViewClass.setVisibility(View.GONE);
                recyclerViewMeal.setVisibility(View.GONE);
                recyclerViewProduct.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_shizhan:
                tvNengli.setTypeface(Typeface.DEFAULT);
                tvSshizhan.setTypeface(Typeface.DEFAULT_BOLD);
                tvDayi.setTypeface(Typeface.DEFAULT);

                vNengli.setVisibility(View.GONE);
                vSshizhan.setVisibility(View.VISIBLE);
                vDayi.setVisibility(View.GONE);

                // This tab's data is itemInfos from getTaskList, and it is shown in
                // recyclerViewMeal because getTaskList attaches the task adapter there.
                if (itemInfos != null && itemInfos.size() > 0)
                {
                    llNor.setVisibility(View.GONE);
                }else
                {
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

                // The class tab uses the same empty-state rule that getProductInfo applies when
                // its response arrives.
                if (classList != null && classList.size() > 0)
                {
                    llNor.setVisibility(View.GONE);
                }else
                {
                    llNor.setVisibility(View.VISIBLE);
                }

                recyclerViewClass.setVisibility(View.VISIBLE);
                recyclerViewMeal.setVisibility(View.GONE);
                recyclerViewProduct.setVisibility(View.GONE);
                break;
            case R.id.tv_zixun:
                // Opens the fixed consultation page in HtmlActivity with the title "咨询"; any
                // exception is printed and the tap then does nothing more.
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse("https://www.wjx.top/vm/YhnQsx2.aspx#");
                    intent.setData(content_url);
                    HtmlActivity.startIntent(context, "", "咨询", "https://www.wjx.top/vm/YhnQsx2.aspx#");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException. Both
     * id and type travel as string extras.
     */
    public static void startIntent(Context context, String id, String type) {
        Intent intent = new Intent(context, OwneCenterDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }


    /**
     * Sends the stored account as "userId" plus the teacher id, and parses the reply into
     * TopicInfo. Only code "0" with a non-null response body replaces the three lists and rebuilds
     * the adapters.
     */
    public void getProductInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("teacherId", id);

        // The map goes through Gson into a JSON string and then into a JSONObject, because
        // VolleyUtil.postJsonLis takes a JSONObject body.
        String string = new Gson().toJson(map);
        try {
            // If this parse fails, the inherited myJsonObject keeps whatever value it held before.
            myJsonObject = new JSONObject(string);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.company.example:9001/jt/channel/product/queryTeacherInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                TopicInfo info = new Gson().fromJson(response.toString(), TopicInfo.class);
                if (info.code.equals("0")) {
                    TopicInfo.ResponseInfoBean infoBean = info.response;
                    if (infoBean != null) {
                        productList = infoBean.productList;
                        mealList = infoBean.mealList;
                        classList = infoBean.classList;
                        // The empty-state view is set from classList here, which matches the rule
                        // the class tab applies in onClick.
                        if (classList != null && classList.size() >0)
                        {
                            llNor.setVisibility(View.GONE);
                        }else
                        {
                            llNor.setVisibility(View.VISIBLE);
                        }
                        // Fresh adapters are built on every successful response, so the old
                        // adapters are simply replaced.
                        setItem();
                    }
                }
            }
        });
    }

    /**
     * Unlike getProductInfo, this adds "teacherId" only when id is non-empty. With a null or empty
     * id the body carries only "userId".
     */
    public void getTaskList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        if (!TextUtils.isEmpty(id)) {
            map.put("teacherId", id);
        }
        String string = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(string);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.company.example:9001/jt/taskTrainManage/systemTemplate", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                TeamListInfo info = new Gson().fromJson(response.toString(), TeamListInfo.class);
                if (info.code.equals("0")) {
                    // The whole list is replaced, and a new TaskTemplateListAdapter is created
                    // with both flags false and then attached to the meal RecyclerView.
                    itemInfos = info.response;
                    taskTemplateListAdapter = new TaskTemplateListAdapter(context, false, false);
                    recyclerViewMeal.setAdapter(taskTemplateListAdapter);
                    taskTemplateListAdapter.setDatas(itemInfos);
                }
            }
        });
    }

    /**
     * Binds productList to the grid and classList to the class list; this activity receives
     * product taps through onItemClick.
     */
    private void setItem() {
        productListAllAdapter = new ProductListAllAdapter(context);
        productListAllAdapter.refresh(productList);
        recyclerViewProduct.setAdapter(productListAllAdapter);
        productListAllAdapter.setOnItemClickListener(this);

        ownaerProductlAdapter =new OwnaerProductlAdapter(context);
        ownaerProductlAdapter.refresh(classList);
        recyclerViewClass.setAdapter(ownaerProductlAdapter);
    }

    /**
     * The position indexes productList, the same list handed to the product adapter. It opens
     * ProductDetailsActivity with that item's id.
     */
    @Override
    public void onItemClick(int position) {
        ProductDetailsActivity.startIntent(context,productList.get(position).id);
    }
}
