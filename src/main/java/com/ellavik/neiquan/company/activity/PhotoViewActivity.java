/*
 * Reads HeadImgUtil's selection list once and wraps each path in a PhotoViewFragment under
 * "photoview_img". The fragments are added to a FragmentAdapter in list order, so pager page i
 * shows list entry i. A page listener keeps the counter title in step with swipes, and the
 * starting title is written by hand.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.FragmentAdapter;
import com.ellavik.neiquan.company.fragment.PhotoViewFragment;
import com.ellavik.neiquan.company.util.HeadImgUtil;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The pictures picked from the album (HeadImgUtil's shared list), one zoomable page each, opened
 * at the tapped one; the title counts the pages, e.g. "2/4".
 */
public class PhotoViewActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_photoview);
        ButterKnife.bind(this);
        // final so that the page listener can read the count.
        final List<String> images = HeadImgUtil.getSelectImgInfos();
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        for (String image : images) {
            PhotoViewFragment fragment = new PhotoViewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("photoview_img", image);
            fragment.setArguments(bundle);
            adapter.addFragment(fragment, "");
        }
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the third of four pages reads "3/4".
                title.setText((position + 1) + "/" + images.size());
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        // The listener is added first. Before the first layout, ViewPager reports onPageSelected
        // only when the page differs from the current one, so position 0 sends no event. The next
        // line therefore sets the starting title itself.
        viewPager.setCurrentItem(position);
        title.setText((position + 1) + "/" + images.size());
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        finish();
    }

    /**
     * context must be an Activity.
     */
    public static void startIntent(Context context, int position) {
        // position is the zero-based index into HeadImgUtil's selection list.
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra("position", position);
        ((Activity) context).startActivity(intent);
    }
}
