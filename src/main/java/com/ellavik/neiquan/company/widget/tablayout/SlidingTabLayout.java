/*
 * setViewPager registers this view as the pager's page listener and builds one title TextView per
 * page in a LinearLayout inside the scroll view. The pager must have its adapter before that call,
 * because tabs are rebuilt only by calling setViewPager again. While the pager moves,
 * onPageScrolled stores the left page and the fraction towards the next page in currentTab and
 * pageOffset, scrolls the row and repaints. onDraw reads those two fields to slide the underline.
 * Title colours change only in buildTabs and onPageSelected.
 */
package com.ellavik.neiquan.company.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ellavik.neiquan.company.widget.tablayout.listener.OnTabSelectListener;

/**
 * A row of tabs over a ViewPager. Each tab shows its page's title from the pager's adapter
 * (getPageTitle); tapping a tab turns the pager to its page, and turning the pager moves the
 * highlight and the line under the current tab. Tabs share the width equally and scroll sideways
 * when their titles do not fit.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int COLOR_SELECT = Color.parseColor("#3b97fb");
    private static final int COLOR_UNSELECT = Color.parseColor("#666666");

    private LinearLayout tabsContainer;
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    /**
     * Index of the left page of the pair being scrolled; onPageSelected sets it to the chosen
     * page.
     */
    private int currentTab;
    /**
     * Fraction from 0 to 1 that the pager has moved from currentTab toward the next page.
     */
    private float pageOffset;
    private Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorHeight;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport stretches the container to at least this view's width, so the weight-1
        // tabs share any spare width. When the titles are too wide to fit, the container grows
        // wider and the row scrolls.
        setFillViewport(true);
        // ViewGroups skip onDraw by default, and the underline is drawn there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(COLOR_SELECT);
        indicatorHeight = dp(2);
    }

    public void setViewPager(ViewPager vp) {
        this.viewPager = vp;
        // Removing the listener first keeps repeated calls from registering it twice.
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        buildTabs();
    }

    private void buildTabs() {
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        tabsContainer.removeAllViews();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(dp(10), 0, dp(10), 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setCurrentItem triggers onPageSelected, which recolours the titles; the
                    // listener hears of the tap only after that.
                    if (viewPager.getCurrentItem() != position) {
                        viewPager.setCurrentItem(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // The highlight starts at the pager's current page with no offset.
        currentTab = viewPager.getCurrentItem();
        pageOffset = 0;
        updateTabStyles();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * getChildAt gives null for a position outside the tabs, so this returns null there.
     */
    public TextView getTitleView(int position) {
        return (TextView) tabsContainer.getChildAt(position);
    }

    public TextView getTitView(int position) {
        return getTitleView(position);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            getTitleView(i).setTextColor(i == currentTab ? COLOR_SELECT : COLOR_UNSELECT);
        }
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentTab = position;
        pageOffset = positionOffset;
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Centres the point that lies pageOffset of the way across the tab. A tab at left 400
            // and width 200, in a view 1080 wide at offset 0.5, gives 400 + 100 - 440 = 60.
            smoothScrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabStyles();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentTab + 1);
        if (next != null && pageOffset > 0) {
            // Each edge moves pageOffset of the way toward the matching edge of the next tab: tabs
            // at 0–270 and 270–540 with an offset of 0.5 give 135–405.
            left += pageOffset * (next.getLeft() - left);
            right += pageOffset * (next.getRight() - right);
        }
        // The bar covers the middle half of that span and is 2 dp tall along the bottom, so
        // 135–405 yields 202.5–337.5.
        float inset = (right - left) / 4;
        canvas.drawRect(left + inset, getHeight() - indicatorHeight, right - inset, getHeight(), indicatorPaint);
    }

    private int dp(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 2 dp at density 2.625 is 5.25
        // + 0.5, which truncates to 5 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
