/*
 * Shows a screen with three tab labels above one RecyclerView laid out as a two-column staggered
 * grid. Tapping a label bolds it, shows only its indicator view, and swaps in one of three
 * adapters that initView builds once. onCreate must inflate the layout and bind the views before
 * initView, because initView reads the bound title and list. Other screens open it through
 * startIntent.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.GiftAdapter;
import com.ellavik.neiquan.company.adapter.SalonAdapter;
import com.ellavik.neiquan.company.adapter.SiteAdapter;

public class LookResourcesActivity extends BaseActivity {

    @BindView(R.id.v_comment)
    View viewComment;
    @BindView(R.id.v_class)
    View viewClass;
    @BindView(R.id.v_lipin)
    View viewLipin;
    @BindView(R.id.tv_comment)
    TextView tvComent;
    @BindView(R.id.tv_lipin)
    TextView tvLipin;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Each adapter is created once and kept, so switching tabs reattaches the same instance
     * instead of rebuilding it.
     */
    private GiftAdapter giftAdapter;
    private SiteAdapter siteAdapter;
    private SalonAdapter  salonAdapter;

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;

    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_look_resources);
        // Binding must run before initView; otherwise title and recyclerView are still null there
        // and initView fails.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("找资源");
        // Two columns scrolling vertically; this layout manager stays in place while the adapters
        // are swapped.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        giftAdapter = new GiftAdapter(context);
        siteAdapter = new SiteAdapter(context);
        salonAdapter = new SalonAdapter(context);
        // Starts on giftAdapter, the same adapter the tv_comment case selects.
        recyclerView.setAdapter(giftAdapter);
    }

    /**
     * One handler serves the back arrow and the three tab labels. Each tab case sets all three
     * indicators and all three typefaces, so the result does not depend on which tab was active
     * before.
     */
    @OnClick({R.id.title_back, R.id.tv_comment, R.id.tv_class, R.id.tv_lipin})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back:
                finish();
            break;
            case R.id.tv_class:
                viewComment.setVisibility(View.GONE);
                viewClass.setVisibility(View.VISIBLE);
                viewLipin.setVisibility(View.GONE);
                tvComent.setTypeface(Typeface.DEFAULT);
                tvLipin.setTypeface(Typeface.DEFAULT);
                tvClass.setTypeface(Typeface.DEFAULT_BOLD);//加粗
                recyclerView.setAdapter(salonAdapter);
            break;
            case R.id.tv_comment:
                viewComment.setVisibility(View.VISIBLE);
                viewClass.setVisibility(View.GONE);
                viewLipin.setVisibility(View.GONE);
                tvComent.setTypeface(Typeface.DEFAULT_BOLD);
                tvClass.setTypeface(Typeface.DEFAULT);
                tvLipin.setTypeface(Typeface.DEFAULT);//取消加粗
                recyclerView.setAdapter(giftAdapter);
            break;
            case R.id.tv_lipin:
                viewComment.setVisibility(View.GONE);
                viewClass.setVisibility(View.GONE);
                viewLipin.setVisibility(View.VISIBLE);
                tvComent.setTypeface(Typeface.DEFAULT);
                tvLipin.setTypeface(Typeface.DEFAULT_BOLD);
                tvClass.setTypeface(Typeface.DEFAULT);//取消加粗
                recyclerView.setAdapter(siteAdapter);
            break;
        }
    }

    /**
     * The context is cast to Activity, so it must be one; any other Context throws
     * ClassCastException here.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, LookResourcesActivity.class);
        ((Activity) context).startActivity(intent);
    }
}
