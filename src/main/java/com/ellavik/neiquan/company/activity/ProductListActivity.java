/*
 * Shows a product library screen: a title bar with a back button, and a ProductLibraryFragment
 * placed into ll_content that receives the launching intent's extras unchanged as its arguments.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.fragment.ProductLibraryFragment;

public class ProductListActivity  extends BaseActivity {

    private Context context=this;

    @BindView(R.id.title_back)
    ImageView back;

    @BindView(R.id.title_title)
    TextView title;
    private ProductLibraryFragment classFrigment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bind call needs the layout set first, because the bound views are looked up in the
        // content view.
        setContentView(R.layout.me_act_class);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("产品库");
        classFrigment = new ProductLibraryFragment();
        // startIntent adds no extras, so getExtras() returns null on that path and the fragment
        // gets no arguments.
        classFrigment.setArguments(getIntent().getExtras());
        // commitAllowingStateLoss applies the replacement even after state has been saved; in that
        // case the change may not survive a restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_content, classFrigment).commitAllowingStateLoss();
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
     * The context is cast to Activity, so passing any other kind of Context throws
     * ClassCastException.
     */
    public static void startIntent(Context context){
        Intent intent=new Intent(context,ProductListActivity.class);
        ((Activity)context).startActivity(intent);
    }
}
