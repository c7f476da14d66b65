/*
 * setAdapter registers a DataSetObserver, so any change to the adapter's data runs reloadData.
 * reloadData drops every child view and builds one per item, filling the checked list in parallel.
 * A tap goes to onTagTapped, which updates checked and the children's selected state by the same
 * index. onMeasure and onLayout apply the same wrapping rule, and both read margins from
 * MarginLayoutParams, which the layout-params overrides supply.
 */
package com.ellavik.neiquan.company.customview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.hhl.library.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out its adapter's tag views left to right, starting a new row when a tag no longer fits.
 * With the checked mode FLOW_TAG_CHECKED_NONE (the default) a tap goes to OnTagClickListener;
 * with FLOW_TAG_CHECKED_SINGLE a tap selects that one tag (or clears it when it was selected),
 * with FLOW_TAG_CHECKED_MULTI a tap toggles it; both then report the selected positions to
 * OnTagSelectListener. An adapter that implements OnInitSelectedPosition chooses the tags that
 * start selected.
 */
public class FlowTagLayout extends ViewGroup {

    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter adapter;
    private int tagCheckMode = FLOW_TAG_CHECKED_NONE;
    private OnTagClickListener onTagClickListener;
    private OnTagSelectListener onTagSelectListener;
    /**
     * Entry i belongs to getChildAt(i); reloadData keeps them aligned by adding one entry and one
     * view per adapter item, in order.
     */
    private final List<Boolean> checked = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.onTagSelectListener = onTagSelectListener;
    }

    /**
     * The mode is read when data loads and on each tap. The initial selection only follows a new
     * mode on the next reload, after setAdapter or a data change.
     */
    public void setTagCheckedMode(int tagMode) {
        this.tagCheckMode = tagMode;
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering the old adapter stops its later changes from reloading this layout.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        reloadData();
    }

    private void reloadData() {
        removeAllViews();
        checked.clear();
        if (adapter == null) {
            return;
        }
        boolean hasSelection = false;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // Passing null as convertView means every reload asks the adapter for fresh views.
            final View child = adapter.getView(i, null, this);
            boolean selected = false;
            if (tagCheckMode != FLOW_TAG_CHECKED_NONE && adapter instanceof OnInitSelectedPosition
                    && ((OnInitSelectedPosition) adapter).isSelectedPosition(i)) {
                // In single mode only the first preselected position is kept: if positions 1 and 3
                // are both preselected, only 1 starts selected.
                selected = tagCheckMode == FLOW_TAG_CHECKED_MULTI || !hasSelection;
            }
            hasSelection |= selected;
            checked.add(selected);
            child.setSelected(selected);
            addView(child);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTapped(child, position);
                }
            });
        }
    }

    private void onTagTapped(View child, int position) {
        if (tagCheckMode == FLOW_TAG_CHECKED_NONE) {
            if (onTagClickListener != null) {
                onTagClickListener.onItemClick(this, child, position);
            }
            return;
        }
        // The new state is computed before single mode clears everything, so tapping the selected
        // tag leaves no tag selected.
        boolean select = !checked.get(position);
        if (tagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            // checked and the children share indexes, so clearing both by i keeps them in step.
            for (int i = 0; i < checked.size(); i++) {
                checked.set(i, false);
                getChildAt(i).setSelected(false);
            }
        }
        checked.set(position, select);
        child.setSelected(select);
        if (onTagSelectListener != null) {
            // The list is rebuilt on each tap, in ascending position order.
            List<Integer> selectedList = new ArrayList<>();
            for (int i = 0; i < checked.size(); i++) {
                if (checked.get(i)) {
                    selectedList.add(i);
                }
            }
            onTagSelectListener.onItemSelect(this, selectedList);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // When the width is UNSPECIFIED there is no limit, so all tags stay on one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0, lineHeight = 0, usedWidth = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test puts a tag wider than the row alone on its own row, rather
            // than first closing an empty row.
            if (bounded && lineWidth > 0 && lineWidth + w > maxWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // The last row is closed after the loop. Example: maxWidth 300 and tags 120, 120 and 100
        // give rows of 240 and 100, a usedWidth of 240 and two row heights.
        usedWidth = Math.max(usedWidth, lineWidth);
        height += lineHeight;
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // x starts at the left padding and must stay below this right edge, so the usable width is
        // the same as onMeasure's maxWidth.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // This is the same break rule as onMeasure, so the rows match the measured height.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // Each child sits inside its margins within the slot of width w.
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * Rejecting other params makes addView convert them through
     * generateLayoutParams(LayoutParams), so the MarginLayoutParams casts in onMeasure and
     * onLayout hold.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
