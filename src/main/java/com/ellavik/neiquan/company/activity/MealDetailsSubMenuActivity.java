/*
 * Shows a list of BuyMealInfo entries passed in through the intent, titled with the "title" extra.
 * Tapping an entry with a non-empty threeMenu opens another instance of this same screen for that
 * sub-list, with trade "3". Tapping any other entry opens AllChooseTapeActivity with the entry's
 * code and title. The list travels between screens as a Serializable extra, so it is not read from
 * any shared store.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.MyApplication;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.MealDetailsSubMenuAdapter;
import com.ellavik.neiquan.company.info.BuyMealInfo;
import com.ellavik.neiquan.company.util.ProjectUtil;
import com.ellavik.neiquan.company.util.XRecyclerUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *  套餐二级界面
 */
public class MealDetailsSubMenuActivity extends BaseActivity implements View.OnClickListener, MealDetailsSubMenuAdapter.OnItemClickListener {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xRecyclerView;
    private String strtitle;
    private MealDetailsSubMenuAdapter mealDetailsSubMenuAdapter;
    /**
     * Replaced in onCreate by the list from the "list" extra, which the adapter and click handler
     * both index.
     */
    private List<BuyMealInfo> saleListInfoList = new ArrayList<>();
    /**
     * The trade value is passed through unchanged to AllChooseTapeActivity; nested levels opened
     * from this screen always receive "3".
     */
    private String trade ;
    private String type ;
    private boolean isSetMeal;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mealdetailstwo);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        saleListInfoList = (List<BuyMealInfo>) getIntent().getSerializableExtra("list");
        trade = getIntent().getStringExtra("trade");
        type = getIntent().getStringExtra("type");
        strtitle = getIntent().getStringExtra("title");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("套餐二级界面");
        // The heading shown is the "title" extra, which startIntent fills from its name parameter.
        title.setText(strtitle);
        XRecyclerUtil.initRecyclerViewLinear(context, xRecyclerView, LinearLayoutManager.VERTICAL);
        // The list is fixed for the life of the screen, so paging and pull-to-refresh are both
        // turned off.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);// 不允许下拉刷新
        xRecyclerView.noMoreLoading2();
        mealDetailsSubMenuAdapter = new MealDetailsSubMenuAdapter(context, saleListInfoList);
        xRecyclerView.setAdapter(mealDetailsSubMenuAdapter);
        // Taps reach onItemClick below with the tapped position.
        mealDetailsSubMenuAdapter.setOnItemClickListener(this);
    }

    @Override
    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * The context is cast to Activity, and the list must implement Serializable to go into the
     * bundle under "list".
     */
    public static void startIntent(Context context, List<BuyMealInfo> saleListInfoList,String trade,String type,String name) {
        Intent intent = new Intent(context, MealDetailsSubMenuActivity.class);
        intent.putExtra("trade",trade);
        intent.putExtra("type",type);
        intent.putExtra("title",name);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) saleListInfoList);
        intent.putExtras(bundle);
        ((Activity) context).startActivity(intent);
    }


    @Override
    public void onItemClick(int position) {
        // For example, an entry whose threeMenu holds two items opens a new copy of this screen
        // listing those two, titled with the entry's title, with trade "3". A null or empty
        // threeMenu sends the type, code, trade and title to AllChooseTapeActivity instead.
        if (saleListInfoList.get(position).threeMenu != null && saleListInfoList.get(position).threeMenu.size() > 0) {
            startIntent(context, saleListInfoList.get(position).threeMenu,"3",type, saleListInfoList.get(position).title);
        } else {
            AllChooseTapeActivity.startIntent(context, type, saleListInfoList.get(position).code,trade, saleListInfoList.get(position).title);
        }

    }
}
