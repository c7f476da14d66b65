/*
 * Pages come from a horizontal GridLayoutManager whose span count is spanRow, so items fill column
 * by column, and from a PagerSnapHelper that stops each fling on a snap position. How many columns
 * make up one page is set only by the item widths that PageAdapter's onBindViewHolder assigns.
 * updateIndicator keeps the dots in step with the page count; it runs from setAdapter, from
 * setPageSize and from the observer each PageAdapter registers on itself. onScrollStateChanged
 * moves the marked dot once a scroll ends.
 */
package com.ellavik.neiquan.company.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A sideways list shown page by page: setPageSize(rows, columns) sets how many items one page
 * holds, setPageMargin the space at the page's left and right edges, and the PageIndicatorView
 * given to setIndicator shows one dot per page with the current page marked. Items come from a
 * PageAdapter, which hands their views and clicks to a CallBack.
 */
public class PageRecyclerView extends RecyclerView {

    public interface CallBack {
        RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

        void onItemClickListener(View view, int position);

        void onItemLongClickListener(View view, int position);
    }

    private int spanRow = 1;
    private int spanColumn = 1;
    private int pageMargin;
    private PageIndicatorView indicator;
    /**
     * Index of the marked page, kept by updateIndicator between 0 and the last page.
     */
    private int currentPage;

    public PageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new PagerSnapHelper().attachToRecyclerView(this);
        setLayoutManager(new GridLayoutManager(context, spanRow, HORIZONTAL, false));
    }

    /**
     * Only stores the view; its dots are filled by the next updateIndicator, so set it before
     * setAdapter or setPageSize.
     */
    public void setIndicator(PageIndicatorView indicator) {
        this.indicator = indicator;
    }

    public void setPageSize(int spanRow, int spanColumn) {
        this.spanRow = Math.max(1, spanRow);
        this.spanColumn = Math.max(1, spanColumn);
        // A new manager is needed because the row count is the manager's span count; the indicator
        // is then refreshed for the new page size.
        setLayoutManager(new GridLayoutManager(getContext(), this.spanRow, HORIZONTAL, false));
        updateIndicator();
    }

    public void setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
    }

    private int pageCount() {
        Adapter adapter = getAdapter();
        int perPage = spanRow * spanColumn;
        // Pages are the item count over items per page, rounded up: 10 items at 2 rows by 4
        // columns give 8 per page and so 2 pages. With no adapter the count is 0.
        return adapter == null ? 0 : (adapter.getItemCount() + perPage - 1) / perPage;
    }

    private void updateIndicator() {
        if (indicator != null) {
            indicator.initIndicator(pageCount());
            // Clamps the marked page into the new range; with zero pages it becomes 0.
            currentPage = Math.min(currentPage, Math.max(0, pageCount() - 1));
            indicator.setSelectedPage(currentPage);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && getWidth() > 0 && indicator != null) {
            // The page is the scroll offset measured in view widths and rounded, so an offset of
            // 2160 in a 1080 px wide view marks page 2.
            currentPage = Math.round(computeHorizontalScrollOffset() / (float) getWidth());
            indicator.setSelectedPage(currentPage);
        }
    }

    /**
     * Inner, so binding reads the outer view's spans, margin and width. The observer it registers
     * on itself passes count changes to updateIndicator.
     */
    public class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<?> dataList;
        private final CallBack callBack;

        public PageAdapter(List<?> dataList, CallBack callBack) {
            this.dataList = dataList;
            this.callBack = callBack;
            registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    updateIndicator();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    updateIndicator();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    updateIndicator();
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return callBack.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            // Each item takes its share of one page; the first and last column keep the page margin.
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            // The cast requires the item's layout params to carry margins; they are changed in
            // place before the callback binds the row.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            // Items run down each column first, so the column is the position over spanRow. With 2
            // rows and 4 columns, position 9 is in column 4, which modulo 4 is the first column of
            // the second page.
            int column = (position / spanRow) % spanColumn;
            params.leftMargin = column == 0 ? pageMargin : 0;
            params.rightMargin = column == spanColumn - 1 ? pageMargin : 0;
            // Before layout the width is 0, so the item fills the parent instead. At 1080 px with
            // a 30 px margin and 4 columns, items are 255 px wide and the page sums to 30 + 4 ×
            // 255 + 30 = 1080.
            params.width = width > 0 ? (width - 2 * pageMargin) / spanColumn : ViewGroup.LayoutParams.MATCH_PARENT;
            callBack.onBindViewHolder(holder, position);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so after a remove shifts the rows the
                    // callback still gets the row's current position.
                    callBack.onItemClickListener(v, holder.getAdapterPosition());
                }
            });
            holder.itemView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    callBack.onItemLongClickListener(v, holder.getAdapterPosition());
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList == null ? 0 : dataList.size();
        }

        public void remove(int position) {
            // Positions outside the list are ignored.
            if (position >= 0 && position < dataList.size()) {
                dataList.remove(position);
                notifyItemRemoved(position);
                // Rebinding every row after the removed one recomputes their columns and margins,
                // which shift by one position. notifyItemRemoved also reaches the observer, which
                // updates the dots.
                notifyItemRangeChanged(position, dataList.size() - position);
            }
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        // A new adapter starts at the first page before the indicator is rebuilt.
        currentPage = 0;
        updateIndicator();
    }
}
