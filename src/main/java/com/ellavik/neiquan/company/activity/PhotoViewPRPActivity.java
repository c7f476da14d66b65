/*
 * The caller passes the pictures as a string-list extra. An inline PagerAdapter builds a PhotoView
 * for each page when ViewPager asks for it, and GlideUtil loads the entry into it. A page listener
 * keeps the counter title in step with swipes, and the starting title is written by hand.
 */
package com.ellavik.neiquan.company.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * The pictures of a record, one zoomable page each, opened at the tapped one; the title counts
 * the pages, e.g. "2/5".
 */
public class PhotoViewPRPActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Set once in onCreate. The adapter and the page listener both index into it, so its size and
     * order must stay fixed while the pager shows it.
     */
    private List<String> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_photoview_prp);
        ButterKnife.bind(this);
        images = getIntent().getStringArrayListExtra("images");
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its PhotoView itself, so comparing identity is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // ViewPager keeps only the pages near the current one. Pages further away go
                // through destroyItem, and this builds a new PhotoView and reloads the picture
                // when the user swipes back.
                PhotoView photoView = new PhotoView(container.getContext());
                GlideUtil.glideImg(container.getContext(), images.get(position), photoView);
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Undoes the addView in instantiateItem. Without it, dropped pages would stay in
                // the container.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                title.setText((position + 1) + "/" + images.size());
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        viewPager.setCurrentItem(position);
        // Written directly because setCurrentItem(0) before the first layout triggers no
        // onPageSelected.
        title.setText((position + 1) + "/" + images.size());
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        finish();
    }

    /**
     * context must be an Activity.
     */
    public static void startIntent(Context context, int position, List<String> images) {
        Intent intent = new Intent(context, PhotoViewPRPActivity.class);
        intent.putExtra("position", position);
        // The entries are copied into a new ArrayList, because putStringArrayListExtra accepts
        // only an ArrayList while callers may pass any List.
        intent.putStringArrayListExtra("images", new ArrayList<>(images));
        ((Activity) context).startActivity(intent);
    }
}
