/*
 * Reserves and paints a title strip above each row that starts a letter group. For every adapter
 * position it asks AZBaseAdapter for the group letter and compares it with the previous position's
 * letter. getItemOffsets and onDraw both use that test in isFirstOfGroup, so the gap they reserve
 * and the strip they draw always fall on the same rows. The two paints are set up once, from
 * TitleAttributes, in the constructor.
 */
package com.ellavik.neiquan.company.chatim.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the group letter as a title strip above the first row of each letter group of an
 * AZBaseAdapter list.
 */
public class AZTitleDecoration extends RecyclerView.ItemDecoration {
    private final TitleAttributes mTitleAttributes;
    private final Paint mBackgroundPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AZTitleDecoration(TitleAttributes attributes) {
        mTitleAttributes = attributes;
        mBackgroundPaint.setColor(attributes.mBackgroundColor);
        mTextPaint.setColor(attributes.mTextColor);
        mTextPaint.setTextSize(attributes.mTextSize);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only the top edge is offset. For example, with mItemHeight 72 px the first row of each
        // group sits 72 px lower, and that gap is where onDraw paints.
        outRect.set(0, isFirstOfGroup(parent, position) ? mTitleAttributes.mItemHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, so a title is drawn only for groups whose first row
        // is on screen; onDraw paints beneath the rows, into the reserved gap.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!isFirstOfGroup(parent, position)) {
                continue;
            }
            int bottom = child.getTop();
            // The strip runs from the child's top up by mItemHeight, exactly the space
            // getItemOffsets reserved.
            int top = bottom - mTitleAttributes.mItemHeight;
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom, mBackgroundPaint);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // fm.top is negative and fm.bottom is positive, both measured from the baseline, so
            // this centres the glyph box vertically. Example: height 72, top -40, bottom 10 gives
            // baseline 51, a box from 11 to 61 whose middle is 36.
            float baseline = top + (mTitleAttributes.mItemHeight - fm.bottom - fm.top) / 2;
            c.drawText(letterAt(parent, position), parent.getPaddingLeft() + mTitleAttributes.mTextPadding, baseline, mTextPaint);
        }
    }

    private String letterAt(RecyclerView parent, int position) {
        // With any other adapter the result is null, which isFirstOfGroup treats as no group, so
        // there is no offset and no title.
        if (!(parent.getAdapter() instanceof AZBaseAdapter)) {
            return null;
        }
        return ((AZBaseAdapter<?, ?>) parent.getAdapter()).getSortLetters(position);
    }

    private boolean isFirstOfGroup(RecyclerView parent, int position) {
        String letter = letterAt(parent, position);
        if (letter == null) {
            return false;
        }
        // Position 0 always starts a group; any other position starts one when its letter differs
        // from the previous row's. With letters A, A, B, positions 0 and 2 get titles.
        return position == 0 || !letter.equals(letterAt(parent, position - 1));
    }

    /** Height, colours and text size of the title strip, in pixels from the context's density. */
    public static class TitleAttributes {
        int mItemHeight;
        int mTextPadding;
        int mTextSize;
        int mBackgroundColor = Color.parseColor("#F2F2F2");
        int mTextColor = Color.parseColor("#666666");

        public TitleAttributes(Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            // At density 3 this gives a 72 px strip, 48 px of padding and 42 px text.
            mItemHeight = (int) (24 * density);
            mTextPadding = (int) (16 * density);
            mTextSize = (int) (14 * density);
        }
    }
}
