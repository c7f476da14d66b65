/*
 * Builds a tabbed favourites screen: a horizontal RecyclerView of three tab labels sits above a
 * ViewPager that holds three MyCollectionFragment pages, each with a different "type" argument.
 * onCreateView binds the views and then runs initView, initFragments and settingContent in that
 * order, because settingContent hands the list filled by initFragments to TabAdapter. The tab
 * strip and the pager stay in step both ways. A tab tap moves the pager, and a page change marks
 * the matching tab, so exactly one TypeInfo is checked before the adapter refreshes.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.CollectionTypeAdapter;
import com.ellavik.neiquan.company.adapter.TabAdapter;
import com.ellavik.neiquan.company.info.TypeInfo;
import com.ellavik.neiquan.company.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CollectionFragment extends Fragment implements OnItemClickListener, ViewPager.OnPageChangeListener {

    /**
     * Number of pages initFragments creates; it must equal the three TypeInfo entries added in
     * initView so that tab position i maps to page i.
     */
    private static final int TYPE_SIZE = 3;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    private View view;
    private Context context;
    private CollectionTypeAdapter collectionTypeAdapter;
    /**
     * Backing list of collectionTypeAdapter; after initView, onItemClick or onPageSelected exactly
     * one entry is checked.
     */
    private List<TypeInfo> tabTitles = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    /**
     * Pages in pager order, at the same index as their tab in tabTitles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private TabAdapter tabAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        view = inflater.inflate(R.layout.me_frg_collection, container, false);
        // Must run before initView, which uses the bound title, back, recyclerview and viewpager
        // fields.
        ButterKnife.bind(this, view);
        initView();
        initFragments();
        settingContent();
        return view;
    }

    private void settingContent() {
        // Pages are owned by this fragment's child fragment manager.
        tabAdapter = new TabAdapter(getChildFragmentManager(), fragments);
        viewpager.setAdapter(tabAdapter);
    }

    private void initView() {
        title.setText("收藏");
        back.setVisibility(View.GONE);
        // With only three pages, a limit of 3 keeps every page alive once it is created, so
        // switching tabs does not rebuild them.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setOnPageChangeListener(this);
        // Both lists are fields that outlive the view, so clearing them stops a second
        // onCreateView from adding duplicate tabs or pages.
        tabTitles.clear();
        // The first tab starts checked to match the pager's initial item, 0.
        tabTitles.add(new TypeInfo("话术本", true));
        tabTitles.add(new TypeInfo("大讲堂",false));
        tabTitles.add(new TypeInfo("录音库",false));
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        collectionTypeAdapter = new CollectionTypeAdapter(context, tabTitles);
        recyclerview.setAdapter(collectionTypeAdapter);
        collectionTypeAdapter.setOnItemClickListener(this);
    }

    private void initFragments() {
        fragments.clear();
        Bundle bundle = null;
        // A new Bundle is made on each pass: i=0 gets type "3", i=1 gets "1", i=2 gets "5".
        for (int i = 0; i < TYPE_SIZE; i++) {
            if (i == 0) {
                bundle = new Bundle();
                bundle.putString("type", "3");
            } else if (i == 1) {
                bundle = new Bundle();
                bundle.putString("type", "1");
            } else if (i == 2) {
                bundle = new Bundle();
                bundle.putString("type", "5");
            }
            MyCollectionFragment myCollectionFragment = new MyCollectionFragment();
            myCollectionFragment.setArguments(bundle);
            fragments.add(myCollectionFragment);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Only clicks on the view with id type are handled; other ids in the item are ignored.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (view.getId() == R.id.type) {
            // If the position changes, this also fires onPageSelected, which repeats the same
            // check update with the same result.
            viewpager.setCurrentItem(position);
            for (int i = 0; i < tabTitles.size(); i++) {
                if(i==position){
                    tabTitles.get(i).setCheck(true);
                }else {
                    tabTitles.get(i).setCheck(false);
                }
            }
            collectionTypeAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Swiping to page 2 leaves entries 0 and 1 unchecked and checks entry 2, then redraws the tab
     * strip.
     */
    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < tabTitles.size(); i++) {
            if(i==position){
                tabTitles.get(i).setCheck(true);
            }else {
                tabTitles.get(i).setCheck(false);
            }
        }
        collectionTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
