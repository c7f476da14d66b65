/*
 * Draws a centered horizontal row of small dots that shows which page of a carousel is showing.
 * initIndicator builds one dot per page and highlights the first, and setSelectedPage then moves
 * the highlight.
 */
package com.ellavik.neiquan.company.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.ellavik.neiquan.company.R;
import com.ellavik.neiquan.company.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Viewpager
 * 的轮播指示器
 */
public class PageIndicatorView extends LinearLayout{
	
	private Context mContext = null;
	
	/**
	 * Given in dp; init converts it to pixels in place, so the conversion must happen only once
	 * per instance.
	 */
	private int dotSize = 6;
	private int margins = 4;
	private List<View> indicatorViews = null;

	public PageIndicatorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public PageIndicatorView(Context context) {
		this(context, null);
	}
	
	public PageIndicatorView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	private void init(Context context) {
		mContext = context;
		setGravity(Gravity.CENTER);
		setOrientation(HORIZONTAL);
		// The constructors chain to the three-argument one, so init runs exactly once.
		dotSize = Util.dip2px(context, dotSize);
		margins = Util.dip2px(context, margins);
	}
	
	public void initIndicator(int sumOfPages){
		
		// On repeated calls, the old dots and child views are removed so the row holds exactly
		// sumOfPages dots.
		if (indicatorViews == null) {
			indicatorViews = new ArrayList<View>();
		}else{
			indicatorViews.clear();
			this.removeAllViews();
		}
		
		LinearLayout.LayoutParams layoutParas = new LinearLayout.LayoutParams(dotSize, dotSize);
		layoutParas.setMargins(margins, margins, margins, margins);
		for (int i = 0; i < sumOfPages; i++) {
			View view = new View(mContext);
			view.setBackgroundResource(R.drawable.test_radio_nor_10);
			this.addView(view, layoutParas); 
			indicatorViews.add(view);
		}
		
		// With zero or negative sumOfPages, no dots exist and no highlight is set.
		if (indicatorViews.size() > 0) {
			indicatorViews.get(0).setBackground(mContext.getResources().getDrawable(R.drawable.test_radio_red));
		}
	}

	/**
	 * Needs initIndicator first, or indicatorViews is null. An index outside the range, such as 5
	 * with three pages, leaves every dot unselected.
	 */
	public void setSelectedPage(int currentPageIndex) {
		for (int i = 0; i < indicatorViews.size(); i++) {
			if (i == currentPageIndex) {
				indicatorViews.get(i).setBackground(mContext.getResources().getDrawable(R.drawable.test_radio_red));
			}else {
				indicatorViews.get(i).setBackground(mContext.getResources().getDrawable(R.drawable.test_radio_nor_10));
			}
		}
	}
}
