/*
 * Shows the details of a meal: either an HTML text taken from the "content" argument, or a list of
 * BuyMealInfo items in one recycler view. initView reads the text and three serializable lists
 * from the arguments. Any non-empty list hides the text, and when several lists are non-empty, the
 * last one checked supplies the adapter that is shown.
 */
package com.ellavik.neiquan.company.fragment;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.adapter.MealDetailsTwoAdapter;
import com.ellavik.neiquan.company.adapter.TestPositionAdapter;
import com.ellavik.neiquan.company.base.BaseFragment;
import com.ellavik.neiquan.company.info.BuyMealInfo;
import com.ellavik.neiquan.company.util.ClickMovementMethod;
import com.ellavik.neiquan.company.util.Util;
import com.ellavik.neiquan.company.util.XRecyclerUtil;

import java.util.ArrayList;
import java.util.List;

public class MealDetailsFrigment extends BaseFragment {
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.mealdetails_info)
    TextView tvInfo;
    /**
     * testPositionAdapter is never assigned in this class.
     */
    private TestPositionAdapter testPositionAdapter;
    private MealDetailsTwoAdapter mealDetailsAdapter;
    private Context context = getActivity();
    private List<BuyMealInfo> saleListInfoList = new ArrayList<>();
    private List<BuyMealInfo> saleListInfoListMucis = new ArrayList<>();
    private List<BuyMealInfo> saleListInfoListTopic = new ArrayList<>();
    /**
     * Passed to the adapter only for the class list; the music and topic lists use fixed values.
     */
    private String type;
    private String content;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_testcenterposition;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            content = getArguments().getString("content");
            // The lists come back as Serializable and are cast unchecked; a missing key leaves the
            // list null, which the size checks below allow.
            saleListInfoList = (List<BuyMealInfo>) getArguments().getSerializable("ClassList");
            saleListInfoListMucis = (List<BuyMealInfo>) getArguments().getSerializable("MucisList");
            saleListInfoListTopic = (List<BuyMealInfo>) getArguments().getSerializable("TopicList");
            type = getArguments().getString("type");
        }
        // Text content replaces the list view, unless a later non-empty list switches the views
        // back.
        if (!TextUtils.isEmpty(content)) {
            tvInfo.setText(Html.fromHtml(Util.getZz(content)));
            tvInfo.setOnTouchListener(ClickMovementMethod.getInstance(getActivity(), "1"));
            tvInfo.setVisibility(View.VISIBLE);
            xrecyclerview.setVisibility(View.GONE);
        }
        // The recycler view is set up after the content branch, so the visibility chosen there
        // stays in place.
        XRecyclerUtil.initRecyclerViewLinear(getActivity(), xrecyclerview, 1);
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.noMoreLoading2();
        // The checks run in this order: class list, music list, topic list. Each non-empty one
        // replaces the adapter, so with non-empty class and topic lists the topic adapter, with
        // type "3", is the one left showing.
        if (saleListInfoList != null && saleListInfoList.size() > 0) {
            mealDetailsAdapter = new MealDetailsTwoAdapter(getActivity(), saleListInfoList, type);
            xrecyclerview.setVisibility(View.VISIBLE);
            xrecyclerview.setAdapter(mealDetailsAdapter);
            mealDetailsAdapter.notifyDataSetChanged();
            tvInfo.setVisibility(View.GONE);
        }
        if (saleListInfoListMucis != null && saleListInfoListMucis.size() > 0) {
            // The music list always uses type "5", whatever the type argument says.
            mealDetailsAdapter = new MealDetailsTwoAdapter(getActivity(), saleListInfoListMucis, "5");
            xrecyclerview.setVisibility(View.VISIBLE);
            xrecyclerview.setAdapter(mealDetailsAdapter);
            mealDetailsAdapter.notifyDataSetChanged();
            tvInfo.setVisibility(View.GONE);
        }
        if (saleListInfoListTopic != null && saleListInfoListTopic.size() > 0) {
            // The topic list always uses type "3".
            mealDetailsAdapter = new MealDetailsTwoAdapter(getActivity(), saleListInfoListTopic, "3");
            xrecyclerview.setVisibility(View.VISIBLE);
            xrecyclerview.setAdapter(mealDetailsAdapter);
            mealDetailsAdapter.notifyDataSetChanged();
            tvInfo.setVisibility(View.GONE);
        }
    }
}
