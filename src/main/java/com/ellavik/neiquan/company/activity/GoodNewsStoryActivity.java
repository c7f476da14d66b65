/*
 * Shows a two-column staggered grid driven by GoodNewsStoryAdapter, under a title bar whose back
 * button closes the screen. onCreate binds the fields before initView, so title and recyclerView
 * are set when used. The adapter is built with only the context.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.ellavik.neiquan.company.adapter.GoodNewsStoryAdapter;

public class GoodNewsStoryActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    private Context context = this;
    private GoodNewsStoryAdapter goodNewsStoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_goodsnewsstory);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("贺报");
        // Two spans laid out vertically, so items fill two columns whose cells can differ in
        // height.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        goodNewsStoryAdapter = new GoodNewsStoryAdapter(context);
        recyclerView.setAdapter(goodNewsStoryAdapter);
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context,GoodNewsStoryActivity.class);
        ((Activity) context).startActivity(intent);
    }
}
